package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Same steps as the 2020 variant, but typed on the value set without the 2020 suffix.
 */
public class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverseFiller
		extends BriveniaKrebsfrueherkennungObservationFiller<KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse> {

	private KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse converter;
	private final static Logger LOG = LoggerFactory
			.getLogger(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverseFiller.class);

	public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverseFiller(
			KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse converter) {
		super(converter);
		this.converter = converter;
	}

	/**
	 * A null finding fails here with NullPointerException, so a code is always present when this
	 * returns.
	 */
	@Override
	protected KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse obtainKbvCode() {
		return Objects.requireNonNull(converter.convertZytologischerBefund(), "Befund darf nicht null sein");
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
		return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefundDiverse(converter);
	}

}
