/*
 * Holds seven request values for the interface it implements, one of them a
 * KBVVSAWPsychotherapieBehandlungsart. Objects come either from the public copy constructor, which
 * reads every value through the interface getters, or from the nested Builder, whose build()
 * passes the builder to a private constructor. Getters return the stored fields unchanged, and
 * toString prints them one per line. No value is checked, so any builder value that is never set
 * stays null.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWPsychotherapieBehandlungsart;
import brivenia.conversion.KbvPrAwLeistungsanfragePsychotherapie;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwLeistungsanfragePsychotherapieSkeleton implements KbvPrAwLeistungsanfragePsychotherapie {

    /**
     * The date field keeps the numeric suffix of its interface getter, so the getter, the builder
     * setter and the toString label all use the name antragsdatum4247.
     */
    private Date antragsdatum4247;

    private KBVVSAWPsychotherapieBehandlungsart behandlungsart;

    private String id;

    private FhirReference2 patientRef;

    private String versichererIknr;

    private String versichererName;

    private FhirReference2 versichererRef;

    /**
     * Copies each value through the source's getters. The source's id is taken unchanged, so a
     * null id stays null; only the builder path generates one.
     */
    public KbvPrAwLeistungsanfragePsychotherapieSkeleton(KbvPrAwLeistungsanfragePsychotherapie kbvPrAwLeistungsanfragePsychotherapie) {
        this.versichererRef = kbvPrAwLeistungsanfragePsychotherapie.getVersichererRef();
        this.versichererIknr = kbvPrAwLeistungsanfragePsychotherapie.getVersichererIknr();
        this.versichererName = kbvPrAwLeistungsanfragePsychotherapie.getVersichererName();
        this.antragsdatum4247 = kbvPrAwLeistungsanfragePsychotherapie.getAntragsdatum4247();
        this.behandlungsart = kbvPrAwLeistungsanfragePsychotherapie.getBehandlungsart();
        this.patientRef = kbvPrAwLeistungsanfragePsychotherapie.getPatientRef();
        this.id = kbvPrAwLeistungsanfragePsychotherapie.getId();
    }

    private KbvPrAwLeistungsanfragePsychotherapieSkeleton(KbvPrAwLeistungsanfragePsychotherapieSkeleton.Builder builder) {
        this.versichererRef = builder.versichererRef;
        this.versichererIknr = builder.versichererIknr;
        this.versichererName = builder.versichererName;
        this.antragsdatum4247 = builder.antragsdatum4247;
        this.behandlungsart = builder.behandlungsart;
        this.patientRef = builder.patientRef;
        // builder.id("X") keeps "X". With no id call, or after id(null), a fresh random UUID
        // string is drawn here, so two builds from one builder get different ids.
        this.id = (builder.id != null) ? builder.id : UUID.randomUUID().toString();
    }

    @Override
    public Date getAntragsdatum4247() {
        return antragsdatum4247;
    }

    @Override
    public KBVVSAWPsychotherapieBehandlungsart getBehandlungsart() {
        return behandlungsart;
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
        // Fields appear in constructor order as "name: value" lines, each ending with a comma and
        // a newline, the last line included. Null references print as "null", and behandlungsart
        // prints through its own toString.
        StringBuilder sb = new StringBuilder();

        sb.append("versichererRef: ").append(getVersichererRef()).append(",\n");
        sb.append("versichererIknr: ").append(getVersichererIknr()).append(",\n");
        sb.append("versichererName: ").append(getVersichererName()).append(",\n");
        sb.append("antragsdatum4247: ").append(getAntragsdatum4247()).append(",\n");
        sb.append("behandlungsart: ").append(getBehandlungsart()).append(",\n");
        sb.append("patientRef: ").append(getPatientRef()).append(",\n");
        sb.append("id: ").append(getId()).append(",\n");

        return sb.toString();
    }

    /**
     * Each setter stores its argument without checks and returns this builder, so calls can be
     * chained. A later call to the same setter overwrites the earlier value.
     */
    public static class Builder {

        private Date antragsdatum4247;

        private KBVVSAWPsychotherapieBehandlungsart behandlungsart;

        private String id;

        private FhirReference2 patientRef;

        private String versichererIknr;

        private String versichererName;

        private FhirReference2 versichererRef;

        public KbvPrAwLeistungsanfragePsychotherapieSkeleton.Builder antragsdatum4247(Date antragsdatum4247) {
            this.antragsdatum4247 = antragsdatum4247;
            return this;
        }

        public KbvPrAwLeistungsanfragePsychotherapieSkeleton.Builder behandlungsart(KBVVSAWPsychotherapieBehandlungsart behandlungsart) {
            this.behandlungsart = behandlungsart;
            return this;
        }

        public KbvPrAwLeistungsanfragePsychotherapieSkeleton.Builder id(String id) {
            this.id = id;
            return this;
        }

        public KbvPrAwLeistungsanfragePsychotherapieSkeleton.Builder patientRef(FhirReference2 patientRef) {
            this.patientRef = patientRef;
            return this;
        }

        public KbvPrAwLeistungsanfragePsychotherapieSkeleton.Builder versichererIknr(String versichererIknr) {
            this.versichererIknr = versichererIknr;
            return this;
        }

        public KbvPrAwLeistungsanfragePsychotherapieSkeleton.Builder versichererName(String versichererName) {
            this.versichererName = versichererName;
            return this;
        }

        public KbvPrAwLeistungsanfragePsychotherapieSkeleton.Builder versichererRef(FhirReference2 versichererRef) {
            this.versichererRef = versichererRef;
            return this;
        }

        /**
         * Each call builds a new, separate object from the builder's current values. Calling it
         * again after more setter calls yields an object that reflects the changes, while objects
         * built earlier keep their values.
         */
        public KbvPrAwLeistungsanfragePsychotherapieSkeleton build() {
            return new KbvPrAwLeistungsanfragePsychotherapieSkeleton(this);
        }
    }
}
