/*
 * Builds a FHIR R4 DiagnosticReport that ties the parts of a cytology finding together by
 * reference. convertSpecific sets a FINAL status, a code from KBVCSAWRessourcentyp and a patient
 * subject, then adds one result reference per element supplied by the converter. The report is
 * held in this class's own diagnosticReport field. A missing patient id or an empty element set
 * ends the build with an exception. The narrative is produced by BriveniaNarrativeHelper from the
 * same converter.
 */
package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.container.krebsfrueherkennung.ZytologischerBefundErgebnisRef;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund;
import brivenia.conversion.tofhir.FillResource;
import brivenia.exception.BriveniaException;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.hl7.fhir.r4.model.DiagnosticReport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundFiller extends FillResource<DiagnosticReport> {

    /**
     * Created once per filler and never reset. A second convertSpecific call overwrites status,
     * code and subject, but adds every result reference again to the same report.
     */
    private DiagnosticReport diagnosticReport = new DiagnosticReport();

    private KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund converter;

    private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundFiller.class);

    public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundFiller(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund converter) {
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
        // Always FINAL, whatever the converter holds.
        diagnosticReport.setStatus(DiagnosticReport.DiagnosticReportStatus.FINAL);
    }

    private void addCode() {
        diagnosticReport.setCode(KBVCSAWRessourcentyp.ZYTOLOGISCHER_BEFUND.toCodeableConcept());
    }

    private void addSubject() {
        // A null id throws NullPointerException with this message. Otherwise the id is turned into
        // a reference through BriveniaReference for the PATIENT profile.
        String id = Objects.requireNonNull(converter.convertPatientId(), "Referenz zu Patient darf nicht null sein");
        diagnosticReport.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
    }

    private void addResult() {
        Set<ZytologischerBefundErgebnisRef> elemente = converter.convertZytologischerBefundElemente();
        // Null and empty sets both log an error and throw BriveniaException before any reference is
        // added.
        if (elemente == null || elemente.isEmpty()) {
            LOG.error("Diese Ressource macht ohne Elemente keinen Sinn");
            throw new BriveniaException();
        }
        
        // References are appended in the set's iteration order, so their order in the report
        // depends on the Set implementation the converter returns. Elements that the set treats as
        // equal appear only once.
        for (var element : elemente) {
            diagnosticReport.addResult(element.toReference());
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefund(converter);
    }
}
