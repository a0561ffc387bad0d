/*
 * Turns a FHIR ServiceRequest carrying the incapacity-for-work order profile into the read-only
 * values of KbvPrAwVerordnungArbeitsunfaehigkeit. The constructor passes the resource and profile
 * to FhirReader, then runs convertFromFhir at once, so every getter holds its value before the
 * object is handed out. Each read method copies one element of the held resource (res) into one or
 * two fields, and the fields are only read after that. The type keeps no link from a field back to
 * the resource once it is filled.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWVerordnungArbeitsunfaehigkeitAUArt;

import fhir.base.FhirReader;
import fhir.base.FhirReference2;
import fhir.type.wrapper.TypeWrapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.ServiceRequest;

final class KbvPrAwVerordnungArbeitsunfaehigkeitReader extends FhirReader<ServiceRequest>
  implements KbvPrAwVerordnungArbeitsunfaehigkeit {

  private KBVVSAWVerordnungArbeitsunfaehigkeitAUArt art;
  /**
   * Codes from the codings of the first reasonCode; a set, so a code given twice is kept once.
   */
  private Set<String> icd10gm = new HashSet<>();
  private String grund;
  /**
   * Note texts in resource order, one entry per note, including null for a note without text.
   */
  private List<String> text = new ArrayList<>();
  private Date feststelldatum;
  private Date start;
  private Date ende;
  private FhirReference2 begegnungRef;
  private Date ausstellungsdatum;
  private FhirReference2 patientRef;

  /**
   * Conversion runs inside the constructor, so the ServiceRequest must already be complete when it
   * is passed in.
   */
  public KbvPrAwVerordnungArbeitsunfaehigkeitReader(ServiceRequest serviceRequest) {
    super(serviceRequest, BriveniaProfile.VERORDNUNG_ARBEITSUNFAEHIGKEIT);
    convertFromFhir();

  }

  @Override
  public KBVVSAWVerordnungArbeitsunfaehigkeitAUArt getArt() {
    return art;
  }

  @Override
  public Set<String> getIcd10gm() {
    return icd10gm;
  }

  @Override
  public String getGrund() {
    return grund;
  }

  @Override
  public List<String> getText() {
    return text;
  }


  @Override
  public Date getFeststelldatum() {
    return feststelldatum;
  }

  @Override
  public Date getStart() {
    return start;
  }

  @Override
  public Date getEnde() {
    return ende;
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
   * Each step writes its own fields and reads only the resource, so the order of the calls does
   * not change the result.
   */
  public void convertFromFhir() {
    readOccurrenceOccurrencePeriod();
    readAuthoredOn();
    readNote();
    readExtensionFestgestelltAm();
    readPatient();
    readEncounter();
    readReasonCode();
    readCode();
  }

  /**
   * In HAPI, getOccurrencePeriod gives an empty Period when no occurrence is set, so start and
   * ende then stay null.
   */
  private void readOccurrenceOccurrencePeriod() {
    final var period = res.getOccurrencePeriod();
    start = period.getStart();
    ende = period.getEnd();
  }

  private void readAuthoredOn() {
    ausstellungsdatum = res.getAuthoredOn();
  }

  private void readNote() {
    text = res.getNote().stream().map(n -> n.getText()).collect(Collectors.toList());
  }

  /**
   * Without the extension feststelldatum stays null; with it, the date is taken from the
   * extension's value.
   */
  private void readExtensionFestgestelltAm() {
    final var ext = res.getExtensionByUrl(BriveniaExtensionUrls.AWVerordnungArbeitsunfaehigkeit.FESTGESTELLT_AM.getUrl());
    if (ext != null) {
      feststelldatum = TypeWrapper.fromExtension(ext).obtainDate();
    }
  }

  private void readPatient() {
    patientRef = FhirReference2.fromFhir(res.getSubject());
  }

  private void readEncounter() {
    begegnungRef = FhirReference2.fromFhir(res.getEncounter());
  }

  /**
   * Only the first reasonCode is read. HAPI's FirstRep adds an empty entry when the list is empty,
   * and then the set stays empty and grund is null. For example, codings with codes A and A leave
   * the set {A}.
   */
  private void readReasonCode() {
    final var cc = res.getReasonCodeFirstRep();
    for (final Coding coding : cc.getCoding()) {
      icd10gm.add(coding.getCode());
    }
    grund = cc.getText();
  }

  /**
   * The AU type is resolved from the whole code element by the value set's own lookup.
   */
  private void readCode() {
    art = KBVVSAWVerordnungArbeitsunfaehigkeitAUArt.fromCodeableConcept(res.getCode());
  }

  @Override
  public String toString() {
    // Fields are printed in alphabetical order after the base class output; the labels begegnungId
    // and patientId print the full references.
    final var sb = new StringBuilder(super.toString());
    sb.append("art: ").append(art).append(",\n");
    sb.append("ausstellungsdatum: ").append(ausstellungsdatum).append(",\n");
    sb.append("begegnungId: ").append(begegnungRef).append(",\n");
    sb.append("ende: ").append(ende).append(",\n");
    sb.append("feststelldatum: ").append(feststelldatum).append(",\n");
    sb.append("grund: ").append(grund).append(",\n");
    sb.append("icd10gm: ").append(icd10gm).append(",\n");
    sb.append("patientId: ").append(patientRef).append(",\n");
    sb.append("start: ").append(start).append(",\n");
    sb.append("text: ").append(text).append(",\n");
    return sb.toString();
  }

}
