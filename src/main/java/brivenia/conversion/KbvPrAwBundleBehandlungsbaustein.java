/*
 * Ties the Behandlungsbaustein bundle profile to the shared bundle conversion: toFhir builds
 * through KbvPrAwBundleBehandlungsbausteinFiller, and from wraps a Bundle in
 * KbvPrAwBundleBehandlungsbausteinReader.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.Bundle;

public interface KbvPrAwBundleBehandlungsbaustein extends BriveniaBundle {

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.BUNDLE_BEHANDLUNGSBAUSTEIN;
	}

	@Override
	default Bundle toFhir() {
		return new KbvPrAwBundleBehandlungsbausteinFiller(this).toFhir();
	}

	static KbvPrAwBundleBehandlungsbaustein from(Bundle bundle) {
		return new KbvPrAwBundleBehandlungsbausteinReader(bundle);
	}

}
