/*
 * Wraps a FHIR Observation read under
 * BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_GRUPPE and exposes a capture
 * time, the group content as text and a patient id. After BriveniaResourceReader takes the
 * observation and profile, the constructor runs convertFromFhir to set these fields, and the
 * getters return them unchanged. toString delegates to ConvertInterfaceToString.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

public class BriveniaKrebsfrueherkennungFrauenZytologischerBefundGruppeReader
		extends BriveniaResourceReader<Observation>
		implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe {

	private Date aufnahmezeitpunkt;
	private String inhaltDerGruppe;
	private String patientId;

	public BriveniaKrebsfrueherkennungFrauenZytologischerBefundGruppeReader(
			Observation observation) {
		super(
				observation,
				BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_GRUPPE);
		convertFromFhir();
	}

	@Override
	public Date convertAufnahmezeitpunkt() {
		return this.aufnahmezeitpunkt;
	}

	@Override
	public String convertInhaltDerGruppe() {
		return this.inhaltDerGruppe;
	}

	@Override
	public String convertPatientId() {
		return this.patientId;
	}

	/**
	 * Assigns null to all three fields and does nothing else, so each getter yields null once the
	 * constructor finishes.
	 */
	public void convertFromFhir() {
		this.aufnahmezeitpunkt = null;
		this.inhaltDerGruppe = null;
		this.patientId = null;
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefundGruppe(this);
	}

}
