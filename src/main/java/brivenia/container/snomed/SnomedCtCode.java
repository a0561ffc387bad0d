/*
 * Describes a SNOMED CT diagnosis coding and turns it into a FHIR R4 Coding whose system is always
 * the SNOMED CT URI. The static factories hand construction to SnomedCtCodeImpl. toCoding builds
 * the Coding from the getters and adds the German display name and the userSelected flag only when
 * they are present.
 */
package brivenia.container.snomed;

import brivenia.container.diagnose.DiagnoseKodierung;

import fhir.type.util.ExtensionUtils;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;

public interface SnomedCtCode extends DiagnoseKodierung {
	public static final String EXTENSION_URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Terminology_German";
	public static final String SYSTEM = "http://snomed.info/sct";
	public static final String SUB_EXTENSION_URL = "content";

	public String getDisplay();
	public String getAnzeigenameDeutsch(); // deutsches Pendant
	public Boolean getUserSelected();

	@Override
	public default String getSystem() {
		return SnomedCtCode.SYSTEM;
	}

	@Override
	public default Coding toCoding() {
		final Coding coding = new Coding() //
				.setSystem(SnomedCtCode.SYSTEM) //
				.setVersion(this.getVersion()) //
				.setCode(this.getCode()) //
				.setDisplay(this.getDisplay());

		// The German name is stored as an extension on the display element, with a content
		// sub-extension holding the text. A null name adds no extension.
		if (this.getAnzeigenameDeutsch() != null) {
			final Extension anzeigenameCode = coding.getDisplayElement().addExtension();
			anzeigenameCode.setUrl(SnomedCtCode.EXTENSION_URL);
			ExtensionUtils.addStringExtension(anzeigenameCode, SnomedCtCode.SUB_EXTENSION_URL,
					this.getAnzeigenameDeutsch());
		}

		// A null userSelected leaves the flag unset on the Coding rather than writing false.
		if (this.getUserSelected() != null) {
			coding.setUserSelected(this.getUserSelected());
		}

		return coding;
	}

	public static SnomedCtCode from(Coding coding) {
		return SnomedCtCodeImpl.from(coding);
	}

	public static SnomedCtCode of(String version, String code, String display, String anzeigenameDeutsch,
			Boolean userSelected) {
		return SnomedCtCodeImpl.of(version, code, display, anzeigenameDeutsch, userSelected);
	}

	/**
	 * Passes null for userSelected, so toCoding leaves that flag unset.
	 */
	public static SnomedCtCode of(String version, String code, String display, String anzeigenameDeutsch) {
		return SnomedCtCodeImpl.of(version, code, display, anzeigenameDeutsch, null);
	}

	public static SnomedCtCode of(String version, String code, String display) {
		return SnomedCtCodeImpl.of(version, code, display);
	}
}
