/*
 * Shared base for the bundle validators. validate stores the bundle in a package-visible field and
 * then runs the subclass's performValidationSteps, which calls the checks here in its own order.
 * validateVersion compares the bundle's profile version with the supported interface versions.
 * validateFhirFormat, when enabled, runs the HAPI validator and turns a failed result into a
 * BriveniaException that carries the selected messages. The first failed check ends the run with
 * an exception.
 */
package brivenia.validation;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaSchnittstellenversion;
import brivenia.container.BriveniaProfileWrapper;
import brivenia.exception.BriveniaException;

import ca.uhn.fhir.validation.FhirValidator;
import ca.uhn.fhir.validation.ResultSeverityEnum;
import ca.uhn.fhir.validation.SingleValidationMessage;
import ca.uhn.fhir.validation.ValidationResult;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.Bundle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import validation.ResourceValidator;

/**
 * Base class for performing validation steps and allows logging if messages aren't
 * successful.
 */
abstract class BundleValidator {
	
	private static final Logger LOG = LoggerFactory.getLogger(BundleValidator.class);
	private final boolean shouldPerformFhirFormatValidation;
	private final FhirValidator fhirValidator;
	private final boolean logOnlyErrorsDuringFhirValidation;
	/**
	 * Each validate call sets this field anew, and every check reads it, so the checks must run
	 * through validate.
	 */
	Bundle bundle;
	
	BundleValidator(boolean shouldPerformFhirFormatValidation, FhirValidator fhirValidator,
			boolean logOnlyErrorsDuringFhirValidation) {
		this.shouldPerformFhirFormatValidation = shouldPerformFhirFormatValidation;
		this.fhirValidator = fhirValidator;
		this.logOnlyErrorsDuringFhirValidation = logOnlyErrorsDuringFhirValidation;
	}
	
	/**
	 * @param bundle Das Bundle, das validiert werden soll.
	 */
	public void validate(Bundle bundle) throws Exception {
		// Assigned before the steps run because the steps read the field, not a parameter.
		this.bundle = BriveniaUtils.requireNonNull(bundle, "bundle may not be null");
		performValidationSteps();
	}
	
	abstract void performValidationSteps();
	
	/**
	 * Prüft, ob Version bzw. Profilierung der Bundle-Ressource unterstützt wird.
	 *
	 * @throws BriveniaException
	 */
	void validateVersion() {
		String version = BriveniaProfileWrapper.fromResource(bundle).getVersion();
		Set<String> validVersions = getValidVersions();
		// The version must equal the string form of one BriveniaSchnittstellenversion constant.
		if (!validVersions.contains(version)) {
			throw new BriveniaException("Import kann nicht durchgeführt werden,"
					+ " da Version " + version + " der Archivierungs- und "
					+ "Wechselschnittstelle nicht unterstützt wird. "
					+ "Mögliche Versionen: " + validVersions);
		}
	}
	
	private Set<String> getValidVersions() {
		// Built from each enum constant's toString, so a bundle passes only if its version string
		// matches one of them exactly.
		Set<String> validVersions = Stream.of(BriveniaSchnittstellenversion.values())
				.map(BriveniaSchnittstellenversion::toString)
				.collect(Collectors.toSet());
		return validVersions;
	}
	
	void validateFhirFormat() {
		// When the check is disabled the validator may be null, and it is read only inside this
		// branch.
		if (shouldPerformFhirFormatValidation) {
			try {
				ValidationResult result = fhirValidator.validateWithResult(this.bundle);
				if (!result.isSuccessful()) {
					throw new BriveniaException(prepareResultMessages(result));
				}
				LOG.info("FHIR Validation Bundle mit id " + this.bundle.getId()
						+ " successful!");
			} catch (Exception e) {
				// This also catches the BriveniaException thrown above, so failure messages arrive
				// prefixed with "Validation not successful".
				throw new BriveniaException(
						"Validation not successful:\n" + e.getLocalizedMessage());
			}
		}
	}
	
	private String prepareResultMessages(ValidationResult result) {
		// Messages are separated by blank lines. With the errors-only flag set, a result holding a
		// WARNING and an ERROR yields only the formatted ERROR text.
		return result.getMessages().stream()
				.filter(this::permissibleForLogging)
				.map(ResourceValidator::formatSingleValidationMessageDefault)
				.collect(Collectors.joining("\n\n"));
	}
	
	private boolean permissibleForLogging(SingleValidationMessage message) {
		ResultSeverityEnum severity = message.getSeverity();
		// Warning and information messages are kept only when the errors-only flag is off.
		if (logOnlyErrorsDuringFhirValidation && !severityIsErrorOrFatal(severity)) {
			return false;
		}
		return true;
	}
	
	private boolean severityIsErrorOrFatal(ResultSeverityEnum severity) {
		return severity == ResultSeverityEnum.ERROR
				|| severity == ResultSeverityEnum.FATAL;
	}
	
}
