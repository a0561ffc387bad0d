/*
 * Copies a ServiceRequest into the fields behind the KbvPrAwVerordnungHeilmittel getters. The
 * constructor passes the resource to FhirReader and then runs convertFromFhir, so all fields are
 * set before use. Reasons are gathered over all reasonCode entries, and only the first
 * reasonReference counts. This undoes what the filler wrote, in which codes and reason texts sit
 * in separate entries.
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

final class KbvPrAwVerordnungHeilmittelReader extends FhirReader<ServiceRequest> implements KbvPrAwVerordnungHeilmittel {


  /**
   * Holds codes from every reasonCode; the set keeps each code once.
   */
  private Set<String> icd10gm = new HashSet<>();
  /**
   * Holds non-empty reasonCode texts in resource order.
   */
  private List<String> grund = new ArrayList<>();
  private String bezeichnung;
  private FhirReference2 diagnoseRef;
  /**
   * Holds note texts, one per note, including null for a note without text.
   */
  private List<String> erlaeuterung = new ArrayList<>();
  private FhirReference2 begegnungRef;
  private Date ausstellungsdatum;
  private FhirReference2 patientRef;

  /**
   * Conversion runs inside the constructor, so the resource must be complete when it is passed in.
   */
  public KbvPrAwVerordnungHeilmittelReader(ServiceRequest serviceRequest) {
    super(serviceRequest, BriveniaProfile.VERORDNUNG_HEILMITTEL);
    convertFromFhir();
  }

  @Override
  public Set<String> getIcd10gm() {
    return icd10gm;
  }

  @Override
  public List<String> getGruende() {
    return grund;
  }

  @Override
  public String getBezeichnung() {
    return bezeichnung;
  }

  @Override
  public FhirReference2 getDiagnoseRef() {
    return diagnoseRef;
  }

  @Override
  public List<String> getErlaeuterungen() {
    return erlaeuterung;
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

  /**
   * The steps write separate fields, so their order does not change the result.
   */
  public void convertFromFhir() {
    readAuthoredOn();
    readNote();
    readReasonReference();
    readPatient();
    readEncounter();
    readCode();
    readReasonCode();
  }

  private void readAuthoredOn() {
    ausstellungsdatum = res.getAuthoredOn();
  }

  private void readNote() {
    // Replaces the list with one entry per note.
    erlaeuterung = res.getNote().stream().map(n -> n.getText()).collect(Collectors.toList());
  }

  private void readReasonReference() {
     // HAPI's FirstRep adds an empty reference when there is none; only the first reference is
     // read.
     diagnoseRef = FhirReference2.fromFhir(res.getReasonReferenceFirstRep());
  }

  private void readPatient() {
    patientRef = FhirReference2.fromFhir(res.getSubject());
  }

  private void readEncounter() {
    begegnungRef = FhirReference2.fromFhir(res.getEncounter());
  }

  private void readCode() {
    // Only the text of the code is kept; its codings are ignored.
    bezeichnung = res.getCode().getText();
  }

  private void readReasonCode() {
    // Each reasonCode contributes the codes of all its codings and at most one reason. For
    // example, two entries that share code M54.5 leave one code in the set.
    for (CodeableConcept reasonCode : res.getReasonCode()) {
      // Empty codings are skipped.
      for (var coding : reasonCode.getCoding()) {
        if (!coding.isEmpty()) {
          icd10gm.add(coding.getCode());
        }
      }
      // A reasonCode with codings but no text, such as the filler's first entry, adds no reason.
      if (!NullOrEmptyUtil.isNullOrEmpty(reasonCode.getText())) {
        grund.add(reasonCode.getText());
      }
    }
  }

  @Override
  public String toString() {
    // Fields are appended alphabetically after the base class output.
    final var sb = new StringBuilder(super.toString());
    sb.append("ausstellungsdatum: ").append(ausstellungsdatum).append(",\n");
    sb.append("begegnungId: ").append(begegnungRef).append(",\n");
    sb.append("bezeichnung: ").append(bezeichnung).append(",\n");
    sb.append("diagnoseRef: ").append(diagnoseRef).append(",\n");
    sb.append("erlaeuterung: ").append(erlaeuterung).append(",\n");
    sb.append("grund: ").append(grund).append(",\n");
    sb.append("icd10gm: ").append(icd10gm).append(",\n");
    sb.append("patientId: ").append(patientRef).append(",\n");
    return sb.toString();
  }
}
