/*
 * Reads a plain Kontrolle Observation into the fields its interface exposes. The base reader gets
 * the observation and profile constant first. convertFromFhir then copies the issued time, the
 * string value and the subject reference into fields that the getters return as stored.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleReader extends BriveniaResourceReader<Observation> implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle{

   //-----------------------------------------------

   private Date aufnahmezeitpunkt;

   /**
    * Text taken from value[x]; null is not rejected here.
    */
   private String inhaltDerKontrolle;

   private FhirReference2 patientRef;

   //-----------------------------------------------

   public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleReader(final Observation observation) {
      // Has to precede convertFromFhir, which reads through res held by the base reader.
      super(observation, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE);
      // Fields are filled once here; later reads of the getters do not re-examine res.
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
      // getValueStringType throws a FHIRException if value[x] holds a non-string type, aborting
      // construction.
      inhaltDerKontrolle = res.getValueStringType().getValue();
      patientRef = FhirReference2.fromFhir(res.getSubject());
   }

   //-----------------------------------------------

   @Override
   public String toString() {
      // Adds one line per field, each ending in a comma and newline, to the base reader's text;
      // the patient reference appears under the label patientId.
      final var sb = new StringBuilder(super.toString());
      sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
      sb.append("inhaltDerKontrolle: ").append(inhaltDerKontrolle).append(",\n");
      sb.append("patientId: ").append(patientRef).append(",\n");
      return sb.toString();
   }

}
