/*
 * Points BundleReader at the "Adressen" subfolder of a root folder, where at most one XML file
 * holding a BUNDLE_ADRESSBUCH bundle may lie.
 */
package brivenia.file.read;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;

import ca.uhn.fhir.context.FhirContext;

import java.nio.file.Path;

public final class AdressbuchBundleReader extends BundleReader {

	private final Path pathToRootFolder;

	public AdressbuchBundleReader(Path pathToRootFolder, FhirContext ctx) {
		super(BriveniaProfile.BUNDLE_ADRESSBUCH, ctx);
		this.pathToRootFolder = BriveniaUtils.requireNonNull(pathToRootFolder, "pathToRootFolder may not be null");
	}

	@Override
	Path findBundleFolder() {
		// Only builds the path; read() yields empty when the folder is missing.
		Path pathToAdressenFolder = pathToRootFolder.resolve("Adressen");
		return pathToAdressenFolder;
	}

}
