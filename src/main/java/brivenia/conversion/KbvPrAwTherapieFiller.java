/*
 * Converts a therapy record from the KbvPrAwTherapie converter into a FHIR Procedure, which toFhir
 * fills step by step on the res instance the constructor creates. The status follows the
 * completion flag, and the category is fixed to the therapy entry of the KBV resource-type code
 * system. The continuous-therapy flag becomes an extension. The description, patient reference and
 * encounter reference pass through requireNonNull with a message.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.extension.KbvExAwTherapieDauertherapie;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Procedure;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwTherapieFiller extends BriveniaResourceFiller<Procedure, KbvPrAwTherapie> {
  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwTherapieFiller.class);

  public KbvPrAwTherapieFiller(KbvPrAwTherapie converter) {
    super(new Procedure(), converter);
  }

  public Procedure toFhir() {
    addStatus();
    addCategory();
    addCode();
    addSubject();
    addEncounter();
    addExtension();
    LOG.debug("Therapie-Filler");
    return res;
  }

  private void addStatus() {
    // true maps to COMPLETED and false to INPROGRESS; no other status is produced here.
    boolean bool = converter.getIstAbgeschlossen();
    if(bool) {
      res.setStatus(Procedure.ProcedureStatus.COMPLETED);
    } else {
      res.setStatus(Procedure.ProcedureStatus.INPROGRESS);
    }
  }

  private void addCategory() {
    res.setCategory(KBVCSAWRessourcentyp.THERAPIE.toCodeableConcept());
  }

  private void addCode() {
    String text = BriveniaUtils.requireNonNull(converter.getTherapiebeschreibung(),
        "Eine Therapie ohne Text macht wenig Sinn");
    // Only free text is set on the code; no coding is attached.
    res.setCode(new CodeableConcept().setText(text));
  }

  private void addSubject() {
    FhirReference2 id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "Ref zu Pat is null");
    res.getSubject().setReference(id.getReferenceString());
  }

  private void addEncounter() {
    FhirReference2 begegnung = BriveniaUtils.requireNonNull(converter.getBegegnungRef(), "Ref zu begegnung is null");
    res.getEncounter().setReference(begegnung.getReferenceString());
  }

  private void addExtension() {
    boolean bool = converter.getIstDauertherapie();
    // The extension is built from the flag for both true and false and attached to the Procedure
    // itself.
    KbvExAwTherapieDauertherapie.from(bool).addTo(res);
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwTherapie(converter);
  }

}
