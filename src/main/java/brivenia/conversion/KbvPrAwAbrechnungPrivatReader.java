/*
 * Reads a FHIR Claim of the private-billing profile into the stored fields behind the
 * KbvPrAwAbrechnungPrivat getters. The constructor hands the claim and profile to
 * BriveniaAbrechnungReader, creates the two final lists, and then runs convertFromFhir. Every
 * field is therefore set before the object is returned, and each getter just returns its stored
 * value. Items are sorted into three lists by category and root extensions by URL, and anything
 * unmatched throws BriveniaException. Getters return the stored lists themselves, not copies.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungItemKategorie;
import brivenia.constant.codesystem.valueset.KBVVSAWAbrechnungArtPrivat;
import brivenia.container.abrechnung.sonstigekosten.Auslage;
import brivenia.container.abrechnung.sonstigekosten.Entschaedigung;
import brivenia.container.abrechnung.sonstigekosten.SonstigesHonorar;
import brivenia.container.extension.KbvExAwAbrechnungMahnung;
import brivenia.container.extension.KbvExAwPrivatrechnungKontoverbindung;
import brivenia.container.extension.KbvExAwPrivatrechnungZusatzinformationen;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;
import fhir.type.wrapper.TypeWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.Reference;

final class KbvPrAwAbrechnungPrivatReader extends BriveniaAbrechnungReader implements KbvPrAwAbrechnungPrivat {

    /**
     * The non-final fields are assigned in convertFromFhir and its helpers; mahnungen and
     * zahlbetraege are final because they are created once and convertExtensions only adds to
     * them.
     */
    private FhirReference2 abrechnungsdienstRef;
    private String abrechnungsdienstIknr;
    private List<Auslage> auslagen;
    private FhirReference2 behandelnderFunktionRef;
    private List<Entschaedigung> entschaedigung;
    private List<KbvExAwPrivatrechnungKontoverbindung> kontoverbindung;
    private List<String> kundennummerAbrechnungsdienst;
    private final List<KbvExAwAbrechnungMahnung> mahnungen;
    private KBVVSAWAbrechnungArtPrivat privaterAbrechnungstyp;
    private FhirReference2 rechnungsempfaengerSelbstzahlerRef;
    private String rechnungsnummer;
    private List<SonstigesHonorar> sonstigesHonorar;
    private String zusaetzlicherPrivattarif;
    private final List<KbvExAwPrivatrechnungZusatzinformationen> zahlbetraege;

    public KbvPrAwAbrechnungPrivatReader(final Claim claim) {
        super(claim, BriveniaProfile.ABRECHNUNG_PRIVAT);
        // Both lists must exist before convertFromFhir runs: convertExtensions adds into them, and
        // the first matching extension would otherwise throw NullPointerException.
        mahnungen = new ArrayList<>();
        zahlbetraege = new ArrayList<>();
        // This runs once here. A second call would reassign most fields but append to the two
        // final lists again, so each Mahnung and Zahlbetrag would appear twice.
        convertFromFhir();
    }

    @Override
    public FhirReference2 getAbrechnungsdienstRef() {
        return abrechnungsdienstRef;
    }

    @Override
    public String getAbrechnungsdienstIknr() {
        return abrechnungsdienstIknr;
    }

    @Override
    public List<Auslage> getAuslagen() {
        return auslagen;
    }

    @Override
    public FhirReference2 getBehandelnderFunktionRef() {
        return behandelnderFunktionRef;
    }

    @Override
    public List<Entschaedigung> getEntschaedigungen() {
        return entschaedigung;
    }

    @Override
    public List<KbvExAwPrivatrechnungKontoverbindung> getKontoverbindungen() {
        return kontoverbindung;
    }

    @Override
    public List<String> getKundennummernAbrechnungsdienst() {
        return kundennummerAbrechnungsdienst;
    }

    @Override
    public List<KbvExAwAbrechnungMahnung> getMahnungen() {
        return mahnungen;
    }

    @Override
    public KBVVSAWAbrechnungArtPrivat getPrivaterAbrechnungstyp() {
        return privaterAbrechnungstyp;
    }

    @Override
    public FhirReference2 getRechnungsempfaengerSelbstzahlerRef() {
        return rechnungsempfaengerSelbstzahlerRef;
    }

    @Override
    public String getRechnungsnummer() {
        return rechnungsnummer;
    }

    @Override
    public List<SonstigesHonorar> getSonstigeHonorare() {
        return sonstigesHonorar;
    }

    @Override
    public String getZusaetzlicherPrivattarif() {
        return zusaetzlicherPrivattarif;
    }

    @Override
    public List<KbvExAwPrivatrechnungZusatzinformationen> getZahlbetraege() {
        return zahlbetraege;
    }

    public void convertFromFhir() {

        // HAPI's getIdentifierFirstRep adds an empty identifier when none exists, so a claim
        // without an identifier gives a null rechnungsnummer instead of an exception.
        behandelnderFunktionRef = FhirReference2.fromFhir(res.getProvider());
        rechnungsnummer = res.getIdentifierFirstRep().getValue();
        // Each payee extension becomes one Kontoverbindung, unfiltered; a claim without payee
        // extensions gives an empty list.
        kontoverbindung = res.getPayee().getExtension().stream()
                .map(KbvExAwPrivatrechnungKontoverbindung::from)
                .collect(Collectors.toList());

        convertTarif();
        convertInsurer();
        convertItems();
        convertExtensions();
    } // convertFromFhir

    private void convertTarif() {
        // Only the first supportingInfo's first coding is read. This matches the filler, which
        // writes a single supportingInfo with sequence 1.
        privaterAbrechnungstyp = KBVVSAWAbrechnungArtPrivat.fromCodeableConcept(res.getSubType());
        zusaetzlicherPrivattarif = res.getSupportingInfoFirstRep().getCode().getCodingFirstRep().getCode();
    }

    private void convertInsurer() {
        final var reference = res.getInsurer();
        abrechnungsdienstRef = FhirReference2.fromFhir(reference);
        // Every insurer extension is read as a string Kundennummer, whatever its URL; the filler
        // writes only Kundennummer extensions there.
        abrechnungsdienstIknr = reference.getIdentifier().getValue();
        kundennummerAbrechnungsdienst = reference.getExtension().stream()
                .map(ext -> TypeWrapper.fromExtension(ext).obtainString())
                .collect(Collectors.toList());
    }

    private void convertItems() {

        // Fresh lists are created on every call. Each item goes into one list chosen by its
        // productOrService category, and item order is kept within each list.
        entschaedigung = new ArrayList<>();
        auslagen = new ArrayList<>();
        sonstigesHonorar = new ArrayList<>();

        for (final var ic: res.getItem()) {

            final var kategorie = KBVCSAWAbrechnungItemKategorie.fromCodeableConcept(ic.getProductOrService());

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
                    // Any other category value aborts the whole read, so one unexpected item makes
                    // the entire claim unreadable.
                    throw new BriveniaException("unknown category: " + kategorie);
            }
        }
    }

    private void convertExtensions() {

        for (final var ext: res.getExtension()) {

            // Each root extension is matched by URL. A second Selbstzahler extension overwrites
            // the first, so only the last one counts.
            final var url = BriveniaExtensionUrls.AWAbrechnungprivat.fromUrl(ext.getUrl());
            switch (url) {
                case ZAHLBETRAEGE:
                    zahlbetraege.add(KbvExAwPrivatrechnungZusatzinformationen.from(ext));
                    break;
                case MAHNUNG:
                    mahnungen.add(KbvExAwAbrechnungMahnung.from(ext));
                    break;
                case RECHNUNGSEMPFAENGER_SELBSTZAHLER:
                    final var reference = TypeWrapper.fromExtension(ext).cast(Reference.class);
                    rechnungsempfaengerSelbstzahlerRef = FhirReference2.fromFhir(reference);
                    break;
                default:
                    throw new BriveniaException("Unknown url: " + url);
            }
        }
    }

    @Override
    public String toString() {

        // Starts with the superclass text and appends one "label: value," line per field; three
        // labels differ from their field names.
        final var sb = new StringBuilder(super.toString());
        sb.append("abrechnungsdienstId: ").append(abrechnungsdienstRef).append(",\n");
        sb.append("abrechnungsdienstIknr: ").append(abrechnungsdienstIknr).append(",\n");
        sb.append("auslagen: ").append(auslagen).append(",\n");
        sb.append("behandelnderFunktionId: ").append(behandelnderFunktionRef).append(",\n");
        sb.append("entschaedigung: ").append(entschaedigung).append(",\n");
        sb.append("kontoverbindung: ").append(kontoverbindung).append(",\n");
        sb.append("kundennummerAbrechnungsdienst: ").append(kundennummerAbrechnungsdienst).append(",\n");
        sb.append("mahnungen: ").append(mahnungen).append(",\n");
        sb.append("privaterAbrechnungstyp: ").append(privaterAbrechnungstyp).append(",\n");
        sb.append("rechnungsempfaengerId: ").append(rechnungsempfaengerSelbstzahlerRef).append(",\n");
        sb.append("rechnungsnummer: ").append(rechnungsnummer).append(",\n");
        sb.append("sonstigesHonorar: ").append(sonstigesHonorar).append(",\n");
        sb.append("zahlbetraege: ").append(zahlbetraege).append(",\n");
        sb.append("zusaetzlicherPrivattarif: ").append(zusaetzlicherPrivattarif).append(",\n");
        return sb.toString();
    }

}
