/*
 * Defines the two coded values X and D of a FHIR value set as enum constants, each holding a
 * system, code, display and version. A static table built once from values() maps an incoming
 * code, or the first coding of a CodeableConcept, back to its constant.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * The German official genders beyond male and female; all codes of gender-amtlich-de.
 */
@FhirUrl("http://fhir.de/ValueSet/gender-amtlich-de")
public enum GenderAmtlichDE implements ICodeSystem {

  X("http://fhir.de/CodeSystem/gender-amtlich-de", "X", "unbestimmt", null),
  D("http://fhir.de/CodeSystem/gender-amtlich-de", "D", "divers", null);

  private static final String URL = "http://fhir.de/ValueSet/gender-amtlich-de";

  private final String system;
  private final String code;
  private final String display;
  /**
   * Both constants pass null here, so getVersion returns null for each.
   */
  private final String version;

  /**
   * Built after the constants exist, so values() is complete; a duplicate code would keep the
   * first constant, and an unknown code yields null from the lookups below.
   */
  private static final Map<String, GenderAmtlichDE> CODE_TO_ENUM =
      Stream.of(GenderAmtlichDE.values())
          .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  GenderAmtlichDE(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  public static GenderAmtlichDE fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * First coding only, with its system unchecked. The result is null when no code matches.
   */
  public static GenderAmtlichDE fromCodeableConcept(final CodeableConcept cc) {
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
    // Returns the display rather than the constant name, so D prints as "divers".
    return display;
  }

  public String getUrl() {
    return URL;
  }
}
