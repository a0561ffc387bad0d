/*
 * Gives a place a name and an address as a FHIR R4 Location. KbvPrAwUnfallOrtFiller builds the
 * Location and BriveniaUnfallOrtReader reads it back. KbvPrAwUnfall refers here through references
 * marked with the UNFALL_ORT profile.
 */
package brivenia.conversion.profile.patientenakte;

import annotation.FhirHierarchy;

import brivenia.constant.BriveniaProfile;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.conversion.fromfhir.generated.BriveniaUnfallOrtReader;
import brivenia.conversion.tofhir.patientenakte.KbvPrAwUnfallOrtFiller;

import org.hl7.fhir.r4.model.Location;

public interface KbvPrAwUnfallOrt extends BriveniaPatientResource {

  @FhirHierarchy("Location.name")
  String convertNameDesOrtes();

  @FhirHierarchy("Location.address")
  BriveniaAdresse convertAdresse();

  @Override
  default BriveniaProfile getProfile(){
    // This is the profile that @IsReference on KbvPrAwUnfall.convertUnfallort expects.
    return BriveniaProfile.UNFALL_ORT;
  }

  @Override
  default Location toFhir(){
    return new KbvPrAwUnfallOrtFiller(this).toFhir();
  }

  static KbvPrAwUnfallOrt from(Location location) {
    return new BriveniaUnfallOrtReader(location);
  }

}
