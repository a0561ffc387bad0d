/*
 * Wraps a FHIR R4 extension that stores the payment-reminder values zahldatum, mahndatum,
 * mahngebuehr, mahnstufe and zahlbetrag as keyed sub-extensions. from() checks the mandatory
 * values and then has createExtension() build a new Extension under URL. read() wraps an Extension
 * that already exists, after checking its url. Each getter looks up one sub-extension by the same
 * key string that createExtension() writes, so a key changed on one side must be changed on the
 * other. The wrapped Extension stays private and is handed out only as a copy.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Money;

import fhir.type.util.ExtensionUtils;

public final class KbvExAwAbrechnungMahnung implements FhirExtension {

    public static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Mahnung";

    /**
     * The extension every getter reads from; the constructor sets it once and it is never
     * replaced.
     */
    private final Extension extension;

    private KbvExAwAbrechnungMahnung(Extension extension) {
        this.extension = extension;
    }

    public static KbvExAwAbrechnungMahnung from(
            final DateTimeType zahldatum,
            final DateTimeType mahndatum,
            final Money mahngebuehr,
            final CodeableConcept mahnstufe,
            final Money zahlbetrag
    ) {
        // Mahndatum, Mahngebuehr and Mahnstufe are mandatory and fail fast here. Zahldatum and
        // zahlbetrag may be null and are passed on to ExtensionUtils as given.
        Objects.requireNonNull(mahndatum);
        Objects.requireNonNull(mahngebuehr);
        Objects.requireNonNull(mahnstufe);

        final Extension ext = createExtension(
                zahldatum,
                mahndatum,
                mahngebuehr,
                mahnstufe,
                zahlbetrag
        );
        return new KbvExAwAbrechnungMahnung(ext);
    }

    /**
     * Accepts only an extension whose url equals URL and throws a RuntimeException otherwise. The
     * given object itself is wrapped, not a copy, so later changes to it show through the getters.
     */
    public static KbvExAwAbrechnungMahnung read(Extension ext) {
        if (ext == null || !ext.getUrl().equals(URL)) {
            throw new RuntimeException("Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
        }
        return new KbvExAwAbrechnungMahnung(ext);
    }

    @Override
    public String getUrl() {
        return URL;
    }

    /**
     * Returns a copy, so a caller who changes the result leaves the wrapped extension as it was.
     */
    @Override
    public Extension getExtension() {
        return this.extension.copy();
    }

    /**
     * Reads the DateTimeType stored under "zahldatum"; the key must match the one
     * createExtension() uses.
     */
    public DateTimeType getValueZahldatum() {
        return ExtensionUtils.readExtension(DateTimeType.class, extension, "zahldatum");
    }

    public DateTimeType getValueMahndatum() {
        return ExtensionUtils.readExtension(DateTimeType.class, extension, "mahndatum");
    }

    public Money getValueMahngebuehr() {
        return ExtensionUtils.readExtension(Money.class, extension, "mahngebuehr");
    }

    public CodeableConcept getValueMahnstufe() {
        return ExtensionUtils.readExtension(CodeableConcept.class, extension, "mahnstufe");
    }

    public Money getValueZahlbetrag() {
        return ExtensionUtils.readExtension(Money.class, extension, "zahlbetrag");
    }

    private static Extension createExtension(
            final DateTimeType zahldatum,
            final DateTimeType mahndatum,
            final Money mahngebuehr,
            final CodeableConcept mahnstufe,
            final Money zahlbetrag
    ) {
        // Adds one sub-extension per argument in a fixed order, each under a key that one getter
        // reads back.
        final Extension ext = new Extension(URL);
        ExtensionUtils.addExtension(ext, "zahldatum", zahldatum);
        ExtensionUtils.addExtension(ext, "mahndatum", mahndatum);
        ExtensionUtils.addExtension(ext, "mahngebuehr", mahngebuehr);
        ExtensionUtils.addExtension(ext, "mahnstufe", mahnstufe);
        ExtensionUtils.addExtension(ext, "zahlbetrag", zahlbetrag);

        return ext;
    }
}
