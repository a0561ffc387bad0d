/*
 * Ties the Sprechstundenbedarf bundle profile to the shared bundle conversion: toFhir builds
 * through KbvPrAwBundleSprechstundenbedarfFiller, and from wraps a Bundle in
 * KbvPrAwBundleSprechstundenbedarfReader.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.Bundle;

public interface KbvPrAwBundleSprechstundenbedarf extends BriveniaBundle {

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.BUNDLE_SPRECHSTUNDENBEDARF;
	}

	@Override
	default Bundle toFhir() {
		return new KbvPrAwBundleSprechstundenbedarfFiller(this).toFhir();
	}

	static KbvPrAwBundleSprechstundenbedarf from(Bundle bundle) {
		return new KbvPrAwBundleSprechstundenbedarfReader(bundle);
	}

}
