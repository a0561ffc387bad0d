/*
 * Builds a FHIR CoverageEligibilityResponse recording an extension of a Kur from a
 * KbvPrAwKurKurverlaengerung converter. convertSpecific fills the filler's own response in a fixed
 * order and returns it. The order is: status from the active flag, purpose, patient, approval
 * date, outcome, insurer, then one insurance entry. That entry has the coverage link and an item
 * giving the extension length in weeks. Unlike the Kurgenehmigung filler, it sets no request
 * reference and treats a missing approval date as an error.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWEligibilityKategorie;
import brivenia.container.OrganisationReferenz;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwKurKurverlaengerung;
import brivenia.conversion.tofhir.FillResource;
import brivenia.exception.BriveniaException;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.CoverageEligibilityResponse;
import org.hl7.fhir.r4.model.Enumerations;
import org.hl7.fhir.r4.model.UnsignedIntType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KbvPrAwKurKurverlaengerungFiller
  extends FillResource<CoverageEligibilityResponse> {
  /**
   * Created with the filler. addPurpose and addInsurance append to it, so a second convertSpecific
   * run would add a second purpose and a second insurance entry.
   */
  private CoverageEligibilityResponse coverageEligibilityResponse =
    new CoverageEligibilityResponse();
  private KbvPrAwKurKurverlaengerung converter;

  public KbvPrAwKurKurverlaengerungFiller(
    KbvPrAwKurKurverlaengerung converter) {
    super(converter);
    this.converter = converter;
  }

  private static final Logger LOG =
    LoggerFactory.getLogger(KbvPrAwKurKurverlaengerungFiller.class);

  @Override
  public CoverageEligibilityResponse convertSpecific() {
    addStatus();
    addPurpose();
    addPatient();
    addCreated();
    addOutcome();
    addInsurer();
    addInsurance();
    return coverageEligibilityResponse;
  }

  private void addStatus() {
    // true gives ACTIVE and false gives CANCELLED.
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
    // The approval date is mandatory here, and no replacement date is substituted.
    Date date = BriveniaUtils.requireNonNull(converter.convertBewilligungsdatum(),
      "Bewilligungsdatum fehlt");
    coverageEligibilityResponse.setCreated(date);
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
    // The component is appended first, then coverage and item are filled. A failing week check
    // therefore leaves a component with coverage but no item.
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
    int number = converter.convertVerlaengerungInWochen();
    // A FHIR unsignedInt cannot be negative. For example, -1 is logged and BriveniaException is
    // thrown, while 0 passes and becomes allowed 0.
    if (number < 0) {
      LOG.error(
        "Verlaengerte Wochendauer kann nicht kleiner als 0 sein, aber ist {}",
        number);
      throw new BriveniaException();
    }

    CoverageEligibilityResponse.ItemsComponent item = ic.addItem();
    item.setCategory(
      KBVCSAWEligibilityKategorie.KURVERLAENGERUNG_IN_WOCHEN.toCodeableConcept());
    CoverageEligibilityResponse.BenefitComponent bc = item.addBenefit();
    // The category and the benefit type both carry KURVERLAENGERUNG_IN_WOCHEN. For example, a
    // 2-week extension yields one benefit whose allowed value is 2.
    bc.setType(
      KBVCSAWEligibilityKategorie.KURVERLAENGERUNG_IN_WOCHEN.toCodeableConcept());
    bc.setAllowed(new UnsignedIntType(number));
  }

  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    // The narrative comes from the converter through the Kurverlaengerung-specific helper.
    return BriveniaNarrativeHelper.obtainKurKurverlaengerung(converter);
  }
}
