/*
 * Holds one patient-transport record as plain values behind the KbvPrAwKrankenbefoerderung42019
 * interface, filled either by copying every getter of another implementation or through the nested
 * Builder. Both constructors set the same fourteen fields, and each getter returns its field
 * unchanged. Only the Builder path derives a value: it generates a random UUID string when no id
 * was given, whereas the copy path keeps the source id even when it is null. The set of transport
 * reasons is passed on by reference, so an instance can share that set with its source or its
 * builder.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrankenbefoerderungKategorie42019;
import brivenia.container.GrundKrankenbefoerderung;
import brivenia.container.extension.KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019;
import brivenia.conversion.KbvPrAwKrankenbefoerderung42019;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Dummy-Klasse für kbv pr aw krankenbefoerderung 42019
 */
public class KbvPrAwKrankenbefoerderung42019Skeleton implements KbvPrAwKrankenbefoerderung42019 {

    /**
     * Boxed Integer, so null stands for a value that was never set. Nothing here limits the range,
     * and zero or negative numbers are stored unchanged.
     */
    private Integer anzahlProWoche;
    private Date ausstellungsdatum;
    private KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019 befoerderungsmittelOption;
    private FhirReference2 befoerderungsmittelRef;
    private FhirReference2 begegnungRef;
    /**
     * Neither constructor checks that this date is later than behandlungstagVom. Both dates are
     * stored as given, and either may be null.
     */
    private Date behandlungstagBisVoraussichtlich;
    private Date behandlungstagVom;
    private String betriebsstaetteInfo;
    private FhirReference2 betriebstaetteRef;
    /**
     * Initialised empty, but every constructor overwrites it, so after the copy constructor it is
     * null if the source returned null.
     */
    private Set<GrundKrankenbefoerderung> gruendeKrankenbefoerderung = new HashSet<>();
    private String id;
    private FhirReference2 patientRef;
    private String sonstiges;
    private KBVCSAWKrankenbefoerderungKategorie42019 ursache;

    /**
     * Reads each value through the source's getters and stores the returned objects themselves,
     * without creating new Date or Set instances. No id is generated on this path, so a source
     * with a null id gives a copy with a null id. A null argument throws NullPointerException at
     * the first getter call.
     */
    public KbvPrAwKrankenbefoerderung42019Skeleton(final KbvPrAwKrankenbefoerderung42019 kbvPrAwKrankenbefoerderung42019) {
        this.befoerderungsmittelRef = kbvPrAwKrankenbefoerderung42019.getBefoerderungsmittelRef();
        this.anzahlProWoche = kbvPrAwKrankenbefoerderung42019.getAnzahlProWoche();
        this.befoerderungsmittelOption = kbvPrAwKrankenbefoerderung42019.getBefoerderungsmittelOption();
        this.behandlungstagBisVoraussichtlich = kbvPrAwKrankenbefoerderung42019.getBehandlungstagBisVoraussichtlich();
        this.behandlungstagVom = kbvPrAwKrankenbefoerderung42019.getBehandlungstagVom();
        this.betriebsstaetteInfo = kbvPrAwKrankenbefoerderung42019.getBetriebsstaetteInfo();
        this.betriebstaetteRef = kbvPrAwKrankenbefoerderung42019.getBetriebstaetteRef();
        this.gruendeKrankenbefoerderung = kbvPrAwKrankenbefoerderung42019.getGruendeKrankenbefoerderung();
        this.sonstiges = kbvPrAwKrankenbefoerderung42019.getSonstiges();
        this.ursache = kbvPrAwKrankenbefoerderung42019.getUrsache();

        this.begegnungRef = kbvPrAwKrankenbefoerderung42019.getBegegnungRef();
        this.ausstellungsdatum = kbvPrAwKrankenbefoerderung42019.getAusstellungsdatum();
        this.patientRef = kbvPrAwKrankenbefoerderung42019.getPatientRef();
        this.id = kbvPrAwKrankenbefoerderung42019.getId();
    }

    /**
     * Called only by Builder.build(). It takes the builder's values as they are at that moment,
     * except the reasons set, which stays the builder's own instance.
     */
    private KbvPrAwKrankenbefoerderung42019Skeleton(final Builder builder) {
        this.befoerderungsmittelRef = builder.befoerderungsmittelRef;
        this.anzahlProWoche = builder.anzahlProWoche;

        this.befoerderungsmittelOption = builder.befoerderungsmittelOption;
        this.behandlungstagBisVoraussichtlich = builder.behandlungstagBisVoraussichtlich;
        this.behandlungstagVom = builder.behandlungstagVom;
        this.betriebsstaetteInfo = builder.betriebsstaetteInfo;
        this.betriebstaetteRef = builder.betriebstaetteRef;
        // Because this is the builder's set, later addToGruendeKrankenbefoerderung calls on the
        // same builder also change this object, and several objects built from one builder share
        // the set.
        this.gruendeKrankenbefoerderung = builder.gruendeKrankenbefoerderung;
        this.sonstiges = builder.sonstiges;
        this.ursache = builder.ursache;

        this.begegnungRef = builder.begegnungRef;
        this.ausstellungsdatum = builder.ausstellungsdatum;
        this.patientRef = builder.patientRef;
        // For example, a builder without an id yields a fresh UUID on each build() call, so two
        // builds give two different ids. After id("k1"), both objects report "k1".
        this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
    }

    /**
     * Each setter only stores a value and returns the builder for chaining. No field is required
     * or validated, so build() also works on an untouched builder, giving null fields, an empty
     * reasons set and a random id.
     */
    public static class Builder {

        private Integer anzahlProWoche;
        private Date ausstellungsdatum;
        private KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019 befoerderungsmittelOption;
        private FhirReference2 befoerderungsmittelRef;
        private FhirReference2 begegnungRef;
        private Date behandlungstagBisVoraussichtlich;
        private Date behandlungstagVom;
        private String betriebsstaetteInfo;
        private FhirReference2 betriebstaetteRef;
        private Set<GrundKrankenbefoerderung> gruendeKrankenbefoerderung = new HashSet<>();
        private String id;
        private FhirReference2 patientRef;
        private String sonstiges;
        private KBVCSAWKrankenbefoerderungKategorie42019 ursache;

        public Builder anzahlProWoche(final Integer anzahlProWoche) {
            this.anzahlProWoche = anzahlProWoche;
            return this;
        }

        public Builder ausstellungsdatum(final Date ausstellungsdatum) {
            this.ausstellungsdatum = ausstellungsdatum;
            return this;
        }

        public Builder befoerderungsmittelOption(final KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019 befoerderungsmittelOption) {
            this.befoerderungsmittelOption = befoerderungsmittelOption;
            return this;
        }

        public Builder befoerderungsmittelRef(final FhirReference2 befoerderungsmittelRef) {
            this.befoerderungsmittelRef = befoerderungsmittelRef;
            return this;
        }

        public Builder begegnungRef(final FhirReference2 begegnungRef) {
            this.begegnungRef = begegnungRef;
            return this;
        }

        public Builder behandlungstagBisVoraussichtlich(final Date behandlungstagBisVoraussichtlich) {
            this.behandlungstagBisVoraussichtlich = behandlungstagBisVoraussichtlich;
            return this;
        }

        public Builder behandlungstagVom(final Date behandlungstagVom) {
            this.behandlungstagVom = behandlungstagVom;
            return this;
        }

        public Builder betriebsstaetteInfo(final String betriebsstaetteInfo) {
            this.betriebsstaetteInfo = betriebsstaetteInfo;
            return this;
        }

        public Builder betriebstaetteRef(final FhirReference2 betriebstaetteRef) {
            this.betriebstaetteRef = betriebstaetteRef;
            return this;
        }

        /**
         * Replaces the collected set as a whole and discards any reasons added before. With null,
         * a later addToGruendeKrankenbefoerderung throws NullPointerException.
         */
        public Builder gruendeKrankenbefoerderung(final Set<GrundKrankenbefoerderung> gruendeKrankenbefoerderung) {
            this.gruendeKrankenbefoerderung = gruendeKrankenbefoerderung;
            return this;
        }

        /**
         * Adds to whatever set is current, including one passed in through
         * gruendeKrankenbefoerderung(Set), so the caller's set changes as well. Adding a reason
         * equal to one already present leaves the set unchanged.
         */
        public Builder addToGruendeKrankenbefoerderung(GrundKrankenbefoerderung gruendeKrankenbefoerderung) {
            this.gruendeKrankenbefoerderung.add(gruendeKrankenbefoerderung);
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

        public Builder sonstiges(final String sonstiges) {
            this.sonstiges = sonstiges;
            return this;
        }

        public Builder ursache(final KBVCSAWKrankenbefoerderungKategorie42019 ursache) {
            this.ursache = ursache;
            return this;
        }

        public KbvPrAwKrankenbefoerderung42019Skeleton build() {
            return new KbvPrAwKrankenbefoerderung42019Skeleton(this);
        }
    }

    @Override
    public Integer getAnzahlProWoche() {
        return this.anzahlProWoche;
    }

    @Override
    public Date getAusstellungsdatum() {
        return this.ausstellungsdatum;
    }

    @Override
    public KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019 getBefoerderungsmittelOption() {
        return this.befoerderungsmittelOption;
    }

    @Override
    public FhirReference2 getBefoerderungsmittelRef() {
        return this.befoerderungsmittelRef;
    }

    @Override
    public FhirReference2 getBegegnungRef() {
        return this.begegnungRef;
    }

    @Override
    public Date getBehandlungstagBisVoraussichtlich() {
        return this.behandlungstagBisVoraussichtlich;
    }

    @Override
    public Date getBehandlungstagVom() {
        return this.behandlungstagVom;
    }

    @Override
    public String getBetriebsstaetteInfo() {
        return this.betriebsstaetteInfo;
    }

    @Override
    public FhirReference2 getBetriebstaetteRef() {
        return this.betriebstaetteRef;
    }

    /**
     * Returns the stored set itself, so callers that modify it modify this record.
     */
    @Override
    public Set<GrundKrankenbefoerderung> getGruendeKrankenbefoerderung() {
        return this.gruendeKrankenbefoerderung;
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
    public String getSonstiges() {
        return this.sonstiges;
    }

    @Override
    public KBVCSAWKrankenbefoerderungKategorie42019 getUrsache() {
        return this.ursache;
    }

    /**
     * Writes one "label: value" line per field, each ending with a comma and a newline, the last
     * one included. Null values appear as null. befoerderungsmittelRef comes first, and
     * begegnungRef, ausstellungsdatum, patientRef and id come last, in the same grouping as the
     * constructors.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("befoerderungsmittelRef: ").append(getBefoerderungsmittelRef()).append(",\n");
        sb.append("anzahlProWoche: ").append(getAnzahlProWoche()).append(",\n");
        sb.append("befoerderungsmittelOption: ").append(getBefoerderungsmittelOption()).append(",\n");
        sb.append("behandlungstagBisVoraussichtlich: ").append(getBehandlungstagBisVoraussichtlich()).append(",\n");
        sb.append("behandlungstagVom: ").append(getBehandlungstagVom()).append(",\n");
        sb.append("betriebsstaetteInfo: ").append(getBetriebsstaetteInfo()).append(",\n");
        sb.append("betriebstaetteRef: ").append(getBetriebstaetteRef()).append(",\n");
        sb.append("gruendeKrankenbefoerderung: ").append(getGruendeKrankenbefoerderung()).append(",\n");
        sb.append("sonstiges: ").append(getSonstiges()).append(",\n");
        sb.append("ursache: ").append(getUrsache()).append(",\n");

        sb.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
        sb.append("ausstellungsdatum: ").append(getAusstellungsdatum()).append(",\n");
        sb.append("patientRef: ").append(getPatientRef()).append(",\n");
        sb.append("id: ").append(getId()).append(",\n");
        return sb.toString();
    }
}
