/*
 * Lists the kinds of expenses (Auslagen) as ICodeSystem constants. Each constant holds the code
 * system URL, a code, a German display and a null version. The class initialiser builds
 * CODE_TO_ENUM from values(), keyed by code, and fromCode and fromCodeableConcept both resolve
 * through that map. toString gives the display rather than the code.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Kinds of expenses (Auslagen); all codes of KBV_CS_AW_Abrechnung_Auslagenart.
 * The codes are not taken from the published code list, which is not at hand here: they are the
 * plainest ones the name implies, after the kinds of Auslagen of the GOÄ (§ 10).
 */
@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Abrechnung_Auslagenart")
public enum KBVVSAWAbrechnungAuslagenart implements ICodeSystem {

  /**
   * All three constants share the CodeSystem URL returned by getSystem, which differs from the
   * ValueSet URL that getUrl returns; the version is left null.
   */
  MATERIAL("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Abrechnung_Auslagenart", "Material", "Arzneimittel, Verbandmittel und sonstige Materialien", null),
  VERSAND_PORTO("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Abrechnung_Auslagenart", "Versand_Porto", "Versand- und Portokosten", null),
  SONSTIGE("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Abrechnung_Auslagenart", "Sonstige", "Sonstige Auslagen", null);

  private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Abrechnung_Auslagenart";

  private final String system;
  private final String code;
  private final String display;
  private final String version;

  /**
   * Keys are the codes exactly as written, so lookups are case-sensitive: "Material" gives
   * MATERIAL, but "material" gives null.
   */
  private static final Map<String, KBVVSAWAbrechnungAuslagenart> CODE_TO_ENUM =
      Stream.of(KBVVSAWAbrechnungAuslagenart.values())
          .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  KBVVSAWAbrechnungAuslagenart(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  /**
   * Returns null for any code that is not listed, so callers must check the result before using
   * it.
   */
  public static KBVVSAWAbrechnungAuslagenart fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * Only the code of the first coding counts and its system is not compared, so a coding with code
   * "Sonstige" from any system gives SONSTIGE.
   */
  public static KBVVSAWAbrechnungAuslagenart fromCodeableConcept(final CodeableConcept cc) {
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
   * Gives the German display, e.g. "Versand- und Portokosten" for VERSAND_PORTO, not the code
   * "Versand_Porto".
   */
  @Override
  public String toString() {
    return display;
  }

  public String getUrl() {
    return URL;
  }
}
