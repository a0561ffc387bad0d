/*
 * Reads a FHIR R4 DiagnosticReport into its subject patient id and a set built from the report's
 * result references. The constructor passes the report to the base reader and fills both fields
 * through convertFromFhir; the getters hand back those fields and toString encodes them.
 */
package brivenia.conversion.fromfhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.container.krebsfrueherkennung.ZytologischerBefundErgebnisRef;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund;

import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.DiagnosticReport;

public class BriveniaKrebsfrueherkennungFrauenZytologischerBefundReader extends BriveniaResourceReader<DiagnosticReport> implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund {

	private String patientId;
	private Set<ZytologischerBefundErgebnisRef> zytologischerBefundElemente;

	public BriveniaKrebsfrueherkennungFrauenZytologischerBefundReader(final DiagnosticReport diagnosticReport) {
		super(diagnosticReport, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND);
		convertFromFhir();
	}

	@Override
	public String convertPatientId() { return patientId; }

	@Override
	public Set<ZytologischerBefundErgebnisRef> convertZytologischerBefundElemente() { return zytologischerBefundElemente; }

	public void convertFromFhir() {
		patientId =
			BriveniaReference.fromReference(res.getSubject()).findId();
		// Each result reference becomes a ZytologischerBefundErgebnisRef via from; collecting into
		// a Set drops the list order and merges entries that are equal under that type's equals,
		// and a report without results yields an empty set.
		zytologischerBefundElemente =
			res.getResult().stream()
				.map(ZytologischerBefundErgebnisRef::from)
				.collect(Collectors.toSet());
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeKrebsfrueherkennungFrauenZytologischerBefund(this);
	}

}
