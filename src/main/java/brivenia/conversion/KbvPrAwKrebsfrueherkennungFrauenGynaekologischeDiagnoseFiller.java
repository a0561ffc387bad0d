/*
 * Writes a gynecological diagnosis into a FHIR Observation. The inherited steps add status, code,
 * subject and issued time, using the resource-type code returned by obtainKbvCode. addValue then
 * stores the converter's diagnosis text as a StringType value.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;

final class KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnoseFiller
    extends BriveniaKrebsfrueherkennungObservationFiller<
        KBVCSAWRessourcentyp, KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose> {
  public KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnoseFiller
      (
          KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose converter) {
    super(converter);
  }

  @Override
  public KBVCSAWRessourcentyp obtainKbvCode() {
    // The code comes from KBVCSAWRessourcentyp, the code system fixed by this filler's first type
    // argument.
    return KBVCSAWRessourcentyp.GYNAEKOLOGISCHE_DIAGNOSE;
  }

  /**
   * Builds res in this order: status, code, subject, issued, value. The value is the only step
   * defined in this class.
   */
  public Observation toFhir() {
    addStatus();
    addCode();
    addSubject();
    addIssued();
    addValue();
    return res;
  }

  private void addValue() {
    final var value = converter.getInhaltDiagnose();
    res.setValue(new StringType(value));
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose(converter);
  }
}
