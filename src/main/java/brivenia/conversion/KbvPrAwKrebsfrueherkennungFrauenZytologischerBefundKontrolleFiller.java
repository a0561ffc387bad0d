/*
 * Builds an R4 Observation for the Kontrolle profile from a value object. toFhir() runs the
 * inherited status, code, subject and issued steps. It then stores the control text as a string
 * value, logs the result at debug level and returns the inherited res.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.util.Objects;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleFiller
   extends BriveniaKrebsfrueherkennungObservationFiller<KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund, KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle> {

   private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleFiller.class);

   /**
    * @param converter instance
    */
   public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleFiller(final KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle converter) {
      super(converter);
   }

   /**
    * Supplies the code-system constant that the base filler uses for this profile.
    */
   @Override
   public KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund obtainKbvCode() {
      return KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund.ZYTOLOGISCHE_KONTROLLE;
   }

   /**
    * Every step writes into the inherited res rather than a local object, and that same res is
    * returned.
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
      // Throws NullPointerException with this message when the text is null. An empty string
      // passes and is stored unchanged.
      final var kontrolle = Objects.requireNonNull(converter.getInhaltDerKontrolle(),
         "Inhalt des Kontrolle darf nicht null sein");
      res.setValue(new StringType(kontrolle));

   }

   @Override
   protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
      // The visitor receives the converter, not the built Observation, so the narrative is
      // produced from the source getters.
      return visitor.visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle(converter);
   }


}
