/*
 * Builds the Composition for the women's cancer screening document from the converter's
 * references. toFhir fills res, which the base filler provides, step by step in a fixed order and
 * returns it. addSection adds one section for each named part reference from the converter, then
 * one BLUTDRUCK section for each blood pressure reference. It throws BriveniaException if the
 * section list is still empty afterwards, or if there are more than two blood pressure entries.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungTeilbereiche;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import org.hl7.fhir.r4.model.Composition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.group.CollectionUtil;

final class KbvPrAwKrebsfrueherkennungFrauenFiller
    extends BriveniaKrebsfrueherkennungCompositionFiller<KbvPrAwKrebsfrueherkennungFrauen> {

  private static final Logger LOG =
      LoggerFactory.getLogger(KbvPrAwKrebsfrueherkennungFrauenFiller.class);

  KbvPrAwKrebsfrueherkennungFrauenFiller(KbvPrAwKrebsfrueherkennungFrauen converter) {
    super(converter);
  }

  /**
   * Sections come last, so the empty-section check runs only after every other element has been
   * set; a throw there discards the partly built res.
   */
  public Composition toFhir() {
    addStatus();
    addType();
    addSubject();
    addEncounter();
    addDate();
    addAuthor();
    addTitle();
    addSection();
    return res;
  }

  private void addType() {
    res.setType(KBVCSAWRessourcentyp.KREBSFRUEHERKENNUNG_FRAUEN.toCodeableConcept());
  }

  private void addTitle() {
    res.setTitle("Krebsfrueherkennung_Frauen");
  }

  /**
   * Sections are appended in the order of these calls, so that order becomes the order of
   * Composition.section; blood pressure entries always follow the named parts.
   */
  private void addSection() {
    addSection(
        KBVCSAWKrebsfrueherkennungTeilbereiche.ANAMNESE_HORMONANWENDUNG,
        converter.getAnamneseHormonanwendungRef());

    addSection(
        KBVCSAWKrebsfrueherkennungTeilbereiche.ANAMNESE_DIVERSE, converter.getAnamneseDiverseRef());

    addSection(KBVCSAWKrebsfrueherkennungTeilbereiche.AUFTRAG, converter.getAuftragRef());

    addSection(
        KBVCSAWKrebsfrueherkennungTeilbereiche.BEFUND_DIVERSE, converter.getBefundDiverseRef());

    addSection(
        KBVCSAWKrebsfrueherkennungTeilbereiche.BEFUND_DIVERSE_AB30,
        converter.getBefundDiverseAb30Ref());

    addSection(
        KBVCSAWKrebsfrueherkennungTeilbereiche.BEFUND_REKTUM_KOLON,
        converter.getBefundRektumKolonRef());

    addSection(
        KBVCSAWKrebsfrueherkennungTeilbereiche.GYNAEKOLOGISCHE_DIAGNOSE,
        converter.getGynaekologischeDiagnoseRef());

    addSection(
        KBVCSAWKrebsfrueherkennungTeilbereiche.GYNAEKOLOGISCHE_OPERATION,
        converter.getGynaekologischeOperationRef());

    addSection(
        KBVCSAWKrebsfrueherkennungTeilbereiche.SCHWANGERSCHAFT, converter.getSchwangerschaftRef());

    addSection(
        KBVCSAWKrebsfrueherkennungTeilbereiche.ZYTOLOGISCHER_BEFUND,
        converter.getZytologischerBefundRef());

    addBlutdruck();

    // An empty section list is rejected with BriveniaException instead of producing a Composition
    // without content.
    if (res.getSection().isEmpty()) {
      LOG.error("Section ohne Elemente macht keinen Sinn");
      throw new BriveniaException("Section ohne Elemente macht keinen Sinn");
    }
  }

  private void addBlutdruck() {
    // A null list from the converter counts as empty. The size is checked before any entry is
    // added, so three references throw with no BLUTDRUCK section written, while two references
    // give two BLUTDRUCK sections in list order.
    final var blutdrucke = CollectionUtil.emptyIfNull(converter.getBlutdruckRefs());
    if (blutdrucke.size() > 2) {
      throw new BriveniaException("Maximal zwei Blutdruck Eintraege erlaubt");
    }
    for (final var ref : blutdrucke) {
      addSection(KBVCSAWKrebsfrueherkennungTeilbereiche.BLUTDRUCK, ref);
    }
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwKrebsfrueherkennungFrauen(converter);
  }
}
