package generator.structuredefinition.sort.filtered;

import generator.structuredefinition.FixedValue;
import generator.structuredefinition.sort.SortedStructureDefinitionElement;
import generator.util.FhirHierarchyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.ElementDefinition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.group.CollectionUtil;

/**
 * Node of the filtered tree. Each node inherits its ancestors' optional and multiple flags, holds
 * a depth used to index its id and path, and collects reference targets from all ancestors.
 */
public class FilteredStructureDefinitionElement {

	private static final Logger LOG = LoggerFactory.getLogger(FilteredStructureDefinitionElementFactory.class);


	/** May be null for top element <code>#1</code>.*/
	private final FilteredStructureDefinitionElement superElement;

	/**
	 * Keyed by current element name, so slices such as "identifier:HotlineNumber" stay apart from
	 * "identifier". Insertion order is kept for later iteration.
	 */
	private final Map<String, FilteredStructureDefinitionElement> subElements = new LinkedHashMap<>();


	/**
	 *
	 *  id example: <code>Location.identifier:HotlineNumber.system</code><br>
	 *
	 *  path example: <code>Location.identifier.system</code>
	 */
	private final ElementDefinition element;

	/** Optional? */
	private final boolean isOptional;

	/** Can there be more than one? */
	private final boolean canBeMultiple;

	/** Recursion level */
	private final int hierarchyLevel;

	/**
	 * The targets for types reference and canonical
	 */
	private final Set<String> targets;


	/**
	 *
	 * @param superElement may be <code>null</code> if this is the top-level- element
	 * @param fhirElement
	 * @param isOptional
	 * @param canBeMultiple
	 * @param hierarchyLevel
	 */
	private FilteredStructureDefinitionElement(FilteredStructureDefinitionElement superElement, SortedStructureDefinitionElement fhirElement,
			boolean isOptional, boolean canBeMultiple, int hierarchyLevel, Set<String> targets) {

		this.superElement = superElement;
		this.element = Objects.requireNonNull(fhirElement.getElement(),"ElementDefinition may not be empty");
		this.isOptional = isOptional;
		this.canBeMultiple = canBeMultiple;
		this.hierarchyLevel = hierarchyLevel;
		this.targets = targets;
		LOG.debug("Instance created");
	}


	/**
	 * For creating top-level-element, hence <code>superElement</code> is <code>null</code>
	 *
	 * @param topLevelElement
	 */
	static FilteredStructureDefinitionElement createTopLevelElement(SortedStructureDefinitionElement topLevelElement) {
		return new FilteredStructureDefinitionElement(null,topLevelElement, false,false,0, Collections.emptySet());
	}



	/**
	 * Flags propagate downward: once an ancestor is optional or repeatable, every descendant is
	 * too. Only max "1" counts as single, so "*" or "2" make the element multiple. Depth is the
	 * parent's plus one, and the top level is 0.
	 */
	protected FilteredStructureDefinitionElement(SortedStructureDefinitionElement fhirElement, FilteredStructureDefinitionElement superFilteredFhirElement) {
		this(
				superFilteredFhirElement,
				fhirElement,
				superFilteredFhirElement.isOptional()?true: fhirElement.getElement().getMin()==0,
				superFilteredFhirElement.canBeMultiple()?true:!fhirElement.getElement().getMax().equals("1"),
				superFilteredFhirElement.getHierarchyLevel()+1,
				updateTargets(superFilteredFhirElement, fhirElement)
		);

	}


	/**
	 * Add sub element and return the element instance in a filtered state.
	 *
	 * @param fhirElement
	 * @return a filtered element (similar to this instance)
	 */
	FilteredStructureDefinitionElement addSubElement(SortedStructureDefinitionElement fhirElement) {

		// The new element is attached here and returned, so callers can keep building beneath it.
		FilteredStructureDefinitionElement filteredFhirElement= new FilteredStructureDefinitionElement(fhirElement, this);

		addSubElement(filteredFhirElement);

		return filteredFhirElement;

	}

	protected void addSubElement(FilteredStructureDefinitionElement filteredFhirElement ) {
		// An element with the same name replaces the earlier one and keeps the earlier map
		// position.
		subElements.put(filteredFhirElement.getCurrentElementName(), filteredFhirElement);
	}



	private static Set<String> updateTargets(FilteredStructureDefinitionElement superFilteredFhirElement,
			SortedStructureDefinitionElement fhirElement) {

		// getTargets returns a copy, so adding here never changes the parent's set; the top
		// level's set is immutable. Only the first type's target profiles are read. Example:
		// parent {A} plus profile B gives {A, B}.
		Set<String> targets = superFilteredFhirElement.getTargets();

		Set<String> newTargets= fhirElement.getElement().getTypeFirstRep().getTargetProfile().stream().
				map(canonicalType-> canonicalType.getValueAsString())
				.collect(Collectors.toSet());

		targets.addAll(newTargets);

		return targets;
	}

	/**
	 * This element is a very unspecific type (e.g. <code>Reference</code>) without explicit restrictions.
	 * Therefore it should not have any more subelements.
	 *
	 * It may be a {@link InterfaceType} and have some type specific subelements, nevertheless.
	 *
	 * Instances and overriders must translate this to more specific subelements and return them in {@link #getSubElements()}
	 * to avoid special support for some certain data types. The {@link #hasSubElements()} method is used to determine these
	 * more specific elements.
	 *
	 * @return <code>false</code>
	 */
	public boolean mayNotHaveFurtherSubelements() {
		return false;
	}


	/**
	 * Defence copy of the wrapped SD-{@link ElementDefinition}.
	 *
	 * @return a deep copy
	 */
	public ElementDefinition getElement() {
		return element.copy();
	}

	/**
	 * Returns the wrapped instance itself. Changes show up in later getElement copies and in
	 * hashCode and equals.
	 */
	ElementDefinition getElementModifiable() {
		return element;
	}

	/**
	 * Child elements
	 *
	 * @return shallow list
	 */
	public List<FilteredStructureDefinitionElement> getSubElements() {
		return new ArrayList<>(subElements.values());
	}


	/**
	 * Are there any subelements?
	 *
	 * @return
	 */
	public boolean hasSubElements() {
		return !subElements.isEmpty();
	}

	/**
	 * Get a child by key "C".
	 *
	 * @param string
	 * @return the mapped element or throws  {@link IllegalArgumentException} if not exists
	 */
	public FilteredStructureDefinitionElement get(String string) {

		// Lookup uses the full current name, including any slice suffix.
		FilteredStructureDefinitionElement foundElement = subElements.get(string);

		if( foundElement == null) {
			throw new IllegalArgumentException("Could not find "+string);
		}

		return foundElement;
	}


	/**
	 * Return super element in current instance.
	 * <p>
	 * Note: Only top-level element in current instance may not have a super element.
	 *
	 * @return
	 * @throws UnsupportedOperationException if called on top-level element
	 */
	public FilteredStructureDefinitionElement getSuperElement() {
		if( this.superElement == null) {
			throw new UnsupportedOperationException("Cannot call getSuperElement on top-level-element");
		}
		return this.superElement;
	}


	public boolean isOptional() {
		return isOptional;
	}

	public boolean canBeMultiple() {
		return canBeMultiple;
	}

	public int getHierarchyLevel() {
		return hierarchyLevel;
	}

	public String getCurrentElementName() {
		// Example: id "Location.identifier:HotlineNumber.system" gives "system" at level 2 and
		// "identifier:HotlineNumber" at level 1. The level must be below the number of
		// dot-separated parts, or ArrayIndexOutOfBoundsException follows.
		String [] parts = element.getId().split("\\.");
		return parts[hierarchyLevel];
	}

	public String getCurrentElementNameFormatted() {
		String name = getCurrentElementName();
		// Example: "value[x]" becomes "value", and "identifier:HotlineNumber" becomes
		// "identifier".
		name= name.replace("[x]", "");

		if( name.contains(":")) {
			int indexColon= name.indexOf(":");
			name= name.substring(0,indexColon); // formatted name does not contain a slice name part
		}

		return name;
	}


	public String getCurrentFhirPath() {
		String path = element.getPath();
		// Example: path "Location.identifier.system" gives "identifier" at level 1. Unlike the id,
		// the path carries no slice names.
		String [] parts = path.split("\\.");
		return parts[hierarchyLevel];
	}

	/**
	 * All restricted targets for type reference and canonical
	 *
	 * @return shallow copy
	 */
	public Set<String> getTargets() {

		return new HashSet<>(targets);
	}

	public String getFhirHierarchySecond() {

		// Reads the id from a copy, so the wrapped element is untouched.
		String fhirHierarchy=getElement().getId();

		return FhirHierarchyUtils.getFhirHierarchySecond(fhirHierarchy);
	}


	public boolean isFixed() {
		// Any non-null fixed value counts, including an empty one.
		return element.getFixed() != null;
	}

	public FixedValue getFixedValue() {
		return FixedValue.from(element.getFixed());
	}


	public Class<?> findReturnType() {
		return new ReturnTypeFinder(this).findReturnType();
	}


	/**
	 * Accepts strings with <em>just</em> the correct name in a method call but may also add imports.
	 *
	 * @param importConsume to add necessary imports when writing the code
	 * @return the correct String which is used in the signature method of a setter or getter.
	 */
	public String findReturnString( Consumer<Set<Class<?>>> importConsume) {
		return new ReturnTypeFinder(this).findReturnString( importConsume);
	}


	/**
	 * Recursive check for having sub elements that have(!) extensions.
	 *
	 * In contrast to {@link SortedStructureDefinitionElement}, this element has no extension in it's submodel and therefore this method should only be invoked, if an extension is <em>registered</em> for this element.
	 *
	 *
	 * @return <code>true</code> if defined in this or one of it's subelements
	 */
	public boolean hasExtensionSubElements() {

		if(hasSubElements() ) {


			for(FilteredStructureDefinitionElement element : getSubElements()){
				// Case-insensitive prefix match, so "extension" and "extension:foo" both count.
				// The first hit ends the search.
				if( element.getCurrentElementName().toLowerCase().startsWith("extension")) {
					return true;
				}

				if(element.hasExtensionSubElements()) {
					return true;
				}
			}

		}


		return false;
	}



	/**
	 * Is this element most likely to be in an extension?
	 *
	 * @return
	 */
	public boolean isExtensionElement() {
		return getCurrentElementName().toLowerCase().startsWith("extension");
	}


	/**
	 *
	 * @param variableName name of the constant
	 * @param importConsumer a class used as a type in the created code-string will be passed to the consumer
	 * @return for example <code>String lastname = "Otto"</code> and <code>import java.lang.String</code>, using <code>this.getFixedValue()</code> internally
	 */
	public String createFixedValueString(String variableName, Consumer<Set<Class <?> >  > importConsumer) {
		FixedValue fixedValue = getFixedValue();
		String value = fixedValue.getValueAsString();
		Class<?> clazz = fixedValue.getType();

		// Exactly one class is reported: the fixed value's type. The returned string has no
		// trailing semicolon.
		importConsumer.accept(CollectionUtil.unmodifiableSetOf(clazz) );
		return clazz.getSimpleName()+" "+variableName+" = "+value;
	}

	/**
	 * Return <code>true<code> if this element is a <em>bottom</em> element but in fact this element is intermediate one but have defined restrictions on it itself.<br>
	 * <em>Intermediate</em> means: <code>{@link #hasSubElements()} == true</code>.<br>
	 * <em>Bottom</em> means:Element which does not have subelements and therefore will materialisise internally as java primitives.<br>
	 * <code>isFixed</code> may also be applied.<br>
	 * It's only querried if {@link #hasSubElements()} returns <code>true</code> and treating the element as leaf element brings some advantages for the
	 * resulting code: It is possible to write a restriction of the element directly instead of a constant on the element. That leads to "better"
	 * code for setter methods.
	 *
	 * <code>false</code> by default. Subclasses may override this behaivior.
	 *
	 * @return default is <code>false</code>.
	 */
	public boolean shouldBeTreatedAsBottomElement() {
		return false;
	}

	@Override
	public String toString() {
		return "[name="+this.getCurrentElementName()
		+", element="+element
		+", isOptional="+isOptional
		+", canBeMultiple="+canBeMultiple
		+", hierarchyLevel="+hierarchyLevel
		+", targets="+targets
		+"]";
	}

	@Override
	public int hashCode() {
		return Objects.hash(canBeMultiple, element, hierarchyLevel, isOptional, subElements, targets);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		FilteredStructureDefinitionElement other = (FilteredStructureDefinitionElement) obj;
		return canBeMultiple == other.canBeMultiple && Objects.equals(element, other.element)
				&& hierarchyLevel == other.hierarchyLevel && isOptional == other.isOptional
				&& Objects.equals(subElements, other.subElements) && Objects.equals(superElement, other.superElement)
				&& Objects.equals(targets, other.targets);
	}
}
