package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwLeistungsanfrageHeilmittel;
import brivenia.conversion.tofhir.FillResource;
import brivenia.exception.BriveniaException;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.CoverageEligibilityRequest;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import util.fhir.IdentifierUtil;

/**
 * Builds a CoverageEligibilityRequest for a Heilmittel service request. The status is always
 * ACTIVE, the purpose is AUTHREQUIREMENTS, and the single item carries only the resource type
 * category.
 */
public class KbvPrAwLeistungsanfrageHeilmittelFiller
  extends FillResource<CoverageEligibilityRequest> {
  private static final Logger LOG =
    LoggerFactory.getLogger(KbvPrAwLeistungsanfrageHeilmittelFiller.class);

  private CoverageEligibilityRequest coverageEligibilityRequest =
    new CoverageEligibilityRequest();
  private KbvPrAwLeistungsanfrageHeilmittel converter;

  public KbvPrAwLeistungsanfrageHeilmittelFiller(
    KbvPrAwLeistungsanfrageHeilmittel converter) {
    super(converter);
    this.converter = converter;
  }

  @Override
  public CoverageEligibilityRequest convertSpecific() {
    addStatus();
    addPurpose();
    addPatient();
    addCreated();
    addInsurer();
    addItem();
    LOG.debug("Everything Kurantrag related converted!");
    return coverageEligibilityRequest;
  }

  private void addStatus() {
    coverageEligibilityRequest
      .setStatus(CoverageEligibilityRequest.EligibilityRequestStatus.ACTIVE);
  }

  private void addPurpose() {
    coverageEligibilityRequest
      .addPurpose(CoverageEligibilityRequest.EligibilityRequestPurpose.AUTHREQUIREMENTS);
  }

  private void addPatient() {
    String id = BriveniaUtils.requireNonNull(converter.convertPatientId(),
      "Ref zu Pat is null");
    coverageEligibilityRequest
      .setPatient(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
  }

  private void addInsurer() {
    // IKNR and name are both required and are checked before the reference is built; failing
    // either logs both values and throws. The id is optional and only adds a literal reference
    // when present. The IKNR goes into the identifier under the arge-ik naming system, and the
    // name becomes the display.
    String id = converter.convertVersichererId();
    String iknr = converter.convertVersichererIknr();
    String name = converter.convertVersichererName();
    if (NullOrEmptyUtil.isNullOrEmpty(iknr)
      || NullOrEmptyUtil.isNullOrEmpty(name)) {
      LOG.error(
        "IKNR (here {}) and name (here {}) of Versicherer are required", iknr,
        name);
      throw new BriveniaException();
    }
    Reference ref = new Reference();
    if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
      ref.setReference("Krankenversicherung" + id);
    }
    ref.setIdentifier(
      IdentifierUtil.prepare("http://fhir.de/NamingSystem/arge-ik/iknr", iknr));
    ref.setDisplay(name);
    coverageEligibilityRequest.setInsurer(ref);
  }

  private void addCreated() {
    // Objects.requireNonNull throws a NullPointerException carrying this message when the date is
    // missing.
    Date date = Objects.requireNonNull(converter.convertAntragsdatum(),
      "Antragsdatum fehlt");
    coverageEligibilityRequest.setCreated(date);
  }

  private void addItem() {
    // Exactly one item is added; only its category is set.
    coverageEligibilityRequest.addItem().setCategory(
      KBVCSAWRessourcentyp.LEISTUNGSANFRAGE_HEILMITTEL.toCodeableConcept());
  }

  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    return BriveniaNarrativeHelper.obtainLeistungsanfrageHeilmittel(converter);
  }

}
