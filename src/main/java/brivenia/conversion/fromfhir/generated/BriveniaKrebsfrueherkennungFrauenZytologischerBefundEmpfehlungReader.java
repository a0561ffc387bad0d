/*
 * Wraps a FHIR ServiceRequest read under
 * BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_EMPFEHLUNG and presents it as a
 * recommendation made of a value-set code, a month count and a patient id. Construction passes the
 * request and profile to BriveniaResourceReader, then convertFromFhir sets the fields the getters
 * return. toString goes through ConvertInterfaceToString.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung;

import org.hl7.fhir.r4.model.ServiceRequest;

public class BriveniaKrebsfrueherkennungFrauenZytologischerBefundEmpfehlungReader
		extends BriveniaResourceReader<ServiceRequest>
		implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung {

	/**
	 * A boxed Integer, so an absent count is null rather than 0. Callers who unbox it to int get a
	 * NullPointerException while it is null.
	 */
	private Integer anzahlDerMonateZurUmsetzungDerEmpfehlung;
	private KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020 empfehlung;
	private String patientId;

	public BriveniaKrebsfrueherkennungFrauenZytologischerBefundEmpfehlungReader(
			ServiceRequest serviceRequest) {
		super(
				serviceRequest,
				BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_EMPFEHLUNG);
		convertFromFhir();
	}

	@Override
	public Integer convertAnzahlDerMonateZurUmsetzungDerEmpfehlung() {
		return this.anzahlDerMonateZurUmsetzungDerEmpfehlung;
	}

	@Override
	public KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020 convertEmpfehlung() {
		return this.empfehlung;
	}

	@Override
	public String convertPatientId() {
		return this.patientId;
	}

	/**
	 * Sets all three fields to null, including the month count, so no default number of months is
	 * assumed.
	 */
	public void convertFromFhir() {
		this.anzahlDerMonateZurUmsetzungDerEmpfehlung = null;
		this.empfehlung = null;
		this.patientId = null;
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung(this);
	}

}
