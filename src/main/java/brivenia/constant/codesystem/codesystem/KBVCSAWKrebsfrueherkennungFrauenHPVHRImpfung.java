/*
 * Holds the four codes of the KBV_CS_AW_Krebsfrueherkennung_Frauen_HPV_HR_Impfung code system as
 * enum constants keyed by short digit strings. A map built at enum load resolves codes and
 * CodeableConcepts back to constants, and the getters expose the fixed system and version.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * This class consists of all allowed values within the codesystem https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_HPV_HR_Impfung
 * <ul>
 * <li>1: VOLLSTAENDIG_1 </li>
 * <li>2: UNVOLLSTAENDIG_2 </li>
 * <li>3: KEINE_3 </li>
 * <li>9: UNKLAR_9 </li>
 * </ul>
 *
 */
@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_HPV_HR_Impfung")
public enum KBVCSAWKrebsfrueherkennungFrauenHPVHRImpfung implements ICodeSystem {

    /**
     * Codes are strings, not numbers, and the set skips from "3" to "9". fromCode("9") returns
     * UNKLAR_9, and fromCode("4") returns null. Enum valueOf("1") fails because it matches
     * constant names, so lookups by code go through fromCode.
     */
    VOLLSTAENDIG_1("1", "vollständig"),
    UNVOLLSTAENDIG_2("2", "unvollständig"),
    KEINE_3("3", "keine"),
    UNKLAR_9("9", "unklar");

    private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_HPV_HR_Impfung";
    private static final String VERSION = "1.2.0";
    private final String code;
    private final String display;

    KBVCSAWKrebsfrueherkennungFrauenHPVHRImpfung(String code, String display) {
        this.code = code;
        this.display = display;
    }

    private static final Map<String, KBVCSAWKrebsfrueherkennungFrauenHPVHRImpfung> CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(KBVCSAWKrebsfrueherkennungFrauenHPVHRImpfung::getCode, e -> e));

    public static KBVCSAWKrebsfrueherkennungFrauenHPVHRImpfung fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    public static KBVCSAWKrebsfrueherkennungFrauenHPVHRImpfung fromCodeableConcept(CodeableConcept cc) {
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
        // VERSION is a single static field, so every constant reports the same version, 1.2.0.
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
