/*
 * Builds an ActivityDefinition from any KbvPrAwBehandlungsbausteinVerordnung by running fixed add
 * steps on the inherited res and returning it. Each step reads one getter of the converter. A
 * missing required value fails fast with NullPointerException, and an optional value that is
 * absent is skipped.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.type.wrapper.CodeableConceptWrapper;
import fhir.type.wrapper.ExtensionWrapper;

import java.util.Objects;

import org.hl7.fhir.r4.model.ActivityDefinition;
import org.hl7.fhir.r4.model.Enumerations;

final class KbvPrAwBehandlungsbausteinVerordnungFiller
    extends BriveniaBehandlungsbausteinFiller<KbvPrAwBehandlungsbausteinVerordnung> {

  public KbvPrAwBehandlungsbausteinVerordnungFiller(KbvPrAwBehandlungsbausteinVerordnung converter) {
    super(converter);
  }

  /**
   * Steps run in this order on the shared res; status and purpose are constants and do not depend
   * on the converter's contents.
   */
  public ActivityDefinition toFhir() {
    addTitle();
    addStatus();
    addPurpose();
    addCode();
    addProduct();
    addExtensions();
    return res;
  }

  private void addStatus() {
    res.setStatus(Enumerations.PublicationStatus.ACTIVE);
  }

  private void addPurpose() {
    res.setPurpose("Verordnung");
  }

  /**
   * The prescription text becomes a CodeableConcept that carries only text and no coding.
   */
  private void addCode() {
    var code = Objects.requireNonNull(converter.getVerordnung(), "Verordnung ist null");
    res.setCode(CodeableConceptWrapper.onlyText(code).getCodeableConcept());
  }

  private void addProduct() {
    var ref = converter.getMedikamentRef();
    if (!isNullOrEmpty(ref)) {
      res.getProductReference().setReference(ref.getReferenceString());
    }
  }

  /**
   * The required type is checked before anything is written, so a missing Verordnungstyp aborts
   * before any extension exists. It is stored as a CodeableConcept extension, which matches the
   * cast the reader applies when reading it back.
   */
  private void addExtensions() {
    var typ = Objects.requireNonNull(converter.getVerordnungstyp(), "Verordnungstyp fehlt!");
    ExtensionWrapper.forCodeableConcept(
            BriveniaExtensionUrls.AWBehandlungsbausteinVerordnung.VERORDNUNGSTYP, typ)
        .addTo(res);
    super.addExtension();
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwBehandlungsbausteinVerordnung(converter);
  }
}
