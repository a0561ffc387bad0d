/*
 * Maps the two coded anamnesis findings of a value set to enum constants, each carrying its code
 * system URL, code, display text and a null version. The constants are created first, and the
 * static CODE_TO_ENUM index is then built from values(). fromCode and fromCodeableConcept resolve
 * incoming codes through that index, while the getters expose each constant's data through
 * ICodeSystem.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse.URL)
public enum KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse implements ICodeSystem {
  /**
   * Version: null
   */
  BESCHWERDEN_BEIM_WASSERLASSEN("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Maenner_Anamnese_Diverse",
        "Beschwerden_beim_Wasserlassen", "Beschwerden beim Wasserlassen", null),
  /**
   * Version: null
   */
  BRAEUNLICH_ODER_ROETLICH_GEFAERBTER_URIN("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Maenner_Anamnese_Diverse",
        "Braeunlich_oder_roetlich_gefaerbter_Urin", "Braeunlich oder roetlich gefaerbter Urin", null);

  public static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Maenner_Anamnese_Diverse";

  private final String system;

  private final String code;

  private final String display;

  private final String version;

  KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  /**
   * Built during static initialization after every constant exists, so values() is complete. The
   * merge function keeps the first constant if two shared a code; without it, toMap would throw
   * IllegalStateException on a duplicate.
   */
  private static final Map<String, KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse> CODE_TO_ENUM = Stream.of(values())
        .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  public static KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  public static KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse fromCodeableConcept(CodeableConcept cc) {
    // Only the code of the first coding is looked up and its system is not compared. A null cc
    // throws NullPointerException.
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
    // Returns the display text rather than name(), so BESCHWERDEN_BEIM_WASSERLASSEN prints as
    // "Beschwerden beim Wasserlassen".
    return this.display;
  }

	public String getUrl() {
		return this.URL;
	}
}
