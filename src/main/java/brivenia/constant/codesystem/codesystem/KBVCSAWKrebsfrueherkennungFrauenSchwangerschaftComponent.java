/*
 * Lists the three codes of the KBV_CS_AW_Krebsfrueherkennung_Frauen_Schwangerschaft_Component code
 * system as enum constants. A static code-to-constant map, filled when the enum loads, backs
 * fromCode and fromCodeableConcept. The ICodeSystem getters and getSystemUrl return fixed values.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * This class consists of all allowed values within the codesystem https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Schwangerschaft_Component
 * <ul>
 * <li>Anzahl_Schwangerschaften: ANZAHL_SCHWANGERSCHAFTEN </li>
 * <li>Erster_Tag_letzter_Zyklus: ERSTER_TAG_LETZTER_ZYKLUS </li>
 * <li>erwarteter_Geburtstermin: ERWARTETER_GEBURTSTERMIN </li>
 * </ul>
 *
 */
@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Schwangerschaft_Component")
public enum KBVCSAWKrebsfrueherkennungFrauenSchwangerschaftComponent implements ICodeSystem {

    ANZAHL_SCHWANGERSCHAFTEN("Anzahl_Schwangerschaften", "Anzahl Schwangerschaften"),
    ERSTER_TAG_LETZTER_ZYKLUS("Erster_Tag_letzter_Zyklus", "Erster Tag letzter Zyklus"),
    /**
     * The code begins with a lowercase "e" while the display is capitalised. A lookup of
     * "Erwarteter_Geburtstermin" therefore returns null, and only "erwarteter_Geburtstermin"
     * matches.
     */
    ERWARTETER_GEBURTSTERMIN("erwarteter_Geburtstermin", "Erwarteter Geburtstermin");

    private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Schwangerschaft_Component";
    private static final String VERSION = "1.2.0";
    private final String code;
    private final String display;

    KBVCSAWKrebsfrueherkennungFrauenSchwangerschaftComponent(String code, String display) {
        this.code = code;
        this.display = display;
    }

    private static final Map<String, KBVCSAWKrebsfrueherkennungFrauenSchwangerschaftComponent> CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(KBVCSAWKrebsfrueherkennungFrauenSchwangerschaftComponent::getCode, e -> e));

    public static KBVCSAWKrebsfrueherkennungFrauenSchwangerschaftComponent fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    public static KBVCSAWKrebsfrueherkennungFrauenSchwangerschaftComponent fromCodeableConcept(CodeableConcept cc) {
        // If the first coding carries no code, or a code outside the three above, the result is
        // null. Callers must handle null rather than expect an exception.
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
        // Static counterpart of getSystem. It returns the same URL without needing a constant.
        return SYSTEM;
    }
}
