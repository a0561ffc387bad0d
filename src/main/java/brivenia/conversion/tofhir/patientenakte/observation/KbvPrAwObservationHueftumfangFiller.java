package brivenia.conversion.tofhir.patientenakte.observation;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWKoerperkenngroessen;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationHueftumfang;

import java.math.BigDecimal;
import java.util.List;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Observation;

import fhir.type.util.CodingUtils;

import fhir.type.wrapper.QuantityWrapper;

/**
 * Concrete converting type (profile statement): KBV_PR_AW_Observation_Hueftumfang
 * 
 * @see BriveniaObservationFiller
 */
public class KbvPrAwObservationHueftumfangFiller extends BriveniaObservationFiller {

	/**
	 * Held as the profile type so its convert methods can be called; the same instance is also
	 * handed to the superclass.
	 */
	private KbvPrAwObservationHueftumfang converter;
	
	/**
	* @param converter KbvPrAwObservationHueftumfang
	*/
	public KbvPrAwObservationHueftumfangFiller(KbvPrAwObservationHueftumfang converter) {
		super(converter);
		this.converter = converter;
	}

	/**
	* @inheritDoc
	*/
	@Override
	public Observation convertSpecific() {
		addStatus();
		addCode();
		addSubject();
		addEncounter();
		addEffective();
		addValue();		
		return observation;
	}
	
	private void addCode() {
		final var cc = new CodeableConcept();
		// Code carries two codings, the LOINC code and the KBVCSAWKoerperkenngroessen entry, both
		// in one CodeableConcept.
		cc.addCoding(CodingUtils.create("http://loinc.org", "56063-1"));
		cc.addCoding(KBVCSAWKoerperkenngroessen.HUEFTUMFANG.toCoding());
		observation.setCode(cc);
	}

	private void addValue() {
		// Hip circumference is mandatory here, so a null from the converter is not allowed to pass
		// into the Observation.
		BigDecimal value = BriveniaUtils.requireNonNull(converter.convertHueftumfangInCm(), "Huefumfang fehlt");
		// Second argument is the displayed unit and third the UCUM code; for centimetres both are
		// "cm".
		observation.setValue(QuantityWrapper.of(value, "cm", "cm").getQuantity());
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainObservationHueftumfang(converter);
	}
	
}
