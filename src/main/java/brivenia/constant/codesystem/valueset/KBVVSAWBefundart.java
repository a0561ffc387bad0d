/*
 * Resolves the six codes of one KBV value set to enum constants and exposes each constant's
 * system, code, display and null version. All constants share one KBV code system. The
 * CODE_TO_ENUM map is built once from values(), and both fromCode and fromCodeableConcept use it.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Befundart")
public enum KBVVSAWBefundart implements ICodeSystem {

  /**
   * Eigenbefund
   */
  EIGENBEFUND(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Befundart",
      "Eigenbefund",
      "Eigenbefund",
      null
  ),

  /**
   * Fremdbefund
   */
  FREMDBEFUND(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Befundart",
      "Fremdbefund",
      "Fremdbefund",
      null
  ),

  /**
   * Laborbefund
   */
  LABORBEFUND(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Befundart",
      "Laborbefund",
      "Laborbefund",
      null
  ),

  /**
   * Roentgenbefund
   */
  ROENTGENBEFUND(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Befundart",
      "Roentgenbefund",
      "Roentgenbefund",
      null
  ),

  /**
   * Patientenangabe
   */
  PATIENTENANGABE(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Befundart",
      "Patientenangabe",
      "Patientenangabe",
      null
  ),

  /**
   * EKG-Befund
   */
  EKG_BEFUND(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Befundart",
      "EKG-Befund",
      "EKG-Befund",
      null
  )
  ;

  private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Befundart";

  private final String system;
  private final String code;
  private final String display;
  private final String version;

  /**
   * Keys are the code strings, not the constant names. EKG_BEFUND is stored under "EKG-Befund"
   * with a hyphen. If codes were ever duplicated, the merge function would keep the first constant
   * declared.
   */
  private static final Map<String, KBVVSAWBefundart> CODE_TO_ENUM =
      Stream.of(KBVVSAWBefundart.values())
          .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  KBVVSAWBefundart(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  /**
   * Exact string match against the codes. fromCode("EKG-Befund") gives EKG_BEFUND, but
   * fromCode("EKG_BEFUND") gives null because the constant name is not a key.
   */
  public static KBVVSAWBefundart fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * Only the first coding's code decides the result, and its system is not checked. A null cc
   * throws NullPointerException, and an unmatched code returns null.
   */
  public static KBVVSAWBefundart fromCodeableConcept(final CodeableConcept cc) {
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
   * Prints the display, for example "EKG-Befund" rather than the constant name EKG_BEFUND.
   */
  @Override
  public String toString() {
    return display;
  }

  public String getUrl() {
    return URL;
  }
}
