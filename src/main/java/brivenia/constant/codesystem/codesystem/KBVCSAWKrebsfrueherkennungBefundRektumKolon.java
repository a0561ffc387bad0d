/*
 * Enum of five finding codes, each constant holding a code and a display. Lookup works by code
 * string or by a CodeableConcept, through one map built from all constants at class
 * initialization. System URL and version are shared constants returned for every entry.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Befund_Rektum_Kolon")
public enum KBVCSAWKrebsfrueherkennungBefundRektumKolon implements ICodeSystem {

  ABGANG_VON_BLUT_ODER_SCHLEIM_MIT_DEM_STUHL("Abgang_von_Blut_oder_Schleim_mit_dem_Stuhl", "Abgang von Blut oder Schleim mit dem Stuhl"),
  NEUE_UNREGELMAESSIGKEITEN_IM_STUHL("Neue_Unregelmaessigkeiten_im_Stuhl", "Neue Unregelmaessigkeiten im Stuhl"),
  TASTBEFUND_AUFFAELLIG("Tastbefund_auffaellig", "Tastbefund auffaellig"),
  /**
   * Codes are matched exactly and case-sensitively, so "stuhltest_zurueck" would not resolve to
   * this constant.
   */
  STUHLTEST_ZURUECK("Stuhltest_zurueck", "Stuhltest zurueck"),
  STUHLTEST_POSITIV("Stuhltest_positiv", "Stuhltest positiv");

  private static final String SYSTEM =
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Befund_Rektum_Kolon";
  private static final String VERSION = "1.2.0";
  private final String code;
  private final String display;

  /**
   * toMap needs distinct keys; two constants with the same code would throw IllegalStateException
   * and make the class fail to load.
   */
  private static final Map<String, KBVCSAWKrebsfrueherkennungBefundRektumKolon> CODE_TO_ENUM =
      Stream.of(values())
          .collect(Collectors.toMap(KBVCSAWKrebsfrueherkennungBefundRektumKolon::getCode, e -> e));

  KBVCSAWKrebsfrueherkennungBefundRektumKolon(String code, String display) {
    this.code = code;
    this.display = display;
  }

  /**
   * Returns null for a code not in the map, so callers must check before dereferencing the result.
   */
  public static KBVCSAWKrebsfrueherkennungBefundRektumKolon fromCode(String code) {
    return CODE_TO_ENUM.get(code);
  }

  public static KBVCSAWKrebsfrueherkennungBefundRektumKolon fromCodeableConcept(
      CodeableConcept cc) {
    // Takes the code of the first coding only, without comparing its system against SYSTEM.
    return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
  }

  @Override
  public String getSystem() {
    return KBVCSAWKrebsfrueherkennungBefundRektumKolon.SYSTEM;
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
    // Same version string for every constant, since it is a class-level constant.
    return KBVCSAWKrebsfrueherkennungBefundRektumKolon.VERSION;
  }

  @Override
  public String toString() {
    return this.display;
  }

  public static String getSystemUrl() {
    return "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Befund_Rektum_Kolon";
  }
}
