/*
 * Represents a coding element whose Java type is looked up in a FhirRegister by url, falling back
 * to DummyCodeSystem when the register has no entry. Whether it is fixed, and its fixed value,
 * both come from its "code" sub-element. The generated fixed-value text calls fromCode on the
 * looked-up class. The element always reports itself as a bottom element that may not have further
 * subelements. The constructor computes once whether the version and display sub-elements take
 * part. Subclasses use the static appendExtensions helper to add extensions and then fix each
 * added sub-element's value.
 */
package generator.structuredefinition.sort.filtered;

import fhir.base.FhirRegister;

import generator.structuredefinition.FixedValue;
import generator.structuredefinition.returntype.DummyCodeSystem;
import generator.structuredefinition.sort.SortedStructureDefinitionElement;

import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;

import org.hl7.fhir.r4.model.StringType;
import org.hl7.fhir.r4.model.Type;

import util.group.CollectionUtil;

/**
 * Coding element whose code is mapped to a java class registered under its url in the {@link FhirRegister}.
 * This class builds the bridge between these java classes and the rest of the structure definition.
 */
@SuppressWarnings("unused")
public abstract class SpecialCodingElement extends FilteredStructureDefinitionElement {

    /**
     * Kept alongside the superclass copy because sub-elements are read from it by name (version,
     * display, code).
     */
    private final SortedStructureDefinitionElement fhirElement;
    private final FhirRegister fhirRegister;
    private final String url;
    private final boolean includesVersion;
    private final boolean includesDisplay;

    SpecialCodingElement(SortedStructureDefinitionElement fhirElement, FilteredStructureDefinitionElement superFilteredFhirElement, FhirRegister fhirRegister, String url) {
        super(fhirElement, superFilteredFhirElement);
        this.fhirElement = fhirElement;
        this.fhirRegister = Objects.requireNonNull(fhirRegister, "FhirRegister may not be null");
        this.url = Objects.requireNonNull(url, "Url may not be null");
        // Must run after fhirElement is assigned, because shouldInclude reads that field.
        this.includesVersion = shouldInclude("version");
        this.includesDisplay = shouldInclude("display");
    }

    private boolean shouldInclude(String elementName) {
        // A sub-element counts only when present and not capped at zero: max "1" or "*" gives
        // true, and max "0" gives false.
        return fhirElement.get(elementName) != null && !fhirElement.get(elementName).getElement().getMax().equals("0");
    }


    @Override
    public boolean isFixed() {
        // Relies on get("code") returning an element; only a non-empty fixed value counts as
        // fixed.
        SortedStructureDefinitionElement codeElement = fhirElement.get("code");
        Type fixed = codeElement.getElement()
            .getFixed();
        if (fixed != null && !fixed.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public FixedValue getFixedValue() {
        SortedStructureDefinitionElement codeElement = fhirElement.get("code");
        Type fixed = codeElement.getElement()
            .getFixed();
        return FixedValue.from(fixed);
    }

    @Override
    public boolean mayNotHaveFurtherSubelements() {
        return true;
    }

    /**
     * A url that the register does not know stands as {@link DummyCodeSystem}.
     */
    @Override
    public Class<?> findReturnType() {
        // Looked up on every call, so createFixedValueString and any other caller see the
        // register's current mapping.
        Class<?> javaClass = fhirRegister.getJavaClass(url);
        return javaClass != null ? javaClass : DummyCodeSystem.class;
    }

    public boolean includesVersion() {
        return this.includesVersion;
    }

    public boolean includesDisplay() {
        return this.includesDisplay;
    }

    @Override
    public boolean shouldBeTreatedAsBottomElement() {
        return true;
    }

    @Override
    public String createFixedValueString(String variableName, Consumer<Set<Class<?>>> importConsumer) {
        Class<?> returnType = findReturnType();
        String returnString = returnType.getSimpleName();
        String value = getFixedValue().getValueAsString();

        // Only the looked-up class is reported for import, whether it is a registered class or
        // DummyCodeSystem.
        importConsumer.accept(CollectionUtil.unmodifiableSetOf(returnType));
        // Example: a class named X and the variable v give "X v = X.fromCode(" + value + ")", with
        // value inserted exactly as getValueAsString returns it.
        return returnString + " " + variableName + " = " + returnString + ".fromCode(" + value + ")";
    }

    protected static void appendExtensions(SortedStructureDefinitionElement sortedSdElement, FilteredStructureDefinitionElement newElement) {
        ExtensionAppender extensionAppender = new ExtensionAppender(newElement, sortedSdElement);
        extensionAppender.append();

        // Runs after append, so the sub-elements that have just been added are the ones whose
        // value gets fixed.
        fixSubElements(newElement);
    }

    private static void fixSubElements(FilteredStructureDefinitionElement element) {
        for (FilteredStructureDefinitionElement subElement : element.getSubElements()) {

            // Every sub-element must have a "value" child, since its modifiable definition is used
            // immediately.
            FilteredStructureDefinitionElement extensionUrl = subElement.get("value");
            extensionUrl.getElementModifiable().setFixed(new StringType(""));
        }
    }
}
