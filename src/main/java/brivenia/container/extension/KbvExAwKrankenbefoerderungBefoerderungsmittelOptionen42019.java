/*
 * Holds three boolean flags and an optional text, and maps them to and from a FHIR extension with
 * four sub-extensions keyed "rollstuhl", "tragestuhl", "liegend" and "ktw_begruendung". Each of
 * the four factories sets exactly one option: either a single flag, or the text with all three
 * flags false. from does not enforce this, so a parsed instance can carry any mix of flags and
 * text. getExtension always adds all four sub-extensions, false flags included.
 */
package brivenia.container.extension;

import brivenia.BriveniaUtils;
import brivenia.exception.BriveniaException;

import fhir.base.FhirExtension;
import fhir.type.util.ExtensionUtils;

import java.util.Objects;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

public class KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019 implements FhirExtension {

	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_Optionen_42019";

	private final boolean isRollstuhl;
	private final boolean isTragstuhl;
	private final boolean isLiegend;
	private final String ktwBegruendung;

	private KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019(final boolean isRollstuhl, final boolean isTragstuhl, final boolean isLiegend,
			final String ktwBegruendung) {
		this.isRollstuhl = isRollstuhl;
		this.isTragstuhl = isTragstuhl;
		this.isLiegend = isLiegend;
		this.ktwBegruendung = ktwBegruendung;
	}

	/**
	 * Sets only the rollstuhl flag; the text stays null.
	 */
	public static KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019 requiresRollstuhl() {
		return new KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019(true, false, false, null);
	}

	public static KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019 requiresTragstuhl() {
		return new KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019(false, true, false, null);
	}

	public static KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019 requiresLiegend() {
		return new KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019(false, false, true, null);
	}

	/**
	 * Rejects a null or empty text through BriveniaUtils.requireNonNullOrEmpty, so this factory
	 * never produces a blank justification; all three flags are false.
	 */
	public static KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019 withBegruendungKtw(final String begruendung) {
		BriveniaUtils.requireNonNullOrEmpty(begruendung, "Eine bebruendung wird erwartet");
		return new KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019(false, false, false, begruendung);
	}

	/**
	 * Throws when the outer URL differs, then looks up each key by name. Each flag comes from
	 * BooleanType.getValue() and is unboxed to boolean, so every flag sub-extension needs a value,
	 * or the unboxing throws.
	 */
	public static KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019 from(final Extension extension) {
		if (!extension.getUrl().equals(URL)) {
			throw new BriveniaException("Falsche URL. Erwartet " + URL + " , but found " + extension.getUrl());
		}

		final boolean isRollstuhl = ExtensionUtils.readExtension(BooleanType.class, extension, "rollstuhl").getValue();
		// The key is "tragestuhl" even though the field is isTragstuhl; getExtension uses the same
		// key, so a round trip keeps the value.
		final boolean isTragstuhl = ExtensionUtils.readExtension(BooleanType.class, extension, "tragestuhl").getValue();
		final boolean isLiegend = ExtensionUtils.readExtension(BooleanType.class, extension, "liegend").getValue();
		final String ktwBegruendung = ExtensionUtils.readStringExtension(extension, "ktw_begruendung");

		return new KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019(isRollstuhl, isTragstuhl, isLiegend, ktwBegruendung);
	}

	public boolean isRollstuhl() {
		return isRollstuhl;
	}

	public boolean isTragstuhl() {
		return isTragstuhl;
	}

	public boolean isLiegend() {
		return isLiegend;
	}

	public String getKtwBegruendung() {
		return ktwBegruendung;
	}

	@Override
	public String getUrl() {
		return URL;
	}

	@Override
	public Extension getExtension() {
		// The sub-extensions are added in a different order from the one in which from reads them;
		// this does not matter, because from looks each key up by name.
		final Extension ext = new Extension(URL);
		ExtensionUtils.addExtension(ext, "tragestuhl", new BooleanType(isTragstuhl));
		ExtensionUtils.addExtension(ext, "liegend", new BooleanType(isLiegend));
		ExtensionUtils.addExtension(ext, "ktw_begruendung", new StringType(ktwBegruendung));
		ExtensionUtils.addExtension(ext, "rollstuhl", new BooleanType(isRollstuhl));
		return ext;
	}

	@Override
	public String toString() {
		return "BefoerderungsmittelOption [isRollstuhl=" + isRollstuhl + ", isTragstuhl=" + isTragstuhl + ", isLiegend=" + isLiegend + ", ktwBegruendung="
				+ ktwBegruendung + "]";
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals compares, which keeps the two consistent.
		return Objects.hash(isLiegend, isRollstuhl, isTragstuhl, ktwBegruendung);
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
		final KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019 other = (KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019) obj;
		return isLiegend == other.isLiegend && isRollstuhl == other.isRollstuhl && isTragstuhl == other.isTragstuhl
				&& Objects.equals(ktwBegruendung, other.ktwBegruendung);
	}

}
