/*
 * Imports the Behandlungsbaustein bundle found under a root folder. The reader yields at most one
 * bundle, which is kept in a field, validated, and then passed to the supplied consumer. If no
 * bundle is found, this is logged and the method returns normally. Any exception from validation
 * or from the consumer is logged with its full stack trace and rethrown as BriveniaException, so
 * the caller learns that the import failed.
 */
package brivenia.importer;

import brivenia.BriveniaUtils;
import brivenia.exception.BriveniaException;
import brivenia.file.read.BehandlungsbausteinBundleReader;
import brivenia.validation.BehandlungsbausteinValidator;

import fhir.FhirContextHolder;

import java.nio.file.Path;
import java.util.Optional;
import java.util.function.Consumer;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.hl7.fhir.r4.model.Bundle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BehandlungsbausteinImporter {

	private static final Logger LOG = LoggerFactory.getLogger(BehandlungsbausteinImporter.class);

	private final Path pathToRoot;
	private final BehandlungsbausteinValidator validator;
	private final Consumer<Bundle> bundleImporter;
	/**
	 * Assigned by performImport right before validateAndImport. validateBundle and importBundle
	 * depend on it being set, since neither takes the bundle as a parameter.
	 */
	private Bundle bundle;

	public BehandlungsbausteinImporter(Path pathToRoot, BehandlungsbausteinValidator validator, Consumer<Bundle> bundleImporter) {
		this.pathToRoot = BriveniaUtils.requireNonNull(pathToRoot, "pathToRoot may not be null");
		this.validator = BriveniaUtils.requireNonNull(validator, "validator may not be null");
		this.bundleImporter = BriveniaUtils.requireNonNull(bundleImporter, "bundleConsumer may not be null");
	}

	/**
	 * Startet den Import
	 * 
	 */
	public void performImport() {
		Optional<Bundle> optionalBehandlungsbausteinBundle = readAndParseBundle();
		if (optionalBehandlungsbausteinBundle.isPresent()) {
			this.bundle = optionalBehandlungsbausteinBundle.get();
			validateAndImport();
		} else {
			LOG.info("Kein Behandlungsbaustein-Bundle gefunden");
		}
	}

	private Optional<Bundle> readAndParseBundle() {
		BehandlungsbausteinBundleReader reader = new BehandlungsbausteinBundleReader(pathToRoot, FhirContextHolder.ctx);
		Optional<Bundle> optionalBehandlungsbausteinhBundle = reader.read();
		return optionalBehandlungsbausteinhBundle;
	}
	
	private void validateAndImport() {
		try {
			validateBundle();
			importBundle();
		} catch (Exception e) {
				LOG.error("Import von Behandlungsbaustein-Bundle fehlgeschlagen. weil: \n{}", ExceptionUtils.getStackTrace(e));
				// A validation failure ends up wrapped twice, giving "Felher beim Import von
				// Behandlungsbaustein-Bundle: Validierung Behandlungsbaustein-Bundle nicht
				// erfolgreich: " plus the validator's message. Only message text passes into each
				// new exception.
				throw new BriveniaException("Felher beim Import von Behandlungsbaustein-Bundle: " + e.getLocalizedMessage());
			
		}
	}

	private void validateBundle() {
		try {
			validator.validate(bundle);
		} catch (Exception e) {
				// Any validator exception becomes an BriveniaException that keeps only the message.
				throw new BriveniaException("Validierung Behandlungsbaustein-Bundle nicht erfolgreich: " + e.getLocalizedMessage());
			
		}

	}

	private void importBundle() {
		LOG.info("Starting Import von Behandlungsbaustein-Bundle");
		// Reached only when validate returned normally, so the consumer never receives a bundle
		// that failed validation.
		bundleImporter.accept(bundle);
		LOG.info("Import von Behandlungsbaustein-Bundle abgeschlossen");

	}
}
