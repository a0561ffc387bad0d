/*
 * Declares the ICD-10-GM diagnosis system as an enum with no constants, so it offers the
 * ICodeSystem structure and the URL but no codes of its own. With values() empty, the static
 * lookup map is empty and fromCode returns null for every code string.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * ICD-10-GM Diagnosen
 *
 * Interne Repräsentation der Codesystem {@code Icd10gm} nach {@link Icd10gm}
 *
 * <a href="http://fhir.de/CodeSystem/dimdi/icd-10-gm"></a>
 *
 */
@FhirUrl("http://fhir.de/CodeSystem/dimdi/icd-10-gm")
@SuppressWarnings("unused")
public enum Icd10gm implements ICodeSystem {

    /**
     * The lone semicolon closes an empty constant list; the constructor and instance getters can
     * only run for constants, so getSystemUrl is the way to reach the URL.
     */
    ;

    private static final String SYSTEM = "http://fhir.de/CodeSystem/dimdi/icd-10-gm";
    private static final String VERSION = null;

    private final String code;
    private final String display;

    private static final Map<String, Icd10gm> CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(Icd10gm::getCode, e -> e));

    Icd10gm(String code, String display) {
        this.code = code;
        this.display = display;
    }

    public static Icd10gm fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    public static Icd10gm fromCodeableConcept(final CodeableConcept cc) {
        return fromCode(cc.getCodingFirstRep().getCode());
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
