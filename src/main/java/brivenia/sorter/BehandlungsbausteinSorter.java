/*
 * Wraps a FHIR Bundle and accepts it only when the bundle's own profile is the Behandlungsbaustein
 * bundle profile; any other profile, including none, throws BriveniaException. Only the
 * definitions are listed by profile, through the inherited getAllOfWithProfile. The other pieces
 * are reached one at a time by id through the inherited typed get, so a caller first reads the
 * definitions and then resolves the ids they point to. getAnlagen is passed straight through to
 * the base implementation.
 */
package brivenia.sorter;

import brivenia.constant.BriveniaProfile;
import brivenia.container.BriveniaProfileWrapper;
import brivenia.conversion.KbvPrAwAnlage;
import brivenia.conversion.KbvPrAwBehandlungsbausteinDefinition;
import brivenia.conversion.KbvPrAwBehandlungsbausteinDiagnose;
import brivenia.conversion.KbvPrAwBehandlungsbausteinLeistungsziffern;
import brivenia.conversion.KbvPrAwBehandlungsbausteinOmimCode;
import brivenia.conversion.KbvPrAwBehandlungsbausteinSonstige;
import brivenia.conversion.KbvPrAwBehandlungsbausteinTextvorlage;
import brivenia.conversion.KbvPrAwBehandlungsbausteinVerordnung;
import brivenia.conversion.KbvPrAwBetriebsstaette;
import brivenia.conversion.KbvPrAwMedikament;
import brivenia.exception.BriveniaException;

import java.util.List;

import org.hl7.fhir.r4.model.Bundle;

/**
 * The Behandlungsbaustein-Bundle.
 */
public final class BehandlungsbausteinSorter extends BundleSorter {

    /**
     * Behandlungsbaustein-Bundle.
     *
     * @param behandlungsbausteinBundle Bundle to sort
     */
    public BehandlungsbausteinSorter(final Bundle behandlungsbausteinBundle) {
        // The base class receives the bundle before the profile check, because Java requires the
        // super call to come first.
        super(behandlungsbausteinBundle);
        // The profile comes from the Bundle resource, not from its entries.
        final BriveniaProfile profile =
                BriveniaProfileWrapper.fromResource(behandlungsbausteinBundle).getBriveniaProfile();
        // The constant is on the left, so a null profile ends up in the BriveniaException, not in a
        // NullPointerException.
        if (!BriveniaProfile.BUNDLE_BEHANDLUNGSBAUSTEIN.equals(profile)) {
            throw new BriveniaException("Das ist kein Behandlungsbaustein-Bundle, sondern: " + profile);
        }
    }

    /**
     * This is the only list accessor here; the Behandlungsbaustein definitions are selected by
     * their profile constant and typed to the definition class.
     */
    public List<KbvPrAwBehandlungsbausteinDefinition> getDefinitionen() {
        return getAllOfWithProfile(
                BriveniaProfile.BEHANDLUNGSBAUSTEIN_DEFINITION,
                KbvPrAwBehandlungsbausteinDefinition.class);
    }

    /**
     * Diagnose, Leistungsziffern, OMIM code, Sonstige, Textvorlage, Verordnung, Betriebsstaette
     * and Medikament each have their own typed lookup by id, all through the same inherited get.
     */
    public KbvPrAwBehandlungsbausteinDiagnose getDiagnose(final String id) {
        return get(id, KbvPrAwBehandlungsbausteinDiagnose.class);
    }

    public KbvPrAwBehandlungsbausteinLeistungsziffern getLeistungsziffern(final String id) {
        return get(id, KbvPrAwBehandlungsbausteinLeistungsziffern.class);
    }

    public KbvPrAwBehandlungsbausteinOmimCode getOmimCode(final String id) {
        return get(id, KbvPrAwBehandlungsbausteinOmimCode.class);
    }

    public KbvPrAwBehandlungsbausteinSonstige getSonstige(final String id) {
        return get(id, KbvPrAwBehandlungsbausteinSonstige.class);
    }

    public KbvPrAwBehandlungsbausteinTextvorlage getTextvorlage(final String id) {
        return get(id, KbvPrAwBehandlungsbausteinTextvorlage.class);
    }

    public KbvPrAwBehandlungsbausteinVerordnung getVerordnung(final String id) {
        return get(id, KbvPrAwBehandlungsbausteinVerordnung.class);
    }

    public KbvPrAwBetriebsstaette getBetriebsstaette(final String id) {
        return get(id, KbvPrAwBetriebsstaette.class);
    }

    public KbvPrAwMedikament getMedikament(final String id) {
        return get(id, KbvPrAwMedikament.class);
    }

    /**
     * Overridden only to delegate unchanged to the base getAnlagen; it is declared public here, so
     * callers of this sorter can reach the attachments for an id.
     */
    @Override
    public List<KbvPrAwAnlage> getAnlagen(final String id) {
        return super.getAnlagen(id);
    }
}
