/*
 * Fills a FHIR R4 Observation whose value is a coded Raucherstatus taken from the converter.
 * convertSpecific runs the inherited status, subject, encounter and effective steps and the local
 * code and value steps on the shared observation, logs it at debug level and returns it. The
 * structured narrative comes from BriveniaNarrativeHelper, built from the same converter.
 */
package brivenia.conversion.tofhir.patientenakte.observation;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWKoerperkenngroessen;
import brivenia.constant.codesystem.valueset.KBVVSAWRaucherstatus;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwObservationRaucherstatus;

import java.util.List;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Observation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import fhir.type.util.CodingUtils;

/**
 * Concrete converting type (profile statement): KBV_PR_AW_Observation_Raucherstatus
 * 
 * @see BriveniaObservationFiller
 */
public class KbvPrAwObservationRaucherstatusFiller extends BriveniaObservationFiller {

	/**
	 * This is the same object that is passed to super, kept with its concrete type, because
	 * convertRaucherstatus and the narrative helper need it.
	 */
	private KbvPrAwObservationRaucherstatus converter;
	
	/**
	* @param converter KbvPrAwObservationRaucherstatus
	*/
	public KbvPrAwObservationRaucherstatusFiller(KbvPrAwObservationRaucherstatus converter) {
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
		
		// The whole built Observation is written to the debug log.
		LOG.debug(observation.toString());
		return observation;
	}
	
	private void addCode() {
		final var cc = new CodeableConcept();
		cc.addCoding(CodingUtils.create("http://loinc.org", "72166-2"));
		// LOINC comes first, then the KBV Koerperkenngroessen RAUCHERSTATUS coding.
		cc.addCoding(KBVCSAWKoerperkenngroessen.RAUCHERSTATUS.toCoding());
		observation.setCode(cc);
	}

	private void addValue() {
		// A status value is mandatory. The KBVVSAWRaucherstatus entry supplies its own
		// CodeableConcept as the Observation value.
		KBVVSAWRaucherstatus value = BriveniaUtils.requireNonNull(converter.convertRaucherstatus(), "Value is requried");

		observation.setValue(value.toCodeableConcept());
	}
	
	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainObservationRaucherstatus(converter);
	}

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwObservationRaucherstatusFiller.class);
	
}
