/*
 * Finds the direct children of a sorted element that have an extension element somewhere beneath
 * them. It passes that list, with the filtered element, to
 * StructureDefintionElementFilterer.filterRecursively. Both elements are required, while the
 * register may be null: the two-argument constructor sets it to null, and it reaches the filterer
 * unchanged. Call append after the filtered element exists.
 */
package generator.structuredefinition.sort.filtered;

import fhir.base.FhirRegister;

import generator.structuredefinition.sort.SortedStructureDefinitionElement;
import generator.structuredefinition.sort.StructureDefintionElementFilterer;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ExtensionAppender {

	private final FilteredStructureDefinitionElement filteredSdElement;
	private final SortedStructureDefinitionElement sortedSdElement;
	private final FhirRegister fhirRegister;


	public ExtensionAppender(FilteredStructureDefinitionElement filteredStructureDefinitionElement, SortedStructureDefinitionElement sortedStructureDefinitionElement, FhirRegister fhirRegister) {
		this.filteredSdElement = Objects.requireNonNull(filteredStructureDefinitionElement,"filteredStructureDefinitionElement may not be null");
		this.sortedSdElement = Objects.requireNonNull(sortedStructureDefinitionElement,"sortedStructureDefinitionElement may not be null");
		// Unlike the two elements, the register is not null-checked, because the two-argument
		// constructor passes null on purpose.
		this.fhirRegister = fhirRegister;
	}

	public ExtensionAppender(FilteredStructureDefinitionElement filteredStructureDefinitionElement, SortedStructureDefinitionElement sortedStructureDefinitionElement) {
		this(filteredStructureDefinitionElement, sortedStructureDefinitionElement, null);
	}

	public void append() {


		// at least one of these elements has extensions
		List<SortedStructureDefinitionElement> elementsWithExtension = findElementsWithExtension();


		// A new filterer is built on each call with the same register, so repeated calls keep no
		// filterer state.
		StructureDefintionElementFilterer filterer = new StructureDefintionElementFilterer(fhirRegister);
		filterer.filterRecursively(filteredSdElement, elementsWithExtension);
	}


	private List<SortedStructureDefinitionElement> findElementsWithExtension() {



		// Only direct children are candidates, and a child qualifies through its descendants, not
		// itself. For example, a child "identifier" with a grandchild "extension" is kept, while a
		// leaf child named "extension" is not.
		List<SortedStructureDefinitionElement> elementsWithExtension= sortedSdElement.getSubElements().stream().
				filter( element -> subElementHasExtension(element))
				.collect(Collectors.toList());

		return elementsWithExtension;
	}


	/**
	 * Depth-first search that returns on the first extension found; an element with no
	 * sub-elements yields false.
	 */
	private boolean subElementHasExtension(SortedStructureDefinitionElement element) {

		// direct match
		for(SortedStructureDefinitionElement subElement : element.getSubElements()) {
			if( subElement.isExtensionElement() ) {
				return true;
			}

			if( subElementHasExtension(subElement)) {
				return true;
			}
		}

		return false;
	}

}
