package generator.structuredefinition.sort.filtered;

import brivenia.container.snomed.SnomedCtCode;

import generator.structuredefinition.sort.SortedStructureDefinitionElement;

import java.util.Set;

import org.hl7.fhir.r4.model.Coding;

import util.group.CollectionUtil;

/**
 * Represents the snomed ct extension -&gt; coding in the structure definition.
 * The toCodingString method just returns the fixed SnomedCt Coding element in its string form. This solution is based on the
 * assumption that every extension:anzeigenameCodeSnomed-subelement represents the same fhir coding structure, defined
 * by the subelements version, code, display, anzeigenameDeutsch
 */
@SuppressWarnings("SpellCheckingInspection")
public final class SnomedCtCodingElement extends SpecialCodingSystemElement {
    /**
     * Private so instances are only created through addTo, which also attaches them to the parent.
     */
    private SnomedCtCodingElement(SortedStructureDefinitionElement sdElement, FilteredStructureDefinitionElement superFilteredFhirElement) {
        super(sdElement, superFilteredFhirElement, "extension:anzeigenameCodeSnomed");
    }

    /**
     * Creates the element and registers it as a sub-element of the given parent in one step.
     */
    static SnomedCtCodingElement addTo(SortedStructureDefinitionElement sdElement, FilteredStructureDefinitionElement superFilteredSdElement) {
        SnomedCtCodingElement newElement = new SnomedCtCodingElement(sdElement, superFilteredSdElement);
        superFilteredSdElement.addSubElement(newElement);
        return newElement;
    }

    @Override
    public String toCodingString() {
        // Example output: Coding snomed = SnomedCtCode.of("1", "123", null, null, null).toCoding().
        // Version, display and anzeigenameDeutsch become the literal null when not fixed.
        // isUserSelected is always null from the superclass.
        StringBuilder sb = new StringBuilder("Coding snomed = SnomedCtCode.of(");
        sb
            .append(version != null ? "\"" + version + "\"" : "null").append(", ")
            .append("\"" + code + "\"").append(", ")
            .append(display != null ? "\"" + display + "\"" : "null").append(", ")
            .append(anzeigenameDeutsch != null ? "\"" + anzeigenameDeutsch + "\"" : "null").append(", ")
            .append(isUserSelected).append(").toCoding()");
        return sb.toString();
    }

    /**
     * Imports needed by the code string built in toCodingString.
     */
    @Override
    public Set<Class<?>> classesToImport() {
        return CollectionUtil.setOf(SnomedCtCode.class, Coding.class);
    }

}
