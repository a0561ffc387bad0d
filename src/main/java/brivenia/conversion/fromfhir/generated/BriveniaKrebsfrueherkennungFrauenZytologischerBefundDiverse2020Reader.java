package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Reads an Observation under the 2020 Diverse profile. Its result is typed by the 2020 value set,
 * which is not interchangeable with the one used by the Diverse reader without a year.
 */
public class BriveniaKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Reader
		extends BriveniaResourceReader<Observation>
		implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 {

	private Date aufnahmezeitpunkt;
	private String inhaltBefund;
	private String patientId;
	private KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 zytologischerBefund;

	public BriveniaKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Reader(
			Observation observation) {
		super(
				observation,
				BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_DIVERSE_2020);
		// Runs after the superclass constructor has received the observation and profile. A
		// subclass override would run before that subclass's fields are set.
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
	public KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 convertZytologischerBefund() {
		// The result can be null, so callers must check it before use.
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
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefundDiverse2020(this);
	}

}
