/*
 * Ties the Adressbuch bundle profile to the shared bundle conversion: toFhir builds through
 * KbvPrAwBundleAdressbuchFiller, and from wraps a Bundle in KbvPrAwBundleAdressbuchReader.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.Bundle;

public interface KbvPrAwBundleAdressbuch extends BriveniaBundle {

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.BUNDLE_ADRESSBUCH;
	}

	@Override
	default Bundle toFhir() {
		return new KbvPrAwBundleAdressbuchFiller(this).toFhir();
	}

	static KbvPrAwBundleAdressbuch from(Bundle bundle) {
		return new KbvPrAwBundleAdressbuchReader(bundle);
	}

}
