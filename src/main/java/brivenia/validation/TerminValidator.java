/*
 * Checks an appointment bundle. The version is checked first, then the FHIR format, and the format
 * check runs only for instances from withFhirValidation.
 */
package brivenia.validation;

import ca.uhn.fhir.validation.FhirValidator;

/**
 * Performs validation steps and allows logging if messages aren't successful.
 */
public final class TerminValidator extends BundleValidator {
	
	private TerminValidator(boolean shouldPerformFhirFormatValidation, FhirValidator fhirValidator,
			boolean logOnlyErrorsDuringFhirValidation) {
		super(shouldPerformFhirFormatValidation, fhirValidator, logOnlyErrorsDuringFhirValidation);
	}
	
	public static TerminValidator withoutFhirValidation() {
		// The validator stays null because the format check is switched off and never reads it.
		return new TerminValidator(false, null, false);
	}
	
	public static TerminValidator withFhirValidation(FhirValidator fhirValidator,
			boolean logOnlyErrors) {
		return new TerminValidator(true, fhirValidator, logOnlyErrors);
	}
	
	@Override
	void performValidationSteps() {
		validateVersion();
		this.validateFhirFormat();
	}
}
