/*
 * Enumerates the seven treatment-type codes of a psychotherapy value set as constants. Each stores
 * its code system URL, an underscore-joined code, a display with spaces in place of the
 * underscores, and a null version. Once the constants exist, the static CODE_TO_ENUM map indexes
 * them by code. fromCode and fromCodeableConcept resolve a received code through it, and the
 * getters and toString hand back the stored values.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(KBVVSAWPsychotherapieBehandlungsart.URL)
public enum KBVVSAWPsychotherapieBehandlungsart implements ICodeSystem {
  /**
   * Version: null
   */
  AUSSCHLIESSLICH_EINZELTHERAPIE("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Psychotherapie_Behandlungsart",
        "ausschliesslich_Einzeltherapie", "ausschliesslich Einzeltherapie", null),
  /**
   * Version: null
   */
  AUSSCHLIESSLICH_GRUPPENTHERAPIE("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Psychotherapie_Behandlungsart",
        "ausschliesslich_Gruppentherapie", "ausschliesslich Gruppentherapie", null),
  /**
   * Version: null
   */
  KOMBINATIONSBEHANDLUNG_OHNE_WEITERE_ANGABEN("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Psychotherapie_Behandlungsart",
        "Kombinationsbehandlung_ohne_weitere_Angaben", "Kombinationsbehandlung ohne weitere Angaben", null),
  /**
   * Version: null
   */
  KOMBINATIONSBEHANDLUNG_MIT_UEBERWIEGEND_EINZELTHERAPIE_UND_EINEM_THERAPEUTEN("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Psychotherapie_Behandlungsart",
        "Kombinationsbehandlung_mit_ueberwiegend_Einzeltherapie_und_einem_Therapeuten", "Kombinationsbehandlung mit ueberwiegend Einzeltherapie und einem Therapeuten", null),
  /**
   * Version: null
   */
  KOMBINATIONSBEHANDLUNG_MIT_UEBERWIEGEND_EINZELTHERAPIE_UND_ZWEI_THERAPEUTEN("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Psychotherapie_Behandlungsart",
        "Kombinationsbehandlung_mit_ueberwiegend_Einzeltherapie_und_zwei_Therapeuten", "Kombinationsbehandlung mit ueberwiegend Einzeltherapie und zwei Therapeuten", null),
  /**
   * Version: null
   */
  KOMBINATIONSBEHANDLUNG_MIT_UEBERWIEGEND_GRUPPENTHERAPIE_UND_EINEM_THERAPEUTEN("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Psychotherapie_Behandlungsart",
        "Kombinationsbehandlung_mit_ueberwiegend_Gruppentherapie_und_einem_Therapeuten", "Kombinationsbehandlung mit ueberwiegend Gruppentherapie und einem Therapeuten", null),
  /**
   * Version: null
   */
  KOMBINATIONSBEHANDLUNG_MIT_UEBERWIEGEND_GRUPPENTHERAPIE_UND_ZWEI_THERAPEUTEN("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Psychotherapie_Behandlungsart",
        "Kombinationsbehandlung_mit_ueberwiegend_Gruppentherapie_und_zwei_Therapeuten", "Kombinationsbehandlung mit ueberwiegend Gruppentherapie und zwei Therapeuten", null);

  public static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Psychotherapie_Behandlungsart";

  private final String system;

  private final String code;

  private final String display;

  private final String version;

  /**
   * Only assigns the four fields. Constants are built before CODE_TO_ENUM is initialized, so the
   * constructor must not read the map, which is still null at that point.
   */
  KBVVSAWPsychotherapieBehandlungsart(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  /**
   * Seven distinct codes give seven entries; the merge function would keep the earlier constant
   * only if a code repeated. Because the keys are the code strings,
   * fromCode("ausschliesslich_Einzeltherapie") resolves AUSSCHLIESSLICH_EINZELTHERAPIE, but its
   * display "ausschliesslich Einzeltherapie" does not.
   */
  private static final Map<String, KBVVSAWPsychotherapieBehandlungsart> CODE_TO_ENUM = Stream.of(values())
        .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  public static KBVVSAWPsychotherapieBehandlungsart fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  public static KBVVSAWPsychotherapieBehandlungsart fromCodeableConcept(CodeableConcept cc) {
    // Only the first coding's code is used and its system is not checked, so a matching code under
    // another system still resolves. An unknown code returns null.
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
    // Returns null for each of the seven constants, since every one is created with a null
    // version.
    return this.version;
  }

  @Override
  public String toString() {
    return this.display;
  }

	public String getUrl() {
		return this.URL;
	}
}
