/*
 * Represents the single identifier-type code "kvk" of this code system as an enum constant with
 * its German display, implementing the ICodeSystem getters with a fixed URL and version. A static
 * map from code to constant, filled from values() at class initialization, serves both lookups.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Code system KBV_CS_Base_identifier_type
 * <p>
 * Version: 1.1.0
 * <p>
 * <a href="https://fhir.kbv.de/CodeSystem/KBV_CS_Base_identifier_type">Link KBV_CS_Base_identifier_type</a>
 */
@FhirUrl(
    value = "https://fhir.kbv.de/CodeSystem/KBV_CS_Base_identifier_type"
)
public enum KBVCSBaseidentifiertype implements ICodeSystem {
  /** Code = kvk */
  KVK("kvk", "Krankenversichertenkarte");

  /** Code system URL */
  private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_Base_identifier_type";

  /** 1.1.0 */
  private static final String VERSION = "1.1.0";

  private final String code;
  private final String display;

  KBVCSBaseidentifiertype(final String code, final String display) {
    this.code = code;
    this.display = display;
  }

  /**
   * One entry, "kvk" to KVK. Any new constant needs a code not already used, or Collectors.toMap
   * throws while the class initializes.
   */
  private static final Map<String, KBVCSBaseidentifiertype> CODE_TO_ENUM = Stream.of(values())
      .collect(Collectors.toMap(e -> e.getCode(), e -> e));

  /** @return KBVCSBaseidentifiertype enum */
  public static KBVCSBaseidentifiertype fromCode(final String code) {
    // Lowercase "kvk" matches; "KVK", the constant name, returns null.
    return CODE_TO_ENUM.get(code);
  }

  public static KBVCSBaseidentifiertype fromCodeableConcept(final CodeableConcept cc) {
    // Uses the first coding's code only; a null concept throws NullPointerException.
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
    // Prints "Krankenversichertenkarte", not "kvk".
    return this.getDisplay();
  }

  /** @return https://fhir.kbv.de/CodeSystem/KBV_CS_Base_identifier_type */
  public static String getSystemUrl() {
    return KBVCSBaseidentifiertype.SYSTEM;
  }
}
