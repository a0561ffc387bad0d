/*
 * Reads a Kontrolle nach Entzuendungsbehandlung Observation into the fields its interface exposes.
 * The constructor hands the observation and profile constant to the base reader. convertFromFhir
 * then copies the issued time, the string value and the subject reference into fields that the
 * getters return as stored.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlungReader extends BriveniaResourceReader<Observation> implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung{

   //-----------------------------------------------

   private Date aufnahmezeitpunkt;

   /**
    * Text read from value[x]; it is not checked for null here.
    */
   private String inhaltDerKontrolle;

   private FhirReference2 patientRef;

   //-----------------------------------------------

   public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlungReader(final Observation observation) {
      // convertFromFhir reads res, so it has to run after this call has handed the observation to
      // the base reader.
      super(observation, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_ENTZUENDUNGSBEHANDLUNG);
      // Getters return what this call read; they do not look at res again unless convertFromFhir
      // is invoked once more.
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
      // getValueStringType throws a FHIRException when value[x] holds another type, so only
      // string-valued Observations can be read.
      inhaltDerKontrolle = res.getValueStringType().getValue();
      patientRef = FhirReference2.fromFhir(res.getSubject());
   }

   //-----------------------------------------------

   @Override
   public String toString() {
      // Starts from the base reader's text and appends one line per field, each ending in a comma
      // and newline.
      final var sb = new StringBuilder(super.toString());
      sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
      sb.append("inhaltDerKontrolle: ").append(inhaltDerKontrolle).append(",\n");
      sb.append("patientId: ").append(patientRef).append(",\n");
      return sb.toString();
   }

}
