/*
 * Represents the value set whose URL appears in URL and @FhirUrl as an enum of system, code,
 * display and version, with static lookups by code. It declares no constants, so the lookup map is
 * empty and fromCode and fromCodeableConcept return null for any code.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("http://fhir.de/ValueSet/alpha-id")
public enum Alphaid implements ICodeSystem {
;
    private static final String URL = "http://fhir.de/ValueSet/alpha-id";
    private final String system;
    private final String code;
    private final String display;
    private final String version;
    private final static Map<String, Alphaid> CODE_TO_ENUM = Stream.of(values())
            .collect(Collectors.toMap(Alphaid::getCode, e -> e, (e1,e2) -> e1));

    Alphaid(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    /**
     * Matching is by exact, case-sensitive string equality on the code.
     */
    public static Alphaid fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    public static Alphaid fromCodeableConcept(CodeableConcept cc) {
        return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
    }

    public String getSystem() {
        return system;
    }

    public String getCode() {
        return code;
    }

    public String getDisplay() {
        return display;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return display;
    }
    /**
     * Returns the value set URL, which is separate from getSystem(), the code system stored on
     * each constant.
     */
    public String getUrl(){
        return URL;
    }
}
