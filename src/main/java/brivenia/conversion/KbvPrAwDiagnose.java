/*
 * Describes a diagnosis as a FHIR R4 Condition for the profile named in @FhirUrl, and each
 * getter's @FhirHierarchy names the Condition element it maps to. Conversion runs both ways
 * through this interface. toFhir hands the object to KbvPrAwDiagnoseFiller, which builds a new
 * Condition from the getters. from wraps an existing Condition in KbvPrAwDiagnoseReader, which
 * parses it once when constructed and then answers the same getters.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWDiagnoseart;
import brivenia.constant.codesystem.valueset.KBVVSAWDiagnosekategorie;
import brivenia.container.diagnose.DiagnoseGueltigkeitsZeitraum;
import brivenia.container.diagnose.DiagnoseKodierung;
import brivenia.container.snomed.SnomedCtCode;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.Condition;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Diagnose|1.2.0")
public interface KbvPrAwDiagnose extends BriveniaPatientResource {

  @FhirHierarchy("Condition.category:diagnosekategorie")
  KBVVSAWDiagnosekategorie getDiagnosekategorie();

  @FhirHierarchy("Condition.category:diagnoseart.coding")
  KBVVSAWDiagnoseart getDiagnoseart();

  /**
   * The filler refuses a null or empty set. The first ICD-10-GM coding met while iterating also
   * decides the Condition's clinical and verification status.
   */
  @RequiredFhirProperty
  @FhirHierarchy("Condition.code.coding")
  Set<DiagnoseKodierung> getKodierungen();

  @FhirHierarchy("Condition.code.text")
  String getDiagnoseerlaeuterung();

  @FhirHierarchy("Condition.bodySite.text")
  Set<String> getKoerperstellen();

  @FhirHierarchy("Condition.bodySite.coding:snomed-ct")
  Set<SnomedCtCode> getKoerperstellenSnomedCodes();

  @RequiredFhirProperty
  @FhirHierarchy("Condition.encounter.reference")
  FhirReference2 getBegegnungRef();

  /**
   * Period and dateTime are alternatives of the one onset[x] element, and the filler lets a
   * non-null period replace the date.
   */
  @FhirHierarchy("Condition.onset[x]:onsetPeriod")
  DiagnoseGueltigkeitsZeitraum getGueltigkeitsZeitraum();

  @FhirHierarchy("Condition.onset[x]:onsetDateTime")
  Date getFeststellungsdatum();

  @FhirHierarchy("Condition.recordedDate")
  Date getDokumentationsdatum();

  @FhirHierarchy("Condition.note")
  String getFreitextbeschreibung();

  @FhirHierarchy("Condition.extension:diagnoseausnahmetatbestand")
  String getAusnahmetatbestand();

  @FhirHierarchy("Condition.extension:istDauerdiagnose")
  Boolean getIstDauerdiagnose();

  /**
   * Primitive, unlike the Boolean of getIstDauerdiagnose, so this value is never absent and the
   * filler always writes it.
   */
  @FhirHierarchy("Condition.extension:istAbrechnungsrelevant")
  boolean getIstAbrechnungsrelevant();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.DIAGNOSE;
  }

  @Override
  default Condition toFhir() {
    return new KbvPrAwDiagnoseFiller(this).toFhir();
  }

  static KbvPrAwDiagnose from(final Condition resource) {
    return new KbvPrAwDiagnoseReader(resource);
  }
}
