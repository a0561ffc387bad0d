/*
 * Holds one contact person of a patient (name, contact data, address, gender and an organisation
 * id) and converts it to and from the FHIR R4 Patient.ContactComponent. Instances come either from
 * fromContactComponent, which maps each FHIR element through its own helper, or from the Builder;
 * both paths end in the main private constructor, which replaces null arguments with empty values
 * so later code can call name, adresse and geschlecht without null checks. toContactComponent
 * reverses the mapping and adds a relationship code only when some element was filled in.
 */
package brivenia.container.patientenkontakt;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.container.BriveniaContainer;
import container.KontaktDaten;
import container.KontaktdatenUtils;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.container.personenname.PersonenName;
import brivenia.stringbuilder.StringBuilderBrivenia;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;

import org.hl7.fhir.r4.model.Patient.ContactComponent;

import fhir.type.util.CodeableConceptUtils;

public class Patientenkontakt extends BriveniaContainer {

    private PersonenName name;
    private Collection<KontaktDaten> kontaktDaten;
    private BriveniaAdresse adresse;
    private Geschlecht geschlecht;
    private String organisationId;

    /**
     * Each null argument except organisationId is replaced with an empty value:
     * PersonenName.createEmpty(), Collections.emptyList(), BriveniaAdresse.createEmpty() or
     * Geschlecht.NULL. organisationId is kept exactly as given and may stay null.
     */
    private Patientenkontakt(PersonenName name, Collection<KontaktDaten> kontaktDaten, BriveniaAdresse adresse, Geschlecht geschlecht, String organisationId) {
        this.name = (name != null ? name : PersonenName.createEmpty());
        this.kontaktDaten = (kontaktDaten != null ? kontaktDaten : Collections.emptyList());
        this.adresse = (adresse != null ? adresse : BriveniaAdresse.createEmpty());
        this.geschlecht = (geschlecht != null ? geschlecht : Geschlecht.NULL);
        this.organisationId = organisationId;
    }

    /**
     * Takes the builder's current values, so builder fields left unset reach the main constructor
     * as null and are turned into the empty defaults there.
     */
    private Patientenkontakt(Builder builder) {
        this(
                builder.name,
                builder.kontaktDaten,
                builder.adresse,
                builder.geschlecht,
                builder.organisationId
        );
    }

    /**
     * Maps each part of the FHIR contact through its own converter. The organisation is kept only
     * as the id found in its reference, not as the reference itself. cc must not be null, because
     * its getters are called on it directly.
     */
    public static Patientenkontakt fromContactComponent(ContactComponent cc) {

        PersonenName name = PersonenName.fromHumanName(cc.getName());
        Collection<KontaktDaten> kontaktDaten = KontaktdatenUtils.mapContactPointsToKontaktDaten(cc.getTelecom());
        BriveniaAdresse adresse = BriveniaAdresse.from(cc.getAddress());
        Geschlecht geschlecht = Geschlecht.fromGenderElement(cc.getGenderElement());
        String organisationId = BriveniaReference.fromReference(cc.getOrganization()).findId();

        return new Patientenkontakt(name, kontaktDaten, adresse, geschlecht, organisationId);

    }

    /**
     * Collects values through chained setters without validating them. build may be called with
     * any subset of values set; the rest fall back to the constructor's defaults.
     */
    public static class Builder {

        private PersonenName name;
        private Collection<KontaktDaten> kontaktDaten;
        private BriveniaAdresse adresse;
        private Geschlecht geschlecht;
        private String organisationId;

        public Builder name(PersonenName name) {
            this.name = name;
            return this;
        }

        public Builder kontaktDaten(Collection<KontaktDaten> kontaktDaten) {
            this.kontaktDaten = kontaktDaten;
            return this;
        }

        public Builder adresse(BriveniaAdresse adresse) {
            this.adresse = adresse;
            return this;
        }

        public Builder geschlecht(Geschlecht geschlecht) {
            this.geschlecht = geschlecht;
            return this;
        }

        public Builder organisationId(String organisationId) {
            this.organisationId = organisationId;
            return this;
        }

        public Patientenkontakt build() {
            return new Patientenkontakt(this);
        }
    }

    public PersonenName getName() {
        return name;
    }

    /**
     * Returns a new HashSet on each call, so a caller who changes the result does not change this
     * object. Entries that are equal by KontaktDaten.equals and hashCode collapse into one; for
     * example, a stored list with two equal entries yields a set of size one.
     */
    public Collection<KontaktDaten> getKontaktDaten() {
        return new HashSet<>(kontaktDaten);
    }

    public BriveniaAdresse getAdresse() {
        return adresse;
    }

    public Geschlecht getGeschlecht() {
        return geschlecht;
    }

    public String getOrganisationId() {
        return organisationId;
    }

    /**
     * relationshipCode is required and causes a NullPointerException when null, even if the
     * resulting contact ends up without a relationship.
     */
    public ContactComponent toContactComponent(String relationshipCode) {

        Objects.requireNonNull(relationshipCode);

        ContactComponent cc = new ContactComponent();

        cc.setName(name.toHumanName());
        cc.setTelecom(KontaktdatenUtils.mapToContactPoints(kontaktDaten));
        cc.setAddress(adresse.toFhir());
        cc.setGenderElement(geschlecht.toFhirGenderElement());
        // The stored id is turned back into a reference typed with the ORGANISATION profile.
        cc.setOrganization(BriveniaReference.fromId(BriveniaProfile.ORGANISATION, organisationId).obtainReference());
        // The relationship is added only after every other element is set, and only if at least
        // one of them is non-empty. An empty contact therefore yields an empty ContactComponent
        // instead of one that carries only a relationship. The code is taken from the HL7 v2 table
        // 0131 code system.
        if (!cc.isEmpty()) {
            cc.addRelationship(CodeableConceptUtils.create("http://terminology.hl7.org/CodeSystem/v2-0131", relationshipCode));
        }

        return cc;

    }

    @Override
    public String toString() {
        StringBuilderBrivenia sb = new StringBuilderBrivenia("Patientenkontakt");
        sb.add(name);
        // Each contact data entry is appended on its own, in the collection's iteration order.
        kontaktDaten.forEach(kd -> sb.add(kd));
        sb.add(adresse);
        sb.add("Geschlecht", geschlecht);
        sb.add("Organisation", organisationId);
        return sb.toString();
    }

    @Override
    public boolean isEmpty() {
        // The first four checks use ==, so they compare identity with the values the factories and
        // constants return. kontaktDaten matches only when it is the list Collections.emptyList()
        // returns, which the constructor substitutes for null. organisationId counts as empty when
        // it is null or the empty string.
        return
                name == PersonenName.createEmpty() &&
                        kontaktDaten == Collections.EMPTY_LIST &&
                        adresse == BriveniaAdresse.createEmpty() &&
                        geschlecht == Geschlecht.NULL &&
                        (organisationId == null || organisationId.equals(""));
    }

    /**
     * Combines the five fields with the multiplier 31 in the order adresse, geschlecht,
     * kontaktDaten, name, organisationId; a null field adds 0. equals compares the same five
     * fields, which keeps the two methods consistent.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((adresse == null) ? 0 : adresse.hashCode());
        result = prime * result + ((geschlecht == null) ? 0 : geschlecht.hashCode());
        result = prime * result + ((kontaktDaten == null) ? 0 : kontaktDaten.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((organisationId == null) ? 0 : organisationId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Patientenkontakt other = (Patientenkontakt) obj;
        if (adresse == null) {
            if (other.adresse != null)
                return false;
        } else if (!adresse.equals(other.adresse))
            return false;
        if (geschlecht != other.geschlecht)
            return false;
        if (kontaktDaten == null) {
            if (other.kontaktDaten != null)
                return false;
        } else if (!kontaktDaten.equals(other.kontaktDaten))
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        if (organisationId == null) {
            if (other.organisationId != null)
                return false;
        } else if (!organisationId.equals(other.organisationId))
            return false;
        return true;
    }

}
