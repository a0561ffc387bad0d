/*
 * Holds the data of an aid prescription and hands it out through the KbvPrAwVerordnungHilfsmittel
 * getters. Values are collected on the nested Builder and copied into a new instance when build()
 * runs. Each convert* getter returns its field exactly as the builder received it, so a setter
 * that was never called gives null. Lists and the set are kept by reference, so later changes to a
 * collection passed to the builder show through the getters.
 */
package brivenia.conversion.skeleton;

import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwVerordnungHilfsmittel;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class ConvertVerordnungHilfsmittelSkeleton implements KbvPrAwVerordnungHilfsmittel {

    private List<NarrativeElement> additional;
    private Date ausstellungsdatum;
    private String begegnungId;
    private String diagnoseId;
    private List<String> erlaeuterung;
    private List<String> grund;
    private String hilfsmittelId;
    private Set<String> icd10gm;
    private String id;
    private String patientId;

    /**
     * Private, so build() is the only way to create an instance; all ten builder fields are copied
     * across here.
     */
    private ConvertVerordnungHilfsmittelSkeleton(final Builder builder) {
        this.additional = builder.additional;
        this.ausstellungsdatum = builder.ausstellungsdatum;
        this.begegnungId = builder.begegnungId;
        this.diagnoseId = builder.diagnoseId;
        this.erlaeuterung = builder.erlaeuterung;
        this.grund = builder.grund;
        this.hilfsmittelId = builder.hilfsmittelId;
        this.icd10gm = builder.icd10gm;
        this.id = builder.id;
        this.patientId = builder.patientId;
    }

    /**
     * Setters only store their argument and return this for chaining, with no checks. A second
     * call to the same setter overwrites the first value. build() may run more than once, and each
     * result shares the same collection objects.
     */
    public static class Builder {

        private List<NarrativeElement> additional;
        private Date ausstellungsdatum;
        private String begegnungId;
        private String diagnoseId;
        private List<String> erlaeuterung;
        private List<String> grund;
        private String hilfsmittelId;
        private Set<String> icd10gm;
        private String id;
        private String patientId;

        /**
         * Stored as given; an empty list stays empty rather than becoming null.
         */
        public Builder additional(final List<NarrativeElement> additional) {
            this.additional = additional;
            return this;
        }

        public Builder ausstellungsdatum(final Date ausstellungsdatum) {
            this.ausstellungsdatum = ausstellungsdatum;
            return this;
        }

        public Builder begegnungId(final String begegnungId) {
            this.begegnungId = begegnungId;
            return this;
        }

        public Builder diagnoseId(final String diagnoseId) {
            this.diagnoseId = diagnoseId;
            return this;
        }

        public Builder erlaeuterung(final List<String> erlaeuterung) {
            this.erlaeuterung = erlaeuterung;
            return this;
        }

        public Builder grund(final List<String> grund) {
            this.grund = grund;
            return this;
        }

        public Builder hilfsmittelId(final String hilfsmittelId) {
            this.hilfsmittelId = hilfsmittelId;
            return this;
        }

        /**
         * A Set, so duplicate codes passed in earlier are already gone; iteration order depends on
         * the set type the caller chose.
         */
        public Builder icd10gm(final Set<String> icd10gm) {
            this.icd10gm = icd10gm;
            return this;
        }

        public Builder id(final String id) {
            this.id = id;
            return this;
        }

        public Builder patientId(final String patientId) {
            this.patientId = patientId;
            return this;
        }

        public ConvertVerordnungHilfsmittelSkeleton build() {
            return new ConvertVerordnungHilfsmittelSkeleton(this);
        }
    }

    @Override
    public List<NarrativeElement> convertAdditional() {
        return this.additional;
    }

    @Override
    public Date convertAusstellungsdatum() {
        return this.ausstellungsdatum;
    }

    @Override
    public String convertBegegnungId() {
        return this.begegnungId;
    }

    @Override
    public String convertDiagnoseId() {
        return this.diagnoseId;
    }

    /**
     * Backed by the erlaeuterung field set through Builder.erlaeuterung.
     */
    @Override
    public List<String> convertErlaeuterungen() {
        return this.erlaeuterung;
    }

    @Override
    public List<String> convertGrund() {
        return this.grund;
    }

    @Override
    public String convertHilfsmittelId() {
        return this.hilfsmittelId;
    }

    @Override
    public Set<String> convertIcd10gm() {
        return this.icd10gm;
    }

    @Override
    public String convertId() {
        return this.id;
    }

    @Override
    public String convertPatientId() {
        return this.patientId;
    }

    /**
     * Writes one "Label: value" line per field, each ending in a newline.
     * StringBuilder.append(Object) prints unset fields as "null" and collections through their own
     * toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Additional: ").append(this.additional).append("\n");
        sb.append("Ausstellungsdatum: ").append(this.ausstellungsdatum).append("\n");
        sb.append("BegegnungId: ").append(this.begegnungId).append("\n");
        sb.append("DiagnoseId: ").append(this.diagnoseId).append("\n");
        sb.append("Erlaeuterung: ").append(this.erlaeuterung).append("\n");
        sb.append("Grund: ").append(this.grund).append("\n");
        sb.append("HilfsmittelId: ").append(this.hilfsmittelId).append("\n");
        sb.append("Icd10gm: ").append(this.icd10gm).append("\n");
        sb.append("Id: ").append(this.id).append("\n");
        sb.append("PatientId: ").append(this.patientId).append("\n");

        return sb.toString();
    }
}
