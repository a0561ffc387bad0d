package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.container.snomed.SnomedCtCodeImpl;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Observation;

import fhir.type.util.CodingUtils;

import fhir.type.wrapper.QuantityWrapper;

/**
 * Wandelt eine Koerpergroesse in eine FHIR-Ressource
 */
final class KbvPrAwObservationBodyHeightFiller extends BriveniaObservationFiller<KbvPrAwObservationBodyHeight> {



	// Constructor


	/**
	 * @param converter zu konvertierende {@link KbvPrAwObservationBodyHeight}
	 */
	public KbvPrAwObservationBodyHeightFiller( KbvPrAwObservationBodyHeight converter ) {

		super( converter );
	}


	// Methods


	/**
	 * Konvertiert das Objekt aus der Arztpraxis in FHIR-Ressource
	 *
	 * @return Objekt im FHIR-Format
	 */
	public Observation toFhir() {

		// No category is set for this body measurement.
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
		// Snomed
		final CodeableConcept cc = new CodeableConcept();
		// This is a fixed SNOMED CT coding with an edition URL and English and German display
		// texts. It is added before the LOINC coding.
		final SnomedCtCodeImpl snomed = SnomedCtCodeImpl.of( "http://snomed.info/sct/900000000000207008/version/20200731",	"50373000","Body height measure (observable entity)", "Koerpergroesse",false);
		cc.addCoding(snomed.toCoding());
		// LOINC-Code
		cc.addCoding( CodingUtils.prepareLoincCoding( "8302-2", "2.68", "Body height", "Koerpergroesse" ) );
		// FHIR
		res.setCode( cc );
	}


	/**
	 * Befuellung Observation.value[x]
	 * <p>
	 * nimmt die Angabe zur Koerpergroesse und erzeugt daraus {@link QuantityWrapper}
	 */
	private void addValue() {

		// The height is mandatory and is taken as centimetres. "cm" serves as both unit and code.
		final BigDecimal value = BriveniaUtils.requireNonNull( converter.getKoerpergroesseInCm() , "Korepergroesse fehlt" );

		res.setValue( QuantityWrapper.of( value, "cm", "cm" ).getQuantity() );
	}


	@Override
	protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwObservationBodyHeight(converter);
	}
}
