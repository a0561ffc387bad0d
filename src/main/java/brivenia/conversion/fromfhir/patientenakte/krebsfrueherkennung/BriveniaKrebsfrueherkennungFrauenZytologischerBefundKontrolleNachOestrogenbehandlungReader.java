/*
 * Turns a FHIR R4 Observation into the issued time, the string value and the subject patient id
 * that its interface exposes. The constructor gives the resource and the profile constant to the
 * base reader and then fills all three fields through convertFromFhir, so the getters only return
 * stored values and toString renders them via ConvertInterfaceToString.
 */
package brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

public class BriveniaKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlungReader extends BriveniaResourceReader<Observation> implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung {

	private Date aufnahmezeitpunkt;
	private String inhaltDerKontrolle;
	private String patientId;

	public BriveniaKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlungReader(final Observation observation) {
		super(observation, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_OESTROGENBEHANDLUNG);
		convertFromFhir();
	}

	@Override
	public Date convertAufnahmezeitpunkt() { return aufnahmezeitpunkt; }
	
	@Override
	public String convertInhaltDerKontrolle() { return inhaltDerKontrolle; }
	
	@Override
	public String convertPatientId() { return patientId; }

	/**
	 * Public, so a second call reads the resource again and overwrites every field; the
	 * constructor already runs it once.
	 */
	public void convertFromFhir() {
		aufnahmezeitpunkt =
			res.getIssued();
		// getValueStringType throws FHIRException if the value has another FHIR type, which aborts
		// construction.
		inhaltDerKontrolle =
			res.getValueStringType().getValue();
		patientId =
			BriveniaReference.fromReference(res.getSubject()).findId();
	};

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung(this);
	}

}
