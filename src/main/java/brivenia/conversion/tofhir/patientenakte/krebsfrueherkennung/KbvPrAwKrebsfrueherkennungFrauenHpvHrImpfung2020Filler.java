/*
 * Builds a FHIR Observation that records the HPV vaccination status. convertSpecific runs the
 * inherited status, code, subject and issued steps on the shared observation, then sets the coded
 * vaccination value, logs the observation and returns it. The code is always the HPV vaccination
 * sub-area, so only the value depends on the input.
 */
package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungTeilbereiche;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Observation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020Filler
		extends BriveniaKrebsfrueherkennungObservationFiller<KBVCSAWKrebsfrueherkennungTeilbereiche> {

	private KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020 converter;
	private final static Logger LOG = LoggerFactory
			.getLogger(KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020Filler.class);

	public KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020Filler(
			KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020 converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	protected KBVCSAWKrebsfrueherkennungTeilbereiche obtainKbvCode() {
		return KBVCSAWKrebsfrueherkennungTeilbereiche.HPV_IMPFUNG;
	}

	@Override
	public Observation convertSpecific() {
		addStatus();
		addCode();
		addSubject();
		addIssued();
		addValue();
		LOG.debug(observation.toString());
		return observation;
	}

	private void addValue() {
		// A null vaccination code throws NullPointerException, so the Observation is never
		// returned without a value. The chosen enum value converts itself into the
		// CodeableConcept.
		KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung value = Objects.requireNonNull(converter.convertCode(),
				"Value is requried");
		observation.setValue(value.toCodeableConcept());
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauenHpvHrImpfung2020(converter);
	}

}
