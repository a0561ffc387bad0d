package generator.structuredefinition.sort.filtered;

import container.specialcodesystem.Loinc;

import generator.structuredefinition.sort.SortedStructureDefinitionElement;

import java.util.Set;

import org.hl7.fhir.r4.model.Coding;

import util.group.CollectionUtil;

/**
 *
 * <p>
 * This <code>FilteredStructureDefinitionElement</code> has no subelements.
 * <p>
 * Note: This class could be replaced with a generic implementation when other {@link SpecialCodingSystemElement}s will be created.
 *
 */
public final class LoincCodingElement extends SpecialCodingSystemElement {


	private LoincCodingElement(SortedStructureDefinitionElement sdElement, FilteredStructureDefinitionElement superFilteredFhirElement) {
		// The extension name is passed to the parent class as given.
		super(sdElement, superFilteredFhirElement, "extension:anzeigenameCodeLoinc");
	}


	/**
	 * Creates intermediate element, totally similar to sortedSdElement.
	 *
	 * @param sdElement
	 * @param superFilteredSdElement
	 * @return
	 */
	static LoincCodingElement addTo(SortedStructureDefinitionElement sdElement, FilteredStructureDefinitionElement superFilteredSdElement) {

		// Unlike the other coding elements, no extensions are appended here.
		LoincCodingElement newElement= new LoincCodingElement(sdElement, superFilteredSdElement);

		// add to super element
		superFilteredSdElement.addSubElement(newElement );

		return newElement;
	}


	@Override
	public String toCodingString() {
		// Emits one Java statement with no trailing semicolon. Example: version null, code "X",
		// display "Y", German name null and not user-selected give Coding loinc = Loinc.of(null,
		// "X", "Y", null, false).toCoding()
		StringBuilder sb= new StringBuilder("Coding loinc = ");
		sb.append("Loinc.of(");
		sb.append(version!=null? "\""+version+"\"":"null");
		sb.append(", \""+code+"\"");
		sb.append(", "+ (display!=null? "\""+display+"\"":"null"));
		sb.append(", "+ (anzeigenameDeutsch!=null? "\""+anzeigenameDeutsch+"\"":"null"));
		sb.append(", "+ isUserSelected);
		sb.append(").toCoding()");
		return sb.toString();
	}

	@Override
	public Set<Class<?>> classesToImport() {
		// The generated statement uses both classes.
		return CollectionUtil.setOf(Loinc.class, Coding.class);
	}
}
