/*
 * Implements ICodeSystem for one system URL and version but declares no constants, so the
 * code-to-constant map built at class load is empty. As a result, fromCode and fromCodeableConcept
 * find no match and return null. The instance accessors can only be reached through constants, so
 * the static getSystemUrl is the one member that yields data here.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Description: ASK
 * <p>
 * Version: 0.9.11
 */
@FhirUrl(value = "http://fhir.de/CodeSystem/ask")
public enum Ask implements ICodeSystem {


    /**
     * The lone semicolon ends an empty constant list; Java requires it before the members that
     * follow.
     */
    ;

    private static final String SYSTEM = "http://fhir.de/CodeSystem/ask";

    private static final String VERSION = "0.9.11";

    private final String code;

    private final String display;

    private static final Map<String, Ask> CODE_TO_ENUM;

    static {
        CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(e -> e.getCode(), e -> e));
    }

    private Ask(String code, String display) {
        this.code = code;
        this.display = display;
    }

    public static Ask fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    public static Ask fromCodeableConcept(CodeableConcept cc) {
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
