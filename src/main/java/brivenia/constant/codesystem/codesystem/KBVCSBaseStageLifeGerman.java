/*
 * Lists the seven life-stage codes of this code system as enum constants, each pairing a code with
 * a German display that states its age range. The constants implement ICodeSystem with one shared
 * system URL and version. A static map built from values() resolves a code string, or a
 * CodeableConcept's first coding, to its constant.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Code system KBV_CS_Base_Stage_Life_German
 * <p>
 * Version: 1.1.0
 * <p>
 * <a href="https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Stage_Life_German">Link KBV_CS_Base_Stage_Life German</a>
 */
@FhirUrl(
    value = "https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Stage_Life_German"
)
public enum KBVCSBaseStageLifeGerman implements ICodeSystem {
  /** Code = Senior65 */
  SENIOR65("Senior65", "Ältere Person/ Senioren (Mit Beginn des 65. Lebensjahres)"),
  /** Code = Erwachsener18 */
  ERWACHSENER18("Erwachsener18", "Erwachsener (Ab Beginn des 19. Lebensjahres)"),
  /** Code = Jugendlicher1318 */
  JUGENDLICHER1318("Jugendlicher1318", "Jugendlicher (Ab Beginn des 13. bis zum vollendeten 18. Lebensjahres)"),
  /** Code = Kind412 */
  KIND412("Kind412", "Kind (Ab Beginn des 4. bis zum vollendeten 12. Lebensjahres)"),
  /** Code = Kleinkind134 */
  KLEINKIND134("Kleinkind134", "Kleinkind (Ab Beginn des 13. Lebensmonat bis zum vollendeten 3. Lebensjahr)"),
  /** Code = Saeugling12 */
  SAEUGLING12("Saeugling12", "Säugling (Ab Beginn des 29. Lebenstages bis zum vollendeten 12. Lebensmonat)"),
  /** Code = Neugeborenes029 */
  NEUGEBORENES029("Neugeborenes029", "Neugeborenes (Ab Geburt bis zum 29. Lebenstag)");

  /** Code system URL */
  private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Stage_Life_German";

  /** 1.1.0 */
  private static final String VERSION = "1.1.0";

  private final String code;
  private final String display;

  /**
   * Declaration order runs from SENIOR65 to NEUGEBORENES029, so ordinal() and compareTo rank older
   * stages first, with SENIOR65 at ordinal 0.
   */
  KBVCSBaseStageLifeGerman(final String code, final String display) {
    this.code = code;
    this.display = display;
  }

  /**
   * Seven entries keyed by code, for example "Kind412" to KIND412. Codes must stay distinct, since
   * Collectors.toMap throws on a duplicate and class initialization would fail.
   */
  private static final Map<String, KBVCSBaseStageLifeGerman> CODE_TO_ENUM = Stream.of(values())
      .collect(Collectors.toMap(e -> e.getCode(), e -> e));

  /** @return KBVCSBaseStageLifeGerman enum */
  public static KBVCSBaseStageLifeGerman fromCode(final String code) {
    // Matches the code exactly; the display text or an age such as "65" returns null.
    return CODE_TO_ENUM.get(code);
  }

  public static KBVCSBaseStageLifeGerman fromCodeableConcept(final CodeableConcept cc) {
    // Only the first coding's code is read; a null concept throws NullPointerException.
    return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
  }

  @Override
  public String getSystem() {
    return SYSTEM;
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
    return VERSION;
  }

  /** @return display name */
  @Override
  public String toString() {
    // Returns the full display, for example "Kind (Ab Beginn des 4. bis zum vollendeten 12.
    // Lebensjahres)" for KIND412.
    return this.getDisplay();
  }

  /** @return https://fhir.kbv.de/CodeSystem/KBV_CS_Base_Stage_Life_German */
  public static String getSystemUrl() {
    return KBVCSBaseStageLifeGerman.SYSTEM;
  }
}
