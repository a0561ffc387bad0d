/*
 * Reads an Organization into KbvPrAwBetriebsstaette; the constructor runs convertFromFhir, which
 * sorts identifiers by type code and copies the name and telecom. It then picks Strassenanschrift
 * or Postfach from the first address and decodes the hierarchy extension. Fields are set only
 * there and returned by the getters. Values the resource lacks stay null, except kontaktDatens,
 * which always ends up as a list.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWBetriebsstaettenHierarchie;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.conversion.base.BriveniaResourceReader;

import container.KontaktDaten;

import fhir.type.util.ExtensionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Address;
import org.hl7.fhir.r4.model.CodeType;
import org.hl7.fhir.r4.model.Organization;

final class KbvPrAwBetriebsstaetteReader extends BriveniaResourceReader<Organization>
    implements KbvPrAwBetriebsstaette {

  private String institutionskennzeichen;
  private String betriebsstaettennummer;
  private String name;
  /**
   * This empty list is replaced in convertFromFhir. Field initializers run before the constructor
   * body, so the collected telecom list is the value that remains.
   */
  private List<KontaktDaten> kontaktDatens = new ArrayList<>();
  private BriveniaAdresse strassenanschrift;
  private BriveniaAdresse postfach;
  private KBVVSAWBetriebsstaettenHierarchie betriebsstaettenHierarchie;

  public KbvPrAwBetriebsstaetteReader(Organization organization) {
    super(organization, BriveniaProfile.BETRIEBSSTAETTE);
    convertFromFhir();
  }

  @Override
  public String getInstitutionskennzeichen() {
    return institutionskennzeichen;
  }

  @Override
  public String getBetriebsstaettennummer() {
    return betriebsstaettennummer;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public List<KontaktDaten> getKontaktdaten() {
    return kontaktDatens;
  }

  @Override
  public BriveniaAdresse getStrassenanschrift() {
    return strassenanschrift;
  }

  @Override
  public BriveniaAdresse getPostfach() {
    return postfach;
  }

  @Override
  public KBVVSAWBetriebsstaettenHierarchie getBetriebsstaettenHierarchie() {
    return betriebsstaettenHierarchie;
  }

  public void convertFromFhir() {
    convertIdentifier();
    name = res.getName();
    kontaktDatens =
        res.getTelecom().stream().map(KontaktDaten::from).collect(Collectors.toList());
    convertAdresse();
    convertExtension();
  }

  /**
   * The extension value is read as a CodeType; when readExtension returns null, the hierarchy
   * stays null.
   */
  private void convertExtension() {
    var value =
        ExtensionUtils.readExtension(
            CodeType.class,
            res,
            BriveniaExtensionUrls.AWBetriebsstaette.BETRIEBSSTAETTENHIERARCHIE.getUrl());
    if (value != null) {
      betriebsstaettenHierarchie =
          KBVVSAWBetriebsstaettenHierarchie.fromCode(value.getValue());
    }
  }

  /**
   * Only the first address is inspected. With no address, HAPI returns an empty one whose type is
   * null, so it lands in strassenanschrift. For example, type PHYSICAL or unset gives a
   * Strassenanschrift, and POSTAL gives a Postfach.
   */
  private void convertAdresse() {
    var address = res.getAddressFirstRep();
    var adresse = BriveniaAdresse.from(address);
    // Eine Postanschrift gilt als Postfach, alles andere als Strassenanschrift
    if (address.getType() == Address.AddressType.POSTAL) {
      this.postfach = adresse;
    } else {
      this.strassenanschrift = adresse;
    }
  }

  /**
   * Identifiers are matched on the first coding's code of their type. String.valueOf turns a null
   * code into the text "null", which matches no case, so such identifiers are ignored, as are
   * identifiers with any other code. A repeated code keeps the last value.
   */
  private void convertIdentifier() {
    for (var identifier : res.getIdentifier()) {
      var value = identifier.getValue();
      switch (String.valueOf(identifier.getType().getCodingFirstRep().getCode())) {
        case "XX":
          institutionskennzeichen = value;
          break;
        case "BSNR":
          betriebsstaettennummer = value;
          break;
      }
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append("betriebsstaettenHierarchie;: ").append(betriebsstaettenHierarchie).append(",\n");
    sb.append("betriebsstaettennummer: ").append(betriebsstaettennummer).append(",\n");
    sb.append("institutionskennzeichen: ").append(institutionskennzeichen).append(",\n");
    sb.append("postfach: ").append(postfach).append(",\n");
    sb.append("strassenanschrift: ").append(strassenanschrift).append(",\n");
    return sb.toString();
  }
}
