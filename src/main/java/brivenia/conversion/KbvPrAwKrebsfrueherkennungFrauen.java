package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReference2;

import java.util.Set;

import org.hl7.fhir.r4.model.Composition;

/**
 * The women's cancer screening form. Each getter maps to one section via its FhirHierarchy path;
 * the Filler needs at least one section.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen|1.2.0")
public interface KbvPrAwKrebsfrueherkennungFrauen extends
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
   * Reference to the befund_Diverse_Ab30 part (0..1); null or empty adds no section.
   */
  @FhirHierarchy("Composition.section:befund_Diverse_Ab30.entry.reference")
  FhirReference2 getBefundDiverseAb30Ref();

  /**
   * Reference to the befund_Rektum_Kolon part (0..1); null or empty adds no section.
   */
  @FhirHierarchy("Composition.section:befund_Rektum_Kolon.entry.reference")
  FhirReference2 getBefundRektumKolonRef();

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
   * Reference to the schwangerschaft part (0..1); null or empty adds no section.
   */
  @FhirHierarchy("Composition.section:schwangerschaft.entry.reference")
  FhirReference2 getSchwangerschaftRef();

  /**
   * Reference to the zytologischer_Befund part (0..1); null or empty adds no section.
   */
  @FhirHierarchy("Composition.section:zytologischer_Befund.entry.reference")
  FhirReference2 getZytologischerBefundRef();

  /**
   * References to the blood pressures (0..2); each becomes its own section, more than two are
   * rejected.
   */
  @FhirHierarchy("Composition.section:blutdruck.entry.reference")
  Set<FhirReference2> getBlutdruckRefs();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN;
  }

  @Override
  default Composition toFhir() {
    return new KbvPrAwKrebsfrueherkennungFrauenFiller(this).toFhir();
  }

  /**
   * Reading goes through the Reader and writing through the Filler.
   */
  static KbvPrAwKrebsfrueherkennungFrauen from(Composition composition) {
    return new KbvPrAwKrebsfrueherkennungFrauenReader(composition);
  }
}
