/*
 * Reads a FHIR Claim for the BG billing profile into plain fields that the convert getters hand
 * out. The constructor lets the base reader fill the shared fields first, then convertFromFhir
 * copies the provider and insurer ids and identifier values and the invoice number. It then sorts
 * the items by category into Auslagen and besondere Kosten, and walks the top-level extensions for
 * Mahnungen and the nested Unfallbetrieb block. Every list is built once during construction, and
 * the getters return those same list objects, so a caller that changes one changes the reader. An
 * item category or extension URL without a case here throws BriveniaException, and no reader is
 * produced.
 */
package brivenia.conversion.fromfhir.patientenakte.abrechnung;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungItemKategorie;
import brivenia.constant.BriveniaExtensionUrls;
import container.KontaktDaten;
import brivenia.container.abrechnung.Mahnung;
import brivenia.container.abrechnung.sonstigekosten.AuslageBg;
import brivenia.container.abrechnung.sonstigekosten.BesondereKosten;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwAbrechnungBg;
import brivenia.exception.BriveniaException;

import java.util.ArrayList;
import java.util.List;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.ContactPoint;
import org.hl7.fhir.r4.model.Extension;

import fhir.type.wrapper.TypeWrapper;

public class BriveniaAbrechnungBgReader extends BriveniaAbrechnungReader implements KbvPrAwAbrechnungBg {
    private List<AuslageBg> auslagen;
    private String betriebsstaetteRechnungserstellerId;
    private String betriebsstaetteRechnungserstellerIknr;
    private List<Mahnung> mahnungen;
    private String rechnungsempfaengerId;
    private String rechnungsempfaengerIknr;
    private String rechnungsnummer;
    private String referenzZumUnfallbetrieb;
    private List<BesondereKosten> besondereKosten;
    private List<KontaktDaten> unfallKontakte;
    private String unfallOrt;

    /**
     * The base conversion runs inside super, then this class's private convertFromFhir runs, so
     * every getter is ready as soon as the object exists.
     */
    public BriveniaAbrechnungBgReader(Claim res) {
        super(res, BriveniaProfile.ABRECHNUNG_BG);
        convertFromFhir();
    }

    @Override
    public List<AuslageBg> convertAuslagen() {
        return auslagen;
    }

    @Override
    public String convertBetriebsstaetteRechnungserstellerId() {
        return betriebsstaetteRechnungserstellerId;
    }

    @Override
    public String convertBetriebsstaetteRechnungserstellerIknr() {
        return betriebsstaetteRechnungserstellerIknr;
    }

    @Override
    public List<Mahnung> convertMahnungen() {
        return mahnungen;
    }

    @Override
    public String convertRechnungsempfaengerId() {
        return rechnungsempfaengerId;
    }

    @Override
    public String convertRechnungsempfaengerIknr() {
        return rechnungsempfaengerIknr;
    }

    @Override
    public String convertRechnungsnummer() {
        return rechnungsnummer;
    }

    @Override
    public String convertReferenzZumUnfallbetrieb() {
        return referenzZumUnfallbetrieb;
    }

    @Override
    public List<BesondereKosten> convertBesondereKosten() {
        return besondereKosten;
    }

    @Override
    public List<KontaktDaten> convertUnfallKontakte() {
        return unfallKontakte;
    }

    @Override
    public String convertUnfallOrt() {
        return unfallOrt;
    }

    private void convertFromFhir() {
        // Provider and insurer each yield two values: the id found through BriveniaReference and
        // the raw identifier value of the same Reference. Only the first Claim identifier is used
        // for the invoice number; later ones are ignored.
        this.betriebsstaetteRechnungserstellerId = BriveniaReference.fromReference(res.getProvider()).findId();
        this.betriebsstaetteRechnungserstellerIknr = res.getProvider().getIdentifier().getValue();
        this.rechnungsempfaengerId = BriveniaReference.fromReference(res.getInsurer()).findId();
        this.rechnungsempfaengerIknr = res.getInsurer().getIdentifier().getValue();
        this.rechnungsnummer = res.getIdentifierFirstRep().getValue();
        // Items are converted before extensions; the two passes write different fields, so the
        // order only decides which exception surfaces first when both hold unhandled entries.
        convertItems();
        convertExtensions();
    }


    private void convertItems() {
        // The lists are created fresh here, so a Claim without items yields empty lists rather
        // than null.
        this.auslagen = new ArrayList<>();
        this.besondereKosten = new ArrayList<>();
        for (Claim.ItemComponent ic : res.getItem()) {
            // The category Coding of each item picks the target list. A category the enum knows
            // but this switch does not handle, for example ENTSCHAEDIGUNG, ends in the default
            // branch and aborts the whole read.
            final KBVCSAWAbrechnungItemKategorie kat = KBVCSAWAbrechnungItemKategorie.fromCodeableConcept(ic.getCategory());
            switch (kat) {
                case AUSLAGEN:
                    this.auslagen.add(AuslageBg.from(ic));
                    break;
                case BESONDERE_KOSTEN:
                    this.besondereKosten.add(BesondereKosten.from(ic));
                    break;
                default:
                    throw new BriveniaException("Unknown Item Component: " + kat);
            }
        }
    }

    private void convertExtensions() {
        // unfallKontakte must exist before the loop, because convertUnfallBetrieb appends to it
        // for each Unfallbetrieb extension.
        this.mahnungen = new ArrayList<>();
        this.unfallKontakte = new ArrayList<>();
        for (Extension ext : res.getExtension()) {
            // Top-level extensions are matched against the AWAbrechnungBG URL set. URLs meant only
            // for nesting, such as UNFALLBETRIEB_REFERENCE, fall to the default branch and throw
            // when they appear at this level.
            final BriveniaExtensionUrls.AWAbrechnungBG url = BriveniaExtensionUrls.AWAbrechnungBG.fromUrl(ext.getUrl());
            switch (url) {
                case MAHNUNG:
                    this.mahnungen.add(Mahnung.fromExtension(ext));
                    break;
                case UNFALLBETRIEB:
                    convertUnfallBetrieb(ext);
                    break;
                default:
                    throw new BriveniaException("Unknown Extension Url: " + url + " from " + url.getClass());
            }
        }
    }

    /**
     * Unpacks the sub-extensions of one Unfallbetrieb extension. The reference and the Ort are
     * single fields, so with repeated sub-extensions or several Unfallbetrieb blocks the last one
     * read wins, while every contact point is appended to unfallKontakte.
     */
    private void convertUnfallBetrieb(Extension extension) {
        for (Extension ext : extension.getExtension()) {
            final BriveniaExtensionUrls.AWAbrechnungBG url = BriveniaExtensionUrls.AWAbrechnungBG.fromUrl(ext.getUrl());
            switch (url) {
                case UNFALLBETRIEB_REFERENCE:
                    this.referenzZumUnfallbetrieb = TypeWrapper.fromExtension(ext).obtainReferenceId();
                    break;
                case UNFALLBETRIEB_KONTAKTDATEN:
                    final ContactPoint cp = TypeWrapper.fromExtension(ext).cast(ContactPoint.class);
                    this.unfallKontakte.add(KontaktDaten.from(cp));
                    break;
                case UNFALLBETRIEB_ORT:
                    this.unfallOrt = TypeWrapper.fromExtension(ext).obtainString();
                    break;
                default:
                    throw new BriveniaException("Unknown Extension Url: " + url);
            }
        }

    }

    @Override
    public String toString() {
        return ConvertInterfaceToString.encodeAbrechnungBg(this);
    }
}
