/*
 * Builds a FHIR Procedure describing a Kur from a KbvPrAwKur converter. convertSpecific fills the
 * filler's own procedure field step by step and returns it. It sets a fixed status and category,
 * patient and encounter references built from converter ids through BriveniaReference, and a
 * mandatory performed period, then adds extensions. One container extension gathers the
 * Zusatzinformationen sub-extensions: break-off date, two preventive-measure flags and a link to
 * the Kur application. A separate top-level extension carries the billing flag. Narrative elements
 * come from BriveniaNarrativeHelper, which uses the same converter.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwKur;
import brivenia.conversion.tofhir.FillResource;
import brivenia.exception.BriveniaException;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Period;
import org.hl7.fhir.r4.model.Procedure;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

import fhir.type.wrapper.ExtensionWrapper;

public class KbvPrAwKurFiller extends FillResource<Procedure> {
  /**
   * Created together with the filler and filled in place, so every call of convertSpecific writes
   * into this same Procedure object.
   */
  private Procedure procedure = new Procedure();
  /**
   * Kept as the concrete KbvPrAwKur type, alongside the copy passed to super, so that the
   * Kur-specific convert methods can be called.
   */
  private KbvPrAwKur converter;

  public KbvPrAwKurFiller(KbvPrAwKur converter) {
    super(converter);
    this.converter = converter;
  }

  private static final Logger LOG =
    LoggerFactory.getLogger(KbvPrAwKurFiller.class);

  @Override
  public Procedure convertSpecific() {
    addStatus();
    addCategory();
    addSubject();
    addEncounter();
    addPerformedPeriod();
    addExtension();
    LOG.debug("Everything kurantrag related converted!");
    return procedure;
  }

  private void addStatus() {
    // Always COMPLETED; no converter value is read for the status.
    procedure.setStatus(Procedure.ProcedureStatus.COMPLETED);
  }

  private void addCategory() {
    procedure.setCategory(KBVCSAWRessourcentyp.KUR.toCodeableConcept());
  }

  private void addSubject() {
    // The converter supplies a bare id string. BriveniaReference.fromId pairs it with the PATIENT
    // profile, and obtainReference yields the FHIR Reference used as subject.
    String id = BriveniaUtils.requireNonNull(converter.convertPatientId(),
      "Ref zu Pat fehlt");
    procedure.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
  }

  private void addEncounter() {
    // The encounter is required just like the subject. Its id is combined with the BEGEGNUNG
    // profile instead.
    String begegnung =
      BriveniaUtils.requireNonNull(converter.convertBegegnungId(),
        "Ref zu Begegnung fehlt");
    procedure.setEncounter(BriveniaReference.fromId(BriveniaProfile.BEGEGNUNG, begegnung)
      .obtainReference());
  }

  /**
   * Both dates are mandatory. If either one is null or empty, both values are logged and an
   * BriveniaException is thrown; no placeholder date is used.
   */
  private void addPerformedPeriod() {
    Date start = converter.convertStart();
    Date end = converter.convertEnde();
    if (NullOrEmptyUtil.isNullOrEmpty(start) || NullOrEmptyUtil.isNullOrEmpty(end)) {
      LOG.error("A period with start date and end date is required!! Either start {} or end {} is not valid",
        start, end);
      throw new BriveniaException();
    }
    Period period = new Period();
    // Period's setters return the Period itself, so start and end are set in one chain before the
    // period becomes performed.
    period.setStart(start).setEnd(end);
    procedure.setPerformed(period);
  }

  private void addExtension() {
    addZusatzinformationen();
    addIstAbrechnungsrelevant();
  }

  private void addZusatzinformationen() {
    // The container is attached to the procedure first and its Extension is taken back, so the
    // four following calls nest their values inside it rather than directly on the procedure.
    Extension ext = ExtensionWrapper.from(BriveniaExtensionUrls.AWKur.ZUSATZINFORMATIONEN)
      .addTo(procedure).getExtension();
    addKurabbruchAm(ext);
    addVerhaltenspraeventiveMassnahmenAngeregt(ext);
    addVerhaltenspraeventiveMassnahmenDurchgefuehrt(ext);
    addBasedOn(ext);
  }

  private void addKurabbruchAm(Extension ext) {
    // The break-off date is passed to ExtensionWrapper.forDate as returned, with no check in this
    // method.
    Date date = converter.convertDatumKurabruch();
    ExtensionWrapper.forDate(BriveniaExtensionUrls.AWKur.ZUSATZINFORMATIONEN_KURABBRUCH_AM, date)
      .addTo(ext);
  }

  private void addVerhaltenspraeventiveMassnahmenAngeregt(Extension ext) {
    Boolean angeregt =
      converter.convertIstVerhaltenspraeventitiveMassnahmenAngeregt();
    ExtensionWrapper
      .forBoolean(BriveniaExtensionUrls.AWKur.ZUSATZINFORMATIONEN_VERHALTENSPRAEVENTIVE_MASSNAHMEN_ANGEREGT,
        angeregt)
      .addTo(ext);
  }

  private void addVerhaltenspraeventiveMassnahmenDurchgefuehrt(Extension ext) {
    Boolean durchgefuehrt =
      converter.convertIstVerhaltenspraeventitiveMassnahmenDurchgefuehrt();
    ExtensionWrapper
      .forBoolean(
        BriveniaExtensionUrls.AWKur.ZUSATZINFORMATIONEN_VERHALTENSPRAEVENTIVE_MASSNAHMEN_DURCHGEFUEHRT,
        durchgefuehrt)
      .addTo(ext);
  }

  private void addBasedOn(Extension ext) {
    String antrag = converter.convertAntrag();
    // The id is resolved under the KUR_ANTRAG profile, the same profile the Kurgenehmigung filler
    // uses for its request reference.
    BriveniaReference ref = BriveniaReference.fromId(BriveniaProfile.KUR_ANTRAG, antrag);
    ExtensionWrapper
      .forReference(BriveniaExtensionUrls.AWKur.ZUSATZINFORMATIONEN_BASED_ON, ref)
      .addTo(ext);
  }

  private void addIstAbrechnungsrelevant() {
    // This flag is attached to the procedure itself, not to the Zusatzinformationen container.
    boolean bool = converter.convertIstAbrechnungsrelevant();
    ExtensionWrapper.forBoolean(BriveniaExtensionUrls.AWKur.ISTABRECHNUNGSRELEVANT, bool)
      .addTo(procedure);
  }

  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    // The narrative is derived from the converter, not from the built Procedure.
    return BriveniaNarrativeHelper.obtainKur(converter);
  }
}
