/*
 * Reads a FHIR R4 Observation into the issued time, the string value and the subject patient id,
 * field for field like the Oestrogenbehandlung reader; only the profile constant and the encoder
 * that toString calls differ. All values are taken once in the constructor, after the base reader
 * has received the resource, and the getters return them unchanged.
 */
package brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

public class BriveniaKrebsfrueherkennungFrauenZytologischerBefundKontrolleReader extends BriveniaResourceReader<Observation> implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle {

	private Date aufnahmezeitpunkt;
	private String inhaltDerKontrolle;
	private String patientId;

	public BriveniaKrebsfrueherkennungFrauenZytologischerBefundKontrolleReader(final Observation observation) {
		super(observation, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE);
		convertFromFhir();
	}

	@Override
	public Date convertAufnahmezeitpunkt() { return aufnahmezeitpunkt; }
	
	@Override
	public String convertInhaltDerKontrolle() { return inhaltDerKontrolle; }
	
	@Override
	public String convertPatientId() { return patientId; }

	public void convertFromFhir() {
		aufnahmezeitpunkt =
			res.getIssued();
		// A value that is not a string makes this call throw, so no reader object is produced.
		inhaltDerKontrolle =
			res.getValueStringType().getValue();
		patientId =
			BriveniaReference.fromReference(res.getSubject()).findId();
	};

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefundKontrolle(this);
	}

}
