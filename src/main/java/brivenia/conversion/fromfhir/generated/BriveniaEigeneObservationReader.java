/*
 * Reads a FHIR R4 Observation under BriveniaProfile.OBSERVATION_BEFUND and exposes it through the
 * ConvertEigeneObservation getters. Construction passes the resource and profile up to
 * BriveniaResourceReader, then calls convertFromFhir to set the six fields. Each getter returns
 * its field unchanged, and toString formats the reader with
 * ConvertInterfaceToString.encodeEigeneObservation.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.own.ConvertEigeneObservation;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

@SuppressWarnings("unused")
public class BriveniaEigeneObservationReader extends BriveniaResourceReader<Observation>
	implements ConvertEigeneObservation {
	private Date aufnahmezeitpunkt;
	private String begegnungId;
	private String einheit;
	private String loinc;
	private String patientId;
	/**
	 * The field is a boxed Double so that an absent value can be null, which is what
	 * convertFromFhir stores here.
	 */
	private Double value;

	public BriveniaEigeneObservationReader(Observation ressource) {
		super(ressource, BriveniaProfile.OBSERVATION_BEFUND);
		convertFromFhir();
	}

	@Override
	public Date convertAufnahmezeitpunkt() {
		return aufnahmezeitpunkt;
	}

	@Override
	public String convertBegegnungId() {
		return begegnungId;
	}

	@Override
	public String convertEinheit() {
		return einheit;
	}

	@Override
	public String convertLoinc() {
		return loinc;
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}

	@Override
	public Double convertValue() {
		return value;
	}

	public void convertFromFhir() {
		aufnahmezeitpunkt = null;
		begegnungId = null;
		einheit = null;
		loinc = null;
		patientId = null;
		value = null;
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeEigeneObservation(this);
	}
}
