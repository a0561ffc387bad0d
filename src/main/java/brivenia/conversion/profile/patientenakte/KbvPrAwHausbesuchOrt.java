/*
 * Describes the place of a home visit over an R4 Location, which KbvPrAwHausbesuch references
 * through its required location link. It extends BriveniaFhirInterface directly and so has no
 * patient reference. from and toFhir pair a reader and a filler.
 */
package brivenia.conversion.profile.patientenakte;

import annotation.FhirHierarchy;

import brivenia.constant.BriveniaProfile;
import container.KontaktDaten;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.conversion.fromfhir.patientenakte.begegnung.BriveniaHausbesuchOrtReader;
import brivenia.conversion.profile.BriveniaFhirInterface;
import brivenia.conversion.tofhir.patientenakte.KbvPrAwHausbesuchOrtFiller;

import java.util.Set;

import org.hl7.fhir.r4.model.Location;

/**
 * KBV-PR-AW-HausbesuchOrt
 *
 *
 */
public interface KbvPrAwHausbesuchOrt extends BriveniaFhirInterface {

  @FhirHierarchy("Location.description")
  String convertBesuchsort();

  @FhirHierarchy("Location.telecom")
  Set<KontaktDaten> convertKontaktdaten();

  /**
   * A single address, unlike the address set of KbvPrAwBezugsperson.
   */
  @FhirHierarchy("Location.address")
  BriveniaAdresse convertAdresse();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.HAUSBESUCH_ORT;
  }

  @Override
  default Location toFhir() {
    return new KbvPrAwHausbesuchOrtFiller(this).toFhir();
  }

  static KbvPrAwHausbesuchOrt from(Location resource) {
    return new BriveniaHausbesuchOrtReader(resource);
  }
}
