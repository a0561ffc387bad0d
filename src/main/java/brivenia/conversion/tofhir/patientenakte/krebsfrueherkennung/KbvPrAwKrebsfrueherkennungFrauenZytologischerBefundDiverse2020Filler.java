package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Observation for a miscellaneous 2020 cytology finding. The input chooses the code, and the
 * finding text goes into the value.
 */
public class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Filler
		extends BriveniaKrebsfrueherkennungObservationFiller<KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020> {

	private KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 converter;
	private final static Logger LOG = LoggerFactory
			.getLogger(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Filler.class);

	public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Filler(
			KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 converter) {
		super(converter);
		this.converter = converter;
	}

	/**
	 * The code comes from the converter rather than a constant, so the observation's code varies
	 * with the input.
	 */
	@Override
	protected KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 obtainKbvCode() {
		return converter.convertZytologischerBefund();
	}

	/**
	 * No issued timestamp is set here, unlike the remark filler.
	 */
	@Override
	public Observation convertSpecific() {
		addStatus();
		addCode();
		addSubject();
		addValue();
		LOG.debug(observation.toString());
		return observation;
	}

	/**
	 * The finding text is mandatory: null throws NullPointerException. An empty string passes.
	 */
	private void addValue() {
		String text = Objects.requireNonNull(converter.convertInhaltBefund(), "Inhalt des Befund darf nicht null sein");
		observation.setValue(new StringType(text));
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefundDiverse2020(converter);
	}

}
