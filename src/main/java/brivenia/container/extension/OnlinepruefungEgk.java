/*
 * Represents the eGK online-check extension at a fixed fhir.de URL, holding a timestamp, a result
 * code, an error code and an optional check digit. The timestamp is stored as epoch milliseconds,
 * so a caller's mutable Date never becomes shared state. `from` looks up each sub-extension by its
 * short relative URL and feeds the private constructor, which requires timestamp, result and error
 * code. `getExtension` writes the four sub-extensions back in a fixed order: timestamp, result,
 * error code, check digit.
 */
package brivenia.container.extension;

import fhir.base.FhirExtension;
import fhir.type.wrapper.ExtensionWrapper;
import fhir.type.wrapper.TypeWrapper;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.CodeType;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Extension;

/**
 * <pre>
 * <b>Online prüfung mit der eGK (Extension)</b>
 * Diese Extension ist max. der Extension mit folgender URL zuzuweisen:
 *   {@code http://fhir.de/StructureDefinition/gkv/onlinepruefung-egk}
 *
 * Innerhalb dieser Erweiterung wird die PRÜFUNG DER VERSICHERTENDATEN über die eGK dargestellt und beschrieben.
 *
 *
 * <b>ZEITSTEMPEL:</b>
 * Enthält folgende Subextensions:
 *     <b>Zeitstempel</b>		Hier wird der Zeitstempel dokumentiert, der beim Auslesen und Online prüfen der eGK gespeichert wurde.
 *
 * </pre>
 */
public final class OnlinepruefungEgk implements FhirExtension {

    public static final String URL = "http://fhir.de/StructureDefinition/gkv/onlinepruefung-egk";
    /**
     * Sub-extension URLs are relative names inside the outer extension, not full URLs.
     */
    public static final String TIMESTAMP_URL = "timestamp";
    public static final String ERROR_CODE_URL = "errorCode";
    public static final String PRUEFZIFFER_FACHDIENST_URL = "pruefzifferFachdienst";
    public static final String ERGEBNIS_URL = "ergebnis";

    /**
     * Milliseconds since the epoch; for example, new Date(0) is stored as 0L.
     */
    private final Long zeitstempel;
    private final String ergebnis;
    private final String errorCode;
    private final String pruefzifferFachdienst;

    /**
     * Only pruefzifferFachdienst may be null; the other three fail with NullPointerException and
     * the given message.
     */
    private OnlinepruefungEgk(Long zeitstempel, String ergebnis, String errorCode, String pruefzifferFachdienst) {
        this.zeitstempel = Objects.requireNonNull(zeitstempel, "zeitstempel may not be null");
        this.ergebnis = Objects.requireNonNull(ergebnis, "ergebnis may not be null");
        this.errorCode = Objects.requireNonNull(errorCode, "errorCode may not be null");
        this.pruefzifferFachdienst = pruefzifferFachdienst;
    }

    public static OnlinepruefungEgk of(Date timestamp, String ergebnis, String errorCode,
        String pruefzifferFachdienst) {
        // getTime is called before the constructor, so a null timestamp fails here with a plain
        // NullPointerException.
        return new OnlinepruefungEgk(timestamp.getTime(), ergebnis, errorCode, pruefzifferFachdienst);
    }

    /**
     * Convenience overload for a check without a check digit.
     */
    public static OnlinepruefungEgk of(Date timestamp, String ergebnis, String errorCode) {
        return new OnlinepruefungEgk(timestamp.getTime(), ergebnis, errorCode, null);
    }

    public static OnlinepruefungEgk from(Extension ext) {
        // Testing for null first keeps the error message from calling getUrl on a null extension.
        if ((ext == null) || ! ext.getUrl().equals(URL)) {
            throw new RuntimeException("Extension is null or has wrong url: " + ((ext != null) ? ext.getUrl() : null));
        }

        Extension timestamp = ext.getExtensionByUrl(TIMESTAMP_URL);
        // Only the instant survives; the precision and time zone of the DateTimeType are not kept.
        Long zeitstempel = TypeWrapper.fromExtension(timestamp).cast(DateTimeType.class).getValue().getTime();

        Extension ergebnis = ext.getExtensionByUrl(ERGEBNIS_URL);
        // The result is read through obtainString rather than a cast, although getExtension writes
        // it as a CodeType.
        String ergebnisString = TypeWrapper.fromExtension(ergebnis).obtainString();

        Extension errorCode = ext.getExtensionByUrl(ERROR_CODE_URL);
        String errorCodeString = TypeWrapper.fromExtension(errorCode).cast(CodeType.class).getValue();

        // Optional; when the sub-extension is absent this yields null, which the constructor
        // accepts.
        String pruefzifferFachdienstString = readPruefzifferFachdienst(ext);

        return new OnlinepruefungEgk(zeitstempel, ergebnisString, errorCodeString, pruefzifferFachdienstString);
    }

    private static String readPruefzifferFachdienst(Extension ext) {
        Extension pruefzifferFachdienst = ext.getExtensionByUrl(PRUEFZIFFER_FACHDIENST_URL);
        if (pruefzifferFachdienst != null) {
            return TypeWrapper.fromExtension(pruefzifferFachdienst).obtainString();
        } else {
            return null;
        }
    }

    @Override
    public String getUrl() {
        return URL;
    }

    /**
     * Returns a new Date on every call, so changing the returned object does not alter this
     * instance.
     */
    public Date getZeitstempel() {
        return new Date(zeitstempel);
    }

    public String getErgebnis() {
        return ergebnis;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getPruefzifferFachdienst() {
        return pruefzifferFachdienst;
    }

    @Override
    public Extension getExtension() {
        Extension extension = new Extension(URL);
        // Converts the stored milliseconds back to a Date through the getter before writing the
        // DateTime.
        ExtensionWrapper.forDateTime(TIMESTAMP_URL, getZeitstempel()).addTo(extension);
        ExtensionWrapper.from(ERGEBNIS_URL, new CodeType().setValue(ergebnis)).addTo(extension);
        ExtensionWrapper.from(ERROR_CODE_URL, new CodeType().setValue(errorCode)).addTo(extension);
        // Passed along even when the check digit is null.
        ExtensionWrapper.forString(PRUEFZIFFER_FACHDIENST_URL, pruefzifferFachdienst).addTo(extension);
        return extension;
    }

    @Override
    public String toString() {
        return "OnlinepruefungEgk [zeitstempel=" + zeitstempel + ", ergebnis=" + ergebnis + ", errorCode=" + errorCode
                + ", pruefzifferFachdienst=" + pruefzifferFachdienst + "]";
    }

    @Override
    public int hashCode() {
        // The result is 31 + Objects.hash(...) over the same four fields as equals, which keeps
        // the two consistent.
        final int prime = 31;
        int result = 1;
        result = prime * result + Objects.hash(ergebnis, errorCode, pruefzifferFachdienst, zeitstempel);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        OnlinepruefungEgk other = (OnlinepruefungEgk) obj;
        // The timestamp is compared to the millisecond, so two checks one millisecond apart are
        // not equal.
        return Objects.equals(ergebnis, other.ergebnis) && Objects.equals(errorCode, other.errorCode)
            && Objects.equals(pruefzifferFachdienst, other.pruefzifferFachdienst)
            && Objects.equals(zeitstempel, other.zeitstempel);
    }
}
