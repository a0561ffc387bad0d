package brivenia.conversion;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Observation for a miscellaneous 2020 cytology finding. The input chooses the code, and the
 * finding goes into the value as a boolean.
 */
final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Filler
		extends BriveniaKrebsfrueherkennungObservationFiller<KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020, KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020> {

	private final static Logger LOG = LoggerFactory
			.getLogger(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Filler.class);

	public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Filler(
			KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 converter) {
		super(converter);
	}

	/**
	 * The code comes from the converter rather than a constant, so the observation's code varies
	 * with the input.
	 */
	@Override
	protected KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 obtainKbvCode() {
		return converter.getZytologischerBefund();
	}

	public Observation toFhir() {
		addStatus();
		addCode();
		addSubject();
		addIssued();
		addValue();
		LOG.debug(res.toString());
		return res;
	}

	/**
	 * The 2020 profile carries the finding as a yes/no value, so it is always written.
	 */
	private void addValue() {
		res.setValue(new BooleanType(converter.getInhaltBefund()));
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020(converter);
	}

}
