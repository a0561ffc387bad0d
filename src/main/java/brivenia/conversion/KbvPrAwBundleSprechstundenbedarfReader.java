/*
 * Reads a Bundle through BriveniaBundleReader, handing it the Sprechstundenbedarf profile constant
 * at construction.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.Bundle;

class KbvPrAwBundleSprechstundenbedarfReader extends BriveniaBundleReader implements KbvPrAwBundleSprechstundenbedarf {

	public KbvPrAwBundleSprechstundenbedarfReader(Bundle bundle) {
		super(bundle, BriveniaProfile.BUNDLE_SPRECHSTUNDENBEDARF);
	}

}
