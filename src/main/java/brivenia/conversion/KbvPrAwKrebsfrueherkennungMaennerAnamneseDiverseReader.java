/*
 * Reads an Observation once, in the constructor, into four cached fields: the issued time, the
 * coded item, the boolean answer and the subject reference. The item is found by looking up the
 * coding of the KBV anamnesis code system and mapping its code to the value-set enum. The getters
 * and toString only return or print the cached values.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungMaennerAnamneseDiverse;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;
import fhir.type.wrapper.CodeableConceptWrapper;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

final class KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverseReader extends
    BriveniaResourceReader<Observation> implements KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse {

  private Date aufnahmezeitpunkt;

  private KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse beobachtung;

  private Boolean inhaltAnamnese;

  private FhirReference2 patientRef;

  public KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverseReader(Observation observation) {
    super(observation, BriveniaProfile.KREBSFRUEHERKENNUNG_MAENNER_ANAMNESE_DIVERSE);
    // Must run after super so that res is set; the fields stay null until this returns.
    convertFromFhir();
  }

  @Override
  public Date getAufnahmezeitpunkt() {
    return aufnahmezeitpunkt;
  }


  @Override
  public KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse getBeobachtung() {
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


  public void convertFromFhir() {
    aufnahmezeitpunkt = res.getIssued();
    // Only a coding under the KBV anamnesis code system URL is considered; codings from any other
    // system are ignored.
    CodeableConceptWrapper ccw = CodeableConceptWrapper.of(res.getCode());
    beobachtung = KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse.fromCode(ccw.findCode(
        KBVCSAWKrebsfrueherkennungMaennerAnamneseDiverse.getSystemUrl()));
    // In HAPI R4 a value of a non-boolean type makes getValueBooleanType throw, so construction
    // fails. A value that is absent gives null here.
    inhaltAnamnese = res.getValueBooleanType().getValue();
    patientRef = FhirReference2.fromFhir(res.getSubject());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(super.toString());

    sb.append("aufnahmezeitpunkt: ").append(this.aufnahmezeitpunkt).append(",\n");
    sb.append("beobachtung: ").append(this.beobachtung).append(",\n");
    sb.append("inhaltAnamnese: ").append(this.inhaltAnamnese).append(",\n");
    // Printed under the label patientId, although the value is the full reference.
    sb.append("patientId: ").append(this.patientRef).append(",\n");

    return sb.toString();
  }

}
