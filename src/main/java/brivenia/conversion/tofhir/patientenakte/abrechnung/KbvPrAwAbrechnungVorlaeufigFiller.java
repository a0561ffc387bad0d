/*
 * Builds a FHIR Claim for a preliminary billing from a KbvPrAwAbrechnungVorlaeufig converter and
 * keeps its own claim. convertSpecific runs ten steps in a fixed order, and each step writes one
 * part of that claim. Type, subtype, use and priority are fixed codes, and the status depends on
 * whether the billing has been settled. The patient, the creation date and the list of positions
 * are required. The provider is chosen through a fallback over three ids, and each billing
 * position converts itself into one claim item.
 */
package brivenia.conversion.tofhir.patientenakte.abrechnung;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungArt;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwAbrechnungVorlaeufig;
import brivenia.conversion.tofhir.FillResource;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.codesystems.ClaimType;
import org.hl7.fhir.r4.model.codesystems.ProcessPriority;

import util.NullOrEmptyUtil;
import fhir.type.util.CodeableConceptUtils;
import util.fhir.UnknownUtil;

/**
 * Conversion for KBV_PR_AW_Abrechnung_Vorlaeufig
 *
 */
public class KbvPrAwAbrechnungVorlaeufigFiller extends FillResource<Claim> {

    /**
     * Extends FillResource directly instead of BriveniaAbrechnungFiller, so it keeps its own claim.
     * Each convertSpecific call appends to this claim, so a second call adds another insurance
     * entry and duplicates all items.
     */
    private Claim claim = new Claim();

    // <editor-fold desc="Properties" defaultstate="collapsed">

    private KbvPrAwAbrechnungVorlaeufig converter;

    // </editor-fold>

    /**
     * Instantiate conversion
     */
    public KbvPrAwAbrechnungVorlaeufigFiller( KbvPrAwAbrechnungVorlaeufig converter ) {
        super( converter );
        this.converter = converter;
    }

    @Override
    public Claim convertSpecific() {
        addStatus();
        addType();
        addSubType();
        addUse();
        addPatient();
        addCreated();
        addProvider();
        addPriority();
        addInsurance();
        addItem();
        return claim;
    }

    private void addStatus() {
        // A settled billing gives the status ACTIVE, and any other state gives DRAFT.
        if( converter.convertIsAbegrechnet() ) {
            claim.setStatus( Claim.ClaimStatus.ACTIVE );
        }
        else {
            claim.setStatus( Claim.ClaimStatus.DRAFT );
        }
    }

    private void addType() {
        var professional = ClaimType.PROFESSIONAL;
        // The code comes from the HAPI ClaimType code system, which supplies both its system URI
        // and its code value.
        claim.setType( CodeableConceptUtils.create( professional.getSystem(), professional.toCode() ) );
    }

    private void addSubType() {
        claim.setSubType( CodeableConceptUtils.create( KBVCSAWAbrechnungArt.ABRECHNUNG_VORLAEUFIG ) );
    }

    private void addUse() {
        claim.setUse( Claim.Use.PREDETERMINATION );
    }

    private void addPatient() {
        var id = converter.convertPatientId();
        Objects.requireNonNull( id, "Reference to patient is required" );
        claim.setPatient( BriveniaReference.fromId( BriveniaProfile.PATIENT, id ).obtainReference() );
    }

    private void addCreated() {
        var date = converter.convertErstellungsdatum();
        Objects.requireNonNull( date, "Erstelldatum der Abrechnung wird benoetigt" );
        // The value is wrapped in a DateTimeType and set as the element.
        claim.setCreatedElement( new DateTimeType( date ) );
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainAbrechnungVorlaeufig( converter );
    }

    private void addProvider() {
        var behandelnderFunkton = converter.convertBehandelnderFunktionId();
        var behandelnder = converter.convertBehandelnderId();
        var betriebstaette = converter.convertBetriebstaetteId();
        // When all three ids are null or empty, a generated Betriebsstätte id is used, so the else
        // branch below always has an id and a provider is always set.
        if( NullOrEmptyUtil.allNullOrEmpty( behandelnderFunkton, behandelnder, betriebstaette ) ) {
            betriebstaette = UnknownUtil.generateUnknownBetriebsstaette();
        }
        // The first id that is not empty wins, in the order Funktion, then Behandelnder, then
        // Betriebsstätte. For example, with an empty Funktion id and a Behandelnder id "b1", the
        // reference points to BEHANDELNDER and the Betriebsstätte id is ignored.
        if( !NullOrEmptyUtil.isNullOrEmpty( behandelnderFunkton ) ) {
            claim.setProvider(
                BriveniaReference
                    .fromId( BriveniaProfile.BEHANDELNDERFUNKTION, behandelnderFunkton )
                    .obtainReference()
            );
        }
        else if( !NullOrEmptyUtil.isNullOrEmpty( behandelnder ) ) {
            claim.setProvider(
                BriveniaReference
                    .fromId( BriveniaProfile.BEHANDELNDER, behandelnder )
                    .obtainReference()
            );
        }
        else {
            claim.setProvider(
                BriveniaReference
                    .fromId( BriveniaProfile.BETRIEBSSTAETTE, betriebstaette )
                    .obtainReference()
            );
        }
    }

    private void addPriority() {
        var normal = ProcessPriority.NORMAL;
        claim.setPriority( CodeableConceptUtils.create( normal.getSystem(), normal.toCode() ) );
    }

    private void addInsurance() {
        // addInsurance appends a new entry. Here it is the only entry, with sequence 1, focal set
        // and a coverage given only as display text.
        var ic = claim.addInsurance();
        ic.setSequence( 1 );
        ic.setFocal( true );
        ic.setCoverage( new Reference().setDisplay( "N.N." ) );
    }

    private void addItem() {
        // A null list throws with this message, while an empty list passes the check and adds no
        // items.
        var list = Objects.requireNonNull( converter.convertAbrechnungspositionen(), "At least one Abrechnungposition is required" );
        for( var ap : list ) {
            // Each position builds its own item through toFhir, and the items are added in list
            // order.
            claim.addItem( ap.toFhir() );
        }
    }

}
