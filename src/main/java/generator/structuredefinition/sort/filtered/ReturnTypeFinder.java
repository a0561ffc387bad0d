/*
 * Works out which Java type a filtered structure-definition element stands for, and how that type
 * is written in generated source. findReturnType sends base64Binary to byte[] and otherwise asks
 * StructureDefinitionTypeMapper, falling back to Void.class with an error log. findReturnString
 * takes the element's own return type and turns it into declaration text, wrapping it in Set<...>
 * when the element can repeat. It hands every class the text needs to the caller's import
 * consumer.
 */
package generator.structuredefinition.sort.filtered;

import fhir.base.FhirReference2;

import generator.structuredefinition.returntype.StructureDefinitionTypeMapper;

import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;

import org.hl7.fhir.r4.model.ElementDefinition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Finds the return type of a fhir element and returns it as class or string
 */
class ReturnTypeFinder {
    private static final Logger LOG = LoggerFactory.getLogger(ReturnTypeFinder.class);

    /**
     * Wrapper for repeating elements: its simple name "Set" goes into the generated text, and the
     * class itself is reported for import.
     */
    private static final Class<? extends Collection> COLLECTION_TYPE = Set.class;
    private final FilteredStructureDefinitionElement fhirElement;

    public ReturnTypeFinder(FilteredStructureDefinitionElement fhirElement) {
        this.fhirElement = Objects.requireNonNull(fhirElement, "FhirElement is null");
    }

    public Class<?> findReturnType() {
        ElementDefinition element = fhirElement.getElement();

        // special case
        if (element.getTypeFirstRep().getCode() != null && element.getTypeFirstRep().getCode().equals("base64Binary")) {
            // Checked before the mapper and only on the first type entry, so base64Binary always
            // comes out as byte[].
            return byte[].class;
        }

        Class<?> clazz = new StructureDefinitionTypeMapper().map(element);
        if (clazz == null) {
            LOG.error("No mapping for {} in {}", element.getTypeFirstRep().getCode(), element.getId());
            // Void.class instead of null lets callers still call getSimpleName, which yields
            // "Void".
            return Void.class;
        }
        return clazz;
    }

    public String findReturnString(Consumer<Set<Class<?>>> importConsumer) {
        Set<Class<?>> set = new HashSet<>();
        // Asks the element rather than this finder, so an overriding subclass such as
        // SpecialCodingElement supplies its own type.
        Class<?> returnType = fhirElement.findReturnType();


        String stringValue = findSpecificReturnString(returnType, set);

        // Example: a repeating Boolean stays "Boolean", because the primitive case needs a single
        // value, then becomes "Set<Boolean>" with imports {Boolean, Set}.
        if (fhirElement.canBeMultiple()) {
            stringValue = COLLECTION_TYPE.getSimpleName() + "<" + stringValue + ">";
            set.add(COLLECTION_TYPE);
        }
        importConsumer.accept(set);
        return stringValue;
    }

    private String findSpecificReturnString(Class<?> returnType, Set<Class<?>> set) {
        // Only a required, single Boolean becomes primitive "boolean", and then nothing is added
        // for import.
        if (returnType == Boolean.class && !fhirElement.isOptional() && !fhirElement.canBeMultiple()) {
            return "boolean";
        }
        // A String element with reference targets is rendered as FhirReference2 instead.
        if (returnType == String.class && !fhirElement.getTargets().isEmpty()) {
            set.add(FhirReference2.class);
            return FhirReference2.class.getSimpleName();
        }
        set.add(returnType);
        return returnType.getSimpleName();
    }

}
