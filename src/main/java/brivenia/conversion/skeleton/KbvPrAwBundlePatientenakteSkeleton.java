/*
 * Stores the parts of a KbvPrAwBundlePatientenakte: a FHIR R4 Identifier, a signature, a
 * timestamp, an ordered list of FHIR R4 resources and a string id. Objects are created either from
 * another implementation by reading its getters, or through the nested Builder, which accumulates
 * values and hands itself to the private constructor in build(). Both paths keep references
 * instead of copies for the resource list and the Date. Changes made through the builder, the
 * object or a getter's result are visible to all of them.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwBundlePatientenakte;

public class KbvPrAwBundlePatientenakteSkeleton implements KbvPrAwBundlePatientenakte {

    private java.lang.String id;
    private org.hl7.fhir.r4.model.Identifier identifier;
    private java.util.List<org.hl7.fhir.r4.model.Resource> resources = new java.util.ArrayList<org.hl7.fhir.r4.model.Resource>();
    private brivenia.container.Unterschrift unterschrift;
    private java.util.Date zeitstempel;

    /**
     * Takes every value as returned by the source's getters, without copying here. The id is left
     * as is, including when it is null.
     */
    public KbvPrAwBundlePatientenakteSkeleton(KbvPrAwBundlePatientenakte kbvPrAwBundlePatientenakte) {
        this.identifier = kbvPrAwBundlePatientenakte.getIdentifier();
        this.unterschrift = kbvPrAwBundlePatientenakte.getUnterschrift();
        this.zeitstempel = kbvPrAwBundlePatientenakte.getZeitstempel();
        this.resources = kbvPrAwBundlePatientenakte.getResources();
        this.id = kbvPrAwBundlePatientenakte.getId();
    }

    private KbvPrAwBundlePatientenakteSkeleton(Builder builder) {
        this.identifier = builder.identifier;
        this.unterschrift = builder.unterschrift;
        this.zeitstempel = builder.zeitstempel;
        // Receives the builder's list itself, so appending to the builder after build() extends
        // this object's resources as well.
        this.resources = builder.resources;
        // An id supplied through id(...) wins; otherwise every build() call generates its own
        // random UUID string.
        this.id = (builder.id != null) ? builder.id : java.util.UUID.randomUUID().toString();
    }

    public static class Builder {

        private java.lang.String id;
        private org.hl7.fhir.r4.model.Identifier identifier;
        /**
         * Initialised to an empty ArrayList so addToResources needs no earlier resources(...)
         * call.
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
         * Swaps in the caller's list and drops previous additions. Later addToResources calls then
         * write into it, so it has to be non-null and accept add.
         */
        public Builder resources(java.util.List<org.hl7.fhir.r4.model.Resource> resources) {
            this.resources = resources;
            return this;
        }

        /**
         * Appends at the end of the current list, keeping duplicates. Three adds leave three more
         * entries, in call order.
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

        public KbvPrAwBundlePatientenakteSkeleton build() {
            return new KbvPrAwBundlePatientenakteSkeleton(this);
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
     * Lists identifier, signature, timestamp, resources and id, each followed by a comma and
     * newline, the last included. Null values appear as "null".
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
