/*
 * Builds a FHIR Practitioner for a staff member (Mitarbeiter) from the KbvPrAwMitarbeiter
 * converter. toFhir runs fixed steps in order, and each step reads one value from the converter
 * and writes it onto the res instance that the base class holds. Missing contact data, address or
 * gender are skipped, but a missing name stops the conversion with a NullPointerException. Every
 * result gets exactly one qualification, coded as the MITARBEITER resource type.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import container.KontaktDaten;

import java.util.Collection;
import java.util.Objects;

import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Practitioner;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwMitarbeiterFiller extends BriveniaResourceFiller<Practitioner, KbvPrAwMitarbeiter> {

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwMitarbeiterFiller.class);

	/**
	 * The new Practitioner becomes res, which every convert step writes into and toFhir returns.
	 * The steps append to it, so calling toFhir twice adds identifiers, names and qualifications a
	 * second time.
	 */
	public KbvPrAwMitarbeiterFiller(KbvPrAwMitarbeiter converter) {
		super(new Practitioner(), converter);
	}

	public Practitioner toFhir() {
		convertIdentifier();
		convertName();
		convertTelecom();
		convertAddress();
		convertGender();
		convertQualification();
		LOG.debug("here");
		return res;
	}

	private void convertIdentifier() {
		String id = converter.getIdentifier();
		// The identifier carries only a value; no system, type or use is set.
		res.addIdentifier(new Identifier().setValue(id));
	}

	private void convertName() {
		PersonenName personenName = converter.getName();
		// Throws a NullPointerException with this message, which aborts toFhir before telecom,
		// address, gender and qualification are written.
		Objects.requireNonNull(personenName, "Der Name des Mitarbeiters fehlt");
		res.addName(personenName.toHumanName());
	}

	private void convertTelecom() {
		Collection<KontaktDaten> kontaktDaten = converter.getKontaktDaten();
		// Only system and value of each contact are written; null entries are skipped.
		if (kontaktDaten != null) {
			kontaktDaten.stream().filter(Objects::nonNull)
					.forEach(kd -> res.addTelecom(kd.toSimpleContactPoint()));
		}
	}

	private void convertAddress() {
		BriveniaAdresse adresse = converter.getAdresse();
		if (adresse != null) {
			res.addAddress(adresse.toAddress());
		}
	}

	private void convertGender() {
		Geschlecht gender = converter.getGeschlecht();
		if (gender != null) {
			res.setGenderElement(gender.toFhirGenderElement());
		}
	}

	private void convertQualification() {
		// addQualification appends a new component and returns it, so the code is set on the entry
		// just added.
		Practitioner.PractitionerQualificationComponent qualificationComponent = res.addQualification();
		qualificationComponent.setCode(KBVCSAWRessourcentyp.MITARBEITER.toCodeableConcept());
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		// The narrative is built from the converter's data, not from the Practitioner that toFhir
		// assembled.
		return visitor.visitKbvPrAwMitarbeiter(converter);
	}
}
