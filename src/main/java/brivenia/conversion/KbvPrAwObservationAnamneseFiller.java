package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

/**
 * Wandelt eine von der Arztpraxis erfasste {@link KbvPrAwObservationAnamnese} in ein FHIR-Ressource
 */
final class KbvPrAwObservationAnamneseFiller extends BriveniaObservationFiller<KbvPrAwObservationAnamnese> {

	private static final Logger LOG = LoggerFactory.getLogger( KbvPrAwObservationAnamneseFiller.class );


	// Constructor


	/**
	 * @param converter zu konvertierende {@link KbvPrAwObservationAnamnese}
	 */
	public KbvPrAwObservationAnamneseFiller( KbvPrAwObservationAnamnese converter ) {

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
		// No category is set for the anamnesis, unlike the finding fillers.
		addCode();
		addSubject();
		addEncounter();
		addEffective();
		addValue();

		LOG.debug( res.toString() );

		return res;
	}


	/**
	 * Befuellung Observation.code
	 */
	private void addCode() {

		// The resource-type code is always the first coding. A LOINC code, if any, is added to the
		// same CodeableConcept.
		final CodeableConcept cc = KBVCSAWRessourcentyp.ANAMNESE.toCodeableConcept();
		final String loinc = converter.getLoinc();

		// A null or empty LOINC code skips the extra coding, so the code then holds only the
		// resource type.
		if ( !NullOrEmptyUtil.isNullOrEmpty( loinc ) ){ // kein Pflichtfeld

			Coding coding = new Coding()
					.setSystem( "http://loinc.org" )
					.setCode( loinc );

			cc.addCoding( coding );
		}

		res.setCode( cc );
	}


	/**
	 * Befuellung Observation.value[x]
	 * <p>
	 * setzt das Value als String
	 */
	private void addValue() {

		// The anamnesis text is mandatory and is stored unchanged as a string value.
		String value = BriveniaUtils.requireNonNull ( converter.getInhaltDerAnamnese(), "Value is requried" );
		res.setValue( new StringType( value ) );
	}

	@Override
	protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwObservationAnamnese(converter);
	}
}
