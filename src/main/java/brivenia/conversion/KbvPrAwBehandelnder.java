package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.container.Fachrichtung;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.personenname.Geburtsname;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.base.BriveniaFhirInterface;

import container.KontaktDaten;

import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Practitioner;

/**
 * Interface for the KBV_PR_AW_Behandelnder profile. A reader takes its values from a Practitioner,
 * and toFhir builds a new Practitioner from these getters.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Behandelnder|1.2.0")
public interface KbvPrAwBehandelnder extends BriveniaFhirInterface {

	/**
	 * @return the LANR
	 */
	@FhirHierarchy("Practitioner.identifier:ANR.value")
	String getLanr();

	/**
	 * @return the EFN
	 */
	@FhirHierarchy("Practitioner.identifier:EFN.value")
	String getEfn();

	/**
	 * active
	 * 
	 * @return whether the {@linkplain KbvPrAwBehandelnder} is active
	 */
	@FhirHierarchy("Practitioner.active")
	Boolean getIstBehandelnderAktiv();

	/**
	 * min = 1
	 * 
	 * @return the name {@link PersonenName}
	 */
	@RequiredFhirProperty
	@FhirHierarchy("Practitioner.name:name")
	PersonenName getName();

	/**
	 * @return the birthname {@link Geburtsname}
	 */
	@FhirHierarchy("Practitioner.name:geburtsname")
	Geburtsname getGeburtsname();

	/**
	 * @return the contact details
	 */
	@FhirHierarchy("Practitioner.telecom")
	Set<KontaktDaten> getKontaktdaten();

	/**
	 * @return the {@link BriveniaAdresse} of the street adress
	 */
	@FhirHierarchy("Practitioner.address:Strassenanschrift")
	BriveniaAdresse getStrassenanschrift();

	/**
	 * @return the {@link BriveniaAdresse} of the postbox
	 */
	@FhirHierarchy("Practitioner.address:Postfach")
	BriveniaAdresse getPostfach();

	/**
	 * @return the {@link Geschlecht}
	 */
	@FhirHierarchy("Practitioner.gender")
	Geschlecht getGeschlecht();

	/**
	 * @return the {@link Fachrichtung}
	 */
	@FhirHierarchy("Practitioner.qualification.code")
	List<Fachrichtung> getFachrichtungen();

	/**
	 * @return additional information
	 */
	@FhirHierarchy("Practitioner.extension:ergaenzende_Angaben")
	String getErgaenzendeAngaben();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.BEHANDELNDER;
	}

	@Override
	default Practitioner toFhir() {
		// Each call creates a new filler and therefore a new Practitioner.
		return new KbvPrAwBehandelnderFiller(this).toFhir();
	}

	/**
	 * The reader converts at construction, so errors in the Practitioner, such as a name use other
	 * than official or maiden, are thrown from this call.
	 */
	static KbvPrAwBehandelnder from(Practitioner practitioner) {
		return new KbvPrAwBehandelnderReader(practitioner);
	}

}
