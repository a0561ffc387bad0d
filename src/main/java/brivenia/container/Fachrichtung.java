/*
 * Holds a Fachrichtung as a code-list entry, a free text, or both, and converts it to and from a
 * FHIR CodeableConcept. The public factories check their arguments and then call the unchecking
 * private constructor. from accepts whatever the concept contains, so a non-empty concept without
 * text and without a usable first coding gives an instance whose parts are both null.
 */
package brivenia.container;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRBAR2ARZTNRFACHGRUPPE;
import brivenia.exception.BriveniaException;

import java.util.Objects;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;

/**
 * Container for fachrichtung, consisting of exactly 1 text and/or 1
 * fachgruppennr.
 * 
 * <p>
 * Both are accepted values for KBV Profile Überweisung+Krankeneinweisung.
 * 
 * <p>
 * Can be converted to/from a {@link CodeableConcept}.
 * 
 *
 */
public class Fachrichtung extends BriveniaContainer {

	private final KBVVSSFHIRBAR2ARZTNRFACHGRUPPE fachgruppe;
	private final String text;

	private Fachrichtung(KBVVSSFHIRBAR2ARZTNRFACHGRUPPE fachgruppe, String text) {
		this.fachgruppe = fachgruppe;
		this.text = text;
	}

	public static Fachrichtung withFachgruppe(KBVVSSFHIRBAR2ARZTNRFACHGRUPPE fachgruppe) {
		BriveniaUtils.requireNonNull(fachgruppe, "fachgruppe may not be null");
		return new Fachrichtung(fachgruppe, null);
	}

	public static Fachrichtung withText(String text) {
		BriveniaUtils.requireNonNullOrEmpty(text, "text may not be null or empty");
		return new Fachrichtung(null, text);
	}

	public static Fachrichtung with(KBVVSSFHIRBAR2ARZTNRFACHGRUPPE fachgruppe, String text) {
		BriveniaUtils.requireNonNull(fachgruppe, "fachgruppe may not be null");
		BriveniaUtils.requireNonNullOrEmpty(text, "text may not be null or empty");
		return new Fachrichtung(fachgruppe, text);
	}

	public static Fachrichtung from(CodeableConcept cc) {
		// Only a completely empty concept is rejected; a concept holding just a coding or just
		// text is accepted.
		if (cc.isEmpty()) {
			throw new BriveniaException("Ein leeres CodeableConcept macht keinen Sinn");
		}
		KBVVSSFHIRBAR2ARZTNRFACHGRUPPE fachgruppe = findFachgruppe(cc);
		String text = cc.getText();
		return new Fachrichtung(fachgruppe, text);
	}

	private static KBVVSSFHIRBAR2ARZTNRFACHGRUPPE findFachgruppe(CodeableConcept cc) {
		if (!cc.hasCoding()) {
			return null;
		}
		// Only the first coding is read, and any further codings are ignored; an empty first
		// coding yields no Fachgruppe.
		Coding coding = cc.getCodingFirstRep();
		if (!coding.isEmpty()) {
			String code = coding.getCode();
			// The lookup uses only the code, not the coding's system.
			return KBVVSSFHIRBAR2ARZTNRFACHGRUPPE.fromCode(code);
		}
		return null;
	}

	@Nullable
	public KBVVSSFHIRBAR2ARZTNRFACHGRUPPE getFachgruppe() {
		return fachgruppe;
	}

	@Nullable
	public String getText() {
		return text;
	}

	public CodeableConcept toCodeableConcept() {
		CodeableConcept cc = new CodeableConcept();
		// Text is set even when null, and a coding is added only when a Fachgruppe exists;
		// withText("Chirurgie") therefore gives a concept with text and no coding.
		cc.setText(text);
		if (fachgruppe != null) {
			Coding coding = fachgruppe.toCoding();
			cc.addCoding(coding);
		}
		return cc;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public String toString() {
		// With both parts present, the text is followed by the code in parentheses, so text
		// "Innere" and code "X" give "Innere(X)". With neither part present, the result is null.
		if (fachgruppe != null && text != null) {
			return text + "(" + fachgruppe.getCode() + ")";
		}
		if (fachgruppe != null) {
			return fachgruppe.getCode();
		}
		return text;
	}

	@Override
	public int hashCode() {
		return Objects.hash(fachgruppe, text);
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
		Fachrichtung other = (Fachrichtung) obj;
		// The enum is compared by identity; text uses null-tolerant equality because either part
		// may be absent.
		return fachgruppe == other.fachgruppe && Objects.equals(text, other.text);
	}

}
