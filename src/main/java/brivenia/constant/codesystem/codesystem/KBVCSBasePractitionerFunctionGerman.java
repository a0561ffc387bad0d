/*
 * Wraps the single practitioner-function code "arzt-aerztin" of this code system in an enum
 * constant with its German display and the ICodeSystem getters. A static code-to-constant map,
 * built once from values(), serves lookups by code string or by the first coding of a
 * CodeableConcept.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Code system KBV_CS_Base_Practitioner_Function_German
 * <p>
 * Version: 1.1.0
 * <p>
 * <a href="https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Practitioner_Function_German">Link KBV_CS_Base_Practitioner_Function German</a>
 */
@FhirUrl(
    value = "https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Practitioner_Function_German"
)
public enum KBVCSBasePractitionerFunctionGerman implements ICodeSystem {
  /** Code = arzt-aerztin */
  ARZT_AERZTIN("arzt-aerztin", "Arzt/ Ärztin");

  /** Code system URL */
  private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Practitioner_Function_German";

  /** 1.1.0 */
  private static final String VERSION = "1.1.0";

  /**
   * The code keeps its hyphen and lowercase form, which differ from the constant name
   * ARZT_AERZTIN, so valueOf and fromCode take different strings.
   */
  private final String code;
  private final String display;

  KBVCSBasePractitionerFunctionGerman(final String code, final String display) {
    this.code = code;
    this.display = display;
  }

  private static final Map<String, KBVCSBasePractitionerFunctionGerman> CODE_TO_ENUM = Stream.of(values())
      .collect(Collectors.toMap(e -> e.getCode(), e -> e));

  /** @return KBVCSBasePractitionerFunctionGerman enum */
  public static KBVCSBasePractitionerFunctionGerman fromCode(final String code) {
    // Exact string lookup: "arzt-aerztin" returns ARZT_AERZTIN, while "ARZT_AERZTIN" or any other
    // text returns null.
    return CODE_TO_ENUM.get(code);
  }

  public static KBVCSBasePractitionerFunctionGerman fromCodeableConcept(final CodeableConcept cc) {
    // Looks at the first coding's code alone, not its system, and throws NullPointerException on a
    // null concept.
    return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
  }

  @Override
  public String getSystem() {
    return SYSTEM;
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
    return VERSION;
  }

  /** @return display name */
  @Override
  public String toString() {
    // Yields the display "Arzt/ Ärztin", with its slash and space, not the code.
    return this.getDisplay();
  }

  /** @return https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Practitioner_Function_German */
  public static String getSystemUrl() {
    return KBVCSBasePractitionerFunctionGerman.SYSTEM;
  }
}
