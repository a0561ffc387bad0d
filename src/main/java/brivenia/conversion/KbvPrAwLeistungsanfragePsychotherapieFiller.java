/*
 * Turns a psychotherapy service-request converter into a FHIR CoverageEligibilityRequest carrying
 * the patient, creation date, insurer and one item. toFhir calls the add steps in order on res and
 * returns it. Required values are checked where they are read, so a missing one stops conversion
 * with the earlier fields already set. The status is fixed, and the item category comes from the
 * converter's treatment type.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.valueset.KBVVSAWPsychotherapieBehandlungsart;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;
import fhir.type.util.IdentifierUtils;

import java.util.Date;

import org.hl7.fhir.r4.model.CoverageEligibilityRequest;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

final class KbvPrAwLeistungsanfragePsychotherapieFiller
  extends BriveniaResourceFiller<CoverageEligibilityRequest, KbvPrAwLeistungsanfragePsychotherapie> {

  public KbvPrAwLeistungsanfragePsychotherapieFiller(
    KbvPrAwLeistungsanfragePsychotherapie converter) {
    super(new CoverageEligibilityRequest(), converter);
  }

  private static final Logger LOG =
    LoggerFactory.getLogger(KbvPrAwLeistungsanfragePsychotherapieFiller.class);

  /**
   * addPurpose and addItem append, so a second toFhir run on the same filler would add a second
   * purpose and a second item.
   */
  public CoverageEligibilityRequest toFhir() {
    addStatus();
    addPurpose();
    addPatient();
    addCreated();
    addInsurer();
    addItem();
    return res;
  }

  private void addStatus() {
    // No converter value is consulted: the status is ACTIVE for every psychotherapy request.
    res
      .setStatus(CoverageEligibilityRequest.EligibilityRequestStatus.ACTIVE);
  }

  private void addPurpose() {
    res
      .addPurpose(CoverageEligibilityRequest.EligibilityRequestPurpose.AUTHREQUIREMENTS);
  }

  private void addPatient() {
    FhirReference2 id = BriveniaUtils.requireNonNull(converter.getPatientRef(),
      "Ref zu Pat is null");
    res.getPatient().setReference(id.getReferenceString());
  }

  private void addInsurer() {
    FhirReference2 id = converter.getVersichererRef();
    String iknr = converter.getVersichererIknr();
    String name = converter.getVersichererName();
    // The IK number and the name are both required. On failure both values are logged and a plain
    // RuntimeException is thrown before any Reference exists.
    if (NullOrEmptyUtil.isNullOrEmpty(iknr)
      || NullOrEmptyUtil.isNullOrEmpty(name)) {
      LOG.error("IKNR (here {}) and name (here {}) of Versicherer are required", iknr, name);
      throw new RuntimeException();
    }
    Reference ref = new Reference();
    // A null or empty converter reference leaves the insurer with only the identifier and the
    // display name.
    if (id != null && !id.isEmpty()) {
      ref.setReference(id.getReferenceString());
    }
    ref.setIdentifier(
      IdentifierUtils.create("http://fhir.de/NamingSystem/arge-ik/iknr", iknr));
    ref.setDisplay(name);
    res.setInsurer(ref);
  }

  private void addCreated() {
    // getAntragsdatum4247 is the only source of the creation date, and the message names what is
    // missing.
    Date date = BriveniaUtils.requireNonNull(converter.getAntragsdatum4247(),
      "Antragsdatum fehlt");
    res.setCreated(date);
  }

  private void addItem() {
    // The category is the treatment type's own CodeableConcept, so it varies per request. A
    // missing type stops conversion before any item is appended.
    KBVVSAWPsychotherapieBehandlungsart art =
      BriveniaUtils.requireNonNull(converter.getBehandlungsart(),
        "Behandlungsart darf nicht null sein");
    res.addItem().setCategory(art.toCodeableConcept());
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    // Narrative text is delegated to the visitor method for this converter type.
    return visitor.visitKbvPrAwLeistungsanfragePsychotherapie(converter);
  }
}
