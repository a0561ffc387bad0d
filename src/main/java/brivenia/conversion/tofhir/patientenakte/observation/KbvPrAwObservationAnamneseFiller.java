package brivenia.conversion.tofhir.patientenakte.observation;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationAnamnese;

import java.util.List;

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
public class KbvPrAwObservationAnamneseFiller extends BriveniaObservationFiller {

	/**
	 * Holds the same converter as the base class, typed as KbvPrAwObservationAnamnese for the
	 * anamnesis getters.
	 */
	private KbvPrAwObservationAnamnese converter;
	private static final Logger LOG = LoggerFactory.getLogger( KbvPrAwObservationAnamneseFiller.class );


	// Constructor


	/**
	 * @param converter zu konvertierende {@link KbvPrAwObservationAnamnese}
	 */
	public KbvPrAwObservationAnamneseFiller( KbvPrAwObservationAnamnese converter ) {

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
		// No category is set for the anamnesis, unlike the finding fillers.
		addCode();
		addSubject();
		addEncounter();
		addEffective();
		addValue();

		LOG.debug( observation.toString() );

		return observation;
	}


	/**
	 * Befuellung Observation.code
	 */
	private void addCode() {

		// The resource-type code is always the first coding. A LOINC code, if any, is added to the
		// same CodeableConcept.
		final CodeableConcept cc = KBVCSAWRessourcentyp.ANAMNESE.toCodeableConcept();
		final String loinc = converter.convertLoinc();

		// A null or empty LOINC code skips the extra coding, so the code then holds only the
		// resource type.
		if ( !NullOrEmptyUtil.isNullOrEmpty( loinc ) ){ // kein Pflichtfeld

			Coding coding = new Coding()
					.setSystem( "http://loinc.org" )
					.setCode( loinc );

			cc.addCoding( coding );
		}

		observation.setCode( cc );
	}


	/**
	 * Befuellung Observation.value[x]
	 * <p>
	 * setzt das Value als String
	 */
	private void addValue() {

		// The anamnesis text is mandatory and is stored unchanged as a string value.
		String value = BriveniaUtils.requireNonNull ( converter.convertInhaltDerAnamnese(), "Value is requried" );
		observation.setValue( new StringType( value ) );
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {

		return BriveniaNarrativeHelper.obtainObservationAnamnese( converter );
	}
}
