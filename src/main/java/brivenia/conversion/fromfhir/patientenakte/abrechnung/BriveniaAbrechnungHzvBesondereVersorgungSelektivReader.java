/*
 * Reads a FHIR Claim for the HZV, besondere Versorgung and selektiv billing profile into fields
 * served by the convert getters. After the base reader fills the shared fields, convertFromFhir
 * copies the provider and insurer ids and identifier values and the first identifier. It maps
 * every insurance coverage to an HzvVersicherungsverhaeltnis, sorts the supportingInfo entries by
 * category into single values and lists, and hands all top-level extensions to
 * Mahnung.fromExtensions. The getters return the stored objects themselves. A supportingInfo
 * category without a case here throws BriveniaException and stops construction.
 */
package brivenia.conversion.fromfhir.patientenakte.abrechnung;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungInformationKategorie;
import brivenia.container.BriveniaProfileWrapper;
import brivenia.container.abrechnung.HzvVersicherungsverhaeltnis;
import brivenia.container.abrechnung.Mahnung;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv;
import brivenia.exception.BriveniaException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Claim;

import fhir.type.wrapper.TypeWrapper;

public class BriveniaAbrechnungHzvBesondereVersorgungSelektivReader extends BriveniaAbrechnungReader implements KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv {

    private String betriebsstaetteId;
    private String betriebsstaetteIknr;
    private List<HzvVersicherungsverhaeltnis> hzvVersicherungsverhaeltnisse;
    private BigDecimal korrekturzaehler;
    private List<String> leistungsgenehmigungHeilmittel;
    private List<String> leistungsgenehmigungPsychotherapie;
    private List<Mahnung> mahnungen;
    private String rechnungsempfaengerId;
    private String rechnungsempfaengerIknr;
    private String rechnungsinformation;
    private String rechnungsnummer;
    private List<String> ringversuchszertifikat;
    private List<String> vertragskennzeichen;

    /**
     * The shared fields are set inside super; convertFromFhir then fills this class's fields, so
     * the getters are ready once the constructor returns.
     */
    public BriveniaAbrechnungHzvBesondereVersorgungSelektivReader(Claim res) {
        super(res, BriveniaProfile.ABRECHNUNG_HZV_BESONDEREVERSORGUNG_SELEKTIV);
        convertFromFhir();
    }

    @Override
    public String convertBetriebsstaetteId() {
        return betriebsstaetteId;
    }

    @Override
    public String convertBetriebsstaetteIknr() {
        return betriebsstaetteIknr;
    }

    @Override
    public List<HzvVersicherungsverhaeltnis> convertHzvVersicherungsverhaeltnisse() {
        return hzvVersicherungsverhaeltnisse;
    }

    @Override
    public BigDecimal convertKorrekturzaehler() {
        return korrekturzaehler;
    }

    @Override
    public List<String> convertLeistungsgenehmigungHeilmittel() {
        return leistungsgenehmigungHeilmittel;
    }

    @Override
    public List<String> convertLeistungsgenehmigungPsychotherapie() {
        return leistungsgenehmigungPsychotherapie;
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
    public String convertRechnungsinformation() {
        return rechnungsinformation;
    }

    @Override
    public String convertRechnungsnummer() {
        return rechnungsnummer;
    }

    @Override
    public List<String> convertRingversuchszertifikat() {
        return ringversuchszertifikat;
    }

    @Override
    public List<String> convertVertragskennzeichen() {
        return vertragskennzeichen;
    }

    /**
     * This method is public, so it can run again on a live reader. A second call rebuilds every
     * list from the Claim, but it replaces korrekturzaehler and rechnungsinformation only when the
     * Claim carries those categories.
     */
    public void convertFromFhir() {
        this.betriebsstaetteId = BriveniaReference.fromReference(res.getProvider()).findId();
        this.betriebsstaetteIknr = res.getProvider().getIdentifier().getValue();
        this.rechnungsempfaengerId = BriveniaReference.fromReference(res.getInsurer()).findId();
        this.rechnungsempfaengerIknr = res.getInsurer().getIdentifier().getValue();
        this.rechnungsnummer = res.getIdentifierFirstRep().getValue();

        // Keeps the order of the insurance entries and converts each Coverage reference on its
        // own; a Claim with no insurance gives an empty list.
        this.hzvVersicherungsverhaeltnisse = res.getInsurance()
                .stream()
                .map(Claim.InsuranceComponent::getCoverage)
                .map(HzvVersicherungsverhaeltnis::convertFromFhir)
                .collect(Collectors.toList());

        convertSupportingInfo();
        // All top-level extensions are passed on here without the per-URL switch that
        // supportingInfo gets.
        this.mahnungen = Mahnung.fromExtensions(res.getExtension());
    }

    private void convertSupportingInfo() {
        // The four lists are reset before the loop, so a Claim lacking those categories still
        // yields empty lists. korrekturzaehler and rechnungsinformation are not reset and stay
        // null on a first read when absent.
        this.ringversuchszertifikat = new ArrayList<>();
        this.leistungsgenehmigungHeilmittel = new ArrayList<>();
        this.leistungsgenehmigungPsychotherapie = new ArrayList<>();
        this.vertragskennzeichen = new ArrayList<>();

        for (Claim.SupportingInformationComponent sic : res.getSupportingInfo()) {
            final KBVCSAWAbrechnungInformationKategorie kategorie = KBVCSAWAbrechnungInformationKategorie.fromCodeableConcept(sic.getCategory());
            switch (kategorie) {
                case KORREKTURZAEHLER:
                    // KORREKTURZAEHLER and RECHNUNGSINFORMATIONEN fill single fields, so with
                    // repeated entries the last one read wins; the other categories append to
                    // their lists in Claim order.
                    korrekturzaehler = TypeWrapper.from(sic.getValue()).obtainQuantityValue();
                    break;
                case RECHNUNGSINFORMATIONEN:
                    rechnungsinformation = TypeWrapper.from(sic.getValue()).obtainString();
                    break;
                case RINGVERSUCHSZERTIFIKAT:
                    final String ref = TypeWrapper.from(sic.getValue()).obtainReferenceId();
                    ringversuchszertifikat.add(ref);
                    break;
                case LEISTUNGSGENEHMIGUNG:
                    // The test is a substring match of the referenced id against the camel-case
                    // kind of the Psychotherapie profile. Any reference that does not contain that
                    // text, whatever its kind, lands in the Heilmittel list.
                    final String reference = TypeWrapper.from(sic.getValue()).obtainReferenceId();
                    // Both kinds share the category; the profile prefix of the referenced id tells them apart.
                    if (reference.contains(BriveniaProfileWrapper.of(BriveniaProfile.LEISTUNGSGENEHMIGUNG_PSYCHOTHERAPIE).findKindCamelCase())) {
                        leistungsgenehmigungPsychotherapie.add(reference);
                    } else {
                        leistungsgenehmigungHeilmittel.add(reference);
                    }
                    break;
                case VERTRAGSKENNZEICHEN:
                    final String kennzeichen = TypeWrapper.from(sic.getValue()).obtainString();
                    vertragskennzeichen.add(kennzeichen);
                    break;
                default:
                    throw new BriveniaException("Unknown category: " + kategorie);
            }
        }
    }


    @Override
    public String toString() {
        // The text form is produced by passing this reader to ConvertInterfaceToString.
        return ConvertInterfaceToString.encodeAbrechnungHzvBesondereVersorgungSelektiv(this);
    }
}
