/*
 * Converts a KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020 view into an HAPI R4
 * Observation, the reverse of the Reader in this package. toFhir runs a fixed chain of add steps,
 * each writing one part of the inherited res. Status, code, subject and issued come from
 * superclass methods, while the effective year, the interpretation or its data-absent reason, and
 * the virus-type component are handled here. The converter passed to the constructor is the only
 * data source, and getHumanReadable hands that same converter to the narrative visitor.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenHPVHR;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungTeilbereiche;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenHPVHR;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import ca.uhn.fhir.model.api.TemporalPrecisionEnum;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.codesystems.DataAbsentReason;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import util.mapper.TimeUtil;

final class KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020Filler
    extends BriveniaKrebsfrueherkennungObservationFiller<KBVCSAWKrebsfrueherkennungTeilbereiche, KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020> {

  private static final Logger LOG = LoggerFactory.getLogger(
      KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020Filler.class);

  public KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020Filler(
      KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020 converter) {
    super(converter);
  }

  /**
   * Answers the superclass's hook for the Teilbereich code with HPV_HR.
   */
  @Override
  public KBVCSAWKrebsfrueherkennungTeilbereiche obtainKbvCode() {
    return KBVCSAWKrebsfrueherkennungTeilbereiche.HPV_HR;
  }

  public Observation toFhir() {
    addStatus();
    addCode();
    addSubject();
    addEffective();
    addIssued();
    addDataAbsentReasonOrInterpretation();
    addComponent();
    LOG.debug("here");
    return res;
  }

  /**
   * The profile stores only a year. A value of 2021 becomes a DateTimeType with YEAR precision,
   * which HAPI writes as "2021", and the Reader turns it back into 2021 via obtainYearFromDate.
   */
  private void addEffective() {
    Integer jahr = converter.getTestergebnisLiegtVorAus();
    res.setEffective(new DateTimeType(TimeUtil.createDateFromYear(jahr), TemporalPrecisionEnum.YEAR));
  }

  /**
   * Exactly one of the two elements is set. With no interpretation, the Observation gets a
   * dataAbsentReason coded "unknown"; otherwise it gets one interpretation and no absent reason.
   */
  private void addDataAbsentReasonOrInterpretation() {
    KBVVSAWKrebsfrueherkennungFrauenHPVHR interpretation = converter.getInterpretationTestergebnis();
    if (interpretation == null) {
      CodeableConcept cc = new CodeableConcept();
      cc.getCodingFirstRep()
          .setSystem(DataAbsentReason.UNKNOWN.getSystem())
          .setCode(DataAbsentReason.UNKNOWN.toCode());
      res.setDataAbsentReason(cc);
    } else {
      res.addInterpretation(interpretation.toCodeableConcept());
    }
  }

  /**
   * Written only when NullOrEmptyUtil.isTrue accepts the flag. The Reader treats a non-empty first
   * component as true and no component as false, so a false flag round-trips as false.
   */
  private void addComponent() {
    Boolean bool = converter.getIstVirustyp1618Vorhanden();
    if (NullOrEmptyUtil.isTrue(bool)) {
      Observation.ObservationComponentComponent occ = res.addComponent();
      occ.setCode(KBVCSAWKrebsfrueherkennungFrauenHPVHR.VIRUS1618.toCodeableConcept());
      occ.addInterpretation(KBVCSAWKrebsfrueherkennungFrauenHPVHR.VIRUS1618.toCodeableConcept(true));
    }
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020(converter);
  }
}
