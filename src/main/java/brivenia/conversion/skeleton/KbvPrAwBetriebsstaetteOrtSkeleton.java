/*
 * Holds a location record made of a FhirReference2, a description string and an id. The values
 * come either from another KbvPrAwBetriebsstaetteOrt, read through its getters, or from the nested
 * Builder, whose chained setters collect them until build() passes the builder to the private
 * constructor. The class has no setters, so after construction the values can only be read back
 * through the getters or rendered by toString.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwBetriebsstaetteOrt;

public class KbvPrAwBetriebsstaetteOrtSkeleton implements KbvPrAwBetriebsstaetteOrt {

    private fhir.base.FhirReference2 betriebsstaetteRef;
    private java.lang.String bezeichnungOrt;
    private java.lang.String id;

    /**
     * Reads each value through the source's getters and stores it as returned. The id is copied
     * unchanged, so a null id from the source stays null here instead of being replaced by a UUID
     * as on the builder path.
     */
    public KbvPrAwBetriebsstaetteOrtSkeleton(KbvPrAwBetriebsstaetteOrt kbvPrAwBetriebsstaetteOrt) {
        this.betriebsstaetteRef = kbvPrAwBetriebsstaetteOrt.getBetriebsstaetteRef();
        this.bezeichnungOrt = kbvPrAwBetriebsstaetteOrt.getBezeichnungOrt();
        this.id = kbvPrAwBetriebsstaetteOrt.getId();
    }

    private KbvPrAwBetriebsstaetteOrtSkeleton(Builder builder) {
        this.betriebsstaetteRef = builder.betriebsstaetteRef;
        this.bezeichnungOrt = builder.bezeichnungOrt;
        // A builder without an id gets a random UUID string, so two build() calls on the same
        // id-less builder produce objects with different ids.
        this.id = (builder.id != null) ? builder.id : java.util.UUID.randomUUID().toString();
    }

    /**
     * Each setter stores its argument and returns this so calls can be chained; any value never
     * set is still null when build() reads it.
     */
    public static class Builder {

        private fhir.base.FhirReference2 betriebsstaetteRef;
        private java.lang.String bezeichnungOrt;
        private java.lang.String id;

        public Builder betriebsstaetteRef(fhir.base.FhirReference2 betriebsstaetteRef) {
            this.betriebsstaetteRef = betriebsstaetteRef;
            return this;
        }

        public Builder bezeichnungOrt(java.lang.String bezeichnungOrt) {
            this.bezeichnungOrt = bezeichnungOrt;
            return this;
        }

        public Builder id(java.lang.String id) {
            this.id = id;
            return this;
        }

        public KbvPrAwBetriebsstaetteOrtSkeleton build() {
            return new KbvPrAwBetriebsstaetteOrtSkeleton(this);
        }
    }

    public fhir.base.FhirReference2 getBetriebsstaetteRef() {
        return this.betriebsstaetteRef;
    }

    public java.lang.String getBezeichnungOrt() {
        return this.bezeichnungOrt;
    }

    public java.lang.String getId() {
        return this.id;
    }

    /**
     * Prints reference, description and id in that order, each as "name: value" followed by a
     * comma and newline, the last one included; a null value prints as "null".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("betriebsstaetteRef: ");
        sb.append(getBetriebsstaetteRef());
        sb.append(",\n");
        sb.append("bezeichnungOrt: ");
        sb.append(getBezeichnungOrt());
        sb.append(",\n");
        sb.append("id: ");
        sb.append(getId());
        sb.append(",\n");
        return sb.toString();
    }
}
