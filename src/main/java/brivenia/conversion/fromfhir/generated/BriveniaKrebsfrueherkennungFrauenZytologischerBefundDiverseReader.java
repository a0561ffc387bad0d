package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Reads an Observation under the Diverse profile without a year. The result uses the older
 * value-set type, so code written for the 2020 reader will not accept it unchanged.
 */
public class BriveniaKrebsfrueherkennungFrauenZytologischerBefundDiverseReader
		extends BriveniaResourceReader<Observation>
		implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse {

	private Date aufnahmezeitpunkt;
	private String inhaltBefund;
	private String patientId;
	private KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse zytologischerBefund;

	public BriveniaKrebsfrueherkennungFrauenZytologischerBefundDiverseReader(
			Observation observation) {
		super(
				observation,
				BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_DIVERSE);
		// Fills the fields once the superclass constructor has taken the observation and profile.
		convertFromFhir();
	}

	@Override
	public Date convertAufnahmezeitpunkt() {
		return this.aufnahmezeitpunkt;
	}

	@Override
	public String convertInhaltBefund() {
		return this.inhaltBefund;
	}

	@Override
	public String convertPatientId() {
		return this.patientId;
	}

	@Override
	public KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse convertZytologischerBefund() {
		// The result can be null, so callers must check it before dereferencing.
		return this.zytologischerBefund;
	}

	public void convertFromFhir() {
		this.aufnahmezeitpunkt = null;
		this.inhaltBefund = null;
		this.patientId = null;
		this.zytologischerBefund = null;
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefundDiverse(this);
	}

}
