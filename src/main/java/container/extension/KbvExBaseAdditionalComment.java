/*
 * Wraps one non-empty free-text comment as a FHIR Extension under the fixed URL. of builds it from
 * text, from reads it back from an Extension, and getExtension writes it out again. Both factories
 * go through the constructor, which passes the text to BriveniaUtils.requireNonNullOrEmpty.
 */
package container.extension;

import annotation.FhirUrl;

import brivenia.BriveniaUtils;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

/**
 * <a href="https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Additional_Comment">
 * KBV Extension: Additional Comment</a>
 */
@FhirUrl(KbvExBaseAdditionalComment.URL)
public final class KbvExBaseAdditionalComment implements FhirExtension{

	/**
	 * Die URL dieser Extension.
	 */
	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Additional_Comment";

	private final String kommentar;

	private KbvExBaseAdditionalComment(final String string) {
		this.kommentar = BriveniaUtils.requireNonNullOrEmpty(string, "string may not be null!");
	}

	/**
	 * @param string
	 *            Pflichtwert für diese Extension
	 */
	public static KbvExBaseAdditionalComment of(final String string)
	{
		return new KbvExBaseAdditionalComment(string);
	}

	public static KbvExBaseAdditionalComment from(final Extension ext) {
		// A null extension or a URL other than URL raises a RuntimeException whose message shows
		// the URL found.
		if(ext == null || !ext.getUrl().equals(URL)) {
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		}else {
			// The value must be a StringType. Any other value type raises ClassCastException.
			final String string = ((StringType)ext.getValue()).getValue();

			return new KbvExBaseAdditionalComment(string);
		}
	}

	public String getKommentar() {
		return kommentar;
	}

	@Override
	public String getUrl() {
		return URL;
	}

	/**
	 * Erstellt eine {@linkplain Extension} mit dem Kommentar als Freitext.
	 */
	@Override
	public Extension getExtension() {
		// Creates a new Extension on each call, in the same URL-plus-StringType shape that from
		// accepts, so from(c.getExtension()) equals c.
		final Extension ext = new Extension(URL).setValue(new StringType(kommentar));
		return ext;
	}


	@Override
	public String toString() {
		return "KbvExBaseAdditionalComment [string=" + kommentar + "]";
	}


	@Override
	public int hashCode() {
		// Identity rests on the comment text alone, matching equals.
		return Objects.hash(kommentar);
	}


	@Override
	public boolean equals(final Object obj) {
		if(this == obj) {
			return true;
		}
		if(obj == null) {
			return false;
		}
		if(getClass() != obj.getClass()) {
			return false;
		}
		final KbvExBaseAdditionalComment other = (KbvExBaseAdditionalComment)obj;
		return Objects.equals(kommentar, other.kommentar);
	}

}
