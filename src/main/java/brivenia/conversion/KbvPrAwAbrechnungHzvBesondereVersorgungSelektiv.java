/*
 * Declares the HzV, besondere Versorgung and Selektiv billing contract on top of
 * BriveniaAbrechnung. Each getter is annotated with the Claim element path it maps to, and only
 * getRechnungsinformation is marked as required. Conversion goes both ways: from(Claim) returns a
 * Reader that parses the claim, and toFhir hands this object to a Filler that builds a new Claim
 * from the getters, so any implementation can be written out.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.container.abrechnung.HzvVersicherungsverhaeltnis;
import brivenia.container.extension.KbvExAwAbrechnungMahnung;

import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.List;

import org.hl7.fhir.r4.model.Claim;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Abrechnung_HzV_BesondereVersorgung_Selektiv|1.2.0")
public interface KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv extends BriveniaAbrechnung {

    @FhirHierarchy("Claim.identifier.value")
    String getRechnungsnummer();

    @FhirHierarchy("Claim.insurer.reference")
    FhirReference2 getRechnungsempfaengerRef();

    @FhirHierarchy("Claim.insurer.identifier.value")
    String getRechnungsempfaengerIknr();

    @FhirHierarchy("Claim.provider.reference")
    FhirReference2 getBetriebsstaetteRef();

    @FhirHierarchy("Claim.provider.identifier.value")
    String getBetriebsstaetteIknr();

    /**
     * Read from the supportingInfo entry of the Korrekturzaehler category, as the numeric value of
     * its Quantity.
     */
    @FhirHierarchy("Claim.supportingInfo:korrekturzaehler.value[x]:valueQuantity.value")
    BigDecimal getKorrekturzaehler();

    @RequiredFhirProperty
    @FhirHierarchy("Claim.supportingInfo:rechnungsinformation.value[x]:valueString")
    String getRechnungsinformation();

    @FhirHierarchy("Claim.supportingInfo:ringversuchszertifikat.value[x]:valueReference.reference")
    List<FhirReference2> getRingversuchszertifikatRefs();

    @FhirHierarchy("Claim.supportingInfo:leistungsgenehmigung.value[x]:valueReference.reference")
    List<FhirReference2> getLeistungsgenehmigungenRefs();

    @FhirHierarchy("Claim.supportingInfo:vertragskennzeichen.value[x]:valueString")
    List<String> getVertragskennzeichen();

    @FhirHierarchy("Claim.insurance")
    List<HzvVersicherungsverhaeltnis> getHzvVersicherungsverhaeltnisse();

    @FhirHierarchy("Claim.extension:mahnung")
    List<KbvExAwAbrechnungMahnung> getMahnungen();

    @Override
    default BriveniaProfile getProfile() {
        return BriveniaProfile.ABRECHNUNG_HZV_BESONDEREVERSORGUNG_SELEKTIV;
    }

    @Override
    default Claim toFhir() {
        // Creates a new Filler on each call, so each call yields a separate Claim, and insurance
        // sequence numbering starts again at 1.
        return new KbvPrAwAbrechnungHzvBesondereVersorgungSelektivFiller(this).toFhir();
    }

    static KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv from(final Claim claim) {
        // The Reader parses in its constructor, so an unknown supportingInfo category throws here,
        // not on a later getter call.
        return new KbvPrAwAbrechnungHzvBesondereVersorgungSelektivReader(claim);
    }
}
