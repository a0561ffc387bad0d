package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.LinkedHashSet;
import java.util.Set;

import org.hl7.fhir.r4.model.Consent;

/**
 * Reads the persons to notify in an emergency from a Consent. All fields are filled once, in the
 * constructor.
 */
final class KbvPrAwNotfallbenachrichtigterReader extends BriveniaResourceReader<Consent>
    implements KbvPrAwNotfallbenachrichtigter {

  private FhirReference2 anlageRef;
  private Set<FhirReference2> notfallbenachrichtigeRefs;
  private FhirReference2 patientRef;

  public KbvPrAwNotfallbenachrichtigterReader(Consent consent) {
    super(consent, BriveniaProfile.NOTFALLBENACHRICHTIGTER);
    convertFromFhir();
  }

  @Override
  public FhirReference2 getAnlageRef() {
    return anlageRef;
  }

  @Override
  public Set<FhirReference2> getNotfallbenachrichtigeRefs() {
    return notfallbenachrichtigeRefs;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  public void convertFromFhir() {
    patientRef = FhirReference2.fromFhir(res.getPatient());
    // HAPI throws here if source[x] holds a type other than Reference.
    anlageRef = FhirReference2.fromFhir(res.getSourceReference());
    // Every provision actor is one person to notify; the filler gives them all the same role.
    notfallbenachrichtigeRefs = new LinkedHashSet<>();
    for (Consent.provisionActorComponent actor : res.getProvision().getActor()) {
      notfallbenachrichtigeRefs.add(FhirReference2.fromFhir(actor.getReference()));
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append("anlageRef: ").append(anlageRef).append(",\n");
    sb.append("notfallbenachrichtigeRefs: ").append(notfallbenachrichtigeRefs).append(",\n");
    sb.append("patientId: ").append(patientRef).append(",\n");
    return sb.toString();
  }
}
