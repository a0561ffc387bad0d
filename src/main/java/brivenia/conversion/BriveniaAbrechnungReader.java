/*
 * Reads a FHIR R4 Claim into fields and returns them through the BriveniaAbrechnung getters. The
 * constructor calls convertFromFhir once, right after the superclass has stored the claim in res.
 * Getters return the values read at that point and never read res again.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.Claim;

abstract class BriveniaAbrechnungReader extends BriveniaResourceReader<Claim> implements BriveniaAbrechnung {

	protected boolean istAbgerechnet;
	protected Date rechnungsdatum;
	protected FhirReference2 abrechnungVorlaeufigRef;
	protected FhirReference2 weiterbehandlungDurchRef;
	protected FhirReference2 krankenversicherungsverhaeltnisRef;
	protected FhirReference2 patientRef;

	public BriveniaAbrechnungReader(Claim res, BriveniaProfile profile) {
		super(res, profile);

		// Runs inside this constructor, before the constructor body of any subclass.
		convertFromFhir();
	}

	@Override
	public FhirReference2 getPatientRef() {
		return this.patientRef;
	}

	@Override
	public boolean getIstAbgerechnet() {
		return this.istAbgerechnet;
	}

	@Override
	public Date getRechnungsdatum() {
		return this.rechnungsdatum;
	}

	@Override
	public FhirReference2 getAbrechnungVorlaeufigRef() {
		return this.abrechnungVorlaeufigRef;
	}

	@Override
	public FhirReference2 getWeiterbehandlungDurchRef() {
		return this.weiterbehandlungDurchRef;
	}

	@Override
	public FhirReference2 getKrankenversicherungsverhaeltnisRef() {
		return this.krankenversicherungsverhaeltnisRef;
	}

	private void convertFromFhir() {

		this.patientRef = FhirReference2.fromFhir(this.res.getPatient());
		// Only ACTIVE counts as billed; draft or any other status reads as false, which mirrors
		// the filler's active/draft mapping.
		this.istAbgerechnet = this.res.getStatus() == Claim.ClaimStatus.ACTIVE ? true : false;
		this.rechnungsdatum = this.res.getCreated();
		// Only the first related claim is read. HAPI's getRelatedFirstRep adds an empty entry to
		// the claim when there is none.
		this.abrechnungVorlaeufigRef = FhirReference2.fromFhir(this.res.getRelatedFirstRep().getClaim());
		this.weiterbehandlungDurchRef = FhirReference2.fromFhir(this.res.getReferral());
		// Only the first insurance entry's coverage is read, which matches the single entry the
		// filler writes.
		this.krankenversicherungsverhaeltnisRef = FhirReference2.fromFhir(this.res.getInsuranceFirstRep().getCoverage());
	}

	@Override
	public String toString() {
		// Appends each field to the superclass text, one field per line.
		final StringBuilder sb = new StringBuilder(super.toString());
		sb.append("abrechnungVorlaeufigId: ").append(this.abrechnungVorlaeufigRef).append(",\n");
		sb.append("istAbgerechnet: ").append(this.istAbgerechnet).append(",\n");
		sb.append("krankenversicherungsverhaeltnisId: ").append(this.krankenversicherungsverhaeltnisRef).append(",\n");
		sb.append("patientId: ").append(this.patientRef).append(",\n");
		sb.append("rechnungsdatum: ").append(this.rechnungsdatum).append(",\n");
		sb.append("weiterbehandlungDurchId: ").append(this.weiterbehandlungDurchRef).append(",\n");
		return sb.toString();
	}
}
