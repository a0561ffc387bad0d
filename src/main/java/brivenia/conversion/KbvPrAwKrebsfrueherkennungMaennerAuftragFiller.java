/*
 * Builds a ServiceRequest for the men's screening order. It runs the steps for status, intent,
 * code, subject and extension on the inherited res object. The code is a fixed resource-type
 * constant. The extension step writes one zusatzinformation extension and nests five
 * sub-extensions inside it, one for each converter getter. The narrative comes from the visitor
 * method for this profile.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.type.util.ExtensionUtils;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.mapper.TimeUtil;

final class KbvPrAwKrebsfrueherkennungMaennerAuftragFiller extends
    BriveniaKrebsfrueherkennungServiceRequestFiller<KbvPrAwKrebsfrueherkennungMaennerAuftrag> {

  private static final Logger LOG = LoggerFactory.getLogger(
      KbvPrAwKrebsfrueherkennungMaennerAuftragFiller.class);

  public KbvPrAwKrebsfrueherkennungMaennerAuftragFiller(
      KbvPrAwKrebsfrueherkennungMaennerAuftrag converter) {
    super(converter);
  }

  public ServiceRequest toFhir() {
    addStatus();
    addIntent();
    addCode();
    addSubject();
    addExtension();
    LOG.debug("here");
    return res;
  }

  /**
   * The code never depends on the converter's data, so every order gets the same
   * KBVCSAWRessourcentyp concept. Being private, this method is only ever called from this class's
   * toFhir.
   */
  private void addCode() {
    res.setCode(KBVCSAWRessourcentyp.KREBSFRUEHERKENNUNG_MAENNER_AUFTRAG.toCodeableConcept());
  }

  private void addExtension() {
    // The Reader finds this extension through BriveniaExtensionUrls ZUSATZINFORMATION. This literal
    // must stay equal to that URL, or nothing is read back.
    Extension ext = res.addExtension().setUrl(
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krebsfrueherkennung_Auftrag_Zusatzinformation");

    String uNummer = converter.getUntersuchungsnummer();
    // Sub-extension names must match the URLs that
    // BriveniaExtensionUrls.AWKrebsfrueherkennungMaennerAuftrag.fromUrl maps back in the Reader.
    ExtensionUtils.addStringExtension(ext, "untersuchungsnummer", uNummer);

    Boolean bool = converter.getIstWiederholungsuntersuchung();
    // Stored as a boolean sub-extension; the Reader reads it back with obtainBoolean.
    ExtensionUtils.addBooleanExtension(ext, "wiederholungsuntersuchung", bool);

    Integer jahr = converter.getJahrDerLetztenUntersuchung();
    // The Integer year is turned into a Date before it is written. The Reader's obtainYearFromDate
    // step turns it back into a year.
    ExtensionUtils.addYearExtension(ext, "jahr_der_letzten_Untersuchung", TimeUtil.createDateFromYear(jahr));

    String nummer = converter.getNummerLetzterZytologischerBefund();
    // A string sub-extension; the Reader uses obtainString for this one and for
    // gruppe_des_letzten_Befundes.
    ExtensionUtils.addStringExtension(ext, "nummer_letzter_zytologischer_Befund", nummer);

    String gruppe = converter.getGruppeDesLetztenBefundes();
    ExtensionUtils.addStringExtension(ext, "gruppe_des_letzten_Befundes", gruppe);
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwKrebsfrueherkennungMaennerAuftrag(converter);
  }

}
