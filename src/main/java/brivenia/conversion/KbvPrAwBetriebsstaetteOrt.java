/*
 * Declares the Betriebsstaette location as two annotated getters mapped onto a FHIR Location.
 * toFhir delegates to KbvPrAwBetriebsstaetteOrtFiller, and from wraps a Location in
 * KbvPrAwBetriebsstaetteOrtReader.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaFhirInterface;

import fhir.base.FhirReference2;

import org.hl7.fhir.r4.model.Location;

@FhirUrl(value = "https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Betriebsstaette_Ort|1.2.0")
public interface KbvPrAwBetriebsstaetteOrt extends BriveniaFhirInterface {

  @FhirHierarchy("Location.name")
  String getBezeichnungOrt();

  /**
   * Marked required, but the filler merely skips a null reference and does not throw.
   */
  @RequiredFhirProperty
  @FhirHierarchy("Location.managingOrganization.reference")
  FhirReference2 getBetriebsstaetteRef();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.BETRIEBSSTAETTE_ORT;
  }

  @Override
  default Location toFhir() {
    return new KbvPrAwBetriebsstaetteOrtFiller(this).toFhir();
  }

  static KbvPrAwBetriebsstaetteOrt from(Location location) {
    return new KbvPrAwBetriebsstaetteOrtReader(location);
  }
}
