/*
 * Holds the four diagnosis-certainty codes with their German display texts and turns a code string
 * or a CodeableConcept back into a constant. Both lookups read one static map built from values(),
 * and the getters serve ICodeSystem with the fixed system URL and version "1.00".
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ICD_DIAGNOSESICHERHEIT")
public enum KBVCSSFHIRICDDIAGNOSESICHERHEIT implements ICodeSystem {
    A("A", "ausgeschlossen"),
    G("G", "gesicherte Diagnose"),
    V("V", "Verdacht auf / zum Ausschluss von"),
    Z("Z", "Zustand nach");

    private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ICD_DIAGNOSESICHERHEIT";
    private static final String VERSION = "1.00";

    private final String code;
    private final String display;
    /**
     * Collectors.toMap throws on a repeated key, so adding a constant with an existing code makes
     * class initialization fail.
     */
    private static final Map<String, KBVCSSFHIRICDDIAGNOSESICHERHEIT> CODE_TO_ENUM = Stream
            .of(KBVCSSFHIRICDDIAGNOSESICHERHEIT.values()).collect(Collectors.toMap(e -> e.getCode(), e -> e));

    KBVCSSFHIRICDDIAGNOSESICHERHEIT(String code, String display) {
        this.code = code;
        this.display = display;
    }

    /**
     * Matching is exact and case-sensitive: fromCode("G") gives G, while "g" or an unknown code
     * gives null, so callers must check for null.
     */
    public static KBVCSSFHIRICDDIAGNOSESICHERHEIT fromCode(String code) {
        return KBVCSSFHIRICDDIAGNOSESICHERHEIT.CODE_TO_ENUM.get(code);
    }

    public static KBVCSSFHIRICDDIAGNOSESICHERHEIT fromCodeableConcept(CodeableConcept cc) {
        return KBVCSSFHIRICDDIAGNOSESICHERHEIT.CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
    }

    @Override
    public String getSystem() {
        return SYSTEM;
    }

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public String getDisplay() {
        return this.display;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    /**
     * Returns the German label, not the code, so printing Z shows "Zustand nach".
     */
    @Override
    public String toString() {
        return this.display;
    }

    public static String getSystemUrl() {
        return SYSTEM;
    }
}
