/*
 * Points BundleReader at the "Behandlungsbausteine" subfolder of a root folder; read() returns
 * empty if it is missing or holds no XML, and throws if it holds more than one.
 */
package brivenia.file.read;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;

import ca.uhn.fhir.context.FhirContext;

import java.nio.file.Path;

public final class BehandlungsbausteinBundleReader extends BundleReader {

	private final Path pathToRootFolder;

	public BehandlungsbausteinBundleReader(Path pathToRootFolder, FhirContext ctx) {
		super(BriveniaProfile.BUNDLE_BEHANDLUNGSBAUSTEIN, ctx);
		this.pathToRootFolder = BriveniaUtils.requireNonNull(pathToRootFolder, "pathToRootFolder may not be null");
	}

	@Override
	Path findBundleFolder() {
		// Resolved against the root on each call, not cached.
		Path pathToBehandlungsbausteineFolder = pathToRootFolder.resolve("Behandlungsbausteine");
		return pathToBehandlungsbausteineFolder;
	}

}
