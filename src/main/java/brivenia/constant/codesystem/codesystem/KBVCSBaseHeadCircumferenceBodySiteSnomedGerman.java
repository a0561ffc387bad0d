/*
 * Holds the two body-site codes of this head-circumference code system as enum constants, each
 * with a code and German display, and exposes them through the ICodeSystem getters. A static map
 * from code to constant, built from values() once the constants exist, backs both lookup methods.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Code system KBV_CS_Base_Head_Circumference_BodySite_Snomed_German
 * <p>
 * Version: 1.1.0
 * <p>
 * <a href="https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Head_Circumference_BodySite_Snomed_German">Link KBV_CS_Base_Head_Circumference_BodySite_Snomed German</a>
 */
@FhirUrl(
    value = "https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Head_Circumference_BodySite_Snomed_German"
)
public enum KBVCSBaseHeadCircumferenceBodySiteSnomedGerman implements ICodeSystem {
  /** Code = GesamterKopf */
  GESAMTERKOPF("GesamterKopf", "Gesamter Kopf"),
  /** Code = GesamterFoetalerKopf */
  GESAMTERFOETALERKOPF("GesamterFoetalerKopf", "Gesamter Fötaler Kopf");

  /** Code system URL */
  private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Head_Circumference_BodySite_Snomed_German";

  /** 1.1.0 */
  private static final String VERSION = "1.1.0";

  /**
   * Set once in the constructor; getCode supplies the key under which each constant sits in
   * CODE_TO_ENUM.
   */
  private final String code;
  private final String display;

  KBVCSBaseHeadCircumferenceBodySiteSnomedGerman(final String code, final String display) {
    this.code = code;
    this.display = display;
  }

  /**
   * Built after both constants are created, because enum static fields initialize after the
   * constants. Codes must stay unique, since Collectors.toMap rejects a duplicate key with
   * IllegalStateException.
   */
  private static final Map<String, KBVCSBaseHeadCircumferenceBodySiteSnomedGerman> CODE_TO_ENUM = Stream.of(values())
      .collect(Collectors.toMap(e -> e.getCode(), e -> e));

  /** @return KBVCSBaseHeadCircumferenceBodySiteSnomedGerman enum */
  public static KBVCSBaseHeadCircumferenceBodySiteSnomedGerman fromCode(final String code) {
    // Example: "GesamterKopf" gives GESAMTERKOPF and "GesamterFoetalerKopf" gives
    // GESAMTERFOETALERKOPF, while a display text such as "Gesamter Kopf" returns null.
    return CODE_TO_ENUM.get(code);
  }

  public static KBVCSBaseHeadCircumferenceBodySiteSnomedGerman fromCodeableConcept(final CodeableConcept cc) {
    // Only the first coding is consulted, so a matching code in a later coding still yields null.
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
    return this.getDisplay();
  }

  /** @return https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Head_Circumference_BodySite_Snomed_German */
  public static String getSystemUrl() {
    return KBVCSBaseHeadCircumferenceBodySiteSnomedGerman.SYSTEM;
  }
}
