package brivenia.file.read;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.exception.BriveniaException;

import ca.uhn.fhir.context.FhirContext;

import fhir.io.ResourceXmlFileReader;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Optional;

import org.hl7.fhir.r4.model.Bundle;

import util.FileUtil;

/**
 * Reads Bundles with zero to one Resources of the same type using a certain
 * file structure. There can be more subfolders but all the Resources have "XML"
 * in their filename.
 *
 */
abstract class BundleReader {

	private final BriveniaProfile profile;
	private final FhirContext ctx;

	/**
	 * @param profile
	 *            the supported profile.
	 * @param ctx
	 *            FhirContext.
	 */
	BundleReader(BriveniaProfile profile, FhirContext ctx) {
		this.profile = BriveniaUtils.requireNonNull(profile, "profile may not be null");
		this.ctx = BriveniaUtils.requireNonNull(ctx,
				"FhirContextSprechstundenbedarfBundleReader.java may not be null");
	}

	/**
	 * <p>
	 * If the bundle folder does not exist or contains no XML there is no resource
	 * to read. In this case the optional is empty.
	 * </p>
	 * 
	 * @return the resource. If not found return empty
	 */
	public Optional<Bundle> read() {
		// Null from the lookup stands for a missing folder or a folder without XML; both map to an
		// empty Optional.
		Path bundleXml = findBundleXml();
		if (bundleXml != null) {
			Bundle bundle = readAndParseBundle(bundleXml);
			return Optional.of(bundle);
		} else {
			return Optional.empty();
		}
	}

	/**
	 * Returns null when there is nothing to read and throws when the folder holds more than one
	 * XML file, because exactly one bundle per folder is expected.
	 */
	private Path findBundleXml() {
		Path pathToBundleFolder = findBundleFolder();
		// Checked first so a missing folder counts as "no bundle" instead of reaching the file
		// search.
		if (!Files.exists(pathToBundleFolder)) {
			return null;
		}

		Collection<Path> xmlFilesInFolder = FileUtil.findXmlFiles(pathToBundleFolder);
		if (xmlFilesInFolder.isEmpty()) {
			return null;
		}

		if (xmlFilesInFolder.size() > 1) {
			throw new BriveniaException(
					"Es wurde mehr als ein Bundle gefunden unter " + pathToBundleFolder + ". Das darf nicht sein!!!");
		}

		// Size is exactly one here, so the first element is the only one.
		Path xmlPath = xmlFilesInFolder.iterator().next();
		return xmlPath;
	}

	/**
	 * Subclasses name the folder that holds their one bundle file.
	 */
	abstract Path findBundleFolder();

	private Bundle readAndParseBundle(Path bundleXml) {
		ResourceXmlFileReader reader = new ResourceXmlFileReader(bundleXml, ctx);

		Bundle bundle = reader.readAndParseBundle();
		// A parsed bundle of the wrong profile is rejected instead of being returned as this
		// reader's type.
		if (!profile.resourceProfileMatches(bundle)) {
			throw new BriveniaException(bundleXml + " ist kein " + profile + "-Bundle, sondern: "
					+ (bundle.getMeta().getProfile().isEmpty() ? "kein Profil"
							: bundle.getMeta().getProfile().get(0).asStringValue()));
		}

		return bundle;
	}

}
