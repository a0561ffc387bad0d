/*
 * Deprecated wrapper around a FHIR reference string of the form "Type/id/_history/version" that
 * builds HAPI Reference objects. The constructor appends "/_history/1" to any non-null string
 * lacking "/_history", so such references always carry a version. Factories build the string from
 * a profile (prefixing the id through BriveniaId.from), from a resource class's simple name, or
 * from an existing Reference. The find methods split the string back apart on "/". The
 * obtainReference overloads add an identifier and display to a fresh Reference, and the Lanr, Iknr
 * and Bsnr variants fix the identifier system.
 */
package brivenia.container.idprofile;

import brivenia.constant.BriveniaNamingSystem;
import brivenia.constant.BriveniaProfile;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.Resource;

@Deprecated
public class BriveniaReference {

	private final String ref;

	private BriveniaReference(String ref) {
		if (ref != null && !ref.contains("/")) {
		}
		// Example: "Patient/7" becomes "Patient/7/_history/1". A null ref stays null, while an
		// empty string is not null and becomes "/_history/1".
		if (ref != null && !ref.contains("/_history")) {
			this.ref = ref + "/_history/1";
		} else {
			this.ref = ref;
		}
	}

	/**
	 * Bitte nur mit fertigen Referenzen das Objekt erstellen
	 */
	public static BriveniaReference of(String ref) {
		return new BriveniaReference(ref);
	}

	/**
	 * Use if you only have a reference without an id.
	 */
	public static BriveniaReference fromReference(Reference reference) {
		return new BriveniaReference(reference.getReference());
	}

	public static BriveniaReference fromId(BriveniaProfile profile, String id) {
		Objects.requireNonNull(profile, "Profile may not be null");
		String ref = id;
		// A null or empty id is passed through unchanged, so the reference is null or becomes the
		// bare "/_history/1".
		if (!isNullOrEmpty(ref)) {
			// Yields "<type>/<prefix>_<id>" before the constructor adds the version, because
			// BriveniaId.from prefixes the id unless it already starts with the prefix.
			ref = profile.getType() + "/" + BriveniaId.from(profile, ref).getId();
		}
		return new BriveniaReference(ref);
	}

	public static <T extends Resource> BriveniaReference fromClass(Class<T> clazz, String id) {
		Objects.requireNonNull(clazz, "Clazz may not be null");
		String ref = id;
		if (!isNullOrEmpty(ref)) {
			// Unlike fromId, no prefix is added, e.g. Patient.class with "7" gives
			// "Patient/7/_history/1".
			ref = clazz.getSimpleName() + "/" + id;
		}
		return new BriveniaReference(ref);
	}

	public static List<BriveniaReference> fromCollection(BriveniaProfile profile, Collection<String> collection) {
		// Each id is mapped in order through fromId; a null collection throws
		// NullPointerException.
		return collection.stream().map(id -> fromId(profile, id)).collect(Collectors.toList());
	}

	/**
	 * Bitte gut pruefen, ob diese ID umbedingt benoetigt wird
	 */
	@Nullable
	public String getRef() {
		return ref;
	}
	
	@Nullable
	public String findId() {
		if (ref == null) {
			return null;
		}
		// The second segment is the id, e.g. "Patient/7/_history/1" gives "7"; a ref without "/"
		// throws ArrayIndexOutOfBoundsException.
		final var parts = ref.split("/");
		return parts[1];
	}
	
	/**
	 * The whole reference, type and history included, becomes the id. BriveniaId.of does no
	 * conversion.
	 */
	public BriveniaId toBriveniaId() {
		// A null reference cannot become an id and throws NullPointerException here.
		Objects.requireNonNull(ref);
		return BriveniaId.of(ref);
	}
	
	public String findResourceType() {
		if (ref == null) {
			return null;
		}
		final var parts = ref.split("/");
		return parts[0];
	}
	
	@Nullable
	public String findVersion() {
		if (ref != null && ref.contains("/_history/")) {
			// Returns the text after the marker, e.g. "Patient/7/_history/2" gives "2".
			return ref.split("/_history/")[1];
		}else {
			return null;
		}
	}

	@Override
	public String toString() {
		return ref;
	}

	public Reference obtainReference() {
		// A null ref yields a Reference with no reference string, which the overloads below still
		// decorate.
		if (this.getRef() != null) {
			return new Reference().setReference(this.getRef());
		} else {
			return new Reference();
		}
	}

	public Reference obtainReference(Identifier identifier) {
		Reference reference = this.obtainReference();
		return reference.setIdentifier(identifier);
	}

	public Reference obtainReference(String system, String value) {
		Reference reference = this.obtainReference();
		// The identifier is added only when both system and value are non-null; otherwise only the
		// reference string is set.
		if (system != null && value != null) {
			reference.setIdentifier(new Identifier().setSystem(system).setValue(value));
		}
		return reference;
	}

	public Reference obtainReference(String display) {
		Reference reference = this.obtainReference();
		return reference.setDisplay(display);
	}

	public Reference obtainReference(String system, String value, String display) {
		Reference reference = this.obtainReference(system, value);
		return reference.setDisplay(display);
	}

	public Reference obtainReferenceLanr(String lanr) {
		// Passes the naming-system id as the identifier system, so a null lanr leaves the
		// Reference without an identifier.
		return this.obtainReference(BriveniaNamingSystem.IdentifierType.KBV_NS_BASE_ANR.getUniqueId(), lanr);
	}

	public Reference obtainReferenceLanr(String lanr, String display) {
		return this.obtainReference(BriveniaNamingSystem.IdentifierType.KBV_NS_BASE_ANR.getUniqueId(), lanr).setDisplay(display);
	}

	public Reference obtainReferenceIknr(String iknr) {
		return this.obtainReference(BriveniaNamingSystem.IdentifierType.ARGEIKIKNR.getUniqueId(), iknr);
	}

	public Reference obtainReferenceIknr(String iknr, String display) {
		return this.obtainReference(BriveniaNamingSystem.IdentifierType.ARGEIKIKNR.getUniqueId(), iknr).setDisplay(display);
	}

	public Reference obtainReferenceBsnr(String bsnr) {
		return this.obtainReference(BriveniaNamingSystem.IdentifierType.KBV_NS_BASE_BSNR.getUniqueId(), bsnr);
	}

	public Reference obtainReferenceBsnr(String bsnr, String display) {
		return this.obtainReference(BriveniaNamingSystem.IdentifierType.KBV_NS_BASE_BSNR.getUniqueId(), bsnr).setDisplay(display);
	}

	public boolean isNullOrEmpty() {
		return isNullOrEmpty(ref);
	}

	private static boolean isNullOrEmpty(String string) {
		return string == null || string.isEmpty();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((ref == null) ? 0 : ref.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BriveniaReference other = (BriveniaReference) obj;
		if (ref == null) {
			if (other.ref != null)
				return false;
		} else if (!ref.equals(other.ref))
			return false;
		return true;
	}
}
