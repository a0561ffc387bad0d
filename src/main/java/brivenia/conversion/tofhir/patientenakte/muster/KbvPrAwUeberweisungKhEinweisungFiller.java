/*
 * Fills the ServiceRequest of a hospital referral or admission form. convertSpecific calls the add
 * steps in a fixed order, each writing into the inherited serviceRequest, and the order decides
 * the order of repeated elements such as category and supportingInfo. Most inputs are optional and
 * are skipped when null, except the form type in addUeberweisungKhEinweisung. Supporting
 * information is routed through one shared helper that creates a typed Reference per string and
 * lets a lambda choose whether the string goes into reference or display.
 */
package brivenia.conversion.tofhir.patientenakte.muster;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWUeberweisungKHEinweisungKategorien;
import brivenia.constant.codesystem.codesystem.KBVCSAWUeberweisungKHEinweisungTyp;
import brivenia.constant.codesystem.valueset.KBVVSAWLeistungsart;
import brivenia.constant.codesystem.valueset.KBVVSAWUeberweisungAuftragsart;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.container.muster.EinrichtungReferenz;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwUeberweisungKhEinweisung;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.function.BiConsumer;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

import fhir.type.wrapper.ExtensionWrapper;
import fhir.type.wrapper.IdentifierWrapper;

/**
 * Fills a ServiceRequest for a hospital referral or admission form. Status, intent, subject,
 * encounter and authoredOn come from BriveniaMusterFiller; this class adds the form-specific fields.
 */
public class KbvPrAwUeberweisungKhEinweisungFiller extends BriveniaMusterFiller {

  /**
   * Kept with its concrete type so that the form-specific convert methods can be called, while the
   * same object also goes to the superclass constructor.
   */
  private KbvPrAwUeberweisungKhEinweisung converter;

  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwUeberweisungKhEinweisungFiller.class);

  public KbvPrAwUeberweisungKhEinweisungFiller(KbvPrAwUeberweisungKhEinweisung converter) {
    super(converter);
    this.converter = converter;
  }

  @Override
  public ServiceRequest convertSpecific() {
    addStatus();
    addIntent();
    addCategory();
    addCode();
    addSubject();
    addEncounter();
    addAuthoredOn();
    addPerformer();
    addReasonCode();
    addReasonReference();
    addSupportingInfo();
    addNote();
    addExtension();
    LOG.debug("Finished converting Krankenhaus Ueberweisung");
    return serviceRequest;
  }

  /**
   * Categories are appended in this order: every Auftrag/Fragestellung entry, then the
   * Leistungsart, then the form type, which is always last.
   */
  private void addCategory() {
    addAuftragFragestellung();
    addLeistungsart();
    addUeberweisungKhEinweisung();
  }

  /**
   * Each string becomes its own category coded as AUFTRAG_FRAGESTELLUNG, so three questions give
   * three categories. A null result adds none.
   */
  private void addAuftragFragestellung() {
    var auftrag = converter.convertAuftragOderFragestellung();

    if (auftrag != null) {
      for(String string : auftrag) {
        serviceRequest.addCategory(KBVCSAWUeberweisungKHEinweisungKategorien.AUFTRAG_FRAGESTELLUNG
            .toCodeableConcept(string));
      }
    }
  }

  private void addLeistungsart() {
    KBVVSAWLeistungsart art = converter.convertLeistungsart();
    if (art != null) {
      serviceRequest.addCategory(art.toCodeableConcept());
    }
  }

  /**
   * Unlike the other two category sources, this one has no null check, so convertMusterTyp must
   * return a value or toCodeableConcept throws.
   */
  private void addUeberweisungKhEinweisung() {
    KBVCSAWUeberweisungKHEinweisungTyp typ = converter.convertMusterTyp();
    serviceRequest.addCategory(typ.toCodeableConcept());
  }

  /**
   * The code is left unset when no Auftragsart is present.
   */
  private void addCode() {
    KBVVSAWUeberweisungAuftragsart art = converter.convertAuftragsart();
    if (art != null)
      serviceRequest.setCode(art.toCodeableConcept());
  }

  private void addPerformer() {
    EinrichtungReferenz referenz = converter.convertUeberweisungAnId();
    String text = converter.convertUeberweisungAnText();
    Reference reference = new Reference();
    if (referenz != null)
      reference.setReference(referenz.getReferenzString());
    if (text != null)
      reference.setDisplay(text);
    // Die Reference wird noch nicht als Performer gesetzt
  }

  /**
   * Only free text is used here, giving one text-only concept. Coded diagnoses go to
   * reasonReference instead.
   */
  private void addReasonCode() {
    String diagnose = converter.convertDiagnoseFreitext();
    if (diagnose != null)
      serviceRequest.addReasonCode(new CodeableConcept().setText(diagnose));
  }

  /**
   * Each diagnosis id becomes a reference to the DIAGNOSE profile, in the collection's iteration
   * order.
   */
  private void addReasonReference() {
    Collection<String> coll = converter.convertDiagnosen();
    if (!NullOrEmptyUtil.isNullOrEmpty(coll)) {
      for(String string : coll) {
        serviceRequest.addReasonReference(BriveniaReference
            .fromId(BriveniaProfile.DIAGNOSE, string).obtainReference());
      }
    }
  }

  private void addNote() {
    List<String> hinweise = converter.convertHinweise();
    if (!NullOrEmptyUtil.isNullOrEmpty(hinweise)) {
      for(String hinweis : hinweise) {
        serviceRequest.addNote(new Annotation().setText(hinweis));
      }
    }
  }

  /**
   * The order of supportingInfo entries is: Befund references, Befund texts, examination results,
   * then previous measures.
   */
  private void addSupportingInfo() {
    addBefund();
    addUntersuchungsergebnisse();
    addBisherigeMassnahmen();
  }

  private void addBefund() {
    addBefundRefs();
    addBefundTexts();
  }

  /**
   * Befund entries given as ids are stored in Reference.reference, and both this list and the
   * texts in addBefundTexts share the BEFUND_MEDIKATION category.
   */
  private void addBefundRefs() {
    List<String> refs = converter.convertBefundeRef();
    addSupportingInfoElements(refs, KBVCSAWUeberweisungKHEinweisungKategorien.BEFUND_MEDIKATION,
        (ref, s) -> ref.setReference(s));
  }

  /**
   * Befund entries given as free text go into Reference.display rather than reference.
   */
  private void addBefundTexts() {
    List<String> texts = converter.convertBefundeText();
    addSupportingInfoElements(texts, KBVCSAWUeberweisungKHEinweisungKategorien.BEFUND_MEDIKATION,
        (ref, s) -> ref.setDisplay(s));
  }

  private void addUntersuchungsergebnisse() {
    List<String> list = converter.convertUntersuchungsergebnisse();
    addSupportingInfoElements(list, KBVCSAWUeberweisungKHEinweisungKategorien.UNTERSUCHUNGSERGEBNISSE,
        (ref, s) -> ref.setDisplay(s));
  }

  private void addBisherigeMassnahmen() {
    List<String> list = converter.convertBisherigeMassnahmen();
    addSupportingInfoElements(list, KBVCSAWUeberweisungKHEinweisungKategorien.BISHERIGE_MASSNAHMEN,
        (ref, s) -> ref.setDisplay(s));
  }

  /**
   * A null list adds nothing. Otherwise each string gets a fresh Reference typed only by
   * kategorie, the consumer writes the string into it, and it is appended. For example, ["a","b"]
   * with UNTERSUCHUNGSERGEBNISSE gives two supportingInfo entries with display "a" and "b".
   */
  private void addSupportingInfoElements(List<String> list, KBVCSAWUeberweisungKHEinweisungKategorien kategorie,
      BiConsumer<Reference, String> biConsumer) {
    if (list != null) {
      for(String string : list) {
        Reference reference = IdentifierWrapper
            .forTypeOnly(kategorie)
            .obtainReference();
        biConsumer.accept(reference, string);
        serviceRequest.addSupportingInfo(reference);
      }
    }
  }

  /**
   * Arbeitsunfähig-bis is added before the operation date.
   */
  private void addExtension() {
    addArbeitsunfaehigBis();
    addOpDate();
  }

  /**
   * The date is handed to the wrapper without a null check.
   */
  private void addOpDate() {
    Date opDate = converter.convertOperationsdatum();
    ExtensionWrapper.forDate(BriveniaExtensionUrls.AWUeberweisungKHEinweisung.DATUM_DER_OP_BEI_LEISTUNGEN_NACH_ABSCHNITT_31_2, opDate)
        .addTo(serviceRequest);
  }

  private void addArbeitsunfaehigBis() {
    Date date = converter.convertArbeitsunfaehigBis();
    ExtensionWrapper.forDate(BriveniaExtensionUrls.AWUeberweisungKHEinweisung.ARBEITSUNFAEHIG_BIS, date)
        .addTo(serviceRequest);
  }

  /**
   * The narrative is built from the converter by the shared helper, not from the filled resource.
   */
  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    return BriveniaNarrativeHelper.obtainUeberweisungKhEinweisung(converter);
  }
}
