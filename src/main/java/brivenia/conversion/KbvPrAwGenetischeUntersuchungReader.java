/*
 * Reads a FHIR R4 Procedure of the genetic-examination profile into the fields behind the
 * KbvPrAwGenetischeUntersuchung getters. The constructor passes the resource and profile to
 * BriveniaResourceReader and then calls convertFromFhir at once, so the getters return values
 * fixed at construction. The filler can read them back through the same interface.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.container.omim.OmimCode;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Procedure;

/**
 * Eine genetische Untersuchung
 *
 */
final class KbvPrAwGenetischeUntersuchungReader extends BriveniaResourceReader<Procedure>
		implements KbvPrAwGenetischeUntersuchung {

	private FhirReference2 begegnungRef;
	private String beschreibungOmimCode;
	private OmimCode omimCode;
	private Set<String> omimPCodesErkrankung;
	private FhirReference2 patientRef;

	public KbvPrAwGenetischeUntersuchungReader(Procedure procedure) {
		super(procedure, BriveniaProfile.GENETISCHE_UNTERSUCHUNG);
		convertFromFhir();
	}

	@Override
	public FhirReference2 getBegegnungRef() {
		return begegnungRef;
	}

	@Override
	public String getOmimName() {
		return beschreibungOmimCode;
	}

	@Override
	public OmimCode getOmimCode() {
		return omimCode;
	}

	@Override
	public Set<String> getOmimPCodesErkrankung() {
		return omimPCodesErkrankung;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	public void convertFromFhir() {
		begegnungRef = FhirReference2.fromFhir(res.getEncounter());
		convertCode();
		// Only the first coding of each reasonCode is used, and duplicates collapse in the Set:
		// reason codes with codes X, Y, X give {X, Y}. A reasonCode without any coding gets a
		// blank one added by HAPI's getCodingFirstRep, so it contributes a null code.
		omimPCodesErkrankung = res.getReasonCode()
				.stream()
				.map(cc -> cc.getCodingFirstRep().getCode())
				.collect(Collectors.toSet());
		patientRef = FhirReference2.fromFhir(res.getSubject());
	}

	private void convertCode() {
		omimCode = OmimCode.from(res.getCode().getCodingFirstRep());
		beschreibungOmimCode = res.getCode().getText();
	}

	/**
	 * Lists the read fields after the base class text, one per line, each ending in a comma.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append("begegnungId: ").append(begegnungRef).append(",\n");
		sb.append("beschreibungOmimCode: ").append(beschreibungOmimCode).append(",\n");
		sb.append("omimCode: ").append(omimCode).append(",\n");
		sb.append("omimPCodesErkrankung: ").append(omimPCodesErkrankung).append(",\n");
		sb.append("patientId: ").append(patientRef).append(",\n");
		return sb.toString();
	}

}
