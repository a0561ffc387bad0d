/*
 * Builds an Observation for the diverse-findings profile. It runs the steps for status, code,
 * subject and value, in that order, on the inherited res object. Unlike the anamnesis filler, it
 * writes no issued time. The narrative comes from the visitor method for this profile.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungMaennerBefundDiverse;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;

final class KbvPrAwKrebsfrueherkennungMaennerBefundDiverseFiller extends
    BriveniaKrebsfrueherkennungObservationFiller<KBVVSAWKrebsfrueherkennungMaennerBefundDiverse, KbvPrAwKrebsfrueherkennungMaennerBefundDiverse> {

  public KbvPrAwKrebsfrueherkennungMaennerBefundDiverseFiller(
      KbvPrAwKrebsfrueherkennungMaennerBefundDiverse converter) {
    super(converter);
  }

  @Override
  protected KBVVSAWKrebsfrueherkennungMaennerBefundDiverse obtainKbvCode() {
    return converter.getBefund();
  }

  public Observation toFhir() {
    addStatus();
    addCode();
    addSubject();
    addValue();
    return res;
  }

  private void addValue() {
    Boolean value = converter.getInhaltBefund();
    // The boxed Boolean from getInhaltBefund becomes the Observation's value[x] as a BooleanType.
    res.setValue(new BooleanType(value));
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwKrebsfrueherkennungMaennerBefundDiverse(converter);
  }

}
