/*
 * Declares an ICodeSystem enum for the PZN value set with no constants, so its code map is empty
 * and both lookups return null for any code.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("http://fhir.de/ValueSet/ifa/pzn")
public enum PZN implements ICodeSystem  {
  ;
  private static final String URL = "http://fhir.de/ValueSet/ifa/pzn";
  private final String system;
  private final String code;
  private final String display;
  private final String version;
  /**
   * Built from an empty values() array, giving a map with no entries.
   */
  private static final Map<String, PZN> CODE_TO_ENUM =
      Stream.of(PZN.values()).collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  /**
   * Never run, since there are no constants to construct.
   */
  PZN(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  public static PZN fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * A null concept still throws here, before the empty map is reached.
   */
  public static PZN fromCodeableConcept(CodeableConcept cc) {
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

  @Override  public String toString() {
   return display;
  }

  public String getUrl() {
   return "http://fhir.de/ValueSet/ifa/pzn";
  }


}
