/*
 * Turns a CoverageEligibilityResponse into the plain values of a Kur extension. The constructor
 * hands the response and profile to FhirReader and then calls convertFromFhir, which copies
 * status, dates, references, insurer and the week count into fields. The getters return those
 * fields unchanged, so they show only what the last convertFromFhir call found in res.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.container.OrganisationReferenz;

import fhir.base.FhirReader;
import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.CoverageEligibilityResponse;

/**
 * Reads a Kur extension from a CoverageEligibilityResponse. All fields are filled once in the
 * constructor, as for the approval.
 */
final class KbvPrAwKurKurverlaengerungReader extends FhirReader<CoverageEligibilityResponse>
    implements KbvPrAwKurKurverlaengerung {

  /**
   * True only for status ACTIVE; see convertFromFhir.
   */
  private boolean istStatusAktiv;
  private Date bewilligungsdatum;
  private FhirReference2 kurAntragRef;
  private OrganisationReferenz versicherer;
  private FhirReference2 krankenversicherungsverhaeltnisRef;
  /**
   * Weeks granted, taken from the allowed unsignedInt of the first benefit; 0 stands for both a
   * zero value and a missing one.
   */
  private int verlaengerungInWochen;
  private FhirReference2 patientRef;

  public KbvPrAwKurKurverlaengerungReader(CoverageEligibilityResponse coverageEligibilityResponse) {
    super(coverageEligibilityResponse, BriveniaProfile.KUR_KURVERLAENGERUNG);
    convertFromFhir();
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
  public FhirReference2 getKurAntragRef() {
    return kurAntragRef;
  }

  @Override
  public OrganisationReferenz getVersicherer() {
    return versicherer;
  }

  @Override
  public FhirReference2 getKrankenversicherungsverhaeltnisRef() {
    return krankenversicherungsverhaeltnisRef;
  }

  @Override
  public int getVerlaengerungInWochen() {
    return verlaengerungInWochen;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  /**
   * Public, so a second call rereads res and overwrites every field.
   */
  public void convertFromFhir() {
    // Any status other than active, including no status, becomes false.
    istStatusAktiv = res.getStatus() == CoverageEligibilityResponse.EligibilityResponseStatus.ACTIVE;
    // Only the first insurance, item and benefit are read, which is where the filler writes them.
    var insurance = res.getInsuranceFirstRep();
    krankenversicherungsverhaeltnisRef = FhirReference2.fromFhir(insurance.getCoverage());
    // An absent value reads as 0.
    var allowed = insurance.getItemFirstRep().getBenefitFirstRep().getAllowedUnsignedIntType();
    // For example, allowed 6 gives 6, and an UnsignedIntType with no value gives 0.
    verlaengerungInWochen = allowed.hasValue() ? allowed.getValue() : 0;
    kurAntragRef = FhirReference2.fromFhir(res.getRequest());
    patientRef = FhirReference2.fromFhir(res.getPatient());
    versicherer = OrganisationReferenz.from(res.getInsurer());
    bewilligungsdatum = res.getCreated();
  }

  @Override
  public String toString() {
    // Appends the fields in alphabetical order after the superclass text, one per line ending in a
    // comma; the patient reference is labelled patientId.
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append("bewilligungsdatum: ").append(bewilligungsdatum).append(",\n");
    sb.append("istStatusAktiv: ").append(istStatusAktiv).append(",\n");
    sb.append("krankenversicherungsverhaeltnisId: ").append(krankenversicherungsverhaeltnisRef).append(",\n");
    sb.append("kurAntragRef: ").append(kurAntragRef).append(",\n");
    sb.append("patientId: ").append(patientRef).append(",\n");
    sb.append("verlaengerungInWochen: ").append(verlaengerungInWochen).append(",\n");
    sb.append("versicherer: ").append(versicherer).append(",\n");
    return sb.toString();
  }
}
