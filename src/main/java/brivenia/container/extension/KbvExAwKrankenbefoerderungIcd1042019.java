/*
 * Wraps one ICD code and an optional version in a FHIR extension whose value is a CodeableConcept
 * with a single coding in a fixed code system. Every path into the private constructor rejects a
 * null or empty code, so each instance, whether built by of or read by from, has a code; the
 * version may be null.
 */
package brivenia.container.extension;

import annotation.FhirUrl;

import brivenia.BriveniaUtils;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Type;

@FhirUrl(KbvExAwKrankenbefoerderungIcd1042019.URL)
public final class KbvExAwKrankenbefoerderungIcd1042019 implements FhirExtension {

	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_ICD10_42019";

	private final String icdCode;
	private final String version;

	private KbvExAwKrankenbefoerderungIcd1042019(final String icdCode, final String version) {
		this.icdCode = BriveniaUtils.requireNonNullOrEmpty(icdCode, "icdCode may not be null or empty");
		this.version = version;
	}

	public static KbvExAwKrankenbefoerderungIcd1042019 of(final String icdCode, final String version) {
		return new KbvExAwKrankenbefoerderungIcd1042019(icdCode, version);
	}

	/**
	 * Same as the two-argument factory, with the version left null.
	 */
	public static KbvExAwKrankenbefoerderungIcd1042019 of(final String icdCode) {
		return new KbvExAwKrankenbefoerderungIcd1042019(icdCode, null);
	}

	/**
	 * Throws a plain RuntimeException when the extension is null or its URL differs. The value is
	 * cast to CodeableConcept, so any other value type fails with ClassCastException. Only the
	 * first coding is read, and its system is not checked. On an empty concept, getCodingFirstRep
	 * returns a new empty Coding, whose null code then fails the constructor check.
	 */
	public static KbvExAwKrankenbefoerderungIcd1042019 from(final Extension ext) {
		if (ext == null || !ext.getUrl().equals(URL)) {
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}
		final CodeableConcept cc = (CodeableConcept) ext.getValue();
		final Coding coding = cc.getCodingFirstRep();
		return new KbvExAwKrankenbefoerderungIcd1042019(coding.getCode(), coding.getVersion());
	}

	public String getIcdCode() {
		return icdCode;
	}

	public String getVersion() {
		return version;
	}

	@Override
	public String getUrl() {
		return URL;
	}

	@Override
	public Extension getExtension() {
		final Extension ext = new Extension(URL);
		final CodeableConcept cc = new CodeableConcept();
		// getCodingFirstRep creates the coding on the fresh concept, so exactly one coding is
		// written; its version may be null.
		cc.getCodingFirstRep()
				.setCode(icdCode)
				.setVersion(version)
				.setSystem("http://fhir.de/CodeSystem/dimdi/icd-10-gm");
		return ext.setValue((Type) cc);
	}

	@Override
	public String toString() {
		return "KbvExAwKrankenbefoerderungIcd1042019 [icdCode=" + icdCode + ", version=" + version + "]";
	}

	@Override
	public int hashCode() {
		return Objects.hash(icdCode, version);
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
		final KbvExAwKrankenbefoerderungIcd1042019 other = (KbvExAwKrankenbefoerderungIcd1042019) obj;
		return Objects.equals(icdCode, other.icdCode) && Objects.equals(version, other.version);
	}

}
