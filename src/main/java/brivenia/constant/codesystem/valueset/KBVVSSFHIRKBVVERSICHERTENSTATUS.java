/*
 * Lists three codes of a FHIR ValueSet as enum constants with CodeSystem URL, single-digit code
 * and display text, and maps codes back to constants through a static map filled at class
 * initialization. fromCode and fromCodeableConcept both read that map and return null for codes no
 * constant holds.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_KBV_VERSICHERTENSTATUS")
public enum KBVVSSFHIRKBVVERSICHERTENSTATUS implements ICodeSystem {

    /**
     * Codes are the single digits 1, 3 and 5; "2", "4" or "01" return null from the lookups.
     */
    MITGLIEDER_1(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_VERSICHERTENSTATUS",
            "1",
            "Mitglieder",
            null),
    FAMILIENANGEHOERIGE_3(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_VERSICHERTENSTATUS",
            "3",
            "Familienangehoerige",
            null),
    RENTNER_5(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_VERSICHERTENSTATUS",
            "5",
            "Rentner",
            null),
    ;

    private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_KBV_VERSICHERTENSTATUS";
    private final String system;
    private final String code;
    private final String display;
    private final String version;


    KBVVSSFHIRKBVVERSICHERTENSTATUS(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    /**
     * Built once from values() after all three constants exist; on a repeated code the first
     * constant would win.
     */
    private static final Map<String, KBVVSSFHIRKBVVERSICHERTENSTATUS> CODE_TO_ENUM =
            Stream.of(values()).collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

    public static KBVVSSFHIRKBVVERSICHERTENSTATUS fromCode(String string) {
        return CODE_TO_ENUM.get(string);
    }

    /**
     * Uses the first Coding's code only; an empty concept gains an empty Coding and yields null.
     */
    public static KBVVSSFHIRKBVVERSICHERTENSTATUS fromCodeableConcept(CodeableConcept cc) {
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
        return display;
    }

    public String getUrl() {
        return URL;
    }

}
