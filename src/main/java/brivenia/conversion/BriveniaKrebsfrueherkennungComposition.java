/*
 * Declares the encounter reference and creation date that a Krebsfrueherkennung composition needs
 * on top of the patient resource values. Both are required and mapped to their FHIR Composition
 * paths.
 */
package brivenia.conversion;

import annotation.CollectiveInterface;
import annotation.FhirHierarchy;
import annotation.RequiredFhirProperty;

import fhir.base.FhirReference2;

import java.util.Date;

@CollectiveInterface
public interface BriveniaKrebsfrueherkennungComposition extends BriveniaPatientResource {
	
	@RequiredFhirProperty
	@FhirHierarchy("Composition.encounter.reference")
	public FhirReference2 getBegegnungRef();
	
	@RequiredFhirProperty
	@FhirHierarchy("Composition.date")
	public Date getErstellzeitpunkt();
}
