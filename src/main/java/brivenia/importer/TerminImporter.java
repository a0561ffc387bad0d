/*
 * Reads an optional Termin bundle below a root folder, validates it, then passes it to an injected
 * consumer that performs the import. performImport drives the flow. When no bundle is found it
 * only logs. Otherwise it stores the bundle in a field so the validation and import steps can
 * share it. Any exception from the validator or the consumer is logged with its stack trace and
 * rethrown as BriveniaException.
 */
package brivenia.importer;

import brivenia.BriveniaUtils;
import brivenia.exception.BriveniaException;
import brivenia.file.read.TerminBundleReader;
import brivenia.validation.TerminValidator;

import fhir.FhirContextHolder;

import java.nio.file.Path;
import java.util.Optional;
import java.util.function.Consumer;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.hl7.fhir.r4.model.Bundle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TerminImporter {

  private static final Logger LOG = LoggerFactory.getLogger(TerminImporter.class);

  private final Path pathToRoot;
  private final TerminValidator validator;
  private final Consumer<Bundle> bundleImporter;

  /**
   * Set only by performImport before validateAndImport runs; validateBundle and importBundle read
   * it, so they depend on that order.
   */
  private Bundle bundle;

  public TerminImporter(Path pathToRoot, TerminValidator validator, Consumer<Bundle> bundleImporter) {
    this.pathToRoot = BriveniaUtils.requireNonNull(pathToRoot, "pathToRoot may not be null");
    this.validator = BriveniaUtils.requireNonNull(validator, "validator may not be null");
    this.bundleImporter = BriveniaUtils.requireNonNull(bundleImporter, "bundleConsumer may not be null");
  }

  public void performImport() {
    Optional<Bundle> optionalTerminBundle = readAndParseBundle();
    if (optionalTerminBundle.isPresent()) {
      bundle = optionalTerminBundle.get();
      validateAndImport();
    }
    else {
      LOG.info("Kein Termin-Bundle gefunden");
    }
  }

  private Optional<Bundle> readAndParseBundle() {
    // A new reader is built on each call, using the shared FHIR context from FhirContextHolder.
    TerminBundleReader reader = new TerminBundleReader(pathToRoot, FhirContextHolder.ctx);
    Optional<Bundle> optionalTerminhBundle = reader.read();
    return optionalTerminhBundle;
  }

  private void validateAndImport() {
    try {
      validateBundle();
      // Runs only when validateBundle returned without throwing, so an invalid bundle never
      // reaches the consumer.
      importBundle();
    } catch (Exception e) {
      // The stack trace is logged here because the rethrown exception carries only the message,
      // not the cause.
      LOG.error("Import von Termin-Bundle fehlgeschlagen. weil: \n{}", ExceptionUtils.getStackTrace(e));
      throw new BriveniaException("Felher beim Import von Termin-Bundle: " + e.getLocalizedMessage());
    }
  }

  private void validateBundle() {
    try {
      validator.validate(bundle);
    } catch (Exception e) {
      // A validation failure is wrapped here and again in validateAndImport, so the final message
      // carries both prefixes.
      throw new BriveniaException("Validierung Termin-Bundle nicht erfolgreich: " + e.getLocalizedMessage());
    }
  }

  private void importBundle() {
    LOG.info("Starting Import von Termin-Bundle");
    bundleImporter.accept(bundle);
    LOG.info("Import von Termin-Bundle abgeschlossen");
  }
}
