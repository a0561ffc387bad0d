package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWAbrechnungArtPrivat;
import brivenia.container.abrechnung.sonstigekosten.Auslage;
import brivenia.container.abrechnung.sonstigekosten.Entschaedigung;
import brivenia.container.abrechnung.sonstigekosten.SonstigesHonorar;
import brivenia.container.extension.KbvExAwAbrechnungMahnung;
import brivenia.container.extension.KbvExAwPrivatrechnungKontoverbindung;
import brivenia.container.extension.KbvExAwPrivatrechnungZusatzinformationen;

import fhir.base.FhirReference2;

import java.util.List;

import org.hl7.fhir.r4.model.Claim;

/**
 * Abrechnung für Privatpatienten.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Abrechnung_privat|1.2.0")
public interface KbvPrAwAbrechnungPrivat extends BriveniaAbrechnung {

    /**
     * Parses the claim at once, since the reader's constructor converts everything. An item
     * category or root extension the reader does not handle throws an BriveniaException here, not on
     * a later getter call.
     */
    static KbvPrAwAbrechnungPrivat from(final Claim claim) {
        return new KbvPrAwAbrechnungPrivatReader(claim);
    }

    /**
     * Pflichtfeld <br>
     * Rechnungsnummer
     */
    @FhirHierarchy("Claim.identifier.value")
    @RequiredFhirProperty
    String getRechnungsnummer();

    /**
     * Pflichtfeld <br>
     * Art der privaten Abrechnung
     */
    @FhirHierarchy("Claim.subType.coding.code")
    @RequiredFhirProperty
    KBVVSAWAbrechnungArtPrivat getPrivaterAbrechnungstyp();

    /**
     * Tarifbezeichnung
     */
    @FhirHierarchy("Claim.supportingInfo.code.coding.code")
    String getZusaetzlicherPrivattarif();

    /**
     * Abrechnungsdienst
     */
    @FhirHierarchy("Claim.insurer.reference")
    FhirReference2 getAbrechnungsdienstRef();

    /**
     * IK-Nummer des Abrechnungsdienstes
     */
    @FhirHierarchy("Claim.insurer.identifier.value")
    String getAbrechnungsdienstIknr();

    /**
     * Für den Abrechnungsdienst
     */
    @FhirHierarchy("Claim.insurer.extension:kundennummer_Abrechnungsdienst")
    List<String> getKundennummernAbrechnungsdienst();

    /**
     * Referenz auf den Behandelnden
     */
    @FhirHierarchy("Claim.provider.reference")
    @RequiredFhirProperty
    FhirReference2 getBehandelnderFunktionRef();

    /**
     * Kontoverbindungen
     */
    @FhirHierarchy("Claim.payee.extension:kontoverbindung")
    List<KbvExAwPrivatrechnungKontoverbindung> getKontoverbindungen();

    /**
     * Entschädigungen
     */
    @FhirHierarchy("Claim.item:entschaedigung")
    List<Entschaedigung> getEntschaedigungen();

    /**
     * Auslagen
     */
    @FhirHierarchy("Claim.item:auslagen")
    List<Auslage> getAuslagen();

    /**
     * Besondere Kosten
     */
    @FhirHierarchy("Claim.item:sonstiges_Honorar")
    List<SonstigesHonorar> getSonstigeHonorare();

    /**
     * Zugehörige Zahlbeträge zur Abrechnung
     */
    @FhirHierarchy("Claim.extension:zahlbetraege")
    List<KbvExAwPrivatrechnungZusatzinformationen> getZahlbetraege();

    /**
     * Mahnungen
     */
    @FhirHierarchy("Claim.extension:mahnung")
    List<KbvExAwAbrechnungMahnung> getMahnungen();

    /**
     * Referenz auf den Rechnungsempfänger (Selbstzahler)
     */
    @FhirHierarchy("Claim.extension:rechnungsempfaenger_Selbstzahler.value[x]:valueReference.reference")
    FhirReference2 getRechnungsempfaengerSelbstzahlerRef();

    /**
     * Must match the profile the reader passes to its superclass, so reading and writing use the
     * same profile, ABRECHNUNG_PRIVAT.
     */
    @Override
    default BriveniaProfile getProfile() {
        return BriveniaProfile.ABRECHNUNG_PRIVAT;
    }

    /**
     * Builds a new Claim from the getters on every call. It throws a NullPointerException when
     * Rechnungsnummer, private Abrechnungstyp or Rechnungsdatum is null, and fails when the
     * Behandelnder reference is null or empty.
     */
    @Override
    default Claim toFhir() {
        final var filler = new KbvPrAwAbrechnungPrivatFiller(this);
        return filler.toFhir();
    }
}
