/*
 * Conversion interface for the KBV_PR_AW_Abrechnung_BG profile, version 1.2.0. Each getter is
 * annotated with the Claim path its value maps to, and RequiredFhirProperty marks the mandatory
 * ones. The default toFhir builds a Claim through KbvPrAwAbrechnungBgFiller, and the static from
 * method returns a KbvPrAwAbrechnungBgReader over an existing Claim, so one type covers both
 * directions.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.container.abrechnung.sonstigekosten.AuslageBg;
import brivenia.container.abrechnung.sonstigekosten.BesondereKosten;
import brivenia.container.extension.KbvExAwAbrechnungMahnung;

import container.KontaktDaten;

import fhir.base.FhirReference2;

import java.util.List;

import org.hl7.fhir.r4.model.Claim;

/**
 * Conversion Interface for KBV_PR_AW_Abrechnung_BG
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Abrechnung_BG|1.2.0")
public interface KbvPrAwAbrechnungBg extends BriveniaAbrechnung {
    /* Fields */

    @RequiredFhirProperty
    @FhirHierarchy("Claim.identifier.value")
    String getRechnungsnummer();

    /**
     * The recipient's reference and its identifier value are both written into the same
     * Claim.insurer element.
     */
    @RequiredFhirProperty
    @FhirHierarchy(("Claim.insurer.reference"))
    FhirReference2 getRechnungsempfaengerRef();

    @RequiredFhirProperty
    @FhirHierarchy(("Claim.insurer.identifier.value"))
    String getRechnungsempfaengerIknr();

    /**
     * Neither provider getter is marked required, but the filler throws when both of them return
     * null.
     */
    @FhirHierarchy(("Claim.provider.reference"))
    FhirReference2 getBetriebsstaetteRechnungserstellerRef();

    @FhirHierarchy(("Claim.provider.identifier.value"))
    String getBetriebsstaetteRechnungserstellerIknr();

    @FhirHierarchy("Claim.item:auslagen")
    List<AuslageBg> getAuslagen();

    @FhirHierarchy("Claim.item:besondere_Kosten")
    List<BesondereKosten> getBesondereKosten();

    @FhirHierarchy("Claim.extension:mahnung")
    List<KbvExAwAbrechnungMahnung> getMahnungen();

    /**
     * This getter and the next two supply sub-extensions of one unfallbetrieb extension on the
     * Claim.
     */
    @FhirHierarchy("Claim.extension:unfallbetrieb.extension:reference.value[x]:valueReference.reference")
    FhirReference2 getUnfallbetriebRef();

    @FhirHierarchy("Claim.extension:unfallbetrieb.extension:kontaktdaten")
    KontaktDaten getUnfallKontakt();

    @FhirHierarchy("Claim.extension:unfallbetrieb.extension:ort.value[x]:valueString")
    String getUnfallOrt();

    @Override
    default BriveniaProfile getProfile() {
        return BriveniaProfile.ABRECHNUNG_BG;
    }

    @Override
    default Claim toFhir() {
        // Each call creates a new filler, so every call returns a new Claim.
        return new KbvPrAwAbrechnungBgFiller(this).toFhir();
    }

    static KbvPrAwAbrechnungBg from(Claim claim) {
        // Returns a reader over the given Claim, which gives the read direction of this same
        // interface.
        return new KbvPrAwAbrechnungBgReader(claim);
    }
}
