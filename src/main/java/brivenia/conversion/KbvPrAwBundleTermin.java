/*
 * Ties the Termin bundle profile to the shared bundle conversion: toFhir builds through
 * KbvPrAwBundleTerminFiller, and from wraps a Bundle in KbvPrAwBundleTerminReader.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.Bundle;

public interface KbvPrAwBundleTermin extends BriveniaBundle {

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.BUNDLE_TERMIN;
	}

	@Override
	default Bundle toFhir() {
		return new KbvPrAwBundleTerminFiller(this).toFhir();
	}

	static KbvPrAwBundleTermin from(Bundle bundle) {
		return new KbvPrAwBundleTerminReader(bundle);
	}

}
