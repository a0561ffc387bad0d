/*
 * Holds the six coded examination findings of a value set as enum constants, each with a code
 * system URL, code, display and null version. A static code index is filled once after the
 * constants are created. It backs fromCode and fromCodeableConcept, which turn a received code
 * back into its constant, while the ICodeSystem getters and toString hand the stored values out
 * again.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl(KBVVSAWKrebsfrueherkennungMaennerBefundDiverse.URL)
public enum KBVVSAWKrebsfrueherkennungMaennerBefundDiverse implements ICodeSystem {
  /**
   * Version: null
   */
  HAUT_WACHSTUM_VERFAERBUNG_ODER_BLUTUNG_EINES_PIEGMENTFLECKES_KNOTENS("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Maenner_Befund_Diverse",
        "Haut_Wachstum_Verfaerbung_oder_Blutung_eines_Piegmentfleckes_Knotens", "Haut Wachstum Verfärbung oder Blutung eines Piegmentfleckes/Knotens", null),
  /**
   * Version: null
   */
  AEUSSERES_GENITAL_AUFFAELLIG("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Maenner_Befund_Diverse",
        "Aeusseres_Genital_Auffaellig", "Aeusseres Genital Auffaellig", null),
  /**
   * Version: null
   */
  PROSTATA_AUFFAELLIG_ISOLIERTE_VERHAERTUNG("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Maenner_Befund_Diverse",
        "Prostata_auffaellig_isolierte_Verhaertung", "Prostata auffaellig isolierte Verhaertung", null),
  /**
   * Version: null
   */
  PROSTATA_AUFFAELLIG_TOTALE_VERHAERTUNG("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Maenner_Befund_Diverse",
        "Prostata_auffaellig_totale_Verhaertung", "Prostata auffaellig totale Verhaertung", null),
  /**
   * Version: null
   */
  INGUIALE_LYMPHKNOTEN_AUFFAELLIG("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Maenner_Befund_Diverse",
        "Inguiale_Lymphknoten_auffaellig", "Inguiale Lymphknoten auffaellig", null),
  /**
   * Version: null
   */
  BISHER_UNBEKANNTE_BEHANDLUNGSBEDUERFTIGE_NEBENBEFUNDE("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Maenner_Befund_Diverse",
        "Bisher_unbekannte_behandlungsbeduerftige_Nebenbefunde", "Bisher unbekannte behandlungsbeduerftige Nebenbefund", null);

  /**
   * Value set URL, which differs from the CodeSystem URL that every constant stores as its system;
   * getUrl returns this value for each constant.
   */
  public static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krebsfrueherkennung_Maenner_Befund_Diverse";

  private final String system;

  private final String code;

  private final String display;

  private final String version;

  KBVVSAWKrebsfrueherkennungMaennerBefundDiverse(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  /**
   * Keyed by code rather than constant name, so fromCode("Aeusseres_Genital_Auffaellig") finds
   * AEUSSERES_GENITAL_AUFFAELLIG, while the display text "Aeusseres Genital Auffaellig" with
   * spaces finds nothing. The first-wins merge only matters for duplicate codes, and the six codes
   * here all differ.
   */
  private static final Map<String, KBVVSAWKrebsfrueherkennungMaennerBefundDiverse> CODE_TO_ENUM = Stream.of(values())
        .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  public static KBVVSAWKrebsfrueherkennungMaennerBefundDiverse fromCode(String string) {
    // Lookup is exact and case-sensitive, so "prostata_auffaellig_isolierte_verhaertung" matches
    // no constant and null is returned.
    return CODE_TO_ENUM.get(string);
  }

  public static KBVVSAWKrebsfrueherkennungMaennerBefundDiverse fromCodeableConcept(CodeableConcept cc) {
    // Reads the code of the first coding of cc and ignores any further codings. A null cc throws
    // NullPointerException.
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
    return this.display;
  }

	public String getUrl() {
		return this.URL;
	}
}
