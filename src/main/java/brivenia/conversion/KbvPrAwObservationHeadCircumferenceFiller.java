package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Observation;

import fhir.type.util.CodingUtils;

import fhir.type.wrapper.QuantityWrapper;

/**
 * Wandelt einen Kopfumfang in eine FHIR-Ressource
 */
final class KbvPrAwObservationHeadCircumferenceFiller extends BriveniaObservationFiller<KbvPrAwObservationHeadCircumference> {



	// Constructor


	/**
	 * @param converter zu konvertierendes {@link KbvPrAwObservationHeadCircumference}
	 */
	public KbvPrAwObservationHeadCircumferenceFiller( KbvPrAwObservationHeadCircumference converter ) {

		super( converter );
	}


	// Methods


	/**
	 * Konvertiert das Objekt aus der Arztpraxis in FHIR-Ressource
	 *
	 * @return Objekt im FHIR-Format
	 */
	public Observation toFhir() {

		addStatus();
		addCode();
		addSubject();
		addEncounter();
		addEffective();
		addValue();

		return res;
	}


	/**
	 * Befuellung Observation.code
	 */
	private void addCode() {
		// Unlike the other body measurements, the code here carries only a single LOINC coding.
		final CodeableConcept cc = new CodeableConcept();
		// LOINC-Code
		cc.addCoding( CodingUtils.create(	"http://loinc.org", "8287-5") );
		res.setCode( cc );
	}


	/**
	 * Befuellung Observation.value
	 * <p>
	 * nimmt die Groeßenangabe des Kopfumfangs entgegen und erzeugt daraus ein {@link QuantityWrapper}
	 */
	private void addValue() {

		// The head circumference is mandatory and is taken as centimetres. "cm" serves as both
		// unit and code.
		final BigDecimal value = BriveniaUtils.requireNonNull( converter.getKopfumfangInCm(), "Kopfumfang fehlt" );
		res.setValue( QuantityWrapper.of( value, "cm", "cm" ).getQuantity() );
	}


	@Override
	protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwObservationHeadCircumference(converter);
	}
}
