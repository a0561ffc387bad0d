package generator.structuredefinition.sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hl7.fhir.r4.model.ElementDefinition;

/**
 * The elements of a snapshot as a tree: each element holds the elements whose ids continue its id
 * by one part, keyed by that part, e.g. "identifier" and "identifier:kvid" below "Patient".
 * <p>
 * {@link #get(String)} never returns null: for a missing element it returns an element that is not
 * present ({@link #isElementPresent()} false), has no sub-elements and whose
 * {@link #getElement()} is an empty element with max "0", i.e. one that may not occur.
 */
public final class SortedStructureDefinitionElement {

	private static final SortedStructureDefinitionElement NOT_PRESENT = new SortedStructureDefinitionElement(null);

	private final ElementDefinition element;
	private final Map<String, SortedStructureDefinitionElement> subElements = new LinkedHashMap<>();

	private SortedStructureDefinitionElement(ElementDefinition element) {
		this.element = element;
	}

	/**
	 * @param elements the elements of a snapshot, parents before their children
	 * @return the top element, the resource itself
	 */
	public static SortedStructureDefinitionElement sort(List<ElementDefinition> elements) {
		Map<String, SortedStructureDefinitionElement> byId = new HashMap<>();
		SortedStructureDefinitionElement top = null;
		for (ElementDefinition elementDefinition : elements) {
			SortedStructureDefinitionElement sorted = new SortedStructureDefinitionElement(elementDefinition);
			String id = elementDefinition.getId();
			int lastDot = id.lastIndexOf('.');
			if (lastDot == -1) {
				top = sorted;
			} else {
				SortedStructureDefinitionElement parent = byId.get(id.substring(0, lastDot));
				if (parent == null) {
					throw new IllegalArgumentException("No parent element found for " + id);
				}
				parent.subElements.put(id.substring(lastDot + 1), sorted);
			}
			byId.put(id, sorted);
		}
		if (top == null) {
			throw new IllegalArgumentException("No top level element found");
		}
		return top;
	}

	/**
	 * @return the element itself (not a copy), or for a missing element an empty one with max "0"
	 */
	public ElementDefinition getElement() {
		return element != null ? element : new ElementDefinition().setMax("0");
	}

	public boolean isElementPresent() {
		return element != null;
	}

	/**
	 * @param name the last part of the sub-element's id, with its slice name, e.g. "coding:atc"
	 */
	public SortedStructureDefinitionElement get(String name) {
		return subElements.getOrDefault(name, NOT_PRESENT);
	}

	public List<SortedStructureDefinitionElement> getSubElements() {
		return new ArrayList<>(subElements.values());
	}

	public boolean hasSubElements() {
		return !subElements.isEmpty();
	}

	/**
	 * @return true for extension and modifierExtension elements and their slices
	 */
	public boolean isExtensionElement() {
		if (element == null) {
			return false;
		}
		String id = element.getId();
		String name = id.substring(id.lastIndexOf('.') + 1).toLowerCase();
		return name.startsWith("extension") || name.startsWith("modifierextension");
	}
}
