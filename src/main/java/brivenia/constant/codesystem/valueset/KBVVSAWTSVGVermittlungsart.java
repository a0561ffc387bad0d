/*
 * Maps the five numeric-string codes of the TSVG Vermittlungsart value set onto enum constants and
 * back. Each constant stores a system URL, code, display text and null version. A static code map
 * built at class load answers fromCode and fromCodeableConcept. toString yields the display text,
 * so logs show labels rather than codes.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Value Set: KBV_VS_AW_TSVG_Vermittlungsart
 * Beschreibung: Gültige Codes für den Falltyp bei der Vermittlung
 */
@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_TSVG_Vermittlungsart")
public enum KBVVSAWTSVGVermittlungsart implements ICodeSystem {

    /**
     * Codes are strings: fromCode("1") finds this constant, while " 1" or "01" return null.
     */
    TSS_TERMINFALL_1(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_TSVG_Vermittlungsart",
            "1", "TSS-Terminfall", null
    ),
    TSS_AKUTFALL_2(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_TSVG_Vermittlungsart",
            "2", "TSS-Akutfall", null
    ),
    HA_VERMITTLUNGSFALL_3(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_TSVG_Vermittlungsart",
            "3", "HA-Vermittlungsfall", null
    ),
    OFFENE_SPRECHSTUNDE_NACH_ANWENDUNG_DER_BEGRENZUNGSREGELUNG_4(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_TSVG_Vermittlungsart",
            "4", "Offene Sprechstunde nach Anwendung der Begrenzungsregelung", null
    ),
    NEUPATIENT_5(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_TSVG_Vermittlungsart",
            "5", "Neupatient", null
    );

    private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_TSVG_Vermittlungsart";
    private final String system;
    private final String code;
    private final String display;
    private final String version;
    /**
     * Keyed on getCode, which works because each constructor has already stored its code before
     * this static field is initialized.
     */
    private static final Map<String, KBVVSAWTSVGVermittlungsart> CODE_TO_ENUM = Stream.of(values())
            .collect(Collectors.toMap(KBVVSAWTSVGVermittlungsart::getCode, e -> e, (e1, e2) -> e1));

    KBVVSAWTSVGVermittlungsart(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    public static KBVVSAWTSVGVermittlungsart fromCode(String string) {
        return CODE_TO_ENUM.get(string);
    }

    /**
     * Looks only at the first coding, so a concept whose first coding comes from another system
     * but has code "2" still yields TSS_AKUTFALL_2.
     */
    public static KBVVSAWTSVGVermittlungsart fromCodeableConcept(CodeableConcept cc) {
        return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
    }

    @Override
    public String getSystem() {
        return system;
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
        return version;
    }

    @Override
    public String toString() {
        return this.display;
    }

    /**
     * Same value-set URL for every constant, unlike getSystem, which names the code system.
     */
    public String getUrl() {
        return URL;
    }
}
