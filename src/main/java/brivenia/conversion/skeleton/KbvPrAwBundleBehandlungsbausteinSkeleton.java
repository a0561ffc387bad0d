/*
 * Bundles the contents of a KbvPrAwBundleBehandlungsbaustein: a FHIR R4 Identifier, a signature, a
 * timestamp, a list of FHIR R4 resources and a string id. Instances come from the copy
 * constructor, which reads another implementation's getters, or from the nested Builder, whose
 * chained setters and addToResources collect values before build() passes the builder to the
 * private constructor. Neither path copies the resource list or the Date. The builder, the
 * resulting object and callers of the getters all work on the same list and Date instances.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwBundleBehandlungsbaustein;

public class KbvPrAwBundleBehandlungsbausteinSkeleton implements KbvPrAwBundleBehandlungsbaustein {

    private java.lang.String id;
    private org.hl7.fhir.r4.model.Identifier identifier;
    private java.util.List<org.hl7.fhir.r4.model.Resource> resources = new java.util.ArrayList<org.hl7.fhir.r4.model.Resource>();
    private brivenia.container.Unterschrift unterschrift;
    private java.util.Date zeitstempel;

    /**
     * Stores the values the source's getters return, list and Date included, as they are. A null
     * id stays null because no UUID is generated here.
     */
    public KbvPrAwBundleBehandlungsbausteinSkeleton(KbvPrAwBundleBehandlungsbaustein kbvPrAwBundleBehandlungsbaustein) {
        this.identifier = kbvPrAwBundleBehandlungsbaustein.getIdentifier();
        this.unterschrift = kbvPrAwBundleBehandlungsbaustein.getUnterschrift();
        this.zeitstempel = kbvPrAwBundleBehandlungsbaustein.getZeitstempel();
        this.resources = kbvPrAwBundleBehandlungsbaustein.getResources();
        this.id = kbvPrAwBundleBehandlungsbaustein.getId();
    }

    private KbvPrAwBundleBehandlungsbausteinSkeleton(Builder builder) {
        this.identifier = builder.identifier;
        this.unterschrift = builder.unterschrift;
        this.zeitstempel = builder.zeitstempel;
        // Shares the builder's list rather than taking its own, so later addToResources calls on
        // that builder alter this object too.
        this.resources = builder.resources;
        // Uses the given id when one was set, otherwise a random UUID string that differs on each
        // build() call.
        this.id = (builder.id != null) ? builder.id : java.util.UUID.randomUUID().toString();
    }

    public static class Builder {

        private java.lang.String id;
        private org.hl7.fhir.r4.model.Identifier identifier;
        /**
         * Empty ArrayList at the start, so resources can be appended one by one without a prior
         * resources(...) call.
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
         * Makes the caller's list the current one; anything added earlier is dropped. Subsequent
         * appends go into the caller's list, which must therefore be non-null and modifiable.
         */
        public Builder resources(java.util.List<org.hl7.fhir.r4.model.Resource> resources) {
            this.resources = resources;
            return this;
        }

        /**
         * Adds to the end of the current list; order is preserved and duplicates are kept.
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

        public KbvPrAwBundleBehandlungsbausteinSkeleton build() {
            return new KbvPrAwBundleBehandlungsbausteinSkeleton(this);
        }
    }

    public java.lang.String getId() {
        return this.id;
    }

    public org.hl7.fhir.r4.model.Identifier getIdentifier() {
        return this.identifier;
    }

    /**
     * Returns the stored list itself, so edits through it change this object.
     */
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
     * Renders identifier, signature, timestamp, resources and id in that order, each as "name:
     * value" with a trailing comma and newline.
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
