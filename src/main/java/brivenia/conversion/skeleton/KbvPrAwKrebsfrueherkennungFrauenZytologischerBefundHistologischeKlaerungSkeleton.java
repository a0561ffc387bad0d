/*
 * Holds one record of four values (a recording time, an id, a text content and a patient
 * reference) and hands them out through the getters of the interface it implements. An instance
 * comes either from copying the four values out of any existing implementation of that interface,
 * or from filling the nested Builder with chained calls and then calling build(). The two paths
 * differ in one rule: build() supplies a random UUID string when no id was set, while the copying
 * constructor keeps whatever id the source returns, null included. No shown method changes the
 * fields after construction.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerungSkeleton
   implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung {

   private Date aufnahmezeitpunkt;

   private String id;

   private String inhaltDerKontrolle;

   private FhirReference2 patientRef;

   /**
    * Reads each value from the source's getter and stores the returned reference directly. A null
    * from any getter stays null here, and no id is generated on this path.
    */
   public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerungSkeleton(
      KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung) {
      this.inhaltDerKontrolle =
         kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung.getInhaltDerKontrolle();
      this.aufnahmezeitpunkt =
         kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung.getAufnahmezeitpunkt();
      this.patientRef = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung.getPatientRef();
      this.id = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung.getId();
   }

   private KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerungSkeleton(Builder builder) {
      this.inhaltDerKontrolle = builder.inhaltDerKontrolle;
      this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
      this.patientRef = builder.patientRef;
      // A null id becomes a fresh random UUID string. So two build() calls on one builder with no
      // id set yield two different ids, while an id set to "x" is used by both.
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
      // Emits one "name: value" pair per line, each ending in a comma and newline, the last pair
      // included. Null fields print as the text null; for example, an unset patientRef gives
      // "patientRef: null,\n".
      StringBuilder sb = new StringBuilder();
      sb.append("inhaltDerKontrolle: ").append(getInhaltDerKontrolle()).append(",\n");
      sb.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(",\n");
      sb.append("patientRef: ").append(getPatientRef()).append(",\n");
      sb.append("id: ").append(getId()).append(",\n");
      return sb.toString();
   }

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

      public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerungSkeleton build() {
         return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerungSkeleton(this);
      }
   }
}
