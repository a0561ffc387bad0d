/*
 * Holds the values of one billing record as a plain value object that implements the interface it
 * is imported with. It can be filled in two ways: through the nested Builder's chained setters and
 * build(), or by copying every getter of another implementation. The Builder keeps its own copy of
 * every field, and build() hands the builder to the private constructor, which copies each field
 * across and draws a random UUID when no id was set. Neither constructor copies lists; each stores
 * the list instance it is given. The getters return those stored instances directly, and toString
 * prints every field.
 */
package brivenia.conversion.skeleton;

import brivenia.container.abrechnung.HzvVersicherungsverhaeltnis;
import brivenia.container.extension.KbvExAwAbrechnungMahnung;
import brivenia.conversion.KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv;

import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Every getter returns its stored field unchanged, so list contents can still change after
 * construction through whoever else holds the same list instances.
 */
public class KbvPrAwAbrechnungHzvBesondereVersorgungSelektivSkeleton implements KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv {

    private FhirReference2 abrechnungVorlaeufigRef;

    private String betriebsstaetteIknr;

    private FhirReference2 betriebsstaetteRef;

    private List<HzvVersicherungsverhaeltnis> hzvVersicherungsverhaeltnisse = new ArrayList<>();

    /**
     * After a Builder build this is never null, because a missing id is replaced by a random UUID
     * string; after the copy constructor it is whatever the source returned, null included.
     */
    private String id;

    /**
     * Being primitive, this is false when nothing set it; there is no separate "unset" state.
     */
    private boolean istAbgerechnet;

    /**
     * Stays null unless set, because neither constructor supplies a default.
     */
    private BigDecimal korrekturzaehler;

    private FhirReference2 krankenversicherungsverhaeltnisRef;

    private List<FhirReference2> leistungsgenehmigungenRefs = new ArrayList<>();

    private List<KbvExAwAbrechnungMahnung> mahnungen = new ArrayList<>();

    private FhirReference2 patientRef;

    private Date rechnungsdatum;

    private String rechnungsempfaengerIknr;

    private FhirReference2 rechnungsempfaengerRef;

    private String rechnungsinformation;

    private String rechnungsnummer;

    private List<FhirReference2> ringversuchszertifikatRefs = new ArrayList<>();

    private List<String> vertragskennzeichen = new ArrayList<>();

    private FhirReference2 weiterbehandlungDurchRef;

    /**
     * Fluent builder in which each setter stores its argument and returns this same builder, so
     * calls can be chained in any order and a later call for the same field overwrites an earlier
     * one. Fields never set stay null, false or an empty list.
     */
    public static class Builder {

        private FhirReference2 abrechnungVorlaeufigRef;

        private String betriebsstaetteIknr;

        private FhirReference2 betriebsstaetteRef;

        /**
         * Starts as an empty ArrayList so that addToHzvVersicherungsverhaeltnisse works without a
         * prior call to the list setter. The other list fields below follow the same pattern.
         */
        private List<HzvVersicherungsverhaeltnis> hzvVersicherungsverhaeltnisse = new ArrayList<>();

        private String id;

        private boolean istAbgerechnet;

        private BigDecimal korrekturzaehler;

        private FhirReference2 krankenversicherungsverhaeltnisRef;

        private List<FhirReference2> leistungsgenehmigungenRefs = new ArrayList<>();

        private List<KbvExAwAbrechnungMahnung> mahnungen = new ArrayList<>();

        private FhirReference2 patientRef;

        private Date rechnungsdatum;

        private String rechnungsempfaengerIknr;

        private FhirReference2 rechnungsempfaengerRef;

        private String rechnungsinformation;

        private String rechnungsnummer;

        private List<FhirReference2> ringversuchszertifikatRefs = new ArrayList<>();

        private List<String> vertragskennzeichen = new ArrayList<>();

        private FhirReference2 weiterbehandlungDurchRef;

        public Builder abrechnungVorlaeufigRef(FhirReference2 abrechnungVorlaeufigRef) {
            this.abrechnungVorlaeufigRef = abrechnungVorlaeufigRef;
            return this;
        }

        public Builder betriebsstaetteIknr(String betriebsstaetteIknr) {
            this.betriebsstaetteIknr = betriebsstaetteIknr;
            return this;
        }

        public Builder betriebsstaetteRef(FhirReference2 betriebsstaetteRef) {
            this.betriebsstaetteRef = betriebsstaetteRef;
            return this;
        }

        /**
         * Replaces the builder's list with the caller's own instance. Later addTo calls then
         * append to that caller list, which changes it. A null argument makes a later addTo throw
         * NullPointerException, and an unmodifiable list such as one from List.of makes it throw
         * UnsupportedOperationException.
         */
        public Builder hzvVersicherungsverhaeltnisse(List<HzvVersicherungsverhaeltnis> hzvVersicherungsverhaeltnisse) {
            this.hzvVersicherungsverhaeltnisse = hzvVersicherungsverhaeltnisse;
            return this;
        }

        /**
         * Appends one element at the end, keeping insertion order. The default ArrayList accepts
         * duplicates and null, so two identical calls store the entry twice.
         */
        public Builder addToHzvVersicherungsverhaeltnisse(HzvVersicherungsverhaeltnis hzvVersicherungsverhaeltnisse) {
            this.hzvVersicherungsverhaeltnisse.add(hzvVersicherungsverhaeltnisse);
            return this;
        }

        /**
         * Leaving this unset or passing null does not keep a null id: build then generates a fresh
         * random UUID.
         */
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        /**
         * The only primitive setting in the builder, so omitting it yields false rather than null.
         */
        public Builder istAbgerechnet(boolean istAbgerechnet) {
            this.istAbgerechnet = istAbgerechnet;
            return this;
        }

        /**
         * Stored as given, without scale or sign checks, so any BigDecimal (including negatives)
         * passes through.
         */
        public Builder korrekturzaehler(BigDecimal korrekturzaehler) {
            this.korrekturzaehler = korrekturzaehler;
            return this;
        }

        public Builder krankenversicherungsverhaeltnisRef(FhirReference2 krankenversicherungsverhaeltnisRef) {
            this.krankenversicherungsverhaeltnisRef = krankenversicherungsverhaeltnisRef;
            return this;
        }

        /**
         * Same replace-by-reference behaviour as the other list setters: the built object will
         * share this exact list.
         */
        public Builder leistungsgenehmigungenRefs(List<FhirReference2> leistungsgenehmigungenRefs) {
            this.leistungsgenehmigungenRefs = leistungsgenehmigungenRefs;
            return this;
        }

        public Builder addToLeistungsgenehmigungenRefs(FhirReference2 leistungsgenehmigungenRefs) {
            this.leistungsgenehmigungenRefs.add(leistungsgenehmigungenRefs);
            return this;
        }

        /**
         * After this call, addToMahnungen appends into the list passed here, not into a fresh one.
         */
        public Builder mahnungen(List<KbvExAwAbrechnungMahnung> mahnungen) {
            this.mahnungen = mahnungen;
            return this;
        }

        public Builder addToMahnungen(KbvExAwAbrechnungMahnung mahnungen) {
            this.mahnungen.add(mahnungen);
            return this;
        }

        public Builder patientRef(FhirReference2 patientRef) {
            this.patientRef = patientRef;
            return this;
        }

        public Builder rechnungsdatum(Date rechnungsdatum) {
            this.rechnungsdatum = rechnungsdatum;
            return this;
        }

        public Builder rechnungsempfaengerIknr(String rechnungsempfaengerIknr) {
            this.rechnungsempfaengerIknr = rechnungsempfaengerIknr;
            return this;
        }

        public Builder rechnungsempfaengerRef(FhirReference2 rechnungsempfaengerRef) {
            this.rechnungsempfaengerRef = rechnungsempfaengerRef;
            return this;
        }

        public Builder rechnungsinformation(String rechnungsinformation) {
            this.rechnungsinformation = rechnungsinformation;
            return this;
        }

        public Builder rechnungsnummer(String rechnungsnummer) {
            this.rechnungsnummer = rechnungsnummer;
            return this;
        }

        public Builder ringversuchszertifikatRefs(List<FhirReference2> ringversuchszertifikatRefs) {
            this.ringversuchszertifikatRefs = ringversuchszertifikatRefs;
            return this;
        }

        /**
         * Appends to whichever list is current, either the default empty one or the one from
         * ringversuchszertifikatRefs.
         */
        public Builder addToRingversuchszertifikatRefs(FhirReference2 ringversuchszertifikatRefs) {
            this.ringversuchszertifikatRefs.add(ringversuchszertifikatRefs);
            return this;
        }

        public Builder vertragskennzeichen(List<String> vertragskennzeichen) {
            this.vertragskennzeichen = vertragskennzeichen;
            return this;
        }

        /**
         * Appends in insertion order with no duplicate check.
         */
        public Builder addToVertragskennzeichen(String vertragskennzeichen) {
            this.vertragskennzeichen.add(vertragskennzeichen);
            return this;
        }

        public Builder weiterbehandlungDurchRef(FhirReference2 weiterbehandlungDurchRef) {
            this.weiterbehandlungDurchRef = weiterbehandlungDurchRef;
            return this;
        }

        /**
         * Each call creates a new object, but all of them share the builder's current list
         * instances. With no id set, two build() calls yield two different UUIDs, e.g. building
         * twice gives objects whose ids differ while their mahnungen lists are the same instance.
         */
        public KbvPrAwAbrechnungHzvBesondereVersorgungSelektivSkeleton build() {
            return new KbvPrAwAbrechnungHzvBesondereVersorgungSelektivSkeleton(this);
        }
    }

    /**
     * Only reachable through Builder.build(). Every field is copied by plain assignment, so lists
     * are shared with the builder rather than copied.
     */
    private KbvPrAwAbrechnungHzvBesondereVersorgungSelektivSkeleton(Builder builder) {
        mahnungen = builder.mahnungen;
        rechnungsnummer = builder.rechnungsnummer;
        rechnungsempfaengerIknr = builder.rechnungsempfaengerIknr;
        rechnungsempfaengerRef = builder.rechnungsempfaengerRef;
        ringversuchszertifikatRefs = builder.ringversuchszertifikatRefs;
        betriebsstaetteIknr = builder.betriebsstaetteIknr;
        betriebsstaetteRef = builder.betriebsstaetteRef;
        hzvVersicherungsverhaeltnisse = builder.hzvVersicherungsverhaeltnisse;
        korrekturzaehler = builder.korrekturzaehler;
        leistungsgenehmigungenRefs = builder.leistungsgenehmigungenRefs;
        rechnungsinformation = builder.rechnungsinformation;
        vertragskennzeichen = builder.vertragskennzeichen;
        abrechnungVorlaeufigRef = builder.abrechnungVorlaeufigRef;
        istAbgerechnet = builder.istAbgerechnet;
        krankenversicherungsverhaeltnisRef = builder.krankenversicherungsverhaeltnisRef;
        rechnungsdatum = builder.rechnungsdatum;
        weiterbehandlungDurchRef = builder.weiterbehandlungDurchRef;
        patientRef = builder.patientRef;
        // The fallback applies to a null id only. An empty-string id is kept as is, because only
        // null triggers UUID.randomUUID().
        id = builder.id != null ? builder.id : UUID.randomUUID().toString();
    }

    /**
     * Copies field by field from any implementation of the interface, calling each getter exactly
     * once. A null carrier throws NullPointerException at the first getter call. List getters'
     * results are stored as returned, so this object sees the carrier's lists unless those getters
     * themselves return copies.
     */
    public KbvPrAwAbrechnungHzvBesondereVersorgungSelektivSkeleton(KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv carrier) {
        mahnungen = carrier.getMahnungen();
        rechnungsnummer = carrier.getRechnungsnummer();
        rechnungsempfaengerIknr = carrier.getRechnungsempfaengerIknr();
        rechnungsempfaengerRef = carrier.getRechnungsempfaengerRef();
        ringversuchszertifikatRefs = carrier.getRingversuchszertifikatRefs();
        betriebsstaetteIknr = carrier.getBetriebsstaetteIknr();
        betriebsstaetteRef = carrier.getBetriebsstaetteRef();
        hzvVersicherungsverhaeltnisse = carrier.getHzvVersicherungsverhaeltnisse();
        korrekturzaehler = carrier.getKorrekturzaehler();
        leistungsgenehmigungenRefs = carrier.getLeistungsgenehmigungenRefs();
        rechnungsinformation = carrier.getRechnungsinformation();
        vertragskennzeichen = carrier.getVertragskennzeichen();
        abrechnungVorlaeufigRef = carrier.getAbrechnungVorlaeufigRef();
        // Copied directly from the carrier's primitive getter, so there is no null case here.
        istAbgerechnet = carrier.getIstAbgerechnet();
        krankenversicherungsverhaeltnisRef = carrier.getKrankenversicherungsverhaeltnisRef();
        rechnungsdatum = carrier.getRechnungsdatum();
        weiterbehandlungDurchRef = carrier.getWeiterbehandlungDurchRef();
        patientRef = carrier.getPatientRef();
        // Unlike the Builder path, no UUID fallback exists here: a null id from the carrier stays
        // null in the copy.
        id = carrier.getId();
    }

    @Override
    public FhirReference2 getAbrechnungVorlaeufigRef() {
        return abrechnungVorlaeufigRef;
    }

    @Override
    public String getBetriebsstaetteIknr() {
        return betriebsstaetteIknr;
    }

    @Override
    public FhirReference2 getBetriebsstaetteRef() {
        return betriebsstaetteRef;
    }

    @Override
    public List<HzvVersicherungsverhaeltnis> getHzvVersicherungsverhaeltnisse() {
        // Returns the internal list itself. Adding to or removing from it changes this object and
        // any builder or carrier that shares the instance.
        return hzvVersicherungsverhaeltnisse;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean getIstAbgerechnet() {
        return istAbgerechnet;
    }

    @Override
    public BigDecimal getKorrekturzaehler() {
        return korrekturzaehler;
    }

    @Override
    public FhirReference2 getKrankenversicherungsverhaeltnisRef() {
        return krankenversicherungsverhaeltnisRef;
    }

    @Override
    public List<FhirReference2> getLeistungsgenehmigungenRefs() {
        // Same shared-instance behaviour as the other list getters; no defensive copy is made.
        return leistungsgenehmigungenRefs;
    }

    @Override
    public List<KbvExAwAbrechnungMahnung> getMahnungen() {
        return mahnungen;
    }

    @Override
    public FhirReference2 getPatientRef() {
        return patientRef;
    }

    @Override
    public Date getRechnungsdatum() {
        return rechnungsdatum;
    }

    @Override
    public String getRechnungsempfaengerIknr() {
        return rechnungsempfaengerIknr;
    }

    @Override
    public FhirReference2 getRechnungsempfaengerRef() {
        return rechnungsempfaengerRef;
    }

    @Override
    public String getRechnungsinformation() {
        return rechnungsinformation;
    }

    @Override
    public String getRechnungsnummer() {
        return rechnungsnummer;
    }

    @Override
    public List<FhirReference2> getRingversuchszertifikatRefs() {
        return ringversuchszertifikatRefs;
    }

    @Override
    public List<String> getVertragskennzeichen() {
        return vertragskennzeichen;
    }

    @Override
    public FhirReference2 getWeiterbehandlungDurchRef() {
        return weiterbehandlungDurchRef;
    }

    /**
     * Builds a multi-line description with one "name: value," entry per field, listed in the same
     * order the constructors assign them rather than in declaration order. Values are read through
     * the getters, so an override of a getter would change what is printed.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // StringBuilder.append(Object) writes "null" for absent values, so unset fields appear as,
        // e.g., "mahnungen: null," instead of failing. Lists print through their own toString,
        // e.g. "[]" when empty.
        sb.append("mahnungen: ").append(getMahnungen()).append(",\n");
        sb.append("rechnungsnummer: ").append(getRechnungsnummer()).append(",\n");
        sb.append("rechnungsempfaengerIknr: ").append(getRechnungsempfaengerIknr()).append(",\n");
        sb.append("rechnungsempfaengerRef: ").append(getRechnungsempfaengerRef()).append(",\n");
        sb.append("ringversuchszertifikatRefs: ").append(getRingversuchszertifikatRefs()).append(",\n");
        sb.append("betriebsstaetteIknr: ").append(getBetriebsstaetteIknr()).append(",\n");
        sb.append("betriebsstaetteRef: ").append(getBetriebsstaetteRef()).append(",\n");
        sb.append("hzvVersicherungsverhaeltnisse: ").append(getHzvVersicherungsverhaeltnisse()).append(",\n");
        sb.append("korrekturzaehler: ").append(getKorrekturzaehler()).append(",\n");
        sb.append("leistungsgenehmigungenRefs: ").append(getLeistungsgenehmigungenRefs()).append(",\n");
        sb.append("rechnungsinformation: ").append(getRechnungsinformation()).append(",\n");
        sb.append("vertragskennzeichen: ").append(getVertragskennzeichen()).append(",\n");
        sb.append("abrechnungVorlaeufigRef: ").append(getAbrechnungVorlaeufigRef()).append(",\n");
        // The boolean prints as "true" or "false", so an unset flag shows "istAbgerechnet:
        // false,".
        sb.append("istAbgerechnet: ").append(getIstAbgerechnet()).append(",\n");
        sb.append("krankenversicherungsverhaeltnisRef: ").append(getKrankenversicherungsverhaeltnisRef()).append(",\n");
        sb.append("rechnungsdatum: ").append(getRechnungsdatum()).append(",\n");
        sb.append("weiterbehandlungDurchRef: ").append(getWeiterbehandlungDurchRef()).append(",\n");
        sb.append("patientRef: ").append(getPatientRef()).append(",\n");
        // The last entry also ends with a comma and line break, so the result always ends in
        // ",\n".
        sb.append("id: ").append(getId()).append(",\n");
        return sb.toString();
    }

}
