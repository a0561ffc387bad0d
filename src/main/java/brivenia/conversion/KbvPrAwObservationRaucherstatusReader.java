/*
 * Reads a smoking-status Observation back into the KbvPrAwObservationRaucherstatus view. The
 * constructor hands the resource and profile to BriveniaResourceReader, then runs convertFromFhir,
 * which copies each value into a field once. The getters only return these cached fields, so later
 * changes to the Observation are not seen.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWRaucherstatus;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;
import fhir.type.wrapper.TypeWrapper;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

final class KbvPrAwObservationRaucherstatusReader extends BriveniaResourceReader<Observation>
		implements KbvPrAwObservationRaucherstatus {

	private Date aufnahmezeitpunkt;
	private FhirReference2 begegnungRef;
	private FhirReference2 patientRef;
	private KBVVSAWRaucherstatus raucherstatus;

	public KbvPrAwObservationRaucherstatusReader(final Observation observation) {
		super(observation, BriveniaProfile.OBSERVATION_RAUCHERSTATUS);
		convertFromFhir();
	}

	@Override
	public Date getAufnahmezeitpunkt() {
		return aufnahmezeitpunkt;
	}

	@Override
	public FhirReference2 getBegegnungRef() {
		return begegnungRef;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	@Override
	public KBVVSAWRaucherstatus getRaucherstatus() {
		return raucherstatus;
	}

	public void convertFromFhir() {
		// HAPI's getEffectiveDateTimeType throws when effective[x] holds a type other than
		// dateTime; when effective is absent, the date comes back null.
		aufnahmezeitpunkt = res.getEffectiveDateTimeType().getValue();
		begegnungRef = FhirReference2.fromFhir(res.getEncounter());
		patientRef = FhirReference2.fromFhir(res.getSubject());
		// Only the code of the value's CodeableConcept is used, and fromCode maps it back to the
		// value-set constant the filler wrote.
		final String code = TypeWrapper.from(res.getValue()).obtainCodeableConceptCode();
		raucherstatus = KBVVSAWRaucherstatus.fromCode(code);
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder(super.toString());
		sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
		sb.append("begegnungId: ").append(begegnungRef).append(",\n");
		sb.append("patientId: ").append(patientRef).append(",\n");
		sb.append("raucherstatus: ").append(raucherstatus).append(",\n");

		return sb.toString();
	}

}
