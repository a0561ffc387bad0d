/*
 * Turns a KbvPrAwKurKurverlaengerung into a CoverageEligibilityResponse. toFhir applies the add
 * steps in a fixed order to the res instance from the BriveniaResourceFiller base, reading each
 * value from converter, and returns that instance. Required references and the approval date are
 * checked through BriveniaUtils, and the request reference must also be non-empty. The insurance
 * part is one insurance entry holding the coverage reference and one item with the extension
 * length in weeks.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWEligibilityKategorie;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import java.util.Date;

import org.hl7.fhir.r4.model.CoverageEligibilityResponse;
import org.hl7.fhir.r4.model.Enumerations;
import org.hl7.fhir.r4.model.UnsignedIntType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates a fhir coverage eligibility response from internal java object (kur extension
 * approval).
 *
 */
final class KbvPrAwKurKurverlaengerungFiller extends BriveniaResourceFiller<CoverageEligibilityResponse, KbvPrAwKurKurverlaengerung> {

  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwKurKurverlaengerungFiller.class);

  public KbvPrAwKurKurverlaengerungFiller(KbvPrAwKurKurverlaengerung converter) {
    super(new CoverageEligibilityResponse(), converter);
  }

  /**
   * Steps run in this order; a missing required value throws before the later ones run, so a
   * partly filled resource is never returned.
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

    return res;
  }

  /**
   * True becomes ACTIVE and false becomes CANCELLED; no other status is written.
   */
  private void addStatus() {
    boolean bool = converter.getIstStatusAktiv();
    if (bool) {
      res.setStatus(CoverageEligibilityResponse.EligibilityResponseStatus.ACTIVE);
    } else {
      res.setStatus(CoverageEligibilityResponse.EligibilityResponseStatus.CANCELLED);
    }
  }

  /**
   * Purpose is always AUTHREQUIREMENTS, whatever the converter holds.
   */
  private void addPurpose() {
    res.addPurpose(CoverageEligibilityResponse.EligibilityResponsePurpose.AUTHREQUIREMENTS);
  }

  private void addPatient() {
    var id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "Ref zu Pat fehlt");
    res.getPatient().setReference(id.getReferenceString());
  }

  private void addCreated() {
    Date date = BriveniaUtils.requireNonNull(converter.getBewilligungsdatum(), "Bewilligungsdatum fehlt");
    res.setCreated(date);
  }

  /**
   * requireNonNullOrEmpty also rejects an empty reference, which is stricter than the
   * requireNonNull checks on the other references.
   */
  private void addRequest() {
    var kurAntragRef = BriveniaUtils.requireNonNullOrEmpty(converter.getKurAntragRef(), "converter.getKurAntragRef() may not be null or empty");
    res.getRequest().setReference(kurAntragRef.getReferenceString());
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
   * Coverage and item go into the same, single insurance component.
   */
  private void addInsurance() {
    CoverageEligibilityResponse.InsuranceComponent ic = res.addInsurance();
    addCoverage(ic);
    addItem(ic);
  }

  private void addCoverage(CoverageEligibilityResponse.InsuranceComponent ic) {
    var id = BriveniaUtils.requireNonNull(converter.getKrankenversicherungsverhaeltnisRef(),
        "Ref zu Krankenversicherung fehlt");
    ic.getCoverage().setReference(id.getReferenceString());
  }

  /**
   * For 3, one item is added whose category and benefit type are KURVERLAENGERUNG_IN_WOCHEN and
   * whose allowed value is unsignedInt 3. For -1, the value is logged and the thrown
   * BriveniaException carries it in its message.
   */
  private void addItem(CoverageEligibilityResponse.InsuranceComponent ic) {
    int number = converter.getVerlaengerungInWochen();
    if (number < 0) {
      LOG.error("Verlaengerte Wochendauer kann nicht kleiner als 0 sein, aber ist {}", number);
      throw new BriveniaException("Verlaengerte Wochendauer kann nicht kleiner als 0 sein, ist aber " + number);
    }

    var item = ic.addItem();
    item.setCategory(KBVCSAWEligibilityKategorie.KURVERLAENGERUNG_IN_WOCHEN.toCodeableConcept());
    var bc = item.addBenefit();
    bc.setType(KBVCSAWEligibilityKategorie.KURVERLAENGERUNG_IN_WOCHEN.toCodeableConcept());
    bc.setAllowed(new UnsignedIntType(number));
  }

  /**
   * The narrative comes from the visitor method for extensions, passing the converter.
   */
  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwKurKurverlaengerung(converter);
  }

}
