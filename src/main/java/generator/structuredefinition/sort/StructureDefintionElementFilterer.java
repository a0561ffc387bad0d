package generator.structuredefinition.sort;

import fhir.base.FhirRegister;

import generator.structuredefinition.sort.filtered.FilteredStructureDefinitionElement;
import generator.structuredefinition.sort.filtered.FilteredStructureDefinitionElementFactory;

import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.ElementDefinition;

/**
 * Builds the filtered tree below an element from sorted elements. Left out are the elements that
 * carry no data of the profile: those with max "0", the open extension and modifierExtension
 * lists (their slices stay), the resource's infrastructure (meta, implicitRules, language, text,
 * contained) and the ids of the elements below the resource.
 */
public final class StructureDefintionElementFilterer {

	private static final Set<String> RESOURCE_INFRASTRUCTURE = Set.of("meta", "implicitRules", "language", "text",
			"contained");

	private final FilteredStructureDefinitionElementFactory factory;

	public StructureDefintionElementFilterer(FhirRegister fhirRegister) {
		this.factory = new FilteredStructureDefinitionElementFactory(fhirRegister);
	}

	/**
	 * Adds each kept element below the filtered element and goes on with its sub-elements, unless
	 * the factory made it an element that takes no further sub-elements (e.g. a coding mapped to an
	 * enum).
	 */
	public void filterRecursively(FilteredStructureDefinitionElement filteredElement,
			List<SortedStructureDefinitionElement> sortedElements) {
		for (SortedStructureDefinitionElement sortedElement : sortedElements) {
			if (isFilteredOut(filteredElement, sortedElement.getElement())) {
				continue;
			}
			FilteredStructureDefinitionElement subElement = factory.createSubElement(filteredElement, sortedElement);
			if (!subElement.mayNotHaveFurtherSubelements()) {
				filterRecursively(subElement, sortedElement.getSubElements());
			}
		}
	}

	private boolean isFilteredOut(FilteredStructureDefinitionElement parent, ElementDefinition element) {
		if ("0".equals(element.getMax())) {
			return true;
		}
		String id = element.getId();
		String name = id.substring(id.lastIndexOf('.') + 1);
		if (name.equals("extension") || name.equals("modifierExtension")) {
			return true;
		}
		if (parent.getHierarchyLevel() == 0) {
			return RESOURCE_INFRASTRUCTURE.contains(name);
		}
		return name.equals("id");
	}
}
