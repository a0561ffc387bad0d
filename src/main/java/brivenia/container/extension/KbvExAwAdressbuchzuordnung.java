/*
 * Links an address book entry to another element through a FHIR reference, optionally carrying a
 * LANR. from() and getExtension() mirror each other: the reference and the LANR travel together in
 * one Reference value, with the LANR as its identifier.
 */
package brivenia.container.extension;

import fhir.base.FhirExtension;
import fhir.base.FhirReference2;
import fhir.type.util.IdentifierUtils;

import java.util.Objects;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Reference;

/**
 * https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Adressbuchzuordnung.
 * 
 * Zuordnung eines Adressbucheintrags zu einem Element der KBV
 */
public class KbvExAwAdressbuchzuordnung implements FhirExtension {

	/**
	 * Required; the constructor throws a NullPointerException when it is null.
	 */
	private final FhirReference2 reference;
	/**
	 * Optional; null when the one-argument of() is used.
	 */
	private final String lanr;

	public final static String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Adressbuchzuordnung";

	private KbvExAwAdressbuchzuordnung(final FhirReference2 reference, final String lanr) {
		this.reference = Objects.requireNonNull(reference);
		this.lanr = lanr;
	}

	public static KbvExAwAdressbuchzuordnung of(final FhirReference2 reference, final String lanr) {
		return new KbvExAwAdressbuchzuordnung(reference, lanr);
	}

	public static KbvExAwAdressbuchzuordnung of(final FhirReference2 reference) {
		return of(reference, null);
	}

	/**
	 * Checks the URL first, then assumes the value is a Reference; another value type ends in a
	 * ClassCastException. The LANR is read from the identifier of that same reference.
	 */
	public static KbvExAwAdressbuchzuordnung from(final Extension extension) {
		if (!URL.equals(extension.getUrl())) {
			throw new IllegalArgumentException("Incorrect Extension URL detected: " + extension.getUrl());
		}

		final Reference ref = (Reference) extension.getValue();

		final FhirReference2 reference = FhirReference2.fromFhir(ref);
		final String lanr = ref.getIdentifier().getValue();

		return new KbvExAwAdressbuchzuordnung(reference, lanr);
	}

	@Override
	public String getUrl() {
		return URL;
	}

	public FhirReference2 getReference() {
		return reference;
	}

	public String getLanr() {
		return lanr;
	}

	@Override
	public Extension getExtension() {
		final Extension ext = new Extension(URL);
		final Reference ref = reference.toReference();
		// The LANR is stored as the identifier of the reference object returned by toReference(),
		// not as a separate sub-extension.
		final Identifier identifier = IdentifierUtils.lanr(lanr);
		ref.setIdentifier(identifier);
		ext.setValue(ref);
		return ext;
	}

	@Override
	public String toString() {
		return "Adressbuchzuordnung [reference=" + reference + ", lanr=" + lanr + "]";
	}

	@Override
	public int hashCode() {
		return Objects.hash(lanr, reference);
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final KbvExAwAdressbuchzuordnung other = (KbvExAwAdressbuchzuordnung) obj;
		return Objects.equals(lanr, other.lanr) && Objects.equals(reference, other.reference);
	}

}
