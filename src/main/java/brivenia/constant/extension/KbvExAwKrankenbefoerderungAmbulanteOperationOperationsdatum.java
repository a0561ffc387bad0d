/*
 * Wraps a single-valued FHIR Extension that carries a DateType under the fixed URL. Instances come
 * only from the static factories. from(Date) converts its argument and delegates to
 * from(DateType), which builds a new Extension, while read adopts an existing one after checking
 * its url. getExtension hands out copies, and getValue casts the held value back to DateType.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.DateType;
import org.hl7.fhir.r4.model.Extension;

public final class KbvExAwKrankenbefoerderungAmbulanteOperationOperationsdatum
      implements FhirExtension {

  public static final String URL =
      "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Ambulante_Operation_Operationsdatum";

  private final Extension extension;

  private KbvExAwKrankenbefoerderungAmbulanteOperationOperationsdatum(Extension extension) {
    this.extension = extension;
  }

  public static KbvExAwKrankenbefoerderungAmbulanteOperationOperationsdatum from(DateType value) {
    Extension ext = new Extension();

    // A null or empty DateType leaves the new Extension with neither url nor value. The wrapper is
    // still returned, and getUrl still reports URL.
    if (value != null && !(value.isEmpty())) {
      ext.setUrl(
              "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Ambulante_Operation_Operationsdatum")
          .setValue(value);
    }
    return new KbvExAwKrankenbefoerderungAmbulanteOperationOperationsdatum(ext);
  }

  public static KbvExAwKrankenbefoerderungAmbulanteOperationOperationsdatum from(Date date) {
    // Unlike from(DateType), a null here throws NullPointerException instead of producing an empty
    // extension.
    Objects.requireNonNull(date, "date may not be null!");
    DateType dateType = new DateType(date);

    return from(dateType);
  }

  public static KbvExAwKrankenbefoerderungAmbulanteOperationOperationsdatum read(Extension ext) {
    if (ext != null
        && ext.getUrl()
            .equals(
                "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Ambulante_Operation_Operationsdatum")) {
      return new KbvExAwKrankenbefoerderungAmbulanteOperationOperationsdatum(ext);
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

  public DateType getValue() {
    return (DateType) extension.getValue();
  }
}
