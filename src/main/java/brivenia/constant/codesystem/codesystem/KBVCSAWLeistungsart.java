/*
 * Holds one FHIR code system whose codes are single digits, each paired with a display text. A map
 * keyed by code, filled from all constants at class load, turns a string or the first Coding of a
 * CodeableConcept back into a constant. The system and version getters return values shared by all
 * members.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Leistungsart")
public enum KBVCSAWLeistungsart implements ICodeSystem {

    /**
     * The constants are not declared in code order (1, 2, 5, 4, 3), so ordinal() does not track
     * the code. For example, BELEGAERZTLICHE_BEHANDLUNG_4 has ordinal 3 but code "4". Use getCode
     * or fromCode rather than ordinals.
     */
    KURATIV_1("1", "Kurativ"),
    PRAEVENTIV_2("2", "Praeventiv"),
    ASV_BEHANDLUNG_5("5", "ASV-Behandlung"),
    BELEGAERZTLICHE_BEHANDLUNG_4("4", "belegaerztliche Behandlung"),
    EMPFAENGNISREGELUNGSTERILISATION_SCHWANGERSCHAFTSABBRUCH_3("3", "Empfaengnisregelung/Sterilisation/ Schwangerschaftsabbruch");

    private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Leistungsart";
    private static final String VERSION = "1.2.0";

    private final String code;
    private final String display;

    private static final Map<String, KBVCSAWLeistungsart> CODE_TO_ENUM = Stream.of(values())
        .collect(Collectors.toMap(e -> e.getCode(), e -> e));

    KBVCSAWLeistungsart(String code, String display) {
        this.code = code;
        this.display = display;
    }

    /**
     * The code must be passed as a string. For example, fromCode("6") and any code not declared
     * above return null.
     */
    public static KBVCSAWLeistungsart fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    public static KBVCSAWLeistungsart fromCodeableConcept(CodeableConcept cc) {
        return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
    }

    @Override
    public String getSystem() {
        return getSystemUrl();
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

    @Override
    public String toString() {
        return display;
    }

    public static String getSystemUrl() {
        return SYSTEM;
    }
}
