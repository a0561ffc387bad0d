/*
 * Ties the Patientenakte bundle profile to the shared bundle conversion: toFhir builds through
 * KbvPrAwBundlePatientenakteFiller, and from wraps a Bundle in KbvPrAwBundlePatientenakteReader.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.Bundle;

public interface KbvPrAwBundlePatientenakte extends BriveniaBundle {

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.BUNDLE_PATIENTENAKTE;
	}

	@Override
	default Bundle toFhir() {
		return new KbvPrAwBundlePatientenakteFiller(this).toFhir();
	}

	static KbvPrAwBundlePatientenakte from(Bundle bundle) {
		return new KbvPrAwBundlePatientenakteReader(bundle);
	}

}
