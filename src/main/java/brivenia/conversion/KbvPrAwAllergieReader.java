/*
 * Turns an incoming AllergyIntolerance into the getter values of KbvPrAwAllergie by copying
 * everything into fields in the constructor. convertFromFhir reads the dates and references
 * directly, maps the clinical and verification codes to the HAPI code enums, and leaves the first
 * reaction to convertReaction and the asserter extension to readAsserter. The reading mirrors what
 * KbvPrAwAllergieFiller writes: one reaction, substance codes keyed by code-system URL, and the
 * Befundart as an extension on the asserter. Input that breaks this layout, such as an unknown
 * substance system or a missing asserter extension, ends in an exception during construction.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWBefundart;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.AllergyIntolerance;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.codesystems.AllergyintoleranceClinical;
import org.hl7.fhir.r4.model.codesystems.AllergyintoleranceVerification;

final class KbvPrAwAllergieReader extends BriveniaResourceReader<AllergyIntolerance>
    implements KbvPrAwAllergie {

  /**
   * Filled from recordedDate and returned by getFestgestelltAm.
   */
  private Date aufnahmeDatum;
  private KBVVSAWBefundart befundErfassungsart;
  private FhirReference2 begegnungRef;
  /**
   * Holds the manifestation texts of the first reaction and is returned by getReaktionen.
   */
  private List<String> klinischeSymptome;
  private AllergyintoleranceClinical klinischerStatus;
  private FhirReference2 patientRef;
  private String verantwortlicheSubstanzAtc;
  private String verantwortlicheSubstanzEdqm;
  private String verantwortlicheSubstanzName;
  private String verantwortlicheSubstanzPzn;
  private AllergyintoleranceVerification verificationStatus;

  public KbvPrAwAllergieReader(AllergyIntolerance allergyIntolerance) {
    super(allergyIntolerance, BriveniaProfile.ALLERGIE);
    convertFromFhir();
  }

  @Override
  public Date getFestgestelltAm() {
    return aufnahmeDatum;
  }

  @Override
  public KBVVSAWBefundart getBefundErfassungsart() {
    return befundErfassungsart;
  }

  @Override
  public FhirReference2 getBegegnungRef() {
    return begegnungRef;
  }

  @Override
  public List<String> getReaktionen() {
    return klinischeSymptome;
  }

  @Override
  public AllergyintoleranceClinical getKlinischerStatus() {
    return klinischerStatus;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  @Override
  public String getVerantwortlicheSubstanzAtc() {
    return verantwortlicheSubstanzAtc;
  }

  @Override
  public String getVerantwortlicheSubstanzEdqm() {
    return verantwortlicheSubstanzEdqm;
  }

  @Override
  public String getVerantwortlicheSubstanzName() {
    return verantwortlicheSubstanzName;
  }

  @Override
  public String getVerantwortlicheSubstanzPzn() {
    return verantwortlicheSubstanzPzn;
  }

  @Override
  public AllergyintoleranceVerification getVerificationStatus() {
    return verificationStatus;
  }

  public void convertFromFhir() {
    aufnahmeDatum = res.getRecordedDate();
    begegnungRef = FhirReference2.fromFhir(res.getEncounter());
    // In HAPI, getCodingFirstRep adds an empty coding when there is none, so a missing clinical
    // status gives a null code here and the field stays null.
    String clinicalCode = res.getClinicalStatus().getCodingFirstRep().getCode();
    if (clinicalCode != null) {
      // A code that the AllergyintoleranceClinical enum does not know throws from fromCode.
      klinischerStatus = AllergyintoleranceClinical.fromCode(clinicalCode);
    }
    patientRef = FhirReference2.fromFhir(res.getPatient());
    convertReaction();
    // Unlike the clinical status, this code goes to fromCode without a null check.
    verificationStatus = AllergyintoleranceVerification
        .fromCode(res.getVerificationStatus().getCodingFirstRep().getCode());
    // Runs last, so when the asserter extension is missing every other field has already been set
    // before the exception leaves the constructor.
    readAsserter();
  }

  private void readAsserter() {
    // No such extension throws NullPointerException, and a value that is not a CodeableConcept
    // throws ClassCastException.
    Extension ext = res.getAsserter().getExtensionByUrl(BriveniaExtensionUrls.AWAllergie.BEFUND_ERFASSERART.getUrl());
    CodeableConcept cc = (CodeableConcept) ext.getValue();
    befundErfassungsart = KBVVSAWBefundart.fromCodeableConcept(cc);
  }

  private void convertReaction() {
    // Only the first reaction is read; if there is none, getReactionFirstRep supplies an empty one
    // and the loop and the manifestation list below see no entries.
    AllergyIntolerance.AllergyIntoleranceReactionComponent comp = res.getReactionFirstRep();
    for (Coding coding : comp.getSubstance().getCoding()) {
      // The filler writes an empty coding for each absent code; those carry nothing to read.
      if (coding.isEmpty()) {
        continue;
      }
      String code = coding.getCode();
      // A coding without a system throws NullPointerException, and an unknown system throws
      // BriveniaException. If a system repeats, the last code wins.
      switch (coding.getSystem()) {
        case "http://fhir.de/CodeSystem/dimdi/atc":
          verantwortlicheSubstanzAtc = code;
          break;
        case "http://fhir.de/CodeSystem/edqm/dose-form":
          verantwortlicheSubstanzEdqm = code;
          break;
        case "http://fhir.de/CodeSystem/ifa/pzn":
          verantwortlicheSubstanzPzn = code;
          break;
        default:
          throw new BriveniaException("Unknown system " + coding.getSystem());
      }
    }
    // Stays null when the substance has no text.
    verantwortlicheSubstanzName = comp.getSubstance().getText();
    // A manifestation without text becomes a null entry in the list, so the list length always
    // equals the number of manifestations.
    klinischeSymptome =
        comp.getManifestation().stream().map(m -> m.getText()).collect(Collectors.toList());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append("aufnahmeDatum: ").append(aufnahmeDatum).append(",\n");
    sb.append("befundErfassungsart: ").append(befundErfassungsart).append(",\n");
    sb.append("begegnung: ").append(begegnungRef).append(",\n");
    sb.append("klinischeSymptome: ").append(klinischeSymptome).append(",\n");
    sb.append("klinischerStatus: ").append(klinischerStatus).append(",\n");
    sb.append("patientId: ").append(patientRef).append(",\n");
    sb.append("verantwortlicheSubstanzAtc: ").append(verantwortlicheSubstanzAtc).append(",\n");
    sb.append("verantwortlicheSubstanzEdqm: ").append(verantwortlicheSubstanzEdqm).append(",\n");
    sb.append("verantwortlicheSubstanzName: ").append(verantwortlicheSubstanzName).append(",\n");
    sb.append("verantwortlicheSubstanzPzn: ").append(verantwortlicheSubstanzPzn).append(",\n");
    sb.append("verificationStatus: ").append(verificationStatus).append(",\n");
    return sb.toString();
  }

}
