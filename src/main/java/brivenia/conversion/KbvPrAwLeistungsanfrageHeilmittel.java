package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.CoverageEligibilityRequest;

/**
 * Request for approval of a Heilmittel treatment, on a CoverageEligibilityRequest. The purpose is
 * always AUTHREQUIREMENTS, and the single item carries only the resource type category.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Leistungsanfrage_Heilmittel|1.2.0")
public interface KbvPrAwLeistungsanfrageHeilmittel extends BriveniaPatientResource {

	/**
	 * Statuscode: active oder cancelled<br>
	 * 1..1
	 */
	@FhirHierarchy("CoverageEligibilityRequest.status")
	boolean getIstStatusAktiv();

	/**
	 * Antragsdatum<br>
	 * 1..1
	 */
	@RequiredFhirProperty
	@FhirHierarchy("CoverageEligibilityRequest.created")
	Date getAntragsdatum();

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
		return BriveniaProfile.LEISTUNGSANFRAGE_HEILMITTEL;
	}

	@Override
	default CoverageEligibilityRequest toFhir() {
		return new KbvPrAwLeistungsanfrageHeilmittelFiller(this).toFhir();
	}

	static KbvPrAwLeistungsanfrageHeilmittel from(final CoverageEligibilityRequest coverageEligibilityRequest) {
		return new KbvPrAwLeistungsanfrageHeilmittelReader(coverageEligibilityRequest);
	}
}
