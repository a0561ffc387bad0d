/*
 * Builds a FHIR Procedure for a gynecological operation from the converter. toFhir sets a fixed
 * COMPLETED status, a category, the code text, the subject reference and the performed date, then
 * logs and returns res. The operation description fills both the category and the code text. Each
 * step requires its value to be non-null, so a missing value stops the build partway through.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Procedure;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperationFiller
    extends BriveniaResourceFiller<
        Procedure, KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation> {

  private static final Logger LOG =
      LoggerFactory.getLogger(KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperationFiller.class);

  public KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperationFiller(
          KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation converter) {
    // Each filler starts from a new Procedure, so every toFhir call on the interface gets its own
    // resource.
    super(new Procedure(), converter);
  }

  public Procedure toFhir() {
    addStatus();
    addCategory();
    addCode();
    addSubject();
    addPerformed();
    // Logs the whole resource at debug level, clinical content included.
    LOG.debug(res.toString());
    return res;
  }

  private void addStatus() {
    res.setStatus(Procedure.ProcedureStatus.COMPLETED);
  }

  private void addCategory() {
    final var art =
        BriveniaUtils.requireNonNull(converter.getSpezifizierungDerOp(), "Art der Gynaekologischen Op wird ben\u00f6tigt");

    // The category uses the resource-type code together with the operation description passed as
    // art, the same string that addCode puts in code.text.
    res.setCategory(KBVCSAWRessourcentyp.GYNAEKOLOGISCHEN_OP_STRAHLEN_ODER_CHEMOTHERAPIE_DES_GENITALS.toCodeableConcept(art));
  }

  private void addCode() {
    final String text =
        BriveniaUtils.requireNonNull(converter.getSpezifizierungDerOp(), "Spezifizerung der OP darf nocht null sein");
    res.setCode(new CodeableConcept().setText(text));
  }

  private void addSubject() {
    final var id =
        BriveniaUtils.requireNonNull(converter.getPatientRef(), "Referenz zum Patienten muss hergestellt sein");
    // HAPI's getSubject creates the Reference if it is absent, so only its reference string has to
    // be set here.
    res.getSubject().setReference(id.getReferenceString());
  }

  private void addPerformed() {
    final Date date =
        Objects.requireNonNull(converter.getOperationsdatum(), "Datum der OP muss angegeben werden");
    res.setPerformed(new DateTimeType(date));
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation(converter);
  }
}
