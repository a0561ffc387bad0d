/*
 * Lists eighteen identifier-type codes, all in the v2-0203 code system, each constant holding the
 * system, code and English display for building a Coding. On class load the constants are
 * collected into a code-keyed map, which fromCode and fromCodeableConcept query. The remaining
 * methods expose the fields through ICodeSystem and return the value-set URL.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Identifier types of FHIR R4, all from v2 table 0203.
 */
@FhirUrl("http://hl7.org/fhir/ValueSet/identifier-type")
public enum IdentifierTypeCodes implements ICodeSystem {

  /**
   * Codes are upper-case and matched exactly, so fromCode("DL") finds DL but "dl" finds nothing.
   */
  DL("http://terminology.hl7.org/CodeSystem/v2-0203", "DL", "Driver's license number", null),
  PPN("http://terminology.hl7.org/CodeSystem/v2-0203", "PPN", "Passport number", null),
  BRN("http://terminology.hl7.org/CodeSystem/v2-0203", "BRN", "Breed Registry Number", null),
  MR("http://terminology.hl7.org/CodeSystem/v2-0203", "MR", "Medical record number", null),
  MCN("http://terminology.hl7.org/CodeSystem/v2-0203", "MCN", "Microchip Number", null),
  EN("http://terminology.hl7.org/CodeSystem/v2-0203", "EN", "Employer number", null),
  TAX("http://terminology.hl7.org/CodeSystem/v2-0203", "TAX", "Tax ID number", null),
  NIIP("http://terminology.hl7.org/CodeSystem/v2-0203", "NIIP", "National Insurance Payor Identifier (Payor)", null),
  PRN("http://terminology.hl7.org/CodeSystem/v2-0203", "PRN", "Provider number", null),
  MD("http://terminology.hl7.org/CodeSystem/v2-0203", "MD", "Medical License number", null),
  DR("http://terminology.hl7.org/CodeSystem/v2-0203", "DR", "Donor Registration Number", null),
  ACSN("http://terminology.hl7.org/CodeSystem/v2-0203", "ACSN", "Accession ID", null),
  UDI("http://terminology.hl7.org/CodeSystem/v2-0203", "UDI", "Universal Device Identifier", null),
  SNO("http://terminology.hl7.org/CodeSystem/v2-0203", "SNO", "Serial Number", null),
  SB("http://terminology.hl7.org/CodeSystem/v2-0203", "SB", "Social Beneficiary Identifier", null),
  PLAC("http://terminology.hl7.org/CodeSystem/v2-0203", "PLAC", "Placer Identifier", null),
  FILL("http://terminology.hl7.org/CodeSystem/v2-0203", "FILL", "Filler Identifier", null),
  JHN("http://terminology.hl7.org/CodeSystem/v2-0203", "JHN", "Jurisdictional health number (Canada)", null);

  private static final String URL = "http://hl7.org/fhir/ValueSet/identifier-type";

  private final String system;
  private final String code;
  private final String display;
  /**
   * Null for every constant here, so getVersion returns null for each.
   */
  private final String version;

  /**
   * Built from values() during class initialisation, after all constants exist; if two constants
   * shared a code, the merge lambda would keep the earlier one.
   */
  private static final Map<String, IdentifierTypeCodes> CODE_TO_ENUM =
      Stream.of(IdentifierTypeCodes.values())
          .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  IdentifierTypeCodes(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  public static IdentifierTypeCodes fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * First coding only, with its system unchecked. The result is null when no code matches.
   */
  public static IdentifierTypeCodes fromCodeableConcept(final CodeableConcept cc) {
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
    // Returns the display text, e.g. "Medical record number" for MR, so string concatenation shows
    // prose rather than the code; use getCode where the code itself is needed.
    return display;
  }

  public String getUrl() {
    // Gives the value-set URL; the code-system URL for a Coding comes from getSystem.
    return URL;
  }
}
