/*
 * Turns a FHIR Practitioner into the staff-member view of the interface it implements. The
 * constructor hands the resource and the MITARBEITER profile to the base reader, then calls
 * convertFromFhir, which copies every value into a field, so the getters do no work of their own.
 * toString appends the five fields to the base text.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.base.BriveniaResourceReader;

import container.KontaktDaten;
import container.KontaktdatenUtils;

import java.util.Set;

import org.hl7.fhir.r4.model.Practitioner;

/**
 * Keeps only the first address, identifier and name of the practitioner, but all of its telecom
 * entries.
 */
final class KbvPrAwMitarbeiterReader extends BriveniaResourceReader<Practitioner>
    implements KbvPrAwMitarbeiter {

  private BriveniaAdresse adresse;
  private Geschlecht geschlecht;
  private String identifier;
  private Set<KontaktDaten> kontaktDaten;
  private PersonenName name;

  public KbvPrAwMitarbeiterReader(Practitioner practitioner) {
    super(practitioner, BriveniaProfile.MITARBEITER);
    convertFromFhir();
  }

  @Override
  public BriveniaAdresse getAdresse() {
    return adresse;
  }

  @Override
  public Geschlecht getGeschlecht() {
    return geschlecht;
  }

  @Override
  public String getIdentifier() {
    return identifier;
  }

  @Override
  public Set<KontaktDaten> getKontaktDaten() {
    return kontaktDaten;
  }

  @Override
  public PersonenName getName() {
    return name;
  }

  /**
   * Public, so it can be called again to re-read res; each call overwrites all five fields.
   */
  public void convertFromFhir() {
    // The filler writes at most one address, so an absent one stays null.
    adresse = res.hasAddress() ? BriveniaAdresse.from(res.getAddressFirstRep()) : null;
    geschlecht = Geschlecht.fromGenderElement(res.getGenderElement());
    // When there is no identifier, HAPI adds an empty one to the Practitioner, so the read stores
    // null instead of throwing but changes the resource.
    identifier = res.getIdentifierFirstRep().getValue();
    kontaktDaten = KontaktdatenUtils.mapContactPointsToKontaktDaten(res.getTelecom());
    // Same for the name: a Practitioner without one gets an empty HumanName, which is what
    // PersonenName.from receives.
    name = PersonenName.from(res.getNameFirstRep());
  }

  @Override
  public String toString() {
    // Each field becomes a "label: value" line; an unset field prints as "null".
    final StringBuilder sb = new StringBuilder(super.toString());
    sb.append("adresse: ").append(adresse).append(",\n");
    sb.append("geschlecht: ").append(geschlecht).append(",\n");
    sb.append("identifier: ").append(identifier).append(",\n");
    sb.append("kontaktDaten: ").append(kontaktDaten).append(",\n");
    sb.append("name: ").append(name).append(",\n");
    return sb.toString();
  }
}
