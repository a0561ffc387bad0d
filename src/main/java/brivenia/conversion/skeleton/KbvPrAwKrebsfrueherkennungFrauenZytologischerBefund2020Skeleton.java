/*
 * Holds one KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020 value: a set of
 * ZytologischerBefund2020ErgebnisRef elements, a patient FhirReference2 and an id, readable
 * through getters only. It is created either by copying another implementation's getter values or
 * through the nested Builder, which can replace the element set wholesale or add to it one element
 * at a time before build. Neither path copies the set, so the built object keeps the builder's or
 * the source's set itself. Only the builder path turns a null id into a random UUID string.
 */
package brivenia.conversion.skeleton;

import brivenia.container.krebsfrueherkennung.ZytologischerBefund2020ErgebnisRef;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020;

import fhir.base.FhirReference2;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020Skeleton
        implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020 {

    private String id;

    private FhirReference2 patientRef;

    private Set<ZytologischerBefund2020ErgebnisRef> zytologischerBefundElemente = new HashSet<>();

    public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020Skeleton(
            KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020 kbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020) {
        // Shares the set the source getter returns, with no copy or null check. The id copied
        // below is kept even if it is null.
        this.zytologischerBefundElemente =
                kbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020.getZytologischerBefundElemente();
        this.patientRef = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020.getPatientRef();
        this.id = kbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020.getId();
    }

    private KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020Skeleton(Builder builder) {
        // The builder's set is handed over as is, so elements added to the builder after build
        // also appear in this object, and in any other object built from the same builder.
        this.zytologischerBefundElemente = builder.zytologischerBefundElemente;
        this.patientRef = builder.patientRef;
        this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
    }

    public static class Builder {

        private String id;

        private FhirReference2 patientRef;

        private Set<ZytologischerBefund2020ErgebnisRef> zytologischerBefundElemente = new HashSet<>();

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder patientRef(FhirReference2 patientRef) {
            this.patientRef = patientRef;
            return this;
        }

        public Builder zytologischerBefundElemente(
                Set<ZytologischerBefund2020ErgebnisRef> zytologischerBefundElemente) {
            // Replacing the set drops any elements added earlier. After a null argument, the next
            // addToZytologischerBefundElemente throws NullPointerException.
            this.zytologischerBefundElemente = zytologischerBefundElemente;
            return this;
        }

        public Builder addToZytologischerBefundElemente(
                ZytologischerBefund2020ErgebnisRef zytologischerBefundElemente) {
            // Adds to whichever set the builder holds at the time. With the default HashSet,
            // adding the same element object twice leaves one entry.
            this.zytologischerBefundElemente.add(zytologischerBefundElemente);
            return this;
        }

        public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020Skeleton build() {
            return new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020Skeleton(this);
        }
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
    public Set<ZytologischerBefund2020ErgebnisRef> getZytologischerBefundElemente() {
        return this.zytologischerBefundElemente;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("zytologischerBefundElemente: " + getZytologischerBefundElemente() + ",\n");
        sb.append("patientRef: " + getPatientRef() + ",\n");
        sb.append("id: " + getId() + ",\n");
        return sb.toString();
    }
}
