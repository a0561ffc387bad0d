/*
 * Holds one KbvPrAwKrebsfrueherkennungFrauen value: several single FhirReference2 links, the
 * blutdruckRefs set, a Date and an id, all exposed through getters with no setters. It is built
 * either by the public constructor, which copies each getter value of another implementation, or
 * by the nested Builder, whose chained setters fill fields that build hands to the private
 * constructor. Neither path copies the set; the object keeps the very set it was given. The
 * builder, a source object and the result can therefore end up sharing one mutable set. Only the
 * builder path replaces a null id with a random UUID string.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauen;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungFrauenSkeleton implements KbvPrAwKrebsfrueherkennungFrauen {

    private FhirReference2 anamneseDiverseRef;

    private FhirReference2 anamneseHormonanwendungRef;

    private FhirReference2 auftragRef;

    private FhirReference2 befundDiverseAb30Ref;

    private FhirReference2 befundDiverseRef;

    private FhirReference2 befundRektumKolonRef;

    private FhirReference2 begegnungRef;

    private Set<FhirReference2> blutdruckRefs = new HashSet<>();

    private Date erstellzeitpunkt;

    private FhirReference2 gynaekologischeDiagnoseRef;

    private FhirReference2 gynaekologischeOperationRef;

    private String id;

    private FhirReference2 patientRef;

    private FhirReference2 schwangerschaftRef;

    private FhirReference2 zytologischerBefundRef;

    public KbvPrAwKrebsfrueherkennungFrauenSkeleton(KbvPrAwKrebsfrueherkennungFrauen kbvPrAwKrebsfrueherkennungFrauen) {
        this.auftragRef = kbvPrAwKrebsfrueherkennungFrauen.getAuftragRef();
        // Stores the set reference that the source's getter returns, without copying it. When the
        // source is another instance of this class, whose getter returns its field, both objects
        // share one set, and an addition through either is seen by both.
        this.blutdruckRefs = kbvPrAwKrebsfrueherkennungFrauen.getBlutdruckRefs();
        this.anamneseDiverseRef = kbvPrAwKrebsfrueherkennungFrauen.getAnamneseDiverseRef();
        this.anamneseHormonanwendungRef = kbvPrAwKrebsfrueherkennungFrauen.getAnamneseHormonanwendungRef();
        this.befundDiverseAb30Ref = kbvPrAwKrebsfrueherkennungFrauen.getBefundDiverseAb30Ref();
        this.befundDiverseRef = kbvPrAwKrebsfrueherkennungFrauen.getBefundDiverseRef();
        this.befundRektumKolonRef = kbvPrAwKrebsfrueherkennungFrauen.getBefundRektumKolonRef();
        this.gynaekologischeDiagnoseRef = kbvPrAwKrebsfrueherkennungFrauen.getGynaekologischeDiagnoseRef();
        this.gynaekologischeOperationRef = kbvPrAwKrebsfrueherkennungFrauen.getGynaekologischeOperationRef();
        this.schwangerschaftRef = kbvPrAwKrebsfrueherkennungFrauen.getSchwangerschaftRef();
        this.zytologischerBefundRef = kbvPrAwKrebsfrueherkennungFrauen.getZytologischerBefundRef();
        this.begegnungRef = kbvPrAwKrebsfrueherkennungFrauen.getBegegnungRef();
        this.erstellzeitpunkt = kbvPrAwKrebsfrueherkennungFrauen.getErstellzeitpunkt();
        this.patientRef = kbvPrAwKrebsfrueherkennungFrauen.getPatientRef();
        // The id is taken as is, so a source with a null id gives a copy with a null id. Only the
        // builder path generates one.
        this.id = kbvPrAwKrebsfrueherkennungFrauen.getId();
    }

    private KbvPrAwKrebsfrueherkennungFrauenSkeleton(Builder builder) {
        this.auftragRef = builder.auftragRef;
        // The builder's own set becomes this object's set. addToBlutdruckRefs calls made on the
        // same builder after build still change this object, and two builds from one builder share
        // one set.
        this.blutdruckRefs = builder.blutdruckRefs;
        this.anamneseDiverseRef = builder.anamneseDiverseRef;
        this.anamneseHormonanwendungRef = builder.anamneseHormonanwendungRef;
        this.befundDiverseAb30Ref = builder.befundDiverseAb30Ref;
        this.befundDiverseRef = builder.befundDiverseRef;
        this.befundRektumKolonRef = builder.befundRektumKolonRef;
        this.gynaekologischeDiagnoseRef = builder.gynaekologischeDiagnoseRef;
        this.gynaekologischeOperationRef = builder.gynaekologischeOperationRef;
        this.schwangerschaftRef = builder.schwangerschaftRef;
        this.zytologischerBefundRef = builder.zytologischerBefundRef;
        this.begegnungRef = builder.begegnungRef;
        this.erstellzeitpunkt = builder.erstellzeitpunkt;
        this.patientRef = builder.patientRef;
        // A null id is replaced by a new random UUID string on every build, while any non-null id
        // is kept unchanged.
        this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
    }

    /**
     * Setters return the same builder for chaining and overwrite earlier values of the same field.
     * Fields never set stay null in the built object, except blutdruckRefs, which starts as an
     * empty HashSet.
     */
    public static class Builder {

        private FhirReference2 anamneseDiverseRef;

        private FhirReference2 anamneseHormonanwendungRef;

        private FhirReference2 auftragRef;

        private FhirReference2 befundDiverseAb30Ref;

        private FhirReference2 befundDiverseRef;

        private FhirReference2 befundRektumKolonRef;

        private FhirReference2 begegnungRef;

        /**
         * Starts empty so that addToBlutdruckRefs works without a prior call to blutdruckRefs.
         */
        private Set<FhirReference2> blutdruckRefs = new HashSet<>();

        private Date erstellzeitpunkt;

        private FhirReference2 gynaekologischeDiagnoseRef;

        private FhirReference2 gynaekologischeOperationRef;

        private String id;

        private FhirReference2 patientRef;

        private FhirReference2 schwangerschaftRef;

        private FhirReference2 zytologischerBefundRef;

        public Builder anamneseDiverseRef(FhirReference2 anamneseDiverseRef) {
            this.anamneseDiverseRef = anamneseDiverseRef;
            return this;
        }

        public Builder anamneseHormonanwendungRef(FhirReference2 anamneseHormonanwendungRef) {
            this.anamneseHormonanwendungRef = anamneseHormonanwendungRef;
            return this;
        }

        public Builder auftragRef(FhirReference2 auftragRef) {
            this.auftragRef = auftragRef;
            return this;
        }

        public Builder befundDiverseAb30Ref(FhirReference2 befundDiverseAb30Ref) {
            this.befundDiverseAb30Ref = befundDiverseAb30Ref;
            return this;
        }

        public Builder befundDiverseRef(FhirReference2 befundDiverseRef) {
            this.befundDiverseRef = befundDiverseRef;
            return this;
        }

        public Builder befundRektumKolonRef(FhirReference2 befundRektumKolonRef) {
            this.befundRektumKolonRef = befundRektumKolonRef;
            return this;
        }

        public Builder begegnungRef(FhirReference2 begegnungRef) {
            this.begegnungRef = begegnungRef;
            return this;
        }

        /**
         * Replaces the whole set, discarding anything added before through addToBlutdruckRefs, and
         * keeps the caller's set itself so later additions go into it. After a null argument, any
         * following addToBlutdruckRefs throws NullPointerException; after an unmodifiable set, it
         * throws UnsupportedOperationException.
         */
        public Builder blutdruckRefs(Set<FhirReference2> blutdruckRefs) {
            this.blutdruckRefs = blutdruckRefs;
            return this;
        }

        /**
         * Adds one reference to the current set. With the default HashSet, adding the same
         * reference object twice leaves a single entry, and other duplicates are dropped according
         * to the element type's equals and hashCode.
         */
        public Builder addToBlutdruckRefs(FhirReference2 blutdruckRefs) {
            this.blutdruckRefs.add(blutdruckRefs);
            return this;
        }

        public Builder erstellzeitpunkt(Date erstellzeitpunkt) {
            this.erstellzeitpunkt = erstellzeitpunkt;
            return this;
        }

        public Builder gynaekologischeDiagnoseRef(FhirReference2 gynaekologischeDiagnoseRef) {
            this.gynaekologischeDiagnoseRef = gynaekologischeDiagnoseRef;
            return this;
        }

        public Builder gynaekologischeOperationRef(FhirReference2 gynaekologischeOperationRef) {
            this.gynaekologischeOperationRef = gynaekologischeOperationRef;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder patientRef(FhirReference2 patientRef) {
            this.patientRef = patientRef;
            return this;
        }

        public Builder schwangerschaftRef(FhirReference2 schwangerschaftRef) {
            this.schwangerschaftRef = schwangerschaftRef;
            return this;
        }

        public Builder zytologischerBefundRef(FhirReference2 zytologischerBefundRef) {
            this.zytologischerBefundRef = zytologischerBefundRef;
            return this;
        }

        public KbvPrAwKrebsfrueherkennungFrauenSkeleton build() {
            return new KbvPrAwKrebsfrueherkennungFrauenSkeleton(this);
        }
    }

    @Override
    public FhirReference2 getAnamneseDiverseRef() {
        return this.anamneseDiverseRef;
    }

    @Override
    public FhirReference2 getAnamneseHormonanwendungRef() {
        return this.anamneseHormonanwendungRef;
    }

    @Override
    public FhirReference2 getAuftragRef() {
        return this.auftragRef;
    }

    @Override
    public FhirReference2 getBefundDiverseAb30Ref() {
        return this.befundDiverseAb30Ref;
    }

    @Override
    public FhirReference2 getBefundDiverseRef() {
        return this.befundDiverseRef;
    }

    @Override
    public FhirReference2 getBefundRektumKolonRef() {
        return this.befundRektumKolonRef;
    }

    @Override
    public FhirReference2 getBegegnungRef() {
        return this.begegnungRef;
    }

    @Override
    public Set<FhirReference2> getBlutdruckRefs() {
        return this.blutdruckRefs;
    }

    @Override
    public Date getErstellzeitpunkt() {
        return this.erstellzeitpunkt;
    }

    @Override
    public FhirReference2 getGynaekologischeDiagnoseRef() {
        return this.gynaekologischeDiagnoseRef;
    }

    @Override
    public FhirReference2 getGynaekologischeOperationRef() {
        return this.gynaekologischeOperationRef;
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
    public FhirReference2 getSchwangerschaftRef() {
        return this.schwangerschaftRef;
    }

    @Override
    public FhirReference2 getZytologischerBefundRef() {
        return this.zytologischerBefundRef;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("auftragRef: " + getAuftragRef() + ",\n");
        sb.append("blutdruckRefs: " + getBlutdruckRefs() + ",\n");
        sb.append("anamneseDiverseRef: " + getAnamneseDiverseRef() + ",\n");
        sb.append("anamneseHormonanwendungRef: " + getAnamneseHormonanwendungRef() + ",\n");
        sb.append("befundDiverseAb30Ref: " + getBefundDiverseAb30Ref() + ",\n");
        sb.append("befundDiverseRef: " + getBefundDiverseRef() + ",\n");
        sb.append("befundRektumKolonRef: " + getBefundRektumKolonRef() + ",\n");
        sb.append("gynaekologischeDiagnoseRef: " + getGynaekologischeDiagnoseRef() + ",\n");
        sb.append("gynaekologischeOperationRef: " + getGynaekologischeOperationRef() + ",\n");
        sb.append("schwangerschaftRef: " + getSchwangerschaftRef() + ",\n");
        sb.append("zytologischerBefundRef: " + getZytologischerBefundRef() + ",\n");
        sb.append("begegnungRef: " + getBegegnungRef() + ",\n");
        sb.append("erstellzeitpunkt: " + getErstellzeitpunkt() + ",\n");
        sb.append("patientRef: " + getPatientRef() + ",\n");
        sb.append("id: " + getId() + ",\n");
        return sb.toString();
    }
}
