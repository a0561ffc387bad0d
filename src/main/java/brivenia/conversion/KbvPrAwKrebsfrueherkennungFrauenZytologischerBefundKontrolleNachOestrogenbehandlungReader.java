/*
 * Reads a Kontrolle nach Oestrogenbehandlung Observation into fields that back its interface. The
 * constructor passes the observation and profile constant to the base reader and then calls
 * convertFromFhir. That call stores the issued time, the string value and the subject reference
 * for the getters, which return them unchanged.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlungReader extends BriveniaResourceReader<Observation> implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung{

   //-----------------------------------------------

   private Date aufnahmezeitpunkt;

   /**
    * Text from value[x]; this class does not check it for null.
    */
   private String inhaltDerKontrolle;

   private FhirReference2 patientRef;

   //-----------------------------------------------

   public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlungReader(final Observation observation) {
      // convertFromFhir relies on res, so the base reader has to receive the observation first.
      super(observation, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_OESTROGENBEHANDLUNG);
      // Getters report what this call read and do not consult res again unless convertFromFhir
      // runs once more.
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
      // getValueStringType throws a FHIRException when value[x] has another type, so the
      // constructor fails for non-string values.
      inhaltDerKontrolle = res.getValueStringType().getValue();
      patientRef = FhirReference2.fromFhir(res.getSubject());
   }

   //-----------------------------------------------

   @Override
   public String toString() {
      // Appends each field as its own line, ending in a comma and newline, after the base reader's
      // text.
      final var sb = new StringBuilder(super.toString());
      sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
      sb.append("inhaltDerKontrolle: ").append(inhaltDerKontrolle).append(",\n");
      sb.append("patientId: ").append(patientRef).append(",\n");
      return sb.toString();
   }

}
