/*
 * Wraps a FHIR Extension holding five sub-entries: a date, three strings and a boolean, all stored
 * under URL. from hands its arguments to createExtension, which writes each under a fixed key.
 * read adopts an existing Extension after checking only its url. Each getter reads back by the
 * matching key, unwrapping the string and boolean primitives but returning the DateType as stored.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.DateType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

import fhir.type.util.ExtensionUtils;

public final class KbvExAwKrebsfrueherkennungAuftragZusatzinformation implements FhirExtension {

	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krebsfrueherkennung_Auftrag_Zusatzinformation";

	/**
	 * read keeps the caller's object itself rather than a copy, so later outside changes to it
	 * reach the getters.
	 */
	private final Extension extension;

	private KbvExAwKrebsfrueherkennungAuftragZusatzinformation(Extension extension) {
		this.extension = extension;
	}

	public static KbvExAwKrebsfrueherkennungAuftragZusatzinformation from(DateType jahrDerLetztenUntersuchung, String untersuchungsnummer, String gruppeDesLetztenBefundes, Boolean wiederholungsuntersuchung, String nummerLetzterZytologischerBefund) {
		var ext = createExtension(jahrDerLetztenUntersuchung, untersuchungsnummer, gruppeDesLetztenBefundes, wiederholungsuntersuchung, nummerLetzterZytologischerBefund);
		return new KbvExAwKrebsfrueherkennungAuftragZusatzinformation(ext);
	}

	public static KbvExAwKrebsfrueherkennungAuftragZusatzinformation read(Extension ext) {
		// Only the url decides acceptance. Sub-entry presence is not validated.
		if (ext == null || !ext.getUrl().equals(URL))
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		return new KbvExAwKrebsfrueherkennungAuftragZusatzinformation(ext);
	}

	@Override
	public String getUrl() {
		return URL;
	}

	@Override
	public Extension getExtension() {
		// HAPI's copy() is deep, so the wrapped state cannot be changed through the result.
		return extension.copy();
	}

	public DateType getValueJahrDerLetztenUntersuchung() {
		// The DateType is returned as the stored object, unlike the string and boolean getters,
		// which call getValue().
		return ExtensionUtils.readExtension(DateType.class, extension, "jahr_der_letzten_Untersuchung");
	}

	public String getValueUntersuchungsnummer() {
		return ExtensionUtils.readExtension(StringType.class, extension, "untersuchungsnummer").getValue();
	}

	public String getValueGruppeDesLetztenBefundes() {
		return ExtensionUtils.readExtension(StringType.class, extension, "gruppe_des_letzten_Befundes").getValue();
	}

	public Boolean getValueWiederholungsuntersuchung() {
		return ExtensionUtils.readExtension(BooleanType.class, extension, "wiederholungsuntersuchung").getValue();
	}

	public String getValueNummerLetzterZytologischerBefund() {
		return ExtensionUtils.readExtension(StringType.class, extension, "nummer_letzter_zytologischer_Befund").getValue();
	}

	/**
	 * Each key here must equal the key used by the matching getter. Three parameters are Strings,
	 * so swapping two of them compiles but stores the values under the wrong keys.
	 */
	private static Extension createExtension(DateType jahrDerLetztenUntersuchung, String untersuchungsnummer, String gruppeDesLetztenBefundes, Boolean wiederholungsuntersuchung, String nummerLetzterZytologischerBefund) {
		var ext = new Extension(URL);
		ExtensionUtils.addExtension(ext, "jahr_der_letzten_Untersuchung", jahrDerLetztenUntersuchung);
		ExtensionUtils.addExtension(ext, "untersuchungsnummer", new StringType(untersuchungsnummer));
		ExtensionUtils.addExtension(ext, "gruppe_des_letzten_Befundes", new StringType(gruppeDesLetztenBefundes));
		ExtensionUtils.addExtension(ext, "wiederholungsuntersuchung", new BooleanType(wiederholungsuntersuchung));
		ExtensionUtils.addExtension(ext, "nummer_letzter_zytologischer_Befund", new StringType(nummerLetzterZytologischerBefund));
		return ext;	}

}
