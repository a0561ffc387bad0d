package brivenia.conversion.fromfhir.adressbuch;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.container.KontaktDaten;
import brivenia.container.adresse.Adresse;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.adressbuch.KbvPrAwMitarbeiter;

import java.util.Collection;

import org.hl7.fhir.r4.model.Practitioner;

/**
 * Keeps only the first address, identifier and name of the practitioner, but all of its telecom
 * entries.
 */
public class BriveniaMitarbeiterReader extends BriveniaResourceReader<Practitioner>
    implements KbvPrAwMitarbeiter {

  private Adresse adresse;
  private Geschlecht geschlecht;
  private String identifier;
  private Collection<KontaktDaten> kontaktDaten;
  private PersonenName name;

  public BriveniaMitarbeiterReader(Practitioner practitioner) {
    super(practitioner, BriveniaProfile.MITARBEITER);
    convertFromFhir();
  }

  @Override
  public Adresse convertAdresse() {
    return adresse;
  }

  @Override
  public Geschlecht convertGeschlecht() {
    return geschlecht;
  }

  @Override
  public String convertIdentifier() {
    return identifier;
  }

  @Override
  public Collection<KontaktDaten> convertKontaktDaten() {
    return kontaktDaten;
  }

  @Override
  public PersonenName convertName() {
    return name;
  }

  public void convertFromFhir() {
    // HAPI's getXFirstRep adds a blank element and returns it when the list is empty. These calls
    // therefore never receive null, but they can add entries to the practitioner.
    adresse = Adresse.from(res.getAddressFirstRep());
    geschlecht = Geschlecht.fromGenderElement(res.getGenderElement());
    identifier = res.getIdentifierFirstRep().getValue();
    kontaktDaten = KontaktDaten.mapContactPointsToKontaktDaten(res.getTelecom());
    name = PersonenName.fromHumanName(res.getNameFirstRep());
  }

  @Override
  public String toString() {
    return ConvertInterfaceToString.encodeMitarbeiter(this);
  }
}
