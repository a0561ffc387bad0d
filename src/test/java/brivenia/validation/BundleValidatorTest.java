/*
 * Exercises the validators from ValidatorFactory with the first flag, FHIR profile validation,
 * switched on and off. With it on, every bundle built by ImportFolder must pass and the broken
 * patient must fail with a message naming the unknown extension. With it off, the Patientenakte
 * validator is still expected to check the profile version, the number of patients, and that
 * repeated entries of one patient differ in version.
 */
package brivenia.validation;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brivenia.constant.BriveniaProfile;
import brivenia.exception.BriveniaException;
import brivenia.importer.ImportFolder;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Patient;
import org.junit.jupiter.api.Test;

class BundleValidatorTest {

	private final ValidatorFactory withFhirValidation = new ValidatorFactory(true, true);
	private final ValidatorFactory withoutFhirValidation = new ValidatorFactory(false, true);

	@Test
	void exportedBundlesPassTheValidationAgainstTheProfiles() {
		assertDoesNotThrow(() -> withFhirValidation.createPatientenakteValidator()
				.validate(ImportFolder.patientenakte(ImportFolder.patient())));
		assertDoesNotThrow(() -> withFhirValidation.createAdressbuchValidator().validate(ImportFolder.adressbuch()));
		assertDoesNotThrow(() -> withFhirValidation.createBehandlungsbausteinValidator()
				.validate(ImportFolder.behandlungsbaustein()));
		assertDoesNotThrow(() -> withFhirValidation.createSprechstundenbedarfValidator()
				.validate(ImportFolder.sprechstundenbedarf()));
		assertDoesNotThrow(() -> withFhirValidation.createTerminValidator().validate(ImportFolder.termin()));
	}

	@Test
	void brokenBundleIsRefused() {
		Bundle broken = ImportFolder.patientenakte(ImportFolder.brokenPatient());

		BriveniaException e = assertThrows(BriveniaException.class,
				() -> withFhirValidation.createPatientenakteValidator().validate(broken));
		assertTrue(e.getMessage().contains(ImportFolder.UNKNOWN_EXTENSION), e.getMessage());
		// without FHIR validation only the version and the patient are checked
		assertDoesNotThrow(() -> withoutFhirValidation.createPatientenakteValidator().validate(broken));
	}

	@Test
	void patientenakteNeedsExactlyOnePatientAndASupportedVersion() {
		PatientenakteValidator validator = withoutFhirValidation.createPatientenakteValidator();
		Bundle twoPatients = ImportFolder.patientenakte(ImportFolder.patient());
		twoPatients.addEntry().setResource(ImportFolder.patient());
		Bundle noPatient = ImportFolder.patientenakte(ImportFolder.patient());
		noPatient.getEntry().clear();
		Bundle unknownVersion = ImportFolder.patientenakte(ImportFolder.patient());
		unknownVersion.getMeta().getProfile().get(0).setValue(
				BriveniaProfile.BUNDLE_PATIENTENAKTE.getProfile().replace("|1.2.0", "|0.9.0"));

		assertThrows(BriveniaException.class, () -> validator.validate(twoPatients));
		assertThrows(BriveniaException.class, () -> validator.validate(noPatient));
		assertThrows(BriveniaException.class, () -> validator.validate(unknownVersion));
	}

	@Test
	void versionsOfOnePatientMayOnlyDiffer() {
		PatientenakteValidator validator = withoutFhirValidation.createPatientenakteValidator();
		Patient patient = ImportFolder.patient();
		Bundle bundle = ImportFolder.patientenakte(patient);
		Patient copy = patient.copy();
		bundle.addEntry().setResource(copy);
		// The entries hold these same objects, so setting the versions after adding the entries
		// still changes what the validator sees.
		patient.getMeta().setVersionId("1");
		copy.getMeta().setVersionId("1");
		assertThrows(BriveniaException.class, () -> validator.validate(bundle));
		copy.getMeta().setVersionId("2");
		assertDoesNotThrow(() -> validator.validate(bundle));
	}
}
