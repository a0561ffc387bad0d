/*
 * Wraps a FHIR extension under a fixed URL that carries two required sub-extensions: a Period
 * named dauer and a Coding named art. from rejects null for either part, createExtension adds both
 * through ExtensionUtils, and read wraps an existing extension once its URL matches exactly. The
 * getters look up each child by the same name and return the FHIR type unchanged.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Period;

import fhir.type.util.ExtensionUtils;

public final class RuhenderLeistungsanspruch implements FhirExtension {
    public static final String URL = "http://fhir.de/StructureDefinition/gkv/ruhender-leistungsanspruch";
    private final Extension extension;

    private RuhenderLeistungsanspruch(Extension extension) {
        this.extension = extension;
    }

    /**
     * @param dauer Cardinality: 1..1
     * @param art Cardinality: 1..1
     */
    public static RuhenderLeistungsanspruch from(Period dauer, Coding art) {
        // Both parts have cardinality 1..1, so a null fails here with a NullPointerException
        // before any extension is built.
        Objects.requireNonNull(dauer);
        Objects.requireNonNull(art);
        var ext = createExtension(dauer, art);
        return new RuhenderLeistungsanspruch(ext);
    }

    public static RuhenderLeistungsanspruch read(Extension ext) {
        if (ext != null && ext.getUrl().equals(URL)) {
            return new RuhenderLeistungsanspruch(ext);
        }
        // Thrown for a null extension or for any URL other than URL; the message includes the URL
        // that was found, or null.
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
    public Period getValueDauer() {
        return ExtensionUtils.readExtension(Period.class, extension, "dauer");
    }

    /**
     * @return Cardinality: 1..1
     */
    public Coding getValueArt() {
        return ExtensionUtils.readExtension(Coding.class, extension, "art");
    }

    private static Extension createExtension(Period dauer, Coding art) {
        var ext = new Extension(URL);
        ExtensionUtils.addExtension(ext, "dauer", dauer);
        ExtensionUtils.addExtension(ext, "art", art);
        return ext;
    }
}
