/*
 * Turns a Heilmittel service-request converter into a FHIR CoverageEligibilityRequest. toFhir runs
 * six steps in a fixed order. Each step reads the converter's getters and writes one part of res,
 * and toFhir then returns res. A step that finds required data missing throws, and whatever
 * earlier steps already wrote stays on res. The narrative text is built on a separate path,
 * through the visitor's method for this converter type.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;
import fhir.type.util.IdentifierUtils;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.CoverageEligibilityRequest;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

/**
 * Builds a CoverageEligibilityRequest for a Heilmittel service request. The status follows the
 * active flag, the purpose is AUTHREQUIREMENTS, and the single item carries only the resource type
 * category.
 */
final class KbvPrAwLeistungsanfrageHeilmittelFiller
  extends BriveniaResourceFiller<CoverageEligibilityRequest, KbvPrAwLeistungsanfrageHeilmittel> {
  private static final Logger LOG =
    LoggerFactory.getLogger(KbvPrAwLeistungsanfrageHeilmittelFiller.class);

  public KbvPrAwLeistungsanfrageHeilmittelFiller(
    KbvPrAwLeistungsanfrageHeilmittel converter) {
    super(new CoverageEligibilityRequest(), converter);
  }

  /**
   * Call this once per filler. addPurpose and addItem append to lists, so a second run would add a
   * second purpose and a second item, while the other steps overwrite their fields.
   */
  public CoverageEligibilityRequest toFhir() {
    addStatus();
    addPurpose();
    addPatient();
    addCreated();
    addInsurer();
    addItem();
    LOG.debug("Everything Leistungsanfrage related converted!");
    return res;
  }

  private void addStatus() {
    // Active when the flag is set, cancelled otherwise, as for the other requests and approvals.
    if (converter.getIstStatusAktiv()) {
      res.setStatus(CoverageEligibilityRequest.EligibilityRequestStatus.ACTIVE);
    } else {
      res.setStatus(CoverageEligibilityRequest.EligibilityRequestStatus.CANCELLED);
    }
  }

  private void addPurpose() {
    res
      .addPurpose(CoverageEligibilityRequest.EligibilityRequestPurpose.AUTHREQUIREMENTS);
  }

  private void addPatient() {
    // The patient comes only from converter.getPatientRef(). The message is handed to
    // BriveniaUtils.requireNonNull for the case where that value is missing.
    FhirReference2 id = BriveniaUtils.requireNonNull(converter.getPatientRef(),
      "Ref zu Pat is null");
    // Only the reference string is copied, into the Reference that HAPI's getPatient() creates on
    // first access.
    res.getPatient().setReference(id.getReferenceString());
  }

  private void addInsurer() {
    FhirReference2 id = converter.getVersichererRef();
    String iknr = converter.getVersichererIknr();
    String name = converter.getVersichererName();
    // Both the IK number and the name are required. The check runs before any Reference is built,
    // so on failure res gets no insurer and BriveniaException reaches the caller of toFhir.
    if (NullOrEmptyUtil.isNullOrEmpty(iknr)
      || NullOrEmptyUtil.isNullOrEmpty(name)) {
      LOG.error(
        "IKNR (here {}) and name (here {}) of Versicherer are required", iknr,
        name);
      throw new BriveniaException();
    }
    Reference ref = new Reference();
    // The literal reference is optional. With a null or empty converter reference, the insurer is
    // described only by the IK-number identifier and the display name.
    if (id != null && !id.isEmpty()) {
      ref.setReference(id.getReferenceString());
    }
    ref.setIdentifier(
      IdentifierUtils.create("http://fhir.de/NamingSystem/arge-ik/iknr", iknr));
    ref.setDisplay(name);
    res.setInsurer(ref);
  }

  private void addCreated() {
    // Objects.requireNonNull throws a NullPointerException carrying "Antragsdatum fehlt" when the
    // application date is absent.
    Date date = Objects.requireNonNull(converter.getAntragsdatum(),
      "Antragsdatum fehlt");
    res.setCreated(date);
  }

  private void addItem() {
    // The category is a fixed constant, so every Heilmittel request gets the same code, whatever
    // the converter holds.
    res.addItem().setCategory(
      KBVCSAWRessourcentyp.LEISTUNGSANFRAGE_HEILMITTEL.toCodeableConcept());
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    // The visitor receives the converter, not the built resource, so the narrative is computed
    // from the source data.
    return visitor.visitKbvPrAwLeistungsanfrageHeilmittel(converter);
  }

}
