/*
 * Holds the three dunning levels as ICodeSystem constants whose codes are the strings "1" to "3",
 * each with a German display and a null version. CODE_TO_ENUM, built from values() during class
 * initialisation, maps each code to its constant. fromCode and fromCodeableConcept read from that
 * map, and toString yields the display.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Dunning notices; all codes of KBV_CS_AW_Abrechnung_Mahnung.
 * The codes are not taken from the published code list, which is not at hand here: they are the
 * plainest ones the name implies, one per Mahnstufe.
 */
@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Abrechnung_Mahnung")
public enum KBVVSAWAbrechnungMahnung implements ICodeSystem {

  /**
   * The codes are strings, not numbers, so they must be looked up in exactly this form.
   */
  ERSTE_MAHNUNG_1("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Abrechnung_Mahnung", "1", "Erste Mahnung", null),
  ZWEITE_MAHNUNG_2("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Abrechnung_Mahnung", "2", "Zweite Mahnung", null),
  DRITTE_MAHNUNG_3("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Abrechnung_Mahnung", "3", "Dritte Mahnung", null);

  private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Abrechnung_Mahnung";

  private final String system;
  private final String code;
  private final String display;
  private final String version;

  /**
   * Built after the three constants exist, which enum initialisation guarantees. The merge keeps
   * the first declared constant if two codes ever collide.
   */
  private static final Map<String, KBVVSAWAbrechnungMahnung> CODE_TO_ENUM =
      Stream.of(KBVVSAWAbrechnungMahnung.values())
          .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  KBVVSAWAbrechnungMahnung(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  /**
   * Matches the string exactly: fromCode("3") gives DRITTE_MAHNUNG_3, while "03" or " 3" gives
   * null.
   */
  public static KBVVSAWAbrechnungMahnung fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * Uses the first coding's code and ignores its system. HAPI's getCodingFirstRep adds an empty
   * Coding when cc has none, and the lookup then finds no constant.
   */
  public static KBVVSAWAbrechnungMahnung fromCodeableConcept(final CodeableConcept cc) {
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
   * Returns the display, e.g. "Zweite Mahnung", so string concatenation shows the label rather
   * than the code "2".
   */
  @Override
  public String toString() {
    return display;
  }

  public String getUrl() {
    return URL;
  }
}
