package brivenia.conversion.tofhir.patientenakte.observation;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.valueset.KBVVSAWBefundart;
import brivenia.container.karteieintrag.BefundKomponente;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationBefund;

import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import fhir.type.util.CodingUtils;

/**
 * Wandelt eine von der Arztpraxis erfasste {@link KbvPrAwObservationBefund} in ein FHIR-Ressource
 */
public class KbvPrAwObservationBefundFiller extends BriveniaObservationFiller {

	/**
	 * Holds the same converter as the base class, typed as KbvPrAwObservationBefund.
	 */
	private KbvPrAwObservationBefund converter;
	private static final Logger LOG = LoggerFactory.getLogger( KbvPrAwObservationBefundFiller.class );


	// Constructor


	/**
	 * @param converter zu konvertierende {@link KbvPrAwObservationBefund}
	 */
	public KbvPrAwObservationBefundFiller( KbvPrAwObservationBefund converter ) {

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
	 * falls nicht gefuellt wird es mit Eigenbefund befuellt
	 */
	private void addCategory() {

		KBVVSAWBefundart art = converter.convertBefundart();

		// A missing Befundart does not stop the conversion. It falls back to EIGENBEFUND with a
		// warning, so a category is always present.
		if ( null == art ){

			LOG.warn("Befundart is required. Since it is null Eigenbefund is entered");
			art = ( KBVVSAWBefundart.EIGENBEFUND );
		}

		observation.addCategory( art.toCodeableConcept() );
	}


	/**
	 * Befuellung Observation.code
	 */
	private void addCode() {

		CodeableConcept cc = KBVCSAWRessourcentyp.BEFUND.toCodeableConcept();
		String loinc = converter.convertLoinc();
		// The LOINC coding is always added, after the resource-type coding.
		cc.addCoding( CodingUtils.create( "http://loinc.org", loinc ) ) ;

		observation.setCode( cc );
	}


	/**
	 * Befuellung Observation.value[x]
	 * <p>
	 * setzt das Value als String
	 */
	private void addValue() {

		// The free-text finding is mandatory and is stored unchanged as a string value.
		String value = BriveniaUtils.requireNonNull( converter.convertFreitextBefund(), "Value is requried" );
		observation.setValue( new StringType( value ) );
	}

	/**
	 * Befuellung Observation.component
	 * <p>
	 * Fügt für jede vorhandene {@link BefundKomponente} eine Beobachtungskomponente hinzu
	 */
	private void addComponent() {

		// Components are optional: a null or empty set adds none. Their order follows the
		// iteration order of the returned Set.
		final Set<BefundKomponente> set = converter.convertBefundKomponente();

		if( !NullOrEmptyUtil.isNullOrEmpty( set ) ) {

			for( BefundKomponente befundKomponente : set ) {

				observation.addComponent( befundKomponente.toObservationComponentComponent() );
			}
		}
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {

		return BriveniaNarrativeHelper.obtainObservationBefund( converter );
	}
}
