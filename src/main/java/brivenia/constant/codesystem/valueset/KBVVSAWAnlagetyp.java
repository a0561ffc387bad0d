/*
 * Models the attachment kinds as constants carrying code-system URL, code and display, with a
 * code-keyed map filled on class load for fromCode and fromCodeableConcept.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Kinds of attachment: the codes of KBV_CS_AW_Anlagetyp and KBV_CS_VoS_DocumentType.
 */
@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Anlagetyp")
public enum KBVVSAWAnlagetyp implements ICodeSystem {

  /**
   * Only this constant is declared, so fromCode returns SONSTIGE_DOKUMENTE for
   * "Sonstige_Dokumente" and null for every other string; the underscore form is required.
   */
  SONSTIGE_DOKUMENTE("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Anlagetyp", "Sonstige_Dokumente", "Sonstige Dokumente", null);

  private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Anlagetyp";

  private final String system;
  private final String code;
  private final String display;
  private final String version;

  /**
   * Built after the constants exist; values() here yields the one constant.
   */
  private static final Map<String, KBVVSAWAnlagetyp> CODE_TO_ENUM =
      Stream.of(KBVVSAWAnlagetyp.values())
          .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  KBVVSAWAnlagetyp(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  public static KBVVSAWAnlagetyp fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * First coding only, with its system unchecked. The result is null when no code matches.
   */
  public static KBVVSAWAnlagetyp fromCodeableConcept(final CodeableConcept cc) {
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
    // Null for this constant, so getVersion returns null.
    return this.version;
  }

  @Override
  public String toString() {
    // Returns "Sonstige Dokumente" with a space, unlike the underscored code.
    return display;
  }

  public String getUrl() {
    // Value-set URL; getSystem gives the KBV_CS_AW_Anlagetyp code system instead.
    return URL;
  }
}
