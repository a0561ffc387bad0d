/*
 * Holds one KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen value: a text String, a
 * Date, a patient FhirReference2 and an id, exposed through getters with no setters. The public
 * constructor copies these four getter values from another implementation unchanged. The nested
 * Builder gathers them through chained setters, and build hands the builder to the private
 * constructor. Only the builder path fills a null id, with a freshly generated random UUID string,
 * so a copy of an object without an id has none either.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungenSkeleton
        implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen {

    private Date aufnahmezeitpunkt;

    private String id;

    private String inhaltDerBemerkung;

    private FhirReference2 patientRef;

    /**
     * Reads each getter once from the given instance and checks none of the values. A null
     * argument fails with NullPointerException at the first call.
     */
    public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungenSkeleton(
            KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen) {
        this.inhaltDerBemerkung =
                kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen.getInhaltDerBemerkung();
        this.aufnahmezeitpunkt =
                kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen.getAufnahmezeitpunkt();
        this.patientRef = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen.getPatientRef();
        this.id = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen.getId();
    }

    private KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungenSkeleton(Builder builder) {
        this.inhaltDerBemerkung = builder.inhaltDerBemerkung;
        this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
        this.patientRef = builder.patientRef;
        // Each build without an id draws a new UUID, so two builds from one builder yield
        // different ids; a given id is used as is.
        this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
    }

    /**
     * Setters return the same builder for chaining. The last call per field wins, and fields never
     * set arrive as null.
     */
    public static class Builder {

        private Date aufnahmezeitpunkt;

        private String id;

        private String inhaltDerBemerkung;

        private FhirReference2 patientRef;

        public Builder aufnahmezeitpunkt(Date aufnahmezeitpunkt) {
            this.aufnahmezeitpunkt = aufnahmezeitpunkt;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder inhaltDerBemerkung(String inhaltDerBemerkung) {
            this.inhaltDerBemerkung = inhaltDerBemerkung;
            return this;
        }

        public Builder patientRef(FhirReference2 patientRef) {
            this.patientRef = patientRef;
            return this;
        }

        public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungenSkeleton build() {
            return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungenSkeleton(this);
        }
    }

    @Override
    public Date getAufnahmezeitpunkt() {
        return this.aufnahmezeitpunkt;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getInhaltDerBemerkung() {
        return this.inhaltDerBemerkung;
    }

    @Override
    public FhirReference2 getPatientRef() {
        return this.patientRef;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("inhaltDerBemerkung: " + getInhaltDerBemerkung() + ",\n");
        sb.append("aufnahmezeitpunkt: " + getAufnahmezeitpunkt() + ",\n");
        sb.append("patientRef: " + getPatientRef() + ",\n");
        sb.append("id: " + getId() + ",\n");
        return sb.toString();
    }
}
