/*
 * Reads a Bundle through BriveniaBundleReader, handing it the Behandlungsbaustein profile constant
 * at construction.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;

import org.hl7.fhir.r4.model.Bundle;

class KbvPrAwBundleBehandlungsbausteinReader extends BriveniaBundleReader implements KbvPrAwBundleBehandlungsbaustein {

	public KbvPrAwBundleBehandlungsbausteinReader(Bundle bundle) {
		super(bundle, BriveniaProfile.BUNDLE_BEHANDLUNGSBAUSTEIN);
	}

}
