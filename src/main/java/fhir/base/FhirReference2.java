package fhir.base;

import java.util.Objects;

import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.Resource;

/**
 * A reference to another resource, held as its reference string ("Patient/123" or
 * "urn:uuid:..."). An empty reference holds no string and turns into an empty {@link Reference}.
 */
public final class FhirReference2 {

	private static final String UUID_PREFIX = "urn:uuid:";

	private final String reference;

	private FhirReference2(final String reference) {
		this.reference = reference == null || reference.isEmpty() ? null : reference;
	}

	/**
	 * @param reference a ready reference string, or null for an empty reference
	 */
	public static FhirReference2 of(final String reference) {
		return new FhirReference2(reference);
	}

	public static FhirReference2 empty() {
		return new FhirReference2(null);
	}

	/**
	 * Takes the reference string of the FHIR reference; null gives an empty reference.
	 */
	public static FhirReference2 fromFhir(final Reference reference) {
		return new FhirReference2(reference == null ? null : reference.getReference());
	}

	/**
	 * A relative reference "Type/id" to a resource of the profile's type.
	 */
	public static FhirReference2 relativeUsingProfile(final FhirProfile profile, final String id) {
		Objects.requireNonNull(profile, "profile may not be null");
		return relative(profile.getType(), id);
	}

	/**
	 * A relative reference "Type/id" whose type is the simple name of the resource class.
	 */
	public static FhirReference2 relativeUsingClass(final Class<? extends Resource> clazz, final String id) {
		Objects.requireNonNull(clazz, "clazz may not be null");
		return relative(clazz.getSimpleName(), id);
	}

	public static FhirReference2 relativePatient(final String id) {
		return relative("Patient", id);
	}

	/**
	 * An absolute reference "urn:uuid:id".
	 */
	public static FhirReference2 absoluteUsingUUID(final String uuid) {
		Objects.requireNonNull(uuid, "uuid may not be null");
		return new FhirReference2(UUID_PREFIX + uuid);
	}

	private static FhirReference2 relative(final String type, final String id) {
		Objects.requireNonNull(id, "id may not be null");
		return new FhirReference2(type + "/" + id);
	}

	/**
	 * @return the reference string, or null when the reference is empty
	 */
	public String getReferenceString() {
		return reference;
	}

	public boolean isEmpty() {
		return reference == null;
	}

	/**
	 * The absolute form of this reference, resolved against the full URL of the resource that holds
	 * it (see {@link fhir.type.util.ReferenceUtils#findAbsoluteReferenceString}).
	 */
	public String toAbsoluteReferenceString(final String fullUrl) {
		return fhir.type.util.ReferenceUtils.findAbsoluteReferenceString(reference, fullUrl);
	}

	public Reference toFhir() {
		return new Reference(reference);
	}

	public Reference toReference() {
		return toFhir();
	}

	@Override
	public boolean equals(final Object obj) {
		return obj instanceof FhirReference2 && Objects.equals(reference, ((FhirReference2) obj).reference);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(reference);
	}

	@Override
	public String toString() {
		return String.valueOf(reference);
	}
}
