package brivenia.conversion.tofhir.patientenakte.observation;

import brivenia.BriveniaUtils;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationHeadCircumference;

import java.math.BigDecimal;
import java.util.List;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Observation;

import fhir.type.util.CodingUtils;

import fhir.type.wrapper.QuantityWrapper;

/**
 * Wandelt einen Kopfumfang in eine FHIR-Ressource
 */
public class KbvPrAwObservationHeadCircumferenceFiller extends BriveniaObservationFiller {

	/**
	 * Holds the same converter as the base class, typed as KbvPrAwObservationHeadCircumference.
	 */
	private KbvPrAwObservationHeadCircumference converter;


	// Constructor


	/**
	 * @param converter zu konvertierendes {@link KbvPrAwObservationHeadCircumference}
	 */
	public KbvPrAwObservationHeadCircumferenceFiller( KbvPrAwObservationHeadCircumference converter ) {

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
		addValue();

		return observation;
	}


	/**
	 * Befuellung Observation.code
	 */
	private void addCode() {
		// Unlike the other body measurements, the code here carries only a single LOINC coding.
		final CodeableConcept cc = new CodeableConcept();
		// LOINC-Code
		cc.addCoding( CodingUtils.create(	"http://loinc.org", "8287-5") );
		this.observation.setCode( cc );
	}


	/**
	 * Befuellung Observation.value
	 * <p>
	 * nimmt die Groeßenangabe des Kopfumfangs entgegen und erzeugt daraus ein {@link QuantityWrapper}
	 */
	private void addValue() {

		// The head circumference is mandatory and is taken as centimetres. "cm" serves as both
		// unit and code.
		final BigDecimal value = BriveniaUtils.requireNonNull( converter.convertKopfumfangInCm(), "Kopfumfang fehlt" );
		this.observation.setValue( QuantityWrapper.of( value, "cm", "cm" ).getQuantity() );
	}


	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {

		return BriveniaNarrativeHelper.obtainObservationHeadCircumference( converter );
	}
}
