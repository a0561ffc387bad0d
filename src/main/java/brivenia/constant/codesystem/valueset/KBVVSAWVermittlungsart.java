/*
 * Models the Vermittlungsart value set as three enum constants with a static code lookup built at
 * class load. It uses the same code system URL and codes "1" to "3" as KBVVSAWTSVGVermittlungsart
 * but has no constants for "4" or "5". As a result, fromCode("4") returns null here while the TSVG
 * enum resolves it.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Value Set: KBV_VS_AW_Vermittlungsart
 * <p>
 * Vermittlungsart
 */
@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Vermittlungsart")
public enum KBVVSAWVermittlungsart implements ICodeSystem {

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
    );

    /**
     * Differs from the TSVG enum's URL even though the code systems agree, so getUrl tells the two
     * value sets apart.
     */
    private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Vermittlungsart";
    private final String system;
    private final String code;
    private final String display;
    private final String version;
    /**
     * Lookup map filled once; constants with equal codes would collapse to the first declared.
     */
    private static final Map<String, KBVVSAWVermittlungsart> CODE_TO_ENUM = Stream.of(values())
            .collect(Collectors.toMap(KBVVSAWVermittlungsart::getCode, e -> e, (e1, e2) -> e1));

    KBVVSAWVermittlungsart(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    public static KBVVSAWVermittlungsart fromCode(String string) {
        return CODE_TO_ENUM.get(string);
    }

    /**
     * The first coding's code alone decides the result; a null cc throws NullPointerException.
     */
    public static KBVVSAWVermittlungsart fromCodeableConcept(CodeableConcept cc) {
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

    /**
     * Display text, e.g. "HA-Vermittlungsfall" for HA_VERMITTLUNGSFALL_3, not the constant name.
     */
    @Override
    public String toString() {
        return this.display;
    }

    public String getUrl() {
        return URL;
    }
}
