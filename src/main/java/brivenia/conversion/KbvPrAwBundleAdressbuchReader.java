/*
 * Reads a Bundle through BriveniaBundleReader, passing it the Adressbuch profile constant.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.Bundle;

class KbvPrAwBundleAdressbuchReader extends BriveniaBundleReader implements KbvPrAwBundleAdressbuch {

	public KbvPrAwBundleAdressbuchReader(Bundle bundle) {
		super(bundle, BriveniaProfile.BUNDLE_ADRESSBUCH);
	}

}
