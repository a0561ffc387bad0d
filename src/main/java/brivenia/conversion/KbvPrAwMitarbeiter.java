package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.base.BriveniaFhirInterface;

import container.KontaktDaten;

import java.util.Set;

import org.hl7.fhir.r4.model.Practitioner;

/**
 * Staff member of the practice. Unlike KbvPrAwBehandelnder, the Practitioner always carries the one
 * fixed qualification MITARBEITER.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Mitarbeiter|1.2.0")
public interface KbvPrAwMitarbeiter extends BriveniaFhirInterface {

	/**
	 * Kennung des Mitarbeiters <br>
	 * 0..1
	 */
	@FhirHierarchy("Practitioner.identifier.value")
	String getIdentifier();

	/**
	 * Der Name des Mitarbeiters <br>
	 * 1..1
	 */
	@RequiredFhirProperty
	@FhirHierarchy("Practitioner.name")
	PersonenName getName();

	/**
	 * Kontaktdaten des Mitarbeiters <br>
	 * 0..*
	 */
	@FhirHierarchy("Practitioner.telecom")
	Set<KontaktDaten> getKontaktDaten();

	/**
	 * Adresse des Mitarbeiters <br>
	 * 0..1
	 */
	@FhirHierarchy("Practitioner.address")
	BriveniaAdresse getAdresse();

	/**
	 * Geschlecht des Mitarbeiters <br>
	 * 0..1
	 */
	@FhirHierarchy("Practitioner.gender")
	Geschlecht getGeschlecht();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.MITARBEITER;
	}

	@Override
	default Practitioner toFhir() {
		return new KbvPrAwMitarbeiterFiller(this).toFhir();
	}

	static KbvPrAwMitarbeiter from(final Practitioner practitioner) {
		return new KbvPrAwMitarbeiterReader(practitioner);
	}
}
