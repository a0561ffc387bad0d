/*
 * Builds a FHIR Procedure for a cure from the values of a KbvPrAwKur converter. toFhir runs the
 * add steps in a fixed order on the Procedure held as res by the BriveniaResourceFiller base,
 * reading each value from converter, and returns that same instance. A missing patient or
 * encounter reference, or a missing start or end date, stops the conversion with an exception.
 * Extension data is grouped under one Zusatzinformationen extension, and the billing flag sits
 * directly on the resource. The narrative text comes from the visitor through getHumanReadable.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import fhir.type.wrapper.ExtensionWrapper;

import java.util.Date;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Period;
import org.hl7.fhir.r4.model.Procedure;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Filler fuer die Kur
 *
 */
final class KbvPrAwKurFiller extends BriveniaResourceFiller<Procedure, KbvPrAwKur> {

  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwKurFiller.class);

  public KbvPrAwKurFiller(KbvPrAwKur converter) {
    super(new Procedure(), converter);
  }

  /**
   * Steps run as status, category, subject, encounter, performed period, then extensions; a
   * required step that fails throws before the later steps run, so no partly filled Procedure is
   * returned.
   */
  public Procedure toFhir() {
    addStatus();
    addCategory();
    addSubject();
    addEncounter();
    addPerformedPeriod();
    addExtension();

    LOG.debug("Everything kurantrag related converted!");
    return res;
  }

  /**
   * Status is fixed to COMPLETED whatever the converter holds.
   */
  private void addStatus() {
    res.setStatus(Procedure.ProcedureStatus.COMPLETED);
  }

  private void addCategory() {
    res.setCategory(KBVCSAWRessourcentyp.KUR.toCodeableConcept());
  }

  /**
   * The reference string of the patient reference becomes subject.reference; a null reference
   * fails here with the given message.
   */
  private void addSubject() {
    var id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "Ref zu Pat fehlt");
    res.getSubject().setReference(id.getReferenceString());
  }

  private void addEncounter() {
    var begegnung = BriveniaUtils.requireNonNull(converter.getBegegnungRef(), "Ref zu Begegnung fehlt");
    res.getEncounter().setReference(begegnung.getReferenceString());
  }

  /**
   * Both dates are required: if either is null, both values are logged and a BriveniaException
   * without a message is thrown. The order of start and end is not checked.
   */
  private void addPerformedPeriod() {
    Date start = converter.getStart();
    Date end = converter.getEnde();
    if (start == null || end == null) {
      LOG.error("A period with start date and end date is required!! Either start {} or end {} is not valid", start, end);
      throw new BriveniaException();
    }
    Period period = new Period();
    period.setStart(start)
        .setEnd(end);
    res.setPerformed(period);
  }

  /**
   * The Zusatzinformationen extension is added before the billing flag, which fixes the order of
   * the extensions on res.
   */
  private void addExtension() {
    addZusatzinformationen();
    addIstAbrechnungsrelevant();
  }

  /**
   * One parent extension is created, and the four sub-extensions are nested into it through
   * addTo(ext) rather than into res.
   */
  private void addZusatzinformationen() {
    var ext = res.addExtension().setUrl(BriveniaExtensionUrls.AWKur.ZUSATZINFORMATIONEN.getUrl());
    addKurabbruchAm(ext);
    addVerhaltenspraeventiveMassnahmenAngeregt(ext);
    addVerhaltenspraeventiveMassnahmenDurchgefuehrt(ext);
    addBasedOn(ext);
  }

  private void addKurabbruchAm(Extension ext) {
    Date date = converter.getDatumKurabruch();
    ExtensionWrapper.forDate(BriveniaExtensionUrls.AWKur.ZUSATZINFORMATIONEN_KURABBRUCH_AM, date).addTo(ext);
  }

  private void addVerhaltenspraeventiveMassnahmenAngeregt(Extension ext) {
    Boolean angeregt = converter.getIstVerhaltenspraeventitiveMassnahmenAngeregt();
    ExtensionWrapper.forBoolean(BriveniaExtensionUrls.AWKur.ZUSATZINFORMATIONEN_VERHALTENSPRAEVENTIVE_MASSNAHMEN_ANGEREGT, angeregt).addTo(ext);
  }

  private void addVerhaltenspraeventiveMassnahmenDurchgefuehrt(Extension ext) {
    Boolean durchgefuehrt = converter.getIstVerhaltenspraeventitiveMassnahmenDurchgefuehrt();
    ExtensionWrapper.forBoolean(BriveniaExtensionUrls.AWKur.ZUSATZINFORMATIONEN_VERHALTENSPRAEVENTIVE_MASSNAHMEN_DURCHGEFUEHRT, durchgefuehrt).addTo(ext);
  }

  /**
   * The based-on sub-extension is written only when an application reference exists; without one
   * the Zusatzinformationen extension simply lacks it.
   */
  private void addBasedOn(Extension ext) {
    var antrag = converter.getAntragRef();
    if (antrag != null) {
      var ref = antrag.toReference();
      ExtensionWrapper.from(BriveniaExtensionUrls.AWKur.ZUSATZINFORMATIONEN_BASED_ON, ref).addTo(ext);
    }
  }

  /**
   * Unlike the other flags, this extension is added to res itself, not nested under
   * Zusatzinformationen.
   */
  private void addIstAbrechnungsrelevant() {
    boolean bool = converter.getIstAbrechnungsrelevant();
    ExtensionWrapper.forBoolean(BriveniaExtensionUrls.AWKur.ISTABRECHNUNGSRELEVANT, bool).addTo(res);
  }


  /**
   * Narrative generation is dispatched to the visitor method for this resource type, with the
   * converter as its input.
   */
  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwKur(converter);
  }

}
