/*
 * Enumerates the six verification-status codes of a condition, each constant carrying its code and
 * display text, with one system URL and version shared by all of them. A static map built from
 * values() at class initialisation lets fromCode turn a code string back into its constant, and
 * fromCodeableConcept feeds it the code of a concept's first coding. The instance getters answer
 * the ICodeSystem contract, while getSystemUrl gives the URL without needing a constant.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Interne Repräsentation der Codesystem {@code ConditionVerificationStatus} nach {@link ConditionVerificationStatus}
 *
 * <a href="http://terminology.hl7.org/CodeSystem/condition-ver-status"></a>
 *
 * <pre>
 *   Codes
 * {@code
 * unconfirmed	    Unconfirmed
 * provisional	    Provisional
 * differential	    Differential
 * confirmed	    Confirmed
 * refuted	        Refuted
 * entered-in-error	Entered in Error
 * }
 * </pre>
 */
@FhirUrl("http://terminology.hl7.org/CodeSystem/condition-ver-status")
@SuppressWarnings("unused")
public enum ConditionVerificationStatus implements ICodeSystem {

    UNCONFIRMED          ("unconfirmed", "Unconfirmed" ),
    PROVISIONAL          ("provisional", "Provisional" ),
    DIFFERENTIAL         ("differential", "Differential"),
    CONFIRMED            ("confirmed", "Confirmed"),
    REFUTED              ("refuted", "Refuted"),
    ENTERED_IN_ERROR     ("entered-in-error", "Entered in Error");

    /**
     * Same URL as in the FhirUrl annotation; getSystem and getSystemUrl both return it, so the two
     * places should stay equal.
     */
    private static final String SYSTEM = "http://terminology.hl7.org/CodeSystem/condition-ver-status";
    private static final String VERSION = "4.0.1";

    private final String code;
    private final String display;

    /**
     * Keyed by the exact code string; Collectors.toMap throws on a repeated key, so two constants
     * sharing a code would make class initialisation fail.
     */
    private static final Map<String, ConditionVerificationStatus> CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(ConditionVerificationStatus::getCode, e -> e));

    ConditionVerificationStatus(String code, String display) {
        this.code = code;
        this.display = display;
    }

    /**
     * Exact, case-sensitive match: "confirmed" gives CONFIRMED, while "Confirmed" or an unlisted
     * code gives null.
     */
    public static ConditionVerificationStatus fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    public static ConditionVerificationStatus fromCodeableConcept(final CodeableConcept cc) {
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
