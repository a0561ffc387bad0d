/*
 * Holds the thirteen values of the interface it implements, among them three dates, four
 * FhirReference2 fields and a list of LeistungsgenehmigungItem entries. The public constructor
 * copies every value through the interface getters. The nested Builder gathers values with chained
 * setters, can also append list entries one at a time, and its build() passes itself to a private
 * constructor. Getters return the stored fields unchanged, and toString prints them one per line.
 * Nothing is validated, so gueltigkeitBis may, for example, lie before gueltigkeitAb.
 */
package brivenia.conversion.skeleton;

import brivenia.container.abrechnung.LeistungsgenehmigungItem;
import brivenia.conversion.KbvPrAwLeistungsgenehmigungHeilmittel;

import fhir.base.FhirReference2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class KbvPrAwLeistungsgenehmigungHeilmittelSkeleton implements KbvPrAwLeistungsgenehmigungHeilmittel {

    private Date bewilligungsdatum;

    private String erlaeuterung;

    private Date gueltigkeitAb;

    private Date gueltigkeitBis;

    private String id;

    private boolean istStatusAktiv;

    private FhirReference2 krankenversicherungsverhaeltnisRef;

    private FhirReference2 leistungsanfrageRef;

    private List<LeistungsgenehmigungItem> leistungsgenehmigungItems = new ArrayList<>();

    private FhirReference2 patientRef;

    private String versichererIknr;

    private String versichererName;

    private FhirReference2 versichererRef;

    /**
     * Reads each value through the source's getters. The id is kept as given, even when null,
     * since only the builder path generates one.
     */
    public KbvPrAwLeistungsgenehmigungHeilmittelSkeleton(KbvPrAwLeistungsgenehmigungHeilmittel kbvPrAwLeistungsgenehmigungHeilmittel) {
        this.istStatusAktiv = kbvPrAwLeistungsgenehmigungHeilmittel.getIstStatusAktiv();
        this.versichererRef = kbvPrAwLeistungsgenehmigungHeilmittel.getVersichererRef();
        this.versichererIknr = kbvPrAwLeistungsgenehmigungHeilmittel.getVersichererIknr();
        this.versichererName = kbvPrAwLeistungsgenehmigungHeilmittel.getVersichererName();
        this.krankenversicherungsverhaeltnisRef = kbvPrAwLeistungsgenehmigungHeilmittel.getKrankenversicherungsverhaeltnisRef();
        this.bewilligungsdatum = kbvPrAwLeistungsgenehmigungHeilmittel.getBewilligungsdatum();
        this.leistungsanfrageRef = kbvPrAwLeistungsgenehmigungHeilmittel.getLeistungsanfrageRef();
        this.erlaeuterung = kbvPrAwLeistungsgenehmigungHeilmittel.getErlaeuterung();
        this.gueltigkeitAb = kbvPrAwLeistungsgenehmigungHeilmittel.getGueltigkeitAb();
        this.gueltigkeitBis = kbvPrAwLeistungsgenehmigungHeilmittel.getGueltigkeitBis();
        // No new list is made here: the field holds whatever list object the source's getter
        // returns, and a null result stays null.
        this.leistungsgenehmigungItems = kbvPrAwLeistungsgenehmigungHeilmittel.getLeistungsgenehmigungItems();
        this.patientRef = kbvPrAwLeistungsgenehmigungHeilmittel.getPatientRef();
        this.id = kbvPrAwLeistungsgenehmigungHeilmittel.getId();
    }

    private KbvPrAwLeistungsgenehmigungHeilmittelSkeleton(KbvPrAwLeistungsgenehmigungHeilmittelSkeleton.Builder builder) {
        this.istStatusAktiv = builder.istStatusAktiv;
        this.versichererRef = builder.versichererRef;
        this.versichererIknr = builder.versichererIknr;
        this.versichererName = builder.versichererName;
        this.krankenversicherungsverhaeltnisRef = builder.krankenversicherungsverhaeltnisRef;
        this.bewilligungsdatum = builder.bewilligungsdatum;
        this.leistungsanfrageRef = builder.leistungsanfrageRef;
        this.erlaeuterung = builder.erlaeuterung;
        this.gueltigkeitAb = builder.gueltigkeitAb;
        this.gueltigkeitBis = builder.gueltigkeitBis;
        // The built object takes the builder's own list object rather than a copy. Items added
        // through addToLeistungsgenehmigungItems after build() therefore also appear in every
        // object already built from this builder.
        this.leistungsgenehmigungItems = builder.leistungsgenehmigungItems;
        this.patientRef = builder.patientRef;
        // For example, id("G-7") keeps "G-7", while omitting id or passing null draws a random
        // UUID string here, different for each build() call.
        this.id = (builder.id != null) ? builder.id : UUID.randomUUID().toString();
    }

    @Override
    public Date getBewilligungsdatum() {
        return bewilligungsdatum;
    }

    @Override
    public String getErlaeuterung() {
        return erlaeuterung;
    }

    @Override
    public Date getGueltigkeitAb() {
        return gueltigkeitAb;
    }

    @Override
    public Date getGueltigkeitBis() {
        return gueltigkeitBis;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean getIstStatusAktiv() {
        return istStatusAktiv;
    }

    @Override
    public FhirReference2 getKrankenversicherungsverhaeltnisRef() {
        return krankenversicherungsverhaeltnisRef;
    }

    @Override
    public FhirReference2 getLeistungsanfrageRef() {
        return leistungsanfrageRef;
    }

    @Override
    public List<LeistungsgenehmigungItem> getLeistungsgenehmigungItems() {
        // Returns the stored list itself, so a caller that adds or removes entries changes this
        // object's contents. The list is empty for a builder-made object that was given no items.
        // It is null only if a null list was passed to the builder or returned by the copied
        // source.
        return leistungsgenehmigungItems;
    }

    @Override
    public FhirReference2 getPatientRef() {
        return patientRef;
    }

    @Override
    public String getVersichererIknr() {
        return versichererIknr;
    }

    @Override
    public String getVersichererName() {
        return versichererName;
    }

    @Override
    public FhirReference2 getVersichererRef() {
        return versichererRef;
    }

    @Override
    public String toString() {
        // Fields are written in constructor order, not declaration order, as "name: value" lines,
        // each ending in a comma and a newline, the last line too. Null values print as "null",
        // and the item list prints through the list's own toString, so an empty ArrayList shows as
        // [].
        StringBuilder sb = new StringBuilder();

        sb.append("istStatusAktiv: ").append(getIstStatusAktiv()).append(",\n");
        sb.append("versichererRef: ").append(getVersichererRef()).append(",\n");
        sb.append("versichererIknr: ").append(getVersichererIknr()).append(",\n");
        sb.append("versichererName: ").append(getVersichererName()).append(",\n");
        sb.append("krankenversicherungsverhaeltnisRef: ").append(getKrankenversicherungsverhaeltnisRef()).append(",\n");
        sb.append("bewilligungsdatum: ").append(getBewilligungsdatum()).append(",\n");
        sb.append("leistungsanfrageRef: ").append(getLeistungsanfrageRef()).append(",\n");
        sb.append("erlaeuterung: ").append(getErlaeuterung()).append(",\n");
        sb.append("gueltigkeitAb: ").append(getGueltigkeitAb()).append(",\n");
        sb.append("gueltigkeitBis: ").append(getGueltigkeitBis()).append(",\n");
        sb.append("leistungsgenehmigungItems: ").append(getLeistungsgenehmigungItems()).append(",\n");
        sb.append("patientRef: ").append(getPatientRef()).append(",\n");
        sb.append("id: ").append(getId()).append(",\n");

        return sb.toString();
    }

    /**
     * Setters store their argument without checks and return this builder for chaining. The status
     * flag stays false and the other values stay null unless they are set.
     */
    public static class Builder {

        private Date bewilligungsdatum;

        private String erlaeuterung;

        private Date gueltigkeitAb;

        private Date gueltigkeitBis;

        private String id;

        private boolean istStatusAktiv;

        private FhirReference2 krankenversicherungsverhaeltnisRef;

        private FhirReference2 leistungsanfrageRef;

        /**
         * Starts as an empty list so addToLeistungsgenehmigungItems works without a prior call to
         * leistungsgenehmigungItems. This same list object becomes the built object's list.
         */
        private List<LeistungsgenehmigungItem> leistungsgenehmigungItems = new ArrayList<>();

        private FhirReference2 patientRef;

        private String versichererIknr;

        private String versichererName;

        private FhirReference2 versichererRef;

        public KbvPrAwLeistungsgenehmigungHeilmittelSkeleton.Builder bewilligungsdatum(Date bewilligungsdatum) {
            this.bewilligungsdatum = bewilligungsdatum;
            return this;
        }

        public KbvPrAwLeistungsgenehmigungHeilmittelSkeleton.Builder erlaeuterung(String erlaeuterung) {
            this.erlaeuterung = erlaeuterung;
            return this;
        }

        public KbvPrAwLeistungsgenehmigungHeilmittelSkeleton.Builder gueltigkeitAb(Date gueltigkeitAb) {
            this.gueltigkeitAb = gueltigkeitAb;
            return this;
        }

        public KbvPrAwLeistungsgenehmigungHeilmittelSkeleton.Builder gueltigkeitBis(Date gueltigkeitBis) {
            this.gueltigkeitBis = gueltigkeitBis;
            return this;
        }

        public KbvPrAwLeistungsgenehmigungHeilmittelSkeleton.Builder id(String id) {
            this.id = id;
            return this;
        }

        public KbvPrAwLeistungsgenehmigungHeilmittelSkeleton.Builder istStatusAktiv(boolean istStatusAktiv) {
            this.istStatusAktiv = istStatusAktiv;
            return this;
        }

        public KbvPrAwLeistungsgenehmigungHeilmittelSkeleton.Builder krankenversicherungsverhaeltnisRef(FhirReference2 krankenversicherungsverhaeltnisRef) {
            this.krankenversicherungsverhaeltnisRef = krankenversicherungsverhaeltnisRef;
            return this;
        }

        public KbvPrAwLeistungsgenehmigungHeilmittelSkeleton.Builder leistungsanfrageRef(FhirReference2 leistungsanfrageRef) {
            this.leistungsanfrageRef = leistungsanfrageRef;
            return this;
        }

        /**
         * Replaces the builder's list with the caller's object, so later
         * addToLeistungsgenehmigungItems calls add into the caller's list. Passing null makes such
         * a call throw NullPointerException, and passing an unmodifiable list makes it throw
         * UnsupportedOperationException.
         */
        public KbvPrAwLeistungsgenehmigungHeilmittelSkeleton.Builder leistungsgenehmigungItems(List<LeistungsgenehmigungItem> leistungsgenehmigungItems) {
            this.leistungsgenehmigungItems = leistungsgenehmigungItems;
            return this;
        }

        /**
         * Appends one entry to the end of the current list, keeping the order of calls. The
         * default ArrayList accepts null and duplicates, so two calls with the same item give a
         * list of size two.
         */
        public KbvPrAwLeistungsgenehmigungHeilmittelSkeleton.Builder addToLeistungsgenehmigungItems(LeistungsgenehmigungItem leistungsgenehmigungItems) {
            this.leistungsgenehmigungItems.add(leistungsgenehmigungItems);
            return this;
        }

        public KbvPrAwLeistungsgenehmigungHeilmittelSkeleton.Builder patientRef(FhirReference2 patientRef) {
            this.patientRef = patientRef;
            return this;
        }

        public KbvPrAwLeistungsgenehmigungHeilmittelSkeleton.Builder versichererIknr(String versichererIknr) {
            this.versichererIknr = versichererIknr;
            return this;
        }

        public KbvPrAwLeistungsgenehmigungHeilmittelSkeleton.Builder versichererName(String versichererName) {
            this.versichererName = versichererName;
            return this;
        }

        public KbvPrAwLeistungsgenehmigungHeilmittelSkeleton.Builder versichererRef(FhirReference2 versichererRef) {
            this.versichererRef = versichererRef;
            return this;
        }

        /**
         * Each call makes a new object but passes along the same list object. Objects built from
         * one builder therefore share their item list with each other and with the builder.
         */
        public KbvPrAwLeistungsgenehmigungHeilmittelSkeleton build() {
            return new KbvPrAwLeistungsgenehmigungHeilmittelSkeleton(this);
        }
    }
}
