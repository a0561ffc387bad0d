package container.specialcodesystem;

import fhir.type.util.CodingUtils;

import org.hl7.fhir.r4.model.Coding;

/**
 * A fixed LOINC coding as the generated code writes it: version, code, display, German display
 * name and userSelected.
 */
public final class Loinc {

	private final String version;
	private final String code;
	private final String display;
	private final String anzeigenameDeutsch;
	private final Boolean userSelected;

	private Loinc(String version, String code, String display, String anzeigenameDeutsch, Boolean userSelected) {
		this.version = version;
		this.code = code;
		this.display = display;
		this.anzeigenameDeutsch = anzeigenameDeutsch;
		this.userSelected = userSelected;
	}

	/**
	 * Every value but the code may be null.
	 */
	public static Loinc of(String version, String code, String display, String anzeigenameDeutsch,
			Boolean userSelected) {
		return new Loinc(version, code, display, anzeigenameDeutsch, userSelected);
	}

	/**
	 * The German display name goes into the KBV_EX_Base_Terminology_German extension of the display;
	 * a null userSelected is left out.
	 */
	public Coding toCoding() {
		final Coding coding = CodingUtils.prepareLoincCoding(code, version, display, anzeigenameDeutsch);
		if (userSelected != null) {
			coding.setUserSelected(userSelected);
		}
		return coding;
	}
}
