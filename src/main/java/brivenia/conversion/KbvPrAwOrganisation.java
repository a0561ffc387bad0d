/*
 * Describes an organisation as getters that @FhirHierarchy maps onto the organisation profile.
 * These cover three identifier kinds as sets, the KZV-Abrechnungsnummer as a single string, the
 * required name, contact data, two address slices and the KbvExAwAdressbuchzuordnung extension.
 * Default methods turn an implementation into an Organization through KbvPrAwOrganisationFiller,
 * and from builds a reader over an existing one.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.extension.KbvExAwAdressbuchzuordnung;
import brivenia.conversion.base.BriveniaFhirInterface;

import container.KontaktDaten;

import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Organization;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Organisation|1.2.0")
public interface KbvPrAwOrganisation extends BriveniaFhirInterface {

	/**
	 * Sets keep each number once, so duplicate identifier values in the resource collapse when
	 * read.
	 */
	@FhirHierarchy("Organization.identifier:Institutionskennzeichen.value")
	Set<String> getInstitutionskennzeichen();

	@FhirHierarchy("Organization.identifier:Betriebsstaettennummer.value")
	Set<String> getBetriebsstaettennummern();

	@FhirHierarchy("Organization.identifier:VKNR.value")
	Set<String> getVknr();

	@FhirHierarchy("Organization.identifier:KZV-Abrechnungsnummer.value")
	String getZanr();

	@RequiredFhirProperty
	@FhirHierarchy("Organization.name")
	String getName();

	@FhirHierarchy("Organization.telecom")
	List<KontaktDaten> getKontaktdaten();

	/**
	 * The street address and the Postfach are separate slices of Organization.address. The reader
	 * tells them apart by Address.type, taking POSTAL as the Postfach.
	 */
	@FhirHierarchy("Organization.address:Strassenanschrift")
	BriveniaAdresse getStrassenanschrift();

	@FhirHierarchy("Organization.address:Postfach")
	BriveniaAdresse getPostfach();

	@FhirHierarchy("Organization.extension:KBV_EX_AW_Adressbuchzuordnung")
	KbvExAwAdressbuchzuordnung getAdressbuchzuordnung();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.ORGANISATION;
	}

	@Override
	default Organization toFhir() {
		return new KbvPrAwOrganisationFiller(this).toFhir();
	}

	static KbvPrAwOrganisation from(final Organization organization) {
		return new KbvPrAwOrganisationReader(organization);

	}
}
