/*
 * Checks a patient-record bundle: first the version, then that the bundle holds exactly one
 * patient, then the FHIR format. Patient entries are grouped by their ID with any history suffix
 * removed, and each ID maps to the list of meta version IDs found for it. There must be exactly
 * one key, and all of its versions must differ.
 */
package brivenia.validation;

import brivenia.exception.BriveniaException;

import ca.uhn.fhir.validation.FhirValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.Resource;

/**
 * Performs validation steps and allows logging if messages aren't successful.
 */
public final class PatientenakteValidator extends BundleValidator {
	
	private PatientenakteValidator(boolean shouldPerformFhirFormatValidation, FhirValidator fhirValidator,
			boolean logOnlyErrorsDuringFhirValidation) {
		super(shouldPerformFhirFormatValidation, fhirValidator, logOnlyErrorsDuringFhirValidation);
	}
	
	public static PatientenakteValidator withoutFhirValidation() {
		return new PatientenakteValidator(false, null, false);
	}
	
	public static PatientenakteValidator withFhirValidation(FhirValidator fhirValidator, boolean logOnlyErrors) {
		return new PatientenakteValidator(true, fhirValidator, logOnlyErrors);
	}
	
	@Override
	void performValidationSteps() {
		validateVersion();
		validatePatients();
		validateFhirFormat();
	}
	
	private void validatePatients() {
		Map<String, List<String>> patients = findPatients();
		// An empty map means no entry holds a Patient resource.
		if (patients.size() == 0) {
			throw new BriveniaException("Keine Patienten-Ressource gefunden");
		}
		// More than one key means there are Patient entries with different base IDs.
		if (patients.size() > 1) {
			throw new BriveniaException("Mehrere Patienten-Ressourcen mit unterschiedlicher ID gefunden");
		}
		checkForDuplicates(patients);
	}
	
	private void checkForDuplicates(Map<String, List<String>> patients) {
		// Exactly one key is left at this point, so its version list is taken directly.
		List<String> versions = patients.values().iterator().next();
		if (containsDuplicateVersions(versions)) {
			throw new BriveniaException(
					"Mehrere Exemplare vom Patient mit gleicher Version " + versions + " gefunden");
		}
	}
	
	private Map<String, List<String>> findPatients() {
		Map<String, List<String>> patients = new HashMap<>();
		for (Bundle.BundleEntryComponent bec : this.bundle.getEntry()) {
			Resource res = bec.getResource();
			if (res instanceof Patient) {
				addPatientToMap(patients, res);
			}
		}
		return patients;
	}
	
	private void addPatientToMap(Map<String, List<String>> patients, Resource res) {
		String id = findIdWithoutHistory(res);
		String version = res.getMeta().getVersionId();
		// Entries for the same patient collect in one list. For example, "Patient/1/_history/2"
		// and "Patient/1/_history/3" both go under "Patient/1".
		List<String> versions = patients.computeIfAbsent(id, e -> new ArrayList<>());
		versions.add(version);
	}
	
	private String findIdWithoutHistory(Resource res) {
		String id = res.getId();
		int indexOfHistory = res.getId().indexOf("/_history/");
		// A marker is cut only when it is found after position 0. An ID without one is kept whole.
		if (indexOfHistory > 0) {
			id = id.substring(0, indexOfHistory);
		}
		return id;
	}
	
	private boolean containsDuplicateVersions(List<String> versions) {
		// The counts differ when any version repeats. For example, versions [2, 2, 3] give 2
		// distinct values against a size of 3.
		return versions.stream().distinct().count() != versions.size();
	}
}
