/*
 * Builds a FHIR R4 Immunization from a KbvPrAwImpfung converter. convertSpecific fills one
 * Immunization field step by step. It sets a fixed status and primarySource, a vaccine code taken
 * from the best available coding, and the patient and occurrence date, both of which are checked.
 * Then come the optional origin, manufacturer, lot and note, followed by one protocolApplied entry
 * with the follow-up date, basic-immunization flag, target diseases and dose number. The
 * entry-type extension is added last, and only when the converter supplies one.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.DataAbsentReason;
import brivenia.constant.codesystem.own.TypImpfeintrag;
import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationImmunizationOriginCodes;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.container.snomed.SnomedCtCode;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwImpfung;
import brivenia.conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Immunization;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import fhir.type.util.CodeableConceptUtils;

import fhir.type.wrapper.ExtensionWrapper;

/**
 * Befuellt eine {@link Immunization} mit den Daten aus einem {@link KbvPrAwImpfung}.
 */
public class KbvPrAwImpfungFiller extends FillResource<Immunization> {

  private Immunization immunization = new Immunization();
  private KbvPrAwImpfung converter;

  private final static Logger LOG = LoggerFactory.getLogger(KbvPrAwImpfungFiller.class);

  public KbvPrAwImpfungFiller( KbvPrAwImpfung converter ) {
    super(converter);
    this.converter = converter;
  }

  @Override
  public Immunization convertSpecific() {
    addStatus();
    addVaccineCode();
    addPatient();
    addOccurrence();
    addPrimarySource();
    addReportOrigin();
    addManufacturer();
    addLotNumber();
    addNote();
    addProtocolApplied();
    addExtension();

    LOG.debug("Impfung gefuellt");
    return immunization;
  }

  private void addStatus() {
    immunization.setStatus(Immunization.ImmunizationStatus.COMPLETED);
  }

  private void addVaccineCode() {
    // The vaccine code uses the first non-empty source in the order SNOMED CT, ATC, PZN, then the
    // name alone. For example, with SNOMED empty and both ATC and PZN set, only ATC is used, with
    // the name passed along. When all four are empty, the concept is the data-absent reason
    // unknown.
    String snomed = converter.convertSnomedCt();
    String atc = converter.convertAtc();
    String pzn = converter.convertPzn();
    String name = converter.convertName();
    CodeableConcept cc;
    if( !NullOrEmptyUtil.isNullOrEmpty(snomed) ) {
      cc = CodeableConceptUtils.create("http://snomed.info/sct", snomed, name);
    } else if( !NullOrEmptyUtil.isNullOrEmpty(atc) ) {
      cc = CodeableConceptUtils.create("http://fhir.de/CodeSystem/dimdi/atc", atc, name);
    } else if( !NullOrEmptyUtil.isNullOrEmpty(pzn) ) {
      cc = CodeableConceptUtils.create("http://fhir.de/CodeSystem/ifa/pzn", pzn, name);
    } else if( !NullOrEmptyUtil.isNullOrEmpty(name) ) {
      cc = CodeableConceptUtils.create(null, null, name);
    } else {
      cc = DataAbsentReason.UNKNOWN.toCodeableConcept();
    }
    immunization.setVaccineCode(cc);
  }

  private void addPatient() {
    String id = BriveniaUtils.requireNonNull(converter.convertPatientId(), "ref zu Pat fehlt");
    immunization.setPatient(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
  }

  private void addOccurrence() {
    Date date = BriveniaUtils.requireNonNull(converter.convertVerabreichungsdatum(), "Occurrence date is required for Impfung");
    immunization.setOccurrence(new DateTimeType(date));
  }

  private void addPrimarySource() {
    // Always false, whatever the converter holds.
    immunization.setPrimarySource(false);
  }

  private void addReportOrigin() {
    KBVVSMIOVaccinationImmunizationOriginCodes ih = converter.convertHerkunftInformation();
    if( ih != null ) {
      immunization.setReportOrigin(ih.toCodeableConcept());
    }
  }

  private void addManufacturer() {
    String manufacturer = converter.convertHersteller();
    // getManufacturer() creates the reference when it is absent, so only its display text is set
    // and no resource is referenced.
    immunization.getManufacturer().setDisplay(manufacturer);
  }

  private void addLotNumber() {
    String lotNumber = converter.convertChargenbezeichnung();
    immunization.setLotNumber(lotNumber);
  }

  private void addNote() {
    String text = converter.convertFreitext();
    // getNoteFirstRep() creates the first note when none exists, so one note is present even when
    // the free text is null.
    immunization.getNoteFirstRep().setText(text);
  }

  private void addProtocolApplied() {
    // getProtocolAppliedFirstRep() creates the first entry when it is missing; all protocol data
    // below goes into this single entry.
    Immunization.ImmunizationProtocolAppliedComponent ipac = immunization.getProtocolAppliedFirstRep();

    Date date = converter.convertDatumDerFolgeImpfung();
    ExtensionWrapper.forDate("https://fhir.kbv.de/StructureDefinition/KBV_EX_MIO_Vaccination_Follow_Up", date).addTo(ipac);

    Boolean bool = converter.convertIstGrundimmunisierungAbgeschlossen();
    ExtensionWrapper.forBoolean("https://fhir.kbv.de/StructureDefinition/KBV_EX_MIO_Vaccination_Basic_Immunization", bool).addTo(ipac);

    // The list of target diseases is checked before use. Each SNOMED code becomes its own
    // targetDisease concept, in list order.
    List<SnomedCtCode> diseaseList = BriveniaUtils.requireNonNullOrEmpty(converter.convertImpfungGegen(), "Krankheiten, gegen die geimpft wurden, fehlen");
    for( SnomedCtCode snomedCt : diseaseList ) {
      CodeableConcept cc = ipac.addTargetDisease();
      cc.addCoding(snomedCt.toCoding());
      cc.setText("TODO");
    }

    String nummer = converter.convertNummerDerImpfung();
    // doseNumber is required in an R4 protocolApplied entry. When no number is known, an empty
    // string value is set and tagged with a data-absent-reason extension of unknown instead of
    // being left out.
    if( !NullOrEmptyUtil.isNullOrEmpty(nummer) ) {
      ipac.setDoseNumber(new StringType(nummer));
    } else {
      StringType doseNumber = new StringType();
      ipac.setDoseNumber(doseNumber);
      ExtensionWrapper.forCodeableConcept("http://hl7.org/fhir/StructureDefinition/data-absent-reason", DataAbsentReason.UNKNOWN).addTo(doseNumber);
    }
  }

  private void addExtension() {
    TypImpfeintrag ti = converter.convertTypDesImpfeintrags();
    if( ti != null ) {
      // Only the code of the entry type is stored, as a string extension on the immunization
      // itself.
      ExtensionWrapper.forString(BriveniaExtensionUrls.AWImpfung.TYP_DES_EINTRAGES, ti.getCode()).addTo(immunization);
    }
  }

  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    // Narrative elements are built from the same converter, independent of the Immunization.
    return BriveniaNarrativeHelper.obtainImpfung(converter);
  }

}
