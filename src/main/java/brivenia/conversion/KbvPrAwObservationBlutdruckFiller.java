/*
 * Builds a FHIR Observation for a blood-pressure reading from the practice record. toFhir fills
 * status, code, subject, encounter and effective time through inherited helpers on the shared res
 * Observation, then puts the readings into components rather than a top-level value. The code
 * pairs a LOINC coding with the KBV body-measure coding. At least one of the systolic or diastolic
 * values must be present and non-zero, or the conversion fails.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWBlutdruckTypen;
import brivenia.constant.codesystem.codesystem.KBVCSAWKoerperkenngroessen;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import java.math.BigDecimal;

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
final class KbvPrAwObservationBlutdruckFiller extends BriveniaObservationFiller<KbvPrAwObservationBlutdruck> {

	private static final Logger LOG = LoggerFactory.getLogger( KbvPrAwObservationBlutdruckFiller.class );


	// Constructor


	/**
	 * @param converter zu konvertierendes {@link KbvPrAwObservationBlutdruck}
	 */
	public KbvPrAwObservationBlutdruckFiller( KbvPrAwObservationBlutdruck converter ) {

		super( converter );
	}


	// Methods


	/**
	 * Konvertiert das Objekt aus der Arztpraxis in FHIR-Ressource
	 *
	 * @return Objekt im FHIR-Format
	 */
	public Observation toFhir() {

		// No addValue step is called; the measured values go only into the components added last.
		addStatus();
		addCode();
		addSubject();
		addEncounter();
		addEffective();
		addComponent();

		LOG.debug( res.toString() );

		return res;
	}


	/**
	 * Befuellung Observation.code
	 */
	private void addCode() {

		final CodeableConcept cc = new CodeableConcept();
		cc.addCoding( CodingUtils.create("http://loinc.org", "85354-9") );
		cc.addCoding( KBVCSAWKoerperkenngroessen.BLUTDRUCK.toCoding() );
		res.setCode( cc );
	}


	/**
	 * Befuellung Observation.component
	 * <p>
	 * 1. Wert: Systolischer Blutdruck (KBVCSAWBlutdruckTypen.SYSTOLISCH)
	 * 2. Wert: Diastolischer Blutdruck (KBVCSAWBlutdruckTypen.DIASTOLISCH)
	 */
	private void addComponent() {

		final BigDecimal sys = converter.getSystolischerBlutdruck();
		final BigDecimal dia = converter.getDiastolischerBlutdruck();

		// Zero counts as missing. With sys = 0 and dia = null, both checks are true, so the error
		// is logged and BriveniaException is thrown before any component exists.
		if( NullOrEmptyUtil.isNullOrZero( sys ) && NullOrEmptyUtil.isNullOrZero( dia ) ) {

			LOG.error( "Mindestens systolischer Wert oder diastolischer Wert müssen angegeben werden" );
			throw new BriveniaException();
		}

		// Each value is handled on its own. With sys = 120 and dia = 0, only the systolic
		// component is added. With both values present, systolic comes first.
		if( !NullOrEmptyUtil.isNullOrZero( sys ) ) { // kein Pflichtfeld

			final Observation.ObservationComponentComponent occ = res.addComponent();
			occ.setCode( KBVCSAWBlutdruckTypen.SYSTOLISCH.toCodeableConcept() );
			occ.setValue( QuantityWrapper.of( sys, "mmHg", "mm[Hg]" ).getQuantity() );
		}

		if( !NullOrEmptyUtil.isNullOrZero( dia ) ) { // kein Pflichtfeld

			final Observation.ObservationComponentComponent occ = res.addComponent();
			occ.setCode( KBVCSAWBlutdruckTypen.DIASTOLISCH.toCodeableConcept() );
			// Both components use the same unit strings, so they differ only in their code and
			// value.
			occ.setValue( QuantityWrapper.of( dia, "mmHg", "mm[Hg]" ).getQuantity() );
		}
	}


	@Override
	protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
		// The narrative text comes from the visitor's blood-pressure method for this record.
		return visitor.visitKbvPrAwObservationBlutdruck(converter);
	}
}
