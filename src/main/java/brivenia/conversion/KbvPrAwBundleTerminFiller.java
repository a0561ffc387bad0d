/*
 * Binds BriveniaBundleFiller to KbvPrAwBundleTermin without adding any behaviour.
 */
package brivenia.conversion;

class KbvPrAwBundleTerminFiller extends BriveniaBundleFiller<KbvPrAwBundleTermin> {

	public KbvPrAwBundleTerminFiller(KbvPrAwBundleTermin fhirInterface) {
		super(fhirInterface);
	}

}
