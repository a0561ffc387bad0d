/*
 * Converts an examination record from the KbvPrAwUntersuchung converter into a FHIR Procedure,
 * shaped like the therapy filler but without an extension. toFhir fills the shared res instance.
 * The status is fixed, and the category is the examination entry of the KBV resource-type code
 * system. The description and the patient and encounter references pass through requireNonNull.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Procedure;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwUntersuchungFiller extends BriveniaResourceFiller<Procedure, KbvPrAwUntersuchung> {
  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwUntersuchungFiller.class);

  public KbvPrAwUntersuchungFiller(KbvPrAwUntersuchung converter) {
    super(new Procedure(), converter);
  }

  public Procedure toFhir() {
    addStatus();
    addCategory();
    addCode();
    addSubject();
    addEncounter();
    LOG.debug("Untersuchung-Filler");
    return res;
  }

  private void addStatus() {
    // Unlike the therapy filler, no converter flag is read here; every examination gets COMPLETED.
    res.setStatus(Procedure.ProcedureStatus.COMPLETED);
  }

  private void addCategory() {
    res.setCategory(KBVCSAWRessourcentyp.UNTERSUCHUNG.toCodeableConcept());
  }

  private void addCode() {
    String text = BriveniaUtils.requireNonNull(converter.getBeschreibungDerUntersuchung(),
        "Eine Untersuchung ohne Text macht wenig Sinn");
    // Only free text is set on the code, with no coding.
    res.setCode(new CodeableConcept().setText(text));
  }

  private void addSubject() {
    FhirReference2 id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "Ref zu Pat is null");
    res.getSubject().setReference(id.getReferenceString());
  }

  private void addEncounter() {
    FhirReference2 begegnung = BriveniaUtils.requireNonNull(converter.getBegegnungRef(), "Ref zu Begegnung fehlt");
    res.getEncounter().setReference(begegnung.getReferenceString());
  }


  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwUntersuchung(converter);
  }

}
