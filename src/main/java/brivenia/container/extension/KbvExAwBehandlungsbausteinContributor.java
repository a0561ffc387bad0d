/*
 * Names who took part in a treatment component: through a FHIR reference to a treating function,
 * through a LANR, or both. Construction enforces that at least one of the two is given, and a
 * missing reference is replaced by an empty FhirReference2 so the field is never null.
 * getExtension() writes both into a single Reference with the LANR as its identifier, and from()
 * reads them back from that shape.
 */
package brivenia.container.extension;

import brivenia.exception.BriveniaException;

import fhir.base.FhirExtension;
import fhir.base.FhirReference2;
import fhir.type.util.IdentifierUtils;

import java.util.Objects;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Reference;

/**
 * KBV_EX_AW_Behandlungsbaustein_Contributor. Kontakt - Behandelnde Funktion
 */
public class KbvExAwBehandlungsbausteinContributor implements FhirExtension {

	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Behandlungsbaustein_Contributor";

	private final FhirReference2 behandelnderFunktionReference;

	private final String lanr;

	private KbvExAwBehandlungsbausteinContributor(final FhirReference2 behandelnderFunktionReference,
			final String lanr) {
		// Rejects the case where neither side is usable: a null reference or one without a
		// reference string, combined with a null LANR. For example, of("123") passes with an empty
		// reference, while of(ref) with a null reference string and no LANR throws.
		if ((behandelnderFunktionReference == null || behandelnderFunktionReference.getReferenceString() == null)
				&& lanr == null) {
			throw new RuntimeException("Either reference or lanr have to be non null");
		}
		// Storing FhirReference2.empty() instead of null lets getReferenceString(), toReference()
		// and equals() use the field without null checks.
		this.behandelnderFunktionReference = behandelnderFunktionReference == null ? FhirReference2.empty()
				: behandelnderFunktionReference;
		this.lanr = lanr;
	}

	public static KbvExAwBehandlungsbausteinContributor of(final FhirReference2 behandelnderFunktionReference,
			final String lanr) {
		return new KbvExAwBehandlungsbausteinContributor(behandelnderFunktionReference, lanr);
	}

	public static KbvExAwBehandlungsbausteinContributor of(final FhirReference2 behandelnderFunktionReference) {
		return new KbvExAwBehandlungsbausteinContributor(behandelnderFunktionReference, null);
	}

	public static KbvExAwBehandlungsbausteinContributor of(final String lanr) {
		return new KbvExAwBehandlungsbausteinContributor(null, lanr);
	}

	public static KbvExAwBehandlungsbausteinContributor from(final Extension extension) {
		if (!URL.equals(extension.getUrl())) {
			throw new BriveniaException(
					"Wrong URL. Expected: " + URL + " but got " + extension.getUrl());
		}
		// Assumes the value is a Reference; any other type ends in a ClassCastException. The
		// constructor check applies here too, so a reference without a reference string whose
		// identifier has no value is rejected.
		final Reference reference = (Reference) extension.getValue();
		final FhirReference2 ref = FhirReference2.fromFhir(reference);
		final String lanr = reference.getIdentifier().getValue();
		return new KbvExAwBehandlungsbausteinContributor(ref, lanr);
	}

	@Override
	public String getUrl() {
		return URL;
	}

	public FhirReference2 getReference() {
		return behandelnderFunktionReference;
	}

	public String getReferenceString() {
		return behandelnderFunktionReference.getReferenceString();
	}

	public String getLanr() {
		return lanr;
	}

	@Override
	public Extension getExtension() {
		final Extension ext = new Extension(URL);
		final Reference ref = behandelnderFunktionReference.toReference();
		ref.setIdentifier(IdentifierUtils.lanr(lanr));
		ext.setValue(ref);

		return ext;
	}

	@Override
	public String toString() {
		return "KbvExAwBehandlungsbausteinContributor [reference=" + behandelnderFunktionReference + ", lanr=" + lanr
				+ "]";
	}

	@Override
	public int hashCode() {
		return Objects.hash(lanr, behandelnderFunktionReference);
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
		final KbvExAwBehandlungsbausteinContributor other = (KbvExAwBehandlungsbausteinContributor) obj;
		return Objects.equals(lanr, other.lanr)
				&& Objects.equals(behandelnderFunktionReference, other.behandelnderFunktionReference);
	}

}
