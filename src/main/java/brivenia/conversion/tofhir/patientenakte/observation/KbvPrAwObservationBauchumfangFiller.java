package brivenia.conversion.tofhir.patientenakte.observation;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWKoerperkenngroessen;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationBauchumfang;

import java.math.BigDecimal;
import java.util.List;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Observation;

import fhir.type.util.CodingUtils;

import fhir.type.wrapper.QuantityWrapper;

/**
 * Wandelt einen Bauchumfang in eine FHIR-Ressource
 */
public class KbvPrAwObservationBauchumfangFiller extends BriveniaObservationFiller {

	/**
	 * Holds the same converter as the base class, typed as KbvPrAwObservationBauchumfang.
	 */
	private KbvPrAwObservationBauchumfang converter;


	// Constructor


	/**
	 * @param converter zu konvertierender {@link KbvPrAwObservationBauchumfang}
	 */
	public KbvPrAwObservationBauchumfangFiller( KbvPrAwObservationBauchumfang converter ) {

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
		// No category is set for this body measurement.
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

		final CodeableConcept cc = new CodeableConcept();
		// The code carries two codings for the same measurement: the fixed LOINC code first, then
		// the Körperkenngrößen code.
		cc.addCoding( CodingUtils.create(	"http://loinc.org", "8280-0" ) );
		cc.addCoding( KBVCSAWKoerperkenngroessen.BAUCHUMFANG.toCoding() );
		observation.setCode( cc );
	}


	/**
	 * Befuellung Observation.value[x]
	 * <p>
	 * nimmt den Wert des Bauchumfangs und setzt ihn über {@link QuantityWrapper} als Quantity
	 */
	private void addValue() {

		// The value is mandatory and is taken as centimetres. "cm" serves as both unit and code,
		// so 94.5 becomes a Quantity of 94.5 cm.
		final BigDecimal value = BriveniaUtils.requireNonNull( converter.convertBauchumfangInCm() , "Bauchumfang fehlt" );
		observation.setValue( QuantityWrapper.of( value, "cm", "cm" ).getQuantity() );
	}


	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {

		return BriveniaNarrativeHelper.obtainObservationBauchumfang( converter );
	}
}
