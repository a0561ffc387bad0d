/*
 * Wraps a single-valued FHIR Extension under URL whose value is a CodeableConcept. from(String,
 * String) builds a concept with one coding in the ICD-10-GM code system and delegates to
 * from(CodeableConcept), which sets url and value only for a non-empty concept. read adopts an
 * existing Extension after a url check, and getValue casts the held value back.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Extension;

public final class KbvExAwKrankenbefoerderungIcd1042019 implements FhirExtension {

  public static final String URL =
      "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_ICD10_42019";

  private final Extension extension;

  private KbvExAwKrankenbefoerderungIcd1042019(Extension extension) {
    this.extension = extension;
  }

  public static KbvExAwKrankenbefoerderungIcd1042019 from(CodeableConcept value) {
    Extension ext = new Extension();

    // A null or empty concept leaves the Extension without url or value, so getValue then returns
    // null.
    if (value != null && !(value.isEmpty())) {
      ext.setUrl("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_ICD10_42019")
          .setValue(value);
    }
    return new KbvExAwKrankenbefoerderungIcd1042019(ext);
  }

  public static KbvExAwKrankenbefoerderungIcd1042019 from(String codingVersion, String codingCode) {
    // codingVersion may be null. getCodingFirstRep creates the first coding on this fresh concept,
    // so all three setters act on that same coding.
    Objects.requireNonNull(codingCode, "codingCode may not be null!");
    CodeableConcept codeableConcept = new CodeableConcept();
    codeableConcept.getCodingFirstRep().setSystem("http://fhir.de/CodeSystem/dimdi/icd-10-gm");
    codeableConcept.getCodingFirstRep().setVersion(codingVersion);
    codeableConcept.getCodingFirstRep().setCode(codingCode);

    return from(codeableConcept);
  }

  public static KbvExAwKrankenbefoerderungIcd1042019 read(Extension ext) {
    if (ext != null
        && ext.getUrl()
            .equals(
                "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_ICD10_42019")) {
      return new KbvExAwKrankenbefoerderungIcd1042019(ext);
    } else {
      throw new RuntimeException(
          "Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
    }
  }

  @Override
  public String getUrl() {
    return URL;
  }

  @Override
  public Extension getExtension() {
    return extension.copy();
  }

  public CodeableConcept getValue() {
    return (CodeableConcept) extension.getValue();
  }
}
