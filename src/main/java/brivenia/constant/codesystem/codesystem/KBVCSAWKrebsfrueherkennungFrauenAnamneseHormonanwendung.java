/*
 * Enum of two codes whose displays are the codes with underscores replaced by spaces. A static map
 * built from both constants at class initialization serves the two lookup methods. System URL and
 * version come from class constants shared by all constants.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Anamnese_Hormonanwendung")
public enum KBVCSAWKrebsfrueherkennungFrauenAnamneseHormonanwendung implements ICodeSystem {

  /**
   * Code starts with a lowercase letter and must be passed exactly so;
   * "Welche_sonstige_Hormonanwendung" finds nothing.
   */
  WELCHE_SONSTIGE_HORMONANWENDUNG(
      "welche_sonstige_Hormonanwendung", "welche sonstige Hormonanwendung"),
  WARUM_GAB_ES_DIE_SONSTIGE_HORMONANWENDUNG(
      "warum_gab_es_die_sonstige_Hormonanwendung", "warum gab es die sonstige Hormonanwendung");

  private static final String SYSTEM =
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Anamnese_Hormonanwendung";
  private static final String VERSION = "1.2.0";
  private final String code;
  private final String display;

  /**
   * Both codes are distinct, as Collectors.toMap requires; adding a constant with an existing code
   * would fail class initialization.
   */
  private static final Map<String, KBVCSAWKrebsfrueherkennungFrauenAnamneseHormonanwendung>
      CODE_TO_ENUM =
          Stream.of(values())
              .collect(
                  Collectors.toMap(
                      KBVCSAWKrebsfrueherkennungFrauenAnamneseHormonanwendung::getCode, e -> e));

  KBVCSAWKrebsfrueherkennungFrauenAnamneseHormonanwendung(String code, String display) {
    this.code = code;
    this.display = display;
  }

  public static KBVCSAWKrebsfrueherkennungFrauenAnamneseHormonanwendung fromCode(
      String code) {
    return CODE_TO_ENUM.get(code);
  }

  public static KBVCSAWKrebsfrueherkennungFrauenAnamneseHormonanwendung fromCodeableConcept(
      CodeableConcept cc) {
    // Only the first coding counts; a null concept throws NullPointerException.
    return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
  }

  @Override
  public String getSystem() {
    return KBVCSAWKrebsfrueherkennungFrauenAnamneseHormonanwendung.SYSTEM;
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
    return KBVCSAWKrebsfrueherkennungFrauenAnamneseHormonanwendung.VERSION;
  }

  @Override
  public String toString() {
    return this.display;
  }

  public static String getSystemUrl() {
    // Duplicates the SYSTEM string, so a change to one must be repeated in the other and in
    // @FhirUrl to keep them equal.
    return "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Anamnese_Hormonanwendung";
  }
}
