package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Reads an Observation under the ZYTOLOGISCHER_BEFUND_BEMERKUNGEN profile and exposes its capture
 * time, text and patient id.
 */
public class BriveniaKrebsfrueherkennungFrauenZytologischerBefundBemerkungenReader
		extends BriveniaResourceReader<Observation>
		implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen {

	private Date aufnahmezeitpunkt;
	private String inhaltDerBemerkung;
	private String patientId;

	public BriveniaKrebsfrueherkennungFrauenZytologischerBefundBemerkungenReader(
			Observation observation) {
		super(
				observation,
				BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_BEMERKUNGEN);
		// Runs after the superclass constructor has received the observation and profile.
		convertFromFhir();
	}

	@Override
	public Date convertAufnahmezeitpunkt() {
		// Returns the stored Date instance. Date is mutable, so a caller that changes it also
		// changes what this reader reports.
		return this.aufnahmezeitpunkt;
	}

	@Override
	public String convertInhaltDerBemerkung() {
		return this.inhaltDerBemerkung;
	}

	@Override
	public String convertPatientId() {
		return this.patientId;
	}

	public void convertFromFhir() {
		this.aufnahmezeitpunkt = null;
		this.inhaltDerBemerkung = null;
		this.patientId = null;
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefundBemerkungen(this);
	}

}
