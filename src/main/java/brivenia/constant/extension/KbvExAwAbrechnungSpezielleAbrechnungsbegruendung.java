/*
 * Wraps a FHIR R4 extension made of sixteen keyed parts of mixed types: strings, booleans,
 * quantities, a CodeableConcept, dates, an Identifier, a Reference and a repeatable list of
 * strings. from() checks nothing and passes every argument on to createExtension().
 * createExtension() wraps String and Boolean values in FHIR primitives and adds each part under a
 * fixed key. read() wraps an existing extension after its url check. The getters find each part
 * again by the same key; those for String and Boolean unwrap the primitive, and the others return
 * the FHIR element itself.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.DateType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Quantity;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.StringType;

import fhir.type.util.ExtensionUtils;

public final class KbvExAwAbrechnungSpezielleAbrechnungsbegruendung implements FhirExtension {

    public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_spezielle_Abrechnungsbegruendung";

    private final Extension extension;

    private KbvExAwAbrechnungSpezielleAbrechnungsbegruendung(Extension extension) {
        this.extension = extension;
    }

    /**
     * No argument is checked here. createExtension() streams betreffendesOrgan, so passing null
     * for that argument throws a NullPointerException there.
     */
    public static KbvExAwAbrechnungSpezielleAbrechnungsbegruendung from(
            final String artDerUntersuchung,
            final Boolean wiederholungsuntersuchung,
            final Boolean gopFuerBezugsperson,
            final Quantity kontrastArzneimittel,
            final String patientennummerEDVDesFEKBogens,
            final String nameDesArztes,
            final CodeableConcept tsvgVermittlungsart,
            final List<String> betreffendesOrgan,
            final DateType tsvgKontaktaufnahme,
            final Quantity prozentDerLeistung,
            final DateType jahrDerLetztenKrebsfrueherkennung,
            final Identifier asvTeamnr,
            final String gopZusatz,
            final Reference tsvgVermittlerFA,
            final String freieBegruendung,
            final Boolean poststationaerErbrachteLeistung
    ) {
        final Extension ext = createExtension(
                artDerUntersuchung,
                wiederholungsuntersuchung,
                gopFuerBezugsperson,
                kontrastArzneimittel,
                patientennummerEDVDesFEKBogens,
                nameDesArztes,
                tsvgVermittlungsart,
                betreffendesOrgan,
                tsvgKontaktaufnahme,
                prozentDerLeistung,
                jahrDerLetztenKrebsfrueherkennung,
                asvTeamnr,
                gopZusatz,
                tsvgVermittlerFA,
                freieBegruendung,
                poststationaerErbrachteLeistung
        );
        return new KbvExAwAbrechnungSpezielleAbrechnungsbegruendung(ext);
    }

    /**
     * Only the url is checked, not the sub-extensions that the getters expect.
     */
    public static KbvExAwAbrechnungSpezielleAbrechnungsbegruendung read(Extension ext) {
        if (ext == null || !ext.getUrl().equals(URL)) {
            throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
        }
        return new KbvExAwAbrechnungSpezielleAbrechnungsbegruendung(ext);
    }

    @Override
    public String getUrl() {
        return URL;
    }

    /**
     * Returns a copy, so changes the caller makes do not reach this wrapper.
     */
    @Override
    public Extension getExtension() {
        return this.extension.copy();
    }

    /**
     * Reads the StringType under "art_der_Untersuchung" and returns its plain String. Key
     * spellings, with their mixed case, underscores and hyphens, must stay identical to those in
     * createExtension().
     */
    public String getValueArtDerUntersuchung() {
        return ExtensionUtils.readExtension(StringType.class, extension, "art_der_Untersuchung").getValue();
    }

    /**
     * Returns the Boolean object held by the BooleanType, not a primitive boolean, so callers must
     * allow for null when the primitive holds no value.
     */
    public Boolean getValueWiederholungsuntersuchung() {
        return ExtensionUtils.readExtension(BooleanType.class, extension, "wiederholungsuntersuchung").getValue();
    }

    public Boolean getValueGopFuerBezugsperson() {
        return ExtensionUtils.readExtension(BooleanType.class, extension, "gop_fuer_bezugsperson").getValue();
    }

    /**
     * Returned as the FHIR element itself, unlike the getters for String and Boolean.
     */
    public Quantity getValueKontrastArzneimittel() {
        return ExtensionUtils.readExtension(Quantity.class, extension, "kontrast_Arzneimittel");
    }

    /**
     * This key contains a hyphen as well as underscores, and it must match the one in
     * createExtension() character for character.
     */
    public String getValuePatientennummerEDVDesFEKBogens() {
        return ExtensionUtils.readExtension(StringType.class, extension, "patientennummer_EDV_des_FEK-Bogens").getValue();
    }

    public String getValueNameDesArztes() {
        return ExtensionUtils.readExtension(StringType.class, extension, "name_des_Arztes").getValue();
    }

    public CodeableConcept getValueTsvgVermittlungsart() {
        return ExtensionUtils.readExtension(CodeableConcept.class, extension, "tsvg_Vermittlungsart");
    }

    /**
     * Reads every sub-extension under "betreffendes_Organ" and maps each StringType to its String.
     * For example, two organs written as two sub-extensions come back as a list of two Strings.
     */
    public List<String> getValueBetreffendesOrgan() {
        return ExtensionUtils.readExtensions(StringType.class, extension, "betreffendes_Organ").stream()
                .map(e -> e.getValue()).collect(Collectors.toList());
    }

    public DateType getValueTsvgKontaktaufnahme() {
        return ExtensionUtils.readExtension(DateType.class, extension, "tsvg_Kontaktaufnahme");
    }

    public Quantity getValueProzentDerLeistung() {
        return ExtensionUtils.readExtension(Quantity.class, extension, "prozent_der_Leistung");
    }

    public DateType getValueJahrDerLetztenKrebsfrueherkennung() {
        return ExtensionUtils.readExtension(DateType.class, extension, "jahr_der_letzten_Krebsfrueherkennung");
    }

    /**
     * The key "asv-Teamnr" uses a hyphen where most keys in this class use underscores.
     */
    public Identifier getValueAsvTeamnr() {
        return ExtensionUtils.readExtension(Identifier.class, extension, "asv-Teamnr");
    }

    public String getValueGopZusatz() {
        return ExtensionUtils.readExtension(StringType.class, extension, "gop_Zusatz").getValue();
    }

    public Reference getValueTsvgVermittlerFA() {
        return ExtensionUtils.readExtension(Reference.class, extension, "tsvg_Vermittler_FA");
    }

    public String getValueFreieBegruendung() {
        return ExtensionUtils.readExtension(StringType.class, extension, "freie_Begruendung").getValue();
    }

    public Boolean getValuePoststationaerErbrachteLeistung() {
        return ExtensionUtils.readExtension(BooleanType.class, extension, "poststationaer_erbrachte_Leistung").getValue();
    }

    private static Extension createExtension(
            final String artDerUntersuchung,
            final Boolean wiederholungsuntersuchung,
            final Boolean gopFuerBezugsperson,
            final Quantity kontrastArzneimittel,
            final String patientennummerEDVDesFEKBogens,
            final String nameDesArztes,
            final CodeableConcept tsvgVermittlungsart,
            final List<String> betreffendesOrgan,
            final DateType tsvgKontaktaufnahme,
            final Quantity prozentDerLeistung,
            final DateType jahrDerLetztenKrebsfrueherkennung,
            final Identifier asvTeamnr,
            final String gopZusatz,
            final Reference tsvgVermittlerFA,
            final String freieBegruendung,
            final Boolean poststationaerErbrachteLeistung
    ) {
        // The new extension carries URL, the value that read() checks for.
        final Extension ext = new Extension(URL);
        // Strings and Booleans are always wrapped, even when null. A null argument therefore
        // reaches ExtensionUtils as a primitive without a value instead of being skipped here.
        ExtensionUtils.addExtension(ext, "art_der_Untersuchung", new StringType(artDerUntersuchung));
        ExtensionUtils.addExtension(ext, "wiederholungsuntersuchung", new BooleanType(wiederholungsuntersuchung));
        ExtensionUtils.addExtension(ext, "gop_fuer_bezugsperson", new BooleanType(gopFuerBezugsperson));
        ExtensionUtils.addExtension(ext, "kontrast_Arzneimittel", kontrastArzneimittel);
        ExtensionUtils.addExtension(ext, "patientennummer_EDV_des_FEK-Bogens", new StringType(patientennummerEDVDesFEKBogens));
        ExtensionUtils.addExtension(ext, "name_des_Arztes", new StringType(nameDesArztes));
        ExtensionUtils.addExtension(ext, "tsvg_Vermittlungsart", tsvgVermittlungsart);
        // Each list element becomes its own StringType, and all of them are added under the single
        // key "betreffendes_Organ". An empty list hands an empty list on.
        ExtensionUtils.addMultipleExtensions(ext, "betreffendes_Organ", betreffendesOrgan.stream().map(e -> new StringType(e)).collect(Collectors.toList()));
        ExtensionUtils.addExtension(ext, "tsvg_Kontaktaufnahme", tsvgKontaktaufnahme);
        ExtensionUtils.addExtension(ext, "prozent_der_Leistung", prozentDerLeistung);
        ExtensionUtils.addExtension(ext, "jahr_der_letzten_Krebsfrueherkennung", jahrDerLetztenKrebsfrueherkennung);
        ExtensionUtils.addExtension(ext, "asv-Teamnr", asvTeamnr);
        ExtensionUtils.addExtension(ext, "gop_Zusatz", new StringType(gopZusatz));
        ExtensionUtils.addExtension(ext, "tsvg_Vermittler_FA", tsvgVermittlerFA);
        ExtensionUtils.addExtension(ext, "freie_Begruendung", new StringType(freieBegruendung));
        ExtensionUtils.addExtension(ext, "poststationaer_erbrachte_Leistung", new BooleanType(poststationaerErbrachteLeistung));

        return ext;
    }
}
