/*
 * Maps the four prescription-type codes of one FHIR code system to enum constants with matching
 * code and display texts. A map built at class load turns code strings back into constants. The
 * shared system URL and version are reported through the ICodeSystem getters.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(value = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Behandlungsbaustein_Verordnung_Typ")
public enum KBVCSAWBehandlungsbausteinVerordnungTyp implements ICodeSystem {

	MEDIKAMENT("Medikament", "Medikament"),
	REZEPTUR("Rezeptur", "Rezeptur"),
	HEILMITTEL("Heilmittel", "Heilmittel"),
	HILFSMITTEL("Hilfsmittel", "Hilfsmittel");

	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Behandlungsbaustein_Verordnung_Typ";
	private static final String VERSION = "1.2.0";

	private final String code;
	private final String display;
	private static final Map<String, KBVCSAWBehandlungsbausteinVerordnungTyp> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));

	KBVCSAWBehandlungsbausteinVerordnungTyp(final String code, final String display) {
		this.code = code;
		this.display = display;
	}

	/**
	 * The lookup is exact and case-sensitive: "Medikament" yields MEDIKAMENT, while "medikament"
	 * or any unlisted code yields null. Callers must therefore handle a null result.
	 */
	public static KBVCSAWBehandlungsbausteinVerordnungTyp fromCode(final String code) {
		return CODE_TO_ENUM.get(code);
	}

	public static KBVCSAWBehandlungsbausteinVerordnungTyp fromCodeableConcept(final CodeableConcept cc){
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
	 * Returns the display text rather than name(), so string concatenation shows "Heilmittel"
	 * where name() would give "HEILMITTEL".
	 */
	@Override
	public String toString() {
		return display;
	}

	public static String getSystemUrl(){
		return SYSTEM;
	}
}
