/*
 * Builds a ServiceRequest for the aid-prescription profile from a KbvPrAwVerordnungHilfsmittel by
 * running a fixed sequence of add steps on the inherited res resource and returning it. Status,
 * intent, subject, encounter and authoredOn come from BriveniaMusterFiller. This class adds the
 * resource-type code, the required performer, the reason codes, an optional diagnosis reference
 * and the notes. getHumanReadable hands the same converter to the narrative visitor.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;
import fhir.type.util.CodeableConceptUtils;

import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwVerordnungHilfsmittelFiller extends BriveniaMusterFiller<KbvPrAwVerordnungHilfsmittel> {

  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwVerordnungHilfsmittelFiller.class);

  public KbvPrAwVerordnungHilfsmittelFiller(KbvPrAwVerordnungHilfsmittel converter) {
    super(converter);
  }

  public ServiceRequest toFhir() {
    addStatus();
    addIntent();
    addCode();
    addSubject();
    addEncounter();
    addAuthoredOn();
    addPerformer();
    // Each ICD-10-GM code becomes its own coded reasonCode, and each reason text becomes its own
    // text-only reasonCode. For codes {"J45.0"} and texts ["Atemnot"] this yields two entries,
    // which KbvPrAwVerordnungHilfsmittelReader splits back into icd10gm and gruende.
    addReasonCode();
    addReasonReference();
    addNote();
    LOG.debug("here");

    return res;
  }

  private void addCode() {
    res.setCode(KBVCSAWRessourcentyp.VERORDNUNG_HILFSMITTEL.toCodeableConcept());
  }

  private void addPerformer() {
    // A missing aid reference stops the build here, after status, intent, code, subject, encounter
    // and authoredOn have already been written to res.
    FhirReference2 hilfsmittel = BriveniaUtils.requireNonNull(converter.getHilfsmittelRef(), "Ref zu Hilfsmittel ist erforderlich");
    res.addPerformer().setReference(hilfsmittel.getReferenceString());
  }

  private void addReasonCode() {
    Set<String> icdList = converter.getIcd10gm();
    for (String icd : icdList) {
      res.addReasonCode(CodeableConceptUtils.create("http://fhir.de/CodeSystem/dimdi/icd-10-gm", icd));
    }

    List<String> grundList = converter.getGruende();
    if (! isNullOrEmpty(grundList)) {
      for (String grund : grundList) {
        res.addReasonCode().setText(grund);
      }
    }
  }

  private void addReasonReference() {
    FhirReference2 ref = converter.getDiagnoseRef();
    if (ref != null) {
      res.addReasonReference().setReference(ref.getReferenceString());
    }
  }

  private void addNote() {
    List<String> note = converter.getErlaeuterungen();
    if (! isNullOrEmpty(note)) {
      for (String text : note) {
        res.addNote(new Annotation().setText(text));
      }
    }
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwVerordnungHilfsmittel(converter);
  }

}
