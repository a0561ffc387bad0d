/*
 * Models a patient contact (name, contact data, address, gender and an organisation reference) and
 * maps it to and from a FHIR R4 Patient.ContactComponent. Instances come either from from, which
 * reads a ContactComponent, or from the Builder. Both paths end in the field constructor, which
 * replaces each null part with an empty default so the other methods can use the fields without
 * null checks. toContactComponent writes all parts back and adds the relationship code only when
 * something else was set. isEmpty, equals and hashCode all look at the same five parts.
 */
package brivenia.container;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.personenname.PersonenName;
import brivenia.stringbuilder.BriveniaStringBuilder;

import container.KontaktDaten;
import container.KontaktdatenUtils;

import fhir.base.FhirReference2;
import fhir.type.util.CodeableConceptUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.hl7.fhir.r4.model.Patient;

public final class Patientenkontakt extends BriveniaContainer {

  private PersonenName name;
  private Collection<KontaktDaten> kontaktDaten;
  private BriveniaAdresse adresse;
  private Geschlecht geschlecht;
  private FhirReference2 organisationRef;

  private Patientenkontakt(PersonenName name, Collection<KontaktDaten> kontaktDaten,
      BriveniaAdresse adresse, Geschlecht geschlecht, FhirReference2 organisationRef) {
    // isEmpty compares against these same empty defaults, so a contact built with nothing set
    // counts as empty.
    this.name = name != null ? name : PersonenName.createEmpty();
    this.kontaktDaten = kontaktDaten != null ? kontaktDaten : Collections.emptySet();
    this.adresse = adresse != null ? adresse : BriveniaAdresse.createEmpty();
    this.geschlecht = geschlecht != null ? geschlecht : Geschlecht.NULL;
    this.organisationRef = organisationRef == null ? FhirReference2.empty() : organisationRef;

  }

  private Patientenkontakt(Builder builder) {
    // The builder's organisationId field carries the organisation reference.
    this(builder.name, builder.kontaktDaten, builder.adresse, builder.geschlecht,
        builder.organisationId);
  }

  public static Patientenkontakt from(Patient.ContactComponent cc) {
    PersonenName name = PersonenName.from(cc.getName());
    Collection<KontaktDaten> kontaktDaten =
        KontaktdatenUtils.mapContactPointsToKontaktDaten(cc.getTelecom());
    BriveniaAdresse adresse = BriveniaAdresse.from(cc.getAddress());
    Geschlecht geschlecht = Geschlecht.fromGenderElement(cc.getGenderElement());
    FhirReference2 fhirRef = FhirReference2.fromFhir(cc.getOrganization());
    return new Patientenkontakt(name, kontaktDaten, adresse, geschlecht, fhirRef);
  }

  /**
   * Every field may stay unset; build passes the nulls on and the constructor fills in the empty
   * defaults.
   */
  public static class Builder {
    private PersonenName name;
    /**
     * Starts as an empty HashSet so addKontaktDaten works without an earlier call to kontaktDaten.
     */
    private Collection<KontaktDaten> kontaktDaten = new HashSet<>();
    private BriveniaAdresse adresse;
    private Geschlecht geschlecht;
    private FhirReference2 organisationId;

    public Builder name(PersonenName name) {
      this.name = name;
      return this;
    }

    public Builder kontaktDaten(Collection<KontaktDaten> kontaktDaten) {
      // Replaces the whole collection: entries added before with addKontaktDaten are dropped, and
      // later addKontaktDaten calls add to the collection passed here.
      this.kontaktDaten = kontaktDaten;
      return this;
    }

    public Builder addKontaktDaten(KontaktDaten kontaktDaten) {
      this.kontaktDaten.add(kontaktDaten);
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

    public Builder organisationRef(FhirReference2 organisationId) {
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

  public Set<KontaktDaten> getKontaktDaten() {
    // Returns a new HashSet copy, so changing the result leaves the stored collection as it was.
    return new HashSet<>(kontaktDaten);
  }

  public BriveniaAdresse getAdresse() {
    return adresse;
  }

  public Geschlecht getGeschlecht() {
    return geschlecht;
  }

  public String getOrganisationReferenceString() {
    return organisationRef.getReferenceString();
  }


  /*
   * ##################### to FHIR
   * ##############################################################
   */

  public Patient.ContactComponent toContactComponent(final String relationshipCode) {
    // The relationship code is required even though it is only written when the contact has other
    // content.
    BriveniaUtils.requireNonNull(relationshipCode, "Relationship is missing");

    Patient.ContactComponent cc = new Patient.ContactComponent();
    cc.setName(name.toHumanName());
    cc.setTelecom(KontaktdatenUtils.mapToContactPoints(kontaktDaten));
    cc.setAddress(adresse.toAddress());
    cc.setGenderElement(geschlecht.toFhirGenderElement());
    // HAPI's getOrganization creates the Reference on demand, so the reference string can be set
    // even when the component had none.
    cc.getOrganization().setReference(organisationRef.getReferenceString());
    // The check runs before the relationship is added, since adding it would make the component
    // non-empty; a contact with no data thus yields an empty component with no relationship.
    if (!cc.isEmpty()) {
      cc.addRelationship(CodeableConceptUtils.create("http://terminology.hl7.org/CodeSystem/v2-0131",
          relationshipCode));
    }
    return cc;
  }

  @Override
  public String toString() {
    BriveniaStringBuilder sb = new BriveniaStringBuilder("Patientenkontakt");
    sb.addWithoutBezeichnung(name);
    // Each contact data entry is appended on its own, without a label.
    kontaktDaten.forEach(kd -> sb.addWithoutBezeichnung(kd));
    sb.addWithoutBezeichnung(adresse);
    sb.add("Geschlecht", geschlecht);
    sb.add("Organisation", organisationRef);
    return sb.toString();
  }

  @Override
  public boolean isEmpty() {
    // After construction organisationRef is not null, but a reference whose string is null or
    // empty also counts as empty here; for example, a contact with only a gender set returns
    // false.
    return name.equals(PersonenName.createEmpty()) && kontaktDaten.isEmpty()
        && adresse.equals(BriveniaAdresse.createEmpty()) && geschlecht == Geschlecht.NULL
        && (organisationRef == null || organisationRef.getReferenceString() == null
            || organisationRef.getReferenceString().isEmpty());
  }

  @Override
  public int hashCode() {
    // Uses the same five fields that equals compares, so equal contacts get equal hash codes.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((adresse == null) ? 0 : adresse.hashCode());
    result = prime * result + ((geschlecht == null) ? 0 : geschlecht.hashCode());
    result = prime * result + ((kontaktDaten == null) ? 0 : kontaktDaten.hashCode());
    result = prime * result + ((name == null) ? 0 : name.hashCode());
    result = prime * result + ((organisationRef == null) ? 0 : organisationRef.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    Patientenkontakt other = (Patientenkontakt) obj;
    if (adresse == null) {
      if (other.adresse != null) {
        return false;
      }
    } else if (!adresse.equals(other.adresse)) {
      return false;
    }
    // Geschlecht values are enum constants, so identity comparison is enough.
    if (geschlecht != other.geschlecht) {
      return false;
    }
    if (kontaktDaten == null) {
      if (other.kontaktDaten != null) {
        return false;
      }
    } else if (!kontaktDaten.equals(other.kontaktDaten)) {
      return false;
    }
    if (name == null) {
      if (other.name != null) {
        return false;
      }
    } else if (!name.equals(other.name)) {
      return false;
    }
    if (organisationRef == null) {
      if (other.organisationRef != null) {
        return false;
      }
    } else if (!organisationRef.equals(other.organisationRef)) {
      return false;
    }
    return true;
  }


}
