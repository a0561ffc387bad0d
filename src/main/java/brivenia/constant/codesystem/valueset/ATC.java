/*
 * Provides code-to-constant lookup for the ATC value set, whose URL is held both in URL and in
 * @FhirUrl. The enum body declares no constants, so CODE_TO_ENUM stays empty and fromCode and
 * fromCodeableConcept return null whatever they receive.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("http://fhir.de/ValueSet/dimdi/atc")
public enum ATC implements ICodeSystem {
;
    private static final String URL = "http://fhir.de/ValueSet/dimdi/atc";
    private final String system;
    private final String code;
    private final String display;
    private final String version;
    /**
     * On a duplicate code the merge function keeps the earlier constant, so declaration order
     * decides which one fromCode returns.
     */
    private final static Map<String, ATC> CODE_TO_ENUM = Stream.of(values())
            .collect(Collectors.toMap(ATC::getCode, e -> e, (e1,e2) -> e1));

    ATC(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    public static ATC fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    /**
     * A null cc throws NullPointerException before the lookup.
     */
    public static ATC fromCodeableConcept(CodeableConcept cc) {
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
