package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Observation holding a free-text remark on the cytology finding, always under the BEMERKUNGEN
 * code.
 */
public class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungenFiller
		extends BriveniaKrebsfrueherkennungObservationFiller<KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund> {

	private KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen converter;
	private final static Logger LOG = LoggerFactory
			.getLogger(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungenFiller.class);

	public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungenFiller(
			KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	protected KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund obtainKbvCode() {
		return KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund.BEMERKUNGEN;
	}

	/**
	 * Unlike the two Diverse fillers, this one sets an issued timestamp.
	 */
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

	/**
	 * The remark is mandatory: null throws NullPointerException with the given message. An empty
	 * string still passes and is stored as is.
	 */
	private void addValue() {
		String text = Objects.requireNonNull(converter.convertInhaltDerBemerkung(), "Bermerkung darf nichtn ull sein");
		observation.setValue(new StringType(text));
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefundBemerkungen(converter);
	}

}
