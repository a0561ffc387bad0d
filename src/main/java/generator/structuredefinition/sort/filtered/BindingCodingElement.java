/*
 * Creates the filtered node for a Coding bound to a value set. Both addTo overloads end in the
 * same construction, which attaches the node to its parent and then calls appendExtensions. The
 * package-private overload takes the URL explicitly, as BindingCodableConceptElement does for its
 * coding child. The public overload, used by the factory, reads the URL from the element's own
 * binding.
 */
package generator.structuredefinition.sort.filtered;

import fhir.base.FhirRegister;

import generator.structuredefinition.sort.SortedStructureDefinitionElement;

public final class BindingCodingElement extends SpecialCodingElement {


	private BindingCodingElement(SortedStructureDefinitionElement fhirElement,FilteredStructureDefinitionElement superFilteredFhirElement, String valueSetUrl, FhirRegister fhirRegister) {
		// The superclass takes the register before the URL, the reverse of this constructor's
		// parameter order.
		super(fhirElement, superFilteredFhirElement, fhirRegister, valueSetUrl);
	}

	/**
	 * Creates intermediate element, totally similar to sortedSdElement.
	 *
	 * @param sortedSdElement
	 * @param superFilteredSdElement
	 * @param valueSetUrl
	 * @return
	 */
	static BindingCodingElement addTo(SortedStructureDefinitionElement sortedSdElement, FilteredStructureDefinitionElement superFilteredSdElement, String valueSetUrl, FhirRegister fhirRegister) {

		BindingCodingElement newElement= new BindingCodingElement(sortedSdElement, superFilteredSdElement, valueSetUrl, fhirRegister);

		//add to super element
		superFilteredSdElement.addSubElement(newElement );

		// Runs only after the node is in the parent's sub-element map, so the node is already
		// linked when extensions are handled.
		appendExtensions(sortedSdElement, newElement);

		return newElement;
	}

	public static BindingCodingElement addTo(SortedStructureDefinitionElement fhirElement, FilteredStructureDefinitionElement superFilteredFhirElement, FhirRegister fhirRegister) {

		// This overload does no null check on the value set URL; the factory reaches it only for a
		// Coding with a non-empty required binding.
		String valueSetUrl = fhirElement.getElement().getBinding().getValueSet();
		return addTo(fhirElement, superFilteredFhirElement, valueSetUrl, fhirRegister);
	}

}
