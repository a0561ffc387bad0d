/*
 * Holds the two payor-type codes SKT and UK of this code system as enum constants with German
 * displays. It reports version 1.0.3, unlike the 1.1.0 of the other code systems here. Lookups by
 * code string or by CodeableConcept go through a static map built from values().
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Code system KBV_CS_FOR_Payor_Type_KBV
 * <p>
 * Version: 1.0.3
 * <p>
 * <a href="https://fhir.kbv.de/CodeSystem/KBV_CS_FOR_Payor_Type_KBV">Link KBV_CS_FOR_Payor_Type_KBV</a>
 */
@FhirUrl(
    value = "https://fhir.kbv.de/CodeSystem/KBV_CS_FOR_Payor_Type_KBV"
)
public enum KBVCSFORPayorTypeKBV implements ICodeSystem {
  /** Code = SKT */
  SKT("SKT", "Sonstige Kostenträger"),
  /** Code = UK */
  UK("UK", "Unfallkassen");

  /** Code system URL */
  private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_FOR_Payor_Type_KBV";

  /** 1.0.3 */
  private static final String VERSION = "1.0.3";

  private final String code;
  private final String display;

  KBVCSFORPayorTypeKBV(final String code, final String display) {
    this.code = code;
    this.display = display;
  }

  /**
   * Here code and constant name coincide, so fromCode("UK") and valueOf("UK") both yield UK. A
   * duplicate code would make Collectors.toMap throw at class initialization.
   */
  private static final Map<String, KBVCSFORPayorTypeKBV> CODE_TO_ENUM = Stream.of(values())
      .collect(Collectors.toMap(e -> e.getCode(), e -> e));

  /** @return KBVCSFORPayorTypeKBV enum */
  public static KBVCSFORPayorTypeKBV fromCode(final String code) {
    return CODE_TO_ENUM.get(code);
  }

  public static KBVCSFORPayorTypeKBV fromCodeableConcept(final CodeableConcept cc) {
    // Reads only the first coding's code; a null concept throws NullPointerException.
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
    // Every constant reports "1.0.3"; the version belongs to the code system, not to each code.
    return VERSION;
  }

  /** @return display name */
  @Override
  public String toString() {
    return this.getDisplay();
  }

  /** @return https://fhir.kbv.de/CodeSystem/KBV_CS_FOR_Payor_Type_KBV */
  public static String getSystemUrl() {
    return KBVCSFORPayorTypeKBV.SYSTEM;
  }
}
