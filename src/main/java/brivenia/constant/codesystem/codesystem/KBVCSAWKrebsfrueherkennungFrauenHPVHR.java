/*
 * Holds the two codes of the KBV_CS_AW_Krebsfrueherkennung_Frauen_HPV_HR code system, with lookup
 * from a code string or a CodeableConcept through a map built when the enum loads. The remaining
 * methods report fixed system, version, code and display values.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * This class consists of all allowed values within the codesystem https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_HPV_HR
 * <ul>
 * <li>3: NICHT_VERWERTBAR_3 </li>
 * <li>virus1618: VIRUS1618 </li>
 * </ul>
 *
 */
@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_HPV_HR")
public enum KBVCSAWKrebsfrueherkennungFrauenHPVHR implements ICodeSystem {

    /**
     * Codes mix a bare digit and a word. The constant name adds the display wording to the digit,
     * but only the code string "3" is what fromCode and getCode use.
     */
    NICHT_VERWERTBAR_3("3", "Nicht verwertbar"),
    VIRUS1618("virus1618", "Virustyp 16/18 vorhanden");

    private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_HPV_HR";
    private static final String VERSION = "1.2.0";
    private final String code;
    private final String display;

    KBVCSAWKrebsfrueherkennungFrauenHPVHR(String code, String display) {
        this.code = code;
        this.display = display;
    }

    private static final Map<String, KBVCSAWKrebsfrueherkennungFrauenHPVHR> CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(KBVCSAWKrebsfrueherkennungFrauenHPVHR::getCode, e -> e));

    public static KBVCSAWKrebsfrueherkennungFrauenHPVHR fromCode(String code) {
        // fromCode("3") returns NICHT_VERWERTBAR_3 and fromCode("virus1618") returns VIRUS1618.
        // Any other string, including "VIRUS1618", returns null.
        return CODE_TO_ENUM.get(code);
    }

    public static KBVCSAWKrebsfrueherkennungFrauenHPVHR fromCodeableConcept(CodeableConcept cc) {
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

    @Override
    public String toString() {
        return display;
    }

    public static String getSystemUrl() {
        return SYSTEM;
    }
}
