/*
 * Builds a Consent for the precautionary power of attorney profile from a
 * KbvPrAwVorsorgevollmacht, running the add steps in order on the inherited res and returning it.
 * Status, patient, policy and the actor helper come from BriveniaConsentFiller. This class sets a
 * fixed scope and category, the optional source document and the provision actors.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;
import fhir.type.util.CodeableConceptUtils;

import java.util.Objects;

import org.hl7.fhir.r4.model.Consent;
import org.hl7.fhir.r4.model.codesystems.V3RoleClass;

final class KbvPrAwVorsorgevollmachtFiller extends BriveniaConsentFiller<KbvPrAwVorsorgevollmacht> {

  public KbvPrAwVorsorgevollmachtFiller(KbvPrAwVorsorgevollmacht converter) {
    super(converter);
  }

  public Consent toFhir() {
    addStatus();
    addScope();
    addCategory();
    addPatient();
    addSource();
    addPolicy();
    addProvision();
    return res;
  }

  private void addScope() {
    res.setScope(CodeableConceptUtils.create("http://terminology.hl7.org/CodeSystem/resscope", "adr"));
  }

  private void addCategory() {
    res.addCategory(KBVCSAWRessourcentyp.VORSORGEVOLLMACHT.toCodeableConcept());
  }

  private void addSource() {
    FhirReference2 anlage = converter.getAnlageRef();
    if (anlage != null) {
      res.getSourceReference().setReference(anlage.getReferenceString());
    }
  }

  private void addProvision() {
    Consent.ProvisionComponent pc = res.getProvision();
    // The caregiver is required and is added with role AGNT, while the keeper is optional and gets
    // GUARD. KbvPrAwVorsorgevollmachtReader maps these two role codes back and rejects any other
    // code.
    FhirReference2 betreuer = Objects.requireNonNull(converter.getBetreuerRef(), "Bezugsperson fehlt");
    addProvisionActorComponent(pc, V3RoleClass.AGNT, () -> betreuer.toReference());

    FhirReference2 aufbewahrtVon = converter.getAufbewahrtVonRef();
    if (aufbewahrtVon != null) {
      addProvisionActorComponent(pc, V3RoleClass.GUARD, () -> aufbewahrtVon.toReference());
    }
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwVorsorgevollmacht(converter);
  }

}
