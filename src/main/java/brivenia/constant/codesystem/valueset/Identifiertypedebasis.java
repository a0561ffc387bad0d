/*
 * Holds six German identifier-type codes of the de-basis code system, each with its system, code
 * and German display. A code-keyed map filled when the class loads serves fromCode and
 * fromCodeableConcept, and the getters expose the fields for ICodeSystem.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * German identifier types of the de-basis profiles.
 */
@FhirUrl("http://fhir.de/ValueSet/identifier-type-de-basis")
public enum Identifiertypedebasis implements ICodeSystem {

  /**
   * Codes match exactly: fromCode("LANR") returns LANR, while "lanr" returns null.
   */
  GKV("http://fhir.de/CodeSystem/identifier-type-de-basis", "GKV", "Gesetzliche Krankenversicherung", null),
  PKV("http://fhir.de/CodeSystem/identifier-type-de-basis", "PKV", "Private Krankenversicherung", null),
  LANR("http://fhir.de/CodeSystem/identifier-type-de-basis", "LANR", "Lebenslange Arztnummer", null),
  ZANR("http://fhir.de/CodeSystem/identifier-type-de-basis", "ZANR", "Zahnarztnummer", null),
  BSNR("http://fhir.de/CodeSystem/identifier-type-de-basis", "BSNR", "Betriebsstättennummer", null),
  KZVA("http://fhir.de/CodeSystem/identifier-type-de-basis", "KZVA", "KZV-Abrechnungsnummer", null);

  private static final String URL = "http://fhir.de/ValueSet/identifier-type-de-basis";

  private final String system;
  private final String code;
  private final String display;
  private final String version;

  /**
   * Static fields of an enum initialise after its constants, so values() is already complete here.
   */
  private static final Map<String, Identifiertypedebasis> CODE_TO_ENUM =
      Stream.of(Identifiertypedebasis.values())
          .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  Identifiertypedebasis(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  public static Identifiertypedebasis fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * First coding only, with its system unchecked. The result is null when no code matches.
   */
  public static Identifiertypedebasis fromCodeableConcept(final CodeableConcept cc) {
    // With an empty coding list the first coding has no code, and the map lookup then returns
    // null.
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
    // Gives the German display, e.g. "Betriebsstättennummer" for BSNR, not the code.
    return display;
  }

  public String getUrl() {
    // Returns the value-set URL, not the de-basis code-system URL that getSystem gives.
    return URL;
  }
}
