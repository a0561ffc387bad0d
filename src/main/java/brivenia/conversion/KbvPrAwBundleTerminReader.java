/*
 * Reads a Bundle through BriveniaBundleReader, passing it the Termin profile constant.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.Bundle;

class KbvPrAwBundleTerminReader extends BriveniaBundleReader implements KbvPrAwBundleTermin {

	public KbvPrAwBundleTerminReader(Bundle bundle) {
		super(bundle, BriveniaProfile.BUNDLE_TERMIN);
	}

}
