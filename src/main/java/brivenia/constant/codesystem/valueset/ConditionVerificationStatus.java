/*
 * Maps the six verification-status codes of a condition to constants, each carrying the
 * code-system URL, code and English display that a Coding needs. When the class loads, a static
 * map is built from values(); it turns a code string back into its constant for both fromCode and
 * fromCodeableConcept. The getters serve the ICodeSystem interface.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Verification status of a condition; all codes of condition-ver-status.
 */
@FhirUrl("http://hl7.org/fhir/ValueSet/condition-ver-status")
public enum ConditionVerificationStatus implements ICodeSystem {

  UNCONFIRMED("http://terminology.hl7.org/CodeSystem/condition-ver-status", "unconfirmed", "Unconfirmed", null),
  PROVISIONAL("http://terminology.hl7.org/CodeSystem/condition-ver-status", "provisional", "Provisional", null),
  DIFFERENTIAL("http://terminology.hl7.org/CodeSystem/condition-ver-status", "differential", "Differential", null),
  CONFIRMED("http://terminology.hl7.org/CodeSystem/condition-ver-status", "confirmed", "Confirmed", null),
  REFUTED("http://terminology.hl7.org/CodeSystem/condition-ver-status", "refuted", "Refuted", null),
  ENTERED_IN_ERROR("http://terminology.hl7.org/CodeSystem/condition-ver-status", "entered-in-error", "Entered in Error", null);

  private static final String URL = "http://hl7.org/fhir/ValueSet/condition-ver-status";

  private final String system;
  private final String code;
  private final String display;
  private final String version;

  /**
   * Built after the constants exist, since the static fields of an enum initialise after its
   * constants; the merge function keeps the first constant if two ever share a code.
   */
  private static final Map<String, ConditionVerificationStatus> CODE_TO_ENUM =
      Stream.of(ConditionVerificationStatus.values())
          .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  ConditionVerificationStatus(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  /**
   * The match is exact and case-sensitive: "confirmed" gives CONFIRMED, while "Confirmed" or null
   * give null.
   */
  public static ConditionVerificationStatus fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * First coding only, with its system unchecked. The result is null when no code matches.
   */
  public static ConditionVerificationStatus fromCodeableConcept(final CodeableConcept cc) {
    return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
  }

  @Override
  public String getSystem() {
    return this.system;
  }

  @Override
  public String getCode() {
    return this.code;
  }

  @Override
  public String getDisplay() {
    return this.display;
  }

  @Override
  public String getVersion() {
    return this.version;
  }

  @Override
  public String toString() {
    return display;
  }

  /**
   * Returns the value-set URL, which differs from getSystem, whose terminology.hl7.org code system
   * is what a Coding carries.
   */
  public String getUrl() {
    return URL;
  }
}
