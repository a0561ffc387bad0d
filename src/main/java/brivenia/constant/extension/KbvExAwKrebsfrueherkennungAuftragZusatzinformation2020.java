/*
 * Wraps a FHIR Extension holding six sub-entries, stored under its own URL: the same five as the
 * non-2020 variant plus a CodeableConcept under "alterskategorie". from hands its arguments to
 * createExtension, which writes each under a fixed key. read adopts an existing Extension after
 * checking only its url. The getters read back by the same keys, returning DateType and
 * CodeableConcept as stored and unwrapping the string and boolean primitives.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.DateType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

import fhir.type.util.ExtensionUtils;

public final class KbvExAwKrebsfrueherkennungAuftragZusatzinformation2020 implements FhirExtension {

	public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krebsfrueherkennung_Auftrag_Zusatzinformation_2020";

	/**
	 * read keeps the caller's object rather than a copy, so outside changes to it reach the
	 * getters.
	 */
	private final Extension extension;

	private KbvExAwKrebsfrueherkennungAuftragZusatzinformation2020(Extension extension) {
		this.extension = extension;
	}

	public static KbvExAwKrebsfrueherkennungAuftragZusatzinformation2020 from(DateType jahrDerLetztenUntersuchung, String untersuchungsnummer, CodeableConcept alterskategorie, String gruppeDesLetztenBefundes, Boolean wiederholungsuntersuchung, String nummerLetzterZytologischerBefund) {
		var ext = createExtension(jahrDerLetztenUntersuchung, untersuchungsnummer, alterskategorie, gruppeDesLetztenBefundes, wiederholungsuntersuchung, nummerLetzterZytologischerBefund);
		return new KbvExAwKrebsfrueherkennungAuftragZusatzinformation2020(ext);
	}

	public static KbvExAwKrebsfrueherkennungAuftragZusatzinformation2020 read(Extension ext) {
		// The url must equal this class's 2020 URL. An extension with the non-2020 url is rejected
		// here even though five of its keys match.
		if (ext == null || !ext.getUrl().equals(URL))
			throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
		return new KbvExAwKrebsfrueherkennungAuftragZusatzinformation2020(ext);
	}

	@Override
	public String getUrl() {
		return URL;
	}

	@Override
	public Extension getExtension() {
		// HAPI's copy() is deep, so callers cannot alter the wrapped extension through the result.
		return extension.copy();
	}

	public DateType getValueJahrDerLetztenUntersuchung() {
		return ExtensionUtils.readExtension(DateType.class, extension, "jahr_der_letzten_Untersuchung");
	}

	public String getValueUntersuchungsnummer() {
		return ExtensionUtils.readExtension(StringType.class, extension, "untersuchungsnummer").getValue();
	}

	public CodeableConcept getValueAlterskategorie() {
		// The CodeableConcept comes back as the stored object, with no unwrapping.
		return ExtensionUtils.readExtension(CodeableConcept.class, extension, "alterskategorie");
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
	 * The keys must match the getters exactly. alterskategorie sits between untersuchungsnummer
	 * and gruppeDesLetztenBefundes in both the parameter and write order, so callers ported from
	 * the five-argument variant must insert it there.
	 */
	private static Extension createExtension(DateType jahrDerLetztenUntersuchung, String untersuchungsnummer, CodeableConcept alterskategorie, String gruppeDesLetztenBefundes, Boolean wiederholungsuntersuchung, String nummerLetzterZytologischerBefund) {
		var ext = new Extension(URL);
		ExtensionUtils.addExtension(ext, "jahr_der_letzten_Untersuchung", jahrDerLetztenUntersuchung);
		ExtensionUtils.addExtension(ext, "untersuchungsnummer", new StringType(untersuchungsnummer));
		ExtensionUtils.addExtension(ext, "alterskategorie", alterskategorie);
		ExtensionUtils.addExtension(ext, "gruppe_des_letzten_Befundes", new StringType(gruppeDesLetztenBefundes));
		ExtensionUtils.addExtension(ext, "wiederholungsuntersuchung", new BooleanType(wiederholungsuntersuchung));
		ExtensionUtils.addExtension(ext, "nummer_letzter_zytologischer_Befund", new StringType(nummerLetzterZytologischerBefund));
		return ext;	}

}
