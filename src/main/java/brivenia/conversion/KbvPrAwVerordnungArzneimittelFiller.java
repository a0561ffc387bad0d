/*
 * Builds a MedicationRequest from the getters of a KbvPrAwVerordnungArzneimittel. toFhir runs a
 * fixed series of add steps on one new resource (res) held by the base filler, and each step reads
 * one or two getters and sets one element. Status and intent are fixed values. Medication,
 * subject, requester and issue date are checked for null before use, and the optional parts are
 * written as given. The filled resource is logged at debug level and returned.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.type.wrapper.QuantityWrapper;

import java.util.Objects;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.MedicationRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwVerordnungArzneimittelFiller extends BriveniaResourceFiller<MedicationRequest, KbvPrAwVerordnungArzneimittel> {

  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwVerordnungArzneimittelFiller.class);

  public KbvPrAwVerordnungArzneimittelFiller(final KbvPrAwVerordnungArzneimittel converter) {
    super(new MedicationRequest(), converter);
  }

  /**
   * Requester and issue date use Objects.requireNonNull, which throws NullPointerException with
   * its message, so on a missing value the earlier steps have already filled part of res.
   */
  public MedicationRequest toFhir() {
    addStatus();
    addIntent();
    addMedication();
    addSubject();
    addAuthoredOn();
    addRequester();
    addNote();
    addDosageInstruction();
    addDispenseRequest();
    addSubstitution();
    LOG.debug(res.toString());
    return res;
  }

  /**
   * Every order is written as ACTIVE.
   */
  private void addStatus() {
    res.setStatus(MedicationRequest.MedicationRequestStatus.ACTIVE);
  }

  /**
   * Every order is written with intent ORDER.
   */
  private void addIntent() {
    res.setIntent(MedicationRequest.MedicationRequestIntent.ORDER);
  }

  private void addMedication() {
    final var id = converter.getMedikamentRef();
    BriveniaUtils.requireNonNull(id, "ID des Medikaments is erforderlich");
    res.getMedicationReference().setReference(id.getReferenceString());
  }

  private void addSubject() {
    final var id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "Ref zu Patient fehlt");
    res.getSubject().setReference(id.getReferenceString());
  }

  private void addRequester() {
    final var requester = Objects.requireNonNull(converter.getBehandlenderRef(),
      "converter.convertBehandlenderId() may not be null");
    res.getRequester().setReference(requester.getReferenceString());
  }

  private void addAuthoredOn() {
    final var date = Objects.requireNonNull(converter.getAusstellungsdatum(),
      "converter.convertAusstellungsdatum() may not be null");
    res.setAuthoredOn(date);
  }

  private void addNote() {
    // Reads the Abgabehinweis, which may be missing.
    final var note = converter.getAbgabehinweis();
    // A note is added only when there is an Abgabehinweis; without one the reader reads null.
    if (!isNullOrEmpty(note)) {
      res.addNote(new Annotation().setText(note));
    }
  }

  /**
   * HAPI's FirstRep creates the first dosage entry, so one entry is always present, even when both
   * texts are null.
   */
  private void addDosageInstruction() {
    final var dosage = res.getDosageInstructionFirstRep();
    final var dosierAnweisung = converter.getDosieranweisung();
    dosage.setText(dosierAnweisung);
    final var gebrauchsAnweisung = converter.getGebrauchsanweisung();
    dosage.setPatientInstruction(gebrauchsAnweisung);
  }

  private void addDispenseRequest() {
    final var anzahl = converter.getAnzahlPackungen();
    // The package count is wrapped as a Quantity with the unit code {Package}; the count may be
    // null.
    final var quantity = QuantityWrapper.of(anzahl, null, "{Package}").getQuantity();
    res.getDispenseRequest().setQuantity(quantity);
  }

  private void addSubstitution() {
    final var bool = converter.getIstAutIdem();
    // A null flag gives a BooleanType with no value, which the reader reads back as null.
    res.getSubstitution().setAllowed(new BooleanType(bool));
  }

  @Override
  protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwVerordnungArzneimittel(converter);
  }
}
