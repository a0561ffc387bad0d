/*
 * Turns a FHIR Procedure into the KbvPrAwAmbulanteOperation view. The constructor passes the
 * resource and the ambulatory-operation profile to BriveniaResourceReader and then runs
 * convertFromFhir, which fills each field once from res; the getters only return those fields.
 * convertFromFhir reads the code text and the date directly. It delegates reason codes,
 * complications and the code with its side-localisation extensions to private helpers, then reads
 * the subject and the first partOf entry as references.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;
import brivenia.container.abrechnung.Gebuehrenordnungsposition;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;
import fhir.type.wrapper.CodingWrapper;

import java.util.Date;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Procedure;

final class KbvPrAwAmbulanteOperationReader
	extends BriveniaResourceReader<Procedure>
	implements KbvPrAwAmbulanteOperation {

	private String beschreibungOpsCode;

	private Date datum;

	private Set<Gebuehrenordnungsposition> gebuehrenordnungspositionen;

	private Set<String> komplikationen;

	private String opsCode;

	private FhirReference2 patientRef;

	private Set<KBVVSSFHIRICDSEITENLOKALISATION> seitenlokalisation;

	private FhirReference2 uebergeordneteAmbulanteOperationRef;

	public KbvPrAwAmbulanteOperationReader(Procedure procedure) {
		super(procedure, BriveniaProfile.AMBULANTE_OPERATION);
		convertFromFhir();
	}

	@Override
	public String getBeschreibungOpsCode() {
		return beschreibungOpsCode;
	}

	@Override
	public Date getDatum() {
		return datum;
	}

	@Override
	public Set<Gebuehrenordnungsposition> getGebuehrenordnungspositionen() {
		return gebuehrenordnungspositionen;
	}

	@Override
	public Set<String> getKomplikationen() {
		return komplikationen;
	}

	@Override
	public String getOpsCode() {
		return opsCode;
	}


	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	@Override
	public Set<KBVVSSFHIRICDSEITENLOKALISATION> getSeitenlokalisation() {
		return seitenlokalisation;
	}

	@Override
	public FhirReference2 getUebergeordneteAmbulanteOperationRef() {
		return uebergeordneteAmbulanteOperationRef;
	}

	public void convertFromFhir() {
		// The description is the text of the code element itself, not of its first coding.
		beschreibungOpsCode = res.getCode().getText();
		datum = res.getPerformedDateTimeType().getValue();
		readReasonCode();
		readComplication();
		readCode();
		patientRef = FhirReference2.fromFhir(res.getSubject());
		// Only the first partOf entry is taken as the parent operation.
		uebergeordneteAmbulanteOperationRef = FhirReference2.fromFhir(res.getPartOfFirstRep());
	}

	private void readComplication() {
		// Texts go into a Set, so complications with the same text, such as two with "Blutung",
		// become one entry.
		komplikationen = res.getComplication()
				.stream()
				.map(cc -> cc.getText())
				.collect(Collectors.toSet());
	}

	private void readCode() {
		// The OPS code and every extension are read from the same first coding; each extension is
		// read as a coding and mapped through fromCode.
		opsCode = res.getCode().getCodingFirstRep().getCode();
		seitenlokalisation =
				res.getCode()
				.getCodingFirstRep()
				.getExtension()
				.stream()
				.map(ext -> CodingWrapper.from(ext).getCode())
				.map(KBVVSSFHIRICDSEITENLOKALISATION::fromCode)
				.collect(Collectors.toSet());
	}

	private void readReasonCode() {
		// Each reasonCode entry gives one Gebuehrenordnungsposition, and the Set collapses
		// duplicates.
		gebuehrenordnungspositionen =
				res.getReasonCode()
				.stream()
				.map(Gebuehrenordnungsposition::from)
				.collect(Collectors.toSet());
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append("beschreibungOpsCode: ").append(beschreibungOpsCode).append(",\n");
		sb.append("datum: ").append(datum).append(",\n");
		sb.append("gebuehrenordnungspositionen: ").append(gebuehrenordnungspositionen).append(",\n");
		sb.append("komplikationen: ").append(komplikationen).append(",\n");
		sb.append("opsCode: ").append(opsCode).append(",\n");
		sb.append("patientId: ").append(patientRef).append(",\n");
		sb.append("seitenlokalisation: ").append(seitenlokalisation).append(",\n");
		sb.append("uebergeordneteAmbulanteOperation: ").append(uebergeordneteAmbulanteOperationRef).append(",\n");
		return sb.toString();
	}

}
