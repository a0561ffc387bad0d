/*
 * Checks an address-book bundle. The version check runs first, then the FHIR format check, which
 * runs only when the validator comes from withFhirValidation; the bundle is supplied by the base
 * class's validate method.
 */
package brivenia.validation;

import ca.uhn.fhir.validation.FhirValidator;

/**
 * Performs validation steps and allows logging if messages aren't success.
 */
public final class AdressbuchValidator extends BundleValidator {
	
	private AdressbuchValidator(boolean shouldPerformFhirFormatValidation, FhirValidator fhirValidator,
			boolean logOnlyErrorsDuringFhirValidation) {
		super(shouldPerformFhirFormatValidation, fhirValidator, logOnlyErrorsDuringFhirValidation);
	}
	
	public static AdressbuchValidator withoutFhirValidation() {
		// The null validator is never read, because the false flag makes validateFhirFormat do
		// nothing.
		return new AdressbuchValidator(false, null, false);
	}
	
	public static AdressbuchValidator withFhirValidation(FhirValidator fhirValidator, boolean logOnlyErrors) {
		return new AdressbuchValidator(true, fhirValidator, logOnlyErrors);
	}
	
	@Override
	void performValidationSteps() {
		validateVersion();
		this.validateFhirFormat();
	}
}
