/*
 * Describes a PractitionerRole in the BehandelnderFunktion profile as three getters whose
 * FhirHierarchy paths map them to FHIR elements; the practitioner reference is required. toFhir
 * builds a PractitionerRole through KbvPrAwBehandelnderFunktionFiller. from wraps an existing
 * PractitionerRole in a reader, so both directions share this interface.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaFhirInterface;

import fhir.base.FhirReference2;

import org.hl7.fhir.r4.model.PractitionerRole;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_BehandelnderFunktion|1.2.0")
public interface KbvPrAwBehandelnderFunktion extends BriveniaFhirInterface {

	/**
	 * min = 1
	 * 
	 * @return the {@link FhirReference2} to the behandelnder {@link KbvPrAwBehandelnder}
	 */
	@RequiredFhirProperty
	@FhirHierarchy("PractitionerRole.practitioner.reference")
	FhirReference2 getBehandelnderRef();

	/**
	 * @return the {@link FhirReference2} to the organization
	 */
	@FhirHierarchy("PractitionerRole.organization")
	FhirReference2 getOrganisationRef();
	
	/**
	 * The number is stored as the identifier value inside the organization reference, so it sits
	 * beside getOrganisationRef rather than in its own element.
	 */
	@FhirHierarchy("PractitionerRole.organization.identifier.value")
	String getAsvTeamnummer();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.BEHANDELNDERFUNKTION;
	}

	@Override
	default PractitionerRole toFhir() {
		return new KbvPrAwBehandelnderFunktionFiller(this).toFhir();
	}

	static KbvPrAwBehandelnderFunktion from(PractitionerRole practitionerRole) {
		return new KbvPrAwBehandelnderFunktionReader(practitionerRole);
	}

}
