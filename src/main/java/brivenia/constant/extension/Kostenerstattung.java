/*
 * Wraps an HL7 FHIR R4 Extension under a fixed URL that holds four Boolean sub-extensions, one for
 * each care area. An instance comes either from from, which builds a new parent extension and adds
 * the four children through ExtensionUtils, or from read, which wraps an existing extension after
 * checking its URL. Each typed getter looks up its child by name through ExtensionUtils and
 * unwraps the Boolean, so the names used in createExtension and in the getters must match.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Extension;

import fhir.type.util.ExtensionUtils;

public final class Kostenerstattung implements FhirExtension {
    public static final String URL = "http://fhir.de/StructureDefinition/gkv/kostenerstattung";
    /**
     * The wrapped extension: read stores the caller's object itself, while getExtension hands out
     * copies.
     */
    private final Extension extension;

    private Kostenerstattung(Extension extension) {
        this.extension = extension;
    }

    /**
     * @param aerztlicheVersorgung Cardinality: 0..1
     * @param zahnaerztlicheVersorgung Cardinality: 0..1
     * @param veranlassteLeistungen Cardinality: 0..1
     * @param stationaererBereich Cardinality: 0..1
     */
    public static Kostenerstattung from(Boolean aerztlicheVersorgung, Boolean zahnaerztlicheVersorgung,
                                        Boolean veranlassteLeistungen, Boolean stationaererBereich) {
        // Any argument may be null, and each is still passed on wrapped in a BooleanType.
        var ext = createExtension(aerztlicheVersorgung, zahnaerztlicheVersorgung, veranlassteLeistungen, stationaererBereich);
        return new Kostenerstattung(ext);
    }

    public static Kostenerstattung read(Extension ext) {
        // Only an exact URL match is accepted; a null extension or any other URL ends in the
        // RuntimeException below.
        if (ext != null && ext.getUrl().equals(URL)) {
            return new Kostenerstattung(ext);
        }
        throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
    }

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    public Extension getExtension() {
        // Returns a copy, so edits by the caller do not change the state the getters read.
        return extension.copy();
    }

    /**
     * @return Cardinality: 0..1
     */
    public Boolean getValueAerztlicheVersorgung() {
        return (Boolean) ExtensionUtils.readExtension(BooleanType.class, extension, "aerztlicheVersorgung").getValue();
    }

    /**
     * @return Cardinality: 0..1
     */
    public Boolean getValueZahnaerztlicheVersorgung() {
        return (Boolean) ExtensionUtils.readExtension(BooleanType.class, extension, "zahnaerztlicheVersorgung").getValue();
    }

    /**
     * @return Cardinality: 0..1
     */
    public Boolean getValueVeranlassteLeistungen() {
        return (Boolean) ExtensionUtils.readExtension(BooleanType.class, extension, "veranlassteLeistungen").getValue();
    }

    /**
     * @return Cardinality: 0..1
     */
    public Boolean getValueStationaererBereich() {
        return (Boolean) ExtensionUtils.readExtension(BooleanType.class, extension, "stationaererBereich").getValue();
    }

    private static Extension createExtension(Boolean aerztlicheVersorgung, Boolean zahnaerztlicheVersorgung,
                                             Boolean veranlassteLeistungen, Boolean stationaererBereich) {
        // Children are added in this fixed order: aerztlicheVersorgung, zahnaerztlicheVersorgung,
        // veranlassteLeistungen, stationaererBereich.
        var ext = new Extension(URL);
        ExtensionUtils.addExtension(ext, "aerztlicheVersorgung", new BooleanType(aerztlicheVersorgung));
        ExtensionUtils.addExtension(ext, "zahnaerztlicheVersorgung", new BooleanType(zahnaerztlicheVersorgung));
        ExtensionUtils.addExtension(ext, "veranlassteLeistungen", new BooleanType(veranlassteLeistungen));
        ExtensionUtils.addExtension(ext, "stationaererBereich", new BooleanType(stationaererBereich));
        return ext;
    }
}
