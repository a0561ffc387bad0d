/*
 * Holds one set of KbvPrAwKrankenversicherungsverhaeltnis values as a plain object, so that other
 * code can read them through the interface's getters without depending on where they came from.
 * There are two ways to create one. The public constructor takes a snapshot of any existing
 * implementation by calling each of its getters once. The nested Builder collects values one at a
 * time, and its build() passes them to the private constructor, which also supplies a random UUID
 * when no id was given. Once the object exists, no method here reassigns a field, and toString
 * renders every field as one "name: value," line.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSSFHIRITAWOP;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVDMP;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVPERSONENGRUPPE;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVVERSICHERTENSTATUS;
import brivenia.constant.codesystem.valueset.VersicherungsartDeBasis;
import brivenia.container.extension.OnlinepruefungEgk;
import brivenia.container.extension.RuhenderLeistungsanspruch;
import brivenia.container.extension.Zuzahlungsstatus;
import brivenia.conversion.KbvPrAwKrankenversicherungsverhaeltnis;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

/**
 * Construction is the only place values are written; there are no setters, so changing a value
 * means building a new instance. The two constructors treat a missing id differently: a copy keeps
 * a null id, while a built object always receives one.
 */
public class KbvPrAwKrankenversicherungsverhaeltnisSkeleton implements KbvPrAwKrankenversicherungsverhaeltnis {

    /**
     * Each field mirrors one getter of the interface and is assigned only in the two constructors,
     * so every value can be null except istStatusAktiv.
     */
    private KBVVSSFHIRKBVPERSONENGRUPPE besonderePersonengruppe;
    private KBVVSSFHIRKBVDMP dmp;
    /**
     * The Date fields hold whatever reference was handed in, with no copy made here, so the caller
     * and this object share the same mutable Date instance.
     */
    private Date einlesedatumKarte;
    private Date end;
    private String generationEgk;
    private String hauptversicherterName;
    private FhirReference2 hauptversicherterRef;
    private String hauptversicherterVersicherennummer;
    /**
     * When built through Builder this is never null, because the private constructor falls back to
     * a UUID string; the copy constructor can still leave it null.
     */
    private String id;
    /**
     * These four flags are Boolean rather than boolean, so each has three states: true, false, and
     * null for "not given". Callers that auto-unbox them must handle the null case.
     */
    private Boolean istKostenerstattungAerztlicheVersorgnung;
    private Boolean istKostenerstattungStationaererBereich;
    private Boolean istKostenerstattungVeranlassteLeistungen;
    private Boolean istKostenerstattungZahnaerztlicheVersorgnung;
    /**
     * This flag is the only primitive field, so it cannot express "unknown". An unset value reads
     * as false in both construction paths.
     */
    private boolean istStatusAktiv;
    private String kostentraegerIknr;
    private String kostentraegerIknrAlternative;
    private String kostentraegerName;
    private FhirReference2 kostentraegerRef;
    private String krankenversichertenID;
    private String kvkVersichertennummer;
    private OnlinepruefungEgk onlinepruefung;
    private FhirReference2 patientRef;
    private String pseudoKrankenversichertennummer;
    private RuhenderLeistungsanspruch ruhenderLeistungsanspruch;
    private String sktZusatzangabe;
    private Date start;
    private KBVVSSFHIRKBVVERSICHERTENSTATUS versichertenart;
    private String versichertennummerPkv;
    private VersicherungsartDeBasis versicherungsart;
    private String versionEgk;
    private KBVVSSFHIRITAWOP wop;
    private Zuzahlungsstatus zuzahlungsstatus;

    /**
     * Creates a snapshot by calling every getter of the given instance once and storing the
     * results as they are, references included. Passing null fails with a NullPointerException on
     * the first getter call. The id is copied unchanged, so no UUID is generated here even when
     * the source id is null.
     */
    public KbvPrAwKrankenversicherungsverhaeltnisSkeleton(KbvPrAwKrankenversicherungsverhaeltnis krankenversicherungsverhaeltnis) {
        // Because the source getter returns a primitive boolean, this copy can never carry a null
        // status.
        this.istStatusAktiv = krankenversicherungsverhaeltnis.getIstStatusAktiv();
        this.start = krankenversicherungsverhaeltnis.getStart();
        this.versichertennummerPkv = krankenversicherungsverhaeltnis.getVersichertennummerPkv();
        this.kostentraegerName = krankenversicherungsverhaeltnis.getKostentraegerName();
        this.kostentraegerRef = krankenversicherungsverhaeltnis.getKostentraegerRef();
        this.besonderePersonengruppe = krankenversicherungsverhaeltnis.getBesonderePersonengruppe();
        this.dmp = krankenversicherungsverhaeltnis.getDmp();
        this.einlesedatumKarte = krankenversicherungsverhaeltnis.getEinlesedatumKarte();
        this.end = krankenversicherungsverhaeltnis.getEnd();
        this.generationEgk = krankenversicherungsverhaeltnis.getGenerationEgk();
        this.hauptversicherterName = krankenversicherungsverhaeltnis.getHauptversicherterName();
        this.hauptversicherterRef = krankenversicherungsverhaeltnis.getHauptversicherterRef();
        this.hauptversicherterVersicherennummer = krankenversicherungsverhaeltnis.getHauptversicherterVersicherennummer();
        this.istKostenerstattungAerztlicheVersorgnung = krankenversicherungsverhaeltnis.getIstKostenerstattungAerztlicheVersorgnung();
        this.istKostenerstattungStationaererBereich = krankenversicherungsverhaeltnis.getIstKostenerstattungStationaererBereich();
        this.istKostenerstattungVeranlassteLeistungen = krankenversicherungsverhaeltnis.getIstKostenerstattungVeranlassteLeistungen();
        this.istKostenerstattungZahnaerztlicheVersorgnung = krankenversicherungsverhaeltnis.getIstKostenerstattungZahnaerztlicheVersorgnung();
        this.kostentraegerIknr = krankenversicherungsverhaeltnis.getKostentraegerIknr();
        this.kostentraegerIknrAlternative = krankenversicherungsverhaeltnis.getKostentraegerIknrAlternative();
        this.krankenversichertenID = krankenversicherungsverhaeltnis.getKrankenversichertenID();
        this.kvkVersichertennummer = krankenversicherungsverhaeltnis.getKvkVersichertennummer();
        this.onlinepruefung = krankenversicherungsverhaeltnis.getOnlinepruefung();
        this.pseudoKrankenversichertennummer = krankenversicherungsverhaeltnis.getPseudoKrankenversichertennummer();
        this.ruhenderLeistungsanspruch = krankenversicherungsverhaeltnis.getRuhenderLeistungsanspruch();
        this.sktZusatzangabe = krankenversicherungsverhaeltnis.getSktZusatzangabe();
        this.versichertenart = krankenversicherungsverhaeltnis.getVersichertenart();
        this.versicherungsart = krankenversicherungsverhaeltnis.getVersicherungsart();
        this.versionEgk = krankenversicherungsverhaeltnis.getVersionEgk();
        this.wop = krankenversicherungsverhaeltnis.getWop();
        this.zuzahlungsstatus = krankenversicherungsverhaeltnis.getZuzahlungsstatus();
        this.patientRef = krankenversicherungsverhaeltnis.getPatientRef();
        // Unlike the builder path, a null id from the source stays null here.
        this.id = krankenversicherungsverhaeltnis.getId();
    }

    /**
     * Only reachable through Builder.build(), which is why every argument comes from builder
     * fields instead of a parameter list.
     */
    private KbvPrAwKrankenversicherungsverhaeltnisSkeleton(Builder builder) {
        this.istStatusAktiv = builder.istStatusAktiv;
        this.start = builder.start;
        this.versichertennummerPkv = builder.versichertennummerPkv;
        this.kostentraegerName = builder.kostentraegerName;
        this.kostentraegerRef = builder.kostentraegerRef;
        this.besonderePersonengruppe = builder.besonderePersonengruppe;
        this.dmp = builder.dmp;
        this.einlesedatumKarte = builder.einlesedatumKarte;
        this.end = builder.end;
        this.generationEgk = builder.generationEgk;
        this.hauptversicherterName = builder.hauptversicherterName;
        this.hauptversicherterRef = builder.hauptversicherterRef;
        this.hauptversicherterVersicherennummer = builder.hauptversicherterVersicherennummer;
        this.istKostenerstattungAerztlicheVersorgnung = builder.istKostenerstattungAerztlicheVersorgnung;
        this.istKostenerstattungStationaererBereich = builder.istKostenerstattungStationaererBereich;
        this.istKostenerstattungVeranlassteLeistungen = builder.istKostenerstattungVeranlassteLeistungen;
        this.istKostenerstattungZahnaerztlicheVersorgnung = builder.istKostenerstattungZahnaerztlicheVersorgnung;
        this.kostentraegerIknr = builder.kostentraegerIknr;
        this.kostentraegerIknrAlternative = builder.kostentraegerIknrAlternative;
        this.krankenversichertenID = builder.krankenversichertenID;
        this.kvkVersichertennummer = builder.kvkVersichertennummer;
        this.onlinepruefung = builder.onlinepruefung;
        this.pseudoKrankenversichertennummer = builder.pseudoKrankenversichertennummer;
        this.ruhenderLeistungsanspruch = builder.ruhenderLeistungsanspruch;
        this.sktZusatzangabe = builder.sktZusatzangabe;
        this.versichertenart = builder.versichertenart;
        this.versicherungsart = builder.versicherungsart;
        this.versionEgk = builder.versionEgk;
        this.wop = builder.wop;
        this.zuzahlungsstatus = builder.zuzahlungsstatus;
        this.patientRef = builder.patientRef;
        // A null builder id is replaced by UUID.randomUUID().toString(), a 36-character text such
        // as the form xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx. An explicit id, including an empty
        // string, is kept because only null triggers the fallback. Two builds from one builder
        // without an id therefore get different ids.
        this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
    }

    /**
     * Collects values step by step; each setter stores its argument and returns this, so calls can
     * be chained in any order and repeated, with the last call for a field winning. Nothing is
     * validated, so any combination, including none at all, produces an object.
     */
    public static class Builder {

        private KBVVSSFHIRKBVPERSONENGRUPPE besonderePersonengruppe;
        private KBVVSSFHIRKBVDMP dmp;
        private Date einlesedatumKarte;
        private Date end;
        private String generationEgk;
        private String hauptversicherterName;
        private FhirReference2 hauptversicherterRef;
        private String hauptversicherterVersicherennummer;
        /**
         * Left null unless id(...) is called, and that is what makes the private constructor
         * generate a UUID.
         */
        private String id;
        private Boolean istKostenerstattungAerztlicheVersorgnung;
        private Boolean istKostenerstattungStationaererBereich;
        private Boolean istKostenerstattungVeranlassteLeistungen;
        private Boolean istKostenerstattungZahnaerztlicheVersorgnung;
        /**
         * Defaults to false as a primitive, so a builder that never calls istStatusAktiv(...)
         * yields an inactive status rather than a missing one.
         */
        private boolean istStatusAktiv;
        private String kostentraegerIknr;
        private String kostentraegerIknrAlternative;
        private String kostentraegerName;
        private FhirReference2 kostentraegerRef;
        private String krankenversichertenID;
        private String kvkVersichertennummer;
        private OnlinepruefungEgk onlinepruefung;
        private FhirReference2 patientRef;
        private String pseudoKrankenversichertennummer;
        private RuhenderLeistungsanspruch ruhenderLeistungsanspruch;
        private String sktZusatzangabe;
        private Date start;
        private KBVVSSFHIRKBVVERSICHERTENSTATUS versichertenart;
        private String versichertennummerPkv;
        private VersicherungsartDeBasis versicherungsart;
        private String versionEgk;
        private KBVVSSFHIRITAWOP wop;
        private Zuzahlungsstatus zuzahlungsstatus;

        /**
         * Like every setter below, this one only stores the reference and returns the builder for
         * chaining. Passing null clears a value set earlier.
         */
        public Builder besonderePersonengruppe(KBVVSSFHIRKBVPERSONENGRUPPE besonderePersonengruppe) {
            this.besonderePersonengruppe = besonderePersonengruppe;
            return this;
        }

        public Builder dmp(KBVVSSFHIRKBVDMP dmp) {
            this.dmp = dmp;
            return this;
        }

        public Builder einlesedatumKarte(Date einlesedatumKarte) {
            this.einlesedatumKarte = einlesedatumKarte;
            return this;
        }

        public Builder end(Date end) {
            this.end = end;
            return this;
        }

        public Builder generationEgk(String generationEgk) {
            this.generationEgk = generationEgk;
            return this;
        }

        public Builder hauptversicherterName(String hauptversicherterName) {
            this.hauptversicherterName = hauptversicherterName;
            return this;
        }

        public Builder hauptversicherterRef(FhirReference2 hauptversicherterRef) {
            this.hauptversicherterRef = hauptversicherterRef;
            return this;
        }

        public Builder hauptversicherterVersicherennummer(String hauptversicherterVersicherennummer) {
            this.hauptversicherterVersicherennummer = hauptversicherterVersicherennummer;
            return this;
        }

        /**
         * Calling id(null) after an earlier id(...) restores automatic UUID generation on the next
         * build().
         */
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder istKostenerstattungAerztlicheVersorgnung(Boolean istKostenerstattungAerztlicheVersorgnung) {
            this.istKostenerstattungAerztlicheVersorgnung = istKostenerstattungAerztlicheVersorgnung;
            return this;
        }

        public Builder istKostenerstattungStationaererBereich(Boolean istKostenerstattungStationaererBereich) {
            this.istKostenerstattungStationaererBereich = istKostenerstattungStationaererBereich;
            return this;
        }

        public Builder istKostenerstattungVeranlassteLeistungen(Boolean istKostenerstattungVeranlassteLeistungen) {
            this.istKostenerstattungVeranlassteLeistungen = istKostenerstattungVeranlassteLeistungen;
            return this;
        }

        public Builder istKostenerstattungZahnaerztlicheVersorgnung(Boolean istKostenerstattungZahnaerztlicheVersorgnung) {
            this.istKostenerstattungZahnaerztlicheVersorgnung = istKostenerstattungZahnaerztlicheVersorgnung;
            return this;
        }

        /**
         * Takes a primitive, so this field cannot be reset to an unknown state once set.
         */
        public Builder istStatusAktiv(boolean istStatusAktiv) {
            this.istStatusAktiv = istStatusAktiv;
            return this;
        }

        public Builder kostentraegerIknr(String kostentraegerIknr) {
            this.kostentraegerIknr = kostentraegerIknr;
            return this;
        }

        public Builder kostentraegerIknrAlternative(String kostentraegerIknrAlternative) {
            this.kostentraegerIknrAlternative = kostentraegerIknrAlternative;
            return this;
        }

        public Builder kostentraegerName(String kostentraegerName) {
            this.kostentraegerName = kostentraegerName;
            return this;
        }

        public Builder kostentraegerRef(FhirReference2 kostentraegerRef) {
            this.kostentraegerRef = kostentraegerRef;
            return this;
        }

        public Builder krankenversichertenID(String krankenversichertenID) {
            this.krankenversichertenID = krankenversichertenID;
            return this;
        }

        public Builder kvkVersichertennummer(String kvkVersichertennummer) {
            this.kvkVersichertennummer = kvkVersichertennummer;
            return this;
        }

        public Builder onlinepruefung(OnlinepruefungEgk onlinepruefung) {
            this.onlinepruefung = onlinepruefung;
            return this;
        }

        public Builder patientRef(FhirReference2 patientRef) {
            this.patientRef = patientRef;
            return this;
        }

        public Builder pseudoKrankenversichertennummer(String pseudoKrankenversichertennummer) {
            this.pseudoKrankenversichertennummer = pseudoKrankenversichertennummer;
            return this;
        }

        public Builder ruhenderLeistungsanspruch(RuhenderLeistungsanspruch ruhenderLeistungsanspruch) {
            this.ruhenderLeistungsanspruch = ruhenderLeistungsanspruch;
            return this;
        }

        public Builder sktZusatzangabe(String sktZusatzangabe) {
            this.sktZusatzangabe = sktZusatzangabe;
            return this;
        }

        public Builder start(Date start) {
            this.start = start;
            return this;
        }

        public Builder versichertenart(KBVVSSFHIRKBVVERSICHERTENSTATUS versichertenart) {
            this.versichertenart = versichertenart;
            return this;
        }

        public Builder versichertennummerPkv(String versichertennummerPkv) {
            this.versichertennummerPkv = versichertennummerPkv;
            return this;
        }

        public Builder versicherungsart(VersicherungsartDeBasis versicherungsart) {
            this.versicherungsart = versicherungsart;
            return this;
        }

        public Builder versionEgk(String versionEgk) {
            this.versionEgk = versionEgk;
            return this;
        }

        public Builder wop(KBVVSSFHIRITAWOP wop) {
            this.wop = wop;
            return this;
        }

        public Builder zuzahlungsstatus(Zuzahlungsstatus zuzahlungsstatus) {
            this.zuzahlungsstatus = zuzahlungsstatus;
            return this;
        }

        /**
         * The builder keeps its state after building, so build() may be called again to get
         * another object with the same values. A new UUID is generated each time when id was never
         * set. Example: new Builder().istStatusAktiv(true).build() gives an object whose status is
         * true, whose id is a fresh UUID, and whose other fields are all null.
         */
        public KbvPrAwKrankenversicherungsverhaeltnisSkeleton build() {
            return new KbvPrAwKrankenversicherungsverhaeltnisSkeleton(this);
        }
    }

    /**
     * Every getter returns its field directly, with no defaults or copies, so null values and
     * shared Date or reference objects reach the caller exactly as stored.
     */
    @Override
    public KBVVSSFHIRKBVPERSONENGRUPPE getBesonderePersonengruppe() {
        return besonderePersonengruppe;
    }

    @Override
    public KBVVSSFHIRKBVDMP getDmp() {
        return dmp;
    }

    @Override
    public Date getEinlesedatumKarte() {
        return einlesedatumKarte;
    }

    @Override
    public Date getEnd() {
        return end;
    }

    @Override
    public String getGenerationEgk() {
        return generationEgk;
    }

    @Override
    public String getHauptversicherterName() {
        return hauptversicherterName;
    }

    @Override
    public FhirReference2 getHauptversicherterRef() {
        return hauptversicherterRef;
    }

    @Override
    public String getHauptversicherterVersicherennummer() {
        return hauptversicherterVersicherennummer;
    }

    /**
     * This is non-null for built objects but can be null for objects made by the copy constructor,
     * as described at the id field.
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * This getter and the three after it can return null, meaning the value was not supplied;
     * callers must not assume true or false.
     */
    @Override
    public Boolean getIstKostenerstattungAerztlicheVersorgnung() {
        return istKostenerstattungAerztlicheVersorgnung;
    }

    @Override
    public Boolean getIstKostenerstattungStationaererBereich() {
        return istKostenerstattungStationaererBereich;
    }

    @Override
    public Boolean getIstKostenerstattungVeranlassteLeistungen() {
        return istKostenerstattungVeranlassteLeistungen;
    }

    @Override
    public Boolean getIstKostenerstattungZahnaerztlicheVersorgnung() {
        return istKostenerstattungZahnaerztlicheVersorgnung;
    }

    /**
     * Always returns a definite value; false covers both "inactive" and "never set".
     */
    @Override
    public boolean getIstStatusAktiv() {
        return istStatusAktiv;
    }

    @Override
    public String getKostentraegerIknr() {
        return kostentraegerIknr;
    }

    @Override
    public String getKostentraegerIknrAlternative() {
        return kostentraegerIknrAlternative;
    }

    @Override
    public String getKostentraegerName() {
        return kostentraegerName;
    }

    @Override
    public FhirReference2 getKostentraegerRef() {
        return kostentraegerRef;
    }

    @Override
    public String getKrankenversichertenID() {
        return krankenversichertenID;
    }

    @Override
    public String getKvkVersichertennummer() {
        return kvkVersichertennummer;
    }

    @Override
    public OnlinepruefungEgk getOnlinepruefung() {
        return onlinepruefung;
    }

    @Override
    public FhirReference2 getPatientRef() {
        return patientRef;
    }

    @Override
    public String getPseudoKrankenversichertennummer() {
        return pseudoKrankenversichertennummer;
    }

    @Override
    public RuhenderLeistungsanspruch getRuhenderLeistungsanspruch() {
        return ruhenderLeistungsanspruch;
    }

    @Override
    public String getSktZusatzangabe() {
        return sktZusatzangabe;
    }

    @Override
    public Date getStart() {
        return start;
    }

    @Override
    public KBVVSSFHIRKBVVERSICHERTENSTATUS getVersichertenart() {
        return versichertenart;
    }

    @Override
    public String getVersichertennummerPkv() {
        return versichertennummerPkv;
    }

    @Override
    public VersicherungsartDeBasis getVersicherungsart() {
        return versicherungsart;
    }

    @Override
    public String getVersionEgk() {
        return versionEgk;
    }

    @Override
    public KBVVSSFHIRITAWOP getWop() {
        return wop;
    }

    @Override
    public Zuzahlungsstatus getZuzahlungsstatus() {
        return zuzahlungsstatus;
    }

    @Override
    public String toString() {
        // Produces one line per field in the form "name: value,\n", reading through the getters
        // rather than the fields. Null values print as the text null, because
        // StringBuilder.append(Object) writes null that way.
        StringBuilder sb = new StringBuilder();
        // The output order follows the constructor assignments, not the field declarations, and
        // begins with istStatusAktiv and start. Anything parsing this text should match on names
        // rather than positions.
        sb.append("istStatusAktiv: ").append(getIstStatusAktiv()).append(",\n");
        // Dates print with Date.toString(), so the format follows that method and the default time
        // zone, not any FHIR date format.
        sb.append("start: ").append(getStart()).append(",\n");
        sb.append("versichertennummerPkv: ").append(getVersichertennummerPkv()).append(",\n");
        sb.append("kostentraegerName: ").append(getKostentraegerName()).append(",\n");
        sb.append("kostentraegerRef: ").append(getKostentraegerRef()).append(",\n");
        sb.append("besonderePersonengruppe: ").append(getBesonderePersonengruppe()).append(",\n");
        sb.append("dmp: ").append(getDmp()).append(",\n");
        sb.append("einlesedatumKarte: ").append(getEinlesedatumKarte()).append(",\n");
        sb.append("end: ").append(getEnd()).append(",\n");
        sb.append("generationEgk: ").append(getGenerationEgk()).append(",\n");
        sb.append("hauptversicherterName: ").append(getHauptversicherterName()).append(",\n");
        sb.append("hauptversicherterRef: ").append(getHauptversicherterRef()).append(",\n");
        sb.append("hauptversicherterVersicherennummer: ").append(getHauptversicherterVersicherennummer()).append(",\n");
        sb.append("istKostenerstattungAerztlicheVersorgnung: ").append(getIstKostenerstattungAerztlicheVersorgnung()).append(",\n");
        sb.append("istKostenerstattungStationaererBereich: ").append(getIstKostenerstattungStationaererBereich()).append(",\n");
        sb.append("istKostenerstattungVeranlassteLeistungen: ").append(getIstKostenerstattungVeranlassteLeistungen()).append(",\n");
        sb.append("istKostenerstattungZahnaerztlicheVersorgnung: ").append(getIstKostenerstattungZahnaerztlicheVersorgnung()).append(",\n");
        sb.append("kostentraegerIknr: ").append(getKostentraegerIknr()).append(",\n");
        sb.append("kostentraegerIknrAlternative: ").append(getKostentraegerIknrAlternative()).append(",\n");
        sb.append("krankenversichertenID: ").append(getKrankenversichertenID()).append(",\n");
        sb.append("kvkVersichertennummer: ").append(getKvkVersichertennummer()).append(",\n");
        sb.append("onlinepruefung: ").append(getOnlinepruefung()).append(",\n");
        sb.append("pseudoKrankenversichertennummer: ").append(getPseudoKrankenversichertennummer()).append(",\n");
        sb.append("ruhenderLeistungsanspruch: ").append(getRuhenderLeistungsanspruch()).append(",\n");
        sb.append("sktZusatzangabe: ").append(getSktZusatzangabe()).append(",\n");
        sb.append("versichertenart: ").append(getVersichertenart()).append(",\n");
        sb.append("versicherungsart: ").append(getVersicherungsart()).append(",\n");
        sb.append("versionEgk: ").append(getVersionEgk()).append(",\n");
        sb.append("wop: ").append(getWop()).append(",\n");
        sb.append("zuzahlungsstatus: ").append(getZuzahlungsstatus()).append(",\n");
        sb.append("patientRef: ").append(getPatientRef()).append(",\n");
        // The id line also ends with ",\n", so the result always finishes with a comma and a
        // newline. For the builder example above, this line reads "id: " followed by the generated
        // UUID.
        sb.append("id: ").append(getId()).append(",\n");
        return sb.toString();
    }
}
