/*
 * Holds one private billing record as plain fields, built either by copying every getter of
 * another KbvPrAwAbrechnungPrivat or through the nested Builder. Both paths end in a constructor
 * that assigns each field once. The getters then return those fields unchanged, including the list
 * objects themselves, so a record can share its lists with the source it was copied from or the
 * builder that made it. Only the builder path fills in a missing id, using a random UUID. toString
 * writes every field as a name: value line.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWAbrechnungArtPrivat;
import brivenia.container.abrechnung.sonstigekosten.Auslage;
import brivenia.container.abrechnung.sonstigekosten.Entschaedigung;
import brivenia.container.abrechnung.sonstigekosten.SonstigesHonorar;
import brivenia.container.extension.KbvExAwAbrechnungMahnung;
import brivenia.container.extension.KbvExAwPrivatrechnungKontoverbindung;
import brivenia.container.extension.KbvExAwPrivatrechnungZusatzinformationen;
import brivenia.conversion.KbvPrAwAbrechnungPrivat;

import fhir.base.FhirReference2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
SKELETON
Diese Klasse soll das Kopieren der Klasse KbvPrAwAbrechnungPrivat erleichtern.
 */
public class KbvPrAwAbrechnungPrivatSkeleton implements KbvPrAwAbrechnungPrivat {

    private FhirReference2 abrechnungVorlaeufigRef;

    private String abrechnungsdienstIknr;

    private FhirReference2 abrechnungsdienstRef;

    /**
     * The empty list is only a placeholder: both constructors overwrite this field. After
     * construction it holds whatever list the source or builder supplied, and that may be null.
     * The other list fields below behave the same way.
     */
    private List<Auslage> auslagen = new ArrayList<>();

    private FhirReference2 behandelnderFunktionRef;

    private List<Entschaedigung> entschaedigungen = new ArrayList<>();

    /**
     * The copy constructor takes this value as it is. A copy of a source whose id is null
     * therefore keeps null here, and only the builder path replaces null with a UUID.
     */
    private String id;

    private boolean istAbgerechnet;

    private List<KbvExAwPrivatrechnungKontoverbindung> kontoverbindungen = new ArrayList<>();

    private FhirReference2 krankenversicherungsverhaeltnisRef;

    private List<String> kundennummernAbrechnungsdienst = new ArrayList<>();

    private List<KbvExAwAbrechnungMahnung> mahnungen = new ArrayList<>();

    private FhirReference2 patientRef;

    private KBVVSAWAbrechnungArtPrivat privaterAbrechnungstyp;

    private Date rechnungsdatum;

    private FhirReference2 rechnungsempfaengerSelbstzahlerRef;

    private String rechnungsnummer;

    private List<SonstigesHonorar> sonstigeHonorare = new ArrayList<>();

    private FhirReference2 weiterbehandlungDurchRef;

    private List<KbvExAwPrivatrechnungZusatzinformationen> zahlbetraege = new ArrayList<>();

    private String zusaetzlicherPrivattarif;

    /**
     * Copies each of the twenty-one getters of input into the matching field. No list is copied
     * here: each list field holds exactly the object the getter returned, so sharing depends on
     * whether the source hands out its own internal lists. A null returned from a list getter
     * replaces the empty default with null. A null input throws a NullPointerException at the
     * first getter call.
     */
    public KbvPrAwAbrechnungPrivatSkeleton(KbvPrAwAbrechnungPrivat input) {
        this.abrechnungsdienstIknr = input.getAbrechnungsdienstIknr();
        this.abrechnungsdienstRef = input.getAbrechnungsdienstRef();
        this.auslagen = input.getAuslagen();
        this.behandelnderFunktionRef = input.getBehandelnderFunktionRef();
        this.entschaedigungen = input.getEntschaedigungen();
        this.kontoverbindungen = input.getKontoverbindungen();
        this.kundennummernAbrechnungsdienst = input.getKundennummernAbrechnungsdienst();
        this.mahnungen = input.getMahnungen();
        this.privaterAbrechnungstyp = input.getPrivaterAbrechnungstyp();
        this.rechnungsempfaengerSelbstzahlerRef = input.getRechnungsempfaengerSelbstzahlerRef();
        this.rechnungsnummer = input.getRechnungsnummer();
        this.sonstigeHonorare = input.getSonstigeHonorare();
        this.zahlbetraege = input.getZahlbetraege();
        this.zusaetzlicherPrivattarif = input.getZusaetzlicherPrivattarif();
        this.abrechnungVorlaeufigRef = input.getAbrechnungVorlaeufigRef();
        this.istAbgerechnet = input.getIstAbgerechnet();
        this.krankenversicherungsverhaeltnisRef = input.getKrankenversicherungsverhaeltnisRef();
        this.rechnungsdatum = input.getRechnungsdatum();
        this.weiterbehandlungDurchRef = input.getWeiterbehandlungDurchRef();
        this.patientRef = input.getPatientRef();
        this.id = input.getId();
    }

    /**
     * Reached only through Builder.build(). Field values are taken by reference, so the built
     * record and the builder hold the same list objects. An addTo call on the builder after
     * build() also changes this record's lists. Two build() calls on one builder give records that
     * share their lists.
     */
    private KbvPrAwAbrechnungPrivatSkeleton(Builder builder) {
        this.abrechnungsdienstIknr = builder.abrechnungsdienstIknr;
        this.abrechnungsdienstRef = builder.abrechnungsdienstRef;
        this.auslagen = builder.auslagen;
        this.behandelnderFunktionRef = builder.behandelnderFunktionRef;
        this.entschaedigungen = builder.entschaedigungen;
        this.kontoverbindungen = builder.kontoverbindungen;
        this.kundennummernAbrechnungsdienst = builder.kundennummernAbrechnungsdienst;
        this.mahnungen = builder.mahnungen;
        this.privaterAbrechnungstyp = builder.privaterAbrechnungstyp;
        this.rechnungsempfaengerSelbstzahlerRef = builder.rechnungsempfaengerSelbstzahlerRef;
        this.rechnungsnummer = builder.rechnungsnummer;
        this.sonstigeHonorare = builder.sonstigeHonorare;
        this.zahlbetraege = builder.zahlbetraege;
        this.zusaetzlicherPrivattarif = builder.zusaetzlicherPrivattarif;
        this.abrechnungVorlaeufigRef = builder.abrechnungVorlaeufigRef;
        this.istAbgerechnet = builder.istAbgerechnet;
        this.krankenversicherungsverhaeltnisRef = builder.krankenversicherungsverhaeltnisRef;
        this.rechnungsdatum = builder.rechnungsdatum;
        this.weiterbehandlungDurchRef = builder.weiterbehandlungDurchRef;
        this.patientRef = builder.patientRef;
        // A missing id is replaced by a new random UUID string of 36 characters, grouped
        // 8-4-4-4-12 by hyphens. Every build() without id(...) therefore gets a different id, even
        // when the same builder is reused.
        this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
    }

    @Override
    public FhirReference2 getAbrechnungVorlaeufigRef() {
        return abrechnungVorlaeufigRef;
    }

    @Override
    public String getAbrechnungsdienstIknr() {
        return abrechnungsdienstIknr;
    }

    @Override
    public FhirReference2 getAbrechnungsdienstRef() {
        return abrechnungsdienstRef;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes elements
     * changes this record. The result is null only if a null list was supplied. The other list
     * getters follow the same rule.
     */
    @Override
    public List<Auslage> getAuslagen() {
        return auslagen;
    }

    @Override
    public FhirReference2 getBehandelnderFunktionRef() {
        return behandelnderFunktionRef;
    }

    @Override
    public List<Entschaedigung> getEntschaedigungen() {
        return entschaedigungen;
    }

    /**
     * Null is possible only for records made by the copy constructor from a source whose id was
     * null. Records from build() always carry a non-null id.
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * For builder-made records this is false unless istAbgerechnet(true) was called, because the
     * builder's boolean field defaults to false.
     */
    @Override
    public boolean getIstAbgerechnet() {
        return istAbgerechnet;
    }

    @Override
    public List<KbvExAwPrivatrechnungKontoverbindung> getKontoverbindungen() {
        return kontoverbindungen;
    }

    @Override
    public FhirReference2 getKrankenversicherungsverhaeltnisRef() {
        return krankenversicherungsverhaeltnisRef;
    }

    @Override
    public List<String> getKundennummernAbrechnungsdienst() {
        return kundennummernAbrechnungsdienst;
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
    public KBVVSAWAbrechnungArtPrivat getPrivaterAbrechnungstyp() {
        return privaterAbrechnungstyp;
    }

    @Override
    public Date getRechnungsdatum() {
        return rechnungsdatum;
    }

    @Override
    public FhirReference2 getRechnungsempfaengerSelbstzahlerRef() {
        return rechnungsempfaengerSelbstzahlerRef;
    }

    @Override
    public String getRechnungsnummer() {
        return rechnungsnummer;
    }

    @Override
    public List<SonstigesHonorar> getSonstigeHonorare() {
        return sonstigeHonorare;
    }

    @Override
    public FhirReference2 getWeiterbehandlungDurchRef() {
        return weiterbehandlungDurchRef;
    }

    @Override
    public List<KbvExAwPrivatrechnungZusatzinformationen> getZahlbetraege() {
        return zahlbetraege;
    }

    @Override
    public String getZusaetzlicherPrivattarif() {
        return zusaetzlicherPrivattarif;
    }

    /**
     * A mutable collector of field values in which every setter returns this, so calls can be
     * chained before build(). Unset references, strings and the date stay null, the flag stays
     * false, and each list starts empty.
     */
    public static class Builder {

        private FhirReference2 abrechnungVorlaeufigRef;

        private String abrechnungsdienstIknr;

        private FhirReference2 abrechnungsdienstRef;

        /**
         * Each builder gets its own fresh ArrayList, so addToAuslagen works without first calling
         * auslagen(...).
         */
        private List<Auslage> auslagen = new ArrayList<>();

        private FhirReference2 behandelnderFunktionRef;

        private List<Entschaedigung> entschaedigungen = new ArrayList<>();

        /**
         * Left null unless id(...) is called, which makes the record constructor generate a UUID.
         */
        private String id;

        private boolean istAbgerechnet;

        private List<KbvExAwPrivatrechnungKontoverbindung> kontoverbindungen = new ArrayList<>();

        private FhirReference2 krankenversicherungsverhaeltnisRef;

        private List<String> kundennummernAbrechnungsdienst = new ArrayList<>();

        private List<KbvExAwAbrechnungMahnung> mahnungen = new ArrayList<>();

        private FhirReference2 patientRef;

        private KBVVSAWAbrechnungArtPrivat privaterAbrechnungstyp;

        private Date rechnungsdatum;

        private FhirReference2 rechnungsempfaengerSelbstzahlerRef;

        private String rechnungsnummer;

        private List<SonstigesHonorar> sonstigeHonorare = new ArrayList<>();

        private FhirReference2 weiterbehandlungDurchRef;

        private List<KbvExAwPrivatrechnungZusatzinformationen> zahlbetraege = new ArrayList<>();

        private String zusaetzlicherPrivattarif;

        public Builder abrechnungVorlaeufigRef(FhirReference2 input) {
            this.abrechnungVorlaeufigRef = input;
            return this;
        }

        public Builder abrechnungsdienstIknr(String input) {
            this.abrechnungsdienstIknr = input;
            return this;
        }

        public Builder abrechnungsdienstRef(FhirReference2 input) {
            this.abrechnungsdienstRef = input;
            return this;
        }

        /**
         * Replaces the held list with the caller's object instead of copying it, and drops
         * anything added earlier. Later addToAuslagen calls then append to the caller's list. An
         * immutable list such as one from List.of makes them throw UnsupportedOperationException,
         * and a null list makes them throw NullPointerException.
         */
        public Builder auslagen(List<Auslage> input) {
            this.auslagen = input;
            return this;
        }

        /**
         * Appends to whatever list is held at this moment. No check is made for duplicates or null
         * elements, so whatever the list accepts is kept.
         */
        public Builder addToAuslagen(Auslage input) {
            this.auslagen.add(input);
            return this;
        }

        public Builder behandelnderFunktionRef(FhirReference2 input) {
            this.behandelnderFunktionRef = input;
            return this;
        }

        /**
         * The replace-versus-append rules of auslagen and addToAuslagen apply to this pair as
         * well.
         */
        public Builder entschaedigungen(List<Entschaedigung> input) {
            this.entschaedigungen = input;
            return this;
        }

        public Builder addToEntschaedigungen(Entschaedigung input) {
            this.entschaedigungen.add(input);
            return this;
        }

        /**
         * Passing null restores the default, and build() then generates a random UUID.
         */
        public Builder id(String input) {
            this.id = input;
            return this;
        }

        public Builder istAbgerechnet(boolean input) {
            this.istAbgerechnet = input;
            return this;
        }

        /**
         * Replaces the list by reference, as auslagen does, so later addToKontoverbindungen calls
         * append to the caller's object.
         */
        public Builder kontoverbindungen(List<KbvExAwPrivatrechnungKontoverbindung> input) {
            this.kontoverbindungen = input;
            return this;
        }

        public Builder addToKontoverbindungen(KbvExAwPrivatrechnungKontoverbindung input) {
            this.kontoverbindungen.add(input);
            return this;
        }

        public Builder krankenversicherungsverhaeltnisRef(FhirReference2 input) {
            this.krankenversicherungsverhaeltnisRef = input;
            return this;
        }

        /**
         * Same by-reference replacement. A null or immutable list here makes later
         * addToKundennummernAbrechnungsdienst calls throw.
         */
        public Builder kundennummernAbrechnungsdienst(List<String> input) {
            this.kundennummernAbrechnungsdienst = input;
            return this;
        }

        public Builder addToKundennummernAbrechnungsdienst(String input) {
            this.kundennummernAbrechnungsdienst.add(input);
            return this;
        }

        /**
         * Same by-reference replacement. Reminders added beforehand are lost with the old list.
         */
        public Builder mahnungen(List<KbvExAwAbrechnungMahnung> input) {
            this.mahnungen = input;
            return this;
        }

        public Builder addToMahnungen(KbvExAwAbrechnungMahnung input) {
            this.mahnungen.add(input);
            return this;
        }

        public Builder patientRef(FhirReference2 input) {
            this.patientRef = input;
            return this;
        }

        public Builder privaterAbrechnungstyp(KBVVSAWAbrechnungArtPrivat input) {
            this.privaterAbrechnungstyp = input;
            return this;
        }

        public Builder rechnungsdatum(Date input) {
            this.rechnungsdatum = input;
            return this;
        }

        public Builder rechnungsempfaengerSelbstzahlerRef(FhirReference2 input) {
            this.rechnungsempfaengerSelbstzahlerRef = input;
            return this;
        }

        public Builder rechnungsnummer(String input) {
            this.rechnungsnummer = input;
            return this;
        }

        /**
         * Same by-reference replacement as the other list setters.
         */
        public Builder sonstigeHonorare(List<SonstigesHonorar> input) {
            this.sonstigeHonorare = input;
            return this;
        }

        public Builder addToSonstigeHonorare(SonstigesHonorar input) {
            this.sonstigeHonorare.add(input);
            return this;
        }

        public Builder weiterbehandlungDurchRef(FhirReference2 input) {
            this.weiterbehandlungDurchRef = input;
            return this;
        }

        /**
         * Same by-reference replacement. The caller's list becomes the built record's
         * zahlbetraege.
         */
        public Builder zahlbetraege(List<KbvExAwPrivatrechnungZusatzinformationen> input) {
            this.zahlbetraege = input;
            return this;
        }

        public Builder addToZahlbetraege(KbvExAwPrivatrechnungZusatzinformationen input) {
            this.zahlbetraege.add(input);
            return this;
        }

        public Builder zusaetzlicherPrivattarif(String input) {
            this.zusaetzlicherPrivattarif = input;
            return this;
        }

        /**
         * Performs no validation: any field may be null or empty, and only id gets a fallback.
         * Each call makes a new record, but all records from one builder share its current list
         * objects.
         */
        public KbvPrAwAbrechnungPrivatSkeleton build() {
            return new KbvPrAwAbrechnungPrivatSkeleton(this);
        }
    }

    /**
     * Writes one "name: value,\n" line per field, in the copy constructor's order rather than
     * declaration order. The trailing comma and newline follow the last line too.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // StringBuilder.append prints null fields as the text null, and lists use their own
        // toString. For example, rechnungsnummer "R-1" with no auslagen yields the lines
        // "rechnungsnummer: R-1," and "auslagen: [],".
        sb.append("abrechnungsdienstIknr: ").append(getAbrechnungsdienstIknr()).append(",\n");
        sb.append("abrechnungsdienstRef: ").append(getAbrechnungsdienstRef()).append(",\n");
        sb.append("auslagen: ").append(getAuslagen()).append(",\n");
        sb.append("behandelnderFunktionRef: ").append(getBehandelnderFunktionRef()).append(",\n");
        sb.append("entschaedigungen: ").append(getEntschaedigungen()).append(",\n");
        sb.append("kontoverbindungen: ").append(getKontoverbindungen()).append(",\n");
        sb.append("kundennummernAbrechnungsdienst: ").append(getKundennummernAbrechnungsdienst()).append(",\n");
        sb.append("mahnungen: ").append(getMahnungen()).append(",\n");
        sb.append("privaterAbrechnungstyp: ").append(getPrivaterAbrechnungstyp()).append(",\n");
        sb.append("rechnungsempfaengerSelbstzahlerRef: ").append(getRechnungsempfaengerSelbstzahlerRef()).append(",\n");
        sb.append("rechnungsnummer: ").append(getRechnungsnummer()).append(",\n");
        sb.append("sonstigeHonorare: ").append(getSonstigeHonorare()).append(",\n");
        sb.append("zahlbetraege: ").append(getZahlbetraege()).append(",\n");
        sb.append("zusaetzlicherPrivattarif: ").append(getZusaetzlicherPrivattarif()).append(",\n");
        sb.append("abrechnungVorlaeufigRef: ").append(getAbrechnungVorlaeufigRef()).append(",\n");
        sb.append("istAbgerechnet: ").append(getIstAbgerechnet()).append(",\n");
        sb.append("krankenversicherungsverhaeltnisRef: ").append(getKrankenversicherungsverhaeltnisRef()).append(",\n");
        sb.append("rechnungsdatum: ").append(getRechnungsdatum()).append(",\n");
        sb.append("weiterbehandlungDurchRef: ").append(getWeiterbehandlungDurchRef()).append(",\n");
        sb.append("patientRef: ").append(getPatientRef()).append(",\n");
        // The id is written last here even though the copy constructor also assigns it last. A
        // record built without id(...) shows its generated UUID at this point.
        sb.append("id: ").append(getId()).append(",\n");
        return sb.toString();
    }
}
