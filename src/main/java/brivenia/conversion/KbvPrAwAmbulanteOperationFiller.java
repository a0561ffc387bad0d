/*
 * Builds a new Procedure from the values of a KbvPrAwAmbulanteOperation. toFhir runs one step per
 * part of the resource; each step reads a getter and writes into res, which the base class holds.
 * Status and category are fixed values that do not depend on the converter. The parent operation,
 * OPS code and patient reference are required and stop the build with an exception when missing,
 * while the side localisations, fee positions and complications are optional sets that are skipped
 * when null. The steps add to lists, so a second toFhir call on the same filler duplicates
 * part-of, reason and complication entries.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.codesystem.Ops;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;
import brivenia.container.abrechnung.Gebuehrenordnungsposition;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;
import fhir.type.wrapper.CodeableConceptWrapper;
import fhir.type.wrapper.ExtensionWrapper;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Procedure;

import util.group.IterableUtil;

final class KbvPrAwAmbulanteOperationFiller
    extends BriveniaResourceFiller<Procedure, KbvPrAwAmbulanteOperation> {
  public KbvPrAwAmbulanteOperationFiller(KbvPrAwAmbulanteOperation converter) {
    super(new Procedure(), converter);
  }

  public Procedure toFhir() {
    addPartOf();
    addStatus();
    addCategory();
    addCode();
    addSubject();
    addPerformed();
    addReasonCode();
    addComplication();
    return res;
  }

  private void addPartOf() {
    FhirReference2 id = BriveniaUtils.requireNonNullOrEmpty(
        converter.getUebergeordneteAmbulanteOperationRef(), "Ref zu übergeordnerter OP fehlt");
    // The parent reference must be neither null nor empty, which is stricter than the null-only
    // check on the patient in addSubject.
    res.addPartOf().setReference(id.getReferenceString());
  }

  private void addStatus() {
    // Every built Procedure is marked completed whatever the converter holds, since the interface
    // has no status getter.
    res.setStatus(Procedure.ProcedureStatus.COMPLETED);
  }

  private void addCategory() {
    // The category is always the outpatient-operation resource type from KBVCSAWRessourcentyp.
    res.setCategory(KBVCSAWRessourcentyp.AMBULANTE_OPERATION.toCodeableConcept());
  }

  private void addCode() {
    // Only null is rejected, so an empty OPS code still passes into the coding.
    String opsCode = BriveniaUtils.requireNonNull(converter.getOpsCode(), "OPS code is required");
    String beschreibungOps = converter.getBeschreibungOpsCode();
    CodeableConcept cc =
        CodeableConceptWrapper.of(Ops.getSystemUrl(), opsCode, beschreibungOps).getCodeableConcept();
    Set<KBVVSSFHIRICDSEITENLOKALISATION> loks =
        converter.getSeitenlokalisation();
    if (loks != null) {
      for (KBVVSSFHIRICDSEITENLOKALISATION lok : loks) {
        ExtensionWrapper
            .from(BriveniaExtensionUrls.AWAmbulanteOperation.SEITENLOKALISATION, lok.toCoding())
            .addTo(cc.getCodingFirstRep());
      }
    }
    res.setCode(cc);
  }

  private void addSubject() {
    // Only null is checked here, so an empty patient reference is still written.
    FhirReference2 id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "Patient-Referenz is null");
    res.getSubject().setReference(id.getReferenceString());
  }

  private void addPerformed() {
    Date start = converter.getDatum();
    // Set without a check, so performed is written even when getDatum returns null.
    res.setPerformed(new DateTimeType(start));
  }

  private void addReasonCode() {
    Set<Gebuehrenordnungsposition> gops =
        converter.getGebuehrenordnungspositionen();
    if (gops != null) {
      for (Gebuehrenordnungsposition gop : gops) {
        // Each fee position becomes its own reasonCode, in whatever order the set iterates.
        res.addReasonCode(gop.toCodeableConcept());
      }
    }
  }

  private void addComplication() {
    Set<String> set = converter.getKomplikationen();
    // Each complication becomes a CodeableConcept that holds only text and no coding.
    IterableUtil.doForEachNonNullElement(
        set, string -> res.addComplication(new CodeableConcept().setText(string)));
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    // The narrative is produced by the visitor from the converter's getters, not from the built
    // Procedure.
    return visitor.visitKbvPrAwAmbulanteOperation(converter);
  }
}
