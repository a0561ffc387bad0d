/*
 * Writes a cytology group finding as a FHIR Observation. toFhir runs the base status, code,
 * subject and issued steps, stores the group text as a string value, and logs the result at debug
 * level. obtainKbvCode supplies GRUPPE as the code the base class asks for.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.util.Objects;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppeFiller
    extends BriveniaKrebsfrueherkennungObservationFiller<KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund, KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe> {

  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppeFiller.class);

  public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppeFiller(final KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe converter) {
    super(converter);
  }

  @Override
  public KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund obtainKbvCode() {
    return KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund.GRUPPE;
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
    // A null text stops the conversion with a NullPointerException after the base steps have run;
    // an empty string is accepted and written as it is.
    final String text = Objects.requireNonNull(converter.getInhaltDerGruppe(), "Inhalt des Befund darf nicht null sein");
    res.setValue(new StringType(text));
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe(converter);
  }
}
