/*
 * Chooses, for each bundle type, a validator with or without the FHIR format check, based on two
 * settings fixed when the factory is built. The shared FHIR validator is fetched only on the
 * validating path, through a nested holder class, so it is not built until a validating validator
 * is first requested.
 */
package brivenia.validation;

import ca.uhn.fhir.validation.FhirValidator;

public class ValidatorFactory {
	
	private final boolean isValidation;
	private final boolean logOnlyValidationErrors;
	
	/**
	 * isValidation turns on the FHIR format check. logOnlyErrors limits failure messages to ERROR
	 * and FATAL severities.
	 */
	public ValidatorFactory(boolean isValidation, boolean logOnlyErrors) {
		this.isValidation = isValidation;
		this.logOnlyValidationErrors = logOnlyErrors;
	}
	
	public AdressbuchValidator createAdressbuchValidator() {
		if (isValidation) {
			return AdressbuchValidator.withFhirValidation(getValidator(), this.logOnlyValidationErrors);
		}
		return AdressbuchValidator.withoutFhirValidation();
	}
	
	public BehandlungsbausteinValidator createBehandlungsbausteinValidator() {
		if (isValidation) {
			return BehandlungsbausteinValidator.withFhirValidation(getValidator(), this.logOnlyValidationErrors);
		}
		return BehandlungsbausteinValidator.withoutFhirValidation();
	}
	
	public PatientenakteValidator createPatientenakteValidator() {
		if (isValidation) {
			return PatientenakteValidator.withFhirValidation(getValidator(), this.logOnlyValidationErrors);
		}
		return PatientenakteValidator.withoutFhirValidation();
	}
	
	public SprechstundenbedarfValidator createSprechstundenbedarfValidator() {
		if (isValidation) {
			return SprechstundenbedarfValidator.withFhirValidation(getValidator(), this.logOnlyValidationErrors);
		}
		return SprechstundenbedarfValidator.withoutFhirValidation();
	}
	
	public TerminValidator createTerminValidator() {
		if (isValidation) {
			return TerminValidator.withFhirValidation(getValidator(), this.logOnlyValidationErrors);
		}
		return TerminValidator.withoutFhirValidation();
	}
	
	/**
	 * The JVM initializes this class on first access to its field, so
	 * BriveniaFhirValidatorHolder.getInstance runs at that point, once, under the
	 * class-initialization lock.
	 */
	private static class ValidatorHolder {
		
		static final FhirValidator fhirValidator = BriveniaFhirValidatorHolder.getInstance();
	}
	
	private static FhirValidator getValidator() {
		return ValidatorHolder.fhirValidator;
	}
	
}
