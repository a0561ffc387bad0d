/*
 * Copies a MedicationRequest into the fields behind the KbvPrAwVerordnungArzneimittel getters. The
 * constructor hands the resource to FhirReader and then runs convertFromFhir, so all fields are
 * set before any getter is called. Each read step takes one element of the held resource (res),
 * and only the first note and the first dosage instruction count. Together with the filler this
 * gives the reverse path of toFhir, and the two agree on which element holds which value.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReader;
import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.Date;

import org.hl7.fhir.r4.model.MedicationRequest;

final class KbvPrAwVerordnungArzneimittelReader extends FhirReader<MedicationRequest> implements KbvPrAwVerordnungArzneimittel {

  private FhirReference2 behandlenderRef;
  private String abgabehinweis;
  private String dosieranweisung;
  private String gebrauchsanweisung;
  private Integer anzahlPackungen;
  private Boolean istAutIdem;
  private FhirReference2 medikamentRef;
  private Date ausstellungsdatum;
  private FhirReference2 patientRef;

  /**
   * Conversion happens in the constructor, so a reader always reflects the resource as it was at
   * creation.
   */
  public KbvPrAwVerordnungArzneimittelReader(final MedicationRequest medicationRequest) {
    super(medicationRequest, BriveniaProfile.VERORDNUNG_ARZNEIMITTEL);
    convertFromFhir();

  }

  @Override
  public FhirReference2 getBehandlenderRef() {
    return behandlenderRef;
  }

  @Override
  public String getAbgabehinweis() {
    return abgabehinweis;
  }

  @Override
  public String getDosieranweisung() {
    return dosieranweisung;
  }

  @Override
  public String getGebrauchsanweisung() {
    return gebrauchsanweisung;
  }

  @Override
  public Integer getAnzahlPackungen() {
    return anzahlPackungen;
  }

  @Override
  public Boolean getIstAutIdem() {
    return istAutIdem;
  }

  @Override
  public FhirReference2 getMedikamentRef() {
    return medikamentRef;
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
   * The steps are independent of each other; each writes its own fields.
   */
  public void convertFromFhir() {
    readRequester();
    readSubstitution();
    readAuthoredOn();
    readNote();
    readPatient();
    readDispenseRequest();
    readMedicationMedicationReference();
    readDosageInstruction();
  }

  private void readRequester() {
    final var requester = res.getRequester();
    behandlenderRef = FhirReference2.fromFhir(requester);
  }

  /**
   * Uses the boolean form of allowed; when allowed is absent the value is null.
   */
  private void readSubstitution() {
    final var allowed = res.getSubstitution().getAllowedBooleanType();
    istAutIdem = allowed.getValue();
  }

  private void readAuthoredOn() {
    ausstellungsdatum = res.getAuthoredOn();
  }

  /**
   * Only the first note is read. HAPI's FirstRep adds an empty note when none exists, and its text
   * is then null.
   */
  private void readNote() {
    abgabehinweis = res.getNoteFirstRep().getText();
  }

  private void readPatient() {
    patientRef = FhirReference2.fromFhir(res.getSubject());
  }

  /**
   * A missing value leaves anzahlPackungen null, not zero.
   */
  private void readDispenseRequest() {
    final BigDecimal value = res.getDispenseRequest().getQuantity().getValue();
    if (value != null) {
      // intValue drops any fraction, so 2.7 becomes 2, and a value beyond the int range is cut to
      // its low 32 bits.
      anzahlPackungen = value.intValue();
    }
  }

  private void readMedicationMedicationReference() {
    medikamentRef = FhirReference2.fromFhir(res.getMedicationReference());
  }

  private void readDosageInstruction() {
    // Only the first dosage instruction is read, matching the single entry the filler writes.
    final var instruction = res.getDosageInstructionFirstRep();
    gebrauchsanweisung = instruction.getPatientInstruction();
    dosieranweisung = instruction.getText();
  }

  @Override
  public String toString() {
    // Fields are appended alphabetically after the base class output.
    final var sb = new StringBuilder(super.toString());
    sb.append("abgabehinweis: ").append(abgabehinweis).append(",\n");
    sb.append("anzahlPackungen: ").append(anzahlPackungen).append(",\n");
    sb.append("ausstellungsdatum: ").append(ausstellungsdatum).append(",\n");
    sb.append("behandlenderId: ").append(behandlenderRef).append(",\n");
    sb.append("dosieranweisung: ").append(dosieranweisung).append(",\n");
    sb.append("gebrauchsanweisung: ").append(gebrauchsanweisung).append(",\n");
    sb.append("istAutIdem: ").append(istAutIdem).append(",\n");
    sb.append("medikamentId: ").append(medikamentRef).append(",\n");
    sb.append("patientId: ").append(patientRef).append(",\n");
    return sb.toString();
  }
}
