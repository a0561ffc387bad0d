package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.valueset.KBVVSAWBefundart;
import brivenia.container.karteieintrag.BefundKomponente;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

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
final class KbvPrAwObservationBefundFiller extends BriveniaObservationFiller<KbvPrAwObservationBefund> {

	private static final Logger LOG = LoggerFactory.getLogger( KbvPrAwObservationBefundFiller.class );


	// Constructor


	/**
	 * @param converter zu konvertierende {@link KbvPrAwObservationBefund}
	 */
	public KbvPrAwObservationBefundFiller( KbvPrAwObservationBefund converter ) {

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
		addCategory();
		addCode();
		addSubject();
		addEncounter();
		addEffective();
		addValue();
		addComponent();

		LOG.debug( res.toString() );

		return res;
	}


	/**
	 * Befuellung Observation.category
	 * falls nicht gefuellt wird es mit Eigenbefund befuellt
	 */
	private void addCategory() {

		KBVVSAWBefundart art = converter.getBefundart();

		// A missing Befundart does not stop the conversion. It falls back to EIGENBEFUND with a
		// warning, so a category is always present.
		if ( null == art ){

			LOG.warn("Befundart is required. Since it is null Eigenbefund is entered");
			art = ( KBVVSAWBefundart.EIGENBEFUND );
		}

		res.addCategory( art.toCodeableConcept() );
	}


	/**
	 * Befuellung Observation.code
	 */
	private void addCode() {

		CodeableConcept cc = KBVCSAWRessourcentyp.BEFUND.toCodeableConcept();
		String loinc = converter.getLoinc();
		// The LOINC coding is always added, after the resource-type coding.
		cc.addCoding( CodingUtils.create( "http://loinc.org", loinc ) ) ;

		res.setCode( cc );
	}


	/**
	 * Befuellung Observation.value[x]
	 * <p>
	 * setzt das Value als String
	 */
	private void addValue() {

		// The free-text finding is mandatory and is stored unchanged as a string value.
		String value = BriveniaUtils.requireNonNull( converter.getFreitextBefund(), "Value is requried" );
		res.setValue( new StringType( value ) );
	}

	/**
	 * Befuellung Observation.component
	 * <p>
	 * Fügt für jede vorhandene {@link BefundKomponente} eine Beobachtungskomponente hinzu
	 */
	private void addComponent() {

		// Components are optional: a null or empty set adds none. Their order follows the
		// iteration order of the returned Set.
		final Set<BefundKomponente> set = converter.getBefundKomponenten();

		if( !NullOrEmptyUtil.isNullOrEmpty( set ) ) {

			for( BefundKomponente befundKomponente : set ) {

				res.addComponent( befundKomponente.toObservationComponentComponent() );
			}
		}
	}

	@Override
	protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwObservationBefund(converter);
	}
}
