/*
 * Enum of three age-band codes "1" to "3" with display texts giving the age range. A
 * code-to-constant map, built once from all values, backs fromCode and fromCodeableConcept. System
 * URL and version are shared class constants.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Auftrag_Alterskategorie")
public enum KBVCSAWKrebsfrueherkennungFrauenAuftragAlterskategorie implements ICodeSystem {

  /**
   * Code is the string "1", not a number, while the display carries the range; the trailing digit
   * in the constant name matches the code.
   */
  _20_29_JAHRE_1("1", "20-29 Jahre"),
  _30_34_JAHRE_2("2", "30-34 Jahre"),
  AB_35_JAHRE_3("3", "ab 35 Jahre");

  private static final String SYSTEM =
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Auftrag_Alterskategorie";
  private static final String VERSION = "1.2.0";
  private final String code;
  private final String display;

  /**
   * Keys are the strings "1", "2" and "3"; a repeated key would make toMap throw during class
   * initialization.
   */
  private static final Map<String, KBVCSAWKrebsfrueherkennungFrauenAuftragAlterskategorie>
      CODE_TO_ENUM =
          Stream.of(values())
              .collect(
                  Collectors.toMap(
                      KBVCSAWKrebsfrueherkennungFrauenAuftragAlterskategorie::getCode, e -> e));

  KBVCSAWKrebsfrueherkennungFrauenAuftragAlterskategorie(String code, String display) {
    this.code = code;
    this.display = display;
  }

  public static KBVCSAWKrebsfrueherkennungFrauenAuftragAlterskategorie fromCode(
      String code) {
    // Matching is by string equality, so fromCode("2") gives _30_34_JAHRE_2 while fromCode("02")
    // or fromCode(" 2") gives null.
    return CODE_TO_ENUM.get(code);
  }

  public static KBVCSAWKrebsfrueherkennungFrauenAuftragAlterskategorie fromCodeableConcept(CodeableConcept cc) {
    return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
  }

  @Override
  public String getSystem() {
    return KBVCSAWKrebsfrueherkennungFrauenAuftragAlterskategorie.SYSTEM;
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
    return KBVCSAWKrebsfrueherkennungFrauenAuftragAlterskategorie.VERSION;
  }

  @Override
  public String toString() {
    // Returns the range text, e.g. "ab 35 Jahre", so printing a constant shows the range rather
    // than its numeric code.
    return this.display;
  }

  public static String getSystemUrl() {
    return "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Auftrag_Alterskategorie";
  }
}
