/*
 * Turns a KbvPrAwKurKurgenehmigung into a CoverageEligibilityResponse. toFhir calls the add steps
 * in a fixed order on the res instance from the BriveniaResourceFiller base, taking each value
 * from converter, and returns that instance. Patient, approval date, request, insurer and coverage
 * references must be present, and the approved duration must not be negative; otherwise an
 * exception ends the conversion. Purpose and outcome are constants, and the insurance part is
 * built as exactly one insurance entry with one item.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWEligibilityKategorie;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.CoverageEligibilityResponse;
import org.hl7.fhir.r4.model.Enumerations;
import org.hl7.fhir.r4.model.UnsignedIntType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates a fhir coverage eligibility response from internal java object (kur approval).
 *
 */
final class KbvPrAwKurKurgenehmigungFiller extends
    BriveniaResourceFiller<CoverageEligibilityResponse, KbvPrAwKurKurgenehmigung> {

  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwKurKurgenehmigungFiller.class);

  public KbvPrAwKurKurgenehmigungFiller(KbvPrAwKurKurgenehmigung converter) {
    super(new CoverageEligibilityResponse(), converter);
  }

  /**
   * Steps run in this order, and a failing required value throws before the later ones run.
   */
  public CoverageEligibilityResponse toFhir() {
    addStatus();
    addPurpose();
    addPatient();
    addCreated();
    addRequest();
    addOutcome();
    addInsurer();
    addInsurance();

    LOG.debug("Everything Kurantrag related converted!");
    return res;
  }

  /**
   * Only ACTIVE or CANCELLED can be produced; any other FHIR status is never written by this
   * filler.
   */
  private void addStatus() {
    boolean bool = converter.getIstStatusAktiv();
    if (bool) {
      res.setStatus(CoverageEligibilityResponse.EligibilityResponseStatus.ACTIVE);
    } else {
      res.setStatus(CoverageEligibilityResponse.EligibilityResponseStatus.CANCELLED);
    }
  }

  private void addPurpose() {
    res.addPurpose(CoverageEligibilityResponse.EligibilityResponsePurpose.AUTHREQUIREMENTS);
  }

  private void addPatient() {
    var id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "Ref zu Pat fehlt");
    res.getPatient().setReference(id.getReferenceString());
  }

  /**
   * Uses the JDK Objects.requireNonNull, which throws a NullPointerException with this message,
   * whereas the reference checks go through BriveniaUtils.
   */
  private void addCreated() {
    Date date = Objects.requireNonNull(converter.getBewilligungsdatum(), "converter.convertBewilligungsdatum() may not be null");
    res.setCreated(date);
  }

  private void addRequest() {
    var ref = BriveniaUtils.requireNonNull(converter.getKurAntragRef(), "Ref zu Kurantrag fehlt");
    res.getRequest().setReference(ref.getReferenceString());
  }

  /**
   * Outcome is always COMPLETE, independent of the converter.
   */
  private void addOutcome() {
    res.setOutcome(Enumerations.RemittanceOutcome.COMPLETE);
  }


  private void addInsurer() {
    var versicherer = BriveniaUtils.requireNonNull(converter.getVersicherer(), "Ref zu Versicherer fehlt");
    res.setInsurer(versicherer.toReference());
  }


  /**
   * One insurance entry is created, and both coverage and item are written into that same
   * component.
   */
  private void addInsurance() {
    CoverageEligibilityResponse.InsuranceComponent ic = res.addInsurance();
    addCoverage(ic);
    addItem(ic);
  }

  private void addCoverage(CoverageEligibilityResponse.InsuranceComponent ic) {
    var id = BriveniaUtils.requireNonNull(converter.getKrankenversicherungsverhaeltnisRef(), "Ref zu Krankenversicherung fehlt");
    ic.getCoverage().setReference(id.getReferenceString());
  }


  /**
   * Zero is accepted and negatives are logged, then a BriveniaException without a message is
   * thrown. For 6, one item is added whose category and benefit type are both
   * GENEHMIGTE_KURDAUER_IN_WOCHEN and whose allowed value is unsignedInt 6; the reader takes it
   * back from the first item's first benefit.
   */
  private void addItem(CoverageEligibilityResponse.InsuranceComponent ic) {
    int number = converter.getGenehmigteDauerInWochen();
    if (number < 0) {
      LOG.error("Genehmigte Wochendauer kann nicht kleiner als 0 sein, aber ist {}", number);
      throw new BriveniaException();
    }

    var item = ic.addItem();
    item.setCategory(KBVCSAWEligibilityKategorie.GENEHMIGTE_KURDAUER_IN_WOCHEN.toCodeableConcept());
    var bc = item.addBenefit();
    bc.setType(KBVCSAWEligibilityKategorie.GENEHMIGTE_KURDAUER_IN_WOCHEN.toCodeableConcept());
    bc.setAllowed(new UnsignedIntType(number));
  }

  /**
   * The narrative is produced by the visitor method for approvals, passing the converter.
   */
  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwKurKurgenehmigung(converter);
  }

}
