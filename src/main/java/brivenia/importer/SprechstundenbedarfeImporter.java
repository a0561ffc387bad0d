/*
 * Imports the Sprechstundenbedarf bundle found under a root folder. The reader returns an Optional
 * holding at most one bundle; when one is present it is stored, validated, and then given to the
 * supplied consumer. An absent bundle is just logged, and the method returns. Errors thrown by the
 * validator or the consumer are logged with the stack trace and rethrown as BriveniaException, so
 * the caller sees that the import failed.
 */
package brivenia.importer;

import brivenia.BriveniaUtils;
import brivenia.exception.BriveniaException;
import brivenia.file.read.SprechstundenbedarfBundleReader;
import brivenia.validation.SprechstundenbedarfValidator;

import fhir.FhirContextHolder;

import java.nio.file.Path;
import java.util.Optional;
import java.util.function.Consumer;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.hl7.fhir.r4.model.Bundle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SprechstundenbedarfeImporter {

	private static final Logger LOG = LoggerFactory.getLogger(SprechstundenbedarfeImporter.class);

	private final Path pathToRoot;
	private final SprechstundenbedarfValidator validator;
	private final Consumer<Bundle> bundleImporter;
	/**
	 * Filled in by performImport before validateAndImport is called. validateBundle and
	 * importBundle read this field rather than receiving the bundle as an argument.
	 */
	private Bundle bundle;

	public SprechstundenbedarfeImporter(Path pathToRoot, SprechstundenbedarfValidator validator, Consumer<Bundle> bundleImporter) {
		this.pathToRoot = BriveniaUtils.requireNonNull(pathToRoot, "pathToRoot may not be null");
		this.validator = BriveniaUtils.requireNonNull(validator, "validator may not be null");
		this.bundleImporter = BriveniaUtils.requireNonNull(bundleImporter, "bundleConsumer may not be null");
	}

	/**
	 * Startet den Import
	 * 
	 */
	public void performImport() {
		Optional<Bundle> optionalSprechstundenbedarfBundle = readAndParseBundle();
		if (optionalSprechstundenbedarfBundle.isPresent()) {
			this.bundle = optionalSprechstundenbedarfBundle.get();
			validateAndImport();
		} else {
			LOG.info("Kein Sprechstundenbedarf-Bundle gefunden");
		}
	}

	private Optional<Bundle> readAndParseBundle() {
		SprechstundenbedarfBundleReader reader = new SprechstundenbedarfBundleReader(pathToRoot, FhirContextHolder.ctx);
		Optional<Bundle> optionalSprechstundenbedarfBundle = reader.read();
		return optionalSprechstundenbedarfBundle;
	}
	
	private void validateAndImport() {
		try {
			validateBundle();
			importBundle();
		} catch (Exception e) {
				LOG.error("Import von Sprechstundenbedarf-Bundle fehlgeschlagen. weil: \n{}", ExceptionUtils.getStackTrace(e));
				// A validation error is wrapped twice, so the final message is "Felher beim Import
				// von Sprechstundenbedarf-Bundle: Validierung Sprechstundenbedarf-Bundle nicht
				// erfolgreich: " followed by the validator's message. Only the message texts are
				// kept.
				throw new BriveniaException("Felher beim Import von Sprechstundenbedarf-Bundle: " + e.getLocalizedMessage());
			
		}
	}

	private void validateBundle() {
		try {
			validator.validate(bundle);
		} catch (Exception e) {
				// Any validator exception becomes an BriveniaException that keeps only the message.
				throw new BriveniaException("Validierung Sprechstundenbedarf-Bundle nicht erfolgreich: " + e.getLocalizedMessage());
			
		}

	}

	private void importBundle() {
		LOG.info("Starting Import von Sprechstundenbedarf-Bundle");
		// Runs only once validate has returned without an exception, so the consumer gets only a
		// validated bundle.
		bundleImporter.accept(bundle);
		LOG.info("Import von Sprechstundenbedarf-Bundle abgeschlossen");

	}
}
