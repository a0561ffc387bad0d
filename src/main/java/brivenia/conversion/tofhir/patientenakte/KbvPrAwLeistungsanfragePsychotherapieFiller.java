package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWPsychotherapieBehandlungsart;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwLeistungsanfragePsychotherapie;
import brivenia.conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.CoverageEligibilityRequest;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import util.fhir.IdentifierUtil;

/**
 * Builds a CoverageEligibilityRequest for a Psychotherapie service request, with the same status,
 * purpose and insurer handling as the Heilmittel filler. Here the item category comes from the
 * Behandlungsart.
 */
public class KbvPrAwLeistungsanfragePsychotherapieFiller
  extends FillResource<CoverageEligibilityRequest> {
  private CoverageEligibilityRequest coverageEligibilityRequest =
    new CoverageEligibilityRequest();
  private KbvPrAwLeistungsanfragePsychotherapie converter;

  public KbvPrAwLeistungsanfragePsychotherapieFiller(
    KbvPrAwLeistungsanfragePsychotherapie converter) {
    super(converter);
    this.converter = converter;
  }

  private static final Logger LOG =
    LoggerFactory.getLogger(KbvPrAwLeistungsanfragePsychotherapieFiller.class);

  @Override
  public CoverageEligibilityRequest convertSpecific() {
    addStatus();
    addPurpose();
    addPatient();
    addCreated();
    addInsurer();
    addItem();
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
    // IKNR and name are required, and a failure here throws RuntimeException. The id is optional
    // and only adds a literal reference when present. The IKNR is set as the identifier in the
    // arge-ik naming system, and the name as display.
    String id = converter.convertVersichererId();
    String iknr = converter.convertVersichererIknr();
    String name = converter.convertVersichererName();
    if (NullOrEmptyUtil.isNullOrEmpty(iknr)
      || NullOrEmptyUtil.isNullOrEmpty(name)) {
      LOG.error("IKNR (here {}) and name (here {}) of Versicherer are required", iknr, name);
      throw new RuntimeException();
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
    // A missing application date is not replaced; requireNonNull fails.
    Date date = BriveniaUtils.requireNonNull(converter.convertAntragsdatum(),
      "Antragsdatum fehlt");
    coverageEligibilityRequest.setCreated(date);
  }

  private void addItem() {
    // The Behandlungsart is mandatory. Its coding becomes the category of the one item added.
    KBVVSAWPsychotherapieBehandlungsart art =
      BriveniaUtils.requireNonNull(converter.convertBehandlungsart(),
        "Behandlungsart darf nicht null sein");
    coverageEligibilityRequest.addItem().setCategory(art.toCodeableConcept());
  }

  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    return BriveniaNarrativeHelper
      .obtainLeistungsanfragePsychotherapie(converter);
  }
}
