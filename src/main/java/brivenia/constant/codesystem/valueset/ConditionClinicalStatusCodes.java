/*
 * Maps the six FHIR condition clinical status codes to enum constants. Each constant holds the
 * terminology.hl7.org code system URL, a lowercase code, a capitalised display and a null version.
 * A static map built after the constants resolves a code, or the first coding of a
 * CodeableConcept, back to its constant. getUrl returns the value set URL rather than the code
 * system URL.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("http://hl7.org/fhir/ValueSet/condition-clinical")
public enum ConditionClinicalStatusCodes implements ICodeSystem {
    ACTIVE("http://terminology.hl7.org/CodeSystem/condition-clinical", "active", "Active", null),
    RECURRENCE("http://terminology.hl7.org/CodeSystem/condition-clinical", "recurrence", "Recurrence", null),
    RELAPSE("http://terminology.hl7.org/CodeSystem/condition-clinical", "relapse", "Relapse", null),
    INACTIVE("http://terminology.hl7.org/CodeSystem/condition-clinical", "inactive", "Inactive", null),
    REMISSION("http://terminology.hl7.org/CodeSystem/condition-clinical", "remission", "Remission", null),
    RESOLVED("http://terminology.hl7.org/CodeSystem/condition-clinical", "resolved", "Resolved", null);

    private static final String URL = "http://hl7.org/fhir/ValueSet/condition-clinical";
    private final String system;
    private final String code;
    private final String display;
    private final String version;
    private final static Map<String, ConditionClinicalStatusCodes> CODE_TO_ENUM = Stream.of(values())
            .collect(Collectors.toMap(ConditionClinicalStatusCodes::getCode, e -> e, (e1,e2) -> e1));

    ConditionClinicalStatusCodes(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    public static ConditionClinicalStatusCodes fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    /**
     * Example: a first coding with code "remission" yields REMISSION, but code "Remission", the
     * display text, yields null, since the map is keyed by code and compares exactly; codings
     * after the first are ignored.
     */
    public static ConditionClinicalStatusCodes fromCodeableConcept(CodeableConcept cc) {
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

    /**
     * Gives the display, e.g. "Relapse" for RELAPSE, not the code "relapse" that fromCode expects.
     */
    @Override
    public String toString() {
        return display;
    }
    public String getUrl(){
        return URL;
    }
}
