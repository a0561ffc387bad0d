/*
 * Lists the three technical entry types of this vaccination code system as enum constants, each
 * with a short code and a German display naming where the entry is recorded. They implement
 * ICodeSystem with a shared URL and version, and a static map built from values() resolves codes
 * to constants.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Code system KBV_CS_MIO_Vaccination_Technical_Entry_Type
 * <p>
 * Version: 1.1.0
 * <p>
 * <a href="https://fhir.kbv.de/CodeSystem/KBV_CS_MIO_Vaccination_Technical_Entry_Type">Link KBV_CS_MIO_Vaccination_Technical_Entry_Type</a>
 */
@FhirUrl(
    value = "https://fhir.kbv.de/CodeSystem/KBV_CS_MIO_Vaccination_Technical_Entry_Type"
)
public enum KBVCSMIOVaccinationTechnicalEntryType implements ICodeSystem {
  /** Code = End */
  END("End", "Eintrag nur digital"),
  /** Code = Eduai */
  EDUAI("Eduai", "Eintrag digital und als Impfbescheinigung"),
  /** Code = Eduii */
  EDUII("Eduii", "Eintrag digital und im Impfausweis");

  /** Code system URL */
  private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_MIO_Vaccination_Technical_Entry_Type";

  /** 1.1.0 */
  private static final String VERSION = "1.1.0";

  private final String code;
  private final String display;

  KBVCSMIOVaccinationTechnicalEntryType(final String code, final String display) {
    this.code = code;
    this.display = display;
  }

  /**
   * Three entries. "Eduai" and "Eduii" differ by one letter, so keys must stay exact and distinct,
   * and Collectors.toMap throws on a duplicate.
   */
  private static final Map<String, KBVCSMIOVaccinationTechnicalEntryType> CODE_TO_ENUM = Stream.of(values())
      .collect(Collectors.toMap(e -> e.getCode(), e -> e));

  /** @return KBVCSMIOVaccinationTechnicalEntryType enum */
  public static KBVCSMIOVaccinationTechnicalEntryType fromCode(final String code) {
    // Case-sensitive: "Eduai" returns EDUAI, while "EDUAI" or "eduai" returns null.
    return CODE_TO_ENUM.get(code);
  }

  public static KBVCSMIOVaccinationTechnicalEntryType fromCodeableConcept(final CodeableConcept cc) {
    // Only the first coding's code is used; a null concept throws NullPointerException.
    return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
  }

  @Override
  public String getSystem() {
    return SYSTEM;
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
    return VERSION;
  }

  /** @return display name */
  @Override
  public String toString() {
    // END prints "Eintrag nur digital", not "End".
    return this.getDisplay();
  }

  /** @return https://fhir.kbv.de/CodeSystem/KBV_CS_MIO_Vaccination_Technical_Entry_Type */
  public static String getSystemUrl() {
    return KBVCSMIOVaccinationTechnicalEntryType.SYSTEM;
  }
}
