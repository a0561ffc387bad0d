/*
 * Builds the interface view of a Diverse cytology Observation in its constructor: the issue time,
 * the free-text finding, the patient reference and the coded finding are read once into fields
 * that the getters return. The finding code comes from the coding of the cytology code system and
 * is mapped into the non-2020 value set, while the finding itself is text rather than a yes/no
 * value.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;
import fhir.type.wrapper.CodeableConceptWrapper;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Reads an Observation under the Diverse profile. Its result is typed by the value set,
 * which is not interchangeable with the one of the other Diverse profile.
 */
final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverseReader
		extends BriveniaResourceReader<Observation>
		implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse {

	private Date aufnahmezeitpunkt;
	/**
	 * Holds the finding as text, and it is null when the Observation has no string value.
	 */
	private String inhaltBefund;
	private FhirReference2 patientRef;
	private KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse zytologischerBefund;

	public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverseReader(
			Observation observation) {
		super(
				observation,
				BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_DIVERSE);
		// Must follow super, which supplies the resource that convertFromFhir reads as res.
		convertFromFhir();
	}

	@Override
	public Date getAufnahmezeitpunkt() {
		return this.aufnahmezeitpunkt;
	}

	@Override
	public String getInhaltBefund() {
		return this.inhaltBefund;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return this.patientRef;
	}

	@Override
	public KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse getZytologischerBefund() {
		return this.zytologischerBefund;
	}

	/**
	 * The finding text is read from valueString, as the Filler writes it.
	 */
	public void convertFromFhir() {
		this.aufnahmezeitpunkt = res.getIssued();
		this.inhaltBefund = res.getValueStringType().getValue();
		this.patientRef = FhirReference2.fromFhir(res.getSubject());
		// Same lookup as the 2020 reader: the code system is shared, and only the enum the code is
		// mapped into differs.
		this.zytologischerBefund = KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse.fromCode(
				CodeableConceptWrapper.of(res.getCode())
						.findCode(KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund.getSystemUrl()));
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder(super.toString());
		sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
		sb.append("inhaltBefund: ").append(inhaltBefund).append(",\n");
		// Labelled patientId although the whole reference is printed.
		sb.append("patientId: ").append(patientRef).append(",\n");
		sb.append("zytologischerBefund: ").append(zytologischerBefund).append(",\n");
		return sb.toString();
	}

}
