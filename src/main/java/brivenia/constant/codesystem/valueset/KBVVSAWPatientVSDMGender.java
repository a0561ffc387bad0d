/*
 * Lists the two gender codes X and D of a value set whose codes come from a separate gender code
 * system, and resolves incoming codes to them through a static code index. Each constant stores a
 * system, code, display and null version and returns them through the ICodeSystem getters.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(KBVVSAWPatientVSDMGender.URL)
public enum KBVVSAWPatientVSDMGender implements ICodeSystem {
  /**
   * Version: null
   */
  X("http://fhir.de/CodeSystem/gender-amtlich-de", "X", "unbestimmt", null),
  /**
   * Version: null
   */
  D("http://fhir.de/CodeSystem/gender-amtlich-de", "D", "divers", null);

  /**
   * The value set URL sits under a different host than the system URL the constants carry, so
   * getUrl and getSystem return different strings for every constant.
   */
  public static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Patient_VSDM_Gender";

  private final String system;

  private final String code;

  private final String display;

  private final String version;

  KBVVSAWPatientVSDMGender(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  private static final Map<String, KBVVSAWPatientVSDMGender> CODE_TO_ENUM = Stream.of(values())
        .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  public static KBVVSAWPatientVSDMGender fromCode(String string) {
    // Code matching is exact: fromCode("x") returns null, and only "X" yields X.
    return CODE_TO_ENUM.get(string);
  }

  public static KBVVSAWPatientVSDMGender fromCodeableConcept(CodeableConcept cc) {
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
    return this.display;
  }

	public String getUrl() {
		return this.URL;
	}
}
