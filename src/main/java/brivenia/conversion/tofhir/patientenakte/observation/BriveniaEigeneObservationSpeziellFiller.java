package brivenia.conversion.tofhir.patientenakte.observation;

import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.valueset.KBVVSAWBefundart;
import brivenia.container.karteieintrag.ObservationComponent;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.own.ConvertEigeneObservationSpeziell;
import brivenia.exception.BriveniaException;

import java.util.List;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

/**
 * Wandelt eine von der Arztpraxis erfasste {@link ConvertEigeneObservationSpeziell} in ein FHIR-Ressource
 */
public class BriveniaEigeneObservationSpeziellFiller extends BriveniaObservationFiller {

	/**
	 * Holds the same converter as the base class, typed as ConvertEigeneObservationSpeziell for
	 * access to the component list.
	 */
	private ConvertEigeneObservationSpeziell converter;
	private static final Logger LOG = LoggerFactory.getLogger( BriveniaEigeneObservationSpeziellFiller.class );


	// Constructor


	/**
	 * @param converter zu konvertierende {@link ConvertEigeneObservationSpeziell}
	 */
	public BriveniaEigeneObservationSpeziellFiller( ConvertEigeneObservationSpeziell converter ) {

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

		// addComponent runs last, so a missing component list fails only after every other element
		// has been set.
		addStatus();
		addCategory();
		addCode();
		addSubject();
		addEncounter();
		addEffective();
		addValue();
		addComponent();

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
	 * setzt den Dummy-String "Werte sind unter den Komponenten aufgelistet"
	 */
	private void addValue() {

		// The value holds only a fixed note. The actual measurements are carried in the components
		// alone.
		observation.setValue( new StringType( "Werte sind unter den Komponenten aufgelistet" ) );
	}


	/**
	 * Befuellung Observation.component
	 * <p>
	 * Fügt für jede {@link ObservationComponent} eine Beobachtungskomponente hinzu
	 * 
	 * @throws BriveniaException wenn die Liste der Observationkomponenten null oder leer ist,
	 *            denn es muss mindestens eine Komponente angegeben werden.
	 */
	private void addComponent() {

		final List<ObservationComponent> list = converter.convertObservationKomponenten();

		// At least one component is required. Both a null and an empty list are logged and raise
		// BriveniaException.
		if( NullOrEmptyUtil.isNullOrEmpty( list ) ) {

			LOG.error( "Liste von Observationskomponenten darf nicht null oder leer sein" );
			throw new BriveniaException();
		}

		// One component is added per list entry, in list order. Duplicates are not filtered.
		for( ObservationComponent observationComponent : list ) {

			observation.addComponent( observationComponent.obtainComponent() );
		}
	}


	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {

		return BriveniaNarrativeHelper.obtainEigeneObservationSpeziell( converter );
	}
}
