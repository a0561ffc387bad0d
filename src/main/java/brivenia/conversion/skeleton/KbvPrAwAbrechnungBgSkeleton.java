/*
 * Plain mutable-free holder for a KbvPrAwAbrechnungBg that a converter can consume. It can be
 * filled in two ways: by copying every getter of another implementation, or through the nested
 * Builder. The getters only return the stored fields. Lists pass by reference at every step:
 * source or builder lists go into the fields, and the getters hand those same objects to callers.
 * Only the builder path creates an id when none is given.
 */
package brivenia.conversion.skeleton;

import brivenia.container.abrechnung.sonstigekosten.AuslageBg;
import brivenia.container.abrechnung.sonstigekosten.BesondereKosten;
import brivenia.container.extension.KbvExAwAbrechnungMahnung;
import brivenia.conversion.KbvPrAwAbrechnungBg;

import container.KontaktDaten;

import fhir.base.FhirReference2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class KbvPrAwAbrechnungBgSkeleton implements KbvPrAwAbrechnungBg {

    private FhirReference2 abrechnungVorlaeufigRef;
    /**
     * Both constructors assign every field, so these initial lists are always replaced; a null
     * list from the source or the builder stays null.
     */
    private List<AuslageBg> auslagen = new ArrayList<>();
    private List<BesondereKosten> besondereKosten = new ArrayList<>();
    private String betriebsstaetteRechnungserstellerIknr;
    private FhirReference2 betriebsstaetteRechnungserstellerRef;
    private String id;
    private boolean istAbgerechnet;
    private FhirReference2 krankenversicherungsverhaeltnisRef;
    private List<KbvExAwAbrechnungMahnung> mahnungen = new ArrayList<>();
    private FhirReference2 patientRef;
    private Date rechnungsdatum;
    private String rechnungsempfaengerIknr;
    private FhirReference2 rechnungsempfaengerRef;
    private String rechnungsnummer;
    private KontaktDaten unfallKontakt;
    private String unfallOrt;
    private FhirReference2 unfallbetriebRef;
    private FhirReference2 weiterbehandlungDurchRef;

    /**
     * Copies all eighteen getter results of the given instance. The lists are stored exactly as
     * the source returns them, with no new list made here, and a null id is kept as null rather
     * than replaced by a UUID.
     */
    public KbvPrAwAbrechnungBgSkeleton(KbvPrAwAbrechnungBg kbvPrAwAbrechnungBg) {
        this.auslagen = kbvPrAwAbrechnungBg.getAuslagen();
        this.mahnungen = kbvPrAwAbrechnungBg.getMahnungen();
        this.rechnungsnummer = kbvPrAwAbrechnungBg.getRechnungsnummer();
        this.besondereKosten = kbvPrAwAbrechnungBg.getBesondereKosten();
        this.betriebsstaetteRechnungserstellerIknr = kbvPrAwAbrechnungBg.getBetriebsstaetteRechnungserstellerIknr();
        this.betriebsstaetteRechnungserstellerRef = kbvPrAwAbrechnungBg.getBetriebsstaetteRechnungserstellerRef();
        this.rechnungsempfaengerIknr = kbvPrAwAbrechnungBg.getRechnungsempfaengerIknr();
        this.rechnungsempfaengerRef = kbvPrAwAbrechnungBg.getRechnungsempfaengerRef();
        this.unfallbetriebRef = kbvPrAwAbrechnungBg.getUnfallbetriebRef();
        this.unfallKontakt = kbvPrAwAbrechnungBg.getUnfallKontakt();
        this.unfallOrt = kbvPrAwAbrechnungBg.getUnfallOrt();
        this.abrechnungVorlaeufigRef = kbvPrAwAbrechnungBg.getAbrechnungVorlaeufigRef();
        // getIstAbgerechnet returns a primitive boolean, so this field is never null.
        this.istAbgerechnet = kbvPrAwAbrechnungBg.getIstAbgerechnet();
        this.krankenversicherungsverhaeltnisRef = kbvPrAwAbrechnungBg.getKrankenversicherungsverhaeltnisRef();
        this.rechnungsdatum = kbvPrAwAbrechnungBg.getRechnungsdatum();
        this.weiterbehandlungDurchRef = kbvPrAwAbrechnungBg.getWeiterbehandlungDurchRef();
        this.patientRef = kbvPrAwAbrechnungBg.getPatientRef();
        this.id = kbvPrAwAbrechnungBg.getId();
    }

    /**
     * Only build() reaches this constructor; it takes the builder's field values as they are,
     * including its list objects.
     */
    private KbvPrAwAbrechnungBgSkeleton(Builder builder) {
        this.auslagen = builder.auslagen;
        this.mahnungen = builder.mahnungen;
        this.rechnungsnummer = builder.rechnungsnummer;
        this.besondereKosten = builder.besondereKosten;
        this.betriebsstaetteRechnungserstellerIknr = builder.betriebsstaetteRechnungserstellerIknr;
        this.betriebsstaetteRechnungserstellerRef = builder.betriebsstaetteRechnungserstellerRef;
        this.rechnungsempfaengerIknr = builder.rechnungsempfaengerIknr;
        this.rechnungsempfaengerRef = builder.rechnungsempfaengerRef;
        this.unfallbetriebRef = builder.unfallbetriebRef;
        this.unfallKontakt = builder.unfallKontakt;
        this.unfallOrt = builder.unfallOrt;
        this.abrechnungVorlaeufigRef = builder.abrechnungVorlaeufigRef;
        this.istAbgerechnet = builder.istAbgerechnet;
        this.krankenversicherungsverhaeltnisRef = builder.krankenversicherungsverhaeltnisRef;
        this.rechnungsdatum = builder.rechnungsdatum;
        this.weiterbehandlungDurchRef = builder.weiterbehandlungDurchRef;
        this.patientRef = builder.patientRef;

        // A missing id gets a random UUID, so two builds from builders without an id produce
        // different ids, for example two distinct 36-character strings.
        this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
    }

    /**
     * Fluent builder in which each setter returns this so calls can be chained. Unset references,
     * strings and dates stay null, and istAbgerechnet defaults to false. Each builder starts with
     * its own three empty ArrayLists.
     */
    public static class Builder {
        private FhirReference2 abrechnungVorlaeufigRef;

        private List<AuslageBg> auslagen = new ArrayList<>();
        private List<BesondereKosten> besondereKosten = new ArrayList<>();
        private String betriebsstaetteRechnungserstellerIknr;
        private FhirReference2 betriebsstaetteRechnungserstellerRef;
        private String id;
        private boolean istAbgerechnet;
        private FhirReference2 krankenversicherungsverhaeltnisRef;
        private List<KbvExAwAbrechnungMahnung> mahnungen = new ArrayList<>();
        private FhirReference2 patientRef;
        private Date rechnungsdatum;
        private String rechnungsempfaengerIknr;
        private FhirReference2 rechnungsempfaengerRef;
        private String rechnungsnummer;
        private KontaktDaten unfallKontakt;
        private String unfallOrt;
        private FhirReference2 unfallbetriebRef;
        private FhirReference2 weiterbehandlungDurchRef;

        public Builder abrechnungVorlaeufigRef(FhirReference2 val) {
            abrechnungVorlaeufigRef = val;
            return this;
        }

        /**
         * Replaces the whole list. A later addToAuslagen then appends to the list passed here,
         * modifying the caller's object.
         */
        public Builder auslagen(List<AuslageBg> val) {
            auslagen = val;
            return this;
        }

        /**
         * Appends to whatever list is current: a fresh ArrayList by default, or the last one given
         * to auslagen(). If that list is null this throws NullPointerException, and if it is
         * immutable it throws UnsupportedOperationException.
         */
        public Builder addToAuslagen(AuslageBg val) {
            auslagen.add(val);
            return this;
        }

        public Builder besondereKosten(List<BesondereKosten> val) {
            besondereKosten = val;
            return this;
        }

        /**
         * Same rules as addToAuslagen: appends to the current besondereKosten list.
         */
        public Builder addToBesondereKosten(BesondereKosten val) {
            besondereKosten.add(val);
            return this;
        }

        public Builder betriebsstaetteRechnungserstellerIknr(String val) {
            betriebsstaetteRechnungserstellerIknr = val;
            return this;
        }

        public Builder betriebsstaetteRechnungserstellerRef(FhirReference2 val) {
            betriebsstaetteRechnungserstellerRef = val;
            return this;
        }

        /**
         * Leaving this unset, or passing null, lets the constructor generate a random UUID at
         * build time.
         */
        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder istAbgerechnet(boolean val) {
            istAbgerechnet = val;
            return this;
        }

        public Builder krankenversicherungsverhaeltnisRef(FhirReference2 val) {
            krankenversicherungsverhaeltnisRef = val;
            return this;
        }

        public Builder mahnungen(List<KbvExAwAbrechnungMahnung> val) {
            mahnungen = val;
            return this;
        }

        /**
         * Same rules as addToAuslagen: appends to the current mahnungen list.
         */
        public Builder addToMahnungen(KbvExAwAbrechnungMahnung val) {
            mahnungen.add(val);
            return this;
        }

        public Builder patientRef(FhirReference2 val) {
            patientRef = val;
            return this;
        }

        public Builder rechnungsdatum(Date val) {
            rechnungsdatum = val;
            return this;
        }

        public Builder rechnungsempfaengerIknr(String val) {
            rechnungsempfaengerIknr = val;
            return this;
        }

        public Builder rechnungsempfaengerRef(FhirReference2 val) {
            rechnungsempfaengerRef = val;
            return this;
        }

        public Builder rechnungsnummer(String val) {
            rechnungsnummer = val;
            return this;
        }

        public Builder unfallKontakt(KontaktDaten val) {
            unfallKontakt = val;
            return this;
        }

        public Builder unfallOrt(String val) {
            unfallOrt = val;
            return this;
        }

        public Builder unfallbetriebRef(FhirReference2 val) {
            unfallbetriebRef = val;
            return this;
        }

        public Builder weiterbehandlungDurchRef(FhirReference2 val) {
            weiterbehandlungDurchRef = val;
            return this;
        }

        /**
         * The built skeleton receives the builder's list objects themselves. Adding items through
         * this builder after build() therefore also changes the lists of skeletons already built,
         * and each build() without an id draws a new UUID.
         */
        public KbvPrAwAbrechnungBgSkeleton build() {
            return new KbvPrAwAbrechnungBgSkeleton(this);
        }
    }

    @Override
    public FhirReference2 getAbrechnungVorlaeufigRef() {
        return abrechnungVorlaeufigRef;
    }

    @Override
    public List<AuslageBg> getAuslagen() {
        // Returns the stored list itself, so callers that modify it change this skeleton's state.
        return auslagen;
    }

    @Override
    public List<BesondereKosten> getBesondereKosten() {
        return besondereKosten;
    }

    @Override
    public String getBetriebsstaetteRechnungserstellerIknr() {
        return betriebsstaetteRechnungserstellerIknr;
    }

    @Override
    public FhirReference2 getBetriebsstaetteRechnungserstellerRef() {
        return betriebsstaetteRechnungserstellerRef;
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
    public FhirReference2 getKrankenversicherungsverhaeltnisRef() {
        return krankenversicherungsverhaeltnisRef;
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
    public String getRechnungsnummer() {
        return rechnungsnummer;
    }

    @Override
    public KontaktDaten getUnfallKontakt() {
        return unfallKontakt;
    }

    @Override
    public String getUnfallOrt() {
        return unfallOrt;
    }

    @Override
    public FhirReference2 getUnfallbetriebRef() {
        return unfallbetriebRef;
    }

    @Override
    public FhirReference2 getWeiterbehandlungDurchRef() {
        return weiterbehandlungDurchRef;
    }

    /**
     * Writes one "name: value" line per field, in the same order as the copy constructor, with
     * ",\n" after every entry including the last. Null fields print as "null", and lists use their
     * own toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("auslagen: " + getAuslagen() + ",\n");
        sb.append("mahnungen: " + getMahnungen() + ",\n");
        sb.append("rechnungsnummer: " + getRechnungsnummer() + ",\n");
        sb.append("besondereKosten: " + getBesondereKosten() + ",\n");
        sb.append("betriebsstaetteRechnungserstellerIknr: " + getBetriebsstaetteRechnungserstellerIknr() + ",\n");
        sb.append("betriebsstaetteRechnungserstellerRef: " + getBetriebsstaetteRechnungserstellerRef() + ",\n");
        sb.append("rechnungsempfaengerIknr: " + getRechnungsempfaengerIknr() + ",\n");
        sb.append("rechnungsempfaengerRef: " + getRechnungsempfaengerRef() + ",\n");
        sb.append("unfallbetriebRef: " + getUnfallbetriebRef() + ",\n");
        sb.append("unfallKontakt: " + getUnfallKontakt() + ",\n");
        sb.append("unfallOrt: " + getUnfallOrt() + ",\n");
        sb.append("abrechnungVorlaeufigRef: " + getAbrechnungVorlaeufigRef() + ",\n");
        sb.append("istAbgerechnet: " + getIstAbgerechnet() + ",\n");
        sb.append("krankenversicherungsverhaeltnisRef: " + getKrankenversicherungsverhaeltnisRef() + ",\n");
        sb.append("rechnungsdatum: " + getRechnungsdatum() + ",\n");
        sb.append("weiterbehandlungDurchRef: " + getWeiterbehandlungDurchRef() + ",\n");
        sb.append("patientRef: " + getPatientRef() + ",\n");
        sb.append("id: " + getId() + ",\n");
        return sb.toString();
    }
}
