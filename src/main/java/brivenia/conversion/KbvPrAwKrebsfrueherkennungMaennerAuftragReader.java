/*
 * Reads a ServiceRequest into cached fields when it is constructed. First the subject becomes
 * patientRef. Then each nested sub-extension of the zusatzinformation extension is dispatched by
 * its URL to one field, converted with the matching TypeWrapper accessor. A field whose
 * sub-extension does not appear is left null. The getters and toString only return or print these
 * cached values.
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
import org.hl7.fhir.r4.model.ServiceRequest;

import util.mapper.TimeUtil;

final class KbvPrAwKrebsfrueherkennungMaennerAuftragReader extends
    BriveniaResourceReader<ServiceRequest> implements KbvPrAwKrebsfrueherkennungMaennerAuftrag {

  private String gruppeDesLetztenBefundes;

  private Boolean istWiederholungsuntersuchung;

  private Integer jahrDerLetztenUntersuchung;

  private String nummerLetzterZytologischerBefund;

  private FhirReference2 patientRef;

  private String untersuchungsnummer;

  public KbvPrAwKrebsfrueherkennungMaennerAuftragReader(ServiceRequest serviceRequest) {
    super(serviceRequest, BriveniaProfile.KREBSFRUEHERKENNUNG_MAENNER_AUFTRAG);
    // Runs after super so that res holds the ServiceRequest; an exception thrown here aborts
    // construction.
    convertFromFhir();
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

  public void convertFromFhir() {
    // The subject is read before the extension, so patientRef is set even when extension parsing
    // later throws.
    patientRef = FhirReference2.fromFhir(res.getSubject());
    convertExtension();
  }

  private void convertExtension() {
    // Looks up the outer extension that the Filler writes. Only the sub-extensions nested inside
    // it are examined, and top-level extensions are not.
    Extension extension = res.getExtensionByUrl(
        BriveniaExtensionUrls.AWKrebsfrueherkennungMaennerAuftrag.ZUSATZINFORMATION.getUrl());

    // Each matching sub-extension overwrites its field, so if a URL appears twice, the later value
    // wins.
    for (Extension ext : extension.getExtension()) {
      // Wraps the sub-extension's value; each case then picks the accessor that fits the type the
      // Filler wrote.
      TypeWrapper value = TypeWrapper.fromExtension(ext);

      // Any enum constant not listed, such as ZUSATZINFORMATION itself, reaches the default branch
      // and throws BriveniaException.
      switch (BriveniaExtensionUrls.AWKrebsfrueherkennungMaennerAuftrag.fromUrl(
          ext.getUrl())) {
        case ZUSATZINFORMATION_UNTERSUCHUNGSNUMMER:
          untersuchungsnummer = value.obtainString();
          break;
        case ZUSATZINFORMATION_WIEDERHOLUNGSUNTERSUCHUNG:
          istWiederholungsuntersuchung = value.obtainBoolean();
          break;
        case ZUSATZINFORMATION_JAHR_DER_LETZTEN_UNTERSUCHUNG:
          Date date = value.obtainDate();
          // Only the year part is kept, and the Integer is derived from the date with TimeUtil.
          jahrDerLetztenUntersuchung = TimeUtil.obtainYearFromDate(date);
          break;
        case ZUSATZINFORMATION_NUMMER_LETZTER_ZYTOLOGISCHER_BEFUND:
          nummerLetzterZytologischerBefund = value.obtainString();
          break;
        case ZUSATZINFORMATION_GRUPPE_DES_LETZTEN_BEFUNDES:
          gruppeDesLetztenBefundes = value.obtainString();
          break;
        default:
          throw new BriveniaException("Should not be reachable");
      }
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(super.toString());

    // The fields are printed in alphabetical order, with patientRef printed under the label
    // patientId.
    sb.append("gruppeDesLetztenBefundes: ").append(this.gruppeDesLetztenBefundes).append(",\n");
    sb.append("istWiederholungsuntersuchung: ").append(this.istWiederholungsuntersuchung)
        .append(",\n");
    sb.append("jahrDerLetztenUntersuchung: ").append(this.jahrDerLetztenUntersuchung)
        .append(",\n");
    sb.append("nummerLetzterZytologischerBefund: ").append(this.nummerLetzterZytologischerBefund)
        .append(",\n");
    sb.append("patientId: ").append(this.patientRef).append(",\n");
    sb.append("untersuchungsnummer: ").append(this.untersuchungsnummer).append(",\n");

    return sb.toString();
  }

}
