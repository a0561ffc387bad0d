/*
 * Represents the two person-reference codes of a psychotherapy value set as enum constants that
 * share one code system URL. A static code index built after the constants exist lets fromCode and
 * fromCodeableConcept map a received code to its constant. The ICodeSystem getters return the
 * stored system, code, display and null version.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(KBVVSAWPsychotherapiePersonenbezug.URL)
public enum KBVVSAWPsychotherapiePersonenbezug implements ICodeSystem {
  /**
   * Version: null
   */
  LEISTUNGEN_FUER_VERSICHERTEN("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Psychotherapie_Personenbezug", "Leistungen_fuer_Versicherten", "Leistungen fuer Versicherten", null),
  /**
   * Version: null
   */
  LEISTUNGEN_FUER_BEZUGSPERSON("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Psychotherapie_Personenbezug", "Leistungen_fuer_Bezugsperson", "Leistungen fuer Bezugsperson", null);

  public static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Psychotherapie_Personenbezug";

  private final String system;

  private final String code;

  private final String display;

  private final String version;

  KBVVSAWPsychotherapiePersonenbezug(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  /**
   * Two distinct codes give two entries. An unmatched key, such as the display text "Leistungen
   * fuer Bezugsperson", returns null.
   */
  private static final Map<String, KBVVSAWPsychotherapiePersonenbezug> CODE_TO_ENUM = Stream.of(values())
        .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  public static KBVVSAWPsychotherapiePersonenbezug fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  public static KBVVSAWPsychotherapiePersonenbezug fromCodeableConcept(CodeableConcept cc) {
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
    // Returns the display with spaces, e.g. "Leistungen fuer Versicherten", so the result cannot
    // be fed back into fromCode.
    return this.display;
  }

	public String getUrl() {
		return this.URL;
	}
}
