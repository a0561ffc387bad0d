package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWPsychotherapieBehandlungsart;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.CoverageEligibilityRequest;

/**
 * Request for approval of a psychotherapy, on a CoverageEligibilityRequest. The status is always
 * ACTIVE and the purpose AUTHREQUIREMENTS; the single item carries the Behandlungsart.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Leistungsanfrage_Psychotherapie|1.2.0")
public interface KbvPrAwLeistungsanfragePsychotherapie extends BriveniaPatientResource {

	/**
	 * Antragsdatum (Feldkennung 4247)<br>
	 * 1..1
	 */
	@RequiredFhirProperty
	@FhirHierarchy("CoverageEligibilityRequest.created")
	Date getAntragsdatum4247();

	/**
	 * Behandlungsart<br>
	 * 1..1
	 */
	@RequiredFhirProperty
	@FhirHierarchy("CoverageEligibilityRequest.item.category.coding")
	KBVVSAWPsychotherapieBehandlungsart getBehandlungsart();

	/**
	 * Referenz auf den Versicherer<br>
	 * 0..1
	 */
	@FhirHierarchy("CoverageEligibilityRequest.insurer.reference")
	FhirReference2 getVersichererRef();

	/**
	 * IKNR des Versicherers<br>
	 * 1..1
	 */
	@RequiredFhirProperty
	@FhirHierarchy("CoverageEligibilityRequest.insurer.identifier.value")
	String getVersichererIknr();

	/**
	 * Name des Versicherers<br>
	 * 1..1
	 */
	@RequiredFhirProperty
	@FhirHierarchy("CoverageEligibilityRequest.insurer.display")
	String getVersichererName();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.LEISTUNGSANFRAGE_PSYCHOTHERAPIE;
	}

	@Override
	default CoverageEligibilityRequest toFhir() {
		return new KbvPrAwLeistungsanfragePsychotherapieFiller(this).toFhir();
	}

	static KbvPrAwLeistungsanfragePsychotherapie from(final CoverageEligibilityRequest coverageEligibilityRequest) {
		return new KbvPrAwLeistungsanfragePsychotherapieReader(coverageEligibilityRequest);
	}
}
