/*
 * Exposes a FHIR Procedure through the KbvPrAwUntersuchung getters. The constructor copies the
 * encounter reference, the subject reference and the code's text into three fields. The getters
 * and toString only return those copies, so later changes to the Procedure stay unseen until
 * convertFromFhir runs again.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import org.hl7.fhir.r4.model.Procedure;

/**
 * Reader that exposes a FHIR Procedure as KbvPrAwUntersuchung. All fields are read once, in the
 * constructor.
 */
final class KbvPrAwUntersuchungReader extends BriveniaResourceReader<Procedure> implements KbvPrAwUntersuchung {
	private FhirReference2 begegnungRef;
	private FhirReference2 patientRef;
	private String text;

	public KbvPrAwUntersuchungReader(final Procedure resource) {
		super(resource, BriveniaProfile.UNTERSUCHUNG);
		// Runs after super has null-checked the resource and stored it in res, which
		// convertFromFhir reads.
		convertFromFhir();
	}

	@Override
	public FhirReference2 getBegegnungRef() {
		return begegnungRef;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	/**
	 * The description is stored in the field named text.
	 */
	@Override
	public String getBeschreibungDerUntersuchung() {
		return text;
	}

	public void convertFromFhir() {
		begegnungRef = FhirReference2.fromFhir(res.getEncounter());
		patientRef = FhirReference2.fromFhir(res.getSubject());
		text = res.getCode().getText();
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder(super.toString());
		sb.append("begegnung: ").append(begegnungRef).append(",\n");
		sb.append("patientId: ").append(patientRef).append(",\n");
		sb.append("text: ").append(text).append(",\n");
		return sb.toString();
	}
}
