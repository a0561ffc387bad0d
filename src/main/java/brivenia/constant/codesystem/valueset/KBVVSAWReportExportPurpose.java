/*
 * Offers two purpose codes of a report-export value set, taken from the HL7 v3 ActReason code
 * system, as enum constants. Each stores a system, code, display and null version. A static index
 * built after the constants exist maps codes back to constants for fromCode and
 * fromCodeableConcept.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(KBVVSAWReportExportPurpose.URL)
public enum KBVVSAWReportExportPurpose implements ICodeSystem {
  /**
   * Version: null
   */
  RECORDMGT("http://terminology.hl7.org/CodeSystem/v3-ActReason", "RECORDMGT", "records management", null),
  /**
   * Version: null
   */
  HTEST("http://terminology.hl7.org/CodeSystem/v3-ActReason", "HTEST", "test health data", null);

  public static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Report_Export_Purpose";

  private final String system;

  private final String code;

  private final String display;

  private final String version;

  KBVVSAWReportExportPurpose(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  private static final Map<String, KBVVSAWReportExportPurpose> CODE_TO_ENUM = Stream.of(values())
        .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  public static KBVVSAWReportExportPurpose fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  public static KBVVSAWReportExportPurpose fromCodeableConcept(CodeableConcept cc) {
    // Only the first coding's code is matched, so a concept coded "HTEST" in its first coding
    // resolves to HTEST whatever its system. A null cc throws NullPointerException.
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
    // Yields the display text, e.g. "records management" for RECORDMGT.
    return this.display;
  }

	public String getUrl() {
		return this.URL;
	}
}
