/*
 * Points BundleReader at the "Sprechstundenbedarf" subfolder of a root folder and fixes the
 * expected profile to BUNDLE_SPRECHSTUNDENBEDARF, so a bundle with another profile makes read()
 * throw.
 */
package brivenia.file.read;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;

import ca.uhn.fhir.context.FhirContext;

import java.nio.file.Path;

public final class SprechstundenbedarfBundleReader extends BundleReader {

	private final Path pathToRootFolder;

	public SprechstundenbedarfBundleReader(Path pathToRootFolder, FhirContext ctx) {
		// super() checks ctx and profile before the root path is checked.
		super(BriveniaProfile.BUNDLE_SPRECHSTUNDENBEDARF, ctx);
		this.pathToRootFolder = BriveniaUtils.requireNonNull(pathToRootFolder, "pathToRootFolder may not be null");
	}

	@Override
	Path findBundleFolder() {
		Path pathToSprechstundenbedarfFolder = pathToRootFolder.resolve("Sprechstundenbedarf");
		return pathToSprechstundenbedarfFolder;
	}

}
