/*
 * Describes a related person of a patient as getters tagged with the FHIR RelatedPerson paths they
 * map to, and converts in both directions. toFhir hands the current object to
 * KbvPrAwBezugspersonFiller, which builds a new RelatedPerson from the getters. from wraps an
 * existing RelatedPerson in KbvPrAwBezugspersonReader, which copies its values into fields when it
 * is constructed.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.container.BezugspersonVerhaeltnis;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.personenname.PersonenName;

import container.KontaktDaten;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.RelatedPerson;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Bezugsperson|1.2.0")
public interface KbvPrAwBezugsperson extends BriveniaPatientResource {

	/**
	 * Die Art der Beziehung der Bezugsperson zum Patienten <br>
	 * 0..1
	 */
	@FhirHierarchy("RelatedPerson.relationship.coding")
	BezugspersonVerhaeltnis getBezugspersonVerhaeltnis();

	/**
	 * Der/ Die Namen der Bezugsperson <br>
	 * 1..*
	 */
	@RequiredFhirProperty
	@FhirHierarchy("RelatedPerson.name")
	Set<PersonenName> getNamen();

	/**
	 * Kontaktdaten der Bezugsperson <br>
	 * 0..*
	 */
	@FhirHierarchy("RelatedPerson.telecom")
	Set<KontaktDaten> getKondaktdaten();

	/**
	 * Geschlecht der Bezugsperson <br>
	 * 0..1
	 */
	@FhirHierarchy("RelatedPerson.gender")
	Geschlecht getGeschlecht();

	/**
	 * Geburtsdatum der Bezugsperson <br>
	 * 0..1
	 */
	@FhirHierarchy("RelatedPerson.birthDate")
	Date getGeburtsdatum();

	/**
	 * Adresse(n) der Bezugsperson <br>
	 * 0..*
	 */
	@FhirHierarchy("RelatedPerson.address")
	Set<BriveniaAdresse> getAdressen();

	@Override
	default BriveniaProfile getProfile() {
		// The reader passes this same profile constant to its base class, so both directions use
		// one profile.
		return BriveniaProfile.BEZUGSPERSON;
	}

	@Override
	default RelatedPerson toFhir() {
		// Each call creates a new filler and a new RelatedPerson, so repeated calls return
		// separate resources.
		return new KbvPrAwBezugspersonFiller(this).toFhir();
	}

	static KbvPrAwBezugsperson from(RelatedPerson relatedPerson) {
		return new KbvPrAwBezugspersonReader(relatedPerson);
	}

}
