/*
 * Wraps a FHIR Observation read under
 * BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_OESTROGENBEHANDLUNG
 * and exposes a capture time, a control text and a patient id. The constructor passes the
 * observation and profile to BriveniaResourceReader, then convertFromFhir sets the fields, and
 * each getter returns its field. toString delegates to ConvertInterfaceToString.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

public class BriveniaKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlungReader
		extends BriveniaResourceReader<Observation>
		implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung {

	private Date aufnahmezeitpunkt;
	private String inhaltDerKontrolle;
	private String patientId;

	public BriveniaKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlungReader(
			Observation observation) {
		super(
				observation,
				BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_OESTROGENBEHANDLUNG);
		// Runs after super(...) has stored the observation and profile. No field initializers
		// exist, so the nulls it assigns stay in place.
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
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung(this);
	}

}
