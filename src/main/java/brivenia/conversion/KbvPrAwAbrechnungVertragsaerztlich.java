/*
 * Declares the read and write contract for a contract-physician billing claim. `from` wraps a
 * Claim in KbvPrAwAbrechnungVertragsaerztlichReader. Each getter is tied by @FhirHierarchy to the
 * Claim path it maps; Quartal and Jahr both come from billablePeriod. The default methods fix the
 * profile and hand writing to KbvPrAwAbrechnungVertragsaerztlichFiller. The two required flags are
 * primitive booleans and cannot report absence, while the optional psychotherapy flag is a Boolean
 * whose null means unset.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKostentraegerAbrechnungsbereich;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVABRECHNUNGSGEBIET;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVSCHEINART;

import fhir.base.FhirReference2;

import java.util.List;

import org.hl7.fhir.r4.model.Claim;

/**
 * Vertragsärztliche Abrechnung.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Abrechnung_vertragsaerztlich|1.2.0")
public interface KbvPrAwAbrechnungVertragsaerztlich extends BriveniaAbrechnung {

    /**
     * Reading goes through the reader class, while callers work only with this interface type.
     */
    static KbvPrAwAbrechnungVertragsaerztlich from(final Claim claim) {
        return new KbvPrAwAbrechnungVertragsaerztlichReader(claim);
    }

    /**
     * Quartal der Abrechnung
     */
    @FhirHierarchy("Claim.billablePeriod")
    Integer getQuartal();

    /**
     * Jahr der Abrechnung
     */
    @FhirHierarchy("Claim.billablePeriod")
    Integer getJahr();

    /**
     * Funktion des Behandelnden <br>
     * Referenz auf den Behandelnden
     */
    @FhirHierarchy("Claim.provider.reference")
    FhirReference2 getBehandelnderFunktionRef();

    /**
     * Ringversuchszertifikat <br>
     * Referenzen auf Ringversuchszertifikate
     */
    @FhirHierarchy("Claim.supportingInfo:ringversuchszertifikat")
    List<FhirReference2> getRingversuchszertifikatRefs();

    /**
     * Leistungsgenehmigung <br>
     * Referenzen auf Leistungsgenehmigungen
     */
    @FhirHierarchy("Claim.supportingInfo:leistungsgenehmigung")
    List<FhirReference2> getLeistungsgenehmigungRefs();

    /**
     * Schein-ID
     */
    @FhirHierarchy("Claim.extension:zusatzinformationen.extension:schein-ID.value[x]:valueString")
    String getScheinId();

    /**
     * Kostenträger-Abrechnungsbereich <br>
     * Pflichtfeld
     */
    @FhirHierarchy("Claim.extension:zusatzinformationen.extension:kostentraeger-Abrechnungsbereich")
    @RequiredFhirProperty
    KBVVSAWKostentraegerAbrechnungsbereich getKostentraegerAbrechnung();

    /**
     * Abrechnungsgebiet <br>
     * Pflichtfeld
     */
    @FhirHierarchy("Claim.extension:zusatzinformationen.extension:abrechnungsgebiet")
    @RequiredFhirProperty
    KBVVSSFHIRKBVABRECHNUNGSGEBIET getAbrechnungsgebiet();

    /**
     * Scheinuntergruppe <br>
     * Pflichtfeld
     */
    @FhirHierarchy("Claim.extension:zusatzinformationen.extension:scheinuntergruppe")
    @RequiredFhirProperty
    KBVVSSFHIRKBVSCHEINART getScheinuntergruppe();

    /**
     * Kennziffer-SA
     */
    @FhirHierarchy("Claim.extension:zusatzinformationen.extension:kennziffer-SA.value[x]:valueString")
    String getKennzifferSa3005();

    /**
     * Abklärung somatischer Ursachen vor Aufnahme einer Psychotherapie <br>
     * Pflichtfeld
     */
    @FhirHierarchy("Claim.extension:zusatzinformationen.extension:abklaerung_somatischer_Ursachen_vor_Aufnahme_einer_Psychotherapie.value[x]:valueBoolean")
    @RequiredFhirProperty
    boolean getIstSomatischeUrsache4236();

    /**
     * Unfall Unfallfolgen <br>
     * Pflichtfeld
     */
    @FhirHierarchy("Claim.extension:zusatzinformationen.extension:unfall_Unfallfolgen.value[x]:valueBoolean")
    @RequiredFhirProperty
    boolean getIstUnfallfolge4202();

    /**
     * Anerkannte Psychotherapie
     */
    @FhirHierarchy("Claim.extension:zusatzinformationen.extension:anerkannte_Psychotherapie.value[x]:valueBoolean")
    Boolean getIstAnerkanntePsychotherapie4234();

    @Override
    default BriveniaProfile getProfile() {
        // Every implementation reports this profile without overriding it, which the private
        // variant also does with its own constant.
        return BriveniaProfile.ABRECHNUNG_VERTRAGSAERZTLICH;
    }

    @Override
    default Claim toFhir() {
        // A new filler is built per call and reads the data through this interface, so any
        // implementation, not only the reader, can be written out as a Claim.
        final var filler = new KbvPrAwAbrechnungVertragsaerztlichFiller(this);
        return filler.toFhir();
    }
}
