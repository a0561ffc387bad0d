/*
 * Builds a FHIR Observation for a miscellaneous cytology finding, where both the code and the
 * free-text content come from the input. toFhir fills status, code, subject and issued through the
 * inherited steps, then sets the text value, logs res and returns it.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.util.Objects;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverseFiller
		extends BriveniaKrebsfrueherkennungObservationFiller<KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse, KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse> {

	private final static Logger LOG = LoggerFactory
			.getLogger(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverseFiller.class);

	public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverseFiller(
			KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse converter) {
		super(converter);
	}

	@Override
	protected KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse obtainKbvCode() {
		// Null is rejected here with a NullPointerException, so a missing finding type stops the
		// conversion wherever the code is asked for.
		return Objects.requireNonNull(converter.getZytologischerBefund(), "Befund darf nicht null sein");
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
		// The content text is required as well. Only null is checked, so an empty string is passed
		// on into the StringType.
		String text = Objects.requireNonNull(converter.getInhaltBefund(), "Inhalt des Befund darf nicht null sein");
		res.setValue(new StringType(text));
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse(converter);
	}

}
