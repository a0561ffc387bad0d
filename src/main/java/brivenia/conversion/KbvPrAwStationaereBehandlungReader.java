/*
 * Reads an inpatient stay out of an Encounter once, from the constructor. convertFromFhir copies
 * the text of the first type, the individual of the first participant, the period, the service
 * provider, partOf and subject into fields, and wraps each reference with FhirReference2.fromFhir.
 * The getters return those fields.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.Encounter;

/**
 * Reads an inpatient stay from an Encounter. All fields are filled once, in the constructor.
 */
final class KbvPrAwStationaereBehandlungReader extends BriveniaResourceReader<Encounter>
    implements KbvPrAwStationaereBehandlung {

  private String beschreibung;
  private FhirReference2 behandelnderRef;
  private Date beginn;
  private Date ende;
  private FhirReference2 organisationRef;
  private FhirReference2 uebergeordneteBegegnungRef;
  private FhirReference2 patientRef;

  public KbvPrAwStationaereBehandlungReader(Encounter encounter) {
    super(encounter, BriveniaProfile.STATIONAERE_BEHANDLUNG);
    convertFromFhir();
  }

  @Override
  public String getBeschreibung() {
    return beschreibung;
  }

  @Override
  public FhirReference2 getBehandelnderRef() {
    return behandelnderRef;
  }

  @Override
  public Date getBeginn() {
    return beginn;
  }

  @Override
  public Date getEnde() {
    return ende;
  }

  @Override
  public FhirReference2 getOrganisationRef() {
    return organisationRef;
  }

  @Override
  public FhirReference2 getUebergeordneteBegegnungRef() {
    return uebergeordneteBegegnungRef;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  public void convertFromFhir() {
    // The filler writes one type with text only and at most one participant.
    beschreibung = res.getTypeFirstRep().getText();
    // Only the first participant is read, so any further participants are ignored.
    behandelnderRef = FhirReference2.fromFhir(res.getParticipantFirstRep().getIndividual());
    // Begin and end share the Encounter period; without a period, both are null.
    beginn = res.getPeriod().getStart();
    ende = res.getPeriod().getEnd();
    organisationRef = FhirReference2.fromFhir(res.getServiceProvider());
    // partOf is read like the other references; the reader does not check which resource type it
    // points to.
    uebergeordneteBegegnungRef = FhirReference2.fromFhir(res.getPartOf());
    patientRef = FhirReference2.fromFhir(res.getSubject());
  }

  @Override
  public String toString() {
    // Fields are appended alphabetically after the base output, with patientRef under the label
    // patientId.
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append("beginn: ").append(beginn).append(",\n");
    sb.append("behandelnderRef: ").append(behandelnderRef).append(",\n");
    sb.append("beschreibung: ").append(beschreibung).append(",\n");
    sb.append("ende: ").append(ende).append(",\n");
    sb.append("organisationRef: ").append(organisationRef).append(",\n");
    sb.append("patientId: ").append(patientRef).append(",\n");
    sb.append("uebergeordneteBegegnungRef: ").append(uebergeordneteBegegnungRef).append(",\n");
    return sb.toString();
  }
}
