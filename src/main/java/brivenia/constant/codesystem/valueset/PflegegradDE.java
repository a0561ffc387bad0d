/*
 * Declares an ICodeSystem enum for the German care-level value set with no constants, so the code
 * map stays empty and fromCode and fromCodeableConcept return null for any code.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("http://fhir.de/ValueSet/pflegegrad-de")
public enum PflegegradDE implements ICodeSystem  {
  ;
  private static final String URL = "http://fhir.de/ValueSet/pflegegrad-de";
  private final String system;
  private final String code;
  private final String display;
  private final String version;
  /**
   * Collecting zero constants yields a map with no entries.
   */
  private static final Map<String, PflegegradDE> CODE_TO_ENUM =
      Stream.of(PflegegradDE.values()).collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  /**
   * Not invoked, as there are no constants.
   */
  PflegegradDE(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  public static PflegegradDE fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * A null concept throws before the empty map is reached.
   */
  public static PflegegradDE fromCodeableConcept(CodeableConcept cc) {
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
   * No instance exists, so this and the other getters are never reached.
   */
  @Override  public String toString() {
   return display;
  }

  public String getUrl() {
   return "http://fhir.de/ValueSet/pflegegrad-de";
  }


}
