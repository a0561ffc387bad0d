/*
 * Represents one record with a recording time, an id, a text content and a patient reference, all
 * read back through the implemented interface's getters. A public constructor copies the four
 * values from another implementation of the same interface. A private constructor, reached only
 * through the nested Builder's build(), takes them from the builder instead. The paths differ in
 * how they handle a missing id: the Builder path swaps a null id for a random UUID string, while
 * the copy path keeps it null.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleSkeleton
   implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle {

   private Date aufnahmezeitpunkt;

   private String id;

   private String inhaltDerKontrolle;

   private FhirReference2 patientRef;

   /**
    * Each getter of the source is called once and its result stored unchanged, so nulls and shared
    * references carry over.
    */
   public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleSkeleton(
      KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle) {
      this.inhaltDerKontrolle =
         kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle.getInhaltDerKontrolle();
      this.aufnahmezeitpunkt =
         kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle.getAufnahmezeitpunkt();
      this.patientRef = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle.getPatientRef();
      this.id = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle.getId();
   }

   private KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleSkeleton(
      Builder builder) {
      this.inhaltDerKontrolle = builder.inhaltDerKontrolle;
      this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
      this.patientRef = builder.patientRef;
      // Only a null id triggers the random UUID. A set id, even one reused across several builds,
      // is kept as given.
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
      // Writes fields in the order content, time, patient, id, one per line, each ending with a
      // comma, including the last.
      StringBuilder sb = new StringBuilder();
      sb.append("inhaltDerKontrolle: ").append(getInhaltDerKontrolle()).append(",\n");
      sb.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(",\n");
      sb.append("patientRef: ").append(getPatientRef()).append(",\n");
      sb.append("id: ").append(getId()).append(",\n");
      return sb.toString();
   }

   /**
    * Holds pending values, all null at first. Each setter returns the builder, so calls can be
    * chained up to build().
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
       * Passes the builder itself to the private constructor, which copies the field values in at
       * this point.
       */
      public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleSkeleton build() {
         return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleSkeleton(this);
      }
   }
}
