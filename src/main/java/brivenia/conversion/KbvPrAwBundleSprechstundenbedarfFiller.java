/*
 * Binds BriveniaBundleFiller to KbvPrAwBundleSprechstundenbedarf, with no steps of its own added.
 */
package brivenia.conversion;

class KbvPrAwBundleSprechstundenbedarfFiller extends BriveniaBundleFiller<KbvPrAwBundleSprechstundenbedarf> {

	public KbvPrAwBundleSprechstundenbedarfFiller(KbvPrAwBundleSprechstundenbedarf fhirInterface) {
		super(fhirInterface);
	}

}
