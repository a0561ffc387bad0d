/*
 * Maps the KBV billing-area codes "00" to "11" onto enum constants. Each constant carries its
 * code-system URL, code and German display. A static map built from all constants turns a code
 * string, or the first coding of a CodeableConcept, back into a constant, and the getters expose
 * the fields through ICodeSystem.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * The annotation, the URL constant and getUrl hold the same address, so a change to one needs the
 * same change in the others.
 */
@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_KTS_KTABRECHNUNGSBEREICH")
public enum KBVVSSFHIRKTSKTABRECHNUNGSBEREICH implements ICodeSystem  {
  /**
   * Primärabrechnung
   */
  PRIMAERABRECHNUNG_00("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH", "00", "Primärabrechnung", null),
  /**
   * Sozialversicherungsabkommen
   */
  SOZIALVERSICHERUNGSABKOMMEN_01("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH", "01", "Sozialversicherungsabkommen", null),
  /**
   * Bundesversorgungsgesetz
   */
  BUNDESVERSORGUNGSGESETZ_02("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH", "02", "Bundesversorgungsgesetz", null),
  /**
   * Bundesentschädigungsgesetz
   */
  BUNDESENTSCHAEDIGUNGSGESETZ_03("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH", "03", "Bundesentschädigungsgesetz", null),
  /**
   * Grenzgänger
   */
  GRENZGAENGER_04("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH", "04", "Grenzgänger", null),
  /**
   * Rheinschiffer
   */
  RHEINSCHIFFER_05("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH", "05", "Rheinschiffer", null),
  /**
   * Sozialhilfeträger
   */
  SOZIALHILFETRAEGER_06("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH", "06", "Sozialhilfeträger", null),
  /**
   * Bundesvertriebenengesetz
   */
  BUNDESVERTRIEBENENGESETZ_07("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH", "07", "Bundesvertriebenengesetz", null),
  /**
   * Asylstelle
   */
  ASYLSTELLE_08("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH", "08", "Asylstelle", null),
  /**
   * Schwangerschaftsabbruch
   */
  SCHWANGERSCHAFTSABBRUCH_09("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH", "09", "Schwangerschaftsabbruch", null),
  /**
   * Wohnausländer
   */
  WOHNAUSLAENDER_11("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH", "11", "Wohnausländer", null);
  private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_KTS_KTABRECHNUNGSBEREICH";
  private final String system;
  private final String code;
  private final String display;
  private final String version;
  /**
   * Filled during class initialisation after the constants exist, so values() holds all eleven; if
   * two constants ever share a code, the merge keeps the first.
   */
  private static final Map<String, KBVVSSFHIRKTSKTABRECHNUNGSBEREICH> CODE_TO_ENUM =
      Stream.of(KBVVSSFHIRKTSKTABRECHNUNGSBEREICH.values()).collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  KBVVSSFHIRKTSKTABRECHNUNGSBEREICH(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  /**
   * Exact, case-sensitive match, and a miss returns null: "01" gives
   * SOZIALVERSICHERUNGSABKOMMEN_01, but "1" or "10" give null, as no constant has those codes.
   */
  public static KBVVSSFHIRKTSKTABRECHNUNGSBEREICH fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * Reads only the first coding and ignores its system. A null concept throws, and a concept with
   * no codings gets an empty coding added by getCodingFirstRep and yields null.
   */
  public static KBVVSSFHIRKTSKTABRECHNUNGSBEREICH fromCodeableConcept(CodeableConcept cc) {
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

  /**
   * Null for every constant here, since each one passes null for version.
   */
  @Override  public String getVersion() {
   return version;
  }

  /**
   * Returns the German display, such as "Grenzgänger", not the constant name or code.
   */
  @Override  public String toString() {
   return display;
  }

  public String getUrl() {
   return "https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_KTS_KTABRECHNUNGSBEREICH";
  }


}
