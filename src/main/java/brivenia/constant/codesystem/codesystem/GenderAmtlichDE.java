/*
 * Lists the two German official gender codes, X and D, with their German display texts, sharing
 * one system URL and version. fromCode resolves a code string through a static map built from
 * values() at class initialisation, and fromCodeableConcept supplies the first coding's code.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Interne Repräsentation der Codesystem {@code GenderAmtlichDE} nach {@link GenderAmtlichDE}
 *
 * <a href="http://fhir.de/CodeSystem/gender-amtlich-de"></a>
 *
 * <pre>
 *   Codes
 * {@code
 * X	        unbestimmt
 * D	        divers
 * }
 * </pre>
 */
@FhirUrl("http://fhir.de/CodeSystem/gender-amtlich-de")
@SuppressWarnings("unused")
public enum GenderAmtlichDE implements ICodeSystem {

    X("X", "unbestimmt"),
    D("D", "divers");

    private static final String SYSTEM = "http://fhir.de/CodeSystem/gender-amtlich-de";
    private static final String VERSION = "0.9.11";

    private final String code;
    private final String display;

    /**
     * Two entries, "X" and "D"; a repeated code would make toMap throw during class
     * initialisation.
     */
    private static final Map<String, GenderAmtlichDE> CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(GenderAmtlichDE::getCode, e -> e));

    GenderAmtlichDE(String code, String display) {
        this.code = code;
        this.display = display;
    }

    /**
     * Case-sensitive: "D" gives D, while "d" and any other code such as "M" give null.
     */
    public static GenderAmtlichDE fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    public static GenderAmtlichDE fromCodeableConcept(final CodeableConcept cc) {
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
        // Returns the German text, e.g. "divers" for D, not the code.
        return display;
    }

    public static String getSystemUrl() {
        return SYSTEM;
    }
}
