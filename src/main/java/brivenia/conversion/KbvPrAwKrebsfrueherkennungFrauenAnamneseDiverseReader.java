/*
 * Turns an Observation under the Anamnese Diverse profile into the
 * KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse view that the interface's static from returns.
 * The constructor hands the observation and the profile constant to BriveniaResourceReader and
 * then calls convertFromFhir, which copies issued, the code found for the code system, the boolean
 * value and the subject into fields. The getters hand these fields out, and toFhir, inherited from
 * the interface, passes this reader to the Filler, so a read observation can be written back.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenAnamneseDiverse;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;
import fhir.type.wrapper.CodeableConceptWrapper;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

/**
 * Reads the Observation once, in the constructor. The getters return the stored values.
 */
final class KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverseReader extends
    BriveniaResourceReader<Observation> implements KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse {

  /**
   * Taken from Observation.issued; effective[x] is not read.
   */
  private Date aufnahmezeitpunkt;

  private KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse beobachtung;

  private Boolean inhaltAnamnese;

  /**
   * Built from Observation.subject by FhirReference2.fromFhir.
   */
  private FhirReference2 patientRef;

  /**
   * convertFromFhir has to run after super(...), since it reads res, the resource field inherited
   * from BriveniaResourceReader.
   */
  public KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverseReader(Observation observation) {
    super(observation, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ANAMNESE_DIVERSE);
    convertFromFhir();
  }

  /**
   * This accessor comes from a supertype, since the profile interface declares only getBeobachtung
   * and getInhaltAnamnese besides its defaults.
   */
  @Override
  public Date getAufnahmezeitpunkt() {
    return aufnahmezeitpunkt;
  }

  @Override
  public KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse getBeobachtung() {
    return beobachtung;
  }

  @Override
  public Boolean getInhaltAnamnese() {
    return inhaltAnamnese;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  /**
   * Public, so a later call reads res again and overwrites all four fields unconditionally.
   */
  public void convertFromFhir() {
    aufnahmezeitpunkt = res.getIssued();
    // Wraps Observation.code so that the next step can look up a coding by its system URL.
    CodeableConceptWrapper ccw = CodeableConceptWrapper.of(res.getCode());
    // Only the coding of the code system is used; a LOINC coding next to it is ignored.
    beobachtung = KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse.fromCode(ccw.findCode(KBVCSAWKrebsfrueherkennungFrauenAnamneseDiverse.getSystemUrl()));
    // If value[x] holds a type other than boolean, getValueBooleanType throws FHIRException.
    inhaltAnamnese = res.getValueBooleanType().getValue();
    // Assigned last, so if the value lookup above throws, no patient reference is set.
    patientRef = FhirReference2.fromFhir(res.getSubject());
  }

  @Override
  public String toString() {
    // Starts from the superclass text and adds one "name: value," line per field; the patient
    // reference is printed under the label patientId.
    StringBuilder sb = new StringBuilder(super.toString());

    sb.append("aufnahmezeitpunkt: ").append(this.aufnahmezeitpunkt).append(",\n");
    sb.append("beobachtung: ").append(this.beobachtung).append(",\n");
    sb.append("inhaltAnamnese: ").append(this.inhaltAnamnese).append(",\n");
    sb.append("patientId: ").append(this.patientRef).append(",\n");

    return sb.toString();
  }

}
