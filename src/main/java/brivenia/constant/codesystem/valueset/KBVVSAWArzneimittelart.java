/*
 * Turns the two codes of one KBV value set into enum constants and back. Each constant carries its
 * system, code, display and a null version. Two static lookups, by code string or by
 * CodeableConcept, both go through the CODE_TO_ENUM map.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Arzneimittelart")
public enum KBVVSAWArzneimittelart implements ICodeSystem {

  /**
   * Arzneimittel
   */
  ARZNEIMITTEL(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Arzneimittelart",
      "Arzneimittel",
      "Arzneimittel",
      null
  ),

  /**
   * Impfstoffe
   */
  IMPFSTOFFE(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Arzneimittelart",
      "Impfstoffe",
      "Impfstoffe",
      null
  )
  ;

  private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Arzneimittelart";

  private final String system;
  private final String code;
  private final String display;
  private final String version;

  /**
   * Filled from values() after both constants are constructed. If two constants ever shared a
   * code, the merge function would keep the first one declared.
   */
  private static final Map<String, KBVVSAWArzneimittelart> CODE_TO_ENUM =
      Stream.of(KBVVSAWArzneimittelart.values())
          .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  KBVVSAWArzneimittelart(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  /**
   * Case-sensitive; fromCode("Impfstoffe") gives IMPFSTOFFE, while "impfstoffe" or any unlisted
   * code gives null.
   */
  public static KBVVSAWArzneimittelart fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * Looks only at the first coding's code and ignores its system. A null cc throws
   * NullPointerException.
   */
  public static KBVVSAWArzneimittelart fromCodeableConcept(final CodeableConcept cc) {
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
   * Prints the display, which here equals the code.
   */
  @Override
  public String toString() {
    return display;
  }

  public String getUrl() {
    return URL;
  }
}
