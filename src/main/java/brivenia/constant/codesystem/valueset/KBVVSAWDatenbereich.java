/*
 * Resolves the five codes of one KBV value set to enum constants and reports each constant's
 * system, code, display and null version. Every constant uses the same KBV code system, and each
 * display equals its code. Lookups by string or by CodeableConcept both read the static
 * CODE_TO_ENUM map, which is filled from values().
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Datenbereich")
public enum KBVVSAWDatenbereich implements ICodeSystem {

  /**
   * Vollstaendig
   */
  VOLLSTAENDIG(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Datenbereich",
      "Vollstaendig",
      "Vollstaendig",
      null
  ),

  /**
   * Termin
   */
  TERMIN(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Datenbereich",
      "Termin",
      "Termin",
      null
  ),

  /**
   * Adressbuch
   */
  ADRESSBUCH(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Datenbereich",
      "Adressbuch",
      "Adressbuch",
      null
  ),

  /**
   * Patientenakte
   */
  PATIENTENAKTE(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Datenbereich",
      "Patientenakte",
      "Patientenakte",
      null
  ),

  /**
   * Behandlungsbaustein
   */
  BEHANDLUNGSBAUSTEIN(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Datenbereich",
      "Behandlungsbaustein",
      "Behandlungsbaustein",
      null
  )
  ;

  private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Datenbereich";

  private final String system;
  private final String code;
  private final String display;
  private final String version;

  /**
   * Enum constants are created before this static field, so all five are present when the map is
   * built. The merge function keeps the first constant if a code repeats.
   */
  private static final Map<String, KBVVSAWDatenbereich> CODE_TO_ENUM =
      Stream.of(KBVVSAWDatenbereich.values())
          .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  KBVVSAWDatenbereich(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  /**
   * Exact, case-sensitive match: fromCode("Termin") gives TERMIN, while "termin", an empty string
   * or an unknown code gives null.
   */
  public static KBVVSAWDatenbereich fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * Uses the first coding's code only; the coding's system plays no part. A null cc throws
   * NullPointerException.
   */
  public static KBVVSAWDatenbereich fromCodeableConcept(final CodeableConcept cc) {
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
   * Prints the display, which is the same as the code for all five constants.
   */
  @Override
  public String toString() {
    return display;
  }

  public String getUrl() {
    return URL;
  }
}
