/*
 * Turns a Diverse 2020 cytology Observation into the interface by reading the issue time, the
 * boolean finding, the patient reference and the coded finding in the constructor, then serving
 * them from fields. The code is looked up by the cytology code system URL and mapped into the 2020
 * value set, so the same Observation.code layout as the other Diverse reader is expected, while
 * the value type and the target enum differ.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;
import fhir.type.wrapper.CodeableConceptWrapper;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Reads an Observation under the Diverse 2020 profile. Its result is typed by the 2020 value set,
 * which is not interchangeable with the one of the other Diverse profile.
 */
final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Reader
		extends BriveniaResourceReader<Observation>
		implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 {

	private Date aufnahmezeitpunkt;
	/**
	 * A primitive, unlike the String of the other Diverse reader, so it can never be null.
	 */
	private boolean inhaltBefund;
	private FhirReference2 patientRef;
	private KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 zytologischerBefund;

	public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Reader(
			Observation observation) {
		super(
				observation,
				BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_DIVERSE_2020);
		// Fields are filled here, once; the getters never touch the resource again.
		convertFromFhir();
	}

	@Override
	public Date getAufnahmezeitpunkt() {
		return this.aufnahmezeitpunkt;
	}

	@Override
	public boolean getInhaltBefund() {
		return this.inhaltBefund;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return this.patientRef;
	}

	@Override
	public KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 getZytologischerBefund() {
		return this.zytologischerBefund;
	}

	/**
	 * The finding is read from valueBoolean; a missing value reads as false.
	 */
	public void convertFromFhir() {
		this.aufnahmezeitpunkt = res.getIssued();
		this.inhaltBefund = res.getValueBooleanType().booleanValue();
		this.patientRef = FhirReference2.fromFhir(res.getSubject());
		// Only the coding whose system is the cytology code system is used; other codings in
		// Observation.code are ignored.
		this.zytologischerBefund = KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020.fromCode(
				CodeableConceptWrapper.of(res.getCode())
						.findCode(KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund.getSystemUrl()));
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder(super.toString());
		sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
		sb.append("inhaltBefund: ").append(inhaltBefund).append(",\n");
		sb.append("patientId: ").append(patientRef).append(",\n");
		// Fields are printed in a fixed order after whatever the base class prints.
		sb.append("zytologischerBefund: ").append(zytologischerBefund).append(",\n");
		return sb.toString();
	}

}
