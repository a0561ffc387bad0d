/*
 * Builds a FHIR Claim for a contract-physician billing from the values of a
 * KbvPrAwAbrechnungVertragsaerztlich converter. toFhir runs a fixed sequence of add steps, some
 * inherited and some defined here, and each step writes into the shared res Claim. Values the
 * claim cannot do without are checked with a requireNonNull call, so a missing one stops the build
 * before the later steps run. The extension step nests its sub-extensions inside one outer
 * Zusatzinformationen extension.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungArt;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungInformationKategorie;
import brivenia.constant.codesystem.valueset.KBVVSAWKostentraegerAbrechnungsbereich;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVABRECHNUNGSGEBIET;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVSCHEINART;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;
import fhir.type.util.ExtensionUtils;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Period;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

final class KbvPrAwAbrechnungVertragsaerztlichFiller extends BriveniaAbrechnungFiller<KbvPrAwAbrechnungVertragsaerztlich> {

    private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwAbrechnungVertragsaerztlichFiller.class);

    public KbvPrAwAbrechnungVertragsaerztlichFiller(KbvPrAwAbrechnungVertragsaerztlich converter) {
        super(converter);
    }

    /**
     * The steps run in this order and all change the same res. The claim is returned only after
     * every step succeeds, so a failing required check leaves res only partly filled.
     */
    public Claim toFhir() {
        addStatus();
        addType();
        addSubType();
        addUse();
        addPatient();
        addBillablePeriod();
        addCreated();
        addProvider();
        addPriority();
        addRelated();
        addReferral();
        addSupportingInfo();
        addInsurance();
        addExtension();
        return res;
    }

    private void addSubType() {
        res.setSubType(KBVCSAWAbrechnungArt.VERTRAGSAERZTLICH.toCodeableConcept());
    }

    /**
     * Writes the billable period start as a month-precision string for the first month of the
     * quarter. Quarter 2 gives month "04", so the start becomes the year followed by "-04", and
     * the reader maps month 4 back to quarter 2. If isNullOrZero holds for either value, no period
     * is set at all. A quarter outside 1 to 4 is logged and treated as quarter 4.
     */
    private void addBillablePeriod() {
        Integer quartal = converter.getQuartal();
        Integer year = converter.getJahr();
        if (!(NullOrEmptyUtil.isNullOrZero(quartal) || NullOrEmptyUtil.isNullOrZero(year))) {
            String month;
            if (quartal == 1) {
                month = "01"; // January
            } else if (quartal == 2) {
                month = "04"; // April
            } else if (quartal == 3) {
                month = "07"; // July
            } else if (quartal == 4) {
                month = "10"; // October
            } else {
                LOG.warn("Unknow quartals int: {}. Setting to 10 (October)", quartal);
                month = "10"; // October
            }

            String dateString = year + "-" + month;
            Period period = new Period();
            period.setStartElement(new DateTimeType(dateString));
            res.setBillablePeriod(period);
        }
    }

    /**
     * The created date is mandatory. A null Rechnungsdatum throws NullPointerException with the
     * message given.
     */
    private void addCreated() {
        Date date = Objects.requireNonNull(converter.getRechnungsdatum(), "Erstelldatum fehlt");
        res.setCreated(date);
    }

    /**
     * Only the reference string of getBehandelnderFunktionRef is copied into Claim.provider.
     */
    private void addProvider() {
        FhirReference2 behandlerFunktion = BriveniaUtils.requireNonNull(converter.getBehandelnderFunktionRef(), "Behandelnder Funktion fehlt");
        res.getProvider().setReference(behandlerFunktion.getReferenceString());
    }

    /**
     * Both helpers append supporting-information entries through the inherited
     * fillSupportingInformation, Ringversuchszertifikate first and then Leistungsgenehmigungen.
     * Each entry is tagged with its category, so the reader can sort them back into its two lists.
     */
    private void addSupportingInfo() {
        addRungversuchszertifikate();
        addLeistungsgenehmigungen();
    }

    private void addRungversuchszertifikate() {
        List<FhirReference2> ringversuchszertifikate = converter.getRingversuchszertifikatRefs();

        fillSupportingInformation(ringversuchszertifikate, KBVCSAWAbrechnungInformationKategorie.RINGVERSUCHSZERTIFIKAT);
    }

    private void addLeistungsgenehmigungen() {
        List<FhirReference2> heilmittel = converter.getLeistungsgenehmigungRefs();
        fillSupportingInformation(heilmittel, KBVCSAWAbrechnungInformationKategorie.LEISTUNGSGENEHMIGUNG);
    }

    /**
     * EXTENSION Zusatzinformationen AW Abrechnung vertragsaerztlich
     */
    private void addExtension() {
        // The outer extension is attached to res before any sub-value is checked. A failing
        // required value below therefore leaves it in res holding only the sub-extensions added so
        // far.
        Extension ext = res.addExtension().setUrl(BriveniaExtensionUrls.AWAbrechnungvertragsaerztlich.ZUSATZINFORMATIONEN.getUrl());
        addScheinId(ext);
        addKostentraegerAbrechnungsbereich(ext);
        addAbrechnungsgebiet(ext);
        addScheinuntergruppe(ext);
        addKennzifferSa(ext);
        addSomatischeUrsache(ext);
        addUNfallfolge(ext);
        addAnerkanntePsychotherapie(ext);
    }

    /**
     * The Schein ID is added without a null check, unlike the coded values below.
     */
    private void addScheinId(Extension ext) {
        String id = converter.getScheinId();
        ExtensionUtils.addStringExtension(ext, "schein-ID", id);
    }

    /**
     * Kostentraeger-Abrechnungsbereich, Abrechnungsgebiet and Scheinuntergruppe are each required
     * and are written as CodeableConcept sub-extensions from their value-set constants.
     */
    private void addKostentraegerAbrechnungsbereich(Extension ext) {
        KBVVSAWKostentraegerAbrechnungsbereich ka = Objects.requireNonNull(converter.getKostentraegerAbrechnung(), "KostentraegerAbrechnung is required");
        ExtensionUtils.addCodeableConceptExtension(ext, "kostentraeger-Abrechnungsbereich", ka);
    }

    private void addAbrechnungsgebiet(Extension ext) {
        KBVVSSFHIRKBVABRECHNUNGSGEBIET ag = Objects.requireNonNull(converter.getAbrechnungsgebiet(), "Abrechnungsgebiet is required");
        ExtensionUtils.addCodeableConceptExtension(ext, "abrechnungsgebiet", ag);
    }

    private void addScheinuntergruppe(Extension ext) {
        KBVVSSFHIRKBVSCHEINART art = Objects.requireNonNull(converter.getScheinuntergruppe(), "Scheinuntergruppe is required");
        ExtensionUtils.addCodeableConceptExtension(ext, "scheinuntergruppe", art);
    }

    /**
     * Unlike the other sub-extensions, this one is keyed by the full extension URL constant rather
     * than by a short name.
     */
    private void addKennzifferSa(Extension ext) {
        String kennziffer = converter.getKennzifferSa3005();
        ExtensionUtils.addStringExtension(ext, BriveniaExtensionUrls.AWAbrechnungvertragsaerztlich.ZUSATZINFORMATIONEN_KENNZIFFERSA.getUrl(), kennziffer);
    }

    /**
     * Both boolean flags that follow are required, while the psychotherapy flag after them is
     * passed on without a check.
     */
    private void addSomatischeUrsache(Extension ext) {
        Boolean soma = Objects.requireNonNull(converter.getIstSomatischeUrsache4236(), "Abklärung somatischer Ursache is required");
        ExtensionUtils.addBooleanExtension(ext, "abklaerung_somatischer_Ursachen_vor_Aufnahme_einer_Psychotherapie", soma);
    }

    private void addUNfallfolge(Extension ext) {
        Boolean unfall = Objects.requireNonNull(converter.getIstUnfallfolge4202(), "Ist Unfallfolge is required");
        ExtensionUtils.addBooleanExtension(ext, "unfall_Unfallfolgen", unfall);
    }

    private void addAnerkanntePsychotherapie(Extension ext) {
        Boolean psycho = converter.getIstAnerkanntePsychotherapie4234();
        ExtensionUtils.addBooleanExtension(ext, "anerkannte_Psychotherapie", psycho);
    }

    /**
     * The narrative comes from the visitor's method for this profile, and the visitor is given the
     * converter rather than the built claim.
     */
    @Override
    protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
        return visitor.visitKbvPrAwAbrechnungVertragsaerztlich(converter);
    }
}
