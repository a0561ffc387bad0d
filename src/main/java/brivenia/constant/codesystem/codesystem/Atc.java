/*
 * Covers one code system URL but declares no constants and has no version. Its code-to-constant
 * map is therefore empty, and both lookup methods return null for every input they accept.
 * getSystemUrl returns the URL, and getVersion would return null because VERSION is null.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Description: ATC
 * <p>
 * Has no version.
 */
@FhirUrl(value = "http://fhir.de/CodeSystem/dimdi/atc")
public enum Atc implements ICodeSystem {


    ;

    private static final String SYSTEM = "http://fhir.de/CodeSystem/dimdi/atc";

    /**
     * Null because this code system carries no version. getVersion passes the null through, so
     * callers that format or compare versions must handle it.
     */
    private static final String VERSION = null;

    private final String code;

    private final String display;

    private static final Map<String, Atc> CODE_TO_ENUM;

    static {
        CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(e -> e.getCode(), e -> e));
    }

    private Atc(String code, String display) {
        this.code = code;
        this.display = display;
    }

    public static Atc fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    public static Atc fromCodeableConcept(CodeableConcept cc) {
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
        return SYSTEM;
    }
}
