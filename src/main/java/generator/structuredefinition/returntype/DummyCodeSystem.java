package generator.structuredefinition.returntype;

/**
 * Stands, in a {@link fhir.base.FhirRegister}, for a code system or value set that has no Java
 * enum of its own. The generators treat a coding of such a system like any other coding and do not
 * turn it into an enum.
 */
public final class DummyCodeSystem {

	private DummyCodeSystem() {
		// never instantiated, only its class is registered
	}
}
