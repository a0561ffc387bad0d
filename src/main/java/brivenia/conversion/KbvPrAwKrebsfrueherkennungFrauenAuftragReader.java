/*
 * Turns a ServiceRequest under the Auftrag profile into the
 * KbvPrAwKrebsfrueherkennungFrauenAuftrag view. After BriveniaResourceReader has taken the request
 * and the profile constant, convertFromFhir reads subject and the occurrence period and then calls
 * convertExtension. That method goes through the sub-extensions of the zusatzinformation
 * extension, maps each URL to a constant of
 * BriveniaExtensionUrls.AWKrebsfrueherkennungFrauenAuftrag and stores the typed value in its
 * field. Unlike the 2020 reader, this one has no age category.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;
import fhir.type.wrapper.TypeWrapper;

import java.util.Date;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Period;
import org.hl7.fhir.r4.model.ServiceRequest;

import util.mapper.TimeUtil;

/**
 * Reads the patient, the occurrence period and the zusatzinformation sub-extensions once, in the
 * constructor. Fields whose sub-extension is absent stay null.
 */
final class KbvPrAwKrebsfrueherkennungFrauenAuftragReader extends
    BriveniaResourceReader<ServiceRequest> implements KbvPrAwKrebsfrueherkennungFrauenAuftrag {

  /**
   * End of the occurrence period.
   */
  private Date ausgangsdatum;

  /**
   * Start of the occurrence period.
   */
  private Date eingangsdatum;

  private String gruppeDesLetztenBefundes;

  private Boolean istWiederholungsuntersuchung;

  private Integer jahrDerLetztenUntersuchung;

  private String nummerLetzterZytologischerBefund;

  /**
   * Built from ServiceRequest.subject by FhirReference2.fromFhir.
   */
  private FhirReference2 patientRef;

  private String untersuchungsnummer;

  /**
   * Reading happens here, once the superclass constructor has stored the request in res.
   */
  public KbvPrAwKrebsfrueherkennungFrauenAuftragReader(ServiceRequest serviceRequest) {
    super(serviceRequest, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_AUFTRAG);
    convertFromFhir();
  }

  @Override
  public Date getAusgangsdatum() {
    return ausgangsdatum;
  }

  @Override
  public Date getEingangsdatum() {
    return eingangsdatum;
  }

  @Override
  public String getGruppeDesLetztenBefundes() {
    return gruppeDesLetztenBefundes;
  }

  @Override
  public Boolean getIstWiederholungsuntersuchung() {
    return istWiederholungsuntersuchung;
  }

  @Override
  public Integer getJahrDerLetztenUntersuchung() {
    return jahrDerLetztenUntersuchung;
  }

  @Override
  public String getNummerLetzterZytologischerBefund() {
    return nummerLetzterZytologischerBefund;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  @Override
  public String getUntersuchungsnummer() {
    return untersuchungsnummer;
  }

  /**
   * getOccurrencePeriod throws FHIRException if occurrence[x] holds a type other than Period; the
   * subject is already read at that point.
   */
  public void convertFromFhir() {
    patientRef = FhirReference2.fromFhir(res.getSubject());
    Period period = res.getOccurrencePeriod();
    eingangsdatum = period.getStart();
    ausgangsdatum = period.getEnd();
    // Called last, so subject and period are set even if a sub-extension fails to map.
    convertExtension();
  }

  /**
   * Only sub-extensions that are present assign a field; a repeated call of convertFromFhir leaves
   * a field with its earlier value when its sub-extension is gone.
   */
  private void convertExtension() {
    // The zusatzinformation extension must appear exactly once, as the Filler writes it.
    Extension extension = res.getExtensionByUrl(
        BriveniaExtensionUrls.AWKrebsfrueherkennungFrauenAuftrag.ZUSATZINFORMATION.getUrl());

    // Processed in stored order, so a URL that appears twice leaves its last value.
    for (Extension ext : extension.getExtension()) {
      // Wrapped before the URL is inspected; the case below picks the obtain method for its type.
      TypeWrapper value = TypeWrapper.fromExtension(ext);

      // Every constant with a case fills exactly one field.
      switch (BriveniaExtensionUrls.AWKrebsfrueherkennungFrauenAuftrag.fromUrl(ext.getUrl())) {
        case ZUSATZINFORMATION_UNTERSUCHUNGSNUMMER:
          untersuchungsnummer = value.obtainString();
          break;
        case ZUSATZINFORMATION_WIEDERHOLUNGSUNTERSUCHUNG:
          istWiederholungsuntersuchung = value.obtainBoolean();
          break;
        case ZUSATZINFORMATION_JAHR_DER_LETZTEN_UNTERSUCHUNG:
          // Only the year of the date is kept.
          jahrDerLetztenUntersuchung = TimeUtil.obtainYearFromDate(value.obtainDate());
          break;
        case ZUSATZINFORMATION_NUMMER_LETZTER_ZYTOLOGISCHER_BEFUND:
          nummerLetzterZytologischerBefund = value.obtainString();
          break;
        case ZUSATZINFORMATION_GRUPPE_DES_LETZTEN_BEFUNDES:
          gruppeDesLetztenBefundes = value.obtainString();
          break;
        // Any constant without a case, such as ZUSATZINFORMATION itself, reaches this throw, which
        // ends the constructor with a BriveniaException.
        default:
          throw new BriveniaException("Should not be reachable");
      }
    }
  }

  @Override
  public String toString() {
    // Appends one "name: value," line per field after the superclass text; the patient reference
    // is printed as patientId.
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append("ausgangsdatum: ").append(this.ausgangsdatum).append(",\n");
    sb.append("eingangsdatum: ").append(this.eingangsdatum).append(",\n");
    sb.append("gruppeDesLetztenBefundes: ").append(this.gruppeDesLetztenBefundes).append(",\n");
    sb.append("istWiederholungsuntersuchung: ").append(this.istWiederholungsuntersuchung).append(",\n");
    sb.append("jahrDerLetztenUntersuchung: ").append(this.jahrDerLetztenUntersuchung).append(",\n");
    sb.append("nummerLetzterZytologischerBefund: ").append(this.nummerLetzterZytologischerBefund).append(",\n");
    sb.append("patientId: ").append(this.patientRef).append(",\n");
    sb.append("untersuchungsnummer: ").append(this.untersuchungsnummer).append(",\n");
    return sb.toString();
  }

}
