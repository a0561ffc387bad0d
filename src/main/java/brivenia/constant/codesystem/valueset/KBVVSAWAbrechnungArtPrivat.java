/*
 * Represents the single private-billing kind as a constant carrying its code-system URL, code and
 * display. A string code is turned back into that constant through a map built when the class
 * loads.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Kinds of billing allowed for a private billing (Claim.subType).
 */
@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Abrechnung_Art_Privat")
public enum KBVVSAWAbrechnungArtPrivat implements ICodeSystem {

  /**
   * Code and display are both "privat", so toString and getCode give the same text;
   * fromCode("privat") returns PRIVAT, and any other string, "Privat" included, returns null.
   */
  PRIVAT("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Abrechnung_Art", "privat", "privat", null);

  private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Abrechnung_Art_Privat";

  private final String system;
  private final String code;
  private final String display;
  private final String version;

  /**
   * With one constant the map holds one entry; the merge function would keep the first if later
   * constants repeated its code.
   */
  private static final Map<String, KBVVSAWAbrechnungArtPrivat> CODE_TO_ENUM =
      Stream.of(KBVVSAWAbrechnungArtPrivat.values())
          .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  KBVVSAWAbrechnungArtPrivat(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  public static KBVVSAWAbrechnungArtPrivat fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * First coding only, with its system unchecked. The result is null when no code matches.
   */
  public static KBVVSAWAbrechnungArtPrivat fromCodeableConcept(final CodeableConcept cc) {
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
    return display;
  }

  public String getUrl() {
    // Value-set URL, while getSystem returns the KBV_CS_AW_Abrechnung_Art code system.
    return URL;
  }
}
