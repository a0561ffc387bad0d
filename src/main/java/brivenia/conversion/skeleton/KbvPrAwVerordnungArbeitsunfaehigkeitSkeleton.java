/*
 * Carries the data of a KbvPrAwVerordnungArbeitsunfaehigkeit in plain fields that are read only
 * through getters. The public constructor fills them by copying another implementation, while the
 * nested Builder collects values through chained setters and add methods and then passes its own
 * field references, including the ICD-10-GM set and the text list, to the private constructor in
 * build(). Only the Builder path fills in a random UUID when no id was set. The copy path takes
 * the source id as it is. toString renders every field as one name: value line.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWVerordnungArbeitsunfaehigkeitAUArt;
import brivenia.conversion.KbvPrAwVerordnungArbeitsunfaehigkeit;

import fhir.base.FhirReference2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class KbvPrAwVerordnungArbeitsunfaehigkeitSkeleton implements KbvPrAwVerordnungArbeitsunfaehigkeit {

   private KBVVSAWVerordnungArbeitsunfaehigkeitAUArt art;
   private Date ausstellungsdatum;
   private FhirReference2 begegnungRef;
   private Date ende;
   private Date feststelldatum;
   private String grund;
   /**
    * Starts as an empty HashSet, but both constructors overwrite it, so it is null whenever the
    * source getter or the builder supplies null.
    */
   private Set<String> icd10gm = new HashSet<>();
   private String id;
   private FhirReference2 patientRef;
   private Date start;
   private List<String> text = new ArrayList<>();

   /**
    * Stores each getter result as returned, without copying or checks. When the source is another
    * skeleton, both objects share one ICD-10-GM set and one text list, so an add on either is seen
    * by both. A null id stays null here, unlike in build().
    */
   public KbvPrAwVerordnungArbeitsunfaehigkeitSkeleton (
      KbvPrAwVerordnungArbeitsunfaehigkeit kbvPrAwVerordnungArbeitsunfaehigkeit) {
      this.text = kbvPrAwVerordnungArbeitsunfaehigkeit.getText();
      this.ende = kbvPrAwVerordnungArbeitsunfaehigkeit.getEnde();
      this.start = kbvPrAwVerordnungArbeitsunfaehigkeit.getStart();
      this.art = kbvPrAwVerordnungArbeitsunfaehigkeit.getArt();
      this.feststelldatum = kbvPrAwVerordnungArbeitsunfaehigkeit.getFeststelldatum();
      this.grund = kbvPrAwVerordnungArbeitsunfaehigkeit.getGrund();
      this.icd10gm = kbvPrAwVerordnungArbeitsunfaehigkeit.getIcd10gm();
      this.begegnungRef = kbvPrAwVerordnungArbeitsunfaehigkeit.getBegegnungRef();
      this.ausstellungsdatum = kbvPrAwVerordnungArbeitsunfaehigkeit.getAusstellungsdatum();
      this.patientRef = kbvPrAwVerordnungArbeitsunfaehigkeit.getPatientRef();
      this.id = kbvPrAwVerordnungArbeitsunfaehigkeit.getId();
   }

   /**
    * Takes the builder's collections by reference, so addToIcd10gm or addToText calls on the same
    * builder after build() also change this object.
    */
   private KbvPrAwVerordnungArbeitsunfaehigkeitSkeleton (Builder builder) {
      this.text = builder.text;
      this.ende = builder.ende;
      this.start = builder.start;
      this.art = builder.art;
      this.feststelldatum = builder.feststelldatum;
      this.grund = builder.grund;
      this.icd10gm = builder.icd10gm;
      this.begegnungRef = builder.begegnungRef;
      this.ausstellungsdatum = builder.ausstellungsdatum;
      this.patientRef = builder.patientRef;
      // An explicit id is reused verbatim. Otherwise two build() calls on one builder yield two
      // different random ids.
      this.id = builder.id != null
         ? builder.id
         : UUID.randomUUID().toString();
   }

   /**
    * No field is required: build() succeeds with nothing set, leaving dates, references, art and
    * grund null, both collections empty and the id random. For each setter the last call wins.
    */
   public static class Builder {
        
      private KBVVSAWVerordnungArbeitsunfaehigkeitAUArt art;
      private Date ausstellungsdatum;
      private FhirReference2 begegnungRef;
      private Date ende;
      private Date feststelldatum;
      private String grund;
      private Set<String> icd10gm = new HashSet<>();
      private String id;
      private FhirReference2 patientRef;
      private Date start;
      private List<String> text = new ArrayList<>();

      /**
       * Arbeitsunfaehigkeitstyp
       */
      public Builder art(KBVVSAWVerordnungArbeitsunfaehigkeitAUArt art) {
         this.art = art;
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
       * Begegnung
       */
      public Builder begegnungRef(FhirReference2 begegnungRef) {
         this.begegnungRef = begegnungRef;
         return this;
      }

      public Builder ende(Date ende) {
         this.ende = ende;
         return this;
      }

      /**
       * Feststelldatum
       */
      public Builder feststelldatum(Date feststelldatum) {
         this.feststelldatum = feststelldatum;
         return this;
      }

      /**
       * Grund der Arbeitsunfähigkeit
       */
      public Builder grund(String grund) {
         this.grund = grund;
         return this;
      }

      /**
       * ICD-10-GM
       */
      public Builder icd10gm(Set<String> icd10gm) {
         // Replaces the whole set, which drops codes added earlier through addToIcd10gm. The
         // passed set itself then receives later adds.
         this.icd10gm = icd10gm;
         return this;
      }

      /**
       * ICD-10-GM
       */
      public Builder addToIcd10gm(String icd10gm) {
         // Adds to whichever set is current. Because the default is a HashSet, adding "A00" twice
         // keeps one entry. After icd10gm(null) this throws NullPointerException.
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

      public Builder start(Date start) {
         this.start = start;
         return this;
      }

      public Builder text(List<String> text) {
         // Replaces the list, so earlier addToText entries are lost and the caller's list receives
         // later additions.
         this.text = text;
         return this;
      }

      public Builder addToText(String text) {
         // Unlike the ICD-10-GM set, the list keeps duplicates and insertion order, so
         // addToText("a").addToText("a") stores two entries.
         this.text.add(text);
         return this;
      }
        
      /**
       * Each call builds a new object from the current builder state, and repeated calls share the
       * same set and list instances.
       */
      public KbvPrAwVerordnungArbeitsunfaehigkeitSkeleton build() {
         return new KbvPrAwVerordnungArbeitsunfaehigkeitSkeleton(this);
      }
        
   }

   @Override
   public KBVVSAWVerordnungArbeitsunfaehigkeitAUArt getArt() {
      return art;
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
   public Date getEnde() {
      return ende;
   }

   @Override
   public Date getFeststelldatum() {
      return feststelldatum;
   }

   @Override
   public String getGrund() {
      return grund;
   }

   @Override
   public Set<String> getIcd10gm() {
      // Returns the stored set itself, so callers can change this object's codes through it.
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
   public Date getStart() {
      return start;
   }

   @Override
   public List<String> getText() {
      // Returns the stored list itself, not a copy.
      return text;
   }

   @Override
   public String toString() {
      // Fields follow the constructor's assignment order, not the declaration order. Each is
      // written as "name: value,\n", including after the last field, and null values print as
      // "null". For example, a build with only addToText("x") begins "text: [x],\n" and then
      // "ende: null,\n".
      final StringBuilder sb = new StringBuilder();
        
      sb.append("text: ").append(this.getText()).append(",\n");
      sb.append("ende: ").append(this.getEnde()).append(",\n");
      sb.append("start: ").append(this.getStart()).append(",\n");
      sb.append("art: ").append(this.getArt()).append(",\n");
      sb.append("feststelldatum: ").append(this.getFeststelldatum()).append(",\n");
      sb.append("grund: ").append(this.getGrund()).append(",\n");
      sb.append("icd10gm: ").append(this.getIcd10gm()).append(",\n");
      sb.append("begegnungRef: ").append(this.getBegegnungRef()).append(",\n");
      sb.append("ausstellungsdatum: ").append(this.getAusstellungsdatum()).append(",\n");
      sb.append("patientRef: ").append(this.getPatientRef()).append(",\n");
      sb.append("id: ").append(this.getId()).append(",\n");
        
      return sb.toString();
   }

}
