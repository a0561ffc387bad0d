/*
 * Streams Patientenakte bundles, one per XML file under the "Patientenakten" subfolder of a root
 * folder. The constructor collects the file paths once, records their count and builds a single
 * inner iterator over them; iterator() always hands out that same object, so the bundles can be
 * walked only once per reader. Each next() call parses one file and checks its profile, logging
 * and returning null instead of throwing when that fails.
 */
package brivenia.file.read;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.exception.BriveniaException;

import ca.uhn.fhir.context.FhirContext;

import fhir.io.ResourceXmlFileReader;

import java.nio.file.Path;
import java.util.Collection;
import java.util.Iterator;

import org.hl7.fhir.r4.model.Bundle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.FileUtil;

public final class PatientenakteBundleReader implements Iterable<Bundle> {

	private static final Logger LOG = LoggerFactory.getLogger(PatientenakteBundleIterator.class);

	private final Path pathToRootFolder;
	/**
	 * Number of XML files found at construction, including files that later fail to parse, so it
	 * can exceed the number of non-null bundles.
	 */
	private final int totalNumber;
	private final PatientenakteBundleIterator iterator;

	public PatientenakteBundleReader(Path pathToRootFolder, FhirContext ctx) {
		this.pathToRootFolder = BriveniaUtils.requireNonNull(pathToRootFolder, "pathToRootFolder may not be null");
		// ctx is only null-checked here and passed on to the iterator, not stored in this class.
		BriveniaUtils.requireNonNull(ctx, "ctx may not be null");

		Collection<Path> xmlFiles = findAllXmlFiles();
		this.totalNumber = xmlFiles.size();
		this.iterator = new PatientenakteBundleIterator(xmlFiles, ctx);
	}

	public int getTotalNumberofPatients() {
		return totalNumber;
	}

	/**
	 * Returns the shared iterator, not a fresh one; a second loop continues where the first
	 * stopped.
	 */
	@Override
	public Iterator<Bundle> iterator() {
		return iterator;
	}

	private Collection<Path> findAllXmlFiles() {
		Path pathToPatientenakteFolder = findPatientenakteFolder();
		Collection<Path> xmlFilesInFolder = FileUtil.findXmlFiles(pathToPatientenakteFolder);

		return xmlFilesInFolder;
	}

	private Path findPatientenakteFolder() {
		Path pathToPatientenakteFolder = pathToRootFolder.resolve("Patientenakten");
		return pathToPatientenakteFolder;
	}

	private class PatientenakteBundleIterator implements Iterator<Bundle> {

		private final Iterator<Path> pathIterator;
		private final FhirContext ctx;

		private PatientenakteBundleIterator(Collection<Path> xmlFiles, FhirContext ctx) {
			this.pathIterator = xmlFiles.iterator();
			this.ctx = ctx;
		}

		@Override
		public boolean hasNext() {
			return pathIterator.hasNext();
		}

		/**
		 * <p>
		 * Wenn das Bundle nicht gelesen werden kann, weil z. B. das Profil nicht im IG
		 * definiert ist, kommt das Bundle nicht zurück. Es erscheint aber als Log.
		 * </p>
		 * 
		 * @return next bundle.
		 */
		@Override
		public Bundle next() {
			Path next = pathIterator.next();
			LOG.debug("Start import of " + next);
			try {
				Bundle patientenakte = readAndParseBundle(next);
				return patientenakte;
			} catch (Exception e) {
				// Any exception, including a profile mismatch from readAndParseBundle, ends here;
				// callers must skip null results.
				LOG.error("Konnte Bundle (" + next + ") nicht lesen, weil: " + e.getLocalizedMessage());
				return null;
			}
		}

		private Bundle readAndParseBundle(Path bundleXml) {
			ResourceXmlFileReader reader = new ResourceXmlFileReader(bundleXml, ctx);

			Bundle bundle = reader.readAndParseBundle();
			if (!BriveniaProfile.BUNDLE_PATIENTENAKTE.resourceProfileMatches(bundle)) {
				throw new BriveniaException(bundleXml + " ist kein Patientenakte-Bundle, sondern: "
						+ (bundle.getMeta().getProfile().isEmpty() ? "kein Profil"
								: bundle.getMeta().getProfile().get(0).asStringValue()));
			}

			return bundle;
		}

	}

}
