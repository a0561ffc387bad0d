/*
 * Checks small parts of the base layer: FhirReference2 conversion to and from the HAPI Reference,
 * lookup of ICodeSystem enum constants by code, and the refusal of ExtensionUtils.addExtension to
 * add an empty value.
 */
package fhir.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brivenia.constant.codesystem.codesystem.GenderAmtlichDE;

import fhir.type.util.ExtensionUtils;

import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.StringType;
import org.junit.jupiter.api.Test;

class BaseLayerTest {

	@Test
	void referenceRoundTripKeepsTheReferenceString() {
		FhirReference2 ref = FhirReference2.fromFhir(new Reference("Patient/123"));
		assertEquals("Patient/123", ref.getReferenceString());
		assertEquals("Patient/123", ref.toFhir().getReference());
		// A patient reference built from the id alone must equal one parsed from "Patient/123", so
		// equality rests on the reference string.
		assertEquals(ref, FhirReference2.relativePatient("123"));
		// A null Reference is expected to give an empty FhirReference2, not null.
		assertTrue(FhirReference2.fromFhir(null).isEmpty());
		assertEquals("urn:uuid:0f3c", FhirReference2.absoluteUsingUUID("0f3c").getReferenceString());
	}

	@Test
	void codeSystemLookupFindsTheConstantAndGivesNullForAnUnknownCode() {
		assertEquals(GenderAmtlichDE.D, ICodeSystem.findEnumFromCode(GenderAmtlichDE.class, "D"));
		// An unknown code gives null rather than an exception, so callers have to check the
		// result.
		assertNull(ICodeSystem.findEnumFromCode(GenderAmtlichDE.class, "Q"));
		assertEquals("D", GenderAmtlichDE.D.toCodeableConcept().getCodingFirstRep().getCode());
		assertEquals(GenderAmtlichDE.D.getSystem(), GenderAmtlichDE.D.toCoding().getSystem());
	}

	@Test
	void addExtensionSkipsAnEmptyValue() {
		Patient patient = new Patient();
		// An empty string value must add no extension; the non-empty value is then added and read
		// back by its URL.
		ExtensionUtils.addExtension(patient, "http://x", new StringType(""));
		assertFalse(patient.hasExtension());
		ExtensionUtils.addExtension(patient, "http://x", new StringType("v"));
		assertEquals("v", patient.getExtensionByUrl("http://x").getValue().primitiveValue());
	}
}
