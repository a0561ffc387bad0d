package brivenia.sorter;

import brivenia.constant.BriveniaProfile;
import brivenia.container.BriveniaProfileWrapper;
import brivenia.conversion.KbvPrAwAnforderungSprechstundenbedarf;
import brivenia.conversion.KbvPrAwBetriebsstaette;
import brivenia.conversion.KbvPrAwMedikament;
import brivenia.exception.BriveniaException;

import java.util.List;

import org.hl7.fhir.r4.model.Bundle;

/**
 * The Sprechstundenbedarf-Bundle.
 */
public final class SprechstundenbedarfSorter extends BundleSorter {

    /**
     *
     * Sprechstundenbedarf-Bundle.
     *
     * @param sprechstundenbedarfBundle Bundle to sort
     * @throws BriveniaException if it is not the expected BUNDLE_PROFILE
     */
    public SprechstundenbedarfSorter(final Bundle sprechstundenbedarfBundle) {
        // The superclass constructor must run first; the profile check follows it.
        super(sprechstundenbedarfBundle);
        final BriveniaProfile profile =
                BriveniaProfileWrapper.fromResource(sprechstundenbedarfBundle).getBriveniaProfile();
        // The constant is on the left, so a null profile is rejected with the BriveniaException.
        if (!BriveniaProfile.BUNDLE_SPRECHSTUNDENBEDARF.equals(profile)) {
            throw new BriveniaException("Das ist kein Sprechstundenbedarf-Bundle, sondern: " + profile);
        }
    }

    /**
     * Only the requests are listed; medications and Betriebsstaetten are resolved by id from them.
     */
    public List<KbvPrAwAnforderungSprechstundenbedarf> getAnforderungenSprechstundenbedarf() {
        return getAllOfWithProfile(
                BriveniaProfile.ANFORDERUNG_SPRECHSTUNDENBEDARF,
                KbvPrAwAnforderungSprechstundenbedarf.class);
    }

    public KbvPrAwMedikament getMedikament(final String id) {
        return get(id, KbvPrAwMedikament.class);
    }

    public KbvPrAwBetriebsstaette getBetriebsstaette(final String id) {
        return get(id, KbvPrAwBetriebsstaette.class);
    }
}
