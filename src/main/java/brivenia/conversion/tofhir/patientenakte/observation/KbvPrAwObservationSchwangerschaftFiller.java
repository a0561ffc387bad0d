/*
 * Fills a FHIR R4 Observation recording whether a patient is pregnant, with optional pregnancy
 * details as components. convertSpecific runs the inherited status, subject, encounter and
 * effective steps and the local code and value steps, then adds components, all on the shared
 * observation, logs it and returns it. The component step appends up to three entries, each added
 * only when its converter value is present. The narrative list comes from BriveniaNarrativeHelper,
 * built from the same converter.
 */
package brivenia.conversion.tofhir.patientenakte.observation;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWKoerperkenngroessen;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenSchwangerschaftComponent;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwObservationSchwangerschaft;

import java.util.List;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Observation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import fhir.type.util.CodingUtils;
import fhir.type.util.QuantityUtils;

/**
 * Concrete converting type (profile statement): KBV_PR_AW_Observation_Schwangerschaft
 * 
 * @see BriveniaObservationFiller
 */
public class KbvPrAwObservationSchwangerschaftFiller extends BriveniaObservationFiller {

	/**
	 * This is the same object given to super, held with its concrete type for the convert methods
	 * and the narrative helper.
	 */
	private KbvPrAwObservationSchwangerschaft converter;
	
	/**
	* @param converter KbvPrAwObservationSchwangerschaft
	*/
	public KbvPrAwObservationSchwangerschaftFiller(KbvPrAwObservationSchwangerschaft converter) {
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
		// The component step runs after the value step, so any components follow the main Boolean
		// value in the built resource.
		addComponent();
		LOG.debug(observation.toString());
		return observation;
	}
	
	private void addCode() {
		final var cc = new CodeableConcept();
		cc.addCoding(CodingUtils.create("http://loinc.org", "11449-6"));
		cc.addCoding(KBVCSAWKoerperkenngroessen.SCHWANGERSCHAFT.toCoding());
		observation.setCode(cc);
	}

	private void addValue() {
		// The yes/no answer is mandatory and becomes a BooleanType value.
		Boolean value = BriveniaUtils.requireNonNull(converter.convertIstSchwanger(), "Value is requried");
		observation.setValue(new BooleanType(value));
	}
	
	private void addComponent() {
		// The order here fixes the component order in the output: due date, then pregnancy count,
		// then first day of the last cycle. Absent values are skipped without leaving gaps.
		addErwarteterGeburtstermin();
		addAnzahlDerSchwangerschaften();
		addErsterTagLetzterZyklus();
	}

	private void addErwarteterGeburtstermin() {
		var date = converter.convertErwarteterGeburtstermin(); 
		// A null or empty due date adds no component at all.
		if (!NullOrEmptyUtil.isNullOrEmpty(date)){
			final var occ = observation.addComponent();
			occ.setCode(KBVCSAWKrebsfrueherkennungFrauenSchwangerschaftComponent.ERWARTETER_GEBURTSTERMIN.toCodeableConcept());
			occ.setValue(new DateTimeType(date));
		}
	}
	
	private void addAnzahlDerSchwangerschaften() {
		var anzahl = converter.convertAnzahlDerSchwangerschaften();
		// A count of zero is treated like a missing one: 0 adds nothing, while 2 adds a component
		// with Quantity 2.
		if (!NullOrEmptyUtil.isNullOrZero(anzahl)){
			final var occ = observation.addComponent();
			occ.setCode(KBVCSAWKrebsfrueherkennungFrauenSchwangerschaftComponent.ANZAHL_SCHWANGERSCHAFTEN.toCodeableConcept());
			// Unit text and unit code are both '1', the UCUM unit for a plain count.
			occ.setValue(QuantityUtils.create(anzahl, "1", "1"));
		}
	}

	private void addErsterTagLetzterZyklus() {
		var date = converter.convertErsterTagLetzterZyklus();
		// As with the due date, a null or empty date leaves this component out.
		if (!NullOrEmptyUtil.isNullOrEmpty(date)){
			final var occ = observation.addComponent();
			occ.setCode(KBVCSAWKrebsfrueherkennungFrauenSchwangerschaftComponent.ERSTER_TAG_LETZTER_ZYKLUS.toCodeableConcept());
			occ.setValue(new DateTimeType(date));
		}
	}
	
	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainObservationSchwangerschaft(converter);
	}
	
	
	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwObservationSchwangerschaftFiller.class);
	
}
