/*
 * Builds a FHIR RelatedPerson from a KbvPrAwBezugsperson by reading its getters in a fixed order
 * and writing each value into the fresh resource that the base class holds as res. The patient
 * reference and at least one name are mandatory and stop the build when missing. Every other value
 * is optional and is skipped, or left unset, when null. The narrative text comes from the visitor
 * through getHumanReadable.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.container.BezugspersonVerhaeltnis;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import container.KontaktDaten;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.RelatedPerson;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwBezugspersonFiller extends BriveniaResourceFiller<RelatedPerson, KbvPrAwBezugsperson> {

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwBezugspersonFiller.class);

	public KbvPrAwBezugspersonFiller(KbvPrAwBezugsperson converter) {
		super(new RelatedPerson(), converter);
	}

	/**
	 * The steps run in this order, so a missing patient reference fails before the name check is
	 * reached; each step writes only its own part of res.
	 */
	public RelatedPerson toFhir() {
		addPatient();
		addRelationship();
		addName();
		addTelecom();
		addGender();
		addBirthDate();
		addAddress();

		return res;
	}

	private void addPatient() {
		// The patient reference is mandatory: it goes through BriveniaUtils.requireNonNull before
		// its reference string is written.
		FhirReference2 id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "Patient ref is required");
		res.getPatient().setReference(id.getReferenceString());
	}

	private void addRelationship() {
		BezugspersonVerhaeltnis bv = converter.getBezugspersonVerhaeltnis();
		if (bv != null) {
			// The coding goes into the first relationship entry, so the resource carries at most
			// one relationship concept.
			res.getRelationshipFirstRep().addCoding(bv.toCoding());
		}
	}

	private void addName() {
		var name = converter.getNamen();
		// Null and an empty set are both rejected: the error is logged, then BriveniaException is
		// thrown.
		if (isNullOrEmpty(name)) {
			LOG.error("Name der Bezugsperson is required");
			throw new BriveniaException();
		}

		for (PersonenName personenName : name) {
			res.addName(personenName.toHumanName());
		}

	}

	private void addTelecom() {
		Set<KontaktDaten> kontaktdaten = converter.getKondaktdaten();
		if (kontaktdaten != null) {
			for (KontaktDaten kd : kontaktdaten) {
				res.addTelecom(kd.toContactPoint());
			}
		}
	}

	private void addGender() {
		Geschlecht geschlecht = converter.getGeschlecht();
		if (geschlecht != null) {
			res.setGenderElement(geschlecht.toFhirGenderElement());
		}
	}

	private void addBirthDate() {
		Date birthday = converter.getGeburtsdatum();
		// Null is passed through and leaves birthDate unset.
		res.setBirthDate(birthday);
	}

	private void addAddress() {
		var adressen = converter.getAdressen();
		if (adressen != null) {
			for (BriveniaAdresse adresse : adressen) {
				res.addAddress(adresse.toAddress());
			}
		}
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwBezugsperson(converter);
	}

}
