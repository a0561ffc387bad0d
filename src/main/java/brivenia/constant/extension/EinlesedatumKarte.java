package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Date;

import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Extension;

/**
 * Wraps one FHIR Extension holding a dateTime value.
 */
public final class EinlesedatumKarte implements FhirExtension {
  public static final String URL = "http://fhir.de/StructureDefinition/gkv/einlesedatum-karte";

  private final Extension extension;

  private EinlesedatumKarte(Extension extension) {
    this.extension = extension;
  }

  /**
   * This will convert the given {@link DateTimeType} into a
   * EinlesedatumKarte.
   * @param value The DateTimeType to be converted. Supported FHIR datatype: dateTime.
   * @return The resulting EinlesedatumKarte.
   */
  public static EinlesedatumKarte from(DateTimeType value) {
    final Extension ext = new Extension();

    // A null or empty DateTimeType leaves the Extension without URL or value, so getValue returns
    // null.
    if (value != null && !value.isEmpty()) {
      ext.setUrl(URL).setValue(value);
    }
    return new EinlesedatumKarte(ext);
  }

  /**
   * This will convert the given {@link Date} into a
   * EinlesedatumKarte.
   * @param date The Date parameter to be converted into a {@link DateTimeType}
   * @return The resulting EinlesedatumKarte.
   */
  public static EinlesedatumKarte from(Date date) {
    // A null date gives an empty DateTimeType, which the overload above turns into an Extension
    // without URL or value.
    final DateTimeType dateTimeType = new DateTimeType(date);
    return from(dateTimeType);
  }

  public static EinlesedatumKarte read(Extension ext) {
    if (ext == null || !ext.getUrl().equals(URL)) {
      throw new RuntimeException("Extension is null or has wrong url: "
          + (ext != null ? ext.getUrl() : null));
    }

    return new EinlesedatumKarte(ext);
  }

  @Override
  public String getUrl() {
    return URL;
  }

  @Override
  public Extension getExtension() {
    return extension.copy();
  }

  public DateTimeType getValue() {
    // read checks only the URL, so a value of another type makes this cast throw
    // ClassCastException.
    return (DateTimeType) extension.getValue();
  }
}
