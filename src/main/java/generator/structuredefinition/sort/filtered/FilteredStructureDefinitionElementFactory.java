/*
 * Decides which node type represents a sorted element in the filtered tree. createSubElement
 * inspects the first type code and the binding. A CodeableConcept with a required binding and a
 * non-leaf coding child becomes a BindingCodableConceptElement. A Coding with sub-elements becomes
 * a bound, known-system, SNOMED CT or LOINC node, in that order of precedence. Anything else
 * becomes a plain child through addSubElement, and every branch attaches its node to the given
 * parent.
 */
package generator.structuredefinition.sort.filtered;

import fhir.base.FhirRegister;

import generator.structuredefinition.FixedValue;
import generator.structuredefinition.returntype.DummyCodeSystem;
import generator.structuredefinition.sort.SortedStructureDefinitionElement;

import java.util.Optional;

import org.hl7.fhir.r4.model.ElementDefinition;
import org.hl7.fhir.r4.model.Enumerations;
import org.hl7.fhir.r4.model.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates elements for filtered sd model.
 * Compositions of primitive data types like <code>CodableConcept</code> and <code>Coding</code> are reduced.
 *
 */
public class FilteredStructureDefinitionElementFactory {

	private static final Logger LOG = LoggerFactory.getLogger(FilteredStructureDefinitionElementFactory.class);

	/**
	 * Maps fixed system URLs to Java classes in isKnownFixedSystem and is passed on to the binding
	 * and known-system nodes.
	 */
	private final FhirRegister fhirRegister;



	public FilteredStructureDefinitionElementFactory(FhirRegister fhirRegister) {
		this.fhirRegister = fhirRegister;
	}

	/**
	 * For creating top-level-element, hence no super element
	 *
	 * @param topLevelElement
	 */
	public FilteredStructureDefinitionElement createTopLevel(SortedStructureDefinitionElement topLevelElement) {
		LOG.debug("Creating top level element");
		return FilteredStructureDefinitionElement.createTopLevelElement(topLevelElement);
	}



	/**
	 *
	 * If current element is <em>Coding</em> or <em>CodableConcept</em> with binding or <em>Coding data types with a specified <code>system</code></em> ,
	 * than a new element (for the                   composition {@link FilteredStructureDefinitionElement} is created.
	 *
	 * @param filteredStructureDefinitionElement
	 * @param sortedStructureDefinitionElement
	 * @return
	 */
	public FilteredStructureDefinitionElement createSubElement(FilteredStructureDefinitionElement filteredStructureDefinitionElement,
			SortedStructureDefinitionElement sortedStructureDefinitionElement) {

		ElementDefinition element = sortedStructureDefinitionElement.getElement();
		// Only the first declared type is examined, so a choice element is classified by its first
		// type alone.
		String code = element.getTypeFirstRep().getCode();
		ElementDefinition.ElementDefinitionBindingComponent binding = element.getBinding();


		// A missing type code skips all special handling and yields a plain sub-element.
		if( code != null) {

			switch (code) {
			case "CodeableConcept":

				// The checks run in order, so get("coding") is reached only once the element is
				// known to have sub-elements; preferred or extensible bindings fall through to the
				// plain path.
				if (binding != null
						&& !binding.isEmpty()
						&& (Enumerations.BindingStrength.REQUIRED == binding.getStrength())
						&& sortedStructureDefinitionElement.hasSubElements()
						&& sortedStructureDefinitionElement.get("coding").hasSubElements()

						) {

					return BindingCodableConceptElement.addTo(sortedStructureDefinitionElement,
							filteredStructureDefinitionElement, fhirRegister);
				}

				break;

			case "Coding":

				// if substitute system found

				if( sortedStructureDefinitionElement.hasSubElements() ) {

					// A required binding wins over any fixed system: a Coding with both becomes a
					// BindingCodingElement.
					if ( binding != null
							&& !binding.isEmpty() 	&& (Enumerations.BindingStrength.REQUIRED == binding.getStrength())
							) {

						return BindingCodingElement.addTo(sortedStructureDefinitionElement, filteredStructureDefinitionElement, fhirRegister);

					} else if (isKnownFixedSystem(sortedStructureDefinitionElement)){

						// Checked before SNOMED and LOINC, so a fixed SNOMED or LOINC URL with a
						// registered non-empty enum class takes this branch instead.
						return KnownFixedSystemCodingElement.addTo(sortedStructureDefinitionElement, filteredStructureDefinitionElement, fhirRegister);

					} else if ("http://snomed.info/sct".equals(findFixedSystemUrl(sortedStructureDefinitionElement).orElse("")) && isCodeFixed(sortedStructureDefinitionElement)){

						return SnomedCtCodingElement.addTo(sortedStructureDefinitionElement, filteredStructureDefinitionElement);


					} else if ("http://loinc.org".equals(findFixedSystemUrl(sortedStructureDefinitionElement).orElse(""))
							&& isCodeFixed(sortedStructureDefinitionElement)){

						return LoincCodingElement.addTo(sortedStructureDefinitionElement, filteredStructureDefinitionElement);

					}
				}


				// Reached by a Coding without sub-elements or one matching no branch.
				break;

			default:
				// do nothing here

			}
		}


		// Default path: the filtered parent wraps the element itself, deriving optionality,
		// multiplicity and level from the parent.
		return filteredStructureDefinitionElement.addSubElement(sortedStructureDefinitionElement);

	}




	private boolean isCodeFixed(SortedStructureDefinitionElement sdElement) {

		// Reads the "code" child without checking that it exists; a fixed value counts only when
		// it is present and not empty.
		ElementDefinition systemElement= sdElement.get("code").getElement();

		Type fixed = systemElement.getFixed();

		if( fixed == null || fixed.isEmpty() ) {
			return false;
		}


		return true;
	}


	private Optional<String> findFixedSystemUrl(SortedStructureDefinitionElement sdElement) {

		ElementDefinition systemElement= sdElement.get("system").getElement();

		Type fixed = systemElement.getFixed();

		if( fixed == null || fixed.isEmpty() ) {
			return Optional.empty();
		}

		// Converts the fixed type to its string value, which callers compare against system URLs.
		return Optional.of(FixedValue.from(fixed).getValue());

	}


	private boolean isKnownFixedSystem(SortedStructureDefinitionElement sdElement) {

		Optional<String> urlOpt = findFixedSystemUrl(sdElement);


		if( urlOpt.isPresent()) {

			String url = urlOpt.get();

			// The register lookup returns the class that stands for the URL, or null when none is
			// registered.
			Class<?> codeSystemClass = fhirRegister.getJavaClass(url);

			// Accepted only when a class was found, it is not the DummyCodeSystem placeholder, and
			// it has at least one enum constant.
			if( codeSystemClass != null && codeSystemClass != DummyCodeSystem.class &&  codeSystemClass.getEnumConstants().length!=0 ) {
				return true;
			}
		}


		return false;
	}




}
