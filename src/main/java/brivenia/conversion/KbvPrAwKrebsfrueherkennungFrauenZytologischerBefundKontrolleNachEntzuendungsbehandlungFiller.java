/*
 * Turns a Kontrolle nach Entzuendungsbehandlung value object into an R4 Observation. toFhir()
 * calls the inherited add steps for status, code, subject and issued time in that sequence. It
 * then writes the control text as a StringType value, logs the finished resource at debug level
 * and returns the inherited res.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.util.Objects;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlungFiller
   extends BriveniaKrebsfrueherkennungObservationFiller<KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund, KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung> {

   private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlungFiller.class);

   /**
    * @param converter instance
    */
   public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlungFiller(final KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung converter) {
      super(converter);
   }

   /**
    * Picks the code-system constant for this profile; it is the only code this filler ever
    * reports.
    */
   @Override
   public KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund obtainKbvCode() {
      return KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund.ZYTOLOGISCHE_KONTROLLE_NACH_ENTZUENDUNGSBEHANDLUNG;
   }

   /**
    * All add steps mutate the same inherited res, which is also the object returned to the caller.
    */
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
      // A null text stops the conversion with NullPointerException and this message. Empty text is
      // not checked and ends up as an empty string value.
      final var kontrolle = Objects.requireNonNull(converter.getInhaltDerKontrolle(),
         "Inhalt des Kontrolle darf nicht null sein");
      res.setValue(new StringType(kontrolle));

   }

   /**
    * Delegates narrative generation to the visitor method for this profile, passing the converter
    * whose getters hold the source values.
    */
   @Override
   protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
      return visitor.visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung(converter);
   }


}
