/*
 * Describes an accident location as a FHIR Location under the KBV_PR_AW_Unfall_Ort profile, with
 * only a name and an address. toFhir builds a Location through KbvPrAwUnfallOrtFiller, and from
 * wraps an existing Location in KbvPrAwUnfallOrtReader.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;

import brivenia.constant.BriveniaProfile;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.conversion.base.BriveniaFhirInterface;

import org.hl7.fhir.r4.model.Location;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Unfall_Ort|1.2.0")
public interface KbvPrAwUnfallOrt extends BriveniaFhirInterface {

  @FhirHierarchy("Location.name")
  String getNameDesOrtes();

  @FhirHierarchy("Location.address")
  BriveniaAdresse getAdresse();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.UNFALL_ORT;
  }

  @Override
  default Location toFhir() {
    // A new filler per call, so each call gives an independent Location.
    return new KbvPrAwUnfallOrtFiller(this).toFhir();
  }

  static KbvPrAwUnfallOrt from(Location location) {
    return new KbvPrAwUnfallOrtReader(location);
  }
}
