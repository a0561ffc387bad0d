/*
 * Parses a Claim of the HzV, besondere Versorgung and Selektiv billing profile into fields served
 * by the interface getters, which reverses what the Filler writes. The constructor passes the
 * claim and profile to BriveniaAbrechnungReader, which holds it as res, and then convertFromFhir
 * reads provider, insurer, identifier and insurance. It then dispatches the supportingInfo entries
 * by category and converts every top-level extension into a Mahnung. An unknown supportingInfo
 * category throws BriveniaException. The list fields are never null after construction, so a claim
 * without matching entries gives empty lists.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungInformationKategorie;
import brivenia.container.abrechnung.HzvVersicherungsverhaeltnis;
import brivenia.container.extension.KbvExAwAbrechnungMahnung;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;
import fhir.type.wrapper.TypeWrapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.Extension;

class KbvPrAwAbrechnungHzvBesondereVersorgungSelektivReader extends BriveniaAbrechnungReader
        implements KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv {

    private FhirReference2 betriebsstaetteRef;
    private String betriebsstaetteIknr;
    /**
     * Replaced by the collected stream result in convertFromFhir, as is mahnungen; the three
     * reference and Kennzeichen lists below are appended to and depend on their initializers.
     */
    private List<HzvVersicherungsverhaeltnis> hzvVersicherungsverhaeltnisse = new ArrayList<>();
    /**
     * This field and rechnungsinformation stay null when no entry of their category exists; a
     * repeated entry overwrites, so the last one wins.
     */
    private BigDecimal korrekturzaehler;
    private List<FhirReference2> leistungsgenehmigungRefs = new ArrayList<>();
    private List<KbvExAwAbrechnungMahnung> mahnungen = new ArrayList<>();
    private FhirReference2 rechnungsempfaengerRef;
    private String rechnungsempfaengerIknr;
    private String rechnungsinformation;
    private String rechnungsnummer;
    private List<FhirReference2> ringversuchszertifikatRefs = new ArrayList<>();
    private List<String> vertragskennzeichen = new ArrayList<>();

    public KbvPrAwAbrechnungHzvBesondereVersorgungSelektivReader(
            final Claim claim) {
        super(claim, BriveniaProfile.ABRECHNUNG_HZV_BESONDEREVERSORGUNG_SELEKTIV);
        // Runs after super so that res is set; all parsing happens here, once.
        convertFromFhir();
    }

    @Override
    public FhirReference2 getBetriebsstaetteRef() {
        return betriebsstaetteRef;
    }

    @Override
    public String getBetriebsstaetteIknr() {
        return betriebsstaetteIknr;
    }

    @Override
    public List<HzvVersicherungsverhaeltnis> getHzvVersicherungsverhaeltnisse() {
        return hzvVersicherungsverhaeltnisse;
    }

    @Override
    public BigDecimal getKorrekturzaehler() {
        return korrekturzaehler;
    }

    @Override
    public List<FhirReference2> getLeistungsgenehmigungenRefs() {
        return leistungsgenehmigungRefs;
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
    public String getRechnungsinformation() {
        return rechnungsinformation;
    }

    @Override
    public String getRechnungsnummer() {
        return rechnungsnummer;
    }

    @Override
    public List<FhirReference2> getRingversuchszertifikatRefs() {
        return ringversuchszertifikatRefs;
    }

    @Override
    public List<String> getVertragskennzeichen() {
        return vertragskennzeichen;
    }

    /**
     * Public, but the constructor already calls it; a second call would replace some lists while
     * appending duplicates to the Ringversuch, Leistungsgenehmigung and Vertragskennzeichen lists.
     */
    public void convertFromFhir() {
        betriebsstaetteRef = FhirReference2.fromFhir(res.getProvider());
        // HAPI getters create empty elements when absent, so a missing provider or insurer
        // identifier yields a null IKNR.
        betriebsstaetteIknr = res.getProvider().getIdentifier().getValue();
        rechnungsempfaengerRef = FhirReference2.fromFhir(res.getInsurer());
        rechnungsempfaengerIknr = res.getInsurer().getIdentifier().getValue();
        rechnungsnummer = res.getIdentifierFirstRep().getValue();
        // Each insurance entry's Coverage reference is converted, and conversions reporting
        // isEmpty are dropped; the sequence and focal values the Filler writes are not read back.
        hzvVersicherungsverhaeltnisse = res.getInsurance().stream()
                .map(ic -> ic.getCoverage())
                .map(HzvVersicherungsverhaeltnis::from)
                .filter(vv -> !vv.isEmpty())
                .collect(Collectors.toList());
        convertSupportingInfo();
        // No URL check is made here; every top-level extension is handed to
        // KbvExAwAbrechnungMahnung.from, in claim order.
        mahnungen = readAllMahnungen(res.getExtension());
    }

    private List<KbvExAwAbrechnungMahnung> readAllMahnungen(final List<Extension> extensions) {
        return extensions.stream()
                .map(KbvExAwAbrechnungMahnung::from)
                .collect(Collectors.toList());
    }

    private void convertSupportingInfo() {
        for (final Claim.SupportingInformationComponent sic : res.getSupportingInfo()) {
            final KBVCSAWAbrechnungInformationKategorie kategorie =
                    KBVCSAWAbrechnungInformationKategorie.fromCodeableConcept(sic.getCategory());
            // Each entry is routed by its category code; if the lookup yields null, the enum
            // switch throws NullPointerException before reaching default.
            switch (kategorie) {
                case KORREKTURZAEHLER:
                    korrekturzaehler = TypeWrapper.from(sic.getValue()).obtainQuantityValue();
                    break;
                case RECHNUNGSINFORMATIONEN:
                    rechnungsinformation = TypeWrapper.from(sic.getValue()).obtainString();
                    break;
                case RINGVERSUCHSZERTIFIKAT:
                    // Reference entries are appended in claim order, so two Ringversuchszertifikat
                    // entries give a list of two.
                    final FhirReference2 ref = TypeWrapper.from(sic.getValue()).obtainFhirReference();
                    ringversuchszertifikatRefs.add(ref);
                    break;
                case LEISTUNGSGENEHMIGUNG:
                    final FhirReference2 reference = TypeWrapper.from(sic.getValue()).obtainFhirReference();
                    leistungsgenehmigungRefs.add(reference);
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
        // Appends this class's fields after the superclass text, one "name: value," line each; the
        // reference labels differ from the field names.
        final StringBuilder sb = new StringBuilder(super.toString());
        sb.append("betriebsstaetteId: ").append(betriebsstaetteRef).append(",\n");
        sb.append("betriebsstaetteIknr: ").append(betriebsstaetteIknr).append(",\n");
        sb.append("hzvVersicherungsverhaeltnisse: ").append(hzvVersicherungsverhaeltnisse).append(",\n");
        sb.append("korrekturzaehler: ").append(korrekturzaehler).append(",\n");
        sb.append("leistungsgenehmigungen: ").append(leistungsgenehmigungRefs).append(",\n");
        sb.append("mahnungen: ").append(mahnungen).append(",\n");
        sb.append("rechnungsempfaengerId: ").append(rechnungsempfaengerRef).append(",\n");
        sb.append("rechnungsempfaengerIknr: ").append(rechnungsempfaengerIknr).append(",\n");
        sb.append("rechnungsinformation: ").append(rechnungsinformation).append(",\n");
        sb.append("rechnungsnummer: ").append(rechnungsnummer).append(",\n");
        sb.append("ringversuchszertifikat: ").append(ringversuchszertifikatRefs).append(",\n");
        sb.append("vertragskennzeichen: ").append(vertragskennzeichen).append(",\n");
        return sb.toString();
    }
}
