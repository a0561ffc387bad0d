/*
 * Enum mapping four identifier-type codes to constants, with code and display identical for each;
 * a static map built from all constants backs both lookup methods.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenversicherung_ID_Typ")
public enum KBVCSAWKrankenversicherungIDTyp implements ICodeSystem {

  VERSICHERTENID("VersichertenID", "VersichertenID"),
  PSEUDOVERSICHERTENID("PseudoversichertenID", "PseudoversichertenID"),
  /**
   * The code keeps a hyphen while the constant name uses an underscore, so
   * fromCode("KVK_VersichertenID") returns null and only "KVK-VersichertenID" matches.
   */
  KVK_VERSICHERTENID("KVK-VersichertenID", "KVK-VersichertenID"),
  HAUPTVERSICHERTENID("HauptversichertenID", "HauptversichertenID");

  private static final String SYSTEM =
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenversicherung_ID_Typ";
  private static final String VERSION = "1.2.0";
  private final String code;
  private final String display;

  /**
   * Built once at class initialization after all constants exist; duplicate codes would make toMap
   * throw.
   */
  private static final Map<String, KBVCSAWKrankenversicherungIDTyp> CODE_TO_ENUM =
      Stream.of(values())
          .collect(Collectors.toMap(KBVCSAWKrankenversicherungIDTyp::getCode, e -> e));

  KBVCSAWKrankenversicherungIDTyp(String code, String display) {
    this.code = code;
    this.display = display;
  }

  public static KBVCSAWKrankenversicherungIDTyp fromCode(String code) {
    return CODE_TO_ENUM.get(code);
  }

  public static KBVCSAWKrankenversicherungIDTyp fromCodeableConcept(CodeableConcept cc) {
    // Ignores the coding's system and any codings after the first; a null concept throws
    // NullPointerException.
    return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
  }

  @Override
  public String getSystem() {
    return KBVCSAWKrankenversicherungIDTyp.SYSTEM;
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
    return KBVCSAWKrankenversicherungIDTyp.VERSION;
  }

  @Override
  public String toString() {
    return this.display;
  }

  public static String getSystemUrl() {
    // Static, so it is available without an instance; it duplicates the SYSTEM literal, so a
    // change to one needs the same edit in the other.
    return "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenversicherung_ID_Typ";
  }
}
