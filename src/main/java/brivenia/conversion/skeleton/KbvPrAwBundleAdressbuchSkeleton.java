/*
 * Represents a KbvPrAwBundleAdressbuch as an HL7 FHIR R4 Identifier, a signature, a timestamp, an
 * ordered list of FHIR R4 resources and a separate string id. It is filled either by copying
 * another implementation through its getters or through the nested Builder, which collects values
 * and, in build(), passes itself to the private constructor. The resource list and the Date travel
 * by reference from the builder or source into the object and out through the getters. A change to
 * them through any holder therefore reaches all holders.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwBundleAdressbuch;

public class KbvPrAwBundleAdressbuchSkeleton implements KbvPrAwBundleAdressbuch {

    private java.lang.String id;
    private org.hl7.fhir.r4.model.Identifier identifier;
    private java.util.List<org.hl7.fhir.r4.model.Resource> resources = new java.util.ArrayList<org.hl7.fhir.r4.model.Resource>();
    private brivenia.container.Unterschrift unterschrift;
    private java.util.Date zeitstempel;

    /**
     * Keeps each value exactly as the source's getters return it. The id is not replaced when
     * null, unlike the builder path.
     */
    public KbvPrAwBundleAdressbuchSkeleton(KbvPrAwBundleAdressbuch kbvPrAwBundleAdressbuch) {
        this.identifier = kbvPrAwBundleAdressbuch.getIdentifier();
        this.unterschrift = kbvPrAwBundleAdressbuch.getUnterschrift();
        this.zeitstempel = kbvPrAwBundleAdressbuch.getZeitstempel();
        this.resources = kbvPrAwBundleAdressbuch.getResources();
        this.id = kbvPrAwBundleAdressbuch.getId();
    }

    private KbvPrAwBundleAdressbuchSkeleton(Builder builder) {
        this.identifier = builder.identifier;
        this.unterschrift = builder.unterschrift;
        this.zeitstempel = builder.zeitstempel;
        // Takes over the builder's list, so resources added to the builder after build() also
        // appear in the built object.
        this.resources = builder.resources;
        // Falls back to a random UUID string when no id was set. The string id is independent of
        // the FHIR Identifier held in identifier.
        this.id = (builder.id != null) ? builder.id : java.util.UUID.randomUUID().toString();
    }

    public static class Builder {

        private java.lang.String id;
        private org.hl7.fhir.r4.model.Identifier identifier;
        /**
         * Begins as an empty ArrayList so addToResources can be used without calling
         * resources(...) first.
         */
        private java.util.List<org.hl7.fhir.r4.model.Resource> resources = new java.util.ArrayList<org.hl7.fhir.r4.model.Resource>();
        private brivenia.container.Unterschrift unterschrift;
        private java.util.Date zeitstempel;

        public Builder id(java.lang.String id) {
            this.id = id;
            return this;
        }

        public Builder identifier(org.hl7.fhir.r4.model.Identifier identifier) {
            this.identifier = identifier;
            return this;
        }

        /**
         * Replaces the list and discards earlier additions. Further addToResources calls then
         * modify the caller's list, which must be non-null and allow add.
         */
        public Builder resources(java.util.List<org.hl7.fhir.r4.model.Resource> resources) {
            this.resources = resources;
            return this;
        }

        /**
         * Appends at the end of the current list, keeping order and duplicates. Two adds of the
         * same resource leave it in the list twice.
         */
        public Builder addToResources(org.hl7.fhir.r4.model.Resource resources) {
            this.resources.add(resources);
            return this;
        }

        public Builder unterschrift(brivenia.container.Unterschrift unterschrift) {
            this.unterschrift = unterschrift;
            return this;
        }

        public Builder zeitstempel(java.util.Date zeitstempel) {
            this.zeitstempel = zeitstempel;
            return this;
        }

        public KbvPrAwBundleAdressbuchSkeleton build() {
            return new KbvPrAwBundleAdressbuchSkeleton(this);
        }
    }

    public java.lang.String getId() {
        return this.id;
    }

    public org.hl7.fhir.r4.model.Identifier getIdentifier() {
        return this.identifier;
    }

    public java.util.List<org.hl7.fhir.r4.model.Resource> getResources() {
        return this.resources;
    }

    public brivenia.container.Unterschrift getUnterschrift() {
        return this.unterschrift;
    }

    public java.util.Date getZeitstempel() {
        return this.zeitstempel;
    }

    /**
     * Outputs identifier, signature, timestamp, resources and id, in that order, each followed by
     * a comma and newline. A null value prints as "null".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("identifier: ");
        sb.append(getIdentifier());
        sb.append(",\n");
        sb.append("unterschrift: ");
        sb.append(getUnterschrift());
        sb.append(",\n");
        sb.append("zeitstempel: ");
        sb.append(getZeitstempel());
        sb.append(",\n");
        sb.append("resources: ");
        sb.append(getResources());
        sb.append(",\n");
        sb.append("id: ");
        sb.append(getId());
        sb.append(",\n");
        return sb.toString();
    }
}
