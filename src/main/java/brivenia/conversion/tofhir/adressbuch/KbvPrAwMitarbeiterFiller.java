package brivenia.conversion.tofhir.adressbuch;

import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.container.KontaktDaten;
import brivenia.container.adresse.Adresse;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.adressbuch.KbvPrAwMitarbeiter;
import brivenia.conversion.tofhir.FillResource;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Practitioner;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import fhir.type.util.CodeableConceptUtils;

/**
 * Fills a FHIR Practitioner for a staff member. Unlike the treating-practitioner filler, it always
 * carries one fixed qualification.
 */
public class KbvPrAwMitarbeiterFiller extends FillResource<Practitioner> {

	private Practitioner practitioner;
	private KbvPrAwMitarbeiter converter;

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwMitarbeiterFiller.class);

	public KbvPrAwMitarbeiterFiller(KbvPrAwMitarbeiter converter) {
		super(converter);
		this.practitioner = new Practitioner();
		this.converter = converter;
	}

	@Override
	public Practitioner convertSpecific() {
		convertIdentifier();
		convertName();
		convertTelecom();
		convertAddress();
		convertGender();
		convertQualification();
		LOG.debug("here");
		return practitioner;
	}

	private void convertIdentifier() {
		String id = converter.convertIdentifier();
		// The identifier carries only a value, with no system or type. A null id still adds an
		// identifier element.
		this.practitioner.addIdentifier(new Identifier().setValue(id));
	}

	private void convertName() {
		PersonenName personenName = converter.convertName();
		// The name is required: a null value throws a NullPointerException.
		Objects.requireNonNull(personenName);
		practitioner.addName(personenName.toHumanName());
	}

	private void convertTelecom() {
		Collection<KontaktDaten> kontaktDaten = converter.convertKontaktDaten();
		// setTelecom replaces the list with the mapped contacts.
		practitioner.setTelecom(KontaktDaten.mapToSimpleContactPoints(kontaktDaten));
	}

	private void convertAddress() {
		Adresse adresse = converter.convertAdresse();
		if (adresse != null) {
			practitioner.addAddress(adresse.toFhir());
		}
	}

	private void convertGender() {
		Geschlecht gender = converter.convertGeschlecht();
		if (gender != null) {
			practitioner.setGenderElement(gender.toFhirGenderElement());
		}
	}

	private void convertQualification() {
		Practitioner.PractitionerQualificationComponent qualificationComponent = practitioner.addQualification();
		// Added unconditionally, so every result has exactly one qualification holding the
		// MITARBEITER code.
		qualificationComponent.setCode(CodeableConceptUtils.create(KBVCSAWRessourcentyp.MITARBEITER));
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainMitarbeiter(converter);
	}
}
