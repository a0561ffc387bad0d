/*
 * Turns codes of one FHIR value set into enum constants and back, so a code string or a
 * CodeableConcept can be resolved to a constant, and each constant can report its system, code,
 * display and version. The static CODE_TO_ENUM map is built from values() once all constants
 * exist, and both lookup methods use it. Two constants belong to a KBV code system and the rest to
 * the HL7 v2-0203 system. Lookups go by code alone and never compare the system.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Anlage_Identifiertyp")
public enum KBVVSAWAnlageIdentifiertyp implements ICodeSystem {

  /**
   * Spezifikationsversion
   */
  SPEZIFIKATIONSVERSION(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Anlage_Identifiertyp",
      "Spezifikationsversion",
      "Spezifikationsversion",
      null
  ),

  /**
   * Bezeichnung
   */
  BEZEICHNUNG(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Anlage_Identifiertyp",
      "Bezeichnung",
      "Bezeichnung",
      null
  ),

  /**
   * DL
   */
  DL(
      "http://terminology.hl7.org/CodeSystem/v2-0203",
      "DL",
      null,
      null
  ),

  /**
   * PPN
   */
  PPN(
      "http://terminology.hl7.org/CodeSystem/v2-0203",
      "PPN",
      null,
      null
  ),

  /**
   * BRN
   */
  BRN(
      "http://terminology.hl7.org/CodeSystem/v2-0203",
      "BRN",
      null,
      null
  ),

  /**
   * MR
   */
  MR(
      "http://terminology.hl7.org/CodeSystem/v2-0203",
      "MR",
      null,
      null
  ),

  /**
   * MCN
   */
  MCN(
      "http://terminology.hl7.org/CodeSystem/v2-0203",
      "MCN",
      null,
      null
  ),

  /**
   * EN
   */
  EN(
      "http://terminology.hl7.org/CodeSystem/v2-0203",
      "EN",
      null,
      null
  ),

  /**
   * TAX
   */
  TAX(
      "http://terminology.hl7.org/CodeSystem/v2-0203",
      "TAX",
      null,
      null
  ),

  /**
   * NIIP
   */
  NIIP(
      "http://terminology.hl7.org/CodeSystem/v2-0203",
      "NIIP",
      null,
      null
  ),

  /**
   * PRN
   */
  PRN(
      "http://terminology.hl7.org/CodeSystem/v2-0203",
      "PRN",
      null,
      null
  ),

  /**
   * MD
   */
  MD(
      "http://terminology.hl7.org/CodeSystem/v2-0203",
      "MD",
      null,
      null
  ),

  /**
   * DR
   */
  DR(
      "http://terminology.hl7.org/CodeSystem/v2-0203",
      "DR",
      null,
      null
  ),

  /**
   * ACSN
   */
  ACSN(
      "http://terminology.hl7.org/CodeSystem/v2-0203",
      "ACSN",
      null,
      null
  ),

  /**
   * UDI
   */
  UDI(
      "http://terminology.hl7.org/CodeSystem/v2-0203",
      "UDI",
      null,
      null
  ),

  /**
   * SNO
   */
  SNO(
      "http://terminology.hl7.org/CodeSystem/v2-0203",
      "SNO",
      null,
      null
  ),

  /**
   * SB
   */
  SB(
      "http://terminology.hl7.org/CodeSystem/v2-0203",
      "SB",
      null,
      null
  ),

  /**
   * PLAC
   */
  PLAC(
      "http://terminology.hl7.org/CodeSystem/v2-0203",
      "PLAC",
      null,
      null
  ),

  /**
   * FILL
   */
  FILL(
      "http://terminology.hl7.org/CodeSystem/v2-0203",
      "FILL",
      null,
      null
  ),

  /**
   * JHN
   */
  JHN(
      "http://terminology.hl7.org/CodeSystem/v2-0203",
      "JHN",
      null,
      null
  )
  ;

  private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Anlage_Identifiertyp";

  /**
   * Code system of this constant's code: the KBV identifier-type system for the first two
   * constants, and the HL7 v2-0203 system for all others.
   */
  private final String system;
  private final String code;
  /**
   * Display text; it is null for every constant from the v2-0203 system, so getDisplay and
   * toString return null for those.
   */
  private final String display;
  /**
   * Version is null for every constant in this enum.
   */
  private final String version;

  /**
   * Enum constants are created before other static fields, so values() is complete when this map
   * is built. The merge function keeps the first declared constant if two share a code; without
   * it, toMap would throw IllegalStateException on a duplicate key. All codes here are distinct,
   * so "MR" maps only to MR.
   */
  private static final Map<String, KBVVSAWAnlageIdentifiertyp> CODE_TO_ENUM =
      Stream.of(KBVVSAWAnlageIdentifiertyp.values())
          .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  /**
   * Stores the four parts given in each constant's declaration; the constant's own name is never
   * used as its code.
   */
  KBVVSAWAnlageIdentifiertyp(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  /**
   * Exact, case-sensitive lookup by code. An unknown code returns null; for example,
   * fromCode("MR") gives MR, while fromCode("mr") gives null.
   */
  public static KBVVSAWAnlageIdentifiertyp fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * Uses only the code of the first coding and ignores its system and any later codings. A null cc
   * throws NullPointerException. HAPI's getCodingFirstRep adds an empty coding when the list is
   * empty, so the lookup can change the concept passed in.
   */
  public static KBVVSAWAnlageIdentifiertyp fromCodeableConcept(final CodeableConcept cc) {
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
   * Returns the display instead of the constant name, so a v2-0203 constant such as PPN prints as
   * null; use name() or getCode() where a non-null label is needed.
   */
  @Override
  public String toString() {
    return display;
  }

  /**
   * Reads the static URL, so every constant returns the same value set URL.
   */
  public String getUrl() {
    return URL;
  }
}
