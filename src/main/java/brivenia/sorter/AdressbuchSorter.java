/*
 * Wraps a FHIR Bundle, rejects it in the constructor unless the bundle's own profile is the
 * Adressbuch bundle profile, and then offers typed access to its entries. The list getters hand a
 * profile constant and a target class to the inherited getAllOfWithProfile. The single getters
 * hand an id and a class to the inherited get. A caller gets a sorter only after the check has
 * passed, so every getter works on a bundle already known to be an Adressbuch.
 */
package brivenia.sorter;

import brivenia.constant.BriveniaProfile;
import brivenia.container.BriveniaProfileWrapper;
import brivenia.conversion.KbvPrAwBehandelnder;
import brivenia.conversion.KbvPrAwBehandelnderFunktion;
import brivenia.conversion.KbvPrAwBetriebsstaette;
import brivenia.conversion.KbvPrAwOrganisation;
import brivenia.conversion.KbvPrAwPerson;
import brivenia.conversion.KbvPrAwProvenienz;
import brivenia.exception.BriveniaException;

import java.util.List;

import org.hl7.fhir.r4.model.Bundle;

/**
 * The Adressbuch-Bundle.
 */
public final class AdressbuchSorter extends BundleSorter {

    /**
     * Adressbuch-Bundle.
     *
     * @param adressbuchBundle Bundle to sort
     * @throws BriveniaException if it is not the expected BUNDLE_PROFILE
     */
    public AdressbuchSorter(final Bundle adressbuchBundle) {
        // Java requires the super call first, so BundleSorter receives the bundle before the
        // profile is checked; a wrong bundle is rejected only after that.
        super(adressbuchBundle);
        // The profile is read from the Bundle resource itself through the wrapper, not from any of
        // its entries.
        final BriveniaProfile profile =
                BriveniaProfileWrapper.fromResource(adressbuchBundle).getBriveniaProfile();
        // The constant sits on the left of equals, so a null profile is rejected with the
        // BriveniaException instead of a NullPointerException, and the message then ends in "null".
        if (!BriveniaProfile.BUNDLE_ADRESSBUCH.equals(profile)) {
            throw new BriveniaException("Das ist kein Adressbuch-Bundle, sondern: " + profile);
        }
    }

    /**
     * Selection goes by the PERSON profile constant, and each match is typed as KbvPrAwPerson; the
     * other list getters follow the same pattern with their own profile and class.
     */
    public List<KbvPrAwPerson> getPersonen() {
        return getAllOfWithProfile(BriveniaProfile.PERSON, KbvPrAwPerson.class);
    }

    public List<KbvPrAwProvenienz> getProvenienzen() {
        return getAllOfWithProfile(BriveniaProfile.PROVENIENZ, KbvPrAwProvenienz.class);
    }

    public List<KbvPrAwBehandelnderFunktion> getBehandelnderFunktionen() {
        return getAllOfWithProfile(
                BriveniaProfile.BEHANDELNDERFUNKTION, KbvPrAwBehandelnderFunktion.class);
    }

    public List<KbvPrAwBehandelnder> getBehandelnde() {
        return getAllOfWithProfile(BriveniaProfile.BEHANDELNDER, KbvPrAwBehandelnder.class);
    }

    public List<KbvPrAwOrganisation> getOrganisationen() {
        return getAllOfWithProfile(BriveniaProfile.ORGANISATION, KbvPrAwOrganisation.class);
    }

    public List<KbvPrAwBetriebsstaette> getBetriebsstaetten() {
        return getAllOfWithProfile(BriveniaProfile.BETRIEBSSTAETTE, KbvPrAwBetriebsstaette.class);
    }

    /**
     * Single lookup by resource id, typed to the requested class; only Person, Organisation and
     * Betriebsstaette have such id getters in this sorter.
     */
    public KbvPrAwPerson getPerson(final String id) {
        return get(id, KbvPrAwPerson.class);
    }

    public KbvPrAwOrganisation getOrganisation(final String id) {
        return get(id, KbvPrAwOrganisation.class);
    }

    public KbvPrAwBetriebsstaette getBetriebsstaette(final String id) {
        return get(id, KbvPrAwBetriebsstaette.class);
    }
}
