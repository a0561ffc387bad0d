/*
 * Binds BriveniaBundleFiller to KbvPrAwBundleBehandlungsbaustein, with no steps of its own added.
 */
package brivenia.conversion;

class KbvPrAwBundleBehandlungsbausteinFiller extends BriveniaBundleFiller<KbvPrAwBundleBehandlungsbaustein> {

	public KbvPrAwBundleBehandlungsbausteinFiller(KbvPrAwBundleBehandlungsbaustein fhirInterface) {
		super(fhirInterface);
	}

}
