/*
 * Reads a FHIR R4 Location under BriveniaProfile.HAUSBESUCH_ORT and exposes a BriveniaAdresse, the
 * besuchsort string and a set of KontaktDaten through the KbvPrAwHausbesuchOrt getters. The
 * constructor passes the resource up to BriveniaResourceReader, then calls convertFromFhir to set
 * the three fields. toString uses ConvertInterfaceToString.encodeHausbesuchOrt.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import container.KontaktDaten;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.KbvPrAwHausbesuchOrt;

import java.util.Set;

import org.hl7.fhir.r4.model.Location;

@SuppressWarnings("unused")
public class BriveniaHausbesuchOrtReader extends BriveniaResourceReader<Location>
	implements KbvPrAwHausbesuchOrt {
	private BriveniaAdresse adresse;
	private String besuchsort;
	private Set<KontaktDaten> kontaktdaten;

	public BriveniaHausbesuchOrtReader(Location ressource) {
		super(ressource, BriveniaProfile.HAUSBESUCH_ORT);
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

	public void convertFromFhir() {
		adresse = null;
		besuchsort = null;
		kontaktdaten = null;
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeHausbesuchOrt(this);
	}
}
