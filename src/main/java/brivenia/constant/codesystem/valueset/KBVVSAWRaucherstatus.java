/*
 * Lists the four status codes of the Raucherstatus value set, each constant holding its code
 * system URL, a code, an identical display and a null version. The static CODE_TO_ENUM index is
 * filled after the constants exist and serves fromCode and fromCodeableConcept, while the getters
 * and toString return the stored fields.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(KBVVSAWRaucherstatus.URL)
public enum KBVVSAWRaucherstatus implements ICodeSystem {
  /**
   * Version: null
   */
  KEIN_RAUCHER("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Raucherstatus", "kein_Raucher", "kein_Raucher", null),
  /**
   * Version: null
   */
  EX_RAUCHER("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Raucherstatus", "Ex_Raucher", "Ex_Raucher", null),
  /**
   * Version: null
   */
  RAUCHER("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Raucherstatus", "Raucher", "Raucher", null),
  /**
   * Version: null
   */
  UNBEKANNT("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Raucherstatus", "unbekannt", "unbekannt", null);

  public static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Raucherstatus";

  private final String system;

  private final String code;

  private final String display;

  private final String version;

  KBVVSAWRaucherstatus(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  /**
   * Keys keep their mixed case as given, e.g. "kein_Raucher" and "Ex_Raucher". Lookups are
   * case-sensitive, so "ex_raucher" returns null.
   */
  private static final Map<String, KBVVSAWRaucherstatus> CODE_TO_ENUM = Stream.of(values())
        .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  public static KBVVSAWRaucherstatus fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  public static KBVVSAWRaucherstatus fromCodeableConcept(CodeableConcept cc) {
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
    // Because code and display are the same strings here, toString returns the code itself,
    // underscores included. KEIN_RAUCHER prints as "kein_Raucher", which fromCode maps back to
    // KEIN_RAUCHER.
    return this.display;
  }

	public String getUrl() {
		return this.URL;
	}
}
