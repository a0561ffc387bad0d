/*
 * Stores a recording time, an id, a text content and a patient reference for one record, and
 * exposes each through the getters required by the implemented interface. One constructor copies
 * these values from any other implementation of that interface. The other is reached only through
 * the nested Builder, which gathers values by chained setters and hands itself to the private
 * constructor in build(). When the Builder has no id, the new object receives a random UUID
 * string; the copying constructor does no such substitution.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitextSkeleton
   implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext {

   private Date aufnahmezeitpunkt;

   private String id;

   private String inhaltDerKontrolle;

   private FhirReference2 patientRef;

   /**
    * Copies by reading the source's four getters once each. The values are stored as returned,
    * with nulls kept as null.
    */
   public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitextSkeleton(
      KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext) {
      this.inhaltDerKontrolle =
         kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext.getInhaltDerKontrolle();
      this.aufnahmezeitpunkt =
         kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext.getAufnahmezeitpunkt();
      this.patientRef = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext.getPatientRef();
      this.id = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext.getId();
   }

   private KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitextSkeleton(Builder builder) {
      this.inhaltDerKontrolle = builder.inhaltDerKontrolle;
      this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
      this.patientRef = builder.patientRef;
      // Substitutes a random UUID string only when the builder's id is null. An empty string is
      // not null, so it is kept as the id.
      this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
   }

   @Override
   public Date getAufnahmezeitpunkt() {
      return this.aufnahmezeitpunkt;
   }

   @Override
   public String getId() {
      return this.id;
   }

   @Override
   public String getInhaltDerKontrolle() {
      return this.inhaltDerKontrolle;
   }

   @Override
   public FhirReference2 getPatientRef() {
      return this.patientRef;
   }

   @Override
   public String toString() {
      // Lists the four fields one per line in the form "name: value,", the final line included. A
      // missing Date, for example, shows as "aufnahmezeitpunkt: null,".
      StringBuilder sb = new StringBuilder();
      sb.append("inhaltDerKontrolle: ").append(getInhaltDerKontrolle()).append(",\n");
      sb.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(",\n");
      sb.append("patientRef: ").append(getPatientRef()).append(",\n");
      sb.append("id: ").append(getId()).append(",\n");
      return sb.toString();
   }

   /**
    * A fluent collector whose setters overwrite the previous value and return the builder itself.
    * Calling id("a") then id("b") leaves "b".
    */
   public static class Builder {

      private Date aufnahmezeitpunkt;

      private String id;

      private String inhaltDerKontrolle;

      private FhirReference2 patientRef;

      public Builder() {

      }

      public Builder aufnahmezeitpunkt(Date aufnahmezeitpunkt) {
         this.aufnahmezeitpunkt = aufnahmezeitpunkt;
         return this;
      }

      public Builder id(String id) {
         this.id = id;
         return this;
      }

      public Builder inhaltDerKontrolle(String inhaltDerKontrolle) {
         this.inhaltDerKontrolle = inhaltDerKontrolle;
         return this;
      }

      public Builder patientRef(FhirReference2 patientRef) {
         this.patientRef = patientRef;
         return this;
      }

      /**
       * Hands the builder to the private constructor, which reads its fields at this moment only.
       */
      public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitextSkeleton build() {
         return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitextSkeleton(this);
      }
   }
}
