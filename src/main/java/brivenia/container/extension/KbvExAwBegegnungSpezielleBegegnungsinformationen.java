/*
 * Carries special encounter information as a FHIR extension with a required type and optional
 * content. from() reads the type from a CodeableConcept's text and the content from a string
 * sub-extension, and getExtension() writes them back in the same shapes. Whether anything is
 * written depends on the content alone.
 */
package brivenia.container.extension;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.exception.BriveniaException;

import fhir.base.FhirExtension;
import fhir.type.util.ExtensionUtils;
import fhir.type.wrapper.ExtensionWrapper;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Extension;

/**
 * KBV_EX_AW_Begegnung_spezielle_Begegnungsinformationen
 */
public class KbvExAwBegegnungSpezielleBegegnungsinformationen implements FhirExtension {

	private final String typ;

	private final String inhalt;

	private static final String URL = BriveniaExtensionUrls.AWBegegnung.SPEZIELLE_BEGEGNUNGSINFORMATIONEN.getUrl();

	private static final String URL_TYP = BriveniaExtensionUrls.AWBegegnung.SPEZIELLE_BEGEGNUNGSINFORMATIONEN_TYP.getUrl();

	private static final String URL_INHALT = BriveniaExtensionUrls.AWBegegnung.SPEZIELLE_BEGEGNUNGSINFORMATIONEN_INHALT
			.getUrl();

	private KbvExAwBegegnungSpezielleBegegnungsinformationen(final String typ, final String inhalt) {
		// The type must be given; BriveniaUtils decides what counts as empty.
		this.typ = BriveniaUtils.requireNonNullOrEmpty(typ, " typ wird erwartet");
		this.inhalt = inhalt;
	}

	public static KbvExAwBegegnungSpezielleBegegnungsinformationen of(final String typ, @Nullable final String inhalt) {
		return new KbvExAwBegegnungSpezielleBegegnungsinformationen(typ, inhalt);
	}

	/**
	 * Fails on a null extension or a wrong URL before reading any sub-extension.
	 */
	public static KbvExAwBegegnungSpezielleBegegnungsinformationen from(final Extension ext) {
		BriveniaUtils.requireNonNull(ext, "ext wird benoetigt");
		if (!ext.getUrl().equals(URL)) {
			throw new BriveniaException("URL " + ext.getUrl() + "is not correct");
		}
		// Only the CodeableConcept's text is used as the type; any codings on it are not read.
		final String typ = ExtensionUtils.readExtension(CodeableConcept.class, ext, URL_TYP).getText();
		final String inhalt = ExtensionUtils.readStringExtension(ext, URL_INHALT);

		return new KbvExAwBegegnungSpezielleBegegnungsinformationen(typ, inhalt);
	}

	public String getTyp() {
		return typ;
	}

	@Nullable
	public String getInhalt() {
		return inhalt;
	}

	@Override
	public String getUrl() {
		return URL;
	}

	@Override
	public Extension getExtension() {
		// When the content is null or blank after trimming, the extension comes back without URL
		// and without sub-extensions, even though a type is set. For example, typ "A" with inhalt
		// "  " yields a bare Extension.
		final Extension ext = new Extension();
		if (!isNullOrEmpty(inhalt)) {
			ext.setUrl(URL);
			ExtensionWrapper.from(URL_TYP, new CodeableConcept().setText(typ)).addTo(ext);
			ExtensionUtils.addStringExtension(ext, URL_INHALT, inhalt);
		}
		return ext;
	}

	@Override
	public String toString() {
		return "KarteiEintragSimple [typ=" + typ + ", inhalt=" + inhalt + "]";
	}

	/**
	 * True only when both type and content are null or blank after trimming. With a non-blank
	 * type, a blank content still gives false.
	 */
	public boolean isEmpty() {
		return isNullOrEmpty(typ) && isNullOrEmpty(inhalt);
	}

	private boolean isNullOrEmpty(final String value) {
		return value == null || value.trim().isEmpty();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((inhalt == null) ? 0 : inhalt.hashCode());
		result = prime * result + ((typ == null) ? 0 : typ.hashCode());
		return result;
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
		final KbvExAwBegegnungSpezielleBegegnungsinformationen other = (KbvExAwBegegnungSpezielleBegegnungsinformationen) obj;
		if (inhalt == null) {
			if (other.inhalt != null) {
				return false;
			}
		} else if (!inhalt.equals(other.inhalt)) {
			return false;
		}
		if (typ == null) {
			if (other.typ != null) {
				return false;
			}
		} else if (!typ.equals(other.typ)) {
			return false;
		}
		return true;
	}

}
