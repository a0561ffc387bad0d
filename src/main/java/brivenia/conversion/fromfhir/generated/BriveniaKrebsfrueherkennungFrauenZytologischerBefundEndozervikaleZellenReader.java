/*
 * Wraps a FHIR Observation read under
 * BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_ENDOZERVIKALE_ZELLEN and exposes
 * a capture time, whether endocervical cells are present, a proliferation grade and a patient id.
 * The constructor gives the observation and profile to BriveniaResourceReader, then runs
 * convertFromFhir, which sets the fields the getters return. toString uses
 * ConvertInterfaceToString.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

public class BriveniaKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellenReader
		extends BriveniaResourceReader<Observation>
		implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen {

	private Date aufnahmezeitpunkt;
	/**
	 * A boxed Boolean with three states: true, false, or null when not set. Unboxing the null that
	 * convertFromFhir assigns throws a NullPointerException.
	 */
	private Boolean istEndozervikaleZellenVorhanden;
	private String patientId;
	private String proliferationsgrad;

	public BriveniaKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellenReader(
			Observation observation) {
		super(
				observation,
				BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_ENDOZERVIKALE_ZELLEN);
		convertFromFhir();
	}

	@Override
	public Date convertAufnahmezeitpunkt() {
		return this.aufnahmezeitpunkt;
	}

	@Override
	public Boolean convertIstEndozervikaleZellenVorhanden() {
		return this.istEndozervikaleZellenVorhanden;
	}

	@Override
	public String convertPatientId() {
		return this.patientId;
	}

	@Override
	public String convertProliferationsgrad() {
		return this.proliferationsgrad;
	}

	public void convertFromFhir() {
		this.aufnahmezeitpunkt = null;
		this.istEndozervikaleZellenVorhanden = null;
		this.patientId = null;
		this.proliferationsgrad = null;
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen(this);
	}

}
