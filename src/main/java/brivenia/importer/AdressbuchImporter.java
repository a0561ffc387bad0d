/*
 * Imports the Adressbuch bundle found under a root folder. The reader yields at most one bundle,
 * which is stored in a field, validated, and then handed to the supplied consumer. If no bundle is
 * present, this is only logged and the method returns normally. A failure in validation or in the
 * consumer is logged with its stack trace and rethrown as BriveniaException, so the caller sees
 * the import fail.
 */
package brivenia.importer;

import brivenia.BriveniaUtils;
import brivenia.exception.BriveniaException;
import brivenia.file.read.AdressbuchBundleReader;
import brivenia.validation.AdressbuchValidator;

import fhir.FhirContextHolder;

import java.nio.file.Path;
import java.util.Optional;
import java.util.function.Consumer;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.hl7.fhir.r4.model.Bundle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AdressbuchImporter {

	private static final Logger LOG = LoggerFactory.getLogger(AdressbuchImporter.class);

	private final Path pathToRoot;
	private final AdressbuchValidator validator;
	private final Consumer<Bundle> bundleImporter;
	/**
	 * Set by performImport just before validateAndImport runs. validateBundle and importBundle
	 * read it instead of taking a parameter.
	 */
	private Bundle bundle;

	public AdressbuchImporter(Path pathToRoot, AdressbuchValidator validator, Consumer<Bundle> bundleImporter) {
		this.pathToRoot = BriveniaUtils.requireNonNull(pathToRoot, "pathToRoot may not be null");
		this.validator = BriveniaUtils.requireNonNull(validator, "validator may not be null");
		this.bundleImporter = BriveniaUtils.requireNonNull(bundleImporter, "bundleConsumer may not be null");
	}

	/**
	 * Startet den Import
	 * 
	 */
	public void performImport() {
		Optional<Bundle> optionalAdressbuchBundle = readAndParseBundle();
		if (optionalAdressbuchBundle.isPresent()) {
			this.bundle = optionalAdressbuchBundle.get();
			validateAndImport();
		} else {
			LOG.info("Kein Adressbuch-Bundle gefunden");
		}
	}

	private Optional<Bundle> readAndParseBundle() {
		AdressbuchBundleReader reader = new AdressbuchBundleReader(pathToRoot, FhirContextHolder.ctx);
		Optional<Bundle> optionalAdressbuchBundle = reader.read();
		return optionalAdressbuchBundle;
	}
	
	private void validateAndImport() {
		try {
			validateBundle();
			importBundle();
		} catch (Exception e) {
				LOG.error("Import von Adressbuch-Bundle fehlgeschlagen. weil: \n{}", ExceptionUtils.getStackTrace(e));
				// A validation failure is wrapped twice, so the message reads "Felher beim Import
				// von Adressbuch-Bundle: Validierung Adressbuch-Bundle nicht erfolgreich: "
				// followed by the validator's message. Only the messages carry over into the new
				// exception.
				throw new BriveniaException("Felher beim Import von Adressbuch-Bundle: " + e.getLocalizedMessage());
			
		}
	}

	private void validateBundle() {
		try {
			validator.validate(bundle);
		} catch (Exception e) {
				// Any validator exception becomes an BriveniaException that keeps only the message.
				throw new BriveniaException("Validierung Adressbuch-Bundle nicht erfolgreich: " + e.getLocalizedMessage());
			
		}

	}

	private void importBundle() {
		LOG.info("Starting Import von Adressbuch-Bundle");
		// Runs only after validate returned without throwing, so the consumer gets only a bundle
		// that passed validation.
		bundleImporter.accept(bundle);
		LOG.info("Import von Adressbuch-Bundle abgeschlossen");

	}
}
