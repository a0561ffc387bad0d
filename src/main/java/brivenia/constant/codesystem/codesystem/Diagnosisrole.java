/*
 * Lists seven diagnosis-role codes as constants that carry a code but no display text, with a
 * shared system URL and version. fromCode looks a code string up in a static map built from
 * values() at class initialisation, and fromCodeableConcept supplies the first coding's code to
 * it.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Interne Repräsentation der Codesystem {@code Diagnosisrole} nach {@link Diagnosisrole}
 *
 * <a href="http://fhir.de/CodeSystem/diagnosis-role-supplement"></a>
 *
 * <pre>
 *   Codes (ohne Anzeigetext)
 * {@code
 * AD
 * DD
 * CC
 * CM
 * pre-op
 * post-op
 * billing
 * }
 * </pre>
 */
@FhirUrl("http://fhir.de/CodeSystem/diagnosis-role-supplement")
@SuppressWarnings("unused")
public enum Diagnosisrole implements ICodeSystem {

    /**
     * The display argument is null for every constant, so getDisplay and toString both return
     * null; getCode is the only text each constant carries.
     */
    AD("AD", null),
    DD("DD", null),
    CC("CC", null),
    CM("CM", null),
    PRE_OP("pre-op", null),
    POST_OP("post-op", null),
    BILLING("billing", null);

    private static final String SYSTEM = "http://fhir.de/CodeSystem/diagnosis-role-supplement";
    private static final String VERSION = "0.9.11";

    private final String code;
    private final String display;

    private static final Map<String, Diagnosisrole> CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(Diagnosisrole::getCode, e -> e));

    Diagnosisrole(String code, String display) {
        this.code = code;
        this.display = display;
    }

    /**
     * Case-sensitive and exact: "pre-op" gives PRE_OP, while "PRE-OP" or "AD " with a trailing
     * space gives null.
     */
    public static Diagnosisrole fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    /**
     * The system of the first coding is not checked, only its code.
     */
    public static Diagnosisrole fromCodeableConcept(final CodeableConcept cc) {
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
