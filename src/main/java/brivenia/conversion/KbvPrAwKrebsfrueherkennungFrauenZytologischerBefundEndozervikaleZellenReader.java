/*
 * Reads a FHIR Observation back into the endocervical-cells finding. The constructor passes the
 * observation and the profile to the base reader and then calls convertFromFhir. That method
 * copies the issued time, the boolean value, the subject reference and the proliferation grade
 * into fields, which the getters return unchanged.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellenReader extends BriveniaResourceReader<Observation>
    implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen {

  private Date aufnahmezeitpunkt;
  private Boolean istEndozervikaleZellenVorhanden;
  private FhirReference2 patientRef;
  private String proliferationsgrad;

  public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellenReader(Observation observation) {
    super(observation, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_ENDOZERVIKALE_ZELLEN);
    convertFromFhir();
  }

  @Override
  public Date getAufnahmezeitpunkt() {
    return aufnahmezeitpunkt;
  }

  @Override
  public Boolean getIstEndozervikaleZellenVorhanden() {
    return istEndozervikaleZellenVorhanden;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  @Override
  public String getProliferationsgrad() {
    return proliferationsgrad;
  }

  public void convertFromFhir() {
    aufnahmezeitpunkt = res.getIssued();
    // If the observation's value holds a type other than boolean, the HAPI accessor throws instead
    // of returning null.
    istEndozervikaleZellenVorhanden = res.getValueBooleanType().getValue();
    patientRef = FhirReference2.fromFhir(res.getSubject());
    // Only the first component is read, which is where the filler puts the grade; an observation
    // without components gives a null grade.
    proliferationsgrad = res.hasComponent() ? res.getComponentFirstRep().getValueStringType().getValue() : null;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder(super.toString());
    sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
    sb.append("istEndozervikaleZellenVorhanden: ").append(istEndozervikaleZellenVorhanden).append(",\n");
    sb.append("patientId: ").append(patientRef).append(",\n");
    sb.append("proliferationsgrad: ").append(proliferationsgrad).append(",\n");
    return sb.toString();
  }
}
