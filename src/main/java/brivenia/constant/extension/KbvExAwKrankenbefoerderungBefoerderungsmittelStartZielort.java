/*
 * Wraps a complex FHIR Extension under URL whose children are CodeableConcept sub-extensions under
 * two keys, startort_von and zielort_nach. from requires both lists, and createExtension passes
 * each list under its key to ExtensionUtils.addMultipleExtensions. read adopts an existing
 * Extension whose url matches. The getters ask ExtensionUtils.readExtensions for the children
 * under the same keys, so the two keys must match between writer and reader.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Extension;

import fhir.type.util.ExtensionUtils;

public final class KbvExAwKrankenbefoerderungBefoerderungsmittelStartZielort
    implements FhirExtension {

  public static final String URL =
      "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_Start_Zielort";

  private final Extension extension;

  private KbvExAwKrankenbefoerderungBefoerderungsmittelStartZielort(Extension extension) {
    this.extension = extension;
  }

  public static KbvExAwKrankenbefoerderungBefoerderungsmittelStartZielort from(
      List<CodeableConcept> startortVon, List<CodeableConcept> zielortNach) {
    // The lists themselves must not be null. Their contents go to ExtensionUtils unchecked.
    Objects.requireNonNull(startortVon);
    Objects.requireNonNull(zielortNach);

    Extension ext = createExtension(startortVon, zielortNach);

    return new KbvExAwKrankenbefoerderungBefoerderungsmittelStartZielort(ext);
  }

  public static KbvExAwKrankenbefoerderungBefoerderungsmittelStartZielort read(Extension ext) {
    if (ext != null
        && ext.getUrl()
            .equals(
                "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_Start_Zielort")) {
      // read checks only the url, not whether startort_von or zielort_nach children are present.
      return new KbvExAwKrankenbefoerderungBefoerderungsmittelStartZielort(ext);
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
    // The wrapper keeps its own Extension, and callers get a copy, so edits made on the result do
    // not alter this instance.
    return extension.copy();
  }

  public List<CodeableConcept> getValueStartortVon() {
    return ExtensionUtils.readExtensions(CodeableConcept.class, extension, "startort_von");
  }

  public List<CodeableConcept> getValueZielortNach() {
    return ExtensionUtils.readExtensions(CodeableConcept.class, extension, "zielort_nach");
  }

  private static Extension createExtension(
      List<CodeableConcept> startortVon, List<CodeableConcept> zielortNach) {
    Extension ext = new Extension(URL);
    ExtensionUtils.addMultipleExtensions(ext, "startort_von", startortVon);
    ExtensionUtils.addMultipleExtensions(ext, "zielort_nach", zielortNach);

    return ext;
  }
}
