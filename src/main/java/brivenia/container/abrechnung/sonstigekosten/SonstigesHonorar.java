package brivenia.container.abrechnung.sonstigekosten;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungItemKategorie;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.Claim;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sonstiges Honorar mit der Kategorie {@link KBVCSAWAbrechnungItemKategorie#BESONDERE_KOSTEN} und einer textuellen Beschreibung.
 *
 */
public class SonstigesHonorar extends SonstigeKostenPrivat {

    private static final Logger LOG = LoggerFactory.getLogger(SonstigesHonorar.class);

    private final String beschreibung;

    /**
     * The category is always BESONDERE_KOSTEN. The description comes from the builder, which has
     * already rejected null and empty text.
     */
    private SonstigesHonorar(final SonstigesHonorar.Builder builder) {
        super(builder, KBVCSAWAbrechnungItemKategorie.BESONDERE_KOSTEN);
        this.beschreibung = builder.beschreibung;
        LOG.debug("Created instance of Auslage");
    }

    /**
     * Provides a {@link SonstigesHonorar} representation of a {@link Claim.ItemComponent}.
     * The category is checked
     *
     * @param ic
     * @return a {@link SonstigesHonorar}
     * @throws BriveniaException
     * when the category is not {@link KBVCSAWAbrechnungItemKategorie#BESONDERE_KOSTEN}
     */
    public static SonstigesHonorar from(final Claim.ItemComponent ic) {
        // The category is read from productOrService, where prepareItemComponent writes it.
        final KBVCSAWAbrechnungItemKategorie kategorie = KBVCSAWAbrechnungItemKategorie.fromCodeableConcept(ic.getProductOrService());
        if (kategorie != KBVCSAWAbrechnungItemKategorie.BESONDERE_KOSTEN) {
            throw new BriveniaException("ItemCompoent is no SonstigesHonorar but: " + kategorie);
        }
        // This is the text of the same concept. A missing or empty text makes the Builder throw.
        final String beschreibung = ic.getProductOrService().getText();
        final SonstigesHonorar.Builder builder =
            new SonstigesHonorar.Builder(AbrechnungItemComponent.readSequence(ic), AbrechnungItemComponent.readAnzahl(ic), AbrechnungItemComponent.readBegegnungRef(ic),
                beschreibung);
        // add optional elements
        SonstigesHonorar.addOptionalElement(builder, ic);
        return builder.build();
    }

    public static class Builder extends SonstigeKostenPrivat.Builder<SonstigesHonorar.Builder> {

        private final String beschreibung;

        /**
         *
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
         * @param beschreibung
         * Gibt in dem Element
         * "Abrechnungsdokument.item.productOrService.text" eine
         * (textuelle) Beschreibung der mit dem item adressierten Leistung
         * wieder. <br>
         */
        public Builder(final int sequence, final BigDecimal anzahl, final FhirReference2 begegnungRef, final String beschreibung) {
            // The base checks on sequence, anzahl and begegnungRef run first, so they fail before
            // the description is checked.
            super(sequence, anzahl, begegnungRef);
            this.beschreibung = BriveniaUtils.requireNonNullOrEmpty(beschreibung, "beschreibung may not be null or empty");
        }

        @Override
        public SonstigesHonorar build() {
            return new SonstigesHonorar(this);
        }

        @Override
        protected SonstigesHonorar.Builder self() {
            return this;
        }

    }

    public String getBeschreibung() {
        return this.beschreibung;
    }

    @Override
    public Claim.ItemComponent toItemComponent() {
        final Claim.ItemComponent ic = super.prepareItemComponent();

        // Must run after prepareItemComponent, which creates the productOrService concept holding
        // the category coding. The text is added to that concept and does not replace it.
        ic.getProductOrService().setText(this.beschreibung);
        return ic;
    }

    @Override
    public String toString() {
        return
            "Sonstiges Honorar [beschreibung=" + beschreibung + //
                super.toString() + //
                "]";
    }

}
