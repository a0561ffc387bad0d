/*
 * Reads a ServiceRequest of the aid-prescription profile into plain fields and serves them through
 * the KbvPrAwVerordnungHilfsmittel getters. The constructor passes the resource and profile to
 * FhirReader, which holds it as res, and then calls convertFromFhir, so every field is filled
 * before the object is handed out. Each read step writes only its own field, so their order does
 * not change the result. Because the class also implements the interface, a read resource can be
 * written back through toFhir.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReader;
import fhir.base.FhirReference2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.ServiceRequest;

import util.NullOrEmptyUtil;

final class KbvPrAwVerordnungHilfsmittelReader extends FhirReader<ServiceRequest> implements KbvPrAwVerordnungHilfsmittel {

  /**
   * Starts empty and is only appended to by readReasonCode, so a resource without reason codes
   * gives an empty set and an empty list rather than null.
   */
  private Set<String> icd10gm = new HashSet<>();
  private List<String> gruende = new ArrayList<>();
  private FhirReference2 hilfsmittelRef;
  private FhirReference2 diagnoseRef;
  private List<String> erlaeuterungen = new ArrayList<>();
  private FhirReference2 begegnungRef;
  private Date ausstellungsdatum;
  private FhirReference2 patientRef;

  public KbvPrAwVerordnungHilfsmittelReader(ServiceRequest sr) {
    super(sr, BriveniaProfile.VERORDNUNG_HILFSMITTEL);
    convertFromFhir();
  }

  @Override
  public Set<String> getIcd10gm() {
    // Returns the field itself rather than a copy, so changes made by a caller show up in this
    // reader.
    return icd10gm;
  }

  @Override
  public List<String> getGruende() {
    return gruende;
  }

  @Override
  public FhirReference2 getHilfsmittelRef() {
    return hilfsmittelRef;
  }

  @Override
  public FhirReference2 getDiagnoseRef() {
    return diagnoseRef;
  }

  @Override
  public List<String> getErlaeuterungen() {
    return erlaeuterungen;
  }

  @Override
  public FhirReference2 getBegegnungRef() {
    return begegnungRef;
  }

  @Override
  public Date getAusstellungsdatum() {
    return ausstellungsdatum;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  public void convertFromFhir() {
    readPerformer();
    readAuthoredOn();
    readNote();
    readReasonReference();
    readPatient();
    readEncounter();
    readReasonCode();
  }

  private void readPerformer() {
    // Only the first performer is read, and any further performers are ignored.
    hilfsmittelRef = FhirReference2.fromFhir(res.getPerformerFirstRep());
  }

  private void readAuthoredOn() {
    ausstellungsdatum = res.getAuthoredOn();
  }

  private void readNote() {
    erlaeuterungen = res.getNote().stream()
                       .map(n -> n.getText())
                       .collect(Collectors.toList());
  }

  private void readReasonReference() {
    // As with the performer, only the first reasonReference becomes diagnoseRef.
    diagnoseRef = FhirReference2.fromFhir(res.getReasonReferenceFirstRep());
  }

  private void readPatient() {
    patientRef = FhirReference2.fromFhir(res.getSubject());
  }

  private void readEncounter() {
    begegnungRef = FhirReference2.fromFhir(res.getEncounter());
  }

  private void readReasonCode() {
    for (CodeableConcept reasonCode : res.getReasonCode()) {
      // getCodingFirstRep yields an empty Coding for a text-only reason, so such an entry adds
      // only to gruende. A reason with both a coding and text adds to both collections, and a
      // repeated code is kept once in the set.
      if (! reasonCode.getCodingFirstRep().isEmpty()) {
        icd10gm.add(reasonCode.getCodingFirstRep().getCode());
      }
      if (! NullOrEmptyUtil.isNullOrEmpty(reasonCode.getText())) {
        gruende.add(reasonCode.getText());
      }
    }
  }

  @Override
  public String toString() {
    // Appends each field after the text of FhirReader.toString, one labelled line each, in
    // alphabetical order of the labels.
    StringBuilder sb = new StringBuilder(super.toString());

    sb.append("ausstellungsdatum: ")
        .append(ausstellungsdatum)
        .append(",\n");
    sb.append("begegnungId: ")
        .append(begegnungRef)
        .append(",\n");
    sb.append("diagnoseId: ")
        .append(diagnoseRef)
        .append(",\n");
    sb.append("erlaeuterungen: ")
        .append(erlaeuterungen)
        .append(",\n");
    sb.append("gruende: ")
        .append(gruende)
        .append(",\n");
    sb.append("hilfsmittelId: ")
        .append(hilfsmittelRef)
        .append(",\n");
    sb.append("icd10gm: ")
        .append(icd10gm)
        .append(",\n");
    sb.append("patientId: ")
        .append(patientRef)
        .append(",\n");
    return sb.toString();
  }

}
