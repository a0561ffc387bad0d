/*
 * Builds the FHIR DiagnosticReport that groups the individual cytology findings. toFhir fills the
 * report created in the constructor in a fixed order: final status, the cytology resource-type
 * code, the patient subject, and one result reference per finding. It returns the same instance
 * each time, so calling toFhir twice on one filler appends the result references a second time.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.container.krebsfrueherkennung.ZytologischerBefundErgebnisRef;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;

import java.util.Set;

import org.hl7.fhir.r4.model.DiagnosticReport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundFiller
        extends BriveniaResourceFiller<DiagnosticReport, KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund> {

  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundFiller.class);

  public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundFiller(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund converter) {
    super(new DiagnosticReport(), converter);
  }

  public DiagnosticReport toFhir() {
    addStatus();
    addCode();
    addSubject();
    addResult();
    return res;
  }

  private void addStatus() {
    // The status is always FINAL, whatever the converter holds.
    res.setStatus(DiagnosticReport.DiagnosticReportStatus.FINAL);
  }

  private void addCode() {
    res.setCode(KBVCSAWRessourcentyp.ZYTOLOGISCHER_BEFUND.toCodeableConcept());
  }

  private void addSubject() {
    // Only the reference string of the patient reference is copied into the subject.
    FhirReference2 id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "Referenz zu Patient darf nicht null sein");
    res.getSubject().setReference(id.getReferenceString());
  }

  private void addResult() {
    Set<ZytologischerBefundErgebnisRef> elemente = converter.getZytologischerBefundElemente();
    // A report without at least one finding is rejected: the error is logged and an BriveniaException
    // is thrown.
    if (elemente == null || elemente.isEmpty()) {
      LOG.error("Diese Ressource macht ohne Elemente keinen Sinn");
      throw new BriveniaException();
    }
    // Each finding becomes one result entry. Because the input is a Set, duplicates under its
    // equals are already merged, and the entries follow the set's iteration order.
    for (ZytologischerBefundErgebnisRef ref : elemente) {
      res.addResult(ref.toReference());
    }
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefund(converter);
  }
}
