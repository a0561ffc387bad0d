/*
 * Holds one immutable private billing item in which the category code, not free text, names the
 * service in a FHIR R4 Claim item. A generic builder checks sequence, quantity and encounter
 * reference, and optional setters add unit price and factor. A subclass's build() hands the
 * builder and its category to the protected constructor, which checks the required values once
 * more. prepareItemComponent writes the shared elements into a new item for subclasses to extend,
 * while addOptionalElement works the other way, copying price and factor from an existing item
 * into a builder. equals and hashCode compare all six fields.
 */
package brivenia.container.abrechnung.sonstigekosten;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungItemKategorie;
import brivenia.container.BriveniaContainer;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.Objects;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.Money;
import org.hl7.fhir.r4.model.Quantity;

/**
 * Abrechnungsposition für private sonstige Kosten.<br>
 * <i>A SonstigeKostenPrivat has to have a sequence, a quantity and an encounter reference.<br>
 * Unit price and factor are optional.</i>
 *
 */
public abstract class SonstigeKostenPrivat extends BriveniaContainer implements AbrechnungItemComponent {

    private final int sequence;
    private final BigDecimal anzahl;
    private final BigDecimal einzelPreis;
    private final BigDecimal factor;
    private final FhirReference2 begegnungRef;
    private final KBVCSAWAbrechnungItemKategorie kategorie;

    /**
     * Checks quantity and reference again with Objects.requireNonNull, on top of the Builder
     * constructor's checks, so a null raises a NullPointerException. Price and factor stay
     * optional.
     */
    protected SonstigeKostenPrivat(final Builder<?> builder, final KBVCSAWAbrechnungItemKategorie kategorie) {
        this.sequence = builder.sequence;
        this.anzahl = Objects.requireNonNull(builder.anzahl);
        this.einzelPreis = builder.einzelPreis;
        this.factor = builder.factor;
        this.begegnungRef = Objects.requireNonNull(builder.begegnungRef);
        this.kategorie = Objects.requireNonNull(kategorie);
    }

    /**
     * Same self-typed pattern: T is the concrete builder that self() returns, so the optional
     * setters chain into subclass methods such as build().
     */
    abstract static class Builder<T extends Builder<T>> {

        private int sequence;
        private BigDecimal anzahl;
        private BigDecimal einzelPreis;
        private BigDecimal factor;
        private FhirReference2 begegnungRef;

        /**
         * @param sequence
         * Die Chronologie des Feldelements in dem repetitiven Element
         * "Abrechnungsdokument.item.sequence"; muss positiv sein. <br>
         * @param anzahl
         * Dokumentiert im Element "Abrechnungsdokument.item.quantity.value"
         * die Anzahl der Leistungseinheiten, die diesem Abrechnungs-
         * dokument item zugrunde liegen. <br>
         * @param begegnungRef
         * Dokumentiert in dem Element
         * "Abrechnungsdokument.item.encounter.reference" einen Verweis
         * auf den Behandlungsfall "Begegnung". <br>
         */
        public Builder(final int sequence, final BigDecimal anzahl, final FhirReference2 begegnungRef) {
            // A sequence of 0 or below throws; items are numbered from 1.
            if (sequence < 1) {
                throw new BriveniaException("Sequence has to be a positive integer");
            }
            this.sequence = sequence;
            this.anzahl = BriveniaUtils.requireNonNull(anzahl, "anzahl may not be null");
            // There is no description here; subclasses such as SonstigesHonorar add and check
            // their own.
            this.begegnungRef = BriveniaUtils.requireNonNullOrEmpty(begegnungRef, "begegnungRef may not be null or empty");
        }

        /**
         * @param einzelPreis
         * optionaler Einzelpreis in EUR
         */
        public T einzelPreis(final BigDecimal einzelPreis) {
            // Null is accepted and means no unit price; a later call replaces an earlier value.
            this.einzelPreis = einzelPreis;
            return self();
        }

        /**
         * @param factor
         * Der optionale Zuschlagssatz, abgebildet in dem Element
         * "Abrechnungsdokument.item.factor".
         */
        public T factor(final BigDecimal factor) {
            this.factor = factor;
            return self();
        }

        abstract SonstigeKostenPrivat build();

        protected abstract T self();

    }

    public int getSequence() {
        return this.sequence;
    }

    public BigDecimal getAnzahl() {
        return this.anzahl;
    }

    public BigDecimal getEinzelPreis() {
        return this.einzelPreis;
    }

    public BigDecimal getFactor() {
        return this.factor;
    }

    public String getBegegnungReferenceString() {
        return this.begegnungRef.getReferenceString();
    }

    public KBVCSAWAbrechnungItemKategorie getKategorie() {
        return this.kategorie;
    }

    /**
     * Creates a {@link Claim.ItemComponent} which can be used for subclasses that exhibit the same characteristics.
     */
    protected Claim.ItemComponent prepareItemComponent() {
        // Creates a new component on each call, with exactly one encounter reference.
        final Claim.ItemComponent ic = new Claim.ItemComponent();
        // Required
        ic.setSequence(this.sequence);
        // The category's coded concept becomes productOrService, and no item.category is set.
        // SonstigesHonorar adds its description as text on this same concept, and its from() reads
        // the category back from here.
        ic.setProductOrService(this.kategorie.toCodeableConcept());
        addQuantity(ic);

        // Optional unit price and factor
        addUnitPrice(ic);
        ic.setFactor(this.factor);
        ic.addEncounter().setReference(this.begegnungRef.getReferenceString());
        return ic;
    }

    private void addUnitPrice(final Claim.ItemComponent ic) {
        // Only a non-null price creates a Money element, with the currency fixed to EUR.
        if (this.einzelPreis != null) {
            final Money money = new Money();
            money.setValue(einzelPreis);
            money.setCurrency("EUR");
            ic.setUnitPrice(money);
        }
    }

    private void addQuantity(final Claim.ItemComponent ic) {
        final Quantity qu = new Quantity();
        qu.setValue(this.anzahl);
        // The UCUM unit "1" marks the value as a plain count of service units.
        qu.setUnit("1").setSystem("http://unitsofmeasure.org").setCode("1");
        ic.setQuantity(qu);
    }

    @Override
    public boolean isEmpty() {
        // Always non-empty, because the required fields are enforced at construction.
        return false;
    }

    /**
     * Adds all optional elements from {@link Claim.ItemComponent} to the builder
     */
    protected static <T extends Builder<?>> void addOptionalElement(final T builder, final Claim.ItemComponent ic) {
        // Copies the item's unit price value and factor as found. Both setters accept null, so a
        // missing value passes straight through. This must run before build(), because the
        // constructor reads the builder fields only once.
        builder.einzelPreis(ic.getUnitPrice().getValue());
        builder.factor(ic.getFactor());
    }

    @Override
    public String toString() {
        return
            " sequence=" + sequence + //
                ", quantity=" + anzahl + //
                ", einzelPreis=" + einzelPreis + //
                ", factor=" + factor + //
                ", begegnungId=" + begegnungRef + //
                ", kategorie=" + kategorie;
    }

    @Override
    public int hashCode() {
        // Uses the multiplier-31 scheme over the same six fields as equals; BigDecimal hashes
        // depend on scale, as BigDecimal equality does.
        final int prime = 31;
        int result = 1;
        result = prime * result + (this.begegnungRef == null ? 0 : this.begegnungRef.hashCode());
        result = prime * result + (this.einzelPreis == null ? 0 : this.einzelPreis.hashCode());
        result = prime * result + (this.factor == null ? 0 : this.factor.hashCode());
        result = prime * result + (this.kategorie == null ? 0 : this.kategorie.hashCode());
        result = prime * result + (this.anzahl == null ? 0 : this.anzahl.hashCode());
        result = prime * result + this.sequence;
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so items of different subclasses never compare equal.
        if (getClass() != obj.getClass())
            return false;
        final SonstigeKostenPrivat other = (SonstigeKostenPrivat) obj;
        if (this.begegnungRef == null) {
            if (other.begegnungRef != null)
                return false;
        } else if (!this.begegnungRef.equals(other.begegnungRef))
            return false;
        // BigDecimal.equals is scale-sensitive, so prices of 5.0 and 5.00 make two items unequal.
        if (this.einzelPreis == null) {
            if (other.einzelPreis != null)
                return false;
        } else if (!this.einzelPreis.equals(other.einzelPreis))
            return false;
        if (this.factor == null) {
            if (other.factor != null)
                return false;
        } else if (!this.factor.equals(other.factor))
            return false;
        // Enum constants are singletons, so identity comparison is enough.
        if (this.kategorie != other.kategorie)
            return false;
        // Also scale-sensitive: an anzahl of 2 and one of 2.0 do not match.
        if (this.anzahl == null) {
            if (other.anzahl != null)
                return false;
        } else if (!this.anzahl.equals(other.anzahl))
            return false;
        if (this.sequence != other.sequence)
            return false;
        return true;
    }

}
