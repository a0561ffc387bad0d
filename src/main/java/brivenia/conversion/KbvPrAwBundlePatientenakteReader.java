/*
 * Reads a Bundle through BriveniaBundleReader, passing it the Patientenakte profile constant.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.Bundle;

class KbvPrAwBundlePatientenakteReader extends BriveniaBundleReader implements KbvPrAwBundlePatientenakte {

	public KbvPrAwBundlePatientenakteReader(Bundle bundle) {
		super(bundle, BriveniaProfile.BUNDLE_PATIENTENAKTE);
	}

}
