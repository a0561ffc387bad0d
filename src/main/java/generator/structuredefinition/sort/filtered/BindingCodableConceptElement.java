/*
 * Builds the filtered-tree node for a CodeableConcept that carries a value set binding. The static
 * addTo creates the node and attaches it to the given parent. It then hands the "coding" child and
 * the binding's value set URL to BindingCodingElement.addTo, and finally keeps the "text" child
 * unless that child is prohibited.
 */
package generator.structuredefinition.sort.filtered;

import fhir.base.FhirRegister;

import generator.structuredefinition.sort.SortedStructureDefinitionElement;

import java.util.Objects;

import org.hl7.fhir.r4.model.ElementDefinition;

public final class BindingCodableConceptElement extends FilteredStructureDefinitionElement {


	private BindingCodableConceptElement(SortedStructureDefinitionElement fhirElement, FilteredStructureDefinitionElement superFilteredFhirElement) {
		super(fhirElement, superFilteredFhirElement);
	}

	/**
	 * Returning true tells callers that addTo has already filled this node with its coding and
	 * text children.
	 */
	@Override
	public boolean mayNotHaveFurtherSubelements() {
		return true;
	}


	static BindingCodableConceptElement addTo(SortedStructureDefinitionElement fhirElement, FilteredStructureDefinitionElement superFilteredFhirElement, FhirRegister fhirRegister) {

		BindingCodableConceptElement newElement= new BindingCodableConceptElement(fhirElement,superFilteredFhirElement);

		//add to super element
		superFilteredFhirElement.addSubElement(newElement );

		// add new coding with reference to valueSet
		ElementDefinition.ElementDefinitionBindingComponent binding = fhirElement.getElement().getBinding();
		// Throws NullPointerException when the binding names no value set; by then newElement is
		// already in the parent's sub-element map.
		String valueSetUrl = Objects.requireNonNull(binding.getValueSet(),"ValueSet element may not be null");

		BindingCodingElement.addTo(fhirElement.get("coding"),newElement, valueSetUrl, fhirRegister);

		// add optional new text element
		if( fhirElement.get("text")!=null
				&& !fhirElement.get("text").getElement().getMax().equals("0")) {

			// A text child whose max is "0" is forbidden by the profile and so left out; "1" or
			// "*" keep it as a plain filtered child.
			newElement.addSubElement(fhirElement.get("text"));
		}

		return newElement;
	}
}
