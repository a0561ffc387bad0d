/*
 * Writes the HPV high-risk vaccination finding into a FHIR Observation. The inherited steps add
 * status, code, subject and issued time, using the part code returned by obtainKbvCode. addValue
 * then turns the converter's enum into a CodeableConcept value, and the finished resource is
 * logged at debug level.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungTeilbereiche;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.util.Objects;

import org.hl7.fhir.r4.model.Observation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020Filler
    extends BriveniaKrebsfrueherkennungObservationFiller<
        KBVCSAWKrebsfrueherkennungTeilbereiche,
        KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020> {
  private static final Logger LOG =
      LoggerFactory.getLogger(KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020Filler.class);

  public KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020Filler(
          KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020 converter) {
    super(converter);
  }

  @Override
  public KBVCSAWKrebsfrueherkennungTeilbereiche obtainKbvCode() {
    // Unlike the diagnosis filler, this code comes from the cancer screening part code system,
    // KBVCSAWKrebsfrueherkennungTeilbereiche, as fixed by the first type argument.
    return KBVCSAWKrebsfrueherkennungTeilbereiche.HPV_IMPFUNG;
  }

  public Observation toFhir() {
    addStatus();
    addCode();
    addSubject();
    addIssued();
    addValue();
    LOG.debug(res.toString());
    return res;
  }

  private void addValue() {
    // A null code throws NullPointerException here, after status, code, subject and issued have
    // already been set on res.
    final var value = Objects.requireNonNull(converter.getCode(), "Value is requried");
    res.setValue(value.toCodeableConcept());
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020(converter);
  }
}
