/*
 * Builds a FHIR CoverageEligibilityResponse recording an approved Kur from a
 * KbvPrAwKurKurgenehmigung converter. convertSpecific fills the filler's own response in a fixed
 * order and returns it. The order is: status from the active flag, purpose, patient, creation
 * date, reference to the Kur application, outcome, insurer, then one insurance entry. That entry
 * links the health-insurance relationship and holds one item whose benefit states the approved
 * duration in weeks. Required references are checked as they are read, so a failure stops
 * conversion with earlier fields already set.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWEligibilityKategorie;
import brivenia.container.OrganisationReferenz;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwKurKurgenehmigung;
import brivenia.conversion.tofhir.FillResource;
import brivenia.exception.BriveniaException;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.CoverageEligibilityResponse;
import org.hl7.fhir.r4.model.Enumerations;
import org.hl7.fhir.r4.model.UnsignedIntType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import util.fhir.UnknownUtil;

public class KbvPrAwKurKurgenehmigungFiller extends FillResource<CoverageEligibilityResponse> {
  /**
   * Created with the filler. addPurpose and addInsurance append to it, so a second convertSpecific
   * run would add a second purpose and a second insurance entry.
   */
  private CoverageEligibilityResponse coverageEligibilityResponse = new CoverageEligibilityResponse();
  private KbvPrAwKurKurgenehmigung converter;

  public KbvPrAwKurKurgenehmigungFiller(KbvPrAwKurKurgenehmigung converter) {
    super(converter);
    this.converter = converter;
  }

  private static final Logger LOG =
    LoggerFactory.getLogger(KbvPrAwKurKurgenehmigungFiller.class);

  @Override
  public CoverageEligibilityResponse convertSpecific() {
    addStatus();
    addPurpose();
    addPatient();
    addCreated();
    addRequest();
    addOutcome();
    addInsurer();
    addInsurance();
    LOG.debug("Everything Kurantrag related converted!");
    return coverageEligibilityResponse;
  }

  private void addStatus() {
    // true gives ACTIVE and false gives CANCELLED; no other status is produced.
    boolean bool = converter.convertIstStatusAktiv();
    if (bool) {
      coverageEligibilityResponse.setStatus(CoverageEligibilityResponse.EligibilityResponseStatus.ACTIVE);
    } else {
      coverageEligibilityResponse
        .setStatus(CoverageEligibilityResponse.EligibilityResponseStatus.CANCELLED);
    }
  }

  private void addPurpose() {
    coverageEligibilityResponse
      .addPurpose(CoverageEligibilityResponse.EligibilityResponsePurpose.AUTHREQUIREMENTS);
  }

  private void addPatient() {
    String id = BriveniaUtils.requireNonNull(converter.convertPatientId(),
      "Ref zu Pat fehlt");
    coverageEligibilityResponse
      .setPatient(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
  }

  private void addCreated() {
    // A missing approval date is not an error here. When NullOrEmptyUtil flags it, UnknownUtil
    // supplies a replacement date.
    Date date = converter.convertBewilligungsdatum();
    if (NullOrEmptyUtil.isNullOrEmpty(date)) {
      date = UnknownUtil.generateUnknownDateReplacement();
    }
    coverageEligibilityResponse.setCreated(date);
  }

  private void addRequest() {
    // The request points back to the Kur application under the KUR_ANTRAG profile, tying the
    // approval to its application.
    String ref = BriveniaUtils.requireNonNull(converter.convertKurAntragRef(),
      "Ref zu Kurantrag fehlt");
    coverageEligibilityResponse.setRequest(
      BriveniaReference.fromId(BriveniaProfile.KUR_ANTRAG, ref).obtainReference());
  }

  private void addOutcome() {
    // The outcome is COMPLETE whatever the status is.
    coverageEligibilityResponse.setOutcome(Enumerations.RemittanceOutcome.COMPLETE);
  }

  private void addInsurer() {
    // The insurer arrives as an OrganisationReferenz, and its own toReference produces the FHIR
    // Reference.
    OrganisationReferenz versicherer = BriveniaUtils.requireNonNull(
      converter.convertVersicherer(), "Ref zu Versicherer fehlt");
    coverageEligibilityResponse.setInsurer(versicherer.toReference());
  }

  private void addInsurance() {
    // One insurance component is appended before it is filled. Coverage is set first, so a failing
    // duration check leaves a component with coverage but no item.
    CoverageEligibilityResponse.InsuranceComponent ic = coverageEligibilityResponse.addInsurance();
    addCoverage(ic);
    addItem(ic);
  }

  private void addCoverage(CoverageEligibilityResponse.InsuranceComponent ic) {
    String id = BriveniaUtils.requireNonNull(
      converter.convertKrankenversicherungsverhaeltnisId(),
      "Ref zu Krankenversicherung fehlt");
    ic.setCoverage(BriveniaReference.fromId(BriveniaProfile.KRANKENVERSICHERUNGSVERHAELTNIS, id)
      .obtainReference());
  }

  private void addItem(CoverageEligibilityResponse.InsuranceComponent ic) {
    int number = converter.convertGenehmigteDauerInWochen();
    // A FHIR unsignedInt cannot hold negative values, hence this check. For example, -2 is logged
    // and BriveniaException is thrown, while 0 passes and is stored as allowed 0.
    if (number < 0) {
      LOG.error(
        "Genehmigte Wochendauer kann nicht kleiner als 0 sein, aber ist {}",
        number);
      throw new BriveniaException();
    }

    CoverageEligibilityResponse.ItemsComponent item = ic.addItem();
    item.setCategory(
      KBVCSAWEligibilityKategorie.GENEHMIGTE_KURDAUER_IN_WOCHEN.toCodeableConcept());
    CoverageEligibilityResponse.BenefitComponent bc = item.addBenefit();
    // The category and the benefit type carry the same code. For example, 3 approved weeks become
    // one item with one benefit whose allowed value is 3.
    bc.setType(
      KBVCSAWEligibilityKategorie.GENEHMIGTE_KURDAUER_IN_WOCHEN.toCodeableConcept());
    bc.setAllowed(new UnsignedIntType(number));
  }

  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    // The narrative is built from the converter by the Kurgenehmigung-specific helper.
    return BriveniaNarrativeHelper.obtainKurKurgenehmigung(converter);
  }
}
