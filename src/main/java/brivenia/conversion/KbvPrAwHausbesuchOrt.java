/*
 * Describes the place of a home visit as a FHIR Location of the KBV_PR_AW_Hausbesuch_Ort profile,
 * with description, telecom and address getters mapped to their FHIR paths. It extends
 * BriveniaFhirInterface, not BriveniaPatientResource like the visit itself. toFhir builds a new
 * Location through KbvPrAwHausbesuchOrtFiller, and from wraps a Location in a reader that converts
 * it in its constructor.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;

import brivenia.constant.BriveniaProfile;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.conversion.base.BriveniaFhirInterface;

import container.KontaktDaten;

import java.util.Set;

import org.hl7.fhir.r4.model.Location;

/**
 * Profil zur Beschreibung des Besuchsorts.
 * 
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Hausbesuch_Ort|1.2.0")
public interface KbvPrAwHausbesuchOrt extends BriveniaFhirInterface {

	/**
	 * Besuchsort und Besuchsgrund.
	 * 
	 * @return the besuchsort
	 */
	@FhirHierarchy("Location.description")
	String getBesuchsort();

	/**
	 * Kontaktdaten am Besuchsort.
	 * 
	 * @return the kontaktdaten
	 */
	@FhirHierarchy("Location.telecom")
	Set<KontaktDaten> getKontaktdaten();

	/**
	 * Adresse des Besuchsortes.
	 * 
	 * @return the adresse
	 */
	@FhirHierarchy("Location.address")
	BriveniaAdresse getAdresse();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.HAUSBESUCH_ORT;
	}

	@Override
	default Location toFhir() {
		return new KbvPrAwHausbesuchOrtFiller(this).toFhir();
	}

	static KbvPrAwHausbesuchOrt from(Location location) {
		return new KbvPrAwHausbesuchOrtReader(location);
	}
}
