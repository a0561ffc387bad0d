/*
 * Wraps a FHIR Bundle whose own profile must be the Patientenakte bundle profile; otherwise the
 * constructor throws BriveniaException. Unlike the other sorters, it re-declares the generic
 * lookups as public methods that delegate unchanged to BundleSorter: get by id, typed get,
 * getAllOfWithProfile, getAllOfClass and getAnlagen. Callers can therefore query any resource type
 * in the record themselves. getBegegnung is its only dedicated typed accessor.
 */
package brivenia.sorter;

import brivenia.constant.BriveniaProfile;
import brivenia.container.BriveniaProfileWrapper;
import brivenia.conversion.KbvPrAwAnlage;
import brivenia.conversion.KbvPrAwBegegnung;
import brivenia.conversion.base.BriveniaFhirInterface;
import brivenia.exception.BriveniaException;

import java.util.List;

import org.hl7.fhir.r4.model.Bundle;

/**
 * The Patientenakte-Bundle.
 */
public final class PatientenakteSorter extends BundleSorter {

    /**
     * Patientenakte-Bundle.
     *
     * @param patientenakteBundle Bundle to sort
     */
    public PatientenakteSorter(final Bundle patientenakteBundle) {
        super(patientenakteBundle);
        final BriveniaProfile profile =
                BriveniaProfileWrapper.fromResource(patientenakteBundle).getBriveniaProfile();
        // The constant is on the left, so a null profile is reported through the BriveniaException.
        if (!BriveniaProfile.BUNDLE_PATIENTENAKTE.equals(profile)) {
            throw new BriveniaException("Das ist keine Patientenakte, sondern: " + profile);
        }
    }

    /**
     * Untyped lookup by id; it returns whatever the base class resolves for that id.
     */
    @Override
    public BriveniaFhirInterface get(final String id) {
        return super.get(id);
    }

    @Override
    public <T extends BriveniaFhirInterface> T get(final String id, final Class<T> clazz) {
        return super.get(id, clazz);
    }

    @Override
    public <T extends BriveniaFhirInterface> List<T> getAllOfWithProfile(
            final BriveniaProfile profile, final Class<T> clazz) {
        return super.getAllOfWithProfile(profile, clazz);
    }

    @Override
    public <T extends BriveniaFhirInterface> List<T> getAllOfClass(final Class<T> clazz) {
        return super.getAllOfClass(clazz);
    }

    @Override
    public List<KbvPrAwAnlage> getAnlagen(final String id) {
        return super.getAnlagen(id);
    }

    /**
     * Shortcut for the typed get with KbvPrAwBegegnung as the target class.
     */
    public KbvPrAwBegegnung getBegegnung(final String id) {
        return get(id, KbvPrAwBegegnung.class);
    }
}
