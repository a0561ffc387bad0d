/*
 * Produces an R4 Observation for the Kontrolle nach Oestrogenbehandlung profile from a value
 * object. toFhir() calls the inherited status, code, subject and issued steps in order, then adds
 * the control text as a StringType value. It logs the result at debug level and returns the
 * inherited res.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.util.Objects;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlungFiller
   extends BriveniaKrebsfrueherkennungObservationFiller<KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund, KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung> {

   private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlungFiller.class);

   /**
    * @param converter instance
    */
   public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlungFiller(final KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung converter) {
      super(converter);
   }

   /**
    * Names the code-system constant for this profile; the base filler takes its code from this
    * override.
    */
   @Override
   public KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund obtainKbvCode() {
      return KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund.ZYTOLOGISCHE_KONTROLLE_NACH_OESTROGENBEHANDLUNG;
   }

   /**
    * Every step fills the same inherited res, which is returned after logging rather than copied.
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
      // Throws NullPointerException with this message when the text is missing. An empty string is
      // accepted and written as an empty value.
      final var kontrolle = Objects.requireNonNull(converter.getInhaltDerKontrolle(),
         "Inhalt des Kontrolle darf nicht null sein");
      res.setValue(new StringType(kontrolle));

   }

   /**
    * The visitor builds the narrative from the converter passed in, not from the assembled
    * Observation.
    */
   @Override
   protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
      return visitor.visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung(converter);
   }


}
