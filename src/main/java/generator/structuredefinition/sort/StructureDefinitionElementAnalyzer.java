package generator.structuredefinition.sort;

import fhir.base.FhirRegister;

import generator.structuredefinition.sort.filtered.FilteredStructureDefinitionElement;
import generator.structuredefinition.sort.filtered.FilteredStructureDefinitionElementFactory;

import org.hl7.fhir.r4.model.StructureDefinition;

/**
 * Turns the snapshot of a StructureDefinition into the filtered element tree that the interface,
 * reader and filler generators walk.
 */
public final class StructureDefinitionElementAnalyzer {

	private final FhirRegister fhirRegister;

	/**
	 * @param fhirRegister the Java classes of the code systems and value sets, for the codings
	 */
	public StructureDefinitionElementAnalyzer(FhirRegister fhirRegister) {
		this.fhirRegister = fhirRegister;
	}

	/**
	 * Sorts the snapshot's elements into a tree and filters it (see
	 * {@link StructureDefintionElementFilterer}).
	 *
	 * @return the top element, the resource itself
	 */
	public FilteredStructureDefinitionElement sortAndFilter(
			StructureDefinition.StructureDefinitionSnapshotComponent snapshot) {
		SortedStructureDefinitionElement sortedTop = SortedStructureDefinitionElement.sort(snapshot.getElement());
		FilteredStructureDefinitionElement filteredTop = new FilteredStructureDefinitionElementFactory(fhirRegister)
				.createTopLevel(sortedTop);
		new StructureDefintionElementFilterer(fhirRegister).filterRecursively(filteredTop, sortedTop.getSubElements());
		return filteredTop;
	}
}
