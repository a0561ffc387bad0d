/*
 * Represents the single Kopfumfang code of this head-circumference code system as an enum constant
 * whose code and display are the same text. It implements ICodeSystem with a fixed system URL and
 * version, and resolves codes to the constant through a static map built from values().
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Code system KBV_CS_Base_Head_Circumference_Snomed_German
 * <p>
 * Version: 1.1.0
 * <p>
 * <a href="https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Head_Circumference_Snomed_German">Link KBV_CS_Base_Head_Circumference_Snomed German</a>
 */
@FhirUrl(
    value = "https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Head_Circumference_Snomed_German"
)
public enum KBVCSBaseHeadCircumferenceSnomedGerman implements ICodeSystem {
  /** Code = Kopfumfang */
  KOPFUMFANG("Kopfumfang", "Kopfumfang");

  /** Code system URL */
  private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Head_Circumference_Snomed_German";

  /** 1.1.0 */
  private static final String VERSION = "1.1.0";

  private final String code;
  private final String display;

  KBVCSBaseHeadCircumferenceSnomedGerman(final String code, final String display) {
    this.code = code;
    this.display = display;
  }

  /**
   * Holds one entry, "Kopfumfang" to KOPFUMFANG; adding a constant with an existing code makes
   * Collectors.toMap throw during class initialization.
   */
  private static final Map<String, KBVCSBaseHeadCircumferenceSnomedGerman> CODE_TO_ENUM = Stream.of(values())
      .collect(Collectors.toMap(e -> e.getCode(), e -> e));

  /** @return KBVCSBaseHeadCircumferenceSnomedGerman enum */
  public static KBVCSBaseHeadCircumferenceSnomedGerman fromCode(final String code) {
    return CODE_TO_ENUM.get(code);
  }

  public static KBVCSBaseHeadCircumferenceSnomedGerman fromCodeableConcept(final CodeableConcept cc) {
    // getCodingFirstRep takes the first coding only. A concept whose first code is not
    // "Kopfumfang" returns null, and a null concept throws NullPointerException.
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
    // Because code and display match, toString returns "Kopfumfang", which equals getCode but not
    // name().
    return this.getDisplay();
  }

  /** @return https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Head_Circumference_Snomed_German */
  public static String getSystemUrl() {
    return KBVCSBaseHeadCircumferenceSnomedGerman.SYSTEM;
  }
}
