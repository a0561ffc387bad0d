/*
 * Fills a FHIR Person for an address-book contact. convertSpecific writes into the person field in
 * order: name, telecom, gender, birth date, address, managing organisation, then three extensions.
 * Gender falls back to UNBEKANNT, so every Person gets a gender element. The name and address are
 * dereferenced without a check, so a null value throws a NullPointerException.
 */
package brivenia.conversion.tofhir.adressbuch;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.container.Adressbuchzuordnung;
import container.KontaktDaten;
import container.KontaktdatenUtils;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.adressbuch.KbvPrAwPerson;
import brivenia.conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Person;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import fhir.type.util.ExtensionUtils;

public final class KbvPrAwPersonFiller extends FillResource<Person> {

	private Person person;
	private KbvPrAwPerson converter;

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwPersonFiller.class);

	public KbvPrAwPersonFiller(KbvPrAwPerson converter) {
		super(converter);
		this.person = new Person();
		this.converter = converter;
	}

	@Override
	protected Person convertSpecific() {
		convertName();
		convertTelecom();
		convertGender();
		convertBirthDate();
		convertAddress();
		convertManagingOrganization();
		convertExtension();
		LOG.debug("Finished");
		return person;
	}

	private void convertName() {
		PersonenName name =  converter.convertName();
		// Unlike the address-book Behandelnder, the name is converted without an explicit use.
		person.addName(name.toHumanName());
	}

	private void convertTelecom() {
		Set<KontaktDaten> contactPointList = converter.convertKontaktDaten();
		// setTelecom replaces the whole telecom list with the mapped contact points.
		person.setTelecom(KontaktdatenUtils.mapToContactPoints(contactPointList));
	}

	private void convertGender() {
		Geschlecht gender = converter.convertGeschlecht();
		// A missing gender becomes UNBEKANNT instead of being left out.
		if (NullOrEmptyUtil.isNullOrEmpty(gender)) {
			gender = Geschlecht.UNBEKANNT;
		}
		person.setGenderElement(gender.toFhirGenderElement());
	}

	private void convertBirthDate() {
		Date date = converter.convertGeburtsdatum();
		// The birth date is passed on as is, with no null check.
		person.setBirthDate(date);
	}

	private void convertAddress() {
		BriveniaAdresse adresse = converter.convertAdresse();
		// There is no null check, so a missing address throws a NullPointerException here.
		person.addAddress(adresse.toFhir());
	}

	private void convertManagingOrganization() {
		String id = converter.convertOrganisationszugehoerigkeit();
		// The organisation id is passed to the reference without a check and is linked through the
		// ORGANISATION profile.
		person.setManagingOrganization(BriveniaReference.fromId(BriveniaProfile.ORGANISATION, id).obtainReference());
	}

	private void convertExtension() {
		// The extensions are added in this order: Anrede, Schlusssatz, Adressbuchzuordnung.
		convertAnrede();
		convertSchlusssatz();
		convertAddressbuchzuordnung();
	}

	private void convertAnrede() {
		String anrede = converter.convertAnrede();
		String url = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Adressbuch_Anrede";
		// The salutation is stored as a string extension under the KBV address-book Anrede URL.
		ExtensionUtils.addStringExtension(person, url, anrede);
	}
	private void convertSchlusssatz() {
		String schlusssatz = converter.convertSchlusssatz();
		String url = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Adressbuch_Schlusssatz";
		// The closing phrase is stored as a string extension under the KBV address-book
		// Schlusssatz URL.
		ExtensionUtils.addStringExtension(person, url, schlusssatz);
	}
	private void convertAddressbuchzuordnung() {
		Adressbuchzuordnung adressbuchzuordnung = converter.convertAdressbuchzuordnung();
		// The Adressbuchzuordnung extension is optional and is skipped when null.
		if (adressbuchzuordnung != null) {
			person.addExtension(adressbuchzuordnung.toExtension());
		}
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		// The narrative is built from the converter, not from the Person assembled above.
		return BriveniaNarrativeHelper.obtainPerson(converter);
	}
}
