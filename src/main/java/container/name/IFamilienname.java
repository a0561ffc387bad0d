package container.name;

import annotation.FhirHierarchy;

import org.hl7.fhir.r4.model.StringType;

/**
 * Beschreibt {@link HumanName#getFamily()} und allfällige Extensions.
 */
public interface IFamilienname {
	/**
	 * The paths mark where each value sits in HumanName. The three parts are extensions of
	 * name.family, and the full name is its value.
	 */
	@FhirHierarchy("name.family.extension:namenszusatz")
	String getNamenszusatz();

	@FhirHierarchy("name.family.extension:vorsatzwort")
	String getVorsatzwort();

	@FhirHierarchy("name.family.extension:nachname")
	String getNachname();

	@FhirHierarchy("name.family")
	String getKompletterFamilienname();

	/**
	 * Erzeugt aus diesem Familiennamen eine Repräsentation als String in einem {@link HumanName#getFamilyElement()}.
	 */
	StringType toFamilyElement();
}
