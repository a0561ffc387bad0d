/*
 * Builds a FHIR DiagnosticReport that groups the results of a 2020 cytology finding.
 * convertSpecific sets a final status, a fixed report code and the patient subject, then adds one
 * result reference for each element the converter supplies, and returns the report. Status and
 * code never depend on the input. The subject and the result set are required, and if either is
 * missing the conversion stops with an exception.
 */
package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.container.krebsfrueherkennung.ZytologischerBefund2020ErgebnisRef;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020;
import brivenia.conversion.tofhir.FillResource;
import brivenia.exception.BriveniaException;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.hl7.fhir.r4.model.DiagnosticReport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020Filler extends FillResource<DiagnosticReport> {

	/**
	 * Each filler builds a single report, and convertSpecific fills and returns this same object.
	 */
	private DiagnosticReport diagnosticReport = new DiagnosticReport();
	private KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020 converter;
	private final static Logger LOG = LoggerFactory
			.getLogger(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020Filler.class);

	public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020Filler(
			KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020 converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public DiagnosticReport convertSpecific() {
		addStatus();
		addCode();
		addSubject();
		addResult();
		return diagnosticReport;
	}

	private void addStatus() {
		diagnosticReport.setStatus(DiagnosticReport.DiagnosticReportStatus.FINAL);
	}

	private void addCode() {
		diagnosticReport.setCode(KBVCSAWRessourcentyp.ZYTOLOGISCHER_BEFUND_2020.toCodeableConcept());
	}

	private void addSubject() {
		// A null patient id throws NullPointerException before any reference is built.
		String id = Objects.requireNonNull(converter.convertPatientId(), "Referenz zu Patient darf nicht null sein");
		diagnosticReport.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
	}

	/**
	 * Null and empty sets are both rejected: an error is logged and BriveniaException is thrown, so
	 * no report without results is returned.
	 */
	private void addResult() {
		Set<ZytologischerBefund2020ErgebnisRef> elemente = converter.convertZytologischerBefundElemente();
		if (elemente == null || elemente.isEmpty()) {
			LOG.error("Diese Ressource macht ohne Elemente keinen Sinn");
			throw new BriveniaException();
		}

		// References are added in the set's iteration order, so the order of results follows
		// whichever set implementation the converter returns. Elements the set treats as equal
		// appear only once.
		for (ZytologischerBefund2020ErgebnisRef ref : elemente) {
			diagnosticReport.addResult(ref.toReference());
		}

	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefund2020(converter);
	}

}
