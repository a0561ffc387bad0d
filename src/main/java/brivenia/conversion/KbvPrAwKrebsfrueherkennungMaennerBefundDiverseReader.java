/*
 * Reads an FHIR R4 Observation holding one diverse finding from men's cancer screening into plain
 * fields. The base reader is given the profile to check against. The constructor runs
 * convertFromFhir once, so each getter returns a value fixed at construction. toString adds these
 * values to the base reader's text.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungMaennerBefundDiverse;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungMaennerBefundDiverse;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;
import fhir.type.wrapper.CodeableConceptWrapper;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

final class KbvPrAwKrebsfrueherkennungMaennerBefundDiverseReader extends BriveniaResourceReader<Observation> implements KbvPrAwKrebsfrueherkennungMaennerBefundDiverse {

	private Date aufnahmezeitpunkt;
	private KBVVSAWKrebsfrueherkennungMaennerBefundDiverse befund;
	private Boolean inhaltBefund;
	private FhirReference2 patientRef;


	public KbvPrAwKrebsfrueherkennungMaennerBefundDiverseReader(final Observation observation) {
		super(observation, BriveniaProfile.KREBSFRUEHERKENNUNG_MAENNER_BEFUND_DIVERSE);
		// super must run first because it sets res, which convertFromFhir reads; every field is
		// set before the object leaves the constructor.
		convertFromFhir();
	}

	@Override
	public Date getAufnahmezeitpunkt() {
		return aufnahmezeitpunkt;
	}


	@Override
	public KBVVSAWKrebsfrueherkennungMaennerBefundDiverse getBefund() {
		return befund;
	}


	@Override
	public Boolean getInhaltBefund() {
		return inhaltBefund;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}


	public void convertFromFhir() {
		aufnahmezeitpunkt = res.getIssued();
		final CodeableConceptWrapper ccw = CodeableConceptWrapper.of(res.getCode());
		// Only the coding whose system equals the code system URL counts. Codings from other
		// systems in the same concept are ignored, and the code found is mapped to its value set
		// constant by fromCode.
		befund = KBVVSAWKrebsfrueherkennungMaennerBefundDiverse.fromCode(ccw.findCode(KBVCSAWKrebsfrueherkennungMaennerBefundDiverse.getSystemUrl()));
		// The value must be a boolean. In HAPI, getValueBooleanType throws on a value of another
		// type, and an absent value gives an empty BooleanType, which leaves inhaltBefund null.
		inhaltBefund = res.getValueBooleanType().getValue();
		patientRef = FhirReference2.fromFhir(res.getSubject());
	}


	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder(super.toString());
		sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
		sb.append("befund: ").append(befund).append(",\n");
		sb.append("inhaltBefund: ").append(inhaltBefund).append(",\n");
		sb.append("patientId: ").append(patientRef).append(",\n");
		return sb.toString();
	}

}
