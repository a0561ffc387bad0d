package brivenia.container.personenname;

import annotation.FhirHierarchy;

import org.hl7.fhir.r4.model.StringType;

/**
 * <p>
 * Familienname einer Person, bestehend aus dem kompletten Familiennamen
 * (name.family) und den Bestandteilen Namenszusatz, Vorsatzwort und Nachname,
 * die als Extensions an name.family geführt werden.
 * </p>
 *
 */
public interface IFamilienname {

	@FhirHierarchy("name.family.extension:namenszusatz")
	String getNamenszusatz();

	@FhirHierarchy("name.family.extension:vorsatzwort")
	String getVorsatzwort();

	@FhirHierarchy("name.family.extension:nachname")
	String getNachname();

	@FhirHierarchy("name.family")
	String getKompletterFamilienname();

	/**
	 * Copies any implementation into a Familienname first, so every implementation follows the
	 * same extension rules.
	 */
	default StringType toFamilyElement() {
		return Familienname.fromInterface(this).toFamilyElement();
	}

	/**
	 * All factories return Familienname instances, which are immutable.
	 */
	static IFamilienname of(String namenszusatz, String vorsatzwort, String nachname) {
		return Familienname.of(namenszusatz, vorsatzwort, nachname);
	}

	static IFamilienname from(String kompletterFamilienname) {
		return Familienname.from(kompletterFamilienname);
	}

	static IFamilienname fromFamilyElement(StringType stringType) {
		return Familienname.fromFamilyElement(stringType);
	}

}
