/*
 * Carries the data of a KbvPrAwVerordnungHeilmittel, including two text lists (erlaeuterungen and
 * gruende), a set of ICD-10-GM codes and a diagnosis reference, in plain fields read through
 * getters. The public constructor copies another implementation's values. The nested Builder
 * collects values and hands its own collection instances to the private constructor in build(), so
 * builder and result keep sharing them. Only the Builder path generates a random UUID when no id
 * was set. toString prints each field as one name: value line.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwVerordnungHeilmittel;

import fhir.base.FhirReference2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class KbvPrAwVerordnungHeilmittelSkeleton implements KbvPrAwVerordnungHeilmittel {

   private Date ausstellungsdatum;
   private FhirReference2 begegnungRef;
   private String bezeichnung;
   private FhirReference2 diagnoseRef;
   /**
    * These three collections start empty, but either constructor replaces them with whatever it is
    * given, null included.
    */
   private List<String> erlaeuterungen = new ArrayList<>();
   private List<String> gruende = new ArrayList<>();
   private Set<String> icd10gm = new HashSet<>();
   private String id;
   private FhirReference2 patientRef;

   /**
    * Stores each getter result as returned, without copying. When the source is another skeleton,
    * both objects share the same lists and set. A null id stays null here.
    */
   public KbvPrAwVerordnungHeilmittelSkeleton (KbvPrAwVerordnungHeilmittel kbvPrAwVerordnungHeilmittel) {
      this.bezeichnung = kbvPrAwVerordnungHeilmittel.getBezeichnung();
      this.icd10gm = kbvPrAwVerordnungHeilmittel.getIcd10gm();
      this.diagnoseRef = kbvPrAwVerordnungHeilmittel.getDiagnoseRef();
      this.erlaeuterungen = kbvPrAwVerordnungHeilmittel.getErlaeuterungen();
      this.gruende = kbvPrAwVerordnungHeilmittel.getGruende();
      this.begegnungRef = kbvPrAwVerordnungHeilmittel.getBegegnungRef();
      this.ausstellungsdatum = kbvPrAwVerordnungHeilmittel.getAusstellungsdatum();
      this.patientRef = kbvPrAwVerordnungHeilmittel.getPatientRef();
      this.id = kbvPrAwVerordnungHeilmittel.getId();
   }

   /**
    * Takes the builder's collections by reference, so adding through the builder after build()
    * changes this object too.
    */
   private KbvPrAwVerordnungHeilmittelSkeleton (Builder builder) {
      this.bezeichnung = builder.bezeichnung;
      this.icd10gm = builder.icd10gm;
      this.diagnoseRef = builder.diagnoseRef;
      this.erlaeuterungen = builder.erlaeuterungen;
      this.gruende = builder.gruende;
      this.begegnungRef = builder.begegnungRef;
      this.ausstellungsdatum = builder.ausstellungsdatum;
      this.patientRef = builder.patientRef;
      // An explicit id is reused verbatim. Otherwise every build() call gets a new random UUID
      // string.
      this.id = builder.id != null
         ? builder.id
         : UUID.randomUUID().toString();
   }

   /**
    * Each collection has a replacing setter and an add method, and their order matters. For
    * example, addToGruende("a") followed by gruende(list) leaves only the contents of list, while
    * gruende(list) followed by addToGruende("b") appends "b" to the caller's list.
    */
   public static class Builder {
        
      private Date ausstellungsdatum;
      private FhirReference2 begegnungRef;
      private String bezeichnung;
      private FhirReference2 diagnoseRef;
      private List<String> erlaeuterungen = new ArrayList<>();
      private List<String> gruende = new ArrayList<>();
      private Set<String> icd10gm = new HashSet<>();
      private String id;
      private FhirReference2 patientRef;

      /**
       * Ausstellungsdatum
       */
      public Builder ausstellungsdatum(Date ausstellungsdatum) {
         this.ausstellungsdatum = ausstellungsdatum;
         return this;
      }

      /**
       * Begegnung
       */
      public Builder begegnungRef(FhirReference2 begegnungRef) {
         this.begegnungRef = begegnungRef;
         return this;
      }

      /**
       * Bezeichnung
       */
      public Builder bezeichnung(String bezeichnung) {
         this.bezeichnung = bezeichnung;
         return this;
      }

      /**
       * Diagnose
       */
      public Builder diagnoseRef(FhirReference2 diagnoseRef) {
         this.diagnoseRef = diagnoseRef;
         return this;
      }

      /**
       * Erläuterungen
       */
      public Builder erlaeuterungen(List<String> erlaeuterungen) {
         this.erlaeuterungen = erlaeuterungen;
         return this;
      }

      /**
       * Erläuterungen
       */
      public Builder addToErlaeuterungen(String erlaeuterungen) {
         // Appends to the current list, keeping duplicates and order. It throws
         // NullPointerException after erlaeuterungen(null).
         this.erlaeuterungen.add(erlaeuterungen);
         return this;
      }

      /**
       * Gründe
       */
      public Builder gruende(List<String> gruende) {
         this.gruende = gruende;
         return this;
      }

      /**
       * Gründe
       */
      public Builder addToGruende(String gruende) {
         // Same rules as addToErlaeuterungen, applied to the gruende list.
         this.gruende.add(gruende);
         return this;
      }

      /**
       * ICD-10-GM
       */
      public Builder icd10gm(Set<String> icd10gm) {
         this.icd10gm = icd10gm;
         return this;
      }

      /**
       * ICD-10-GM
       */
      public Builder addToIcd10gm(String icd10gm) {
         // Because the default is a HashSet, duplicate codes collapse: adding "M54.5" twice keeps
         // one entry.
         this.icd10gm.add(icd10gm);
         return this;
      }

      public Builder id(String id) {
         this.id = id;
         return this;
      }

      /**
       * Patient
       */
      public Builder patientRef(FhirReference2 patientRef) {
         this.patientRef = patientRef;
         return this;
      }
        
      /**
       * Each call builds a new object, but repeated calls share the same two lists and set.
       */
      public KbvPrAwVerordnungHeilmittelSkeleton build() {
         return new KbvPrAwVerordnungHeilmittelSkeleton(this);
      }
        
   }

   @Override
   public Date getAusstellungsdatum() {
      return ausstellungsdatum;
   }

   @Override
   public FhirReference2 getBegegnungRef() {
      return begegnungRef;
   }

   @Override
   public String getBezeichnung() {
      return bezeichnung;
   }

   @Override
   public FhirReference2 getDiagnoseRef() {
      return diagnoseRef;
   }

   @Override
   public List<String> getErlaeuterungen() {
      // Returns the stored list itself, so changes through it affect this object.
      return erlaeuterungen;
   }

   @Override
   public List<String> getGruende() {
      return gruende;
   }

   @Override
   public Set<String> getIcd10gm() {
      return icd10gm;
   }

   @Override
   public String getId() {
      return id;
   }

   @Override
   public FhirReference2 getPatientRef() {
      return patientRef;
   }

   @Override
   public String toString() {
      // Fields follow the constructor's assignment order, starting with bezeichnung. Each is
      // written as "name: value,\n", and unset values print as "null". For example, empty
      // collections print as "erlaeuterungen: [],\n".
      final StringBuilder sb = new StringBuilder();
        
      sb.append("bezeichnung: ").append(this.getBezeichnung()).append(",\n");
      sb.append("icd10gm: ").append(this.getIcd10gm()).append(",\n");
      sb.append("diagnoseRef: ").append(this.getDiagnoseRef()).append(",\n");
      sb.append("erlaeuterungen: ").append(this.getErlaeuterungen()).append(",\n");
      sb.append("gruende: ").append(this.getGruende()).append(",\n");
      sb.append("begegnungRef: ").append(this.getBegegnungRef()).append(",\n");
      sb.append("ausstellungsdatum: ").append(this.getAusstellungsdatum()).append(",\n");
      sb.append("patientRef: ").append(this.getPatientRef()).append(",\n");
      sb.append("id: ").append(this.getId()).append(",\n");
        
      return sb.toString();
   }

}
