/*
 * Builds an Observation for the anamnesis profile from a converter. It runs the steps for status,
 * code, subject, issued time and value, in that order, on the res object it inherits. The
 * narrative text comes from the visitor's method for this profile.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

final class KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverseFiller
    extends BriveniaKrebsfrueherkennungObservationFiller<KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse, KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse> {

  public KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverseFiller(
      KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse converter) {
    super(converter);
  }

  @Override
  public KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse obtainKbvCode() {
    return converter.getBeobachtung();
  }

  public Observation toFhir() {
    addStatus();
    addCode();
    addSubject();
    // The anamnesis filler includes the issued step; the Reader maps issued back to
    // aufnahmezeitpunkt.
    addIssued();
    addValue();

    return res;
  }

  private void addValue() {
    Boolean value = converter.getInhaltAnamnese();
    // The boxed Boolean is wrapped as it is and becomes the Observation's value[x].
    res.setValue(new BooleanType(value));
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse(converter);
  }

}
