/*
 * Enumerates the two LOINC Apgar score codes of this value set, each with the LOINC system URL,
 * code, display text and version "2.68". A static map from code to constant, built at class load,
 * resolves codes in fromCode and fromCodeableConcept.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Value Set: KBV_VS_Base_Apgar_Score_Identifier_Loinc
 * Beschreibung: Apgar-Score für Loinc
 */
@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_Base_Apgar_Score_Identifier_Loinc")
public enum KBVVSBaseApgarScoreIdentifierLoinc implements ICodeSystem {

    /**
     * Constant names start with an underscore because a Java identifier cannot begin with a digit;
     * fromCode("9274-2") returns this constant.
     */
    _9274_2(
            "http://loinc.org",
            "9274-2", "5 minute Apgar Score", "2.68"
    ),
    _9271_8(
            "http://loinc.org",
            "9271-8", "10 minute Apgar Score", "2.68"
    );

    private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_Base_Apgar_Score_Identifier_Loinc";
    private final String system;
    private final String code;
    private final String display;
    private final String version;
    /**
     * Keys are the LOINC code strings; the merge keeps the first-declared constant if two codes
     * match.
     */
    private static final Map<String, KBVVSBaseApgarScoreIdentifierLoinc> CODE_TO_ENUM = Stream.of(values())
            .collect(Collectors.toMap(KBVVSBaseApgarScoreIdentifierLoinc::getCode, e -> e, (e1, e2) -> e1));

    KBVVSBaseApgarScoreIdentifierLoinc(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    public static KBVVSBaseApgarScoreIdentifierLoinc fromCode(String string) {
        return CODE_TO_ENUM.get(string);
    }

    /**
     * Ignores the coding's system and version, so code "9271-8" from any system yields _9271_8,
     * and a code absent from the map gives null.
     */
    public static KBVVSBaseApgarScoreIdentifierLoinc fromCodeableConcept(CodeableConcept cc) {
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

    public String getUrl() {
        return URL;
    }
}
