/*
 * Wraps a FHIR DiagnosticReport read under
 * BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_2020 and exposes it through two
 * getters: a patient id and a set of result references. The constructor lets
 * BriveniaResourceReader take the report and profile, then calls convertFromFhir to set both
 * fields. toString delegates to ConvertInterfaceToString.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.container.krebsfrueherkennung.ZytologischerBefund2020ErgebnisRef;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020;

import java.util.Set;

import org.hl7.fhir.r4.model.DiagnosticReport;

public class BriveniaKrebsfrueherkennungFrauenZytologischerBefund2020Reader
		extends BriveniaResourceReader<DiagnosticReport>
		implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020 {

	private String patientId;
	private Set<ZytologischerBefund2020ErgebnisRef> zytologischerBefundElemente;

	public BriveniaKrebsfrueherkennungFrauenZytologischerBefund2020Reader(
			DiagnosticReport diagnosticReport) {
		super(
				diagnosticReport,
				BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_2020);
		convertFromFhir();
	}

	@Override
	public String convertPatientId() {
		return this.patientId;
	}

	@Override
	public Set<ZytologischerBefund2020ErgebnisRef> convertZytologischerBefundElemente() {
		return this.zytologischerBefundElemente;
	}

	/**
	 * Assigns only null, so convertPatientId and convertZytologischerBefundElemente both return
	 * null after construction. Calling it again resets both fields to null.
	 */
	public void convertFromFhir() {
		this.patientId = null;
		this.zytologischerBefundElemente = null;
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefund2020(this);
	}

}
