/*
 * Lists the three ways an immunization can be entered, each with its code-system URL,
 * case-sensitive code and German display. A code, or the first coding of a CodeableConcept, is
 * resolved back to a constant through one shared lookup map.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * How an immunization was entered; all codes of KBV_CS_MIO_Vaccination_Technical_Entry_Type.
 */
@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_MIO_Vaccination_Entry_Type")
public enum KBVVSMIOVaccinationEntryType implements ICodeSystem {

  /**
   * All three constants share the one code-system URL and have a null version. Their mixed-case
   * code strings must be matched exactly.
   */
  END("https://fhir.kbv.de/CodeSystem/KBV_CS_MIO_Vaccination_Technical_Entry_Type", "End", "Eintrag nur digital", null),
  EDUAI("https://fhir.kbv.de/CodeSystem/KBV_CS_MIO_Vaccination_Technical_Entry_Type", "Eduai", "Eintrag digital und als Impfbescheinigung", null),
  EDUII("https://fhir.kbv.de/CodeSystem/KBV_CS_MIO_Vaccination_Technical_Entry_Type", "Eduii", "Eintrag digital und im Impfausweis", null);

  private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_MIO_Vaccination_Entry_Type";

  private final String system;
  private final String code;
  private final String display;
  private final String version;

  /**
   * Filled from values() in declaration order. A repeated code would keep the earlier constant
   * instead of failing.
   */
  private static final Map<String, KBVVSMIOVaccinationEntryType> CODE_TO_ENUM =
      Stream.of(KBVVSMIOVaccinationEntryType.values())
          .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  KBVVSMIOVaccinationEntryType(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  public static KBVVSMIOVaccinationEntryType fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * First coding only, with its system unchecked. The result is null when no code matches.
   */
  public static KBVVSMIOVaccinationEntryType fromCodeableConcept(final CodeableConcept cc) {
    // On a concept with no codings, getCodingFirstRep adds a blank coding to it, so this call can
    // change its argument.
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

  @Override
  public String toString() {
    // Prints the German display, for example "Eintrag nur digital" for END, which fromCode does
    // not accept; use getCode to round-trip.
    return display;
  }

  public String getUrl() {
    return URL;
  }
}
