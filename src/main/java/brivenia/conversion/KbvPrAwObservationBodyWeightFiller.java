package brivenia.conversion;

import brivenia.container.snomed.SnomedCtCodeImpl;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Observation;

import util.NullOrEmptyUtil;
import fhir.type.util.CodingUtils;

import fhir.type.wrapper.QuantityWrapper;

/**
 * Wandelt ein Koerpergewicht in eine FHIR-Ressource
 */
final class KbvPrAwObservationBodyWeightFiller extends BriveniaObservationFiller<KbvPrAwObservationBodyWeight> {



	// Constructor


	/**
	 * @param converter zu konvertierendes {@link KbvPrAwObservationBodyWeight}
	 */
	public KbvPrAwObservationBodyWeightFiller( KbvPrAwObservationBodyWeight converter ) {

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
		// Snomed
		final CodeableConcept cc = new CodeableConcept();
		// This is a fixed SNOMED CT coding, added before the LOINC coding in the same
		// CodeableConcept.
		final SnomedCtCodeImpl snomed = SnomedCtCodeImpl.of( "http://snomed.info/sct/900000000000207008/version/20200731","27113001" ,
				"Body weight (observable entity)", "Koerpergewicht",false);
		cc.addCoding(snomed.toCoding());
		// LOINC-Code
		cc.addCoding( CodingUtils.prepareLoincCoding( "29463-7", "2.68", "Body weight", "Koerpergewicht" ) );
		// FHIR
		res.setCode( cc );
	}


	/**
	 * Befuellung Observation.value[x]
	 * <p>
	 * nimmt die Angabe zum Koerpergewicht und erzeugt daraus ein {@link QuantityWrapper}. Ist die Angabe nicht gefuellt
	 * wird 0 als Koerpergewicht eingetragen
	 */
	private void addValue() {

		BigDecimal value = converter.getKoerpergewichtInKg();

		// Null and zero both end up as 0, so a value is always written. A missing weight therefore
		// appears as 0 kg, the same as a recorded 0.
		if( NullOrEmptyUtil.isNullOrZero( value ) ) {

			value = BigDecimal.ZERO;
		}

		// "kg" serves as both the human-readable unit and the unit code.
		res.setValue( QuantityWrapper.of( value, "kg", "kg" ).getQuantity() );
	}


	@Override
	protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwObservationBodyWeight(converter);
	}
}
