/*
 * Reads a FHIR R4 Observation that holds one coded item with a boolean value into the issued time,
 * the item named by the code, the boolean result and the subject patient id. It follows the same
 * steps as the Anamnese reader but uses the Befund code system and value set. The constructor
 * fills every field once through convertFromFhir, so the getters and toString only read stored
 * state.
 */
package brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungMaennerBefundDiverse;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungMaennerBefundDiverse;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungMaennerBefundDiverse;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

import fhir.type.wrapper.CodeableConceptWrapper;

public class BriveniaKrebsfrueherkennungMaennerBefundDiverseReader extends BriveniaResourceReader<Observation> implements KbvPrAwKrebsfrueherkennungMaennerBefundDiverse {

	private Date aufnahmezeitpunkt;
	private KBVVSAWKrebsfrueherkennungMaennerBefundDiverse befund;
	private Boolean inhaltBefund;
	private String patientId;

	public BriveniaKrebsfrueherkennungMaennerBefundDiverseReader(final Observation observation) {
		super(observation, BriveniaProfile.KREBSFRUEHERKENNUNG_MAENNER_BEFUND_DIVERSE);
		convertFromFhir();
	}

	@Override
	public Date convertAufnahmezeitpunkt() { return aufnahmezeitpunkt; }
	
	@Override
	public KBVVSAWKrebsfrueherkennungMaennerBefundDiverse convertBefund() { return befund; }
	
	@Override
	public Boolean convertInhaltBefund() { return inhaltBefund; }
	
	@Override
	public String convertPatientId() { return patientId; }

	public void convertFromFhir() {
		aufnahmezeitpunkt =
			res.getIssued();
		// The coding is found by the Befund code system URL and then mapped by fromCode to the
		// value-set constant stored in befund.
		final CodeableConceptWrapper ccw =
			CodeableConceptWrapper.of(res.getCode());
		befund =
			KBVVSAWKrebsfrueherkennungMaennerBefundDiverse.fromCode(
				ccw.findCode(KBVCSAWKrebsfrueherkennungMaennerBefundDiverse.getSystemUrl()));
		// A value of another type makes getValueBooleanType throw, ending construction; a boolean
		// element without a value leaves inhaltBefund null.
		inhaltBefund =
			res.getValueBooleanType().getValue();
		patientId =
			BriveniaReference.fromReference(res.getSubject()).findId();
	};

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungMaennerBefundDiverse(this);
	}

}
