/*
 * Turns a FHIR R4 Observation into the read-only BefundDiverse view. The constructor gives the
 * observation and profile to the base reader, then calls convertFromFhir at once, so every getter
 * only returns fields filled from res. Those fields are the issued time, a finding code taken from
 * the Observation's code, the boolean value and the subject reference. toString appends the same
 * fields after the base class text.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenBefundDiverse;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenBefundDiverse;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;
import fhir.type.wrapper.CodeableConceptWrapper;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

final class KbvPrAwKrebsfrueherkennungFrauenBefundDiverseReader extends BriveniaResourceReader<Observation>
    implements KbvPrAwKrebsfrueherkennungFrauenBefundDiverse {

  private Date aufnahmezeitpunkt;
  private KBVVSAWKrebsfrueherkennungFrauenBefundDiverse befund;
  private Boolean inhaltBefund;
  private FhirReference2 patientRef;

  public KbvPrAwKrebsfrueherkennungFrauenBefundDiverseReader(Observation observation) {
    super(observation, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_BEFUND_DIVERSE);
    // The base constructor has to run first so that res is set before convertFromFhir reads from
    // it.
    convertFromFhir();
  }

  @Override
  public Date getAufnahmezeitpunkt() {
    return aufnahmezeitpunkt;
  }

  @Override
  public KBVVSAWKrebsfrueherkennungFrauenBefundDiverse getBefund() {
    return befund;
  }

  @Override
  public Boolean getInhaltBefund() {
    return inhaltBefund;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  public void convertFromFhir() {
    aufnahmezeitpunkt = res.getIssued();
    // The wrapper finds the coding whose system matches this code system's URL, and fromCode maps
    // that code to the value-set enum; codings from other systems are ignored.
    final var cww = CodeableConceptWrapper.of(res.getCode());
    befund =
        KBVVSAWKrebsfrueherkennungFrauenBefundDiverse.fromCode(
            cww.findCode(KBVCSAWKrebsfrueherkennungFrauenBefundDiverse.getSystemUrl()));

    // HAPI's getValueBooleanType throws if value[x] holds a different type; when value[x] is
    // absent it yields an empty BooleanType, so inhaltBefund becomes null.
    inhaltBefund = res.getValueBooleanType().getValue();
    patientRef = FhirReference2.fromFhir(res.getSubject());
  }

  @Override
  public String toString() {
    final var sb = new StringBuilder(super.toString());
    sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
    sb.append("befund: ").append(befund).append(",\n");
    sb.append("inhaltBefund: ").append(inhaltBefund).append(",\n");
    sb.append("patientId: ").append(patientRef).append(",\n");
    return sb.toString();
  }
}
