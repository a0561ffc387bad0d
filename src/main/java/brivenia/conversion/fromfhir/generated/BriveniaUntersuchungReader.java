package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.KbvPrAwUntersuchung;

import org.hl7.fhir.r4.model.Procedure;

/**
 * Reader that exposes a FHIR Procedure as KbvPrAwUntersuchung. All three of its fields are null
 * after construction.
 */
public class BriveniaUntersuchungReader extends BriveniaResourceReader<Procedure> implements KbvPrAwUntersuchung {
	private String begegnungId;
	private String patientId;
	private String text;

	public BriveniaUntersuchungReader(final Procedure resource) {
		super(resource, BriveniaProfile.UNTERSUCHUNG);
		convertFromFhir();
	}

	@Override
	public String convertBegegnungId() {
		return begegnungId;
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}

	/**
	 * The description is stored in the field named text.
	 */
	@Override
	public String getBeschreibungDerUntersuchung() {
		return text;
	}

	public void convertFromFhir() {
		begegnungId = null;
		patientId = null;
		text = null;
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeUntersuchung(this);
	}
}
