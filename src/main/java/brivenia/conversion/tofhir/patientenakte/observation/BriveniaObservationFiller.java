package brivenia.conversion.tofhir.patientenakte.observation;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.BriveniaObservation;
import brivenia.conversion.tofhir.FillResource;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Observation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gemeinsame Befuellung der FHIR-Ressource Observation
 */
public abstract class BriveniaObservationFiller extends FillResource<Observation> {

	/**
	 * A single Observation is created per filler instance. Subclasses fill this same object and
	 * return it, so one filler builds exactly one resource.
	 */
	protected Observation observation = new Observation();
	private BriveniaObservation converter;
	private static final Logger LOG = LoggerFactory.getLogger( BriveniaObservationFiller.class );


	// Constructor


	/**
	 * @param converter zu konvertierende {@link BriveniaObservation}
	 */
	public BriveniaObservationFiller( BriveniaObservation converter ) {

		super( converter );
		this.converter = converter;
		// Logging dereferences the converter, so a null converter fails here with a
		// NullPointerException.
		LOG.debug( converter.toString() );
	}


	// Methods


	/**
	 * Fügt das Element Observation.status in der Ressource hinzu.
	 * status
	 */
	protected void addStatus() {

		// The status is always FINAL. None of the fillers produce any other status.
		observation.setStatus( Observation.ObservationStatus.FINAL );
	}


	/**
	 * fügt dem Objekt Observation.subject die Referenz zum Patienten hinzu
	 * subject
	 * 
	 * @throws NullPointerException wenn keine Patientenreferenz mit der Begegnung verknüft ist
	 */
	protected void addSubject() {

		// A missing patient id ends the conversion with a NullPointerException that carries this
		// message.
		final String id = Objects.requireNonNull( converter.convertPatientId(),
				"Referenz zu Patient darf nicht null sein" );

		observation.setSubject( BriveniaReference.fromId( BriveniaProfile.PATIENT, id ).obtainReference() );
	}


	/**
	 * fügt das Objekt Observation.encounter hinzu
	 * encounter
	 * 
	 * @throws NullPointerException wenn keine Begegnungsreferenz mir der Begegnung verknüft ist
	 */
	protected void addEncounter() {

		// A missing encounter id is handled the same way as a missing patient id: a
		// NullPointerException with this message.
		final String id = Objects.requireNonNull( converter.convertBegegnungId(),
				"Referenz zu Begegnung muss befuellt werden!" );

		observation.setEncounter( BriveniaReference.fromId( BriveniaProfile.BEGEGNUNG, id ).obtainReference() );
	}


	/**
	 * Befuellung Observation.effektive[x]
	 */
	protected void addEffective() {

		final Date date = converter.convertAufnahmezeitpunkt();
		// Wrapping the Date in DateTimeType stores a date-time, not just a calendar date.
		observation.setEffective( new DateTimeType( date ) );
	}

}
