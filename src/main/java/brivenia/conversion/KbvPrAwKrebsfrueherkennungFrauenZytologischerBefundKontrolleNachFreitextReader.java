/*
 * Reads a Kontrolle nach Freitext Observation into fields behind its interface's getters. The base
 * reader receives the observation and profile constant first. convertFromFhir then stores the
 * issued time, the string value and the subject reference, which the getters return without
 * further work.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitextReader extends BriveniaResourceReader<Observation> implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext{

   //-----------------------------------------------

   private Date aufnahmezeitpunkt;

   /**
    * Free text from value[x]; nothing here rejects null.
    */
   private String inhaltDerKontrolle;

   private FhirReference2 patientRef;

   //-----------------------------------------------

   public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitextReader(final Observation observation) {
      // Must come before convertFromFhir, whose reads go through res held by the base reader.
      super(observation, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_FREITEXT);
      // Values are read once here; getters reflect res only as it was at this point unless
      // convertFromFhir is called again.
      convertFromFhir();
   }

   //-----------------------------------------------

      @Override
   public Date getAufnahmezeitpunkt() {
      return aufnahmezeitpunkt;
   }

   @Override
   public String getInhaltDerKontrolle() {
      return inhaltDerKontrolle;
   }

   @Override
   public FhirReference2 getPatientRef() {
      return patientRef;
   }

   //-----------------------------------------------

   public void convertFromFhir() {
      aufnahmezeitpunkt = (res.getIssued());
      // getValueStringType throws a FHIRException if value[x] carries a non-string type, so such
      // an Observation fails during construction.
      inhaltDerKontrolle = res.getValueStringType().getValue();
      patientRef = FhirReference2.fromFhir(res.getSubject());
   }

   //-----------------------------------------------

   @Override
   public String toString() {
      // Extends the base reader's text with one line per field, each ending in a comma and
      // newline.
      final var sb = new StringBuilder(super.toString());
      sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
      sb.append("inhaltDerKontrolle: ").append(inhaltDerKontrolle).append(",\n");
      sb.append("patientId: ").append(patientRef).append(",\n");
      return sb.toString();
   }

}
