/*
 * Holds an id, a patient reference and a set of result references, and returns them through the
 * getters of the implemented interface. An object comes either from copying another implementation
 * of that interface or from the nested Builder. The Builder can take a whole set at once or gather
 * entries one at a time, starting from an empty HashSet. The Builder path replaces a null id with
 * a random UUID string. The set is passed along by reference rather than copied on both paths.
 */
package brivenia.conversion.skeleton;

import brivenia.container.krebsfrueherkennung.ZytologischerBefundErgebnisRef;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund;

import fhir.base.FhirReference2;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundSkeleton
   implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund {

   private String id;

   private FhirReference2 patientRef;

   private Set<ZytologischerBefundErgebnisRef> zytologischerBefundElemente = new HashSet<>();

   public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundSkeleton(
      KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund kbvPrAwKrebsfrueherkennungFrauenZytologischerBefund) {
      // Stores the set object the source's getter returns, not a copy of it, replacing the initial
      // empty HashSet.
      this.zytologischerBefundElemente =
         kbvPrAwKrebsfrueherkennungFrauenZytologischerBefund.getZytologischerBefundElemente();
      this.patientRef = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefund.getPatientRef();
      this.id = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefund.getId();
   }

   private KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundSkeleton(Builder builder) {
      this.zytologischerBefundElemente = builder.zytologischerBefundElemente;
      this.patientRef = builder.patientRef;
      // A missing id is filled with a random UUID string, so each build() without an id yields a
      // distinct id.
      this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
   }

   @Override
   public String getId() {
      return this.id;
   }

   @Override
   public FhirReference2 getPatientRef() {
      return this.patientRef;
   }

   @Override
   public Set<ZytologischerBefundErgebnisRef> getZytologischerBefundElemente() {
      return this.zytologischerBefundElemente;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      // The set prints through its own toString on one line, followed by the patient and id lines,
      // each ending in ",\n".
      sb.append("zytologischerBefundElemente: ").append(getZytologischerBefundElemente()).append(",\n");
      sb.append("patientRef: ").append(getPatientRef()).append(",\n");
      sb.append("id: ").append(getId()).append(",\n");
      return sb.toString();
   }

   public static class Builder {

      private String id;

      private FhirReference2 patientRef;

      /**
       * Starts as an empty HashSet, so addToZytologischerBefundElemente works even if the set
       * setter is never called.
       */
      private Set<ZytologischerBefundErgebnisRef> zytologischerBefundElemente = new HashSet<>();

      public Builder() {

      }

      public Builder id(String id) {
         this.id = id;
         return this;
      }

      public Builder patientRef(FhirReference2 patientRef) {
         this.patientRef = patientRef;
         return this;
      }

      /**
       * Replaces the whole set, discarding entries added earlier. If null is passed, a later
       * addToZytologischerBefundElemente call throws NullPointerException.
       */
      public Builder zytologischerBefundElemente(
         Set<ZytologischerBefundErgebnisRef> zytologischerBefundElemente) {
         this.zytologischerBefundElemente = zytologischerBefundElemente;
         return this;
      }

      public Builder addToZytologischerBefundElemente(ZytologischerBefundErgebnisRef zytologischerBefundElemente) {
         // Adds to whichever set the builder holds now. With the default HashSet, adding an entry
         // equal to one already present leaves the set unchanged.
         this.zytologischerBefundElemente.add(zytologischerBefundElemente);
         return this;
      }

      /**
       * The new object receives the builder's set instance itself. Entries added through this
       * builder afterwards therefore appear in the built object too.
       */
      public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundSkeleton build() {
         return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundSkeleton(this);
      }
   }
}
