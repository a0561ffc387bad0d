/*
 * Resolves ICD diagnosis-certainty codes A, G, V and Z to enum constants whose names equal the
 * codes. A static map built from the constants serves fromCode and fromCodeableConcept, and the
 * getters expose system, code and display for ICodeSystem.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_ICD_DIAGNOSESICHERHEIT")
public enum Kbvsicddiagnosesicherheit implements ICodeSystem  {
  /**
   * ausgeschlossen
   */
  A("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ICD_DIAGNOSESICHERHEIT", "A", "ausgeschlossen", null),
  /**
   * gesicherte Diagnose
   */
  G("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ICD_DIAGNOSESICHERHEIT", "G", "gesicherte Diagnose", null),
  /**
   * Verdacht auf / zum Ausschluss von
   */
  V("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ICD_DIAGNOSESICHERHEIT", "V", "Verdacht auf / zum Ausschluss von", null),
  /**
   * Zustand nach
   */
  Z("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ICD_DIAGNOSESICHERHEIT", "Z", "Zustand nach", null);
  private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_ICD_DIAGNOSESICHERHEIT";
  private final String system;
  private final String code;
  private final String display;
  private final String version;
  /**
   * Keys are the upper-case letters, so fromCode("G") yields G while "g" yields null, as does any
   * unknown code.
   */
  private static final Map<String, Kbvsicddiagnosesicherheit> CODE_TO_ENUM =
      Stream.of(Kbvsicddiagnosesicherheit.values()).collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  Kbvsicddiagnosesicherheit(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  public static Kbvsicddiagnosesicherheit fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * Looks at the first coding only, without checking that its system is the ICD certainty system.
   */
  public static Kbvsicddiagnosesicherheit fromCodeableConcept(CodeableConcept cc) {
    return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
  }

  @Override  public String getSystem() {
   return system;
  }

  @Override  public String getCode() {
   return code;
  }

  @Override  public String getDisplay() {
   return display;
  }

  @Override  public String getVersion() {
   return version;
  }

  /**
   * Yields text such as "Zustand nach" for Z, not the letter, so callers that need the letter must
   * use getCode.
   */
  @Override  public String toString() {
   return display;
  }

  public String getUrl() {
   return "https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_ICD_DIAGNOSESICHERHEIT";
  }


}
