/*
 * Maps the five codes of one KBV value set to enum constants and back. Each constant carries its
 * system, code, display and null version. KEIN_FILTER is the only constant whose display is a full
 * sentence rather than a copy of its code. Both lookup methods go through the static map keyed by
 * code.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Datenbereichparameter")
public enum KBVVSAWDatenbereichparameter implements ICodeSystem {

  /**
   * Behandelnder
   */
  BEHANDELNDER(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Datenbereichparameter",
      "Behandelnder",
      "Behandelnder",
      null
  ),

  /**
   * Zeitraum
   */
  ZEITRAUM(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Datenbereichparameter",
      "Zeitraum",
      "Zeitraum",
      null
  ),

  /**
   * Betriebsstaette
   */
  BETRIEBSSTAETTE(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Datenbereichparameter",
      "Betriebsstaette",
      "Betriebsstaette",
      null
  ),

  /**
   * Patient
   */
  PATIENT(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Datenbereichparameter",
      "Patient",
      "Patient",
      null
  ),

  /**
   * Kein_Filter
   */
  KEIN_FILTER(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Datenbereichparameter",
      "Kein_Filter",
      "Es wurde kein Filter verwendet, alle Daten wurden exportiert.",
      null
  )
  ;

  private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Datenbereichparameter";

  private final String system;
  private final String code;
  private final String display;
  private final String version;

  /**
   * Built once from values(), after all constants are constructed. The merge function keeps the
   * first declared constant if a code appears twice.
   */
  private static final Map<String, KBVVSAWDatenbereichparameter> CODE_TO_ENUM =
      Stream.of(KBVVSAWDatenbereichparameter.values())
          .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  KBVVSAWDatenbereichparameter(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  /**
   * Matches the code, not the display: fromCode("Kein_Filter") gives KEIN_FILTER, while passing
   * its display sentence gives null.
   */
  public static KBVVSAWDatenbereichparameter fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * Reads only the first coding's code and ignores its system. A null cc throws
   * NullPointerException, and an unmatched code returns null.
   */
  public static KBVVSAWDatenbereichparameter fromCodeableConcept(final CodeableConcept cc) {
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

  /**
   * Returns the display, so KEIN_FILTER prints as the sentence "Es wurde kein Filter verwendet,
   * alle Daten wurden exportiert." while the others print their code.
   */
  @Override
  public String toString() {
    return display;
  }

  public String getUrl() {
    return URL;
  }
}
