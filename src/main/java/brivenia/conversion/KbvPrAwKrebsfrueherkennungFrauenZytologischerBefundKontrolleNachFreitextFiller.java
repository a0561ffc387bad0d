/*
 * Builds an R4 Observation for the Kontrolle nach Freitext profile. toFhir() runs the inherited
 * steps for status, code, subject and issued time, then sets the free text as a StringType value.
 * The completed inherited res is logged at debug level and returned to the interface's toFhir().
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.util.Objects;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitextFiller
   extends BriveniaKrebsfrueherkennungObservationFiller<KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund, KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext> {

   private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitextFiller.class);

   /**
    * @param converter instance
    */
   public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitextFiller(final KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext converter) {
      super(converter);
   }

   /**
    * Fixes the code-system constant this filler reports for the profile.
    */
   @Override
   public KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund obtainKbvCode() {
      return KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund.ZYTOLOGISCHE_KONTROLLE_NACH_FREITEXT;
   }

   /**
    * Each add step writes into the inherited res; the method returns that same object instead of
    * building a new one.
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
      // Null text aborts with NullPointerException and this message. Any non-null string,
      // including an empty one, is written as is.
      final var kontrolle = Objects.requireNonNull(converter.getInhaltDerKontrolle(),
         "Inhalt des Kontrolle darf nicht null sein");
      res.setValue(new StringType(kontrolle));

   }

   /**
    * Narrative comes from the visitor's method for this profile, which gets the converter and so
    * reads the source getters.
    */
   @Override
   protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
      return visitor.visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext(converter);
   }


}
