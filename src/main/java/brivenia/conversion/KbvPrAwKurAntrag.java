/*
 * Describes the Kur application profile, carried as a CoverageEligibilityRequest, with each getter
 * tied to its FHIR path. toFhir and from pair it with KbvPrAwKurAntragFiller and
 * KbvPrAwKurAntragReader. getProfile always reports KUR_ANTRAG.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWVerordnungKurKurart;
import brivenia.container.OrganisationReferenz;

import java.util.Date;

import org.hl7.fhir.r4.model.CoverageEligibilityRequest;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Kur_Antrag|1.2.0")
public interface KbvPrAwKurAntrag extends BriveniaPatientResource {

	@RequiredFhirProperty
	@FhirHierarchy("CoverageEligibilityRequest.status")
	CoverageEligibilityRequest.EligibilityRequestStatus getStatus();

	@RequiredFhirProperty
	@FhirHierarchy("CoverageEligibilityRequest.insurer.reference")
	OrganisationReferenz getVersicherer();

	@RequiredFhirProperty
	@FhirHierarchy("CoverageEligibilityRequest.created")
	Date getAusstellungsdatum();

	@RequiredFhirProperty
	@FhirHierarchy("CoverageEligibilityRequest.item.productOrService.coding")
	KBVVSAWVerordnungKurKurart getKurArt();

	/**
	 * This is a primitive, so a missing kompaktkur value shows up as false rather than null.
	 */
	@RequiredFhirProperty
	@FhirHierarchy("CoverageEligibilityRequest.extension:notwendige_Zusatzinformationen.extension:kompaktkur.value[x]:valueBoolean")
	boolean getIstKompaktur();

	/**
	 * The object type lets this flag be absent. The reader leaves it null when its sub-extension
	 * is missing, and the filler passes it on unchecked.
	 */
	@FhirHierarchy("CoverageEligibilityRequest.extension:notwendige_Zusatzinformationen.extension:kompaktkur_nicht_moeglich.value[x]:valueBoolean")
	Boolean getKompakturNichtMoeglich();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.KUR_ANTRAG;
	}

	@Override
	default CoverageEligibilityRequest toFhir() {
		return new KbvPrAwKurAntragFiller(this).toFhir();
	}

	/**
	 * The reader does all its work in its constructor, so a missing zusatzinformationen extension
	 * or an unknown sub-extension makes this call throw.
	 */
	static KbvPrAwKurAntrag from(final CoverageEligibilityRequest coverageEligibilityRequest) {
		return new KbvPrAwKurAntragReader(coverageEligibilityRequest);
	}
}
