/*
 * Maps the four codes of one KBV value set to enum constants and back. All codes come from a
 * single KBV code system, and every version is null. A static map keyed by code serves both
 * lookups: from a plain string and from the first coding of a CodeableConcept.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Behandlungsbaustein_Verordnung_Typ")
public enum KBVVSAWBehandlungsbausteinVerordnungTyp implements ICodeSystem {

  /**
   * Medikament
   */
  MEDIKAMENT(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Behandlungsbaustein_Verordnung_Typ",
      "Medikament",
      "Medikament",
      null
  ),

  /**
   * Rezeptur
   */
  REZEPTUR(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Behandlungsbaustein_Verordnung_Typ",
      "Rezeptur",
      "Rezeptur",
      null
  ),

  /**
   * Heilmittel
   */
  HEILMITTEL(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Behandlungsbaustein_Verordnung_Typ",
      "Heilmittel",
      "Heilmittel",
      null
  ),

  /**
   * Hilfsmittel
   */
  HILFSMITTEL(
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Behandlungsbaustein_Verordnung_Typ",
      "Hilfsmittel",
      "Hilfsmittel",
      null
  )
  ;

  private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Behandlungsbaustein_Verordnung_Typ";

  private final String system;
  private final String code;
  private final String display;
  private final String version;

  /**
   * Built after the four constants exist, because enum constants initialize before later static
   * fields. The merge function keeps the first constant on a repeated code instead of letting
   * toMap throw.
   */
  private static final Map<String, KBVVSAWBehandlungsbausteinVerordnungTyp> CODE_TO_ENUM =
      Stream.of(KBVVSAWBehandlungsbausteinVerordnungTyp.values())
          .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  KBVVSAWBehandlungsbausteinVerordnungTyp(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  /**
   * Case-sensitive match on the code. fromCode("Heilmittel") gives HEILMITTEL, while "HEILMITTEL"
   * gives null, since the codes use mixed case.
   */
  public static KBVVSAWBehandlungsbausteinVerordnungTyp fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * Reads the code of the first coding only, ignoring its system and any further codings. A null
   * cc throws NullPointerException.
   */
  public static KBVVSAWBehandlungsbausteinVerordnungTyp fromCodeableConcept(final CodeableConcept cc) {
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
   * Returns the display, which matches the code for every constant here.
   */
  @Override
  public String toString() {
    return display;
  }

  /**
   * The same value set URL for all constants, taken from the static field.
   */
  public String getUrl() {
    return URL;
  }
}
