/*
 * Reads a FHIR R4 Claim of the BG billing profile into plain fields, which the KbvPrAwAbrechnungBg
 * getters then return. The constructor hands the claim and profile to BriveniaAbrechnungReader,
 * which holds the claim as res, and then runs convertFromFhir once, so this class writes its
 * fields only during construction. Claim items are split by category into Auslagen and besondere
 * Kosten. Top-level extensions become Mahnungen or the nested Unfallbetrieb data. Any item
 * category or extension URL outside the handled cases raises BriveniaException, so the constructor
 * fails on such a claim instead of returning a partly read result.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungItemKategorie;
import brivenia.container.abrechnung.sonstigekosten.AuslageBg;
import brivenia.container.abrechnung.sonstigekosten.BesondereKosten;
import brivenia.container.extension.KbvExAwAbrechnungMahnung;
import brivenia.exception.BriveniaException;

import container.KontaktDaten;

import fhir.base.FhirReference2;
import fhir.type.wrapper.TypeWrapper;

import java.util.ArrayList;
import java.util.List;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.ContactPoint;
import org.hl7.fhir.r4.model.Extension;

final class KbvPrAwAbrechnungBgReader extends BriveniaAbrechnungReader implements KbvPrAwAbrechnungBg {

    /**
     * Replaced by a fresh list in convertItems during construction, so this initializer never
     * reaches a caller.
     */
    private List<AuslageBg> auslagen = new ArrayList<>();
    private FhirReference2 betriebsstaetteRechnungserstellerRef;
    private String betriebsstaetteRechnungserstellerIknr;
    /**
     * This initializer is needed because convertExtensions appends to this list instead of
     * replacing it; a claim without Mahnung extensions yields an empty list, not null.
     */
    private List<KbvExAwAbrechnungMahnung> mahnungen = new ArrayList<>();
    private FhirReference2 rechnungsempfaengerRef;
    private String rechnungsempfaengerIknr;
    private String rechnungsnummer;
    /**
     * This field, unfallKontakt and unfallOrt stay null when the claim has no Unfallbetrieb
     * extension or that extension lacks the matching sub-extension.
     */
    private FhirReference2 referenzZumUnfallbetrieb;
    private List<BesondereKosten> besondereKosten = new ArrayList<>();
    private KontaktDaten unfallKontakt;
    private String unfallOrt;

    /**
     * convertFromFhir runs after super so that res is already set; parsing is eager, so a claim
     * with unknown content throws from this constructor.
     */
    public KbvPrAwAbrechnungBgReader(final Claim claim) {
        super(claim, BriveniaProfile.ABRECHNUNG_BG);
        convertFromFhir();
    }

    @Override
    public List<AuslageBg> getAuslagen() {
        return auslagen;
    }

    @Override
    public FhirReference2 getBetriebsstaetteRechnungserstellerRef() {
        return betriebsstaetteRechnungserstellerRef;
    }

    @Override
    public String getBetriebsstaetteRechnungserstellerIknr() {
        return betriebsstaetteRechnungserstellerIknr;
    }

    @Override
    public List<KbvExAwAbrechnungMahnung> getMahnungen() {
        return mahnungen;
    }

    @Override
    public FhirReference2 getRechnungsempfaengerRef() {
        return rechnungsempfaengerRef;
    }

    @Override
    public String getRechnungsempfaengerIknr() {
        return rechnungsempfaengerIknr;
    }

    @Override
    public String getRechnungsnummer() {
        return rechnungsnummer;
    }

    @Override
    public FhirReference2 getUnfallbetriebRef() {
        return referenzZumUnfallbetrieb;
    }

    @Override
    public List<BesondereKosten> getBesondereKosten() {
        return besondereKosten;
    }

    @Override
    public KontaktDaten getUnfallKontakt() {
        return unfallKontakt;
    }

    @Override
    public String getUnfallOrt() {
        return unfallOrt;
    }

    private void convertFromFhir() {
        // Provider and insurer are each read twice, once as a reference and once for the
        // identifier value; HAPI getters create empty elements when absent, so a missing
        // identifier gives a null IKNR rather than an exception.
        betriebsstaetteRechnungserstellerRef = FhirReference2.fromFhir(res.getProvider());
        betriebsstaetteRechnungserstellerIknr = res.getProvider().getIdentifier().getValue();
        rechnungsempfaengerRef = FhirReference2.fromFhir(res.getInsurer());
        rechnungsempfaengerIknr = res.getInsurer().getIdentifier().getValue();
        // Only the first identifier is taken as the Rechnungsnummer; further identifiers are
        // ignored.
        rechnungsnummer = res.getIdentifierFirstRep().getValue();
        convertItems();
        convertExtensions();
    }

    private void convertItems() {
        auslagen = new ArrayList<>();
        besondereKosten = new ArrayList<>();
        for (final Claim.ItemComponent ic : res.getItem()) {
            // Each item is routed by its category code; if the lookup yields null, the enum switch
            // itself throws NullPointerException.
            final KBVCSAWAbrechnungItemKategorie kat = KBVCSAWAbrechnungItemKategorie.fromCodeableConcept(ic.getCategory());
            switch (kat) {
                case AUSLAGEN:
                    auslagen.add(AuslageBg.from(ic));
                    break;
                case BESONDERE_KOSTEN:
                    besondereKosten.add(BesondereKosten.from(ic));
                    break;
                default:
                    // Every category other than the two handled above aborts the whole conversion.
                    throw new BriveniaException("Unknown Item Component: " + kat);
            }
        }
    }

    private void convertExtensions() {
        for (final Extension ext : res.getExtension()) {
            // Only MAHNUNG and UNFALLBETRIEB are accepted at top level; the Unfallbetrieb sub-URL
            // constants of the same enum land in default here.
            final BriveniaExtensionUrls.AWAbrechnungBG url = BriveniaExtensionUrls.AWAbrechnungBG.fromUrl(ext.getUrl());
            switch (url) {
                case MAHNUNG:
                    // One entry per Mahnung extension, kept in claim order.
                    mahnungen.add(KbvExAwAbrechnungMahnung.from(ext));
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
     * Walks the sub-extensions of one Unfallbetrieb extension; each case overwrites its field, so
     * with repeated sub-extensions or several Unfallbetrieb extensions the last value wins.
     */
    private void convertUnfallBetrieb(final Extension extension) {
        for (final Extension ext : extension.getExtension()) {
            final BriveniaExtensionUrls.AWAbrechnungBG url = BriveniaExtensionUrls.AWAbrechnungBG.fromUrl(ext.getUrl());
            switch (url) {
                case UNFALLBETRIEB_REFERENCE:
                    referenzZumUnfallbetrieb = TypeWrapper.fromExtension(ext).obtainFhirReference();
                    break;
                case UNFALLBETRIEB_KONTAKTDATEN:
                    // The wrapped value is taken as a ContactPoint and then turned into
                    // KontaktDaten.
                    final ContactPoint cp = TypeWrapper.fromExtension(ext).cast(ContactPoint.class);
                    unfallKontakt = KontaktDaten.from(cp);
                    break;
                case UNFALLBETRIEB_ORT:
                    unfallOrt = TypeWrapper.fromExtension(ext).obtainString();
                    break;
                default:
                    throw new BriveniaException("Unknown Extension Url: " + url);
            }
        }
    }

    @Override
    public String toString() {
        // Appends this class's fields after the superclass text, each as "name: value," on its own
        // line; the labels of the reference fields end in Id.
        final StringBuilder sb = new StringBuilder(super.toString());
        sb.append("auslagen: ").append(auslagen).append(",\n");
        sb.append("besondereKosten: ").append(besondereKosten).append(",\n");
        sb.append("betriebsstaetteRechnungserstellerId: ").append(betriebsstaetteRechnungserstellerRef).append(",\n");
        sb.append("betriebsstaetteRechnungserstellerIknr: ").append(betriebsstaetteRechnungserstellerIknr).append(",\n");
        sb.append("mahnungen: ").append(mahnungen).append(",\n");
        sb.append("rechnungsempfaengerId: ").append(rechnungsempfaengerRef).append(",\n");
        sb.append("rechnungsempfaengerIknr: ").append(rechnungsempfaengerIknr).append(",\n");
        sb.append("rechnungsnummer: ").append(rechnungsnummer).append(",\n");
        sb.append("referenzZumUnfallbetrieb: ").append(referenzZumUnfallbetrieb).append(",\n");
        sb.append("unfallKontakt: ").append(unfallKontakt).append(",\n");
        sb.append("unfallOrt: ").append(unfallOrt).append(",\n");
        return sb.toString();
    }
}
