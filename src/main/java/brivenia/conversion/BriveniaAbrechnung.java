/*
 * Declares the values a billing claim supplies for conversion, each tied by annotation to its FHIR
 * Claim path. Every value except the coverage reference is marked required.
 */
package brivenia.conversion;

import annotation.CollectiveInterface;
import annotation.FhirHierarchy;
import annotation.RequiredFhirProperty;

import fhir.base.FhirReference2;

import java.util.Date;

@CollectiveInterface
public interface BriveniaAbrechnung extends BriveniaPatientResource {

	/**
	 * BriveniaAbrechnungFiller maps true to Claim status active and false to draft.
	 */
	@RequiredFhirProperty
	@FhirHierarchy("Claim.status")
	public boolean getIstAbgerechnet();

	@RequiredFhirProperty
	@FhirHierarchy("Claim.created")
	public Date getRechnungsdatum();

	@RequiredFhirProperty
	@FhirHierarchy("Claim.related.claim.reference")
	public FhirReference2 getAbrechnungVorlaeufigRef();

	@RequiredFhirProperty
	@FhirHierarchy("Claim.referral.reference")
	public FhirReference2 getWeiterbehandlungDurchRef();

	@FhirHierarchy("Claim.insurance.coverage.reference")
	public FhirReference2 getKrankenversicherungsverhaeltnisRef();
}
