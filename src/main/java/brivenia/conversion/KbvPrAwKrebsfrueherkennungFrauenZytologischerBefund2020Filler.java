/*
 * Builds a new DiagnosticReport for the 2020 zytological finding from a
 * KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020 view. toFhir sets status FINAL, then the
 * resource-type code, then the patient subject, then one result reference per element. It returns
 * the res that the superclass was given as a fresh DiagnosticReport in the constructor.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.container.krebsfrueherkennung.ZytologischerBefund2020ErgebnisRef;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;

import java.util.Set;

import org.hl7.fhir.r4.model.DiagnosticReport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020Filler
    extends BriveniaResourceFiller<DiagnosticReport, KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020> {

  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020Filler.class);

  public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020Filler(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020 converter) {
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
    res.setStatus(DiagnosticReport.DiagnosticReportStatus.FINAL);
  }

  private void addCode() {
    res.setCode(KBVCSAWRessourcentyp.ZYTOLOGISCHER_BEFUND_2020.toCodeableConcept());
  }

  /**
   * The patient reference goes through BriveniaUtils.requireNonNull with the message shown, and
   * only its reference string is copied into subject.reference.
   */
  private void addSubject() {

    FhirReference2 id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "Referenz zu Patient darf nicht null sein");

    res.getSubject().setReference(id.getReferenceString());
  }

  /**
   * A null or empty element set logs an error and throws BriveniaException, so no report without
   * results is produced. Results follow the set's iteration order, which is not guaranteed for a
   * set built by the Reader's Collectors.toSet.
   */
  private void addResult() {
    Set<ZytologischerBefund2020ErgebnisRef> elemente = converter.getZytologischerBefundElemente();
    if (elemente == null || elemente.isEmpty()) {
      LOG.error("Diese Ressource macht ohne Elemente keinen Sinn");
      throw new BriveniaException();
    } else {
      for (ZytologischerBefund2020ErgebnisRef ref : elemente) {
        res.addResult(ref.toReference());
      }
    }
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020(converter);
  }
}
