/*
 * Enum of four history codes with their display texts. A static code-to-constant map, filled once
 * from all values, serves fromCode and fromCodeableConcept. Every constant reports the same system
 * URL and version.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Anamnese_Diverse")
public enum KBVCSAWKrebsfrueherkennungFrauenAnamneseDiverse implements ICodeSystem {

  PATH_GYNAEKOLOGISCHE_BLUTUNG("Path_gynaekologische_Blutung", "Path gynaekologische Blutung"),
  SONSTIGER_AUSFLUSS("Sonstiger_Ausfluss", "Sonstiger Ausfluss"),
  /**
   * Short code matched exactly; fromCode("iup") returns null since the match is case-sensitive.
   */
  IUP("IUP", "IUP"),
  OVULATIONSHEMMER("Ovulationshemmer", "Ovulationshemmer");

  private static final String SYSTEM =
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Anamnese_Diverse";
  private static final String VERSION = "1.2.0";
  private final String code;
  private final String display;

  /**
   * Initialized after the constants, so values() already holds all four; a repeated code would
   * make toMap throw during class initialization.
   */
  private static final Map<String, KBVCSAWKrebsfrueherkennungFrauenAnamneseDiverse> CODE_TO_ENUM =
      Stream.of(values())
          .collect(Collectors.toMap(KBVCSAWKrebsfrueherkennungFrauenAnamneseDiverse::getCode, e -> e));

  KBVCSAWKrebsfrueherkennungFrauenAnamneseDiverse(String code, String display) {
    this.code = code;
    this.display = display;
  }

  public static KBVCSAWKrebsfrueherkennungFrauenAnamneseDiverse fromCode(String code) {
    return CODE_TO_ENUM.get(code);
  }

  public static KBVCSAWKrebsfrueherkennungFrauenAnamneseDiverse fromCodeableConcept(
      CodeableConcept cc) {
    // A concept whose first coding has "IUP" resolves to IUP regardless of that coding's system;
    // other codings are not examined.
    return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
  }

  @Override
  public String getSystem() {
    return KBVCSAWKrebsfrueherkennungFrauenAnamneseDiverse.SYSTEM;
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
    return KBVCSAWKrebsfrueherkennungFrauenAnamneseDiverse.VERSION;
  }

  @Override
  public String toString() {
    // Prints the display, e.g. "Sonstiger Ausfluss" for SONSTIGER_AUSFLUSS, not the constant name.
    return this.display;
  }

  public static String getSystemUrl() {
    return "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Anamnese_Diverse";
  }
}
