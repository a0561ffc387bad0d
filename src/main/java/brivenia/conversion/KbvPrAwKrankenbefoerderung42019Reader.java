/*
 * Reads a FHIR ServiceRequest for patient transport into plain Java fields once, in the
 * constructor, and then serves them through the interface getters. The constructor hands the
 * resource to the FhirReader base, then convertFromFhir runs eight read steps. Each step fills its
 * own fields from one part of the resource: the first performer, the authored date, the first
 * note, subject, encounter, the first supporting info, every reason code and the occurrence
 * Timing. Because the steps touch disjoint fields, their order does not change the result.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrankenbefoerderungKategorie42019;
import brivenia.container.GrundKrankenbefoerderung;
import brivenia.container.extension.KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019;

import fhir.base.FhirReader;
import fhir.base.FhirReference2;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.hl7.fhir.r4.model.ServiceRequest;

final class KbvPrAwKrankenbefoerderung42019Reader extends FhirReader<ServiceRequest> implements KbvPrAwKrankenbefoerderung42019 {

  private Date behandlungstagVom;
  private Date behandlungstagBisVoraussichtlich;
  private Integer anzahlProWoche;
  private KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019 befoerderungsmittelOption;
  private KBVCSAWKrankenbefoerderungKategorie42019 ursache;
  /**
   * Created by the field initializer, which runs after super() returns but before convertFromFhir,
   * so readReasonCode can add to it. It stays empty when the request has no reason codes other
   * than category codes.
   */
  private Set<GrundKrankenbefoerderung> gruendeKrankenbefoerderung = new HashSet<>();
  private String betriebsstaetteInfo;
  private String sonstiges;
  private FhirReference2 betriebstaetteRef;
  private FhirReference2 befoerderungsmittelRef;
  private FhirReference2 begegnungRef;
  private Date ausstellungsdatum;
  private FhirReference2 patientRef;

  public KbvPrAwKrankenbefoerderung42019Reader(ServiceRequest res) {
    super(res, BriveniaProfile.KRANKENBEFOERDERUNG_42019);
    // Must follow super(), which stores the resource in res that every read step uses.
    convertFromFhir();
  }

  @Override
  public Date getBehandlungstagVom() {
    return behandlungstagVom;
  }

  @Override
  public Date getBehandlungstagBisVoraussichtlich() {
    return behandlungstagBisVoraussichtlich;
  }

  @Override
  public Integer getAnzahlProWoche() {
    return anzahlProWoche;
  }

  @Override
  public KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019 getBefoerderungsmittelOption() {
    return befoerderungsmittelOption;
  }

  @Override
  public KBVCSAWKrankenbefoerderungKategorie42019 getUrsache() {
    return ursache;
  }

  @Override
  public Set<GrundKrankenbefoerderung> getGruendeKrankenbefoerderung() {
    return gruendeKrankenbefoerderung;
  }

  @Override
  public String getBetriebsstaetteInfo() {
    return betriebsstaetteInfo;
  }

  @Override
  public String getSonstiges() {
    return sonstiges;
  }

  @Override
  public FhirReference2 getBetriebstaetteRef() {
    return betriebstaetteRef;
  }

  @Override
  public FhirReference2 getBefoerderungsmittelRef() {
    return befoerderungsmittelRef;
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
   * Public, so a second call reads again: scalar fields are overwritten, while reason codes are
   * added again to the existing set.
   */
  public void convertFromFhir() {
    readPerformer();
    readAuthoredOn();
    readNote();
    readPatient();
    readEncounter();
    readSupportingInfo();
    readReasonCode();
    readOccurrenceOccurrenceTiming();
  }

  private void readPerformer() {
    // HAPI's getPerformerFirstRep adds an empty reference to the request when it has none, so
    // befoerderungsmittelRef is then built from that empty element rather than skipped; only the
    // first performer is read.
    var performer = res.getPerformerFirstRep();

    befoerderungsmittelRef = FhirReference2.fromFhir(performer);

    var ext = performer.getExtensionByUrl(
      "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_Optionen_42019");
    // Without the options extension the field stays null.
    if (ext != null) {
      befoerderungsmittelOption = KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019.from(ext);
    }
  }

  private void readAuthoredOn() {
    ausstellungsdatum = res.getAuthoredOn();
  }

  private void readNote() {
    // Only the first note is read; with no notes HAPI adds an empty one whose text is null.
    sonstiges = res.getNoteFirstRep().getText();
  }

  private void readPatient() {
    patientRef = FhirReference2.fromFhir(res.getSubject());
  }

  private void readEncounter() {
    begegnungRef = FhirReference2.fromFhir(res.getEncounter());
  }

  private void readSupportingInfo() {
    // The first supporting-info reference supplies both the site reference and, from its display
    // text, betriebsstaetteInfo.
    var supportingInfo = res.getSupportingInfoFirstRep();
    
    betriebstaetteRef = FhirReference2.fromFhir(supportingInfo);
    betriebsstaetteInfo = supportingInfo.getDisplay();
  }

  private void readReasonCode() {
    // A reason code from the category code system is the cause, all others are reasons
    res.getReasonCode().forEach(codeableConcpet -> {
      // fromCodeableConcept gives null for codes outside the category code system. If several
      // codes match, the last one in list order stays as ursache. Example: reason codes [category
      // code, other code] set ursache from the first and add one entry to
      // gruendeKrankenbefoerderung.
      var ursacheTmp = KBVCSAWKrankenbefoerderungKategorie42019.fromCodeableConcept(codeableConcpet);
      if (ursacheTmp != null) {
        ursache = ursacheTmp;
      } else {
        var grund = GrundKrankenbefoerderung.from(codeableConcpet);
        gruendeKrankenbefoerderung.add(grund);
      }
    });
  }
  
  private void readOccurrenceOccurrenceTiming() {
    // HAPI's getOccurrenceTiming throws FHIRException when occurrence holds a dateTime or Period,
    // so the constructor fails for such requests. An absent occurrence becomes an empty Timing
    // with an empty bounds Period, leaving both dates null.
    var repeat = res.getOccurrenceTiming().getRepeat();
    var period = repeat.getBoundsPeriod();

    behandlungstagBisVoraussichtlich = period.getEnd();
    behandlungstagVom = period.getStart();
    // getFrequency returns a primitive int that is 0 when unset, so anzahlProWoche is never null:
    // a Timing without frequency reads as 0 per week.
    anzahlProWoche = repeat.getFrequency();
  }

  @Override
  public String toString() {
    // Appends each field as "name: value," on its own line after the base class text; the
    // reference fields are labelled with Id names.
    var sb = new StringBuilder(super.toString());

    sb.append("anzahlProWoche: ").append(anzahlProWoche).append(",\n");
    sb.append("ausstellungsdatum: ").append(ausstellungsdatum).append(",\n");
    sb.append("befoerderungsmittelId: ").append(befoerderungsmittelRef).append(",\n");
    sb.append("befoerderungsmittelOption: ").append(befoerderungsmittelOption).append(",\n");
    sb.append("begegnungId: ").append(begegnungRef).append(",\n");
    sb.append("behandlungstagBisVoraussichtlich: ").append(behandlungstagBisVoraussichtlich).append(",\n");
    sb.append("behandlungstagVom: ").append(behandlungstagVom).append(",\n");
    sb.append("betriebsstaetteInfo: ").append(betriebsstaetteInfo).append(",\n");
    sb.append("betriebstaetteId: ").append(betriebstaetteRef).append(",\n");
    sb.append("gruendeKrankenbefoerderung: ").append(gruendeKrankenbefoerderung).append(",\n");
    sb.append("patientId: ").append(patientRef).append(",\n");
    sb.append("sonstiges: ").append(sonstiges).append(",\n");
    sb.append("ursache: ").append(ursache).append(",\n");

    return sb.toString();
  }
}
