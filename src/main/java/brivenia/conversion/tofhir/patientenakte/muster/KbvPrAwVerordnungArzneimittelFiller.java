/*
 * Fills a MedicationRequest for a drug prescription, using a MedicationRequest that this class
 * creates itself rather than one from the superclass. convertSpecific calls the add steps in a
 * fixed order on that single instance, logs the result and returns it. Repeated calls would
 * therefore add to the same object. The medication id and patient id are required and throw
 * NullPointerException when missing. The requester and authoredOn fall back to generated "unknown"
 * values, so both are always set.
 */
package brivenia.conversion.tofhir.patientenakte.muster;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwVerordnungArzneimittel;
import brivenia.conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Dosage;
import org.hl7.fhir.r4.model.MedicationRequest;
import org.hl7.fhir.r4.model.Quantity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import util.fhir.UnknownUtil;

import fhir.type.wrapper.QuantityWrapper;

public class KbvPrAwVerordnungArzneimittelFiller extends FillResource<MedicationRequest> {

  /**
   * Created once per filler, so every add step and the returned result share this instance.
   */
  private MedicationRequest medicationRequest = new MedicationRequest();
  private KbvPrAwVerordnungArzneimittel converter;

  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwVerordnungArzneimittelFiller.class);

  public KbvPrAwVerordnungArzneimittelFiller(KbvPrAwVerordnungArzneimittel converter) {
    super(converter);
    this.converter = converter;
  }

  @Override
  public MedicationRequest convertSpecific() {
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
    LOG.debug(medicationRequest.toString());
    return medicationRequest;
  }

  private void addStatus() {
    medicationRequest.setStatus(MedicationRequest.MedicationRequestStatus.ACTIVE);
  }

  private void addIntent() {
    medicationRequest.setIntent(MedicationRequest.MedicationRequestIntent.ORDER);
  }

  /**
   * requireNonNull throws with the given message, so no reference is built from a null id.
   */
  private void addMedication() {
    String id = converter.convertMedikamentId();
    Objects.requireNonNull(id, "ID des Medikaments is erforderlich");
    medicationRequest.setMedication(BriveniaReference
        .fromId(BriveniaProfile.MEDIKAMENT, id).obtainReference());
  }

  private void addSubject() {
    String id = Objects.requireNonNull(converter.convertPatientId(), "Ref zu Patient fehlt");
    medicationRequest.setSubject(BriveniaReference
        .fromId(BriveniaProfile.PATIENT, id).obtainReference());
  }

  /**
   * A null or empty practitioner id is replaced by a generated unknown practitioner id, so the
   * requester reference is always present.
   */
  private void addRequester() {
    String requester = converter.convertBehandlenderId();
    if (NullOrEmptyUtil.isNullOrEmpty(requester)) {
      requester = UnknownUtil.generateUnknownBehandelnder();
    }
    medicationRequest.setRequester(BriveniaReference
        .fromId(BriveniaProfile.BEHANDELNDER, requester).obtainReference());
  }

  /**
   * A missing issue date is replaced by a generated placeholder date, so authoredOn is never left
   * empty.
   */
  private void addAuthoredOn() {
    Date date = converter.convertAusstellungsdatum();
    if (NullOrEmptyUtil.isNullOrEmpty(date)) {
      date = UnknownUtil.generateUnknownDateReplacement();
    }
    medicationRequest.setAuthoredOn(date);
  }

  private void addNote() {
    String note = converter.convertAbgabehinweis();
    if (!NullOrEmptyUtil.isNullOrEmpty(note)) {
      medicationRequest.addNote(new Annotation().setText(note));
    }
  }

  /**
   * getDosageInstructionFirstRep creates the first Dosage if the list is empty, so exactly one
   * dosage entry holds both the text and the patient instruction, even when either is null.
   */
  private void addDosageInstruction() {
    Dosage dosage = medicationRequest.getDosageInstructionFirstRep();
    String dosierAnweisung = converter.convertDosieranweisung();
    dosage.setText(dosierAnweisung);

    String gebrauchsAnweisung = converter.convertGebrauchsanweisung();
    dosage.setPatientInstruction(gebrauchsAnweisung);
  }

  /**
   * The number of packages becomes a Quantity with the unit string "{Package}". getDispenseRequest
   * creates the dispense component when needed.
   */
  private void addDispenseRequest() {
    Integer anzahl = converter.convertAnzahlPackungen();

    Quantity quantity = QuantityWrapper.of(anzahl, null, "{Package}").getQuantity();
    medicationRequest.getDispenseRequest().setQuantity(quantity);
  }

  /**
   * The converter's aut-idem flag is written unchanged as substitution.allowed.
   */
  private void addSubstitution() {
    Boolean bool = converter.convertIstAutIdem();
    medicationRequest.getSubstitution().setAllowed(new BooleanType(bool));
  }

  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    return BriveniaNarrativeHelper.obtainVerordnungArzneimittel(converter);
  }
}
