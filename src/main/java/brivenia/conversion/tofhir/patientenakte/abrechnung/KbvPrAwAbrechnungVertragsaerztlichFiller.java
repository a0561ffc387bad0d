/*
 * Fills the inherited claim for a vertragsärztliche Abrechnung. convertSpecific runs its steps in
 * a fixed order, and each step reads one value from the converter and writes it into the same
 * claim. The billing period is derived from the quarter and the year. Three lists of ids become
 * supportingInfo entries under their categories. A Zusatzinformationen extension gathers eight
 * sub-extensions. Required values are enforced with Objects.requireNonNull, so a missing one
 * throws a NullPointerException with a message and leaves claim only partly filled.
 */
package brivenia.conversion.tofhir.patientenakte.abrechnung;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungArt;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungInformationKategorie;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwAbrechnungVertragsaerztlich;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Period;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import fhir.type.util.CodeableConceptUtils;
import fhir.type.util.ExtensionUtils;

/**
 * Fills the Claim for a vertragsärztliche Abrechnung. Status, type, use, patient, priority,
 * related, referral and insurance are not defined here, so they come from BriveniaAbrechnungFiller;
 * only the steps below are specific to this profile.
 */
public class KbvPrAwAbrechnungVertragsaerztlichFiller extends BriveniaAbrechnungFiller {

    /**
     * Keeps the converter with its concrete type so that the convert methods of this profile can
     * be called. The same object is also handed to the superclass.
     */
    private KbvPrAwAbrechnungVertragsaerztlich converter;

    private static final Logger LOG = LoggerFactory.getLogger( KbvPrAwAbrechnungVertragsaerztlichFiller.class );

    public KbvPrAwAbrechnungVertragsaerztlichFiller( KbvPrAwAbrechnungVertragsaerztlich converter ) {
        super( converter );
        this.converter = converter;
    }


    /**
     * A requireNonNull failure in any step throws out of this method, so the steps before it have
     * already written to claim and the steps after it never run.
     */
    @Override
    public Claim convertSpecific() {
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
        return claim;
    }

    private void addSubType() {
        claim.setSubType( CodeableConceptUtils.create( KBVCSAWAbrechnungArt.VERTRAGSAERZTLICH ) );
    }

    private void addBillablePeriod() {
        Integer quartal = converter.convertQuartal();
        Integer year = converter.convertJahr();
        // The period is set only when both the quarter and the year are neither null nor zero.
        // Otherwise the claim gets no billable period at all.
        if( !NullOrEmptyUtil.isNullOrZero( quartal ) && !NullOrEmptyUtil.isNullOrZero( year ) ) {
            String month;
            if( quartal == 1 ) {
                    month = "01";
            }
            else if( quartal == 2 ) {
                    month = "04";
            }
            else if( quartal == 3 ) {
                    month = "07";
            }
            else if( quartal == 4 ) {
                    month = "10";
            }
            else {
                LOG.warn( "Unknow quartals int: {}. Setting to 10 (October)", quartal );
                month = "10";
            }
            // For quarter 3 the string becomes year + "-07", a dateTime with month precision at
            // the first month of that quarter.
            var dateString = year + "-" + month;
            var period = new Period();
            // Only the start is set, and the period never gets an end.
            period.setStartElement( new DateTimeType( dateString ) );
            claim.setBillablePeriod( period );
        }
    }

    private void addCreated() {
        // The Rechnungsdatum is what becomes the claim's created value, and a null value throws
        // with the message given here.
        var date = Objects.requireNonNull( converter.convertRechnungsdatum(), "Erstelldatum fehlt" );
        claim.setCreated( date );
    }

    private void addProvider() {
        // The provider is always a reference to a BEHANDELNDERFUNKTION resource, and this id is
        // required.
        var behandlerFunktion = Objects.requireNonNull( converter.convertBehandelnderFunktionRef(), "Behandelnder Funktion fehlt" );
        claim.setProvider(
            BriveniaReference
                .fromId( BriveniaProfile.BEHANDELNDERFUNKTION, behandlerFunktion )
                .obtainReference()
        );
    }

    /**
     * The three lists are appended in this order. Both Leistungsgenehmigung lists share the
     * category LEISTUNGSGENEHMIGUNG and differ only in the profile of the resource their reference
     * points to.
     */
    private void addSupportingInfo() {
        addRungversuchszertifikate();
        addLeistungsgenehmigungenHeilmittel();
        addLeistungsgenehmigungenPsychotherapie();
    }

    private void addRungversuchszertifikate() {
        var ringversuchszertifikate = converter.convertRingversuchszertifikat();
        // The inherited fillSupportingInformation receives the id list, the category and a
        // function that turns each id into a Reference of the Ringversuchszertifikat profile.
        fillSupportingInformation(
            ringversuchszertifikate,
            KBVCSAWAbrechnungInformationKategorie.RINGVERSUCHSZERTIFIKAT,
            ref -> BriveniaReference.fromId( BriveniaProfile.RINGVERSUCHSZERTIFIKAT, ref ).obtainReference()
        );
    }

    private void addLeistungsgenehmigungenHeilmittel() {
        var heilmittel = converter.convertLeistungsgenehmigungHeilmittel();
        fillSupportingInformation(
            heilmittel,
            KBVCSAWAbrechnungInformationKategorie.LEISTUNGSGENEHMIGUNG,
            ref -> BriveniaReference.fromId( BriveniaProfile.LEISTUNGSGENEHMIGUNG_HEILMITTEL, ref ).obtainReference()
        );
    }

    private void addLeistungsgenehmigungenPsychotherapie() {
        var psychotherapien = converter.convertLeistungsgenehmigungPsychotherapie();
        fillSupportingInformation(
            psychotherapien,
            KBVCSAWAbrechnungInformationKategorie.LEISTUNGSGENEHMIGUNG,
            ref -> BriveniaReference.fromId( BriveniaProfile.LEISTUNGSGENEHMIGUNG_PSYCHOTHERAPIE, ref ).obtainReference()
        );
    }

    private void addExtension() {
        // The container extension is attached to claim first, and every value below is then added
        // as a sub-extension of it.
        var ext = ExtensionUtils.addExtensionExtension(
            claim,
            BriveniaExtensionUrls.AWAbrechnungvertragsaerztlich.ZUSATZINFORMATIONEN
        );
        // All values, including schein-ID and kennziffer-SA, are sub-extensions of the
        // Zusatzinformationen container ext, added in call order.
        addScheinId( ext );
        addKostentraegerAbrechnungsbereich( ext );
        addAbrechnungsgebiet( ext );
        addScheinuntergruppe( ext );
        addKennzifferSa( ext );
        addSomatischeUrsache( ext );
        addUNfallfolge( ext );
        addAnerkanntePsychotherapie( ext );
    }

    private void addScheinId( Extension ext ) {
        // The schein-ID is not checked for null here, unlike the five values that use
        // requireNonNull.
        var id = converter.convertScheinId();
        ExtensionUtils.addStringExtension( ext, "schein-ID", id );
    }

    private void addKostentraegerAbrechnungsbereich( Extension ext ) {
        // A null value throws after the schein-ID has already been added to ext, so the container
        // on claim is left with only part of its sub-extensions.
        var ka = Objects.requireNonNull( converter.convertKostentraegerAbrechnung(), "KostentraegerAbrechnung is required" );
        ExtensionUtils.addCodeableConceptExtension( ext, "kostentraeger-Abrechnungsbereich", ka );
    }

    private void addAbrechnungsgebiet( Extension ext ) {
        var ag = Objects.requireNonNull( converter.convertAbrechnungsgebiet(), "Abrechnungsgebiet is required" );
        ExtensionUtils.addCodeableConceptExtension( ext, "abrechnungsgebiet", ag );
    }

    private void addScheinuntergruppe( Extension ext ) {
        var art = Objects.requireNonNull( converter.convertScheinuntergruppe(), "Scheinuntergruppe is required" );
        ExtensionUtils.addCodeableConceptExtension( ext, "scheinuntergruppe", art );
    }

    private void addKennzifferSa( Extension ext ) {
        // Like the schein-ID, the kennziffer-SA is passed on without a null check.
        var kennziffer = converter.convertKennzifferSa();
        ExtensionUtils.addStringExtension( ext, "kennziffer-SA", kennziffer );
    }

    private void addSomatischeUrsache( Extension ext ) {
        // This flag is required, while the Psychotherapie flag in addAnerkanntePsychotherapie is
        // passed on without a check.
        var soma = Objects.requireNonNull( converter.convertIstSomatischeUrsache(), "Abklärung somatischer Ursache is required" );
        ExtensionUtils.addBooleanExtension( ext, "abklaerung_somatischer_Ursachen_vor_Aufnahme_einer_Psychotherapie", soma );
    }

    private void addUNfallfolge( Extension ext ) {
        var unfall = Objects.requireNonNull( converter.convertIstUnfallfolge(), "Ist Unfallfolge is required" );
        ExtensionUtils.addBooleanExtension( ext, "unfall_Unfallfolgen", unfall );
    }

    private void addAnerkanntePsychotherapie( Extension ext ) {
        // This is the last of the eight sub-extensions, and it is the third one whose value is not
        // checked for null.
        var psycho = converter.convertIstAnerkanntePsychotherapie();
        ExtensionUtils.addBooleanExtension( ext, "anerkannte_Psychotherapie", psycho );
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        // The structured narrative is built from the converter, not from the filled claim.
        return BriveniaNarrativeHelper.obtainAbrechnungVertragsaerztlich( converter );
    }
}
