/*
 * Turns a FHIR Procedure into the KbvPrAwAmbulanteOperationGeneral view. The constructor passes
 * the resource and the general ambulatory-operation profile to BriveniaResourceReader, then
 * convertFromFhir copies each value into a field, and the getters only return those fields. It
 * reads the same locations that KbvPrAwAmbulanteOperationGeneralFiller writes. convertFromFhir is
 * public, so calling it again re-reads res and overwrites every field.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;
import brivenia.container.abrechnung.Gebuehrenordnungsposition;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;
import fhir.type.wrapper.CodingWrapper;
import fhir.type.wrapper.QuantityWrapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Procedure;

final class KbvPrAwAmbulanteOperationGeneralReader
	extends BriveniaResourceReader<Procedure>
	implements KbvPrAwAmbulanteOperationGeneral {

	private FhirReference2 begegnungRef;

	private String beschreibungDerOp;

	private Date datum;

	private Set<Gebuehrenordnungsposition> gebuehrenordnungspositionen;

	private Set<KBVVSSFHIRICDSEITENLOKALISATION> koerperseiten;

	private Set<String> komplikationen;

	private String opsCode;

	private FhirReference2 patientRef;

	private BigDecimal schnittNahtZeitInMinuten;

	/**
	 * Conversion runs inside the constructor, so the getters are filled as soon as the reader
	 * exists.
	 */
	public KbvPrAwAmbulanteOperationGeneralReader(Procedure procedure) {
		super(procedure, BriveniaProfile.AMBULANTE_OPERATION_GENERAL);
		convertFromFhir();
	}

	@Override
	public FhirReference2 getBegegnungRef() {
		return begegnungRef;
	}

	@Override
	public String getBeschreibungDerOp() {
		return beschreibungDerOp;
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
	public Set<KBVVSSFHIRICDSEITENLOKALISATION> getKoerperseiten() {
		return koerperseiten;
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
	public BigDecimal getSchnittNahtZeitInMinuten() {
		return schnittNahtZeitInMinuten;
	}

	public void convertFromFhir() {
		begegnungRef = FhirReference2.fromFhir(res.getEncounter());
		// Only the first note is read. HAPI's getNoteFirstRep gives an empty Annotation when there
		// is none, so the description is then null.
		beschreibungDerOp = res.getNoteFirstRep().getText();
		datum = res.getPerformedDateTimeType().getValue();
		// Sets collapse duplicates: reasonCodes that map to equal positions, or two complications
		// both with text "Blutung", end up as one entry.
		gebuehrenordnungspositionen = res.getReasonCode().stream()
				.map(Gebuehrenordnungsposition::from)
				.collect(Collectors.toSet());
		// Every extension on the first coding of code is taken as a side localisation, read as a
		// coding and mapped through fromCode; the filler puts only those extensions there.
		koerperseiten = res.getCode()
				.getCodingFirstRep()
				.getExtension()
				.stream()
				.map(ext -> CodingWrapper.from(ext).getCode())
				.map(KBVVSSFHIRICDSEITENLOKALISATION::fromCode)
				.collect(Collectors.toSet());
		komplikationen = res.getComplication().stream()
				.map(cc -> cc.getText())
				.collect(Collectors.toSet());
		opsCode = res.getCode().getCodingFirstRep().getCode();
		patientRef = FhirReference2.fromFhir(res.getSubject());
		// Found by the same extension URL constant that the filler uses at resource level; the
		// Quantity value is the minutes.
		schnittNahtZeitInMinuten = QuantityWrapper.from(res.getExtensionByUrl(BriveniaExtensionUrls.AWAmbulanteOperationGeneral.GESAMTSCHNITTNAHTZEIT.getUrl())).getValue();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append("begegnungRef: ").append(begegnungRef).append(",\n");
		sb.append("beschreibungDerOp: ").append(beschreibungDerOp).append(",\n");
		sb.append("datum: ").append(datum).append(",\n");
		sb.append("gebuehrenordnungspositionen: ").append(gebuehrenordnungspositionen).append(",\n");
		sb.append("koerperseiten: ").append(koerperseiten).append(",\n");
		sb.append("komplikationen: ").append(komplikationen).append(",\n");
		sb.append("opsCode: ").append(opsCode).append(",\n");
		sb.append("patientId: ").append(patientRef).append(",\n");
		sb.append("schnittNahtZeitInMinuten: ").append(schnittNahtZeitInMinuten).append(",\n");
		return sb.toString();
	}
}
