/*
 * Turns an endocervical-cells finding into a FHIR Observation. toFhir runs the base class steps
 * for status, code, subject and issued time, then sets the required boolean value and, when a
 * grade is given, one component that holds it. obtainKbvCode tells the base class which cytology
 * code to use.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.util.Objects;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellenFiller
    extends BriveniaKrebsfrueherkennungObservationFiller<KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund, KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen> {

  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellenFiller.class);

  public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellenFiller(final KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen converter) {
    super(converter);
  }

  @Override
  public KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund obtainKbvCode() {
    return KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund.ENDOZERVIKALE_ZELLEN;
  }

  /**
   * The value check runs after the base steps, so a missing boolean aborts with a
   * NullPointerException on a partly filled resource that is never returned.
   */
  public Observation toFhir() {
    addStatus();
    addCode();
    addSubject();
    addIssued();
    addValue();
    addComponent();

    LOG.debug(res.toString());
    return res;
  }

  private void addValue() {
    final Boolean bool = Objects.requireNonNull(converter.getIstEndozervikaleZellenVorhanden(), "Inhalt des Befund darf nicht null sein");
    res.setValue(new BooleanType(bool));
  }

  private void addComponent() {
    final String grad = converter.getProliferationsgrad();
    // Null and empty grades both leave the observation without a component, so a grade of "" reads
    // back as null; at most one component is added, which matches the reader, since it reads only
    // the first one.
    if(grad != null && !grad.isEmpty()) {
      final Observation.ObservationComponentComponent occ = res.addComponent();
      occ.setCode(
          KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund.ENDOZERVIKALE_ZELLEN_PROLIFERATIONSGRAD.toCodeableConcept());
      occ.setValue(new StringType(grad));
    }
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen(converter);
  }
}
