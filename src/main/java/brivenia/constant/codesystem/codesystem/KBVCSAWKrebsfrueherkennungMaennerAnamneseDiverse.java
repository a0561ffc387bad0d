/*
 * Holds the two codes of the KBV_CS_AW_Krebsfrueherkennung_Maenner_Anamnese_Diverse code system as
 * enum constants. A static map built at enum load resolves code strings and CodeableConcepts back
 * to constants. The getters report the fixed system URL, version, code and display.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * This class consists of all allowed values within the codesystem https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Maenner_Anamnese_Diverse
 * <ul>
 * <li>Beschwerden_beim_Wasserlassen: BESCHWERDEN_BEIM_WASSERLASSEN </li>
 * <li>Braeunlich_oder_roetlich_gefaerbter_Urin: BRAEUNLICH_ODER_ROETLICH_GEFAERBTER_URIN </li>
 * </ul>
 *
 */
@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Maenner_Anamnese_Diverse")
public enum KBVCSAWKrebsfrueherkennungMaennerAnamneseDiverse implements ICodeSystem {

    /**
     * The code keeps underscores and the display replaces them with spaces. Only the code is used
     * for lookup.
     */
    BESCHWERDEN_BEIM_WASSERLASSEN("Beschwerden_beim_Wasserlassen", "Beschwerden beim Wasserlassen"),
    BRAEUNLICH_ODER_ROETLICH_GEFAERBTER_URIN("Braeunlich_oder_roetlich_gefaerbter_Urin", "Braeunlich oder roetlich gefaerbter Urin");

    private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Maenner_Anamnese_Diverse";
    private static final String VERSION = "1.2.0";
    private final String code;
    private final String display;

    KBVCSAWKrebsfrueherkennungMaennerAnamneseDiverse(String code, String display) {
        this.code = code;
        this.display = display;
    }

    private static final Map<String, KBVCSAWKrebsfrueherkennungMaennerAnamneseDiverse> CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(KBVCSAWKrebsfrueherkennungMaennerAnamneseDiverse::getCode, e -> e));

    public static KBVCSAWKrebsfrueherkennungMaennerAnamneseDiverse fromCode(String code) {
        // Matching is exact. "Beschwerden_beim_Wasserlassen" returns
        // BESCHWERDEN_BEIM_WASSERLASSEN, and the display "Beschwerden beim Wasserlassen" returns
        // null.
        return CODE_TO_ENUM.get(code);
    }

    public static KBVCSAWKrebsfrueherkennungMaennerAnamneseDiverse fromCodeableConcept(CodeableConcept cc) {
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
        // Overrides the enum default, so printing the constant shows its display text instead of
        // its constant name.
        return display;
    }

    public static String getSystemUrl() {
        return SYSTEM;
    }
}
