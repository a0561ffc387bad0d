/*
 * Reads an HPV-HR test-result Observation into the fields behind the
 * KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020 getters. The constructor hands the
 * observation to the superclass and then calls convertFromFhir once, so every getter returns the
 * values stored at construction. Each field reads back the element that the Filler writes for it.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenHPVHR;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

import util.mapper.TimeUtil;

final class KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020Reader
    extends BriveniaResourceReader<Observation>
    implements KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020 {

  private Date aufnahmezeitpunkt;
  private KBVVSAWKrebsfrueherkennungFrauenHPVHR interpretationTestergebnis;
  private Boolean istVirustyp1618Vorhanden;

  private FhirReference2 patientRef;
  private Integer testergebnisLiegtVorAus;

  public KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020Reader(Observation observation) {
    super(observation, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_HPV_HR_TESTERGEBNIS_2020);
    convertFromFhir();
  }

  @Override
  public Date getAufnahmezeitpunkt() {
    return aufnahmezeitpunkt;
  }

  @Override
  public KBVVSAWKrebsfrueherkennungFrauenHPVHR getInterpretationTestergebnis() {
    return interpretationTestergebnis;
  }

  @Override
  public Boolean getIstVirustyp1618Vorhanden() {
    return istVirustyp1618Vorhanden;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  @Override
  public Integer getTestergebnisLiegtVorAus() {
    return testergebnisLiegtVorAus;
  }

  public void convertFromFhir() {
    aufnahmezeitpunkt = res.getIssued();
    // On an observation without interpretation, HAPI's getInterpretationFirstRep first appends an
    // empty CodeableConcept, so this read adds that element to the observation.
    interpretationTestergebnis = KBVVSAWKrebsfrueherkennungFrauenHPVHR.fromCodeableConcept(res.getInterpretationFirstRep());
    // hasComponent is checked first because getComponentFirstRep would otherwise add an empty
    // component. A first component with content makes getIstVirustyp1618Vorhanden return true.
    istVirustyp1618Vorhanden = res.hasComponent() && !res.getComponentFirstRep().isEmpty();
    patientRef = FhirReference2.fromFhir(res.getSubject());
    // getEffectiveDateTimeType throws a FHIRException when effective holds another type, such as a
    // Period. An effective year written from 2021 comes back as 2021.
    testergebnisLiegtVorAus = TimeUtil.obtainYearFromDate(res.getEffectiveDateTimeType().getValue());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
    sb.append("interpretationTestergebnis: ").append(interpretationTestergebnis).append(",\n");
    sb.append("istVirustyp1618Vorhanden: ").append(istVirustyp1618Vorhanden).append(",\n");
    sb.append("patientId: ").append(patientRef).append(",\n");
    sb.append("testergebnisLiegtVorAus: ").append(testergebnisLiegtVorAus).append(",\n");
    return sb.toString();
  }
}
