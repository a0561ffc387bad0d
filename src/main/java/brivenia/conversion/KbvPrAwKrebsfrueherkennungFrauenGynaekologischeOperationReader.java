/*
 * Reads a FHIR Procedure into the gynecological operation view. The base reader holds the
 * Procedure, and the constructor then calls convertFromFhir. That call copies the performed date,
 * the subject reference and the code text into fields, which the getters and toString only return.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.Procedure;

final class KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperationReader
    extends BriveniaResourceReader<Procedure>
    implements KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation {

  private Date operationsdatum;
  private FhirReference2 patientRef;
  private String spezifizierungDerOp;

  public KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperationReader(Procedure procedure) {
    super(procedure, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_GYNAEKOLOGISCHE_OPERATION);
    convertFromFhir();
  }

  @Override
  public Date getOperationsdatum() {
    return operationsdatum;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  @Override
  public String getSpezifizierungDerOp() {
    return spezifizierungDerOp;
  }

  public void convertFromFhir() {
    // HAPI's getPerformedDateTimeType throws if performed[x] holds another type, such as a Period;
    // when performed[x] is absent it yields an empty DateTimeType, so the date becomes null.
    operationsdatum = res.getPerformedDateTimeType().getValue();
    patientRef = FhirReference2.fromFhir(res.getSubject());
    // Only code.text is read, matching the filler, which writes the description there and adds no
    // coding.
    spezifizierungDerOp = res.getCode().getText();
  }

  @Override
  public String toString() {
    final var sb = new StringBuilder(super.toString());
    sb.append("operationsdatum: ").append(operationsdatum).append(",\n");
    sb.append("patientId: ").append(patientRef).append(",\n");
    sb.append("spezifizierungDerOp: ").append(spezifizierungDerOp).append(",\n");
    return sb.toString();
  }
}
