/*
 * Reads a FHIR R4 Observation under the same BriveniaProfile.OBSERVATION_BEFUND profile as
 * BriveniaEigeneObservationReader, but exposes a list of ObservationComponent entries instead of a
 * single value and unit. The constructor delegates to BriveniaResourceReader, then runs
 * convertFromFhir to set the four fields the getters return. toString goes through
 * ConvertInterfaceToString.encodeEigeneObservationSpeziell.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.container.karteieintrag.ObservationComponent;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.own.ConvertEigeneObservationSpeziell;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Observation;

@SuppressWarnings("unused")
public class BriveniaEigeneObservationSpeziellReader extends BriveniaResourceReader<Observation>
	implements ConvertEigeneObservationSpeziell {
	private Date aufnahmezeitpunkt;
	private String begegnungId;
	private List<ObservationComponent> observationKomponenten;
	private String patientId;

	public BriveniaEigeneObservationSpeziellReader(Observation ressource) {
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
	public List<ObservationComponent> convertObservationKomponenten() {
		return observationKomponenten;
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}

	public void convertFromFhir() {
		aufnahmezeitpunkt = null;
		begegnungId = null;
		observationKomponenten = null;
		patientId = null;
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeEigeneObservationSpeziell(this);
	}
}
