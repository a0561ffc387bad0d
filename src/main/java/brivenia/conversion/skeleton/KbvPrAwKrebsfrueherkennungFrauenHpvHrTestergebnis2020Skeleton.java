/*
 * Holds one KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020 value as private fields with
 * getters and no setters, so its fields are assigned only while it is constructed. Instances come
 * from two paths: the public constructor copies every getter value of another implementation, and
 * the nested Builder collects values through chained setters until build passes the builder to the
 * private constructor. The two paths differ only in the id. A copy keeps whatever id the source
 * reports, null included, while the builder path fills a missing id with a random UUID string.
 * toString lists every field for debugging.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenHPVHR;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020Skeleton
        implements KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020 {

    private Date aufnahmezeitpunkt;

    private String id;

    private KBVVSAWKrebsfrueherkennungFrauenHPVHR interpretationTestergebnis;

    private Boolean istVirustyp1618Vorhanden;

    private FhirReference2 patientRef;

    private Integer testergebnisLiegtVorAus;

    /**
     * Copies the six getter results of the given instance one to one, with no checks or defaults.
     * A null argument throws NullPointerException at the first getter call.
     */
    public KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020Skeleton(
            KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020 kbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020) {
        this.interpretationTestergebnis =
                kbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020.getInterpretationTestergebnis();
        this.istVirustyp1618Vorhanden =
                kbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020.getIstVirustyp1618Vorhanden();
        this.testergebnisLiegtVorAus =
                kbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020.getTestergebnisLiegtVorAus();
        this.aufnahmezeitpunkt = kbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020.getAufnahmezeitpunkt();
        this.patientRef = kbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020.getPatientRef();
        this.id = kbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020.getId();
    }

    /**
     * Takes the builder's values as they stand when build is called, and defaults only the id. Two
     * build calls on a builder without an id therefore yield two objects with different random
     * ids.
     */
    private KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020Skeleton(Builder builder) {
        this.interpretationTestergebnis = builder.interpretationTestergebnis;
        this.istVirustyp1618Vorhanden = builder.istVirustyp1618Vorhanden;
        this.testergebnisLiegtVorAus = builder.testergebnisLiegtVorAus;
        this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
        this.patientRef = builder.patientRef;
        this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
    }

    /**
     * Every setter returns the same builder, so calls can be chained in any order. A later call to
     * the same setter overwrites the earlier value, and fields never set stay null in the built
     * object.
     */
    public static class Builder {

        private Date aufnahmezeitpunkt;

        private String id;

        private KBVVSAWKrebsfrueherkennungFrauenHPVHR interpretationTestergebnis;

        private Boolean istVirustyp1618Vorhanden;

        private FhirReference2 patientRef;

        private Integer testergebnisLiegtVorAus;

        public Builder aufnahmezeitpunkt(Date aufnahmezeitpunkt) {
            this.aufnahmezeitpunkt = aufnahmezeitpunkt;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder interpretationTestergebnis(KBVVSAWKrebsfrueherkennungFrauenHPVHR interpretationTestergebnis) {
            this.interpretationTestergebnis = interpretationTestergebnis;
            return this;
        }

        public Builder istVirustyp1618Vorhanden(Boolean istVirustyp1618Vorhanden) {
            this.istVirustyp1618Vorhanden = istVirustyp1618Vorhanden;
            return this;
        }

        public Builder patientRef(FhirReference2 patientRef) {
            this.patientRef = patientRef;
            return this;
        }

        public Builder testergebnisLiegtVorAus(Integer testergebnisLiegtVorAus) {
            this.testergebnisLiegtVorAus = testergebnisLiegtVorAus;
            return this;
        }

        public KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020Skeleton build() {
            return new KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020Skeleton(this);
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
    public KBVVSAWKrebsfrueherkennungFrauenHPVHR getInterpretationTestergebnis() {
        return this.interpretationTestergebnis;
    }

    @Override
    public Boolean getIstVirustyp1618Vorhanden() {
        return this.istVirustyp1618Vorhanden;
    }

    @Override
    public FhirReference2 getPatientRef() {
        return this.patientRef;
    }

    @Override
    public Integer getTestergebnisLiegtVorAus() {
        return this.testergebnisLiegtVorAus;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("interpretationTestergebnis: " + getInterpretationTestergebnis() + ",\n");
        sb.append("istVirustyp1618Vorhanden: " + getIstVirustyp1618Vorhanden() + ",\n");
        sb.append("testergebnisLiegtVorAus: " + getTestergebnisLiegtVorAus() + ",\n");
        sb.append("aufnahmezeitpunkt: " + getAufnahmezeitpunkt() + ",\n");
        sb.append("patientRef: " + getPatientRef() + ",\n");
        sb.append("id: " + getId() + ",\n");
        return sb.toString();
    }
}
