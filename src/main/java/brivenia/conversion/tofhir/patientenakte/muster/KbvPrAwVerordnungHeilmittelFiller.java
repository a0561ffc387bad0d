/*
 * Fills the ServiceRequest of a remedy prescription (Heilmittel) on top of the shared steps from
 * BriveniaMusterFiller. convertSpecific runs the steps in a fixed order on the inherited
 * serviceRequest and returns it. The remedy name is required and becomes the code. All ICD codes
 * and the reason text are combined into a single reason concept. One diagnosis reference and any
 * explanation notes complete the resource.
 */
package brivenia.conversion.tofhir.patientenakte.muster;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwVerordnungHeilmittel;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.ServiceRequest;

import util.NullOrEmptyUtil;
import fhir.type.util.CodingUtils;

public class KbvPrAwVerordnungHeilmittelFiller extends BriveniaMusterFiller {

  private KbvPrAwVerordnungHeilmittel converter;

  public KbvPrAwVerordnungHeilmittelFiller(KbvPrAwVerordnungHeilmittel converter) {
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
    addReasonCode();
    addReasonReference();
    addNote();
    return serviceRequest;
  }

  /**
   * The name must not be null. It is passed to the VERORDNUNG_HEILMITTEL concept builder, so the
   * code carries the resource type together with this name.
   */
  private void addCode() {
    String note = Objects.requireNonNull(converter.convertBezeichnung(), "Bezeichnung des Heilmittels may not be null or empty");
    serviceRequest.setCode(KBVCSAWRessourcentyp.VERORDNUNG_HEILMITTEL.toCodeableConcept(note));
  }

  /**
   * Exactly one reason concept is always added, holding every ICD-10-GM coding plus the reason as
   * text. For example, two codes and grund "Rücken" give one concept with two codings and that
   * text.
   */
  private void addReasonCode() {
    Set<String> icd = converter.convertIcd10gm();
    String grund = converter.convertGrund();
    CodeableConcept cc = serviceRequest.addReasonCode();
    if (!NullOrEmptyUtil.isNullOrEmpty(icd)) {
      for(String string : icd) {
        cc.addCoding(CodingUtils.create("http://fhir.de/CodeSystem/dimdi/icd-10-gm", string));
      }
    }
    cc.setText(grund);

  }

  /**
   * One reason reference is added on each call, with no check on the diagnosis id.
   */
  private void addReasonReference() {
    String ref = converter.convertDiagnoseRef();
    Reference reference = BriveniaReference.fromId(BriveniaProfile.DIAGNOSE, ref).obtainReference();
    serviceRequest.addReasonReference(reference);
  }

  /**
   * Each explanation becomes a separate note. A null or empty list adds none.
   */
  private void addNote() {
    List<String> note = converter.convertErlaeuterung();
    if (!NullOrEmptyUtil.isNullOrEmpty(note)) {
      for(String string : note) {
        serviceRequest.addNote(new Annotation().setText(string));
      }
    }
  }

  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    return BriveniaNarrativeHelper.obtainVerordnungHeilmittel(converter);
  }
}
