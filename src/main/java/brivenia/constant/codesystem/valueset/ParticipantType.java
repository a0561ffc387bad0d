/*
 * Maps encounter participant types onto enum constants drawn from two code systems: upper-case v3
 * ParticipationType codes and lower-case participant-type codes. All are found through one
 * code-keyed map filled at class load, and the getters serve ICodeSystem.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("http://hl7.org/fhir/ValueSet/encounter-participant-type")
public enum ParticipantType implements ICodeSystem  {
  /**
   * admitter
   */
  ADM("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "ADM", "admitter", null),
  /**
   * attender
   */
  ATND("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "ATND", "attender", null),
  /**
   * callback contact
   */
  CALLBCK("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "CALLBCK", "callback contact", null),
  /**
   * consultant
   */
  CON("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "CON", "consultant", null),
  /**
   * discharger
   */
  DIS("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "DIS", "discharger", null),
  /**
   * escort
   */
  ESC("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "ESC", "escort", null),
  /**
   * referrer
   */
  REF("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "REF", "referrer", null),
  /**
   * SPRF, PPRF and PART have no display, so getDisplay and toString return null for them.
   */
  SPRF("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "SPRF", null, null),
  PPRF("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "PPRF", null, null),
  PART("http://terminology.hl7.org/CodeSystem/v3-ParticipationType", "PART", null, null),
  /**
   * Translator
   */
  TRANSLATOR("http://terminology.hl7.org/CodeSystem/participant-type", "translator", "Translator", null),
  /**
   * Emergency
   */
  EMERGENCY("http://terminology.hl7.org/CodeSystem/participant-type", "emergency", "Emergency", null);
  private static final String URL = "http://hl7.org/fhir/ValueSet/encounter-participant-type";
  private final String system;
  private final String code;
  private final String display;
  private final String version;
  /**
   * Keys mix both systems, and since no two constants share a code, the first-wins merge never
   * applies. Case matters: "translator" finds TRANSLATOR, while "TRANSLATOR" returns null.
   */
  private static final Map<String, ParticipantType> CODE_TO_ENUM =
      Stream.of(ParticipantType.values()).collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  ParticipantType(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  public static ParticipantType fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * The first coding's system is ignored, so "ADM" matches whatever system it came with. Only the
   * first coding is tried, even if a later one would match.
   */
  public static ParticipantType fromCodeableConcept(CodeableConcept cc) {
    return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
  }

  /**
   * Varies by constant: TRANSLATOR and EMERGENCY report the participant-type system, the rest the
   * v3 ParticipationType system.
   */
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
   return "http://hl7.org/fhir/ValueSet/encounter-participant-type";
  }


}
