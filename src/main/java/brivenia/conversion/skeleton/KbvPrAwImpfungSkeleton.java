/*
 * Holds one vaccination record as plain values behind the KbvPrAwImpfung interface, filled either
 * by copying every getter of another implementation or through the nested Builder. Both
 * constructors set the same seventeen fields, and each getter returns its field unchanged. The id
 * is the only derived value: the Builder path generates a random UUID string when no id was set,
 * while the copy path keeps the source id even when it is null. The target-disease set is passed
 * on by reference, so an instance can share one set with its source or its builder.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationEntryType;
import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationImmunizationOriginCodes;
import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationTargetDisease;
import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationVaccineList;
import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationVaccineListATC;
import brivenia.conversion.KbvPrAwImpfung;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Dummy-Klasse für kbv pr aw impfung
 */
public class KbvPrAwImpfungSkeleton implements KbvPrAwImpfung {

    private KBVVSMIOVaccinationVaccineListATC atc;
    private String chargenbezeichnung;
    private Date datumDerFolgeImpfung;
    private String freitext;
    private KBVVSMIOVaccinationImmunizationOriginCodes herkunftInformation;
    private String hersteller;
    private String id;
    /**
     * Starts empty rather than null, but both constructors overwrite it, so after the copy
     * constructor it holds whatever the source getter returned, which may be null.
     */
    private Set<KBVVSMIOVaccinationTargetDisease> impfungGegen = new HashSet<>();
    /**
     * Boxed Boolean, so besides true and false it can be null when the value was never given.
     */
    private Boolean istGrundimmunisierungAbgeschlossen;
    private String name;
    private String nummerDerImpfung;
    private FhirReference2 patientRef;
    private String pzn;
    private String pznBezeichnung;
    private KBVVSMIOVaccinationVaccineList snomedCt;
    private KBVVSMIOVaccinationEntryType typDesImpfeintrags;
    private Date verabreichungsdatum;

    /**
     * Reads each value through the source's getters and stores the returned objects themselves,
     * without creating new Date or Set instances here. No UUID is generated on this path, so a
     * source with a null id gives a copy with a null id. A null argument throws
     * NullPointerException at the first getter call.
     */
    public KbvPrAwImpfungSkeleton(final KbvPrAwImpfung kbvPrAwImpfung) {
        this.atc = kbvPrAwImpfung.getAtc();
        this.chargenbezeichnung = kbvPrAwImpfung.getChargenbezeichnung();
        this.datumDerFolgeImpfung = kbvPrAwImpfung.getDatumDerFolgeImpfung();
        this.freitext = kbvPrAwImpfung.getFreitext();
        this.herkunftInformation = kbvPrAwImpfung.getHerkunftInformation();
        this.hersteller = kbvPrAwImpfung.getHersteller();
        this.impfungGegen = kbvPrAwImpfung.getImpfungGegen();
        this.istGrundimmunisierungAbgeschlossen = kbvPrAwImpfung.getIstGrundimmunisierungAbgeschlossen();
        this.nummerDerImpfung = kbvPrAwImpfung.getNummerDerImpfung();
        this.pzn = kbvPrAwImpfung.getPzn();
        this.pznBezeichnung = kbvPrAwImpfung.getPznBezeichnung();
        this.snomedCt = kbvPrAwImpfung.getSnomedCt();
        this.typDesImpfeintrags = kbvPrAwImpfung.getTypDesImpfeintrags();
        this.verabreichungsdatum = kbvPrAwImpfung.getVerabreichungsdatum();

        this.name = kbvPrAwImpfung.getName();
        this.patientRef = kbvPrAwImpfung.getPatientRef();
        this.id = kbvPrAwImpfung.getId();
    }

    /**
     * Called only by Builder.build(), and takes the builder's values as they are at that moment.
     */
    private KbvPrAwImpfungSkeleton(final Builder builder) {
        this.atc = builder.atc;
        this.chargenbezeichnung = builder.chargenbezeichnung;
        this.datumDerFolgeImpfung = builder.datumDerFolgeImpfung;
        this.freitext = builder.freitext;
        this.herkunftInformation = builder.herkunftInformation;
        this.hersteller = builder.hersteller;
        // Stores the builder's own set instance, so addToImpfungGegen calls made on the same
        // builder after build() also appear in this object, and two objects built from one builder
        // share a single set.
        this.impfungGegen = builder.impfungGegen;
        this.istGrundimmunisierungAbgeschlossen = builder.istGrundimmunisierungAbgeschlossen;
        this.nummerDerImpfung = builder.nummerDerImpfung;
        this.pzn = builder.pzn;
        this.pznBezeichnung = builder.pznBezeichnung;
        this.snomedCt = builder.snomedCt;
        this.typDesImpfeintrags = builder.typDesImpfeintrags;
        this.verabreichungsdatum = builder.verabreichungsdatum;

        this.name = builder.name;
        this.patientRef = builder.patientRef;
        // An unset id is replaced by a random UUID string. For example, calling build() twice on a
        // builder without an id gives two objects with different ids, while after id("abc") both
        // objects return "abc".
        this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
    }

    /**
     * Mutable builder whose setters each store one value and return the builder for chaining.
     * Unset fields stay null, except the target-disease set, which starts empty. Nothing is
     * checked, so build() succeeds with any combination of values, including none.
     */
    public static class Builder {

        private KBVVSMIOVaccinationVaccineListATC atc;
        private String chargenbezeichnung;
        private Date datumDerFolgeImpfung;
        private String freitext;
        private KBVVSMIOVaccinationImmunizationOriginCodes herkunftInformation;
        private String hersteller;
        private String id;
        private Set<KBVVSMIOVaccinationTargetDisease> impfungGegen = new HashSet<>();
        private Boolean istGrundimmunisierungAbgeschlossen;
        private String name;
        private String nummerDerImpfung;
        private FhirReference2 patientRef;
        private String pzn;
        private String pznBezeichnung;
        private KBVVSMIOVaccinationVaccineList snomedCt;
        private KBVVSMIOVaccinationEntryType typDesImpfeintrags;
        private Date verabreichungsdatum;

        public Builder atc(final KBVVSMIOVaccinationVaccineListATC atc) {
            this.atc = atc;
            return this;
        }

        public Builder chargenbezeichnung(final String chargenbezeichnung) {
            this.chargenbezeichnung = chargenbezeichnung;
            return this;
        }

        public Builder datumDerFolgeImpfung(final Date datumDerFolgeImpfung) {
            this.datumDerFolgeImpfung = datumDerFolgeImpfung;
            return this;
        }

        public Builder freitext(final String freitext) {
            this.freitext = freitext;
            return this;
        }

        public Builder herkunftInformation(final KBVVSMIOVaccinationImmunizationOriginCodes herkunftInformation) {
            this.herkunftInformation = herkunftInformation;
            return this;
        }

        public Builder hersteller(final String hersteller) {
            this.hersteller = hersteller;
            return this;
        }

        public Builder id(final String id) {
            this.id = id;
            return this;
        }

        /**
         * Replaces the whole set and drops any diseases added before. Passing null makes a later
         * addToImpfungGegen throw NullPointerException and lets the built object hold a null set.
         */
        public Builder impfungGegen(final Set<KBVVSMIOVaccinationTargetDisease> impfungGegen) {
            this.impfungGegen = impfungGegen;
            return this;
        }

        /**
         * Adds to the current set, so it must come after any impfungGegen(Set) call whose contents
         * should be kept. If the caller passed in their own set, that set is the one changed. A
         * disease equal to one already present leaves the set unchanged.
         */
        public Builder addToImpfungGegen(KBVVSMIOVaccinationTargetDisease impfungGegen) {
            this.impfungGegen.add(impfungGegen);
            return this;
        }

        public Builder istGrundimmunisierungAbgeschlossen(final Boolean istGrundimmunisierungAbgeschlossen) {
            this.istGrundimmunisierungAbgeschlossen = istGrundimmunisierungAbgeschlossen;
            return this;
        }

        public Builder name(final String name) {
            this.name = name;
            return this;
        }

        public Builder nummerDerImpfung(final String nummerDerImpfung) {
            this.nummerDerImpfung = nummerDerImpfung;
            return this;
        }

        public Builder patientRef(final FhirReference2 patientRef) {
            this.patientRef = patientRef;
            return this;
        }

        public Builder pzn(final String pzn) {
            this.pzn = pzn;
            return this;
        }

        public Builder pznBezeichnung(final String pznBezeichnung) {
            this.pznBezeichnung = pznBezeichnung;
            return this;
        }

        public Builder snomedCt(final KBVVSMIOVaccinationVaccineList snomedCt) {
            this.snomedCt = snomedCt;
            return this;
        }

        public Builder typDesImpfeintrags(final KBVVSMIOVaccinationEntryType typDesImpfeintrags) {
            this.typDesImpfeintrags = typDesImpfeintrags;
            return this;
        }

        public Builder verabreichungsdatum(final Date verabreichungsdatum) {
            this.verabreichungsdatum = verabreichungsdatum;
            return this;
        }

        /**
         * Each call creates a new object from the builder's current state. Repeated calls are
         * allowed, and their ids differ when no id was set.
         */
        public KbvPrAwImpfungSkeleton build() {
            return new KbvPrAwImpfungSkeleton(this);
        }
    }

    @Override
    public KBVVSMIOVaccinationVaccineListATC getAtc() {
        return this.atc;
    }

    @Override
    public String getChargenbezeichnung() {
        return this.chargenbezeichnung;
    }

    @Override
    public Date getDatumDerFolgeImpfung() {
        return this.datumDerFolgeImpfung;
    }

    @Override
    public String getFreitext() {
        return this.freitext;
    }

    @Override
    public KBVVSMIOVaccinationImmunizationOriginCodes getHerkunftInformation() {
        return this.herkunftInformation;
    }

    @Override
    public String getHersteller() {
        return this.hersteller;
    }

    @Override
    public String getId() {
        return this.id;
    }

    /**
     * Returns the stored set itself, so changes made through the returned set change this object.
     */
    @Override
    public Set<KBVVSMIOVaccinationTargetDisease> getImpfungGegen() {
        return this.impfungGegen;
    }

    @Override
    public Boolean getIstGrundimmunisierungAbgeschlossen() {
        return this.istGrundimmunisierungAbgeschlossen;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getNummerDerImpfung() {
        return this.nummerDerImpfung;
    }

    @Override
    public FhirReference2 getPatientRef() {
        return this.patientRef;
    }

    @Override
    public String getPzn() {
        return this.pzn;
    }

    @Override
    public String getPznBezeichnung() {
        return this.pznBezeichnung;
    }

    @Override
    public KBVVSMIOVaccinationVaccineList getSnomedCt() {
        return this.snomedCt;
    }

    @Override
    public KBVVSMIOVaccinationEntryType getTypDesImpfeintrags() {
        return this.typDesImpfeintrags;
    }

    @Override
    public Date getVerabreichungsdatum() {
        return this.verabreichungsdatum;
    }

    /**
     * Writes every field as "label: value" on its own line, each line ending with a comma, the
     * last one included. Null fields print as null, and the Date fields use Date.toString. name,
     * patientRef and id come last, after the vaccination-specific fields, in the same grouping as
     * the constructors.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("atc: ").append(getAtc()).append(",\n");
        sb.append("chargenbezeichnung: ").append(getChargenbezeichnung()).append(",\n");
        sb.append("datumDerFolgeImpfung: ").append(getDatumDerFolgeImpfung()).append(",\n");
        sb.append("freitext: ").append(getFreitext()).append(",\n");
        sb.append("herkunftInformation: ").append(getHerkunftInformation()).append(",\n");
        sb.append("hersteller: ").append(getHersteller()).append(",\n");
        sb.append("impfungGegen: ").append(getImpfungGegen()).append(",\n");
        sb.append("istGrundimmunisierungAbgeschlossen: ").append(getIstGrundimmunisierungAbgeschlossen()).append(",\n");
        sb.append("nummerDerImpfung: ").append(getNummerDerImpfung()).append(",\n");
        sb.append("pzn: ").append(getPzn()).append(",\n");
        sb.append("pznBezeichnung: ").append(getPznBezeichnung()).append(",\n");
        sb.append("snomedCt: ").append(getSnomedCt()).append(",\n");
        sb.append("typDesImpfeintrags: ").append(getTypDesImpfeintrags()).append(",\n");
        sb.append("verabreichungsdatum: ").append(getVerabreichungsdatum()).append(",\n");

        sb.append("name: ").append(getName()).append(",\n");
        sb.append("patientRef: ").append(getPatientRef()).append(",\n");
        sb.append("id: ").append(getId()).append(",\n");
        return sb.toString();
    }
}
