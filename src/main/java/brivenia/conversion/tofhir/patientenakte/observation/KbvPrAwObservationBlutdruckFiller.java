package brivenia.conversion.tofhir.patientenakte.observation;

import brivenia.constant.codesystem.codesystem.KBVCSAWBlutdruckTypen;
import brivenia.constant.codesystem.codesystem.KBVCSAWKoerperkenngroessen;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationBlutdruck;
import brivenia.exception.BriveniaException;

import java.math.BigDecimal;
import java.util.List;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Observation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import fhir.type.util.CodingUtils;

import fhir.type.wrapper.QuantityWrapper;

/**
 * Wandelt einen Blutdruck in eine FHIR-Ressource
 */
public class KbvPrAwObservationBlutdruckFiller extends BriveniaObservationFiller {

	/**
	 * Holds the same converter as the base class, typed as KbvPrAwObservationBlutdruck.
	 */
	private KbvPrAwObservationBlutdruck converter;
	private static final Logger LOG = LoggerFactory.getLogger( KbvPrAwObservationBlutdruckFiller.class );


	// Constructor


	/**
	 * @param converter zu konvertierendes {@link KbvPrAwObservationBlutdruck}
	 */
	public KbvPrAwObservationBlutdruckFiller( KbvPrAwObservationBlutdruck converter ) {

		super( converter );
		this.converter = converter;
	}


	// Methods


	/**
	 * Konvertiert das Objekt aus der Arztpraxis in FHIR-Ressource
	 *
	 * @return Objekt im FHIR-Format
	 */
	@Override
	public Observation convertSpecific() {

		addStatus();
		addCode();
		addSubject();
		addEncounter();
		addEffective();
		// There is no addValue step. The readings are carried only in the components.
		addComponent();

		LOG.debug( observation.toString() );

		return observation;
	}


	/**
	 * Befuellung Observation.code
	 */
	private void addCode() {

		final CodeableConcept cc = new CodeableConcept();
		cc.addCoding( CodingUtils.create("http://loinc.org", "85354-9") );
		cc.addCoding( KBVCSAWKoerperkenngroessen.BLUTDRUCK.toCoding() );
		observation.setCode( cc );
	}


	/**
	 * Befuellung Observation.component
	 * <p>
	 * 1. Wert: Systolischer Blutdruck (KBVCSAWBlutdruckTypen.SYSTOLISCH)
	 * 2. Wert: Diastolischer Blutdruck (KBVCSAWBlutdruckTypen.DIASTOLISCH)
	 */
	private void addComponent() {

		final BigDecimal sys = converter.convertSystolischerBlutdruck();
		final BigDecimal dia = converter.convertDiastolischerBlutdruck();

		// Zero counts as missing, so 0/0 or null/null throws. For example, sys 120 with dia null
		// passes and yields only the systolic component.
		if( NullOrEmptyUtil.isNullOrZero( sys ) && NullOrEmptyUtil.isNullOrZero( dia ) ) {

			LOG.error( "Mindestens systolischer Wert oder diastolischer Wert müssen angegeben werden" );
			throw new BriveniaException();
		}

		// Each reading is added only when it is non-zero. Systolic is always added before
		// diastolic.
		if( !NullOrEmptyUtil.isNullOrZero( sys ) ) { // kein Pflichtfeld

			final Observation.ObservationComponentComponent occ = observation.addComponent();
			occ.setCode( KBVCSAWBlutdruckTypen.SYSTOLISCH.toCodeableConcept() );
			// "mmHg" is the human-readable unit and "mm[Hg]" is its UCUM code.
			occ.setValue( QuantityWrapper.of( sys, "mmHg", "mm[Hg]" ).getQuantity() );
		}

		if( !NullOrEmptyUtil.isNullOrZero( dia ) ) { // kein Pflichtfeld

			final Observation.ObservationComponentComponent occ = observation.addComponent();
			occ.setCode( KBVCSAWBlutdruckTypen.DIASTOLISCH.toCodeableConcept() );
			occ.setValue( QuantityWrapper.of( dia, "mmHg", "mm[Hg]" ).getQuantity() );
		}
	}


	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {

		return BriveniaNarrativeHelper.obtainObservationBlutdruck( converter );
	}
}
