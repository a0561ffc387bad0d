/*
 * Reads a FHIR MedicationStatement into fields that back the KbvPrAwDauermedikation getters. The
 * constructor passes the resource and profile to the base class and then runs convertFromFhir, so
 * the getters return the values copied at construction. The status shrinks to a boolean, the
 * effective period splits into a start and an end, and only the first note is read.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;
import fhir.type.wrapper.ExtensionWrapper;

import java.util.Date;

import org.hl7.fhir.r4.model.MedicationStatement;
import org.hl7.fhir.r4.model.Period;

final class KbvPrAwDauermedikationReader extends BriveniaResourceReader<MedicationStatement>
	implements KbvPrAwDauermedikation {

	private Date ausgestellt;
	private String beschreibung;
	private Date dauermedikationBis;
	private Date dauermedikationSeit;
	private boolean istAktiv;
	private FhirReference2 medikamentRef;
	private FhirReference2 patientRef;
	private String weitereAngaben;

	public KbvPrAwDauermedikationReader(MedicationStatement medicationStatement) {
		super(medicationStatement, BriveniaProfile.DAUERMEDIKATION);

		convertFromFhir();
	}

	@Override
	public Date getAusgestelltAm() {
		return ausgestellt;
	}

	@Override
	public String getBeschreibung() {
		return beschreibung;
	}

	@Override
	public Date getDauermedikationBis() {
		return dauermedikationBis;
	}

	@Override
	public Date getDauermedikationSeit() {
		return dauermedikationSeit;
	}

	@Override
	public boolean getIstAktiv() {
		return istAktiv;
	}

	@Override
	public FhirReference2 getMedikamentRef() {
		return medikamentRef;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	@Override
	public String getWeitereAngaben() {
		return weitereAngaben;
	}

	public void convertFromFhir() {
		ausgestellt = res.getDateAsserted();
		// The description is read from the extension under the same URL constant that the filler
		// writes it with, so both directions stay in step.
		beschreibung = ExtensionWrapper
			.readFrom(res, BriveniaExtensionUrls.AWDauermedikation.BESCHREIBUNG_DER_VERORDNUNG)
			.getTypeWrapper()
			.obtainString();
		readEffective();
		// Any status other than active, including null, becomes false. When the filler writes it
		// back, false becomes completed, so for example a stopped statement comes back as
		// completed.
		istAktiv = res.getStatus() == MedicationStatement.MedicationStatementStatus.ACTIVE;
		medikamentRef = FhirReference2.fromFhir(res.getMedicationReference());
		patientRef = FhirReference2.fromFhir(res.getSubject());
		// Only the text of the first note is kept and any further notes are dropped; with no
		// notes, the text is null.
		weitereAngaben = res.getNoteFirstRep().getText();
	}

	private void readEffective() {
		// Both dates come from the same period and either may be null here, although the filler
		// requires a start when converting back.
		Period period = res.getEffectivePeriod();
		dauermedikationBis = period.getEnd();
		dauermedikationSeit = period.getStart();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append("ausgestellt: ").append(ausgestellt).append(",\n");
		sb.append("beschreibung: ").append(beschreibung).append(",\n");
		sb.append("dauermedikationBis: ").append(dauermedikationBis).append(",\n");
		sb.append("dauermedikationSeit: ").append(dauermedikationSeit).append(",\n");
		sb.append("istAktiv: ").append(istAktiv).append(",\n");
		sb.append("medikamentRef: ").append(medikamentRef).append(",\n");
		sb.append("patientRef: ").append(patientRef).append(",\n");
		sb.append("weitereAngaben: ").append(weitereAngaben).append(",\n");
		return sb.toString();
	}

}
