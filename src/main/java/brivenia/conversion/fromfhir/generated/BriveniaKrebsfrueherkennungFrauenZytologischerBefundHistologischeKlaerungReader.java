/*
 * Wraps a FHIR Observation read under
 * BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_HISTOLOGISCHE_KLAERUNG and
 * exposes a capture time, a control text and a patient id. super(...) stores the observation and
 * profile, convertFromFhir sets the fields, and the getters return them. toString goes to
 * ConvertInterfaceToString.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

public class BriveniaKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerungReader
		extends BriveniaResourceReader<Observation>
		implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung {

	private Date aufnahmezeitpunkt;
	private String inhaltDerKontrolle;
	private String patientId;

	public BriveniaKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerungReader(
			Observation observation) {
		super(
				observation,
				BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_HISTOLOGISCHE_KLAERUNG);
		// Called last in the constructor, after the base class holds the observation. Because the
		// method is public, calling it again also resets the fields to null.
		convertFromFhir();
	}

	@Override
	public Date convertAufnahmezeitpunkt() {
		return this.aufnahmezeitpunkt;
	}

	@Override
	public String convertInhaltDerKontrolle() {
		return this.inhaltDerKontrolle;
	}

	@Override
	public String convertPatientId() {
		return this.patientId;
	}

	public void convertFromFhir() {
		this.aufnahmezeitpunkt = null;
		this.inhaltDerKontrolle = null;
		this.patientId = null;
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung(this);
	}

}
