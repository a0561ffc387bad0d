/*
 * Wraps a FHIR Observation read under
 * BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_FREITEXT and
 * exposes a capture time, a free-text control content and a patient id. The constructor hands the
 * observation and profile to BriveniaResourceReader, then convertFromFhir sets the fields that the
 * getters return. toString delegates to ConvertInterfaceToString.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

public class BriveniaKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitextReader
		extends BriveniaResourceReader<Observation>
		implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext {

	private Date aufnahmezeitpunkt;
	private String inhaltDerKontrolle;
	private String patientId;

	public BriveniaKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitextReader(
			Observation observation) {
		super(
				observation,
				BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_FREITEXT);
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

	/**
	 * Sets all three fields to null, so convertInhaltDerKontrolle returns null, not an empty
	 * string, and callers must check for null before using the text.
	 */
	public void convertFromFhir() {
		this.aufnahmezeitpunkt = null;
		this.inhaltDerKontrolle = null;
		this.patientId = null;
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext(this);
	}

}
