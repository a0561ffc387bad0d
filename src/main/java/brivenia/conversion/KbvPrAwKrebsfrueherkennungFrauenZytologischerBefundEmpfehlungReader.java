/*
 * Reads a FHIR ServiceRequest into the recommendation view of a cytology finding. The constructor
 * hands the request and its profile to the base reader and then runs convertFromFhir at once, so
 * the three fields are filled a single time and the getters only return them. The recommendation
 * comes from the request code, the patient reference from the subject, and the month count from
 * the occurrence timing.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;
import fhir.type.wrapper.CodeableConceptWrapper;

import org.hl7.fhir.r4.model.Quantity;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.hl7.fhir.r4.model.Timing;

final class KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlungReader extends BriveniaResourceReader<ServiceRequest>
    implements KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung {

  /**
   * Null when the request has an empty timing, 0 for "sofort", otherwise the upper bound of the
   * timing's repeat bounds range cut to a whole number.
   */
  private Integer anzahlDerMonateZurUmsetzungDerEmpfehlung;
  private KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020 empfehlung;
  private FhirReference2 patientRef;

  public KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlungReader(ServiceRequest serviceRequest) {
    super(serviceRequest, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_EMPFEHLUNG);
    convertFromFhir();
  }

  @Override
  public Integer getAnzahlDerMonateZurUmsetzungDerEmpfehlung() {
    return anzahlDerMonateZurUmsetzungDerEmpfehlung;
  }

  @Override
  public KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020 getEmpfehlung() {
    return empfehlung;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  public void convertFromFhir() {
    // Picks the coding whose system is the cytology code system and maps its code onto the value
    // set enum, so codings from other systems are ignored.
    empfehlung = KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020.fromCode(
        CodeableConceptWrapper.of(res.getCode())
            .findCode(KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund.getSystemUrl()));
    patientRef = FhirReference2.fromFhir(res.getSubject());
    anzahlDerMonateZurUmsetzungDerEmpfehlung = findAnzahlDerMonate();
  }

  /**
   * "sofort" ergibt 0 Monate, sonst die Obergrenze des Zeitraums.
   */
  private Integer findAnzahlDerMonate() {
    final Timing timing = res.getOccurrenceTiming();
    if(timing.isEmpty()) {
      return null;
    }
    // The Filler writes "sofort" as the text of the timing code.
    final String code = timing.getCode().getText();
    if("sofort".equals(code)) {
      return 0;
    }
    final Quantity qu = timing.getRepeat().getBoundsRange().getHigh();
    // intValue drops any fraction, so a high bound of 6 gives 6 and a bound of 2.5 gives 2.
    return qu.getValue().intValue();
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder(super.toString());
    sb.append("anzahlDerMonateZurUmsetzungDerEmpfehlung: ").append(anzahlDerMonateZurUmsetzungDerEmpfehlung)
        .append(",\n");
    sb.append("empfehlung: ").append(empfehlung).append(",\n");
    sb.append("patientId: ").append(patientRef).append(",\n");
    return sb.toString();
  }
}
