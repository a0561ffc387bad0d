/*
 * Checks that BriveniaFhirValidatorHolder is loaded from a jar, and that a Patientenakte validator
 * created there accepts a valid bundle and refuses the broken patient with a message naming the
 * unknown extension.
 */
package brivenia.validation;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brivenia.exception.BriveniaException;
import brivenia.importer.ImportFolder;

import org.hl7.fhir.r4.model.Bundle;
import org.junit.jupiter.api.Test;

/**
 * Runs under failsafe after package: the profiles are then read from awsstdependencies inside the
 * packaged jar, as a caller has them.
 */
class BundleValidatorIT {

	@Test
	void validatorFindsItsProfilesInThePackagedJar() {
		// The code source of a class loaded from build output is a directory, so a path ending in
		// ".jar" shows that the packaged artifact is on the class path.
		String location = BriveniaFhirValidatorHolder.class.getProtectionDomain().getCodeSource().getLocation().getPath();
		assertTrue(location.endsWith(".jar"), location);
		PatientenakteValidator validator = new ValidatorFactory(true, true).createPatientenakteValidator();
		Bundle broken = ImportFolder.patientenakte(ImportFolder.brokenPatient());

		assertDoesNotThrow(() -> validator.validate(ImportFolder.patientenakte(ImportFolder.patient())));
		BriveniaException e = assertThrows(BriveniaException.class, () -> validator.validate(broken));
		// The message has to name the offending extension so that a failed validation can be
		// traced back to it.
		assertTrue(e.getMessage().contains(ImportFolder.UNKNOWN_EXTENSION), e.getMessage());
	}
}
