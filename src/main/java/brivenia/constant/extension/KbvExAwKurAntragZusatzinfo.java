/*
 * Wraps a FHIR Extension holding two boolean sub-entries under URL. from requires kompaktkur to be
 * non-null and then builds the extension through createExtension, while read adopts an existing
 * one after checking only its url. The getters unwrap each BooleanType by the key that
 * createExtension writes.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Extension;

import fhir.type.util.ExtensionUtils;

public final class KbvExAwKurAntragZusatzinfo implements FhirExtension {

	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Kur_Antrag_Zusatzinfo";

	/**
	 * read stores the caller's object itself, so later outside changes to it reach the getters.
	 */
	private final Extension extension;

	private KbvExAwKurAntragZusatzinfo(Extension extension) {
		this.extension = extension;
	}

	public static KbvExAwKurAntragZusatzinfo from(Boolean kompaktkurNichtMoeglich, Boolean kompaktkur) {
		// The check runs before anything is built, so a null kompaktkur throws
		// NullPointerException and no extension is created. kompaktkurNichtMoeglich is not checked
		// and may be null.
		Objects.requireNonNull(kompaktkur);
		var ext = createExtension(kompaktkurNichtMoeglich, kompaktkur);
		return new KbvExAwKurAntragZusatzinfo(ext);
	}

	public static KbvExAwKurAntragZusatzinfo read(Extension ext) {
		// Only the url is compared. The two sub-entries are not validated.
		if (ext == null || !ext.getUrl().equals(URL))
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		return new KbvExAwKurAntragZusatzinfo(ext);
	}

	@Override
	public String getUrl() {
		return URL;
	}

	@Override
	public Extension getExtension() {
		// HAPI's copy() is deep, so the wrapped extension cannot be changed through the result.
		return extension.copy();
	}

	public Boolean getValueKompaktkurNichtMoeglich() {
		return ExtensionUtils.readExtension(BooleanType.class, extension, "kompaktkur_nicht_moeglich").getValue();
	}

	public Boolean getValueKompaktkur() {
		return ExtensionUtils.readExtension(BooleanType.class, extension, "kompaktkur").getValue();
	}

	private static Extension createExtension(Boolean kompaktkurNichtMoeglich, Boolean kompaktkur) {
		var ext = new Extension(URL);
		ExtensionUtils.addExtension(ext, "kompaktkur_nicht_moeglich", new BooleanType(kompaktkurNichtMoeglich));
		ExtensionUtils.addExtension(ext, "kompaktkur", new BooleanType(kompaktkur));
		return ext;	}

}
