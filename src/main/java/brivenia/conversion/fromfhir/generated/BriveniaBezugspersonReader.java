/*
 * Wraps a FHIR R4 RelatedPerson as a KbvPrAwBezugsperson view. The constructor gives the resource
 * and the BEZUGSPERSON profile to BriveniaResourceReader and then calls convertFromFhir, which
 * sets the six fields returned by the convert* getters. Every field is assigned null, so every
 * getter returns null, including the Set-typed ones.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Geschlecht;
import container.KontaktDaten;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.KbvPrAwBezugsperson;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.RelatedPerson;

public class BriveniaBezugspersonReader extends BriveniaResourceReader<RelatedPerson> implements KbvPrAwBezugsperson  {

  // FIELDS
  private Set<BriveniaAdresse> adresse;

  /**
   * java.util.Date, so there is no separate date-only type; null means no birth date is given.
   */
  private Date geburtsdatum;

  private Geschlecht geschlecht;

  /**
   * The spelling kondaktdaten is carried through to the interface method convertKondaktdaten, so
   * renaming one means renaming the other.
   */
  private Set<KontaktDaten> kondaktdaten;

  /**
   * A set of names, so one related person can hold several PersonenName entries, unlike the single
   * name on the Behandelnder reader.
   */
  private Set<PersonenName> name;

  private String patientId;

  // CONSTRUCTOR
  public BriveniaBezugspersonReader(final RelatedPerson relatedPerson) {
    super(relatedPerson, BriveniaProfile.BEZUGSPERSON);
    // Called after super(...), when the base reader already holds the RelatedPerson.
    convertFromFhir();
  }

  // METHODS (generated)
  @Override
  public Set<BriveniaAdresse> convertAdresse() { return adresse; }

  @Override
  public Date convertGeburtsdatum() { return geburtsdatum; }

  @Override
  public Geschlecht convertGeschlecht() { return geschlecht; }

  @Override
  public Set<KontaktDaten> convertKondaktdaten() { return kondaktdaten; }

  @Override
  public Set<PersonenName> convertName() { return name; }

  @Override
  public String convertPatientId() { return patientId; }

  /**
   * Sets all six fields to null each time it runs, including after construction.
   */
  public void convertFromFhir() {
    // No property is read from the resource yet; all stay unset
    adresse = null;
    geburtsdatum = null;
    geschlecht = null;
    kondaktdaten = null;
    name = null;
    patientId = null;
  }

  /**
   * The text form comes from ConvertInterfaceToString.encodeBezugsperson given this reader.
   */
  @Override
  public String toString() { return ConvertInterfaceToString.encodeBezugsperson(this); }
}
