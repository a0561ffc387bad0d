/*
 * Enum of three codes, each constant holding a code and a display, with a static code-to-constant
 * map shared by fromCode and fromCodeableConcept; a fixed system URL and version are reported for
 * every constant.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenbefoerderung_Kategorie_42019")
public enum KBVCSAWKrankenbefoerderungKategorie42019 implements ICodeSystem {

  UNFALL_UNFALLFOLGE("Unfall_Unfallfolge", "Unfall oder Unfallfolge"),
  ARBEITSUNFALL_BERUFSKRANKHEIT("Arbeitsunfall_Berufskrankheit", "Arbeitsunfall oder Berufskrankheit"),
  /**
   * Display differs from code here, so fromCode("Versorgungsleiden(z.B. BVG)") finds nothing; only
   * "Versorgungsleiden" matches.
   */
  VERSORGUNGSLEIDEN("Versorgungsleiden", "Versorgungsleiden(z.B. BVG)");

  private static final String SYSTEM =
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenbefoerderung_Kategorie_42019";
  private static final String VERSION = "1.2.0";
  private final String code;
  private final String display;

  /**
   * Keyed by getCode of all three constants; a duplicate code would make toMap throw during class
   * initialization.
   */
  private static final Map<String, KBVCSAWKrankenbefoerderungKategorie42019> CODE_TO_ENUM =
      Stream.of(values())
          .collect(Collectors.toMap(KBVCSAWKrankenbefoerderungKategorie42019::getCode, e -> e));

  KBVCSAWKrankenbefoerderungKategorie42019(String code, String display) {
    this.code = code;
    this.display = display;
  }

  public static KBVCSAWKrankenbefoerderungKategorie42019 fromCode(String code) {
    return CODE_TO_ENUM.get(code);
  }

  public static KBVCSAWKrankenbefoerderungKategorie42019 fromCodeableConcept(
      CodeableConcept cc) {
    // Reads only the first coding's code, so a concept whose first coding carries
    // "Unfall_Unfallfolge" under any system resolves to UNFALL_UNFALLFOLGE.
    return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
  }

  @Override
  public String getSystem() {
    return KBVCSAWKrankenbefoerderungKategorie42019.SYSTEM;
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
    return KBVCSAWKrankenbefoerderungKategorie42019.VERSION;
  }

  @Override
  public String toString() {
    // Gives display text such as "Unfall oder Unfallfolge", not the constant name.
    return this.display;
  }

  public static String getSystemUrl() {
    return "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenbefoerderung_Kategorie_42019";
  }
}
