/*
 * Builds a FHIR Observation that holds a free-text remark on a cytology finding. toFhir runs the
 * inherited status, code, subject and issued steps on res, then writes the remark as the value,
 * logs the result at debug level and returns that same res. obtainKbvCode always supplies the
 * fixed remark entry, so the input only decides the text.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.util.Objects;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungenFiller
		extends BriveniaKrebsfrueherkennungObservationFiller<KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund, KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen> {

	private final static Logger LOG = LoggerFactory
			.getLogger(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungenFiller.class);

	public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungenFiller(
			KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen converter) {
		super(converter);
	}

	@Override
	protected KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund obtainKbvCode() {
		return KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund.BEMERKUNGEN;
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

	private void addValue() {
		// A null remark throws NullPointerException before any value is set, so no Observation
		// without a value comes back. Only null is checked, so an empty string passes.
		String text = Objects.requireNonNull(converter.getInhaltDerBemerkung(), "Bermerkung darf nichtn ull sein");
		res.setValue(new StringType(text));
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen(converter);
	}

}
