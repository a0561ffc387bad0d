/*
 * Carries the data of a KbvPrAwBetriebsstaette: name, two identifying strings, a hierarchy value,
 * a postbox and a street address, a list of contact data and an id. An instance is filled either
 * by the copy constructor, which reads another implementation's getters, or by the nested Builder,
 * whose build() hands the builder to the private constructor. The contact list is passed on by
 * reference at each step, from source or builder into the new object and out again through the
 * getter. A change made to that list through one holder therefore shows up in every holder that
 * shares it.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwBetriebsstaette;

public class KbvPrAwBetriebsstaetteSkeleton implements KbvPrAwBetriebsstaette {

    private brivenia.constant.codesystem.valueset.KBVVSAWBetriebsstaettenHierarchie betriebsstaettenHierarchie;
    private java.lang.String betriebsstaettennummer;
    private java.lang.String id;
    private java.lang.String institutionskennzeichen;
    private java.util.List<container.KontaktDaten> kontaktdaten = new java.util.ArrayList<container.KontaktDaten>();
    private java.lang.String name;
    private brivenia.container.adresse.BriveniaAdresse postfach;
    private brivenia.container.adresse.BriveniaAdresse strassenanschrift;

    /**
     * Stores what the source's getters return without copying here, so the contact list held
     * afterwards is the one the source handed out. The id is taken as is, with no UUID fallback.
     */
    public KbvPrAwBetriebsstaetteSkeleton(KbvPrAwBetriebsstaette kbvPrAwBetriebsstaette) {
        this.kontaktdaten = kbvPrAwBetriebsstaette.getKontaktdaten();
        this.institutionskennzeichen = kbvPrAwBetriebsstaette.getInstitutionskennzeichen();
        this.postfach = kbvPrAwBetriebsstaette.getPostfach();
        this.strassenanschrift = kbvPrAwBetriebsstaette.getStrassenanschrift();
        this.betriebsstaettenHierarchie = kbvPrAwBetriebsstaette.getBetriebsstaettenHierarchie();
        this.betriebsstaettennummer = kbvPrAwBetriebsstaette.getBetriebsstaettennummer();
        this.name = kbvPrAwBetriebsstaette.getName();
        this.id = kbvPrAwBetriebsstaette.getId();
    }

    private KbvPrAwBetriebsstaetteSkeleton(Builder builder) {
        // Takes over the builder's list reference. Calling addToKontaktdaten on the same builder
        // after build() therefore also grows the list of the object already built.
        this.kontaktdaten = builder.kontaktdaten;
        this.institutionskennzeichen = builder.institutionskennzeichen;
        this.postfach = builder.postfach;
        this.strassenanschrift = builder.strassenanschrift;
        this.betriebsstaettenHierarchie = builder.betriebsstaettenHierarchie;
        this.betriebsstaettennummer = builder.betriebsstaettennummer;
        this.name = builder.name;
        // An unset id becomes a random UUID string; an id given through id(...) is kept even if it
        // is empty.
        this.id = (builder.id != null) ? builder.id : java.util.UUID.randomUUID().toString();
    }

    public static class Builder {

        private brivenia.constant.codesystem.valueset.KBVVSAWBetriebsstaettenHierarchie betriebsstaettenHierarchie;
        private java.lang.String betriebsstaettennummer;
        private java.lang.String id;
        private java.lang.String institutionskennzeichen;
        /**
         * Starts as an empty ArrayList so addToKontaktdaten works without an earlier
         * kontaktdaten(...) call.
         */
        private java.util.List<container.KontaktDaten> kontaktdaten = new java.util.ArrayList<container.KontaktDaten>();
        private java.lang.String name;
        private brivenia.container.adresse.BriveniaAdresse postfach;
        private brivenia.container.adresse.BriveniaAdresse strassenanschrift;

        public Builder betriebsstaettenHierarchie(brivenia.constant.codesystem.valueset.KBVVSAWBetriebsstaettenHierarchie betriebsstaettenHierarchie) {
            this.betriebsstaettenHierarchie = betriebsstaettenHierarchie;
            return this;
        }

        public Builder betriebsstaettennummer(java.lang.String betriebsstaettennummer) {
            this.betriebsstaettennummer = betriebsstaettennummer;
            return this;
        }

        public Builder id(java.lang.String id) {
            this.id = id;
            return this;
        }

        public Builder institutionskennzeichen(java.lang.String institutionskennzeichen) {
            this.institutionskennzeichen = institutionskennzeichen;
            return this;
        }

        /**
         * Replaces the current list, dropping entries added before through addToKontaktdaten.
         * Later additions go into the caller's list, which therefore must be non-null and accept
         * add for addToKontaktdaten to succeed.
         */
        public Builder kontaktdaten(java.util.List<container.KontaktDaten> kontaktdaten) {
            this.kontaktdaten = kontaktdaten;
            return this;
        }

        /**
         * Appends to whichever list is current, keeping insertion order and duplicates. For
         * example, kontaktdaten(a list of 2) followed by addToKontaktdaten(x) leaves 3 entries in
         * the caller's list, with x last.
         */
        public Builder addToKontaktdaten(container.KontaktDaten kontaktdaten) {
            this.kontaktdaten.add(kontaktdaten);
            return this;
        }

        public Builder name(java.lang.String name) {
            this.name = name;
            return this;
        }

        public Builder postfach(brivenia.container.adresse.BriveniaAdresse postfach) {
            this.postfach = postfach;
            return this;
        }

        public Builder strassenanschrift(brivenia.container.adresse.BriveniaAdresse strassenanschrift) {
            this.strassenanschrift = strassenanschrift;
            return this;
        }

        /**
         * May be called repeatedly; each call creates a new object, but all of them share this
         * builder's list. Without an id, each of them gets its own UUID.
         */
        public KbvPrAwBetriebsstaetteSkeleton build() {
            return new KbvPrAwBetriebsstaetteSkeleton(this);
        }
    }

    public brivenia.constant.codesystem.valueset.KBVVSAWBetriebsstaettenHierarchie getBetriebsstaettenHierarchie() {
        return this.betriebsstaettenHierarchie;
    }

    public java.lang.String getBetriebsstaettennummer() {
        return this.betriebsstaettennummer;
    }

    public java.lang.String getId() {
        return this.id;
    }

    public java.lang.String getInstitutionskennzeichen() {
        return this.institutionskennzeichen;
    }

    /**
     * Returns the stored list itself, so a caller who changes it changes this object's contact
     * data.
     */
    public java.util.List<container.KontaktDaten> getKontaktdaten() {
        return this.kontaktdaten;
    }

    public java.lang.String getName() {
        return this.name;
    }

    public brivenia.container.adresse.BriveniaAdresse getPostfach() {
        return this.postfach;
    }

    public brivenia.container.adresse.BriveniaAdresse getStrassenanschrift() {
        return this.strassenanschrift;
    }

    /**
     * Fields appear in the order the constructors assign them, starting with the contact list and
     * ending with id, each followed by a comma and newline. The list prints through its own
     * toString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("kontaktdaten: ");
        sb.append(getKontaktdaten());
        sb.append(",\n");
        sb.append("institutionskennzeichen: ");
        sb.append(getInstitutionskennzeichen());
        sb.append(",\n");
        sb.append("postfach: ");
        sb.append(getPostfach());
        sb.append(",\n");
        sb.append("strassenanschrift: ");
        sb.append(getStrassenanschrift());
        sb.append(",\n");
        sb.append("betriebsstaettenHierarchie: ");
        sb.append(getBetriebsstaettenHierarchie());
        sb.append(",\n");
        sb.append("betriebsstaettennummer: ");
        sb.append(getBetriebsstaettennummer());
        sb.append(",\n");
        sb.append("name: ");
        sb.append(getName());
        sb.append(",\n");
        sb.append("id: ");
        sb.append(getId());
        sb.append(",\n");
        return sb.toString();
    }
}
