/*
 * Turns the KBV WOP codes "0" to "3" into enum constants and back through a code-keyed map built
 * from all four constants at class load, with getters serving ICodeSystem.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_KTS_WOP")
public enum KBVVSSFHIRKTSWOP implements ICodeSystem  {
  /**
   * nicht zutreffend
   */
  NICHT_ZUTREFFEND_0("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_WOP", "0", "nicht zutreffend", null),
  /**
   * Kassensitzprinzip
   */
  KASSENSITZPRINZIP_1("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_WOP", "1", "Kassensitzprinzip", null),
  /**
   * WOP - alte Regelung
   */
  WOP___ALTE_REGELUNG_2("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_WOP", "2", "WOP - alte Regelung", null),
  /**
   * Wohnortprinzip (1/2002)
   */
  WOHNORTPRINZIP_12002_3("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_WOP", "3", "Wohnortprinzip (1/2002)", null);
  private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_KTS_WOP";
  private final String system;
  private final String code;
  private final String display;
  private final String version;
  /**
   * Keyed by the bare digit string, so fromCode("3") finds WOHNORTPRINZIP_12002_3, while "03" or
   * "WOP" return null; if two constants shared a code, the first would be kept.
   */
  private static final Map<String, KBVVSSFHIRKTSWOP> CODE_TO_ENUM =
      Stream.of(KBVVSSFHIRKTSWOP.values()).collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  KBVVSSFHIRKTSWOP(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  public static KBVVSSFHIRKTSWOP fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * Only the first coding's code is looked up and its system is not compared; a concept with no
   * codings ends in null.
   */
  public static KBVVSSFHIRKTSWOP fromCodeableConcept(CodeableConcept cc) {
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
   * Gives the display, for example "Kassensitzprinzip" for code "1".
   */
  @Override  public String toString() {
   return display;
  }

  public String getUrl() {
   return "https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_KTS_WOP";
  }


}
