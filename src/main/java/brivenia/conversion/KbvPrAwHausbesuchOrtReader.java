/*
 * Reads a Location of the Hausbesuch_Ort profile into the fields behind the KbvPrAwHausbesuchOrt
 * getters. The constructor calls convertFromFhir right after the BriveniaResourceReader setup, so
 * all values are fixed once the object exists.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.conversion.base.BriveniaResourceReader;

import container.KontaktDaten;

import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Location;

final class KbvPrAwHausbesuchOrtReader extends BriveniaResourceReader<Location>
		implements KbvPrAwHausbesuchOrt {

	private BriveniaAdresse adresse;
	private String besuchsort;
	private Set<KontaktDaten> kontaktdaten;

	public KbvPrAwHausbesuchOrtReader(Location location) {
		super(location, BriveniaProfile.HAUSBESUCH_ORT);
		convertFromFhir();
	}

	@Override
	public BriveniaAdresse getAdresse() {
		return adresse;
	}

	@Override
	public String getBesuchsort() {
		return besuchsort;
	}

	@Override
	public Set<KontaktDaten> getKontaktdaten() {
		return kontaktdaten;
	}

	public void convertFromFhir() {
		// HAPI's getAddress returns an empty Address instead of null, so an absent address reaches
		// BriveniaAdresse.from as an empty one.
		adresse = BriveniaAdresse.from(res.getAddress());
		besuchsort = res.getDescription();
		// Each ContactPoint is mapped with KontaktDaten.from and collected into a Set, so equal
		// contact data collapse into one entry. The Location type written by the filler is not
		// read back.
		kontaktdaten = res.getTelecom()
				.stream()
				.map(KontaktDaten::from)
				.collect(Collectors.toSet());
	}

	/**
	 * Appends address, description and contact data, one per line, after the base class text.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append("adresse: ").append(adresse).append(",\n");
		sb.append("besuchsort: ").append(besuchsort).append(",\n");
		sb.append("kontaktdaten: ").append(kontaktdaten).append(",\n");
		return sb.toString();
	}

}
