/*
 * Reads a FHIR R4 Observation that holds one coded item with a boolean value into the issued time,
 * the item named by the code, the boolean and the subject patient id. The item comes from the
 * Observation code: its coding is looked up under the code system's URL and translated into the
 * matching value-set constant. Everything is read once in the constructor after the base reader
 * gets the resource, and the getters and toString only read the stored fields.
 */
package brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungMaennerAnamneseDiverse;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

import fhir.type.wrapper.CodeableConceptWrapper;

public class BriveniaKrebsfrueherkennungMaennerAnamneseDiverseReader extends BriveniaResourceReader<Observation> implements KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse {

	private Date aufnahmezeitpunkt;
	private KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse beobachtung;
	private Boolean inhaltAnamnese;
	private String patientId;

	public BriveniaKrebsfrueherkennungMaennerAnamneseDiverseReader(final Observation observation) {
		super(observation, BriveniaProfile.KREBSFRUEHERKENNUNG_MAENNER_ANAMNESE_DIVERSE);
		convertFromFhir();
	}

	@Override
	public Date convertAufnahmezeitpunkt() { return aufnahmezeitpunkt; }
	
	@Override
	public KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse convertBeobachtung() { return beobachtung; }
	
	@Override
	public Boolean convertInhaltAnamnese() { return inhaltAnamnese; }
	
	@Override
	public String convertPatientId() { return patientId; }

	public void convertFromFhir() {
		aufnahmezeitpunkt =
			res.getIssued();
		// The lookup uses the code system's URL while the stored type is the value-set enum, so
		// the code string is the only link between the two constants.
		final CodeableConceptWrapper ccw =
			CodeableConceptWrapper.of(res.getCode());
		beobachtung =
			KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse.fromCode(
				ccw.findCode(KBVCSAWKrebsfrueherkennungMaennerAnamneseDiverse.getSystemUrl()));
		// getValueBooleanType throws FHIRException when the value is not a boolean; the field is a
		// Boolean object, so a boolean element without a value leaves it null rather than false.
		inhaltAnamnese =
			res.getValueBooleanType().getValue();
		patientId =
			BriveniaReference.fromReference(res.getSubject()).findId();
	};

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungMaennerAnamneseDiverse(this);
	}

}
