/*
 * Wraps a FHIR R4 AllergyIntolerance as a KbvPrAwAllergie. The constructor passes the resource
 * with the ALLERGIE profile to BriveniaResourceReader, then calls convertFromFhir to set the
 * eleven fields that the convert* accessors return as they are. convertFromFhir assigns null to
 * all of them, so the status enums, the substance strings and the symptom list all read as null
 * after construction. toString hands this reader to ConvertInterfaceToString.encodeAllergie.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWBefundart;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.KbvPrAwAllergie;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.AllergyIntolerance;
import org.hl7.fhir.r4.model.codesystems.AllergyintoleranceClinical;
import org.hl7.fhir.r4.model.codesystems.AllergyintoleranceVerification;

public class BriveniaAllergieReader extends BriveniaResourceReader<AllergyIntolerance>
    implements KbvPrAwAllergie {

  private Date aufnahmeDatum;
  private KBVVSAWBefundart befundErfassungsart;
  private String begegnung;
  private List<String> klinischeSymptome;
  /**
   * klinischerStatus and verificationStatus are typed with the HAPI R4 AllergyintoleranceClinical
   * and AllergyintoleranceVerification enums rather than strings. Both are null after the reset,
   * so switching on either without a null check throws NullPointerException.
   */
  private AllergyintoleranceClinical klinischerStatus;
  private String patientId;
  /**
   * The four verantwortlicheSubstanz* fields are separate nullable strings; each is null on its
   * own, and none is derived from another, so a caller wanting a fallback must check each one.
   */
  private String verantwortlicheSubstanzAtc;
  private String verantwortlicheSubstanzEdqm;
  private String verantwortlicheSubstanzName;
  private String verantwortlicheSubstanzPzn;
  private AllergyintoleranceVerification verificationStatus;

  public BriveniaAllergieReader(final AllergyIntolerance repraesentation) {
    super(repraesentation, BriveniaProfile.ALLERGIE);
    // This call comes last in the constructor, after the base class has received the resource and
    // profile.
    this.convertFromFhir();
  }

  @Override
  public Date convertAufnahmeDatum() {
    return aufnahmeDatum;
  }

  @Override
  public KBVVSAWBefundart convertBefundErfassungsart() {
    return befundErfassungsart;
  }

  @Override
  public String convertBegegnung() {
    return begegnung;
  }

  @Override
  public List<String> convertKlinischeSymptome() {
    return klinischeSymptome;
  }

  @Override
  public AllergyintoleranceClinical convertKlinischerStatus() {
    return klinischerStatus;
  }

  @Override
  public String convertPatientId() {
    return patientId;
  }

  @Override
  public String convertVerantwortlicheSubstanzAtc() {
    return verantwortlicheSubstanzAtc;
  }

  @Override
  public String convertVerantwortlicheSubstanzEdqm() {
    return verantwortlicheSubstanzEdqm;
  }

  @Override
  public String convertVerantwortlicheSubstanzName() {
    return verantwortlicheSubstanzName;
  }

  @Override
  public String convertVerantwortlicheSubstanzPzn() {
    return verantwortlicheSubstanzPzn;
  }

  @Override
  public AllergyintoleranceVerification convertVerificationStatus() {
    return verificationStatus;
  }

  public void convertFromFhir() {
    this.aufnahmeDatum = null;
    this.befundErfassungsart = null;
    this.begegnung = null;
    this.klinischeSymptome = null;
    this.klinischerStatus = null;
    this.patientId = null;
    this.verantwortlicheSubstanzAtc = null;
    this.verantwortlicheSubstanzEdqm = null;
    this.verantwortlicheSubstanzName = null;
    this.verantwortlicheSubstanzPzn = null;
    this.verificationStatus = null;
  }

  @Override
  public String toString() {
    return ConvertInterfaceToString.encodeAllergie(this);
  }
}
