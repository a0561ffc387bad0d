/*
 * Turns an Observation under the Befund Diverse Ab30 profile into the
 * KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30 view that the interface's static from returns.
 * The constructor hands the observation and the profile constant to BriveniaResourceReader, then
 * convertFromFhir fills the fields from issued, the code found for the code system, valueBoolean
 * and subject. The getters return those fields, and toFhir, inherited from the interface, gives
 * this reader to the Filler to build an Observation again.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenBefundDiverseAb30;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;
import fhir.type.wrapper.CodeableConceptWrapper;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Reads the Observation once, in the constructor. The getters return the stored values.
 */
final class KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30Reader extends
    BriveniaResourceReader<Observation> implements KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30 {

  /**
   * Taken from Observation.issued; effective[x] is not read.
   */
  private Date aufnahmezeitpunkt;

  private KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30 typDesBefundes;

  private Boolean inhaltBefund;

  /**
   * Built from Observation.subject by FhirReference2.fromFhir.
   */
  private FhirReference2 patientRef;

  /**
   * convertFromFhir reads res, so it must run after super(...) has stored the observation.
   */
  public KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30Reader(Observation observation) {
    super(observation, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_BEFUND_DIVERSE_AB30);
    convertFromFhir();
  }

  /**
   * Inherited from a supertype; the profile interface itself declares only getTypDesBefundes and
   * getInhaltBefund besides its defaults.
   */
  @Override
  public Date getAufnahmezeitpunkt() {
    return aufnahmezeitpunkt;
  }

  @Override
  public KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30 getTypDesBefundes() {
    return typDesBefundes;
  }

  @Override
  public Boolean getInhaltBefund() {
    return inhaltBefund;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  /**
   * Public, so calling it again re-reads res and overwrites all four fields unconditionally.
   */
  public void convertFromFhir() {
    aufnahmezeitpunkt = res.getIssued();
    // Wraps Observation.code so that a coding can be looked up by its system URL.
    CodeableConceptWrapper ccw = CodeableConceptWrapper.of(res.getCode());
    // Only the coding of the code system is used; a LOINC coding next to it is ignored.
    typDesBefundes = KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30.fromCode(ccw.findCode(KBVCSAWKrebsfrueherkennungFrauenBefundDiverseAb30.getSystemUrl()));
    // If value[x] holds a type other than boolean, getValueBooleanType throws FHIRException.
    inhaltBefund = res.getValueBooleanType().getValue();
    // Set last, so it stays unset when the boolean lookup above throws.
    patientRef = FhirReference2.fromFhir(res.getSubject());
  }

  @Override
  public String toString() {
    // Superclass text first, then one "name: value," line per field; the patient reference carries
    // the label patientId.
    StringBuilder sb = new StringBuilder(super.toString());

    sb.append("aufnahmezeitpunkt: ").append(this.aufnahmezeitpunkt).append(",\n");
    sb.append("typDesBefundes: ").append(this.typDesBefundes).append(",\n");
    sb.append("inhaltBefund: ").append(this.inhaltBefund).append(",\n");
    sb.append("patientId: ").append(this.patientRef).append(",\n");

    return sb.toString();
  }

}
