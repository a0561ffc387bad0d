/*
 * Reads an Encounter of the Hausbesuch profile into the fields returned by the KbvPrAwHausbesuch
 * getters. The constructor calls convertFromFhir after the BriveniaResourceReader setup, so every
 * field is set once. Only the first reasonCode and the first location are read, matching the
 * single reasonCode and single location the filler writes.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.container.extension.KbvExAwHausbesuchEntfernungsinformationen;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Encounter;

final class KbvPrAwHausbesuchReader extends BriveniaResourceReader<Encounter>
		implements KbvPrAwHausbesuch {

	private FhirReference2 begegnungRef;
	private Set<KbvExAwHausbesuchEntfernungsinformationen> entfernungsinformationen;
	private String grund5019;
	private String grundAlsSnomedCode;
	private FhirReference2 ortRef;
	private FhirReference2 patientRef;

	public KbvPrAwHausbesuchReader(Encounter encounter) {
		super(encounter, BriveniaProfile.HAUSBESUCH);
		convertFromFhir();
	}

	@Override
	public FhirReference2 getBegegnungRef() {
		return begegnungRef;
	}

	@Override
	public Set<KbvExAwHausbesuchEntfernungsinformationen> getEntfernungsinformationen() {
		return entfernungsinformationen;
	}

	@Override
	public String getGrund5019() {
		return grund5019;
	}

	@Override
	public String getGrundAlsSnomedCode() {
		return grundAlsSnomedCode;
	}

	@Override
	public FhirReference2 getOrtRef() {
		return ortRef;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	public void convertFromFhir() {
		begegnungRef = FhirReference2.fromFhir(res.getPartOf());
		// A first reasonCode with text T and a first coding with code C yields grund5019 = T and
		// grundAlsSnomedCode = C. With no reasonCode at all, HAPI's getReasonCodeFirstRep adds a
		// blank one, and both fields become null.
		grund5019 = res.getReasonCodeFirstRep().getText();
		grundAlsSnomedCode = res.getReasonCodeFirstRep().getCodingFirstRep().getCode();
		ortRef = FhirReference2.fromFhir(res.getLocationFirstRep().getLocation());
		patientRef = FhirReference2.fromFhir(res.getSubject());
		// Every extension of the first location is mapped with
		// KbvExAwHausbesuchEntfernungsinformationen.from, with no filtering by URL, and equal
		// results merge in the Set.
		entfernungsinformationen = res.getLocationFirstRep().getExtension().stream()
				.map(KbvExAwHausbesuchEntfernungsinformationen::from)
				.collect(Collectors.toSet());
	}

	/**
	 * The labels begegnungId, ortId and patientId differ from the field names but print the
	 * reference fields.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append("begegnungId: ").append(begegnungRef).append(",\n");
		sb.append("entfernungsinformationen: ").append(entfernungsinformationen).append(",\n");
		sb.append("grund5019: ").append(grund5019).append(",\n");
		sb.append("grundAlsSnomedCode: ").append(grundAlsSnomedCode).append(",\n");
		sb.append("ortId: ").append(ortRef).append(",\n");
		sb.append("patientId: ").append(patientRef).append(",\n");
		return sb.toString();
	}

}
