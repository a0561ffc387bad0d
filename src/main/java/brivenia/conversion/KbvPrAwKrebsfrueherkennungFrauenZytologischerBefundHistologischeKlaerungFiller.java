/*
 * Writes a histological-clarification finding as a FHIR Observation. toFhir runs the base status,
 * code, subject and issued steps, then writes the required content as a string value, logs the
 * finished resource at debug level and returns it. obtainKbvCode hands HISTOLOGISCHE_KLAERUNG to
 * the base class.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.util.Objects;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerungFiller
    extends BriveniaKrebsfrueherkennungObservationFiller<KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund, KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung> {

  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerungFiller.class);

  public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerungFiller(final KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung converter) {
    super(converter);
  }

  @Override
  public KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund obtainKbvCode() {
    return KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund.HISTOLOGISCHE_KLAERUNG;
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
    // Null content aborts with a NullPointerException carrying this message, after the base steps
    // have already filled status, code, subject and issued time; the text itself is not checked
    // for emptiness.
    final String kontrolle = Objects.requireNonNull(converter.getInhaltDerKontrolle(), "Inhalt des Kontrolle darf nicht null sein");
    res.setValue(new StringType(kontrolle));
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung(converter);
  }
}
