/*
 * Holds the clinical status codes for a condition, each as a lowercase code with a capitalized
 * display. The constants are keyed in a static map, so a code string, or the first coding of a
 * CodeableConcept, resolves to its constant. Unknown codes resolve to null, and every constant
 * reports the same system URL and version.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Description: A code, which represents the current clinical status of a condition.
 * <p>
 * Version: 4.0.1
 */
@FhirUrl(value = "http://terminology.hl7.org/CodeSystem/condition-clinical")
public enum ConditionClinicalStatusCodes implements ICodeSystem {


    ACTIVE("active", "Active"),

    RECURRENCE("recurrence", "Recurrence"),

    RELAPSE("relapse", "Relapse"),

    INACTIVE("inactive", "Inactive"),

    REMISSION("remission", "Remission"),

    RESOLVED("resolved", "Resolved");

    private static final String SYSTEM = "http://terminology.hl7.org/CodeSystem/condition-clinical";

    private static final String VERSION = "4.0.1";

    private final String code;

    private final String display;

    private static final Map<String, ConditionClinicalStatusCodes> CODE_TO_ENUM;

    static {
        CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(e -> e.getCode(), e -> e));
    }

    private ConditionClinicalStatusCodes(String code, String display) {
        this.code = code;
        this.display = display;
    }

    /**
     * Lookup is case-sensitive: fromCode("active") returns ACTIVE, while fromCode("Active"), which
     * is the display text, returns null.
     */
    public static ConditionClinicalStatusCodes fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    public static ConditionClinicalStatusCodes fromCodeableConcept(CodeableConcept cc) {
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

    /**
     * Returns the display, so ACTIVE prints as "Active" rather than its code "active".
     */
    @Override
    public String toString() {
        return display;
    }

    public static String getSystemUrl() {
        return SYSTEM;
    }
}
