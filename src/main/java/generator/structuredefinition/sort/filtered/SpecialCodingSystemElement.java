/*
 * Base for coding elements whose version, code, display and German display-name extension are read
 * once, in the constructor, from the fixed values of sub-elements. Subclasses turn these fields
 * into a Coding expression through toCodingString and name the imports that expression needs. The
 * element always reports itself as fixed and as allowing no further subelements.
 * createFixedValueString reports the imports and returns the coding text.
 */
package generator.structuredefinition.sort.filtered;

import generator.structuredefinition.FixedValue;
import generator.structuredefinition.sort.SortedStructureDefinitionElement;

import java.util.Set;
import java.util.function.Consumer;

import org.hl7.fhir.r4.model.ElementDefinition;
import org.hl7.fhir.r4.model.Type;

/**
 * Represents a special fhir coding system
 */
@SuppressWarnings("unused")
public abstract class SpecialCodingSystemElement extends FilteredStructureDefinitionElement {
    protected final String version;
    protected final String code;
    protected final String display;
    protected final String anzeigenameDeutsch;
    protected final Boolean isUserSelected;


    SpecialCodingSystemElement(SortedStructureDefinitionElement sdElement,
                               FilteredStructureDefinitionElement superFilteredFhirElement, String extensionName) {
        super(sdElement, superFilteredFhirElement);
        this.version = findFixedSystemUrl(sdElement.get("version"));
        this.code = findFixedSystemUrl(sdElement.get("code"));
        this.display = findFixedSystemUrl(sdElement.get("display"));
        // Walks display, then the named extension, then extension:content, then
        // value[x]:valueString; every step must return an element because the calls are chained.
        this.anzeigenameDeutsch = findFixedSystemUrl(sdElement.get("display").get(extensionName).get("extension:content").get("value[x]:valueString"));
        // Never set from the definition, so subclasses always see null here.
        this.isUserSelected = null;
    }

    public abstract String toCodingString();

    public abstract Set<Class<?>> classesToImport();

    @Override
    public boolean mayNotHaveFurtherSubelements() {
        return true;
    }

    @Override
    public boolean isFixed() {
        return true;
    }

    private String findFixedSystemUrl(SortedStructureDefinitionElement sdElement) {
        // An absent sub-element, or one without a fixed value, yields null; subclasses write that
        // as the literal null.
        if (!sdElement.isElementPresent()) {
            return null;
        }
        ElementDefinition systemElement = sdElement.getElement();
        Type fixed = systemElement.getFixed();
        if (fixed != null && !fixed.isEmpty()) {
            return FixedValue.from(fixed).getValue();
        }
        return null;
    }

    @Override
    public String createFixedValueString(String variableName, Consumer<Set<Class<?>>> importConsumer) {
        // The imports are handed over before the text is returned; variableName is not used in the
        // output.
        importConsumer.accept(classesToImport());
        return toCodingString();
    }
}
