/*
 * Builds a new Organization from a KbvPrAwBetriebsstaette by running the identifier, name,
 * telecom, address and extension steps on the inherited res and returning it. The address step
 * demands at least one address, and the hierarchy extension is required.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.type.util.IdentifierUtils;
import fhir.type.wrapper.ExtensionWrapper;

import java.util.Objects;

import org.hl7.fhir.r4.model.Organization;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwBetriebsstaetteFiller
    extends BriveniaResourceFiller<Organization, KbvPrAwBetriebsstaette> {
  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwBetriebsstaetteFiller.class);

  public KbvPrAwBetriebsstaetteFiller(KbvPrAwBetriebsstaette converter) {
    super(new Organization(), converter);
  }

  public Organization toFhir() {
    addIdentifier();
    addName();
    addTelecom();
    addAddress();
    addExtension();
    return res;
  }

  /**
   * Both identifiers are always added, Institutionskennzeichen first; the reader tells them apart
   * by their type code, not by their order.
   */
  private void addIdentifier() {
    res.addIdentifier(IdentifierUtils.institutionskennzeichen(converter.getInstitutionskennzeichen()));
    res.addIdentifier(IdentifierUtils.betriebsstaettennummer(converter.getBetriebsstaettennummer()));
  }

  private void addName() {
    var name = converter.getName();
    res.setName(name);
  }

  /**
   * A null or empty contact list adds no telecom entries; otherwise the entries are converted in
   * list order.
   */
  private void addTelecom() {
    var list = converter.getKontaktdaten();
    if (!isNullOrEmpty(list)) {
      for (var kontaktDaten : list) {
        res.addTelecom(kontaktDaten.toContactPoint());
      }
    }
  }

  /**
   * Exactly one address is written. If both are null, the method logs an error and throws. If a
   * Strassenanschrift is set, it is written even when a Postfach exists too. If only a Postfach is
   * set, the Postfach is written.
   */
  private void addAddress() {
    var adresse = converter.getStrassenanschrift();
    var postfach = converter.getPostfach();
    if (adresse == null && postfach == null) {
      LOG.error("Eine Adresse (Strassenanschrift oder Postfach) wird benötigt");
      throw new RuntimeException(
          "Eine Adresse (Strassenanschrift oder Postfach) wird benötigt");
    } else if (adresse != null) {
      res.addAddress(adresse.toAddress());
    } else {
      res.addAddress(postfach.toAddress());
    }
  }

  /**
   * Only the code of the hierarchy value is stored, as a code extension; the reader turns it back
   * with fromCode.
   */
  private void addExtension() {
    var hierarchie = Objects.requireNonNull(converter.getBetriebsstaettenHierarchie());
    ExtensionWrapper.forCode(
            BriveniaExtensionUrls.AWBetriebsstaette.BETRIEBSSTAETTENHIERARCHIE, hierarchie.getCode())
        .addTo(res);
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwBetriebsstaette(converter);
  }
}
