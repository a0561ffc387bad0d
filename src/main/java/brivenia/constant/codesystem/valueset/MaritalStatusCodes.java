/*
 * Maps marital-status codes to enum constants. Ten come from the v3 marital-status system and UNK
 * from the null-flavor system, and all are looked up through one code-keyed map built when the
 * class loads, with getters serving ICodeSystem.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("http://hl7.org/fhir/ValueSet/marital-status")
public enum MaritalStatusCodes implements ICodeSystem  {
  /**
   * Annulled
   */
  A("http://terminology.hl7.org/CodeSystem/v3-MaritalStatus", "A", "Annulled", null),
  /**
   * Divorced
   */
  D("http://terminology.hl7.org/CodeSystem/v3-MaritalStatus", "D", "Divorced", null),
  /**
   * Interlocutory
   */
  I("http://terminology.hl7.org/CodeSystem/v3-MaritalStatus", "I", "Interlocutory", null),
  /**
   * Legally Separated
   */
  L("http://terminology.hl7.org/CodeSystem/v3-MaritalStatus", "L", "Legally Separated", null),
  /**
   * Married
   */
  M("http://terminology.hl7.org/CodeSystem/v3-MaritalStatus", "M", "Married", null),
  /**
   * Polygamous
   */
  P("http://terminology.hl7.org/CodeSystem/v3-MaritalStatus", "P", "Polygamous", null),
  /**
   * Never Married
   */
  S("http://terminology.hl7.org/CodeSystem/v3-MaritalStatus", "S", "Never Married", null),
  /**
   * Domestic partner
   */
  T("http://terminology.hl7.org/CodeSystem/v3-MaritalStatus", "T", "Domestic partner", null),
  /**
   * unmarried
   */
  U("http://terminology.hl7.org/CodeSystem/v3-MaritalStatus", "U", "unmarried", null),
  /**
   * Widowed
   */
  W("http://terminology.hl7.org/CodeSystem/v3-MaritalStatus", "W", "Widowed", null),
  /**
   * Unlike the other constants, UNK belongs to another code system and has no display text, so
   * getDisplay and toString return null for it.
   */
  UNK("http://terminology.hl7.org/CodeSystem/v3-NullFlavor", "UNK", null, null);
  private static final String URL = "http://hl7.org/fhir/ValueSet/marital-status";
  private final String system;
  private final String code;
  private final String display;
  private final String version;
  /**
   * Keys are codes alone, so the system plays no part in lookup. Keys are single upper-case
   * letters plus "UNK", so "m" returns null.
   */
  private static final Map<String, MaritalStatusCodes> CODE_TO_ENUM =
      Stream.of(MaritalStatusCodes.values()).collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  MaritalStatusCodes(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  public static MaritalStatusCodes fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * Reads only the first coding's code; a concept with no codings gets an empty coding added by
   * getCodingFirstRep and yields null.
   */
  public static MaritalStatusCodes fromCodeableConcept(CodeableConcept cc) {
    return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
  }

  @Override  public String getSystem() {
   return system;
  }

  @Override  public String getCode() {
   return code;
  }

  @Override  public String getDisplay() {
   return display;
  }

  @Override  public String getVersion() {
   return version;
  }

  /**
   * Null for UNK, so string concatenation prints "null" for that constant.
   */
  @Override  public String toString() {
   return display;
  }

  public String getUrl() {
   return "http://hl7.org/fhir/ValueSet/marital-status";
  }


}
