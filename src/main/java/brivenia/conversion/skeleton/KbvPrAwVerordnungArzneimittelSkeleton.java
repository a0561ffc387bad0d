/*
 * Carries the data of a KbvPrAwVerordnungArzneimittel in plain fields that are exposed only
 * through getters. The public constructor fills them by copying another implementation, and the
 * nested Builder fills them through chained setters followed by build(). Every field holds a
 * single value, and Date and FhirReference2 objects are stored as given, not copied. Only the
 * Builder path generates a random UUID for a missing id. The copy path keeps the source id, null
 * included. toString prints each field as one name: value line.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwVerordnungArzneimittel;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwVerordnungArzneimittelSkeleton implements KbvPrAwVerordnungArzneimittel {

   private String abgabehinweis;
   /**
    * Boxed, so a count that is never set stays null rather than 0.
    */
   private Integer anzahlPackungen;
   private Date ausstellungsdatum;
   private FhirReference2 behandlenderRef;
   private String dosieranweisung;
   private String gebrauchsanweisung;
   private String id;
   /**
    * Three states: true, false, or null when never set.
    */
   private Boolean istAutIdem;
   private FhirReference2 medikamentRef;
   private FhirReference2 patientRef;

   /**
    * Stores each getter result as returned, without copying or validation. A null id stays null
    * here instead of being replaced.
    */
   public KbvPrAwVerordnungArzneimittelSkeleton (
      KbvPrAwVerordnungArzneimittel kbvPrAwVerordnungArzneimittel) {
      this.ausstellungsdatum = kbvPrAwVerordnungArzneimittel.getAusstellungsdatum();
      this.medikamentRef = kbvPrAwVerordnungArzneimittel.getMedikamentRef();
      this.abgabehinweis = kbvPrAwVerordnungArzneimittel.getAbgabehinweis();
      this.anzahlPackungen = kbvPrAwVerordnungArzneimittel.getAnzahlPackungen();
      this.behandlenderRef = kbvPrAwVerordnungArzneimittel.getBehandlenderRef();
      this.dosieranweisung = kbvPrAwVerordnungArzneimittel.getDosieranweisung();
      this.gebrauchsanweisung = kbvPrAwVerordnungArzneimittel.getGebrauchsanweisung();
      this.istAutIdem = kbvPrAwVerordnungArzneimittel.getIstAutIdem();
      this.patientRef = kbvPrAwVerordnungArzneimittel.getPatientRef();
      this.id = kbvPrAwVerordnungArzneimittel.getId();
   }

   /**
    * Receives the builder's values unchecked. A builder with nothing set yields an object whose
    * only non-null field is its random id.
    */
   private KbvPrAwVerordnungArzneimittelSkeleton (Builder builder) {
      this.ausstellungsdatum = builder.ausstellungsdatum;
      this.medikamentRef = builder.medikamentRef;
      this.abgabehinweis = builder.abgabehinweis;
      this.anzahlPackungen = builder.anzahlPackungen;
      this.behandlenderRef = builder.behandlenderRef;
      this.dosieranweisung = builder.dosieranweisung;
      this.gebrauchsanweisung = builder.gebrauchsanweisung;
      this.istAutIdem = builder.istAutIdem;
      this.patientRef = builder.patientRef;
      // An explicit id is kept verbatim. Two build() calls without one get two different UUID
      // strings.
      this.id = builder.id != null
         ? builder.id
         : UUID.randomUUID().toString();
   }

   /**
    * Setters may be called in any order and repeatedly. The last value wins, and passing null
    * clears a value set earlier.
    */
   public static class Builder {
        
      private String abgabehinweis;
      private Integer anzahlPackungen;
      private Date ausstellungsdatum;
      private FhirReference2 behandlenderRef;
      private String dosieranweisung;
      private String gebrauchsanweisung;
      private String id;
      private Boolean istAutIdem;
      private FhirReference2 medikamentRef;
      private FhirReference2 patientRef;

      /**
       * Abgabehinweis
       */
      public Builder abgabehinweis(String abgabehinweis) {
         this.abgabehinweis = abgabehinweis;
         return this;
      }

      /**
       * Anzahl der Packungen
       */
      public Builder anzahlPackungen(Integer anzahlPackungen) {
         // No range check: zero or negative counts pass through unchanged to the built object.
         this.anzahlPackungen = anzahlPackungen;
         return this;
      }

      /**
       * Ausstellungsdatum
       */
      public Builder ausstellungsdatum(Date ausstellungsdatum) {
         this.ausstellungsdatum = ausstellungsdatum;
         return this;
      }

      /**
       * Behandelnder
       */
      public Builder behandlenderRef(FhirReference2 behandlenderRef) {
         this.behandlenderRef = behandlenderRef;
         return this;
      }

      /**
       * Dosieranweisung
       */
      public Builder dosieranweisung(String dosieranweisung) {
         this.dosieranweisung = dosieranweisung;
         return this;
      }

      /**
       * Gebrauchsanweisung
       */
      public Builder gebrauchsanweisung(String gebrauchsanweisung) {
         this.gebrauchsanweisung = gebrauchsanweisung;
         return this;
      }

      public Builder id(String id) {
         this.id = id;
         return this;
      }

      /**
       * Aut-Idem-Flag
       */
      public Builder istAutIdem(Boolean istAutIdem) {
         this.istAutIdem = istAutIdem;
         return this;
      }

      /**
       * Medikament
       */
      public Builder medikamentRef(FhirReference2 medikamentRef) {
         this.medikamentRef = medikamentRef;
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
       * Each call builds an independent object from the current builder state, so one builder can
       * produce variants by changing a setter between calls. The Date and reference objects are
       * still shared between those variants.
       */
      public KbvPrAwVerordnungArzneimittelSkeleton build() {
         return new KbvPrAwVerordnungArzneimittelSkeleton(this);
      }
        
   }

   @Override
   public String getAbgabehinweis() {
      return abgabehinweis;
   }

   @Override
   public Integer getAnzahlPackungen() {
      // Returns null when never set, so unboxing the result into an int throws
      // NullPointerException.
      return anzahlPackungen;
   }

   @Override
   public Date getAusstellungsdatum() {
      return ausstellungsdatum;
   }

   @Override
   public FhirReference2 getBehandlenderRef() {
      return behandlenderRef;
   }

   @Override
   public String getDosieranweisung() {
      return dosieranweisung;
   }

   @Override
   public String getGebrauchsanweisung() {
      return gebrauchsanweisung;
   }

   @Override
   public String getId() {
      return id;
   }

   @Override
   public Boolean getIstAutIdem() {
      // Returns null, not false, when the flag was never set.
      return istAutIdem;
   }

   @Override
   public FhirReference2 getMedikamentRef() {
      return medikamentRef;
   }

   @Override
   public FhirReference2 getPatientRef() {
      return patientRef;
   }

   @Override
   public String toString() {
      // Lines follow the constructor's assignment order, starting with ausstellungsdatum. Each
      // ends with ",\n", and unset values print as "null". For example, a build with only
      // anzahlPackungen(2) contains "anzahlPackungen: 2,\n" and "istAutIdem: null,\n".
      final StringBuilder sb = new StringBuilder();
        
      sb.append("ausstellungsdatum: ").append(this.getAusstellungsdatum()).append(",\n");
      sb.append("medikamentRef: ").append(this.getMedikamentRef()).append(",\n");
      sb.append("abgabehinweis: ").append(this.getAbgabehinweis()).append(",\n");
      sb.append("anzahlPackungen: ").append(this.getAnzahlPackungen()).append(",\n");
      sb.append("behandlenderRef: ").append(this.getBehandlenderRef()).append(",\n");
      sb.append("dosieranweisung: ").append(this.getDosieranweisung()).append(",\n");
      sb.append("gebrauchsanweisung: ").append(this.getGebrauchsanweisung()).append(",\n");
      sb.append("istAutIdem: ").append(this.getIstAutIdem()).append(",\n");
      sb.append("patientRef: ").append(this.getPatientRef()).append(",\n");
      sb.append("id: ").append(this.getId()).append(",\n");
        
      return sb.toString();
   }

}
