/*
 * Builds a FHIR R4 Person from a KbvPrAwPerson source. The constructor hands a fresh Person to the
 * base filler, and toFhir runs one convert step per element; each step reads a getter on converter
 * and writes into the shared res. The steps do not depend on each other, so their order only fixes
 * the order of elements and extensions in the output. Name and address are dereferenced without a
 * check and must be non-null. Gender, managing organization and the address-book assignment are
 * optional.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.extension.KbvExAwAdressbuchzuordnung;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import container.KontaktDaten;
import container.KontaktdatenUtils;

import fhir.base.FhirReference2;
import fhir.type.util.ExtensionUtils;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.instance.model.api.IBaseHasExtensions;
import org.hl7.fhir.r4.model.Person;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwPersonFiller extends BriveniaResourceFiller<Person, KbvPrAwPerson> {

  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwPersonFiller.class);

  public KbvPrAwPersonFiller(final KbvPrAwPerson converter) {
    super(new Person(), converter);
  }

  public Person toFhir() {
    convertName();
    convertTelecom();
    convertGender();
    convertBirthDate();
    convertAddress();
    convertManagingOrganization();
    convertExtension();

    LOG.debug("Finished");
    return res;
  }

  private void convertName() {
    final PersonenName name = converter.getName();
    res.addName(name.toHumanName());
  }

  private void convertTelecom() {
    final Set<KontaktDaten> contactPointList = converter.getKontaktDaten();
    res.setTelecom(KontaktdatenUtils.mapToContactPoints(contactPointList));
  }

  /**
   * A missing gender is written as UNBEKANNT rather than left out, so the Person always carries a
   * gender element.
   */
  private void convertGender() {
    Geschlecht geschlecht = converter.getGeschlecht();
    if (geschlecht == null) {
      geschlecht = Geschlecht.UNBEKANNT;
    }
    res.setGenderElement(geschlecht.toFhirGenderElement());
  }

  private void convertBirthDate() {
    final Date birthday = converter.getGeburtsdatum();
    res.setBirthDate(birthday);
  }

  private void convertAddress() {
    final BriveniaAdresse adresse = converter.getAdresse();
    res.addAddress(adresse.toAddress());
  }

  /**
   * A null reference and an empty reference both leave managingOrganization untouched. Otherwise
   * only the reference string is copied onto it.
   */
  private void convertManagingOrganization() {
    final FhirReference2 ref = converter.getOrganisationszugehoerigkeitRef();
    if(ref == null || ref.isEmpty()) {
      return;
    }

    res.getManagingOrganization().setReference(ref.getReferenceString());
  }

  /**
   * Extensions are appended in a fixed order: Anrede, then Schlusssatz, then the
   * Adressbuchzuordnung if present.
   */
  private void convertExtension() {
    convertAnrede();
    convertSchlusssatz();
    convertAddressbuchzuordnung();
  }

  private void convertAnrede() {
    final String anrede = converter.getAnrede();
    ExtensionUtils.addStringExtension((IBaseHasExtensions) res,
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Adressbuch_Anrede",
        anrede);
  }

  private void convertSchlusssatz() {
    final String schlusssatz = converter.getSchlusssatz();
    ExtensionUtils.addStringExtension((IBaseHasExtensions) res,
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Adressbuch_Schlusssatz",
        schlusssatz);
  }

  /**
   * Unlike the two string extensions, this one is skipped entirely when null.
   */
  private void convertAddressbuchzuordnung() {
    final KbvExAwAdressbuchzuordnung zuordnung = converter.getAdressbuchzuordnung();
    if (zuordnung != null) {
      res.addExtension(zuordnung.toExtension());
    }
  }

  @Override
  protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwPerson(converter);
  }

}
