/*
 * Maps the two codes of one KBV value set to enum constants and back. Both constants use the same
 * KBV code system, each display equals its code, and every version is null. Lookups by string or
 * by CodeableConcept share the static CODE_TO_ENUM map.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Diagnosekategorie")
public enum KBVVSAWDiagnosekategorie implements ICodeSystem {

  /**
   * Eigendiagnose
   */
  EIGENDIAGNOSE(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Diagnosekategorie",
      "Eigendiagnose",
      "Eigendiagnose",
      null
  ),

  /**
   * Fremddiagnose
   */
  FREMDDIAGNOSE(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Diagnosekategorie",
      "Fremddiagnose",
      "Fremddiagnose",
      null
  )
  ;

  private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Diagnosekategorie";

  private final String system;
  private final String code;
  private final String display;
  private final String version;

  /**
   * Built from values() once both constants are constructed. The merge function keeps the first
   * constant declared if two codes collide.
   */
  private static final Map<String, KBVVSAWDiagnosekategorie> CODE_TO_ENUM =
      Stream.of(KBVVSAWDiagnosekategorie.values())
          .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  KBVVSAWDiagnosekategorie(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  /**
   * Exact match on the code: fromCode("Fremddiagnose") gives FREMDDIAGNOSE, while a differently
   * cased or unknown string gives null.
   */
  public static KBVVSAWDiagnosekategorie fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * Reads the first coding's code only; its system and any later codings are ignored. A null cc
   * throws NullPointerException.
   */
  public static KBVVSAWDiagnosekategorie fromCodeableConcept(final CodeableConcept cc) {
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
   * Prints the display, which equals the code for both constants.
   */
  @Override
  public String toString() {
    return display;
  }

  public String getUrl() {
    return URL;
  }
}
