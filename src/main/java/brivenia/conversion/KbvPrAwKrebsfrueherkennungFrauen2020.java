package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReference2;

import org.hl7.fhir.r4.model.Composition;

/**
 * The women's cancer screening form of 2020. Each getter maps to one section via its FhirHierarchy
 * path; the Filler needs at least one section.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_2020|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauen2020 extends
    BriveniaKrebsfrueherkennungComposition {

  /**
   * Reference to the anamnese_Hormonanwendung part (0..1); null or empty adds no section.
   */
  @FhirHierarchy("Composition.section:anamnese_Hormonanwendung.entry.reference")
  FhirReference2 getAnamneseHormonanwendungRef();

  /**
   * Reference to the anamnese_Diverse part (0..1); null or empty adds no section.
   */
  @FhirHierarchy("Composition.section:anamnese_Diverse.entry.reference")
  FhirReference2 getAnamneseDiverseRef();

  /**
   * Reference to the auftrag part (0..1); null or empty adds no section.
   */
  @FhirHierarchy("Composition.section:auftrag.entry.reference")
  FhirReference2 getAuftragRef();

  /**
   * Reference to the befund_Diverse part (0..1); null or empty adds no section.
   */
  @FhirHierarchy("Composition.section:befund_Diverse.entry.reference")
  FhirReference2 getBefundDiverseRef();

  /**
   * Reference to the gynaekologische_Diagnose part (0..1); null or empty adds no section.
   */
  @FhirHierarchy("Composition.section:gynaekologische_Diagnose.entry.reference")
  FhirReference2 getGynaekologischeDiagnoseRef();

  /**
   * Reference to the gynaekologische_Operation part (0..1); null or empty adds no section.
   */
  @FhirHierarchy("Composition.section:gynaekologische_Operation.entry.reference")
  FhirReference2 getGynaekologischeOperationRef();

  /**
   * Reference to the hpv_Impfung part (0..1); null or empty adds no section.
   */
  @FhirHierarchy("Composition.section:hpv_Impfung.entry.reference")
  FhirReference2 getHpvHrImpfungRef();

  /**
   * Reference to the hpv_hr part (0..1); null or empty adds no section.
   */
  @FhirHierarchy("Composition.section:hpv_hr.entry.reference")
  FhirReference2 getHpvHrTestergebnisRef();

  /**
   * Reference to the zytologischer_Befund part (0..1); null or empty adds no section.
   */
  @FhirHierarchy("Composition.section:zytologischer_Befund.entry.reference")
  FhirReference2 getZytologischerBefundRef();

  /**
   * Reference to the zytologischer_Befund_Empfehlung part (0..1); null or empty adds no section.
   */
  @FhirHierarchy("Composition.section:zytologischer_Befund_Empfehlung.entry.reference")
  FhirReference2 getZytologischerBefundEmpfehlungRef();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_2020;
  }

  @Override
  default Composition toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauen2020Filler(this).toFhir();
  }

  /**
   * Reading goes through the Reader and writing through the Filler.
   */
  static KbvPrAwKrebsfrueherkennungFrauen2020 from(Composition composition) {
    return new KbvPrAwKrebsfrueherkennungFrauen2020Reader(composition);
  }
}
