/*
 * Describes a suspended benefit entitlement as a type code plus a period with a required start and
 * an optional end. Both dates are stored as epoch milliseconds, and the getters hand out new Date
 * objects. The `of` factories convert the Dates, `from` reads 'art' as a Coding code and 'dauer'
 * as a Period, and `getExtension` writes the Coding first and then the Period through addDauer.
 * All paths end in the private constructor, which requires a non-empty type code and a start.
 */
package brivenia.container.extension;

import annotation.FhirUrl;

import brivenia.BriveniaUtils;
import brivenia.exception.BriveniaException;

import fhir.base.FhirExtension;
import fhir.type.wrapper.ExtensionWrapper;
import fhir.type.wrapper.TypeWrapper;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Period;

/**
 * <pre>
 * <b>Ruhender Leistungsanspruch (Extension)</b>
 * Diese Extension darf folgender Url zu geordnet werden:
 * http://fhir.de/StructureDefinition/gkv/ruhender-leistungsanspruch
 *
 * In dieser Erweiterung wird ein ruhender Leistungsanspruch mit Art und Dauer (Beginn, optionales Ende)
 * dargestellt und beschrieben.
 *
 * </pre>
 */
@FhirUrl("http://fhir.de/StructureDefinition/gkv/ruhender-leistungsanspruch")
public class RuhenderLeistungsanspruch implements FhirExtension {
    public static final String URL = "http://fhir.de/StructureDefinition/gkv/ruhender-leistungsanspruch";

    public static final String ART_URL = "art";
    public static final String DAUER_URL = "dauer";

    private final String art;
    /**
     * Epoch milliseconds; a null ende means the period has no end.
     */
    private final Long beginn;
    private final Long ende;

    private RuhenderLeistungsanspruch(String art, Long beginn, Long ende) {
        // The type code must be non-null and non-empty, and beginn must be non-null; ende is
        // optional.
        this.art = BriveniaUtils.requireNonNullOrEmpty(art, "art may not be null");
        this.beginn = BriveniaUtils.requireNonNull(beginn, "beginn may not be null");
        this.ende = ende;
    }

    public static RuhenderLeistungsanspruch of(String art, Date beginn, Date ende) {
        // Checked before getTime, so a null start fails through BriveniaUtils with this message
        // rather than a NullPointerException.
        BriveniaUtils.requireNonNull(beginn, "beginn may not be null");

        return new RuhenderLeistungsanspruch(art, beginn.getTime(), ende != null ? ende.getTime() : null);
    }

    public static RuhenderLeistungsanspruch of(String art, Date beginn) {
        // This overload has no prior check, so a null start fails at getTime with a
        // NullPointerException.
        return new RuhenderLeistungsanspruch(art, beginn.getTime(), null);
    }

    public static RuhenderLeistungsanspruch from(Extension extension) {
        if (extension == null || !extension.getUrl().equals(URL)) {
            throw new BriveniaException("Extension is null or has wrong url: " + (extension != null ? extension.getUrl() : null));
        }

        Extension art = extension.getExtensionByUrl(ART_URL);
        // Only the code of the Coding is kept; any system or display is dropped.
        String artString = TypeWrapper.fromExtension(art).cast(Coding.class).getCode();

        Extension dauer = extension.getExtensionByUrl(DAUER_URL);
        // The value is cast directly, so a 'dauer' value of another FHIR type throws
        // ClassCastException.
        Period period = (Period) dauer.getValue();
        Long beginn = period.getStart().getTime();
        Long ende = null;
        // A Period without an end maps to a null ende, keeping the entitlement open-ended.
        if (period.getEnd() != null) {
            ende = period.getEnd().getTime();
        }

        return new RuhenderLeistungsanspruch(artString, beginn, ende);
    }

    public String getArt() {
        return art;
    }

    public Date getBeginn() {
        return new Date(beginn);
    }

    public Date getEnde() {
        return ende != null ? new Date(ende) : null;
    }

    @Override
    public Extension getExtension() {
        Extension extension = new Extension(URL);
        // The written Coding carries only the code, matching what `from` keeps.
        ExtensionWrapper.from(ART_URL, new Coding().setCode(art)).addTo(extension);
        addDauer(extension);

        return extension;
    }

    private void addDauer(Extension extension) {
        Period period = new Period();
        period.setStart(getBeginn());
        // For an open-ended entitlement getEnde returns null, and that null is passed on to the
        // Period.
        period.setEnd(getEnde());
        ExtensionWrapper.from(DAUER_URL, period).addTo(extension);
    }

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    public String toString() {
        return "RuhenderLeistungsanspruch [art=" + art + ", beginn=" + beginn + ", ende=" + ende + "]";
    }

    /**
     * Hashes the same three fields that equals compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(art, beginn, ende);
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
        RuhenderLeistungsanspruch other = (RuhenderLeistungsanspruch) obj;
        // The dates are compared as milliseconds, so periods that differ by one millisecond at
        // either end are not equal.
        return Objects.equals(art, other.art) && Objects.equals(beginn, other.beginn)
            && Objects.equals(ende, other.ende);
    }
}
