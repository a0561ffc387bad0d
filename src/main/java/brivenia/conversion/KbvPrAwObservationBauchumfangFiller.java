package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWKoerperkenngroessen;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Observation;

import fhir.type.util.CodingUtils;

import fhir.type.wrapper.QuantityWrapper;

/**
 * Wandelt einen Bauchumfang in eine FHIR-Ressource
 */
final class KbvPrAwObservationBauchumfangFiller extends BriveniaObservationFiller<KbvPrAwObservationBauchumfang> {



	// Constructor


	/**
	 * @param converter zu konvertierender {@link KbvPrAwObservationBauchumfang}
	 */
	public KbvPrAwObservationBauchumfangFiller( KbvPrAwObservationBauchumfang converter ) {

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
		// No category is set for this body measurement.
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

		final CodeableConcept cc = new CodeableConcept();
		// The code carries two codings for the same measurement: the fixed LOINC code first, then
		// the Körperkenngrößen code.
		cc.addCoding( CodingUtils.create(	"http://loinc.org", "8280-0" ) );
		cc.addCoding( KBVCSAWKoerperkenngroessen.BAUCHUMFANG.toCoding() );
		res.setCode( cc );
	}


	/**
	 * Befuellung Observation.value[x]
	 * <p>
	 * nimmt den Wert des Bauchumfangs und setzt ihn über {@link QuantityWrapper} als Quantity
	 */
	private void addValue() {

		// The value is mandatory and is taken as centimetres. "cm" serves as both unit and code,
		// so 94.5 becomes a Quantity of 94.5 cm.
		final BigDecimal value = BriveniaUtils.requireNonNull( converter.getBauchumfangInCm() , "Bauchumfang fehlt" );
		res.setValue( QuantityWrapper.of( value, "cm", "cm" ).getQuantity() );
	}


	@Override
	protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwObservationBauchumfang(converter);
	}
}
