/*
 * Wraps a FHIR Observation read under
 * BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_ENTZUENDUNGSBEHANDLUNG
 * and exposes a capture time, a control text and a patient id. BriveniaResourceReader receives the
 * observation and profile, convertFromFhir then sets the fields, and each getter returns its field
 * as it is. toString delegates to ConvertInterfaceToString.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

public class BriveniaKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlungReader
		extends BriveniaResourceReader<Observation>
		implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung {

	/**
	 * java.util.Date is mutable, and convertAufnahmezeitpunkt returns this same reference, so a
	 * caller who changes the returned Date changes the reader's value. Here the field is set to
	 * null.
	 */
	private Date aufnahmezeitpunkt;
	private String inhaltDerKontrolle;
	private String patientId;

	public BriveniaKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlungReader(
			Observation observation) {
		super(
				observation,
				BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_ENTZUENDUNGSBEHANDLUNG);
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
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung(this);
	}

}
