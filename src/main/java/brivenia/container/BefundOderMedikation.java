/*
 * Wraps a reference, a display text, or both, and converts them to and from an HL7 FHIR R4
 * Reference. Every factory goes through the private constructor, which turns a null reference into
 * FhirReference2.empty(). Because of that the reference field is never null, and only display can
 * be. isEmpty, built on the BriveniaContainer helpers, decides whether toReference fills in any
 * values at all.
 */
package brivenia.container;

import brivenia.constant.codesystem.codesystem.KBVCSAWUeberweisungKHEinweisungKategorien;

import fhir.base.FhirReference2;

import java.util.Objects;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.Reference;

public final class BefundOderMedikation extends BriveniaContainer {

	private final FhirReference2 reference;
	private final String display;

	private BefundOderMedikation(FhirReference2 reference, String display) {
		// Substituting the empty reference lets getReferenceString and toReference call into
		// reference without a null check.
		this.reference = reference == null ? FhirReference2.empty() : reference;
		this.display = display;
	}

	public static BefundOderMedikation of(FhirReference2 reference, String display) {
		return new BefundOderMedikation(reference, display);
	}

	public static BefundOderMedikation withReference(FhirReference2 reference) {
		return new BefundOderMedikation(reference, null);
	}

	public static BefundOderMedikation withText(String text) {
		return new BefundOderMedikation(null, text);
	}

	public static BefundOderMedikation from(Reference ref) {
		FhirReference2 reference = FhirReference2.fromFhir(ref);
		// ref must be non-null, since its display is read from it directly.
		String display = ref.getDisplay();
		return new BefundOderMedikation(reference, display);
	}

	@Nullable
	public String getReferenceString() {
		return reference.getReferenceString();
	}

	@Nullable
	public String getDisplay() {
		return display;
	}

	public Reference toReference() {
		Reference ref = new Reference();
		// With an empty reference and a null or blank display, a bare Reference with nothing set
		// comes back. Otherwise the reference string, the display and the identifier's type
		// BEFUND_MEDIKATION are all set, even when one of the two values is absent.
		if (!isEmpty()) {
			ref.setReference(reference.getReferenceString())
					.setDisplay(display)
					.getIdentifier()
					.setType(KBVCSAWUeberweisungKHEinweisungKategorien.BEFUND_MEDIKATION.toCodeableConcept());
		}
		return ref;
	}

	@Override
	public boolean isEmpty() {
		// Empty only when both parts are missing; a whitespace-only display counts as missing, so
		// withText("  ") is empty.
		return isNullOrEmpty(reference) && isNullOrEmpty(display);
	}

	@Override
	public String toString() {
		return "BefundOderMedikation [reference=" + reference + ", display=" + display + "]";
	}

	@Override
	public int hashCode() {
		return Objects.hash(display, reference);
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
		BefundOderMedikation other = (BefundOderMedikation) obj;
		return Objects.equals(display, other.display) && Objects.equals(reference, other.reference);
	}

}
