/*
 * Holds one set of seven request values for the interface it implements. Objects come from two
 * paths: the public copy constructor reads each value through the interface getters, and the
 * nested Builder collects values through chained setters, with build() handing itself to a private
 * constructor. Getters return the stored fields unchanged, and toString prints them one per line.
 * Nothing is validated, so any builder value that is never set stays null, or false for the status
 * flag.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwLeistungsanfrageHeilmittel;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwLeistungsanfrageHeilmittelSkeleton implements KbvPrAwLeistungsanfrageHeilmittel {

    private Date antragsdatum;

    private String id;

    private boolean istStatusAktiv;

    private FhirReference2 patientRef;

    private String versichererIknr;

    private String versichererName;

    private FhirReference2 versichererRef;

    /**
     * Copies each value through the source's getters, so any implementation of the interface can
     * be turned into this class. The id is taken as it is, so a null id stays null here, unlike
     * the builder path.
     */
    public KbvPrAwLeistungsanfrageHeilmittelSkeleton(KbvPrAwLeistungsanfrageHeilmittel kbvPrAwLeistungsanfrageHeilmittel) {
        this.istStatusAktiv = kbvPrAwLeistungsanfrageHeilmittel.getIstStatusAktiv();
        this.versichererRef = kbvPrAwLeistungsanfrageHeilmittel.getVersichererRef();
        this.versichererIknr = kbvPrAwLeistungsanfrageHeilmittel.getVersichererIknr();
        this.versichererName = kbvPrAwLeistungsanfrageHeilmittel.getVersichererName();
        this.antragsdatum = kbvPrAwLeistungsanfrageHeilmittel.getAntragsdatum();
        this.patientRef = kbvPrAwLeistungsanfrageHeilmittel.getPatientRef();
        this.id = kbvPrAwLeistungsanfrageHeilmittel.getId();
    }

    private KbvPrAwLeistungsanfrageHeilmittelSkeleton(KbvPrAwLeistungsanfrageHeilmittelSkeleton.Builder builder) {
        this.istStatusAktiv = builder.istStatusAktiv;
        this.versichererRef = builder.versichererRef;
        this.versichererIknr = builder.versichererIknr;
        this.versichererName = builder.versichererName;
        this.antragsdatum = builder.antragsdatum;
        this.patientRef = builder.patientRef;
        // Only this constructor fills in a missing id. For example, id("A1") keeps "A1", while
        // making no id call or calling id(null) yields a new random UUID string of 36 characters,
        // different on each build().
        this.id = (builder.id != null) ? builder.id : UUID.randomUUID().toString();
    }

    @Override
    public Date getAntragsdatum() {
        return antragsdatum;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean getIstStatusAktiv() {
        return istStatusAktiv;
    }

    @Override
    public FhirReference2 getPatientRef() {
        return patientRef;
    }

    @Override
    public String getVersichererIknr() {
        return versichererIknr;
    }

    @Override
    public String getVersichererName() {
        return versichererName;
    }

    @Override
    public FhirReference2 getVersichererRef() {
        return versichererRef;
    }

    @Override
    public String toString() {
        // Lists fields in constructor order, not declaration order, each as "name: value" followed
        // by a comma and a newline, the last line included. Null fields print as "null", and the
        // date uses Date's own default-timezone text.
        StringBuilder sb = new StringBuilder();

        sb.append("istStatusAktiv: ").append(getIstStatusAktiv()).append(",\n");
        sb.append("versichererRef: ").append(getVersichererRef()).append(",\n");
        sb.append("versichererIknr: ").append(getVersichererIknr()).append(",\n");
        sb.append("versichererName: ").append(getVersichererName()).append(",\n");
        sb.append("antragsdatum: ").append(getAntragsdatum()).append(",\n");
        sb.append("patientRef: ").append(getPatientRef()).append(",\n");
        sb.append("id: ").append(getId()).append(",\n");

        return sb.toString();
    }

    /**
     * Every setter stores its argument without checks and returns the same builder so calls can be
     * chained. The status flag defaults to false when istStatusAktiv is never called.
     */
    public static class Builder {

        private Date antragsdatum;

        private String id;

        private boolean istStatusAktiv;

        private FhirReference2 patientRef;

        private String versichererIknr;

        private String versichererName;

        private FhirReference2 versichererRef;

        public KbvPrAwLeistungsanfrageHeilmittelSkeleton.Builder antragsdatum(Date antragsdatum) {
            this.antragsdatum = antragsdatum;
            return this;
        }

        public KbvPrAwLeistungsanfrageHeilmittelSkeleton.Builder id(String id) {
            this.id = id;
            return this;
        }

        public KbvPrAwLeistungsanfrageHeilmittelSkeleton.Builder istStatusAktiv(boolean istStatusAktiv) {
            this.istStatusAktiv = istStatusAktiv;
            return this;
        }

        public KbvPrAwLeistungsanfrageHeilmittelSkeleton.Builder patientRef(FhirReference2 patientRef) {
            this.patientRef = patientRef;
            return this;
        }

        public KbvPrAwLeistungsanfrageHeilmittelSkeleton.Builder versichererIknr(String versichererIknr) {
            this.versichererIknr = versichererIknr;
            return this;
        }

        public KbvPrAwLeistungsanfrageHeilmittelSkeleton.Builder versichererName(String versichererName) {
            this.versichererName = versichererName;
            return this;
        }

        public KbvPrAwLeistungsanfrageHeilmittelSkeleton.Builder versichererRef(FhirReference2 versichererRef) {
            this.versichererRef = versichererRef;
            return this;
        }

        /**
         * Each call creates a new object from the builder's current values, so one builder can
         * produce several objects. Each build without an id gets a different random id.
         */
        public KbvPrAwLeistungsanfrageHeilmittelSkeleton build() {
            return new KbvPrAwLeistungsanfrageHeilmittelSkeleton(this);
        }
    }
}
