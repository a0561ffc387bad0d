/*
 * Checks a treatment-module bundle. Each run checks the version and then the FHIR format, and the
 * factory method chosen decides whether the format check does any work.
 */
package brivenia.validation;

import ca.uhn.fhir.validation.FhirValidator;

/**
 * Performs validation steps and allows logging if messages aren't successful.
 */
public final class BehandlungsbausteinValidator extends BundleValidator {
	
	private BehandlungsbausteinValidator(boolean shouldPerformFhirFormatValidation, FhirValidator fhirValidator,
			boolean logOnlyErrorsDuringFhirValidation) {
		super(shouldPerformFhirFormatValidation, fhirValidator, logOnlyErrorsDuringFhirValidation);
	}
	
	public static BehandlungsbausteinValidator withoutFhirValidation() {
		// Passing null is harmless here, since validateFhirFormat reads the validator only when
		// the first flag is true.
		return new BehandlungsbausteinValidator(false, null, false);
	}
	
	public static BehandlungsbausteinValidator withFhirValidation(FhirValidator fhirValidator,
			boolean logOnlyErrors) {
		return new BehandlungsbausteinValidator(true, fhirValidator, logOnlyErrors);
	}
	
	@Override
	void performValidationSteps() {
		validateVersion();
		validateFhirFormat();
	}
}
