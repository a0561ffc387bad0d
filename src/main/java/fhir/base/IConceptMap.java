package fhir.base;

import org.hl7.fhir.r4.model.Enumerations;

/**
 * The target of one source code in a FHIR ConceptMap: its code, display and equivalence.
 */
public interface IConceptMap {

	String getCode();

	String getDisplay();

	Enumerations.ConceptMapEquivalence getEquivalence();
}
