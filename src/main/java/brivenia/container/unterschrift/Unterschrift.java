/*
 * Holds the data of one FHIR R4 signature in final, flat fields and converts between it and
 * org.hl7.fhir.r4.model.Signature. Values arrive by three paths that all end in the Builder:
 * chained setters, fromInterface, which pulls each value from an IUnterschrift, and fromFhir,
 * which reads a Signature. toFhir writes the same fields back. The signature type is kept as the
 * four parts of a single Coding, and the signer and principal only as reference strings.
 */
package brivenia.container.unterschrift;

import brivenia.stringbuilder.StringBuilderBrivenia;

import java.time.Instant;
import java.util.Date;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.Signature;

import fhir.type.util.CodingUtils;

public class Unterschrift {

    private final String code;
    private final byte[] data;
    private final String display;
    private final Instant erstelldatum;
    private final String mimeTypeResource;
    private final String mimeTypeUnterschrift;
    private final String system;
    private final String unterschriebenImAuftragVon;
    private final String version;
    private final String werHatUnterschrieben;

    /**
     * Copies the builder's values as they are, without checks. Unset values stay null, and data
     * keeps the same array reference the builder held.
     */
    private Unterschrift(Builder builder) {
        this.code = builder.code;
        this.data = builder.data;
        this.display = builder.display;
        this.erstelldatum = builder.erstelldatum;
        this.mimeTypeResource = builder.mimeTypeResource;
        this.mimeTypeUnterschrift = builder.mimeTypeUnterschrift;
        this.system = builder.system;
        this.unterschriebenImAuftragVon = builder.unterschriebenImAuftragVon;
        this.version = builder.version;
        this.werHatUnterschrieben = builder.werHatUnterschrieben;
    }

    /**
     * Calls each of the ten converter methods exactly once, in the listed order, and passes each
     * result straight to the builder.
     */
    public static Unterschrift fromInterface(IUnterschrift converter) {

        Builder builder = new Builder();

        builder.code(converter.convertCode());
        builder.data(converter.convertData());
        builder.display(converter.convertDisplay());
        builder.erstelldatum(converter.convertErstelldatum());
        builder.mimeTypeResource(converter.convertMimeTypeResource());
        builder.mimeTypeUnterschrift(converter.convertMimeTypeUnterschrift());
        builder.system(converter.convertSystem());
        builder.unterschriebenImAuftragVon(converter.convertUnterschriebenImAuftragVon());
        builder.version(converter.convertVersion());
        builder.werHatUnterschrieben(converter.convertWerHatUnterschrieben());

        return builder.build();

    }

    /**
     * signature.getWhen() must be set, because its Date is converted to an Instant directly.
     */
    public static Unterschrift fromFhir(Signature signature) {

        Builder builder = new Builder();

        // Only the first type coding is read, and any further codings are dropped. getTypeFirstRep
        // adds an empty coding to the signature when it has none, so code, display, system and
        // version then come back null.
        Coding type = signature.getTypeFirstRep();

        builder.code(type.getCode());
        builder.data(signature.getData());
        builder.display(type.getDisplay());
        builder.erstelldatum(signature.getWhen().toInstant());
        builder.mimeTypeResource(signature.getTargetFormat());
        builder.mimeTypeUnterschrift(signature.getSigFormat());
        builder.system(type.getSystem());
        // Signer and principal are kept only as their reference strings. Identifiers or display
        // texts inside those references are not carried over.
        builder.unterschriebenImAuftragVon(signature.getOnBehalfOf().getReference());
        builder.version(type.getVersion());
        builder.werHatUnterschrieben(signature.getWho().getReference());

        return builder.build();

    }

    /**
     * Builder, um mittels der Klasse {@link Unterschrift} Instanzen in
     * einfacher Weise zu erstellen
     *
     */
    public static class Builder {

        private String code;
        private byte[] data;
        private String display;
        private Instant erstelldatum;
        private String mimeTypeResource;
        private String mimeTypeUnterschrift;
        private String system;
        private String unterschriebenImAuftragVon;
        private String version;
        private String werHatUnterschrieben;

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public Builder data(byte[] data) {
            this.data = data;
            return this;
        }

        public Builder display(String display) {
            this.display = display;
            return this;
        }

        public Builder erstelldatum(Instant erstelldatum) {
            this.erstelldatum = erstelldatum;
            return this;
        }

        public Builder mimeTypeResource(String mimeTypeResource) {
            this.mimeTypeResource = mimeTypeResource;
            return this;
        }

        public Builder mimeTypeUnterschrift(String mimeTypeUnterschrift) {
            this.mimeTypeUnterschrift = mimeTypeUnterschrift;
            return this;
        }

        public Builder system(String system) {
            this.system = system;
            return this;
        }

        public Builder unterschriebenImAuftragVon(String unterschriebenImAuftragVon) {
            this.unterschriebenImAuftragVon = unterschriebenImAuftragVon;
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder werHatUnterschrieben(String werHatUnterschrieben) {
            this.werHatUnterschrieben = werHatUnterschrieben;
            return this;
        }

        public Unterschrift build() {
            return new Unterschrift(this);
        }

    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored array itself, so any change the caller makes to it shows in this object.
     */
    public byte[] getData() {
        return data;
    }

    public String getDisplay() {
        return display;
    }

    public Instant getErstelldatum() {
        return erstelldatum;
    }

    public String getMimeTypeResource() {
        return mimeTypeResource;
    }

    public String getMimeTypeUnterschrift() {
        return mimeTypeUnterschrift;
    }

    public String getSystem() {
        return system;
    }

    public String getUnterschriebenImAuftragVon() {
        return unterschriebenImAuftragVon;
    }

    public String getVersion() {
        return version;
    }

    public String getWerHatUnterschrieben() {
        return werHatUnterschrieben;
    }

    /**
     * Creates a new Signature with exactly one type coding, built from system, version, code and
     * display. erstelldatum must not be null, because Date.from throws a NullPointerException for
     * null.
     */
    public Signature toFhir() {

        Signature signature = new Signature();

        signature.addType(CodingUtils.create(system, version, code, display));
        signature.setWhen(Date.from(erstelldatum));
        // Who and onBehalfOf are always set as new References that wrap the stored strings, even
        // when a string is null.
        signature.setWho(new Reference().setReference(werHatUnterschrieben));
        signature.setOnBehalfOf(new Reference().setReference(unterschriebenImAuftragVon));
        signature.setTargetFormat(mimeTypeResource);
        signature.setSigFormat(mimeTypeUnterschrift);
        signature.setData(data);

        return signature;

    }

    @Override
    public String toString() {
        // Lists the fields under readable labels. The raw data array is passed as it is, so how it
        // is rendered is up to StringBuilderBrivenia.
        StringBuilderBrivenia sb = new StringBuilderBrivenia("Unterschrift");
        sb.add("Version", version);
        sb.add("Code", code);
        sb.add("System", system);
        sb.add("Display", display);
        sb.add("Erstelldatum", erstelldatum);
        sb.add("Wer Hat Unterschrieben", werHatUnterschrieben);
        sb.add("Unterschrieben Im Auftrag Von", unterschriebenImAuftragVon);
        sb.add("Mime Type Resource", mimeTypeResource);
        sb.add("Mime Type Unterschrift", mimeTypeUnterschrift);
        sb.add("Data", data);
        return sb.toString();
    }

}
