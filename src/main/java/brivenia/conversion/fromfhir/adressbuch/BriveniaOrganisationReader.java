/*
 * Reads a FHIR Organization into the KbvPrAwOrganisation values once, when the reader is
 * constructed. convertFromFhir first sorts identifiers by their type code into four number fields
 * and copies the name. It then maps the telecom list in order, splits the addresses into a street
 * address and a post box, and takes the address book assignment from the first extension. The
 * getters only return what was stored, and toString passes the reader to ConvertInterfaceToString.
 */
package brivenia.conversion.fromfhir.adressbuch;

import brivenia.constant.BriveniaProfile;
import brivenia.container.Adressbuchzuordnung;
import container.KontaktDaten;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.adressbuch.KbvPrAwOrganisation;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Address;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Organization;

import fhir.type.util.CodeableConceptUtils;

public class BriveniaOrganisationReader extends BriveniaResourceReader<Organization>
    implements KbvPrAwOrganisation {

  private String institutionskennzeichen;
  private String betriebsstaettennummer;
  private String vknr;
  private String kzvAbrechnungsnummer;
  private String name;
  /**
   * These initializers run before the constructor body calls convertFromFhir. A resource without
   * telecom entries or addresses therefore leaves an empty list and empty addresses here, not
   * null. If the call were moved into the base constructor, these initializers would run
   * afterwards and overwrite its results.
   */
  private List<KontaktDaten> kontaktDatens = new ArrayList<>();
  private BriveniaAdresse strassenanschrift = BriveniaAdresse.createEmpty();
  private BriveniaAdresse postfach = BriveniaAdresse.createEmpty();
  private Adressbuchzuordnung adressbuchzuordnung;

  public BriveniaOrganisationReader(Organization organization) {
    super(organization, BriveniaProfile.ORGANISATION);
    convertFromFhir();
  }

  @Override
  public String convertInstitutionskennzeichen() {
    return institutionskennzeichen;
  }

  @Override
  public String convertBetriebsstaettennummer() {
    return betriebsstaettennummer;

  }

  @Override
  public String convertVknr() {
    return vknr;

  }

  @Override
  public String convertZanr() {
    return kzvAbrechnungsnummer;

  }

  @Override
  public String convertName() {
    return name;
  }

  @Override
  public List<KontaktDaten> convertKontaktdaten() {
    return kontaktDatens;
  }

  @Override
  public BriveniaAdresse convertStrassenanschrift() {
    return strassenanschrift;
  }

  @Override
  public BriveniaAdresse convertPostfach() {
    return postfach;
  }

  @Override
  public Adressbuchzuordnung convertAdressbuchzuordnung() {
    return adressbuchzuordnung;
  }

  public void convertFromFhir() {
    convertIdentifier();
    name = res.getName();
    kontaktDatens =
        res.getTelecom().stream().map(KontaktDaten::from).collect(Collectors.toList());
    convertAdresse();
    convertExtension();
  }

  private void convertExtension() {
    // Only the first extension is read, whatever its URL, and any later ones are ignored. With no
    // extension at all, adressbuchzuordnung stays null.
    if (!res.getExtension().isEmpty()) {
      Extension ext = res.getExtension().get(0);
      adressbuchzuordnung = Adressbuchzuordnung.from(ext);
    }
  }

  private void convertAdresse() {
    for (Address address : res.getAddress()) {
      BriveniaAdresse adresse = BriveniaAdresse.from(address);
      // Any type other than POSTAL, including a missing type, counts as a street address. For each
      // kind the last address wins. For example, the sequence PHYSICAL, POSTAL, BOTH puts the
      // second address in postfach and the third in strassenanschrift.
      if (address.getType() == Address.AddressType.POSTAL) {
        postfach = adresse;
      } else {
        strassenanschrift = adresse;
      }
    }
  }

  private void convertIdentifier() {
    for (Identifier identifier : res.getIdentifier()) {
      String value = identifier.getValue();
      // Identifiers whose type code matches none of the four cases are skipped. A repeated code
      // overwrites the earlier value, so the last identifier of each type is the one kept.
      switch (CodeableConceptUtils.retrieveCode(identifier.getType())) {
        case "XX" -> institutionskennzeichen = value;
        case "BSNR" -> betriebsstaettennummer = value;
        case "NIIP" -> vknr = value;
        case "ZANR" -> kzvAbrechnungsnummer = value;
        default -> {
        }
      }
    }
  }

  @Override
  public String toString() {
    return ConvertInterfaceToString.encodeOrganisation(this);
  }
}
