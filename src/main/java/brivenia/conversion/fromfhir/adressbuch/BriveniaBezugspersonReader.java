/*
 * Turns a FHIR RelatedPerson into the values of the KbvPrAwBezugsperson interface, doing all the
 * reading once when the reader is built. convertFromFhir fills six fields from the inherited res,
 * and each convert getter only returns its stored field. Repeated calls therefore cost nothing and
 * hand back the same objects, not copies. toString passes the whole reader to
 * ConvertInterfaceToString.
 */
package brivenia.conversion.fromfhir.adressbuch;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Geschlecht;
import container.KontaktDaten;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.KbvPrAwBezugsperson;

import java.util.Date;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.RelatedPerson;

public class BriveniaBezugspersonReader extends BriveniaResourceReader<RelatedPerson> implements KbvPrAwBezugsperson {

  private Set<BriveniaAdresse> adresse;
  private Date geburtsdatum;
  private Geschlecht geschlecht;
  private Set<KontaktDaten> kondaktdaten;
  private Set<PersonenName> name;
  private String patientId;

  /**
   * convertFromFhir runs in the constructor body, after super has returned and the fields are set
   * up, so every getter already sees converted values.
   */
  public BriveniaBezugspersonReader(RelatedPerson related) {
    super(related, BriveniaProfile.BEZUGSPERSON);
    convertFromFhir();
  }

  @Override
  public Set<BriveniaAdresse> convertAdresse() {
    return adresse;
  }

  @Override
  public Date convertGeburtsdatum() {
    return geburtsdatum;
  }

  @Override
  public Geschlecht convertGeschlecht() {
    return geschlecht;
  }

  @Override
  public Set<KontaktDaten> convertKondaktdaten() {
    return kondaktdaten;
  }

  @Override
  public Set<PersonenName> convertName() {
    return name;
  }

  @Override
  public String convertPatientId() {
    return patientId;
  }

  /**
   * Addresses, contacts and names are collected with Collectors.toSet, so equal elements collapse
   * into one and the source order is not kept. An empty list in the resource gives an empty set
   * rather than null. The patient id is whatever findId yields for the RelatedPerson's patient
   * reference.
   */
  public void convertFromFhir() {
    adresse =
        res.getAddress().stream().map(BriveniaAdresse::from).collect(Collectors.toSet());
    geburtsdatum = res.getBirthDate();
    geschlecht = Geschlecht.fromGenderElement(res.getGenderElement());
    kondaktdaten =
        res.getTelecom().stream().map(KontaktDaten::from).collect(Collectors.toSet());
    name =
        res.getName().stream().map(PersonenName::fromHumanName).collect(Collectors.toSet());
    patientId = BriveniaReference.fromReference(res.getPatient()).findId();
  }

  @Override
  public String toString() {
    return ConvertInterfaceToString.encodeBezugsperson(this);
  }

}
