/*
 * Contract for the men's cancer-screening Composition, both for reading and for writing it. The
 * getters expose the entry references of each section, and each getter is annotated with its
 * Composition path. The from method wraps an existing Composition in a Reader. The default toFhir
 * method goes the other way, handing this object to a Filler that builds a Composition.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReference2;

import java.util.Set;

import org.hl7.fhir.r4.model.Composition;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Maenner|1.2.0")
public interface KbvPrAwKrebsfrueherkennungMaenner extends
    BriveniaKrebsfrueherkennungComposition {

  @FhirHierarchy(value = "Composition.section:anamnese_Diverse.entry.reference")
  Set<FhirReference2> getAnamneseDiverseRefs();

  /**
   * The auftrag section yields a single reference, while every other section here yields a set.
   */
  @FhirHierarchy(value = "Composition.section:auftrag.entry.reference")
  FhirReference2 getAuftragRef();

  @FhirHierarchy(value = "Composition.section:befund_Diverse.entry.reference")
  Set<FhirReference2> getBefundDiverseRefs();

  @FhirHierarchy(value = "Composition.section:befund_Rektum_Kolon.entry.reference")
  Set<FhirReference2> getBefundRektumKolonRefs();

  @FhirHierarchy(value = "Composition.section:blutdruck.entry.reference")
  Set<FhirReference2> getBlutdruckRefs();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.KREBSFRUEHERKENNUNG_MAENNER;
  }

  @Override
  default Composition toFhir() {
    // Creates a new filler on every call; nothing is cached on the interface.
    return new KbvPrAwKrebsfrueherkennungMaennerFiller(this).toFhir();
  }

  /**
   * Returns a Reader view of the given Composition, which is the direction opposite to toFhir.
   */
  static KbvPrAwKrebsfrueherkennungMaenner from(Composition composition) {
    return new KbvPrAwKrebsfrueherkennungMaennerReader(composition);
  }


}
