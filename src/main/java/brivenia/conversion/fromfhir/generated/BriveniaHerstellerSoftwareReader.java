/*
 * Reads a FHIR R4 Device under BriveniaProfile.HERSTELLER_SOFTWARE and exposes one KontaktDaten
 * plus the softwareHersteller, softwareName and softwareVersion strings via the
 * KbvPrAwHerstellerSoftware getters. The constructor passes resource and profile to
 * BriveniaResourceReader, then calls convertFromFhir to set the four fields that the getters
 * return. toString delegates to ConvertInterfaceToString.encodeHerstellerSoftware.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import container.KontaktDaten;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.additional.KbvPrAwHerstellerSoftware;

import org.hl7.fhir.r4.model.Device;

@SuppressWarnings("unused")
public class BriveniaHerstellerSoftwareReader extends BriveniaResourceReader<Device>
	implements KbvPrAwHerstellerSoftware {
	/**
	 * This field holds a single KontaktDaten, unlike the Set held by BriveniaHausbesuchOrtReader,
	 * and it is null after convertFromFhir.
	 */
	private KontaktDaten kontaktdaten;
	private String softwareHersteller;
	private String softwareName;
	private String softwareVersion;

	public BriveniaHerstellerSoftwareReader(Device ressource) {
		super(ressource, BriveniaProfile.HERSTELLER_SOFTWARE);
		convertFromFhir();
	}

	@Override
	public KontaktDaten convertKontaktdaten() {
		return kontaktdaten;
	}

	@Override
	public String convertSoftwareHersteller() {
		return softwareHersteller;
	}

	@Override
	public String convertSoftwareName() {
		return softwareName;
	}

	@Override
	public String convertSoftwareVersion() {
		return softwareVersion;
	}

	public void convertFromFhir() {
		kontaktdaten = null;
		softwareHersteller = null;
		softwareName = null;
		softwareVersion = null;
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeHerstellerSoftware(this);
	}
}
