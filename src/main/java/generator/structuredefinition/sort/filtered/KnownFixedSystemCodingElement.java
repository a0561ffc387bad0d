/*
 * Represents a Coding whose system child carries a fixed URL that the factory has matched to a
 * known code system class. addTo reads that fixed URL, builds the node with it, attaches it to the
 * parent and then calls appendExtensions. These are the same steps as BindingCodingElement, with
 * the system URL taking the place of a value set URL.
 */
package generator.structuredefinition.sort.filtered;

import fhir.base.FhirRegister;

import generator.structuredefinition.FixedValue;
import generator.structuredefinition.sort.SortedStructureDefinitionElement;

import org.hl7.fhir.r4.model.ElementDefinition;
import org.hl7.fhir.r4.model.Type;

public final class KnownFixedSystemCodingElement extends SpecialCodingElement {


	private KnownFixedSystemCodingElement(SortedStructureDefinitionElement fhirElement,FilteredStructureDefinitionElement superFilteredFhirElement, FhirRegister fhirRegister, String systemUrl) {
		// Here the parameter order matches the superclass, unlike BindingCodingElement, so the
		// system URL lands in the same slot a value set URL does there.
		super(fhirElement, superFilteredFhirElement, fhirRegister, systemUrl);
	}


	/**
	 * Creates intermediate element, totally similar to sortedSdElement.
	 *
	 * @param sortedSdElement
	 * @param superFilteredSdElement
	 * @return
	 */
	public static KnownFixedSystemCodingElement addTo(SortedStructureDefinitionElement sortedSdElement, FilteredStructureDefinitionElement superFilteredSdElement, FhirRegister fhirRegister) {

		// The system URL is resolved before construction, since the superclass receives it as a
		// constructor argument.
		KnownFixedSystemCodingElement newElement= new KnownFixedSystemCodingElement(sortedSdElement, superFilteredSdElement, fhirRegister, getSystemUrl(sortedSdElement));

		//add to super element
		superFilteredSdElement.addSubElement(newElement);

		// Extensions are appended only after the node has been added to its parent.
		appendExtensions(sortedSdElement, newElement);

		return newElement;
	}

	private static String getSystemUrl(SortedStructureDefinitionElement fhirElement) {

		// Makes no check of its own; it relies on the factory's isKnownFixedSystem having already
		// found a non-empty fixed value on the "system" child.
		ElementDefinition systemElement= fhirElement.get("system").getElement();

		Type fixed = systemElement.getFixed();

		return FixedValue.from(fixed).getValue();

	}



}
