/*
 * Binds BriveniaBundleFiller to KbvPrAwBundleAdressbuch without adding any behaviour.
 */
package brivenia.conversion;

class KbvPrAwBundleAdressbuchFiller extends BriveniaBundleFiller<KbvPrAwBundleAdressbuch> {

	public KbvPrAwBundleAdressbuchFiller(KbvPrAwBundleAdressbuch fhirInterface) {
		super(fhirInterface);
	}

}
