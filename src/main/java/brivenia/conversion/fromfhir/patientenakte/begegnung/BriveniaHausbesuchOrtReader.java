/*
 * Reads a FHIR R4 Location under the HausbesuchOrt profile into an address, a description and
 * contact data, and serves these through the KbvPrAwHausbesuchOrt getters. The constructor
 * triggers the conversion, and toString renders the result through ConvertInterfaceToString.
 */
package brivenia.conversion.fromfhir.patientenakte.begegnung;

import brivenia.constant.BriveniaProfile;
import container.KontaktDaten;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.KbvPrAwHausbesuchOrt;

import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Location;

public class BriveniaHausbesuchOrtReader extends BriveniaResourceReader<Location>
    implements KbvPrAwHausbesuchOrt {

  private BriveniaAdresse adresse;

  private String besuchsort;

  private Set<KontaktDaten> kontaktdaten;

  public BriveniaHausbesuchOrtReader(Location location) {
    super(location, BriveniaProfile.HAUSBESUCH_ORT);
    convertFromFhir();
  }

  @Override
  public BriveniaAdresse convertAdresse() {
    return adresse;
  }

  @Override
  public String convertBesuchsort() {
    return besuchsort;
  }

  @Override
  public Set<KontaktDaten> convertKontaktdaten() {
    return kontaktdaten;
  }

  /**
   * The address comes from the Location's single address element, and besuchsort from its
   * free-text description. Each telecom entry becomes one KontaktDaten, and the Set merges equal
   * entries without keeping their order.
   */
  public void convertFromFhir() {
    adresse = BriveniaAdresse.from(res.getAddress());
    besuchsort = res.getDescription();
    kontaktdaten = res.getTelecom()
        .stream()
        .map(KontaktDaten::from)
        .collect(Collectors.toSet());
  }

  @Override
  public String toString() {
    return ConvertInterfaceToString.encodeHausbesuchOrt(this);
  }
}
