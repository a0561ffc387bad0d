/*
 * Represents one fixed code system as an enum: each constant pairs a code string with a
 * human-readable display text, and the class adds reverse lookup from a code string or from a HAPI
 * CodeableConcept. The lookup map is built once during class initialization from all constants.
 * Both static finders share it and rely on every code being distinct. System URL and version are
 * class-wide constants returned unchanged for every constant through the ICodeSystem accessors.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenbefoerderung_Hauptleistung")
public enum KBVCSAWKrankenbefoerderungHauptleistung implements ICodeSystem {

  /**
   * Codes use underscores where displays use spaces, so lookups must pass the code form; e.g.
   * fromCode("Krankenhaus voll oder teilstationaer") returns null.
   */
  KRANKENHAUS_VOLL_ODER_TEILSTATIONAER(
      "Krankenhaus_voll_oder_teilstationaer", "Krankenhaus voll oder teilstationaer"),
  KRANKENHAUS_VOR_ODER_NACHSTATIONAER(
      "Krankenhaus_vor_oder_nachstationaer", "Krankenhaus vor oder nachstationaer"),
  AMBULANTE_OPERATION_AMBULANTE_OPERATION_GEM_115_B_SGB_V(
      "Ambulante_Operation_ambulante_Operation_gem_115_b_SGB_V",
      "Ambulante Operation ambulante Operation gem 115 b SGB V"),
  AMBULANTE_OPERATION_VOR_ODER_NACHBEHANDLUNG(
      "Ambulante_Operation_Vor_oder_Nachbehandlung",
      "Ambulante Operation Vor oder Nachbehandlung"),
  AMBULANTE_BEHANDLUNG_BEIM_VERTRAGSARZT(
      "Ambulante_Behandlung_beim_Vertragsarzt", "Ambulante Behandlung beim Vertragsarzt"),
  AMBULANTE_BEHANDLUNG_IM_KRANKENHAUS(
      "Ambulante_Behandlung_im_Krankenhaus", "Ambulante Behandlung im Krankenhaus"),
  AMBULANTE_BEHANDLUNG_SONSTIGE(
      "Ambulante_Behandlung_sonstige", "Ambulante Behandlung sonstige"),
  AMBULANTE_BEHANDLUNG_HOCHFREQUENTE_BEHANDLUNG_GEMAESS_ANLAGE_2(
      "Ambulante_Behandlung_hochfrequente_Behandlung_gemaess_Anlage_2",
      "Ambulante Behandlung hochfrequente Behandlung gemaess Anlage 2"),
  AMBULANTE_BEHANDLUNG_HOCHFREQUENTE_BEHANDLUNG_VERGLEICHBARER_AUSNAHMEFALL(
      "Ambulante_Behandlung_hochfrequente_Behandlung_vergleichbarer_Ausnahmefall",
      "Ambulante Behandlung hochfrequente Behandlung vergleichbarer Ausnahmefall"),
  AMBULANTE_BEHANDLUNG_DAUERHAFTE_MOBILITAETSEINSCHRAENKUNG_SCHWERBEHINDERTENAUSWEIS_MIT_MERKZEICHEN(
      "Ambulante_Behandlung_Dauerhafte_Mobilitaetseinschraenkung_Schwerbehindertenausweis_mit_Merkzeichen",
      "Ambulante Behandlung Dauerhafte Mobilitaetseinschraenkung Schwerbehindertenausweis mit Merkzeichen"),
  AMBULANTE_BEHANDLUNG_DAUERHAFTE_MOBILITAETSEINSCHRAENKUNG_SONSTIGE(
      "Ambulante_Behandlung_Dauerhafte_Mobilitaetseinschraenkung_sonstige",
      "Ambulante Behandlung Dauerhafte Mobilitaetseinschraenkung sonstige"),
  ANDERER_GRUND("Anderer_Grund", "Anderer Grund zur genehmigungsfreien Krankenbefoerderung"),
  DIALYSE_CHEMO_STRAHLENTHERAPIE(
      "Dialyse_Chemo_Strahlentherapie", "Dialyse, onkologischer Chemo- oder Strahlentherapie");

  private static final String SYSTEM =
      "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenbefoerderung_Hauptleistung";
  private static final String VERSION = "1.2.0";
  private final String code;
  private final String display;

  /**
   * Built after the constants because an enum constructor cannot read this non-constant static
   * field. Collectors.toMap throws IllegalStateException on a repeated code, which would fail
   * class initialization, so each new constant needs a unique code.
   */
  private static final Map<String, KBVCSAWKrankenbefoerderungHauptleistung> CODE_TO_ENUM =
      Stream.of(values())
          .collect(Collectors.toMap(KBVCSAWKrankenbefoerderungHauptleistung::getCode, e -> e));

  KBVCSAWKrankenbefoerderungHauptleistung(String code, String display) {
    this.code = code;
    this.display = display;
  }

  /**
   * Exact, case-sensitive match on the code string; a code with no constant yields null rather
   * than an exception.
   */
  public static KBVCSAWKrankenbefoerderungHauptleistung fromCode(String code) {
    return CODE_TO_ENUM.get(code);
  }

  public static KBVCSAWKrankenbefoerderungHauptleistung fromCodeableConcept(
      CodeableConcept cc) {
    // Only the code of the first coding is consulted: its system is not compared, later codings
    // are ignored, and a null concept throws NullPointerException.
    return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
  }

  @Override
  public String getSystem() {
    return KBVCSAWKrankenbefoerderungHauptleistung.SYSTEM;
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
    return KBVCSAWKrankenbefoerderungHauptleistung.VERSION;
  }

  @Override
  public String toString() {
    // Returns the display, not the constant name, so string concatenation and logging show display
    // text while valueOf still needs the constant name.
    return this.display;
  }

  public static String getSystemUrl() {
    // Repeats the SYSTEM literal instead of reading the field, so both must be edited together for
    // getSystem and getSystemUrl to agree.
    return "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenbefoerderung_Hauptleistung";
  }
}
