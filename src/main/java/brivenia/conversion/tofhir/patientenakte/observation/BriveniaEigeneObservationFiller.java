package brivenia.conversion.tofhir.patientenakte.observation;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.valueset.KBVVSAWBefundart;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.own.ConvertEigeneObservation;

import java.util.List;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import fhir.type.util.CodeableConceptUtils;
import fhir.type.util.QuantityUtils;

/**
 * Wandelt eine von der Arztpraxis erfasste {@link ConvertEigeneObservation} in ein FHIR-Ressource
 */
public class BriveniaEigeneObservationFiller extends BriveniaObservationFiller {

	/**
	 * Holds the same converter as the base class, typed as ConvertEigeneObservation so the value,
	 * unit and LOINC getters can be called without casts.
	 */
	private ConvertEigeneObservation converter;
	private static final Logger LOG = LoggerFactory.getLogger( BriveniaEigeneObservationFiller.class );


	// Constructor


	/**
	 * @param converter zu konvertierende {@link ConvertEigeneObservation}
	 */
	public BriveniaEigeneObservationFiller( ConvertEigeneObservation converter ) {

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

		// Each step fills only its own element of the shared observation. addValue and
		// addComponent throw on a missing value, and any exception leaves the observation partly
		// filled.
		addStatus();
		addCategory();
		addCode();
		addSubject();
		addEncounter();
		addEffective();
		addValue();
		addComponent();

		LOG.debug( observation.toString() );

		return observation;
	}


	/**
	 * Befuellung Observation.category
	 */
	private void addCategory() {

		observation.addCategory( KBVVSAWBefundart.EIGENBEFUND.toCodeableConcept() );
	}


	/**
	 * Befuellung Observation.code
	 */
	private void addCode() {

		observation.setCode( KBVCSAWRessourcentyp.BEFUND.toCodeableConcept() );
	}


	/**
	 * Befuellung Observation.value[x]
	 * <p>
	 * nimmt den Wert, appended die Einheit und setzt das value als String
	 */
	private void addValue() {

		Double value = BriveniaUtils.requireNonNull( converter.convertValue(), "Value is requried" );
		// For example, a value of 5.0 with unit "mg" gives the string "5.0 mg". Whole numbers keep
		// their ".0" because String.valueOf(Double) is used.
		observation.setValue( new StringType( String.valueOf( value ) + " " + converter.convertEinheit() ) );
	}


	/**
	 * Befuellung Observation.component
	 * <p>
	 * Befüllt eine Beobachtungskomponente {@link Observation.ObservationComponentComponent} mit dem Code, der sich aus dem von der Arztpraxis
	 * übergebenen LOINC-Code ergibt. Das Value wird als Quantity in der Komponente gesetzt
	 */
	private void addComponent() {

		// The value is fetched and checked again, so this step fails on its own if it is missing.
		// The unit is mandatory here because it becomes the Quantity unit.
		Double value = BriveniaUtils.requireNonNull( converter.convertValue(), "Value is requried" );
		String einheit = BriveniaUtils.requireNonNull( converter.convertEinheit(), "Einheit is requried" );
		// The LOINC code is taken as it comes and becomes the code of the component under the
		// LOINC system.
		final String loinc = converter.convertLoinc();

		final Observation.ObservationComponentComponent occ = observation.addComponent();
		occ.setCode( CodeableConceptUtils
				.prepare( "http://loinc.org", loinc ) );
		// The unit string is used both as the human-readable unit and as the unit code.
		occ.setValue( QuantityUtils.create( value, einheit, einheit ) );
	}


	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {

		return BriveniaNarrativeHelper.obtainEigeneObservation( converter );
	}

}
