package generator.structuredefinition.sort.filtered;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 *
 * An element of the {@link FilteredStructureDefinitionElement} tree may be treated as a bottom element.
 *
 * Bottom elements are used later to define primitive modifier methods (like setValue(String)
 *
 */
public class BottomElementFinder {

	private final List<FilteredStructureDefinitionElement> allBottomElements = new ArrayList<>();

	private final List<FilteredStructureDefinitionElement> fixedBottomElements = new ArrayList<>();


	private final List<FilteredStructureDefinitionElement> nonFixedBottomElements = new ArrayList<>();


	/**
	 * The given element itself is never classified, only its descendants. All lists are filled
	 * once, here.
	 */
	public BottomElementFinder(FilteredStructureDefinitionElement element) {
		Objects.requireNonNull(element,"element may not be null");
		findRecursively(element);
	}


	/**
	 * List of all bottom elements.
	 *
	 * @return a shallow copy
	 */
	public List<FilteredStructureDefinitionElement> getAll() {
		return new ArrayList<>(allBottomElements);
	}


	/**
	 * List of all bottom elements that are fixed.
	 *
	 * @return a shallow copy
	 */
	public List<FilteredStructureDefinitionElement> getFixed() {
		return new ArrayList<>(fixedBottomElements);
	}



	/**
	 * List of all bottom elements that are <em>not</em> fixed.
	 *
	 * @return a shallow copy
	 */
	public List<FilteredStructureDefinitionElement> getNonFixed() {
		return new ArrayList<>(nonFixedBottomElements);
	}

	private void findRecursively(FilteredStructureDefinitionElement element) {
		for(FilteredStructureDefinitionElement subelement : element.getSubElements()) {
			if(subelement.hasSubElements()) {
				// Such an element is both recorded and descended into, so its descendants can be
				// bottom elements too.
				if( subelement.shouldBeTreatedAsBottomElement() ) {
					// intermediate element with restrictions should be treated as bottom element
					sort(subelement);
				}

				// recursive invocation for current sub-element
				findRecursively(subelement);

			}else {
				sort(subelement);
			}
		}
	}

	/**
	 * Every bottom element goes into the full list and into exactly one of fixed or non-fixed.
	 * Order is depth-first, with parents before children.
	 */
	private void sort(FilteredStructureDefinitionElement element) {
		allBottomElements.add(element);

		if( element.isFixed()) {
			fixedBottomElements.add(element);
		}else {
			nonFixedBottomElements.add(element);
		}
	}
}
