package brivenia.container.snomed;

import brivenia.BriveniaUtils;

import fhir.type.util.ExtensionUtils;

import java.util.Objects;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;

/**
 * Immutable {@link SnomedCtCode}: version, code, display, German display name and userSelected.
 * The Coding is written by {@link SnomedCtCode#toCoding()}; {@link #from(Coding)} reads it back.
 */
public final class SnomedCtCodeImpl implements SnomedCtCode {

	private final String version;
	private final String code;
	private final String display;
	private final String anzeigenameDeutsch;
	private final Boolean userSelected;

	/**
	 * The code must be set; all other values may be null.
	 */
	private SnomedCtCodeImpl(String version, String code, String display, String anzeigenameDeutsch,
			Boolean userSelected) {
		this.version = version;
		this.code = BriveniaUtils.requireNonNull(code, "Code muss gesetzt sein");
		this.display = display;
		this.anzeigenameDeutsch = anzeigenameDeutsch;
		this.userSelected = userSelected;
	}

	public static SnomedCtCodeImpl of(String version, String code, String display, String anzeigenameDeutsch,
			Boolean userSelected) {
		return new SnomedCtCodeImpl(version, code, display, anzeigenameDeutsch, userSelected);
	}

	public static SnomedCtCodeImpl of(String version, String code, String display) {
		return new SnomedCtCodeImpl(version, code, display, null, null);
	}

	/**
	 * The German display name is read from the "content" sub-extension of the
	 * KBV_EX_Base_Terminology_German extension on the display element, where toCoding() writes it.
	 * An unset userSelected stays null. The system of the Coding is not checked.
	 */
	public static SnomedCtCodeImpl from(Coding coding) {
		final Extension german = coding.getDisplayElement().getExtensionByUrl(SnomedCtCode.EXTENSION_URL);
		final String anzeigenameDeutsch = german != null
				? ExtensionUtils.readStringExtension(german, SnomedCtCode.SUB_EXTENSION_URL)
				: null;
		final Boolean userSelected = coding.hasUserSelected() ? coding.getUserSelected() : null;
		return new SnomedCtCodeImpl(coding.getVersion(), coding.getCode(), coding.getDisplay(), anzeigenameDeutsch,
				userSelected);
	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public String getDisplay() {
		return display;
	}

	@Override
	public String getAnzeigenameDeutsch() {
		return anzeigenameDeutsch;
	}

	@Override
	public Boolean getUserSelected() {
		return userSelected;
	}

	@Override
	public String toString() {
		return "SnomedCtCode [version=" + version + ", code=" + code + ", display=" + display
				+ ", anzeigenameDeutsch=" + anzeigenameDeutsch + ", userSelected=" + userSelected + "]";
	}

	@Override
	public int hashCode() {
		return Objects.hash(version, code, display, anzeigenameDeutsch, userSelected);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final SnomedCtCodeImpl other = (SnomedCtCodeImpl) obj;
		return Objects.equals(version, other.version) && Objects.equals(code, other.code)
				&& Objects.equals(display, other.display) && Objects.equals(anzeigenameDeutsch, other.anzeigenameDeutsch)
				&& Objects.equals(userSelected, other.userSelected);
	}
}
