/*
 * Wraps a FHIR complex extension that carries an optional direct payment, an optional discount and
 * any number of reduction amounts, each held as a BigDecimal and written as a Money value. `from`
 * checks the outer URL and then sorts each sub-extension into one of the three slots by its URL.
 * `getExtension` rebuilds the extension from the fields, or returns a bare Extension when the
 * instance is empty. The fields are final, the reduction list is copied when the object is built,
 * and the getter exposes that list read-only, so an instance does not change after construction.
 */
package brivenia.container.extension;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.container.BriveniaContainer;
import brivenia.exception.BriveniaException;

import fhir.base.FhirExtension;
import fhir.type.util.ExtensionUtils;
import fhir.type.wrapper.TypeWrapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Money;

/**
 * <pre>
 * <b>KBV_EX_AW_Privatrechnung_Zusatzinformationen (Erweiterung)</b>
 * 
 * Die Erweiterung {@code KBV_EX_AW_Privatrechnung_Zusatzinformationen} ist eine komplexe Erweiterung, die dazu dienen kann, 
 * den Gesamtbetrag der bereits geleisteten direkten Zahlungen 
 * und/oder der Nachlässe/Minderungen für alle zugeordneten Rechnungspositionen anzugeben.
 * 
 * Die Erweiterung enthält folgende Subextensions:
 * <b>Direktzahlungsbetrag</b> 
 * 	Hier wird die bereits direkt geleistete Zahlung angegeben.
 *  Es handelt sich um die Subextension {@code Direktzahlungsbetrag (Subextension)}.
 * 
 * <b>Nachlass</b> 
 * 	Geben Sie hier den von Ihnen gewährten Nachlass auf alle Rechnungspositionen an.
 *  Es handelt sich um die Subextension {@code Nachlass (Subextension)}.
 * 
 * <b>Minderungssatz</b> 
 * 	Geben Sie hier den Minderungssatz auf alle Rechnungspositionen an.
 *  Es handelt sich um die Subextension {@code Minderungssatz (Subextension)}.
 * </pre>
 */
public final class KbvExAwPrivatrechnungZusatzinformationen extends BriveniaContainer implements FhirExtension {

    /**
     * Resolved once from the enum's ZAHLBETRAEGE entry and served by getUrl and getExtension;
     * `from` compares against the same enum entry directly.
     */
    private static final String URL = BriveniaExtensionUrls.AWAbrechnungprivat.ZAHLBETRAEGE.getUrl();
    /**
     * Shared instance with all three inputs null; the constructor turns the null list into an
     * empty list, so isEmpty is true for it.
     */
    private static final KbvExAwPrivatrechnungZusatzinformationen EMPTY =
        new KbvExAwPrivatrechnungZusatzinformationen(null, null, null);

    private final BigDecimal direktzahlungInEuro;
    private final BigDecimal nachlassInEuro;
    /**
     * Never null after construction: either an empty immutable list or a private copy of the
     * caller's list.
     */
    private final List<BigDecimal> minderungssaetzeInEuro;

    public KbvExAwPrivatrechnungZusatzinformationen(BigDecimal direktzahlung, BigDecimal nachlass,
        List<BigDecimal> minderungssaetze) {
        this.direktzahlungInEuro = direktzahlung;
        this.nachlassInEuro = nachlass;
        // Copying means later changes to the caller's list do not reach this instance; a null list
        // becomes Collections.emptyList().
        this.minderungssaetzeInEuro = minderungssaetze != null ? new ArrayList<>(minderungssaetze) : Collections.emptyList();
    }

    /**
     * Same as the constructor; every argument may be null, and all nulls give an instance equal to
     * EMPTY.
     */
    public static KbvExAwPrivatrechnungZusatzinformationen of(@Nullable BigDecimal direktzahlungInEuro,
        @Nullable BigDecimal nachlassInEuro, @Nullable List<BigDecimal> minderungssaetzeInEuro) {
        return new KbvExAwPrivatrechnungZusatzinformationen(direktzahlungInEuro, nachlassInEuro,
            minderungssaetzeInEuro);
    }

    public static KbvExAwPrivatrechnungZusatzinformationen createEmpty() {
        return EMPTY;
    }

    /**
     * Throws BriveniaException when the outer URL differs, and again for any sub-extension that
     * maps to a constant other than the three handled ones; sub-extensions are read in document
     * order.
     */
    public static KbvExAwPrivatrechnungZusatzinformationen from(Extension extension) {
        if (!BriveniaExtensionUrls.AWAbrechnungprivat.ZAHLBETRAEGE.getUrl().equals(extension.getUrl())) {
            throw new BriveniaException("Incorrect Url " + extension.getUrl());
        }

        BigDecimal direktzahlung = null;
        BigDecimal nachlass = null;
        // Starts as an empty list rather than null, so an extension without reduction entries
        // yields an empty list.
        List<BigDecimal> minderungssaetze = new ArrayList<>();

        for (Extension ext : extension.getExtension()) {
            switch (BriveniaExtensionUrls.AWAbrechnungprivat.fromUrl(ext.getUrl())) {
                case ZAHLBETRAEGE_DIREKTZAHLUNGSBETRAG:
                    // A repeated direct-payment sub-extension overwrites the earlier value, so
                    // only the last one is kept; the same holds for the discount below.
                    direktzahlung = TypeWrapper.fromExtension(ext).cast(Money.class).getValue();
                    break;
                case ZAHLBETRAEGE_NACHLASS:
                    nachlass = TypeWrapper.fromExtension(ext).cast(Money.class).getValue();
                    break;
                case ZAHLBETRAEGE_MINDERUNGSSATZ:
                    // Reductions accumulate in order, so two entries of 5 and 3 give the list [5,
                    // 3].
                    minderungssaetze.add(TypeWrapper.fromExtension(ext).cast(Money.class).getValue());
                    break;
                default:
                    throw new BriveniaException("unknown URL: " + ext.getUrl());
            }
        }

        return new KbvExAwPrivatrechnungZusatzinformationen(direktzahlung, nachlass, minderungssaetze);
    }

    public BigDecimal getDirektzahlungInEuro() {
        return direktzahlungInEuro;
    }

    public BigDecimal getNachlassInEuro() {
        return nachlassInEuro;
    }

    /**
     * Read-only view over the internal list; writing through it throws
     * UnsupportedOperationException.
     */
    public List<BigDecimal> getMinderungssaetzeInEuro() {
        return Collections.unmodifiableList(minderungssaetzeInEuro);
    }

    @Override
    public String getUrl() {
        return URL;
    }

    /**
     * An empty instance gives a new Extension with no URL and no sub-extensions. Otherwise the
     * direct payment comes first, then the discount, then one entry per reduction in list order,
     * which matches the order `from` reads.
     */
    @Override
    public Extension getExtension() {
        Extension ext = new Extension();
        if (!isEmpty()) {
            ext.setUrl(URL);
            ExtensionUtils.addMoneyExtension(ext,
                BriveniaExtensionUrls.AWAbrechnungprivat.ZAHLBETRAEGE_DIREKTZAHLUNGSBETRAG.getUrl(), direktzahlungInEuro);
            ExtensionUtils.addMoneyExtension(ext,
                BriveniaExtensionUrls.AWAbrechnungprivat.ZAHLBETRAEGE_NACHLASS.getUrl(), nachlassInEuro);
            for (BigDecimal satz : minderungssaetzeInEuro) {
                ExtensionUtils.addMoneyExtension(ext,
                    BriveniaExtensionUrls.AWAbrechnungprivat.ZAHLBETRAEGE_MINDERUNGSSATZ.getUrl(), satz);
            }            
        }
        return ext;
    }

    /**
     * True only when both amounts are null and there are no reductions: of(null, null, []) is
     * empty, but of(null, null, [0]) is not.
     */
    @Override
    public boolean isEmpty() {
        return direktzahlungInEuro == null && nachlassInEuro == null
            && (minderungssaetzeInEuro == null || minderungssaetzeInEuro.isEmpty());
    }

    @Override
    public String toString() {
        return "Zahlbetrag [direktzahlung=" + direktzahlungInEuro + ", nachlass=" + nachlassInEuro + ", minderungssaetze=" + minderungssaetzeInEuro + "]";
    }

    /**
     * Uses the same three fields as equals; the list hash depends on element order, so [5, 3] and
     * [3, 5] usually hash differently.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((direktzahlungInEuro == null) ? 0 : direktzahlungInEuro.hashCode());
        result = prime * result + ((minderungssaetzeInEuro == null) ? 0 : minderungssaetzeInEuro.hashCode());
        result = prime * result + ((nachlassInEuro == null) ? 0 : nachlassInEuro.hashCode());
        return result;
    }

    /**
     * BigDecimal.equals also compares scale, so instances holding 1.0 and 1.00 are not equal even
     * though the amounts match numerically.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        KbvExAwPrivatrechnungZusatzinformationen other = (KbvExAwPrivatrechnungZusatzinformationen) obj;
        if (direktzahlungInEuro == null) {
            if (other.direktzahlungInEuro != null)
                return false;
        } else if (!direktzahlungInEuro.equals(other.direktzahlungInEuro))
            return false;
        if (minderungssaetzeInEuro == null) {
            if (other.minderungssaetzeInEuro != null)
                return false;
        } else if (!minderungssaetzeInEuro.equals(other.minderungssaetzeInEuro))
            return false;
        if (nachlassInEuro == null) {
            if (other.nachlassInEuro != null)
                return false;
        } else if (!nachlassInEuro.equals(other.nachlassInEuro))
            return false;
        return true;
    }
}
