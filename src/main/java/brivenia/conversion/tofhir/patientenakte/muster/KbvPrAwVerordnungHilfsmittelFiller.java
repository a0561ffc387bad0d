/*
 * Fills the ServiceRequest of an aid prescription (Hilfsmittel) on top of the shared steps from
 * BriveniaMusterFiller. convertSpecific runs the steps in a fixed order on the inherited
 * serviceRequest and returns it. The code is the fixed VERORDNUNG_HILFSMITTEL resource type, and
 * the required aid id becomes the performer. Reasons come from either the ICD codes or the
 * free-text reasons, and each reason gets its own concept. A diagnosis reference and explanation
 * notes follow.
 */
package brivenia.conversion.tofhir.patientenakte.muster;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwVerordnungHilfsmittel;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import fhir.type.util.CodeableConceptUtils;

public class KbvPrAwVerordnungHilfsmittelFiller extends BriveniaMusterFiller {

  private KbvPrAwVerordnungHilfsmittel converter;

  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwVerordnungHilfsmittelFiller.class);

  public KbvPrAwVerordnungHilfsmittelFiller(KbvPrAwVerordnungHilfsmittel converter) {
    super(converter);
    this.converter = converter;
  }

  @Override
  public ServiceRequest convertSpecific() {
    addStatus();
    addIntent();
    addCode();
    addSubject();
    addEncounter();
    addAuthoredOn();
    addPerformer();
    addReasonCode();
    addReasonReference();
    addNote();
    LOG.debug("here");
    return serviceRequest;
  }

  /**
   * The code carries no form data, only the resource type.
   */
  private void addCode() {
    serviceRequest.setCode(KBVCSAWRessourcentyp.VERORDNUNG_HILFSMITTEL.toCodeableConcept());
  }

  /**
   * The aid is required, and its id is turned into a HILFSMITTEL-profile reference used as the
   * performer.
   */
  private void addPerformer() {
    String id = Objects.requireNonNull(converter.convertHilfsmittelId(), "Ref zu Hilfsmittel ist erforderlich");
    serviceRequest.addPerformer(BriveniaReference
        .fromId(BriveniaProfile.HILFSMITTEL, id).obtainReference());
  }

  /**
   * Unlike the remedy filler, each entry gets a separate reason concept. ICD codes {A, B} give two
   * coded concepts and the reasons are ignored. No codes with reasons ["x"] give one concept
   * carrying only the text "x".
   */
  private void addReasonCode() {
    // Freitext-Gruende nur, wenn keine ICD-Codes vorhanden sind
    Set<String> icdList = converter.convertIcd10gm();
    if (!NullOrEmptyUtil.isNullOrEmpty(icdList)) {
      for(String string : icdList) {
        serviceRequest.addReasonCode(CodeableConceptUtils.create(
            "http://fhir.de/CodeSystem/dimdi/icd-10-gm", string));
      }
    } else {
      List<String> grundList = converter.convertGrund();
      if (!NullOrEmptyUtil.isNullOrEmpty(grundList)) {
        for(String string : grundList) {
          serviceRequest.addReasonCode(CodeableConceptUtils.create(null, null, string));
        }
      }
    }
  }

  /**
   * One reason reference is added on each call, with no check on the diagnosis id.
   */
  private void addReasonReference() {
    String ref = converter.convertDiagnoseId();
    serviceRequest.addReasonReference(BriveniaReference.fromId(BriveniaProfile.DIAGNOSE, ref).obtainReference());
  }

  /**
   * Each explanation becomes a separate note in list order.
   */
  private void addNote() {
    List<String> note = converter.convertErlaeuterungen();
    if (!NullOrEmptyUtil.isNullOrEmpty(note)) {
      for(String string : note) {
        serviceRequest.addNote(new Annotation().setText(string));
      }
    }
  }

  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    return BriveniaNarrativeHelper.obtainVerordnungHilfsmittel(converter);
  }
}
