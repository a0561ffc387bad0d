/*
 * Describes a diagnosis over an R4 Condition, tied by a required reference to an encounter and
 * read or written through the reader in from and the filler in toFhir. Codings form a required
 * set, while body sites come as separate collections of text and SNOMED CT codes. Onset is offered
 * in two shapes, a period and a single date, both from the Condition.onset[x] choice element.
 */
package brivenia.conversion.profile.patientenakte;

import annotation.FhirHierarchy;
import annotation.IsReference;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.ConditionClinicalStatusCodes;
import brivenia.constant.codesystem.valueset.ConditionVerificationStatus;
import brivenia.constant.codesystem.valueset.KBVVSAWDiagnoseart;
import brivenia.constant.codesystem.valueset.KBVVSAWDiagnosekategorie;
import brivenia.container.diagnose.DiagnoseGueltigkeitsZeitraum;
import brivenia.container.diagnose.DiagnoseKodierung;
import brivenia.container.snomed.SnomedCtCode;
import brivenia.conversion.fromfhir.patientenakte.BriveniaDiagnoseReader;
import brivenia.conversion.tofhir.patientenakte.KbvPrAwDiagnoseFiller;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.Condition;

/**
 * KBV-PR-AW-Diagnose
 *
 *
 */
public interface KbvPrAwDiagnose extends BriveniaPatientResource {

  @FhirHierarchy("Condition.clinicalStatus.coding")
  ConditionClinicalStatusCodes convertKlinischerStatus();

  @FhirHierarchy("Condition.verificationStatus.coding")
  ConditionVerificationStatus convertVerificationStatus();

  @FhirHierarchy("Condition.category:diagnosekategorie")
  KBVVSAWDiagnosekategorie convertDiagnosekategorie();

  @FhirHierarchy("Condition.category:diagnoseart.coding")
  KBVVSAWDiagnoseart convertDiagnoseart();

  @Required
  @FhirHierarchy("Condition.code.coding")
  Set<DiagnoseKodierung> convertKodierungen();

  @FhirHierarchy("Condition.code.text")
  String convertDiagnoseAnmerkung();

  /**
   * Text and SNOMED CT body-site codes are separate collections, so this interface does not pair
   * their elements by position.
   */
  @FhirHierarchy("Condition.bodySite.text")
  Collection<String> convertKoerperstellen();

  @FhirHierarchy("Condition.bodySite.coding:snomed-ct")
  Collection<SnomedCtCode> convertKoerperstellenSnomedCodes();

  @Required
  @IsReference(BriveniaProfile.BEGEGNUNG)
  @FhirHierarchy("Condition.encounter.reference")
  String convertBegegnung();

  /**
   * onset[x] is a FHIR choice type that holds one form at a time, so a resource supplies either
   * the period or the date, not both.
   */
  @FhirHierarchy("Condition.onset[x]:onsetPeriod")
  DiagnoseGueltigkeitsZeitraum convertGueltigkeitsZeitraum();

  @FhirHierarchy("Condition.onset[x]:onsetDateTime")
  Date convertFeststellungsdatum();

  @FhirHierarchy("Condition.recordedDate")
  Date convertDokumentationsdatum();

  @FhirHierarchy("Condition.note")
  String convertFreitextbeschreibung();

  @FhirHierarchy("Condition.extension:diagnoseausnahmetatbestand")
  String convertAusnahmetatbestand();

  /**
   * The boxed Boolean here can be null, while convertIstAbrechnungsrelevant below returns a
   * primitive boolean and so always yields true or false.
   */
  @FhirHierarchy("Condition.extension:istDauerdiagnose")
  Boolean convertIstDauerdiagnose();

  @FhirHierarchy("Condition.extension:istAbrechnungsrelevant")
  boolean convertIstAbrechnungsrelevant();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.DIAGNOSE;
  }

  @Override
  default Condition toFhir() {
    return new KbvPrAwDiagnoseFiller(this).toFhir();
  }

  static KbvPrAwDiagnose from(Condition resource) {
    return new BriveniaDiagnoseReader(resource);
  }
}
