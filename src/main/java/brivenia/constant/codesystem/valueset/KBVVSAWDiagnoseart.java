/*
 * Resolves the two codes of one KBV value set to enum constants and exposes their system, code,
 * display and null version. Both constants share one KBV code system. A static map keyed by code
 * backs both the string lookup and the CodeableConcept lookup.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Diagnoseart")
public enum KBVVSAWDiagnoseart implements ICodeSystem {

  /**
   * Behandlungsdiagnose
   */
  BEHANDLUNGSDIAGNOSE(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Diagnoseart",
      "Behandlungsdiagnose",
      "Behandlungsdiagnose",
      null
  ),

  /**
   * anamnestische_Diagnose
   */
  ANAMNESTISCHE_DIAGNOSE(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Diagnoseart",
      "anamnestische_Diagnose",
      "Anamnestische_Diagnose",
      null
  )
  ;

  private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Diagnoseart";

  private final String system;
  private final String code;
  private final String display;
  private final String version;

  /**
   * Filled from values() after both constants exist. The merge function keeps the first constant
   * should a code repeat.
   */
  private static final Map<String, KBVVSAWDiagnoseart> CODE_TO_ENUM =
      Stream.of(KBVVSAWDiagnoseart.values())
          .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  KBVVSAWDiagnoseart(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  /**
   * Case-sensitive: the code "anamnestische_Diagnose" starts lowercase, so
   * fromCode("anamnestische_Diagnose") gives ANAMNESTISCHE_DIAGNOSE, while the display spelling
   * "Anamnestische_Diagnose" gives null.
   */
  public static KBVVSAWDiagnoseart fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * Only the first coding's code counts, and its system is not checked. A null cc throws
   * NullPointerException.
   */
  public static KBVVSAWDiagnoseart fromCodeableConcept(final CodeableConcept cc) {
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
   * Returns the display, which for ANAMNESTISCHE_DIAGNOSE is capitalized differently from its
   * code.
   */
  @Override
  public String toString() {
    return display;
  }

  public String getUrl() {
    return URL;
  }
}
