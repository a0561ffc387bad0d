/*
 * Builds a FHIR Location for a Betriebsstaette site. It sets the name from the converter, adds a
 * fixed AMB type from the HL7 v3 RoleCode system, and points managingOrganization at the
 * Betriebsstaette by its id.
 */
package brivenia.conversion.tofhir.adressbuch;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.adressbuch.KbvPrAwBetriebsstaetteOrt;
import brivenia.conversion.tofhir.FillResource;

import java.util.List;

import org.hl7.fhir.r4.model.Location;

import fhir.type.util.CodeableConceptUtils;

public class KbvPrAwBetriebsstaetteOrtFiller extends FillResource<Location> {

	private Location location;
	private KbvPrAwBetriebsstaetteOrt converter;

	public KbvPrAwBetriebsstaetteOrtFiller(KbvPrAwBetriebsstaetteOrt converter) {
		super(converter);
		this.location = new Location();
		this.converter = converter;
	}

	@Override
	public Location convertSpecific() {
		convertName();
		convertType();
		convertManagingOrganization();
		return location;
	}

	private void convertName() {
		String bezeichnung = converter.convertBezeichnungOrt();
		// The name is set as given, with no check for null or empty.
		this.location.setName(bezeichnung);
	}

	private void convertType() {
		// The type is constant and does not depend on any converter data; each call adds one more
		// type entry.
		this.location.addType(CodeableConceptUtils.create(
				"http://terminology.hl7.org/CodeSystem/v3-RoleCode", "AMB"));
	}

	private void convertManagingOrganization() {
		String betriebsstaette = converter.convertBetriebsstaetteId();
		// The Betriebsstaette id is passed on without a null or empty check.
		this.location.setManagingOrganization(BriveniaReference
				.fromId(BriveniaProfile.BETRIEBSSTAETTE, betriebsstaette).obtainReference());
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainBetriebsstaetteOrt(converter);
	}
}
