/*
 * Builds a ServiceRequest for the therapeutic product order from a KbvPrAwVerordnungHeilmittel.
 * toFhir runs the inherited common steps and the local add steps in a fixed order on one resource
 * (res) from the base filler. Codes and reasons go into separate reasonCode entries, and the
 * reader splits them apart again.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.type.util.CodingUtils;

import java.util.Objects;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.ServiceRequest;

final class KbvPrAwVerordnungHeilmittelFiller extends BriveniaMusterFiller<KbvPrAwVerordnungHeilmittel> {

  public KbvPrAwVerordnungHeilmittelFiller(final KbvPrAwVerordnungHeilmittel converter) {
    super(converter);
  }

  /**
   * addCode throws on a null Bezeichnung, leaving res partly filled by the earlier steps.
   */
  public ServiceRequest toFhir() {
    addStatus();
    addIntent();
    addCode();
    addSubject();
    addEncounter();
    addAuthoredOn();
    addReasonCode();
    addReasonReference();
    addNote();
    return res;
  }

  private void addCode() {
    final var note = Objects.requireNonNull(converter.getBezeichnung(),
      "Bezeichnung des Heilmittels may not be null or empty");
    // The code comes from the resource type code system, with the Bezeichnung as its text.
    res.setCode(KBVCSAWRessourcentyp.VERORDNUNG_HEILMITTEL.toCodeableConcept(note));
  }

  /**
   * The first reasonCode is added even when there are no codes, so it may be empty. For example,
   * codes {A, B} and reasons [x] give reasonCode[0] with codings A and B, and reasonCode[1] with
   * text x. Reading these back yields {A, B} and [x].
   */
  private void addReasonCode() {
    final var icds = converter.getIcd10gm();
    final var gruende = converter.getGruende();
    final var cc = res.addReasonCode();
    if (!isNullOrEmpty(icds)) {
      for (final String icd : icds) {
        cc.addCoding(CodingUtils.create("http://fhir.de/CodeSystem/dimdi/icd-10-gm", icd));
      }
    }
    if (!isNullOrEmpty(gruende)) {
      for (final String grund : gruende) {
        res.addReasonCode().setText(grund);
      }
    }
  }

  private void addReasonReference() {
    final var ref = converter.getDiagnoseRef();
    // Without a diagnosis no reasonReference is added.
    if (ref != null) {
      res.addReasonReference().setReference(ref.getReferenceString());
    }
  }

  private void addNote() {
    final var note = converter.getErlaeuterungen();
    // Each Erlaeuterung becomes its own note, in list order; a null or empty list adds none.
    if (!isNullOrEmpty(note)) {
      for (final String string : note) {
        res.addNote(new Annotation().setText(string));
      }
    }
  }

  @Override
  protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwVerordnungHeilmittel(converter);
  }
}
