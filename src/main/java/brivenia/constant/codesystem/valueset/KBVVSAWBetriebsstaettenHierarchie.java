/*
 * Maps the two codes of one KBV value set, BSNR and NBSNR, to enum constants and back. Both
 * constants use the HL7 v2-0203 system, and their German display texts differ from their codes.
 * One static map keyed by code serves the string and CodeableConcept lookups.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Betriebsstaetten_Hierarchie")
public enum KBVVSAWBetriebsstaettenHierarchie implements ICodeSystem {

  /**
   * Hauptbetriebsstätte
   */
  BSNR(
      "http://terminology.hl7.org/CodeSystem/v2-0203",
      "BSNR",
      "Hauptbetriebsstätte",
      null
  ),

  /**
   * Nebenbetriebsstätte
   */
  NBSNR(
      "http://terminology.hl7.org/CodeSystem/v2-0203",
      "NBSNR",
      "Nebenbetriebsstätte",
      null
  )
  ;

  private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Betriebsstaetten_Hierarchie";

  private final String system;
  private final String code;
  private final String display;
  private final String version;

  /**
   * Keyed by code, so "BSNR" and "NBSNR" are the only keys. A repeated code would keep the first
   * constant declared.
   */
  private static final Map<String, KBVVSAWBetriebsstaettenHierarchie> CODE_TO_ENUM =
      Stream.of(KBVVSAWBetriebsstaettenHierarchie.values())
          .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  KBVVSAWBetriebsstaettenHierarchie(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  /**
   * Looks up by code, not by display: fromCode("NBSNR") gives NBSNR, while
   * fromCode("Nebenbetriebsstätte") gives null.
   */
  public static KBVVSAWBetriebsstaettenHierarchie fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * Checks only the first coding's code and never its system. A null cc throws
   * NullPointerException.
   */
  public static KBVVSAWBetriebsstaettenHierarchie fromCodeableConcept(final CodeableConcept cc) {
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
   * Returns the display, so BSNR prints as "Hauptbetriebsstätte".
   */
  @Override
  public String toString() {
    return display;
  }

  public String getUrl() {
    return URL;
  }
}
