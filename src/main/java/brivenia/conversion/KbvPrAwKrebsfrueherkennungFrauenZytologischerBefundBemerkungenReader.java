/*
 * All three values are read once in the constructor and kept in fields that the getters return
 * unchanged, so later edits to the Observation are not reflected.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Reads an Observation under the ZYTOLOGISCHER_BEFUND_BEMERKUNGEN profile and exposes its capture
 * time, text and patient reference.
 */
final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungenReader
		extends BriveniaResourceReader<Observation>
		implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen {

	private Date aufnahmezeitpunkt;
	private String inhaltDerBemerkung;
	private FhirReference2 patientRef;

	public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungenReader(
			Observation observation) {
		super(
				observation,
				BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_BEMERKUNGEN);
		// Runs after super so that res already points at the given Observation.
		convertFromFhir();
	}

	@Override
	public Date getAufnahmezeitpunkt() {
		return this.aufnahmezeitpunkt;
	}

	@Override
	public String getInhaltDerBemerkung() {
		return this.inhaltDerBemerkung;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return this.patientRef;
	}

	public void convertFromFhir() {
		this.aufnahmezeitpunkt = res.getIssued();
		// The text must come from valueString; when the Observation has no value,
		// inhaltDerBemerkung stays null.
		this.inhaltDerBemerkung = res.getValueStringType().getValue();
		this.patientRef = FhirReference2.fromFhir(res.getSubject());
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder(super.toString());
		sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
		sb.append("inhaltDerBemerkung: ").append(inhaltDerBemerkung).append(",\n");
		// Printed under the label patientId although it holds the full reference.
		sb.append("patientId: ").append(patientRef).append(",\n");
		return sb.toString();
	}

}
