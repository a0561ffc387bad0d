/*
 * Reads a FHIR R4 Person into plain fields and exposes them through the KbvPrAwPerson getters, so
 * the filler can turn the values back into FHIR. The constructor passes the resource and the
 * PERSON profile to FhirReader and then runs convertFromFhir at once, so the getters are populated
 * as soon as construction returns. Each read step fills exactly one field from res. Only the first
 * name and the first address are taken, matching the single name and address the filler writes.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.extension.KbvExAwAdressbuchzuordnung;
import brivenia.container.personenname.PersonenName;

import container.KontaktDaten;
import container.KontaktdatenUtils;

import fhir.base.FhirReader;
import fhir.base.FhirReference2;
import fhir.type.wrapper.TypeWrapper;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Person;

final class KbvPrAwPersonReader extends FhirReader<Person> implements KbvPrAwPerson {

  private PersonenName name;
  /**
   * Starts as an empty set but is replaced by the mapped set in readTelecom.
   */
  private Set<KontaktDaten> kontaktDaten = new HashSet<>();
  private BriveniaAdresse adresse;
  private Geschlecht geschlecht;
  private KbvExAwAdressbuchzuordnung adressbuchzuordnung;
  private Date geburtsdatum;
  private FhirReference2 organisationszugehoerigkeitRef;
  private String anrede;
  private String schlusssatz;

  public KbvPrAwPersonReader(final Person person) {
    super(person, BriveniaProfile.PERSON);
    convertFromFhir();
  }

  @Override
  public PersonenName getName() {
    return name;
  }

  @Override
  public Set<KontaktDaten> getKontaktDaten() {
    return kontaktDaten;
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
  public KbvExAwAdressbuchzuordnung getAdressbuchzuordnung() {
    return adressbuchzuordnung;
  }

  @Override
  public Date getGeburtsdatum() {
    return geburtsdatum;
  }

  @Override
  public FhirReference2 getOrganisationszugehoerigkeitRef() {
    return organisationszugehoerigkeitRef;
  }

  @Override
  public String getAnrede() {
    return anrede;
  }

  @Override
  public String getSchlusssatz() {
    return schlusssatz;
  }

  /**
   * Extensions are read first, so an unrecognised extension URL aborts construction before any
   * other field is set. The method is public, so calling it again re-reads res into the fields.
   */
  public void convertFromFhir() {
    readExtension();
    readTelecom();
    readAddress();
    readManagingOrganization();
    readGender();
    readBirthDate();
    readName();
  }

  /**
   * Only the three address-book extension URLs are accepted, and any other URL throws a
   * RuntimeException. If a URL occurs more than once, the later extension wins.
   */
  private void readExtension() {
    for (final Extension ext : res.getExtension()) {
      switch (ext.getUrl()) {
        case "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Adressbuch_Anrede":
          anrede = TypeWrapper.fromExtension(ext).obtainString();
          break;
        case "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Adressbuch_Schlusssatz":
          schlusssatz = TypeWrapper.fromExtension(ext).obtainString();
          break;
        case "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Adressbuchzuordnung":
          adressbuchzuordnung = KbvExAwAdressbuchzuordnung.from(ext);
          break;
        default:
          throw new RuntimeException("Unknown url: " + ext.getUrl());
      }
    }
  }

  private void readTelecom() {
    kontaktDaten = KontaktdatenUtils.mapContactPointsToKontaktDaten(res.getTelecom());
  }

  private void readAddress() {
    adresse = BriveniaAdresse.from(res.getAddressFirstRep());
  }

  private void readManagingOrganization() {
    organisationszugehoerigkeitRef = FhirReference2.fromFhir(res.getManagingOrganization());
  }

  private void readGender() {
    geschlecht = Geschlecht.fromGenderElement(res.getGenderElement());
  }

  private void readBirthDate() {
    geburtsdatum = res.getBirthDate();
  }

  private void readName() {
    name = PersonenName.from(res.getNameFirstRep());
  }

  /**
   * Appends each field as a "name: value," line after the base class text; null fields print as
   * null.
   */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder(super.toString());
    sb.append("adressbuchzuordnung: ").append(adressbuchzuordnung).append(",\n");
    sb.append("adresse: ").append(adresse).append(",\n");
    sb.append("anrede: ").append(anrede).append(",\n");
    sb.append("geburtsdatum: ").append(geburtsdatum).append(",\n");
    sb.append("geschlecht: ").append(geschlecht).append(",\n");
    sb.append("kontaktDaten: ").append(kontaktDaten).append(",\n");
    sb.append("name: ").append(name).append(",\n");
    sb.append("organisationszugehoerigkeit: ").append(organisationszugehoerigkeitRef).append(",\n");
    sb.append("schlusssatz: ").append(schlusssatz).append(",\n");
    return sb.toString();
  }

}
