/*
 * Wraps a FHIR extension under a fixed URL that has one required Boolean sub-extension named
 * status and any number of date sub-extensions named gueltigBis. from checks status, and
 * createExtension adds status first and then the dates through ExtensionUtils. read wraps an
 * existing extension once its URL matches. getValueStatus unwraps the Boolean, while
 * getValueGueltigBis returns all date children as a list.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.DateType;
import org.hl7.fhir.r4.model.Extension;

import fhir.type.util.ExtensionUtils;

public final class Zuzahlungsstatus implements FhirExtension {
    public static final String URL = "http://fhir.de/StructureDefinition/gkv/zuzahlungsstatus";
    private final Extension extension;

    private Zuzahlungsstatus(Extension extension) {
        this.extension = extension;
    }

    /**
     * @param status Cardinality: 1..1
     * @param gueltigBis Cardinality: 0..*
     */
    public static Zuzahlungsstatus from(Boolean status, List<DateType> gueltigBis) {
        // Only status is required; gueltigBis is passed on unchecked, so what happens with a null
        // or empty list is up to ExtensionUtils.addMultipleExtensions.
        Objects.requireNonNull(status);
        var ext = createExtension(status, gueltigBis);
        return new Zuzahlungsstatus(ext);
    }

    public static Zuzahlungsstatus read(Extension ext) {
        if (ext != null && ext.getUrl().equals(URL)) {
            return new Zuzahlungsstatus(ext);
        }
        throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
    }

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    public Extension getExtension() {
        return extension.copy();
    }

    /**
     * @return Cardinality: 1..1
     */
    public Boolean getValueStatus() {
        return (Boolean) ExtensionUtils.readExtension(BooleanType.class, extension, "status").getValue();
    }

    /**
     * @return Cardinality: 0..*
     */
    public List<DateType> getValueGueltigBis() {
        // Uses readExtensions, the list form, because gueltigBis may repeat.
        return ExtensionUtils.readExtensions(DateType.class, extension, "gueltigBis");
    }

    private static Extension createExtension(Boolean status, List<DateType> gueltigBis) {
        var ext = new Extension(URL);
        ExtensionUtils.addExtension(ext, "status", new BooleanType(status));
        ExtensionUtils.addMultipleExtensions(ext, "gueltigBis", gueltigBis);
        return ext;
    }
}
