/*
 * Models the value set whose URL is held both in URL and in the @FhirUrl annotation; fromCode and
 * fromCodeableConcept look constants up by code through a static map. No constants are declared,
 * so values() is empty, the map is empty, and both lookups return null for every code.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("http://fhir.de/ValueSet/ask")
public enum ASK implements ICodeSystem {
;
    private static final String URL = "http://fhir.de/ValueSet/ask";
    private final String system;
    private final String code;
    private final String display;
    private final String version;
    private final static Map<String, ASK> CODE_TO_ENUM = Stream.of(values())
            .collect(Collectors.toMap(ASK::getCode, e -> e, (e1,e2) -> e1));

    ASK(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    public static ASK fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    public static ASK fromCodeableConcept(CodeableConcept cc) {
        // Reads only the first coding's code and ignores its system. On a concept with no codings,
        // HAPI's getCodingFirstRep adds an empty coding to cc.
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
    public String getUrl(){
        return URL;
    }
}
