/*
 * Lists resource kinds of a FHIR code system as enum constants, each pairing a code with a German
 * display text. A static map keyed by code, filled from values() once the constants exist, lets
 * fromCode and fromCodeableConcept turn incoming codes back into constants, while the instance
 * getters hand code, display, system URL and version to callers through ICodeSystem.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Resource kinds of the archive-and-exchange format; the exported resources carry them as category,
 * code or type.
 */
@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp")
public enum KBVCSAWRessourcentyp implements ICodeSystem {

	/**
	 * Codes spell umlauts out and join words with underscores, while displays keep umlauts and
	 * spaces, as in "Gynaekologische_Diagnose" against "Gynäkologische Diagnose"; only the code
	 * form is looked up.
	 */
	AMBULANTE_OPERATION("Ambulante_Operation", "Ambulante Operation"),
	AMBULANTE_OPERATION_GENERAL("Ambulante_Operation_General", "Ambulante Operation General"),
	ANAMNESE("Anamnese", "Anamnese"),
	ANAMNESE_HORMONANWENDUNG("Anamnese_Hormonanwendung", "Anamnese Hormonanwendung"),
	/**
	 * Suffixed variants such as _2020 are separate codes with their own constants, so
	 * fromCode("Anamnese_Hormonanwendung") never returns the 2020 constant.
	 */
	ANAMNESE_HORMONANWENDUNG_2020("Anamnese_Hormonanwendung_2020", "Anamnese Hormonanwendung 2020"),
	ANLAGE("Anlage", "Anlage"),
	BEFUND("Befund", "Befund"),
	GENETISCHE_UNTERSUCHUNG("Genetische_Untersuchung", "Genetische Untersuchung"),
	GESUNDHEITSPASS("Gesundheitspass", "Gesundheitspass"),
	GYNAEKOLOGISCHE_DIAGNOSE("Gynaekologische_Diagnose", "Gynäkologische Diagnose"),
	GYNAEKOLOGISCHEN_OP_STRAHLEN_ODER_CHEMOTHERAPIE_DES_GENITALS("Gynaekologischen_OP_Strahlen_oder_Chemotherapie_des_Genitals", "Gynäkologischen OP Strahlen oder Chemotherapie des Genitals"),
	KRANKENBEFOERDERUNG("Krankenbefoerderung", "Krankenbeförderung"),
	KRANKENBEFOERDERUNG_42019("Krankenbefoerderung_42019", "Krankenbeförderung 42019"),
	KREBSFRUEHERKENNUNG_FRAUEN("Krebsfrueherkennung_Frauen", "Krebsfrüherkennung Frauen"),
	KREBSFRUEHERKENNUNG_FRAUEN_2020("Krebsfrueherkennung_Frauen_2020", "Krebsfrüherkennung Frauen 2020"),
	KREBSFRUEHERKENNUNG_FRAUEN_AUFTRAG("Krebsfrueherkennung_Frauen_Auftrag", "Krebsfrüherkennung Frauen Auftrag"),
	KREBSFRUEHERKENNUNG_FRAUEN_AUFTRAG_2020("Krebsfrueherkennung_Frauen_Auftrag_2020", "Krebsfrüherkennung Frauen Auftrag 2020"),
	KREBSFRUEHERKENNUNG_MAENNER("Krebsfrueherkennung_Maenner", "Krebsfrüherkennung Männer"),
	KREBSFRUEHERKENNUNG_MAENNER_AUFTRAG("Krebsfrueherkennung_Maenner_Auftrag", "Krebsfrüherkennung Männer Auftrag"),
	KUR("Kur", "Kur"),
	KUR_ANTRAG("Kur_Antrag", "Kur Antrag"),
	LEISTUNGSANFRAGE_HEILMITTEL("Leistungsanfrage_Heilmittel", "Leistungsanfrage Heilmittel"),
	MATERIAL_SACHE("Material_Sache", "Material Sache"),
	MITARBEITER("Mitarbeiter", "Mitarbeiter"),
	NOTFALL("Notfall", "Notfall"),
	NOTFALLBERECHTIGTER("Notfallberechtigter", "Notfallberechtigter"),
	RINGVERSUCHSZERTIFIKAT("Ringversuchszertifikat", "Ringversuchszertifikat"),
	SELEKTIVVERTRAG("Selektivvertrag", "Selektivvertrag"),
	THERAPIE("Therapie", "Therapie"),
	UNFALL("Unfall", "Unfall"),
	UNTERSUCHUNG("Untersuchung", "Untersuchung"),
	VERORDNUNG_ARBEITSUNFAEHIGKEIT("Verordnung_Arbeitsunfaehigkeit", "Verordnung Arbeitsunfähigkeit"),
	VERORDNUNG_HEILMITTEL("Verordnung_Heilmittel", "Verordnung Heilmittel"),
	VERORDNUNG_HILFSMITTEL("Verordnung_Hilfsmittel", "Verordnung Hilfsmittel"),
	VORSORGEVOLLMACHT("Vorsorgevollmacht", "Vorsorgevollmacht"),
	WEITERBEHANDLUNG_DURCH("Weiterbehandlung_durch", "Weiterbehandlung durch"),
	ZYTOLOGISCHER_BEFUND("Zytologischer_Befund", "Zytologischer Befund"),
	ZYTOLOGISCHER_BEFUND_2020("Zytologischer_Befund_2020", "Zytologischer Befund 2020");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp";
	private static final String VERSION = "1.2.0";

	private final String code;
	private final String display;
	/**
	 * An enum's static fields initialize after its constants, so values() is complete here;
	 * Collectors.toMap throws IllegalStateException on a repeated code, which would make loading
	 * the enum fail.
	 */
	private static final Map<String, KBVCSAWRessourcentyp> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	KBVCSAWRessourcentyp(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	/**
	 * Exact, case-sensitive map lookup; an unknown code yields null rather than an exception, so
	 * callers must check the result.
	 */
	public static KBVCSAWRessourcentyp fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	/**
	 * Checks only the first coding, without comparing its system; no match gives null.
	 */
	public static KBVCSAWRessourcentyp fromCodeableConcept(final CodeableConcept cc) {
		// getCodingFirstRep adds an empty coding to a concept that has none, so this call can
		// change cc; a null cc throws NullPointerException.
		return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
	}

	@Override
	public String getSystem() {
		return SYSTEM;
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
	public String getVersion() {
		return VERSION;
	}

	/**
	 * Returns the display, so logging prints "Verordnung Heilmittel" rather than
	 * VERORDNUNG_HEILMITTEL; valueOf expects the constant name.
	 */
	@Override
	public String toString() {
		return display;
	}

	/**
	 * Static twin of getSystem, usable without a constant.
	 */
	public static String getSystemUrl() {
		return SYSTEM;
	}
}
