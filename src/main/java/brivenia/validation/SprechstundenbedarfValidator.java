/*
 * Checks a consulting-room supplies bundle. It runs the version check and then the FHIR format
 * check, and the flag passed by the factory method decides whether the format check does any work.
 */
package brivenia.validation;

import ca.uhn.fhir.validation.FhirValidator;

/**
 * Performs validation steps and allows logging if messages aren't successful.
 */
public final class SprechstundenbedarfValidator extends BundleValidator {
	
	private SprechstundenbedarfValidator(boolean shouldPerformFhirFormatValidation,
			FhirValidator fhirValidator,
			boolean logOnlyErrorsDuringFhirValidation) {
		super(shouldPerformFhirFormatValidation, fhirValidator,
				logOnlyErrorsDuringFhirValidation);
	}
	
	public static SprechstundenbedarfValidator withoutFhirValidation() {
		// The null validator is never used, because the false flag makes validateFhirFormat skip
		// its body.
		return new SprechstundenbedarfValidator(false, null, false);
	}
	
	public static SprechstundenbedarfValidator withFhirValidation(FhirValidator fhirValidator,
			boolean logOnlyErrors) {
		return new SprechstundenbedarfValidator(true, fhirValidator, logOnlyErrors);
	}
	
	@Override
	void performValidationSteps() {
		validateVersion();
		this.validateFhirFormat();
	}
}
