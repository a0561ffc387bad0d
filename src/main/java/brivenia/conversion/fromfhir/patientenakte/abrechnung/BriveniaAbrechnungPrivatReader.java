/*
 * Reads a FHIR Claim for the private billing profile into fields served by the convert getters.
 * After the base reader fills the shared fields, convertFromFhir takes the treating function id
 * and first identifier, reads bank connections from the provider reference's extensions, and reads
 * the billing type and additional tariff. It also takes the billing service from the insurer
 * reference, sorts the items by productOrService code into three cost lists, and walks the
 * extensions for payments, reminders and the self-payer recipient. All lists are built during
 * construction and returned as the same objects. Unknown item categories or extension URLs throw
 * BriveniaException.
 */
package brivenia.conversion.fromfhir.patientenakte.abrechnung;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungItemKategorie;
import brivenia.constant.codesystem.valueset.KBVVSAWAbrechnungArtPrivat;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.container.abrechnung.Kontoverbindung;
import brivenia.container.abrechnung.Mahnung;
import brivenia.container.abrechnung.Zahlbetrag;
import brivenia.container.abrechnung.sonstigekosten.Auslage;
import brivenia.container.abrechnung.sonstigekosten.Entschaedigung;
import brivenia.container.abrechnung.sonstigekosten.SonstigesHonorar;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwAbrechnungPrivat;
import brivenia.exception.BriveniaException;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Reference;

import fhir.type.wrapper.TypeWrapper;

public class BriveniaAbrechnungPrivatReader extends BriveniaAbrechnungReader implements KbvPrAwAbrechnungPrivat {
    private String abrechnungsdienstId;
    private String abrechnungsdienstIknr;
    private List<Auslage> auslagen;
    private String behandelnderFunktionId;
    private List<Entschaedigung> entschaedigung;
    private List<Kontoverbindung> kontoverbindung;
    private List<String> kundennummerAbrechnungsdienst;
    private List<Mahnung> mahnungen;
    private KBVVSAWAbrechnungArtPrivat privaterAbrechnungstyp;
    private String rechnungsempfaengerBezugspersonId;
    private String rechnungsempfaengerPatientId;
    private String rechnungsnummer;
    private List<SonstigesHonorar> sonstigesHonorar;
    private String zusaetzlicherPrivattarif;
    private List<Zahlbetrag> zahlbetraege;

    /**
     * The shared fields are filled inside super before this class's convertFromFhir runs, so the
     * getters are ready once the constructor returns.
     */
    public BriveniaAbrechnungPrivatReader(Claim res) {
        super(res, BriveniaProfile.ABRECHNUNG_PRIVAT);
        convertFromFhir();
    }

    @Override
    public String convertAbrechnungsdienstId() {
        return abrechnungsdienstId;
    }

    @Override
    public String convertAbrechnungsdienstIknr() {
        return abrechnungsdienstIknr;
    }

    @Override
    public List<Auslage> convertAuslagen() {
        return auslagen;
    }

    @Override
    public String convertBehandelnderFunktionId() {
        return behandelnderFunktionId;
    }

    @Override
    public List<Entschaedigung> convertEntschaedigung() {
        return entschaedigung;
    }

    @Override
    public List<Kontoverbindung> convertKontoverbindung() {
        return kontoverbindung;
    }

    @Override
    public List<String> convertKundennummerAbrechnungsdienst() {
        return kundennummerAbrechnungsdienst;
    }

    @Override
    public List<Mahnung> convertMahnungen() {
        return mahnungen;
    }

    @Override
    public KBVVSAWAbrechnungArtPrivat convertPrivaterAbrechnungstyp() {
        return privaterAbrechnungstyp;
    }

    @Override
    public String convertRechnungsempfaengerBezugspersonId() {
        return rechnungsempfaengerBezugspersonId;
    }

    @Override
    public String convertRechnungsempfaengerPatientId() {
        return rechnungsempfaengerPatientId;
    }

    @Override
    public String convertRechnungsnummer() {
        return rechnungsnummer;
    }

    @Override
    public List<SonstigesHonorar> convertSonstigesHonorar() {
        return sonstigesHonorar;
    }

    @Override
    public String convertZusaetzlicherPrivattarif() {
        return zusaetzlicherPrivattarif;
    }

    @Override
    public List<Zahlbetrag> convertZahlbetraege() {
        return zahlbetraege;
    }

    public void convertFromFhir() {
        // Here the provider reference is read as the treating function, and only its id is kept,
        // without an identifier value.
        this.behandelnderFunktionId = BriveniaReference.fromReference(res.getProvider()).findId();
        this.rechnungsnummer = res.getIdentifierFirstRep().getValue();

        // Every extension on the provider reference becomes one Kontoverbindung, in order and
        // without URL filtering; no extensions gives an empty list.
        this.kontoverbindung = res.getProvider().getExtension()
                .stream()
                .map(Kontoverbindung::from)
                .collect(Collectors.toList());

        convertTarif();
        convertInsurer();
        convertItems();
        convertExtensions();
    }

    private void convertTarif() {
        this.privaterAbrechnungstyp = KBVVSAWAbrechnungArtPrivat.fromCodeableConcept(res.getSubType());
        // Only the first code of the first supportingInfo entry is used, with no category check,
        // so whatever entry sits first supplies the additional tariff.
        this.zusaetzlicherPrivattarif = res.getSupportingInfoFirstRep().getCode().getCodingFirstRep().getCode();
    }

    private void convertInsurer() {
        final Reference reference = res.getInsurer();
        // Stores the raw reference string, unlike the other ids, which go through BriveniaReference.
        this.abrechnungsdienstId = reference.getReference();
        this.abrechnungsdienstIknr = reference.getIdentifier().getValue();
        // Every extension on the insurer reference is read as one string customer number, in
        // order; an insurer without extensions gives an empty list.
        this.kundennummerAbrechnungsdienst = reference
                .getExtension()
                .stream()
                .map(ext -> TypeWrapper.fromExtension(ext).obtainString())
                .collect(Collectors.toList());
    }

    private void convertItems() {
        this.entschaedigung = new ArrayList<>();
        this.auslagen = new ArrayList<>();
        this.sonstigesHonorar = new ArrayList<>();

        for (Claim.ItemComponent ic : res.getItem()) {
            // The category is read from productOrService rather than from category, and
            // BESONDERE_KOSTEN items are stored as SonstigesHonorar.
            final KBVCSAWAbrechnungItemKategorie kategorie = KBVCSAWAbrechnungItemKategorie.fromCodeableConcept(ic.getProductOrService());
            switch (kategorie) {
                case ENTSCHAEDIGUNG:
                    entschaedigung.add(Entschaedigung.from(ic));
                    break;
                case AUSLAGEN:
                    auslagen.add(Auslage.from(ic));
                    break;
                case BESONDERE_KOSTEN:
                    sonstigesHonorar.add(SonstigesHonorar.from(ic));
                    break;
                default:
                    throw new BriveniaException("unknown category: " + kategorie);
            }
        }
    }

    private void convertExtensions() {
        this.mahnungen = new ArrayList<>();
        this.zahlbetraege = new ArrayList<>();

        for (Extension ext : res.getExtension()) {
            // Top-level extensions are matched against the private URL set, and a URL without a
            // case here goes to the default branch and aborts the read.
            final BriveniaExtensionUrls.AWAbrechnungprivat url = BriveniaExtensionUrls.AWAbrechnungprivat.fromUrl(ext.getUrl());
            switch (url) {
                case ZAHLBETRAEGE:
                    this.zahlbetraege.add(Zahlbetrag.from(ext));
                    break;
                case MAHNUNG:
                    this.mahnungen.add(Mahnung.fromExtension(ext));
                    break;
                case RECHNUNGSEMPFAENGER_SELBSTZAHLER:
                    final String ref = TypeWrapper.fromExtension(ext).obtainReferenceId();
                    // The recipient slot is chosen by prefix: a reference such as "Patient/45"
                    // sets the patient id, while any other form sets the Bezugsperson id. Repeated
                    // extensions overwrite the slot they hit, so both ids can end up set.
                    if (ref.startsWith("Patient/")) {
                        this.rechnungsempfaengerPatientId = ref;
                    } else {
                        this.rechnungsempfaengerBezugspersonId = ref;
                    }
                    break;
                default:
                    throw new BriveniaException("Unknown url: " + url);
            }
        }
    }

    @Override
    public String toString() {
        return ConvertInterfaceToString.encodeAbrechnungPrivat(this);
    }
}
