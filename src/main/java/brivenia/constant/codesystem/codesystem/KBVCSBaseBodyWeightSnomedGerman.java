/*
 * Maps the one code of this body-weight code system to an enum constant holding its code and
 * German display and answering the ICodeSystem getters. Lookups go through a static code-keyed map
 * filled from values() at class initialization.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Code system KBV_CS_Base_Body_Weight_Snomed_German
 * <p>
 * Version: 1.1.0
 * <p>
 * <a href="https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Body_Weight_Snomed_German">Link KBV_CS_Base_Body_Weight_Snomed German</a>
 */
@FhirUrl(
    value = "https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Body_Weight_Snomed_German"
)
public enum KBVCSBaseBodyWeightSnomedGerman implements ICodeSystem {
  /** Code = Koerpergewicht */
  KOERPERGEWICHT("Koerpergewicht", "Körpergewicht");

  /** Code system URL */
  private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Body_Weight_Snomed_German";

  /** 1.1.0 */
  private static final String VERSION = "1.1.0";

  private final String code;
  private final String display;

  KBVCSBaseBodyWeightSnomedGerman(final String code, final String display) {
    this.code = code;
    this.display = display;
  }

  /**
   * Keyed by code, not constant name: fromCode("Koerpergewicht") finds KOERPERGEWICHT, whereas
   * valueOf needs "KOERPERGEWICHT". Collectors.toMap throws on a duplicate code, which makes class
   * initialization fail.
   */
  private static final Map<String, KBVCSBaseBodyWeightSnomedGerman> CODE_TO_ENUM = Stream.of(values())
      .collect(Collectors.toMap(e -> e.getCode(), e -> e));

  /** @return KBVCSBaseBodyWeightSnomedGerman enum */
  public static KBVCSBaseBodyWeightSnomedGerman fromCode(final String code) {
    // Case-sensitive exact match; "koerpergewicht" or any other unknown code returns null.
    return CODE_TO_ENUM.get(code);
  }

  public static KBVCSBaseBodyWeightSnomedGerman fromCodeableConcept(final CodeableConcept cc) {
    // Matches only the first coding's code and ignores its system; a null concept throws
    // NullPointerException.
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
    // Concatenation and logging show "Körpergewicht"; name() still gives the constant name.
    return this.getDisplay();
  }

  /** @return https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Body_Weight_Snomed_German */
  public static String getSystemUrl() {
    return KBVCSBaseBodyWeightSnomedGerman.SYSTEM;
  }
}
