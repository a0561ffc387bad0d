/*
 * Keeps the data of a related person as a KbvPrAwBezugsperson: sex, birth date, relationship, a
 * patient reference, an id and three HashSets of addresses, contact data and names. Values arrive
 * either through the copy constructor, which reads another implementation's getters, or through
 * the nested Builder. The Builder's setters replace whole sets, and its addTo methods insert
 * single elements into the current set. build() hands the builder to the private constructor,
 * which takes over the sets and the Date by reference. The sets and the Date stay shared between
 * the builder, the built object and whoever obtains them through the getters.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwBezugsperson;

public class KbvPrAwBezugspersonSkeleton implements KbvPrAwBezugsperson {

    private java.util.Set<brivenia.container.adresse.BriveniaAdresse> adressen = new java.util.HashSet<brivenia.container.adresse.BriveniaAdresse>();
    private brivenia.container.BezugspersonVerhaeltnis bezugspersonVerhaeltnis;
    private java.util.Date geburtsdatum;
    private brivenia.constant.codesystem.own.Geschlecht geschlecht;
    private java.lang.String id;
    private java.util.Set<container.KontaktDaten> kondaktdaten = new java.util.HashSet<container.KontaktDaten>();
    private java.util.Set<brivenia.container.personenname.PersonenName> namen = new java.util.HashSet<brivenia.container.personenname.PersonenName>();
    private fhir.base.FhirReference2 patientRef;

    /**
     * Stores each returned value as given, without copying here. The sets and the Date therefore
     * remain shared with the source. The id is copied unchanged even when null.
     */
    public KbvPrAwBezugspersonSkeleton(KbvPrAwBezugsperson kbvPrAwBezugsperson) {
        this.geschlecht = kbvPrAwBezugsperson.getGeschlecht();
        this.geburtsdatum = kbvPrAwBezugsperson.getGeburtsdatum();
        this.adressen = kbvPrAwBezugsperson.getAdressen();
        this.bezugspersonVerhaeltnis = kbvPrAwBezugsperson.getBezugspersonVerhaeltnis();
        this.kondaktdaten = kbvPrAwBezugsperson.getKondaktdaten();
        this.namen = kbvPrAwBezugsperson.getNamen();
        this.patientRef = kbvPrAwBezugsperson.getPatientRef();
        this.id = kbvPrAwBezugsperson.getId();
    }

    /**
     * Takes over the builder's three sets by reference. Using an addTo method on the builder after
     * build() changes the sets of the object already built.
     */
    private KbvPrAwBezugspersonSkeleton(Builder builder) {
        this.geschlecht = builder.geschlecht;
        this.geburtsdatum = builder.geburtsdatum;
        this.adressen = builder.adressen;
        this.bezugspersonVerhaeltnis = builder.bezugspersonVerhaeltnis;
        this.kondaktdaten = builder.kondaktdaten;
        this.namen = builder.namen;
        this.patientRef = builder.patientRef;
        // A builder without an id yields a fresh random UUID string on every build() call.
        this.id = (builder.id != null) ? builder.id : java.util.UUID.randomUUID().toString();
    }

    public static class Builder {

        /**
         * Starts as an empty HashSet so addToAdressen works at once. An address equal, by its
         * equals and hashCode, to one already present is not added a second time, and the set
         * keeps no insertion order.
         */
        private java.util.Set<brivenia.container.adresse.BriveniaAdresse> adressen = new java.util.HashSet<brivenia.container.adresse.BriveniaAdresse>();
        private brivenia.container.BezugspersonVerhaeltnis bezugspersonVerhaeltnis;
        private java.util.Date geburtsdatum;
        private brivenia.constant.codesystem.own.Geschlecht geschlecht;
        private java.lang.String id;
        private java.util.Set<container.KontaktDaten> kondaktdaten = new java.util.HashSet<container.KontaktDaten>();
        private java.util.Set<brivenia.container.personenname.PersonenName> namen = new java.util.HashSet<brivenia.container.personenname.PersonenName>();
        private fhir.base.FhirReference2 patientRef;

        /**
         * Swaps in the caller's set and discards any addresses added before. Later addToAdressen
         * calls write into that set, so it must be non-null and allow add.
         */
        public Builder adressen(java.util.Set<brivenia.container.adresse.BriveniaAdresse> adressen) {
            this.adressen = adressen;
            return this;
        }

        /**
         * Inserts into the current set. If the same address is added twice, the set still holds
         * one entry, because HashSet ignores an element equal to one already present.
         */
        public Builder addToAdressen(brivenia.container.adresse.BriveniaAdresse adressen) {
            this.adressen.add(adressen);
            return this;
        }

        public Builder bezugspersonVerhaeltnis(brivenia.container.BezugspersonVerhaeltnis bezugspersonVerhaeltnis) {
            this.bezugspersonVerhaeltnis = bezugspersonVerhaeltnis;
            return this;
        }

        /**
         * Keeps the Date object itself, so changing that Date after build() changes the birth date
         * seen through getGeburtsdatum.
         */
        public Builder geburtsdatum(java.util.Date geburtsdatum) {
            this.geburtsdatum = geburtsdatum;
            return this;
        }

        public Builder geschlecht(brivenia.constant.codesystem.own.Geschlecht geschlecht) {
            this.geschlecht = geschlecht;
            return this;
        }

        public Builder id(java.lang.String id) {
            this.id = id;
            return this;
        }

        /**
         * Replaces the contact set in the same way as adressen(...): earlier additions are dropped
         * and later ones go into the caller's set.
         */
        public Builder kondaktdaten(java.util.Set<container.KontaktDaten> kondaktdaten) {
            this.kondaktdaten = kondaktdaten;
            return this;
        }

        public Builder addToKondaktdaten(container.KontaktDaten kondaktdaten) {
            this.kondaktdaten.add(kondaktdaten);
            return this;
        }

        public Builder namen(java.util.Set<brivenia.container.personenname.PersonenName> namen) {
            this.namen = namen;
            return this;
        }

        /**
         * Adds a name to the current set; a name equal to one already present leaves the set
         * unchanged.
         */
        public Builder addToNamen(brivenia.container.personenname.PersonenName namen) {
            this.namen.add(namen);
            return this;
        }

        public Builder patientRef(fhir.base.FhirReference2 patientRef) {
            this.patientRef = patientRef;
            return this;
        }

        /**
         * Each call creates a new object sharing this builder's sets and Date.
         */
        public KbvPrAwBezugspersonSkeleton build() {
            return new KbvPrAwBezugspersonSkeleton(this);
        }
    }

    /**
     * Hands out the stored set itself, so changes made through it alter this object.
     */
    public java.util.Set<brivenia.container.adresse.BriveniaAdresse> getAdressen() {
        return this.adressen;
    }

    public brivenia.container.BezugspersonVerhaeltnis getBezugspersonVerhaeltnis() {
        return this.bezugspersonVerhaeltnis;
    }

    public java.util.Date getGeburtsdatum() {
        return this.geburtsdatum;
    }

    public brivenia.constant.codesystem.own.Geschlecht getGeschlecht() {
        return this.geschlecht;
    }

    public java.lang.String getId() {
        return this.id;
    }

    public java.util.Set<container.KontaktDaten> getKondaktdaten() {
        return this.kondaktdaten;
    }

    public java.util.Set<brivenia.container.personenname.PersonenName> getNamen() {
        return this.namen;
    }

    public fhir.base.FhirReference2 getPatientRef() {
        return this.patientRef;
    }

    /**
     * Writes fields in the constructors' assignment order, each followed by a comma and newline.
     * The sets print in HashSet iteration order, which need not match the order in which elements
     * were added.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("geschlecht: ");
        sb.append(getGeschlecht());
        sb.append(",\n");
        sb.append("geburtsdatum: ");
        sb.append(getGeburtsdatum());
        sb.append(",\n");
        sb.append("adressen: ");
        sb.append(getAdressen());
        sb.append(",\n");
        sb.append("bezugspersonVerhaeltnis: ");
        sb.append(getBezugspersonVerhaeltnis());
        sb.append(",\n");
        sb.append("kondaktdaten: ");
        sb.append(getKondaktdaten());
        sb.append(",\n");
        sb.append("namen: ");
        sb.append(getNamen());
        sb.append(",\n");
        sb.append("patientRef: ");
        sb.append(getPatientRef());
        sb.append(",\n");
        sb.append("id: ");
        sb.append(getId());
        sb.append(",\n");
        return sb.toString();
    }
}
