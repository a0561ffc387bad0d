/*
 * Binds BriveniaBundleFiller to KbvPrAwBundlePatientenakte and adds no behaviour.
 */
package brivenia.conversion;

class KbvPrAwBundlePatientenakteFiller extends BriveniaBundleFiller<KbvPrAwBundlePatientenakte> {

	public KbvPrAwBundlePatientenakteFiller(KbvPrAwBundlePatientenakte fhirInterface) {
		super(fhirInterface);
	}

}
