/*
 * Enumerates the five service-type codes of a value set, whose codes are the digit strings "1" to
 * "5" while the constants are declared in the order 1, 2, 5, 4, 3. Codes are looked up through a
 * static map built from values() after the constants exist, and the remaining methods return each
 * constant's stored fields.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(KBVVSAWLeistungsart.URL)
public enum KBVVSAWLeistungsart implements ICodeSystem {
  /**
   * Version: null
   */
  KURATIV_1("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Leistungsart", "1", "Kurativ", null),
  /**
   * Version: null
   */
  PRAEVENTIV_2("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Leistungsart", "2", "Praeventiv", null),
  /**
   * Version: null
   */
  ASV_BEHANDLUNG_5("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Leistungsart", "5", "ASV-Behandlung", null),
  /**
   * Version: null
   */
  BELEGAERZTLICHE_BEHANDLUNG_4("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Leistungsart", "4", "belegaerztliche Behandlung", null),
  /**
   * Version: null
   */
  EMPFAENGNISREGELUNGSTERILISATION_SCHWANGERSCHAFTSABBRUCH_3("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Leistungsart", "3", "Empfaengnisregelung/Sterilisation/ Schwangerschaftsabbruch", null);

  public static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Leistungsart";

  private final String system;

  private final String code;

  private final String display;

  private final String version;

  KBVVSAWLeistungsart(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  /**
   * Declaration order does not affect lookups: fromCode("4") returns BELEGAERZTLICHE_BEHANDLUNG_4
   * although it is declared fourth. ordinal() and values() still follow the declared order, so
   * ordinal 2 is ASV_BEHANDLUNG_5.
   */
  private static final Map<String, KBVVSAWLeistungsart> CODE_TO_ENUM = Stream.of(values())
        .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  public static KBVVSAWLeistungsart fromCode(String string) {
    // Expects the bare digit string; "04" or " 4" finds no constant and yields null.
    return CODE_TO_ENUM.get(string);
  }

  public static KBVVSAWLeistungsart fromCodeableConcept(CodeableConcept cc) {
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
    // Prints the display, e.g. "ASV-Behandlung" for ASV_BEHANDLUNG_5, not the constant name that
    // valueOf expects.
    return this.display;
  }

	public String getUrl() {
		return this.URL;
	}
}
