/*
 * Lists the three codes of the KBV_CS_AW_Krebsfrueherkennung_Frauen_Befund_Diverse_Ab30 code
 * system as enum constants. It resolves codes back to constants through a static lookup map and
 * exposes system, version, code and display through ICodeSystem.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * This class consists of all allowed values within the codesystem https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Befund_Diverse_Ab30
 * <ul>
 * <li>Haut_auffaellig: HAUT_AUFFAELLIG </li>
 * <li>Mamma_auffaellig: MAMMA_AUFFAELLIG </li>
 * <li>Axillaere_Lymphknoten_auffaellig: AXILLAERE_LYMPHKNOTEN_AUFFAELLIG </li>
 * </ul>
 *
 */
@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Befund_Diverse_Ab30")
public enum KBVCSAWKrebsfrueherkennungFrauenBefundDiverseAb30 implements ICodeSystem {

    HAUT_AUFFAELLIG("Haut_auffaellig", "Haut auffaellig"),
    MAMMA_AUFFAELLIG("Mamma_auffaellig", "Mamma auffaellig"),
    AXILLAERE_LYMPHKNOTEN_AUFFAELLIG("Axillaere_Lymphknoten_auffaellig", "Axillaere Lymphknoten auffaellig");

    private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Befund_Diverse_Ab30";
    private static final String VERSION = "1.2.0";
    private final String code;
    private final String display;

    KBVCSAWKrebsfrueherkennungFrauenBefundDiverseAb30(String code, String display) {
        this.code = code;
        this.display = display;
    }

    private static final Map<String, KBVCSAWKrebsfrueherkennungFrauenBefundDiverseAb30> CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(KBVCSAWKrebsfrueherkennungFrauenBefundDiverseAb30::getCode, e -> e));

    public static KBVCSAWKrebsfrueherkennungFrauenBefundDiverseAb30 fromCode(String code) {
        // Matching is exact and case-sensitive. "Mamma_auffaellig" returns MAMMA_AUFFAELLIG, while
        // "Mamma_Auffaellig", the display "Mamma auffaellig" or the constant name returns null.
        return CODE_TO_ENUM.get(code);
    }

    public static KBVCSAWKrebsfrueherkennungFrauenBefundDiverseAb30 fromCodeableConcept(CodeableConcept cc) {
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
        // Returns the display rather than name(), so string concatenation and logging show "Haut
        // auffaellig", not HAUT_AUFFAELLIG.
        return display;
    }

    public static String getSystemUrl() {
        return SYSTEM;
    }
}
