package fhir.type.util;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

public class CodingUtils {

	static final Logger LOG = LoggerFactory.getLogger(CodingUtils.class);

	private CodingUtils() {
	}

	/**
	 * @param system may not be null
	 * @return an empty coding if {@code code} is null or empty
	 */
	public static Coding create(String system, String version, String code, String display) {
		Coding coding = new Coding();
		// System, version and display are kept only with a non-empty code. Otherwise all of them
		// are dropped, including a given display.
		if (!NullOrEmptyUtil.isNullOrEmpty(code)) {
			coding.setSystem(system).setCode(code).setVersion(version).setDisplay(display);
		}
		return coding;
	}

	/**
	 * @param system may not be null
	 * @return an empty coding if {@code code} is null or empty
	 */
	public static Coding create(String system, String code) {
		return create(system, null, code, null);
	}

	/**
	 * Same as the four-argument create with no display.
	 */
	public static Coding create(String system, String version, String code) {
		return create(system, version, code, null);
	}

	/**
	 * A LOINC coding with version and display. A non-null German display travels, as on SNOMED CT
	 * codings, in the KBV_EX_Base_Terminology_German extension of the display.
	 */
	public static Coding prepareLoincCoding(String code, String version, String display, String anzeigenameDeutsch) {
		Coding coding = create("http://loinc.org", version, code, display);
		if (anzeigenameDeutsch != null) {
			Extension german = coding.getDisplayElement().addExtension();
			german.setUrl("https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Terminology_German");
			ExtensionUtils.addStringExtension(german, "content", anzeigenameDeutsch);
		}
		return coding;
	}

}
