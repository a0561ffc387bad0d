/*
 * Reads a gynecological diagnosis Observation into the diagnosis view. Once the base reader is set
 * up, the constructor calls convertFromFhir, which copies the issued time, the string value and
 * the subject reference into fields. The getters and toString only return those fields.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

final class KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnoseReader
    extends BriveniaResourceReader<Observation>
    implements KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose {

  private Date aufnahmezeitpunkt;
  private String inhaltDiagnose;
  private FhirReference2 patientRef;

  public KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnoseReader(Observation observation) {
    super(observation, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_GYNAEKOLOGISCHE_DIAGNOSE);
    // Fields are filled here once, so later getter calls never touch the Observation again.
    convertFromFhir();
  }

  @Override
  public Date getAufnahmezeitpunkt() {
    return aufnahmezeitpunkt;
  }

  @Override
  public String getInhaltDiagnose() {
    return inhaltDiagnose;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  public void convertFromFhir() {
    aufnahmezeitpunkt = res.getIssued();
    // HAPI's getValueStringType throws if value[x] is not a string; when value[x] is missing an
    // empty StringType is created, so inhaltDiagnose becomes null.
    inhaltDiagnose = res.getValueStringType().getValue();
    patientRef = FhirReference2.fromFhir(res.getSubject());
  }

  @Override
  public String toString() {
    final var sb = new StringBuilder(super.toString());
    sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
    sb.append("inhaltDiagnose: ").append(inhaltDiagnose).append(",\n");
    sb.append("patientId: ").append(patientRef).append(",\n");
    return sb.toString();
  }
}
