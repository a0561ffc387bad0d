/*
 * Holds anzahlDerMonateZurUmsetzungDerEmpfehlung, empfehlung, patientRef and id for the
 * KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung interface; unlike the other shapes
 * here, it has no aufnahmezeitpunkt. Values come either from another implementation through the
 * public constructor or from the nested Builder via build(). Only the Builder path substitutes a
 * random UUID for a missing id. No setter changes the fields afterwards, and toString lists them
 * as labelled lines.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung;

import fhir.base.FhirReference2;

import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlungSkeleton
        implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung {

    /**
     * This is a boxed Integer, so null means the value was never set. No range check happens, so
     * zero or negative counts are kept exactly as given.
     */
    private Integer anzahlDerMonateZurUmsetzungDerEmpfehlung;

    private KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020 empfehlung;

    private String id;

    private FhirReference2 patientRef;

    public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlungSkeleton(
            KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung) {
        // Each value is taken from the source getter without copying. A null source throws
        // NullPointerException before any field is set.
        this.anzahlDerMonateZurUmsetzungDerEmpfehlung = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung
                .getAnzahlDerMonateZurUmsetzungDerEmpfehlung();
        this.empfehlung = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung.getEmpfehlung();
        this.patientRef = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung.getPatientRef();
        // A null source id stays null here, because only the Builder constructor generates one.
        this.id = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung.getId();
    }

    private KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlungSkeleton(final Builder builder) {
        this.anzahlDerMonateZurUmsetzungDerEmpfehlung = builder.anzahlDerMonateZurUmsetzungDerEmpfehlung;
        this.empfehlung = builder.empfehlung;
        this.patientRef = builder.patientRef;
        // UUID.randomUUID() runs only when id(...) was never called or was given null. For
        // example, id("abc") keeps "abc", while no id gives a fresh 36-character UUID string.
        this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
    }

    public static class Builder {

        private Integer anzahlDerMonateZurUmsetzungDerEmpfehlung;

        private KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020 empfehlung;

        private String id;

        private FhirReference2 patientRef;

        /**
         * Accepts null, which clears any value set earlier on this Builder.
         */
        public Builder anzahlDerMonateZurUmsetzungDerEmpfehlung(final Integer anzahlDerMonateZurUmsetzungDerEmpfehlung) {
            this.anzahlDerMonateZurUmsetzungDerEmpfehlung = anzahlDerMonateZurUmsetzungDerEmpfehlung;
            return this;
        }

        public Builder empfehlung(
                final KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020 empfehlung) {
            this.empfehlung = empfehlung;
            return this;
        }

        public Builder id(final String id) {
            this.id = id;
            return this;
        }

        public Builder patientRef(final FhirReference2 patientRef) {
            this.patientRef = patientRef;
            return this;
        }

        /**
         * Leaves the Builder's fields in place, so build() can be called again.
         */
        public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlungSkeleton build() {
            return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlungSkeleton(this);
        }
    }

    @Override
    public Integer getAnzahlDerMonateZurUmsetzungDerEmpfehlung() {
        return this.anzahlDerMonateZurUmsetzungDerEmpfehlung;
    }

    @Override
    public KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020 getEmpfehlung() {
        return this.empfehlung;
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
    public String toString() {
        // Entries appear in constructor order, each followed by a comma and a newline, including
        // the last. An unset count prints "anzahlDerMonateZurUmsetzungDerEmpfehlung: null,".
        final StringBuilder sb = new StringBuilder();

        sb.append("anzahlDerMonateZurUmsetzungDerEmpfehlung: ");
        sb.append(this.getAnzahlDerMonateZurUmsetzungDerEmpfehlung());
        sb.append(",\n");

        sb.append("empfehlung: ");
        sb.append(this.getEmpfehlung());
        sb.append(",\n");

        sb.append("patientRef: ");
        sb.append(this.getPatientRef());
        sb.append(",\n");

        sb.append("id: ");
        sb.append(this.getId());
        sb.append(",\n");

        return sb.toString();
    }
}
