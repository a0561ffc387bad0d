package brivenia.sorter;

import brivenia.constant.BriveniaProfile;
import brivenia.container.BriveniaProfileWrapper;
import brivenia.conversion.KbvPrAwBehandelnder;
import brivenia.conversion.KbvPrAwBetriebsstaette;
import brivenia.conversion.KbvPrAwBetriebsstaetteOrt;
import brivenia.conversion.KbvPrAwPatient;
import brivenia.conversion.KbvPrAwTermin;
import brivenia.conversion.base.BriveniaFhirInterface;
import brivenia.exception.BriveniaException;

import java.util.List;

import org.hl7.fhir.r4.model.Bundle;

/**
 * The Termin-Bundle.
 */
public final class TerminSorter extends BundleSorter {

    /**
     * Termin-Bundle.
     *
     * @param terminBundle Bundle to sort
     */
    public TerminSorter(final Bundle terminBundle) {
        // The superclass constructor must run first; the profile check follows it.
        super(terminBundle);
        final BriveniaProfile profile =
                BriveniaProfileWrapper.fromResource(terminBundle).getBriveniaProfile();
        // The constant is on the left, so a null profile is rejected with the BriveniaException.
        if (!BriveniaProfile.BUNDLE_TERMIN.equals(profile)) {
            throw new BriveniaException("Das ist kein Termin-Bundle, sondern: " + profile);
        }
    }

    public List<KbvPrAwTermin> getTermine() {
        return getAllOfWithProfile(BriveniaProfile.TERMIN, KbvPrAwTermin.class);
    }

    public KbvPrAwPatient getPatient(final String id) {
        return get(id, KbvPrAwPatient.class);
    }

    public KbvPrAwBetriebsstaetteOrt getBetriebsstaetteOrt(final String id) {
        return get(id, KbvPrAwBetriebsstaetteOrt.class);
    }

    public KbvPrAwBetriebsstaette getBetriebsstaette(final String id) {
        return get(id, KbvPrAwBetriebsstaette.class);
    }

    /**
     * @param id of the Resource to get
     * @return the {@link KbvPrAwPatient}, {@link KbvPrAwBehandelnder} or {@link
     *     KbvPrAwBetriebsstaetteOrt} Resource with the given id
     * @throws BriveniaException if the Resource is of the wrong type
     */
    public BriveniaFhirInterface getPatientBehandelnderOrBetriebsstatteOrt(final String id) {
        // This is an untyped lookup because the referenced resource may be one of three unrelated
        // classes.
        final BriveniaFhirInterface fhirInterface = get(id);
        // KbvPrAwBetriebsstaette is a different class from KbvPrAwBetriebsstaetteOrt, so a plain
        // Betriebsstaette is rejected here.
        if (!(fhirInterface instanceof KbvPrAwPatient
                || fhirInterface instanceof KbvPrAwBehandelnder
                || fhirInterface instanceof KbvPrAwBetriebsstaetteOrt)) {
            throw new BriveniaException(
                    "Das ist kein Patient, Behandelnder oder Betriebst\u00e4tte-Ort, sondern: "
                            + fhirInterface.getProfile());
        }
        // The caller still has to test with instanceof to use the concrete type.
        return fhirInterface;
    }
}
