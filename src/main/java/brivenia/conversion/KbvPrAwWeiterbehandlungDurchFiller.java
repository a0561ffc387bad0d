/*
 * Builds a ServiceRequest for the further-treatment referral from a KbvPrAwWeiterbehandlungDurch.
 * It starts from a new empty resource and applies the add steps in order before returning it.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This filler extends BriveniaResourceFiller directly, so it defines its own status, intent and
 * subject.
 */
final class KbvPrAwWeiterbehandlungDurchFiller extends BriveniaResourceFiller<ServiceRequest, KbvPrAwWeiterbehandlungDurch> {

  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwWeiterbehandlungDurchFiller.class);

  public KbvPrAwWeiterbehandlungDurchFiller(KbvPrAwWeiterbehandlungDurch converter) {
    super(new ServiceRequest(), converter);
  }

  public ServiceRequest toFhir() {
    addStatus();
    addIntent();
    addCategory();
    addSubject();
    addAuthoredOn();
    addPerformer();

    LOG.debug("Finished Weiterbahndlung durch profile");
    return res;
  }

  /**
   * Status and intent are fixed to COMPLETED and ORDER, whatever the converter holds.
   */
  private void addStatus() {
    res.setStatus(ServiceRequest.ServiceRequestStatus.COMPLETED);
  }

  private void addIntent() {
    res.setIntent(ServiceRequest.ServiceRequestIntent.ORDER);
  }

  /**
   * The resource type goes into category here, whereas the aid-prescription filler sets it as
   * code.
   */
  private void addCategory() {
    res.addCategory(KBVCSAWRessourcentyp.WEITERBEHANDLUNG_DURCH.toCodeableConcept());
  }

  private void addSubject() {
    // Subject and performer are required and throw NullPointerException with their message when
    // missing. The referral date is not checked, so a null date is passed on to setAuthoredOn.
    FhirReference2 patientRef = Objects.requireNonNull(converter.getPatientRef(), "converter.getPatientRef() may not be null");
    res.getSubject().setReference(patientRef.getReferenceString());
  }

  private void addAuthoredOn() {
    Date verweisdatum = converter.getVerweisdatum();
    res.setAuthoredOn(verweisdatum);
  }

  private void addPerformer() {
    FhirReference2 referenz = Objects.requireNonNull(converter.getVerwiesenAn(), "Referenz fehlt");
    // Unlike the subject, the performer is added as a whole Reference built by toReference, and
    // exactly one performer is written.
    res.addPerformer(referenz.toReference());
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwWeiterbehandlungDurch(converter);
  }

}
