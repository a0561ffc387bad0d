package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.extension.KbvExAwAdressbuchzuordnung;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.base.BriveniaFhirInterface;

import container.KontaktDaten;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.Person;

/**
 * Person of the address book. Name and address are written without a null check, so both are
 * needed for toFhir.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Person|1.2.0")
public interface KbvPrAwPerson extends BriveniaFhirInterface {

	/**
	 * Der Name der Person <br>
	 * 1..1
	 */
	@RequiredFhirProperty
	@FhirHierarchy("Person.name")
	PersonenName getName();

	/**
	 * Kontaktdaten der Person <br>
	 * 0..*
	 */
	@FhirHierarchy("Person.telecom")
	Set<KontaktDaten> getKontaktDaten();

	/**
	 * Geschlecht der Person; ohne Angabe wird "unbekannt" geschrieben <br>
	 * 0..1
	 */
	@FhirHierarchy("Person.gender")
	Geschlecht getGeschlecht();

	/**
	 * Geburtsdatum der Person <br>
	 * 0..1
	 */
	@FhirHierarchy("Person.birthDate")
	Date getGeburtsdatum();

	/**
	 * Adresse der Person <br>
	 * 1..1
	 */
	@RequiredFhirProperty
	@FhirHierarchy("Person.address")
	BriveniaAdresse getAdresse();

	/**
	 * Die Organisation, der die Person angehoert <br>
	 * 0..1
	 */
	@FhirHierarchy("Person.managingOrganization")
	FhirReference2 getOrganisationszugehoerigkeitRef();

	/**
	 * Anrede fuer Schreiben an die Person <br>
	 * 0..1
	 */
	@FhirHierarchy("Person.extension:anrede")
	String getAnrede();

	/**
	 * Schlusssatz fuer Schreiben an die Person <br>
	 * 0..1
	 */
	@FhirHierarchy("Person.extension:schlusssatz")
	String getSchlusssatz();

	/**
	 * Zuordnung im Adressbuch <br>
	 * 0..1
	 */
	@FhirHierarchy("Person.extension:adressbuchzuordnung")
	KbvExAwAdressbuchzuordnung getAdressbuchzuordnung();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.PERSON;
	}

	@Override
	default Person toFhir() {
		return new KbvPrAwPersonFiller(this).toFhir();
	}

	/**
	 * The reader converts at construction; an extension with an unknown URL throws here.
	 */
	static KbvPrAwPerson from(final Person person) {
		return new KbvPrAwPersonReader(person);
	}
}
