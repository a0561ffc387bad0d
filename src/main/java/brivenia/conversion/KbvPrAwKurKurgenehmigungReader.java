/*
 * Reads a CoverageEligibilityResponse into a KbvPrAwKurKurgenehmigung view. The constructor hands
 * the resource and profile to the FhirReader base, which keeps the resource as res, then calls
 * convertFromFhir, which copies each needed value into a field once; the getters only return those
 * fields. Only the first insurance, its first item and that item's first benefit are looked at. No
 * required-property check happens here; such checks run only when the values are written out again
 * through the filler.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.container.OrganisationReferenz;

import fhir.base.FhirReader;
import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.CoverageEligibilityResponse;

/**
 * Parsed ein fhir CoverageEligibilityResponse in ein internes Javaobjekt (Kurgenehmigung)
 *
 */
final class KbvPrAwKurKurgenehmigungReader extends FhirReader<CoverageEligibilityResponse> implements KbvPrAwKurKurgenehmigung {

  /**
   * Fields are set only by convertFromFhir and stay as read until it is called again.
   */
  private FhirReference2 kurAntragRef;
  private int genehmigteDauerInWochen;
  private FhirReference2 krankenversicherungsverhaeltnisRef;
  private boolean istStatusAktiv;
  private Date bewilligungsdatum;
  private OrganisationReferenz versicherer;
  private FhirReference2 patientRef;

  /**
   * Parsing in the constructor makes the getters valid immediately; since convertFromFhir is
   * public, calling it again re-reads res and overwrites every field.
   */
  public KbvPrAwKurKurgenehmigungReader(CoverageEligibilityResponse coverageEligibilityResponse) {
    super(coverageEligibilityResponse, BriveniaProfile.KUR_KURGENEHMIGUNG);
    convertFromFhir();
  }

  @Override
  public FhirReference2 getKurAntragRef() {
    return kurAntragRef;
  }

  @Override
  public int getGenehmigteDauerInWochen() {
    return genehmigteDauerInWochen;
  }

  @Override
  public FhirReference2 getKrankenversicherungsverhaeltnisRef() {
    return krankenversicherungsverhaeltnisRef;
  }

  @Override
  public boolean getIstStatusAktiv() {
    return istStatusAktiv;
  }

  @Override
  public Date getBewilligungsdatum() {
    return bewilligungsdatum;
  }

  @Override
  public OrganisationReferenz getVersicherer() {
    return versicherer;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  public void convertFromFhir() {
    readStatus();
    readInsurance();
    readRequest();
    readPatient();
    readInsurer();
    readCreated();
  }

  /**
   * Every status other than ACTIVE, including CANCELLED, DRAFT, ENTERED_IN_ERROR or none, reads as
   * false, which a later toFhir writes back as CANCELLED.
   */
  private void readStatus() {
    istStatusAktiv = res.getStatus() == CoverageEligibilityResponse.EligibilityResponseStatus.ACTIVE;
  }

  /**
   * HAPI's FirstRep getters add an empty element when the list is empty, so reading a resource
   * without insurance adds one to the wrapped resource; the coverage then comes from that empty
   * element and the duration reads as 0.
   */
  private void readInsurance() {
    var insurance = res.getInsuranceFirstRep();

    krankenversicherungsverhaeltnisRef = FhirReference2.fromFhir(insurance.getCoverage());
    // getAllowedUnsignedIntType throws if allowed holds another type. An absent value reads as 0.
    var allowed = insurance.getItemFirstRep().getBenefitFirstRep().getAllowedUnsignedIntType();
    genehmigteDauerInWochen = allowed.hasValue() ? allowed.getValue() : 0;
  }

  private void readRequest() {
    kurAntragRef = FhirReference2.fromFhir(res.getRequest());
  }

  private void readPatient() {
    patientRef = FhirReference2.fromFhir(res.getPatient());
  }

  private void readInsurer() {
    versicherer = OrganisationReferenz.from(res.getInsurer());
  }

  private void readCreated() {
    bewilligungsdatum = res.getCreated();
  }

  /**
   * Appends the parsed fields to the base class text; the labels krankenversicherungsverhaeltnisId
   * and patientId print the reference fields.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append("bewilligungsdatum: ").append(bewilligungsdatum).append(",\n");
    sb.append("genehmigteDauerInWochen: ").append(genehmigteDauerInWochen).append(",\n");
    sb.append("istStatusAktiv: ").append(istStatusAktiv).append(",\n");
    sb.append("krankenversicherungsverhaeltnisId: ").append(krankenversicherungsverhaeltnisRef).append(",\n");
    sb.append("kurAntragRef: ").append(kurAntragRef).append(",\n");
    sb.append("patientId: ").append(patientRef).append(",\n");
    sb.append("versicherer: ").append(versicherer).append(",\n");
    return sb.toString();
  }

}
