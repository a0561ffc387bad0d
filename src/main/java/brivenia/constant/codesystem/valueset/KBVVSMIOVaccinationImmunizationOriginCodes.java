/*
 * Holds the three HL7 immunization-origin codes as constants in a map from code to constant, which
 * fromCode and fromCodeableConcept read. The getters expose each constant's system, code, English
 * display and null version.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Where a reported immunization came from; BriveniaConceptMap maps each code to its German display.
 */
@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_MIO_Vaccination_ImmunizationOriginCodes")
public enum KBVVSMIOVaccinationImmunizationOriginCodes implements ICodeSystem {

  /**
   * The system is the HL7 code system, not this value set's URL, which getUrl returns. Keep URL
   * equal to the FhirUrl annotation when changing either.
   */
  PROVIDER("http://terminology.hl7.org/CodeSystem/immunization-origin", "provider", "Other Provider", null),
  RECORD("http://terminology.hl7.org/CodeSystem/immunization-origin", "record", "Written Record", null),
  RECALL("http://terminology.hl7.org/CodeSystem/immunization-origin", "recall", "Parent/Guardian/Patient Recall", null);

  private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_MIO_Vaccination_ImmunizationOriginCodes";

  private final String system;
  private final String code;
  private final String display;
  private final String version;

  /**
   * Built once after the constants and keyed by lower-case codes, so fromCode("record") returns
   * RECORD and "Record" finds nothing.
   */
  private static final Map<String, KBVVSMIOVaccinationImmunizationOriginCodes> CODE_TO_ENUM =
      Stream.of(KBVVSMIOVaccinationImmunizationOriginCodes.values())
          .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  KBVVSMIOVaccinationImmunizationOriginCodes(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  public static KBVVSMIOVaccinationImmunizationOriginCodes fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * First coding only, with its system unchecked. The result is null when no code matches.
   */
  public static KBVVSMIOVaccinationImmunizationOriginCodes fromCodeableConcept(final CodeableConcept cc) {
    // A coding with any system and the code "recall" still yields RECALL, because only the code is
    // compared.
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
    // Yields the display, for example "Written Record" for RECORD, not the constant name that
    // valueOf expects.
    return display;
  }

  public String getUrl() {
    return URL;
  }
}
