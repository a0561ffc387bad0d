/*
 * Wraps a single-valued FHIR extension that holds a Coding under a fixed URL. A caller passes
 * either a Coding or a KBVVSSFHIRICDSEITENLOKALISATION value, which is turned into a Coding and
 * sent through the same from. read wraps an existing extension after an exact URL check.
 */
package brivenia.constant.extension;

import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;

public final class Seitenlokalisation implements FhirExtension {
    public static final String URL = "http://fhir.de/StructureDefinition/seitenlokalisation";
    private final Extension extension;

    private Seitenlokalisation(Extension extension) {
        this.extension = extension;
    }

    /**
     * @param value Cardinality: 0..1
     */
    public static Seitenlokalisation from(Coding value) {
        var ext = new Extension();
        // A null or empty Coding produces an extension with neither URL nor value.
        if (value != null && !value.isEmpty()) {
            ext.setUrl(URL).setValue(value);
        }
        return new Seitenlokalisation(ext);
    }

    public static Seitenlokalisation from(KBVVSSFHIRICDSEITENLOKALISATION kBVVSSFHIRICDSEITENLOKALISATION) {
        // Unlike the Coding overload, this one fails at once on null, with this message.
        Objects.requireNonNull(kBVVSSFHIRICDSEITENLOKALISATION, "kBVVSSFHIRICDSEITENLOKALISATION may not be null!");
        Coding coding = kBVVSSFHIRICDSEITENLOKALISATION.toCoding(true, true);
        return from(coding);
    }

    public static Seitenlokalisation read(Extension ext) {
        if (ext != null && ext.getUrl().equals(URL)) {
            return new Seitenlokalisation(ext);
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

    public Coding getValue() {
        // The cast has no type check, so the stored value is expected to be a Coding.
        return (Coding) extension.getValue();
    }
}
