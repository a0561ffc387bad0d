/*
 * Reads a Consent of the precautionary power of attorney profile into fields returned by the
 * interface getters. The constructor hands the resource to FhirReader and then runs
 * convertFromFhir. That step fills the actor references from the provision, the patient reference
 * and the source document reference.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReader;
import fhir.base.FhirReference2;

import org.hl7.fhir.r4.model.Consent;

final class KbvPrAwVorsorgevollmachtReader extends FhirReader<Consent> implements KbvPrAwVorsorgevollmacht {

  private FhirReference2 anlageId;
  private FhirReference2 betreuer;
  private FhirReference2 aufbewahrtVon;
  private FhirReference2 patientId;

  public KbvPrAwVorsorgevollmachtReader(Consent c) {
    super(c, BriveniaProfile.VORSORGEVOLLMACHT);
    convertFromFhir();
  }

  @Override
  public FhirReference2 getAnlageRef() {
    return anlageId;
  }

  @Override
  public FhirReference2 getBetreuerRef() {
    return betreuer;
  }

  @Override
  public FhirReference2 getAufbewahrtVonRef() {
    return aufbewahrtVon;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientId;
  }

  public void convertFromFhir() {
    readProvision();
    readPatient();
    readSourceSourceReference();
  }

  private void readProvision() {
    for (Consent.provisionActorComponent actor : res.getProvision().getActor()) {
      String code = actor.getRole().getCodingFirstRep().getCode();
      FhirReference2 bezug = FhirReference2.fromFhir(actor.getReference());
      // Each actor is sorted by the first coding of its role: AGNT gives the caregiver, GUARD
      // gives the keeper, and any other code aborts reading with a RuntimeException. A null code
      // makes the String switch throw NullPointerException. When two actors share a role, the
      // later one wins.
      switch (code) {
      case "AGNT":
        betreuer = bezug;
        break;
      case "GUARD":
        aufbewahrtVon = bezug;
        break;
      default:
        throw new RuntimeException("Unbekannte Rolle: " + code);
      }
    }
  }

  private void readPatient() {
    patientId = FhirReference2.fromFhir(res.getPatient());
  }

  private void readSourceSourceReference() {
    anlageId = FhirReference2.fromFhir(res.getSourceReference());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(super.toString());

    sb.append("anlageId: ")
        .append(anlageId)
        .append(",\n");
    sb.append("aufbewahrtVon: ")
        .append(aufbewahrtVon)
        .append(",\n");
    sb.append("betreuer: ")
        .append(betreuer)
        .append(",\n");
    sb.append("patientId: ")
        .append(patientId)
        .append(",\n");
    return sb.toString();
  }

}
