/*
 * Holds the KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv values for a FHIR Claim read under the
 * selective-contract billing profile and exposes each through a convert getter. The constructor
 * gives the claim and profile to the base class and then runs convertFromFhir. That method reads
 * nothing from the claim and sets all eighteen fields to null. Every getter therefore returns
 * null, and toString passes the reader to ConvertInterfaceToString for encoding.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.container.abrechnung.HzvVersicherungsverhaeltnis;
import brivenia.container.abrechnung.Mahnung;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Claim;

public class BriveniaAbrechnungHzvBesondereVersorgungSelektivReader extends BriveniaResourceReader<Claim>
    implements KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv {

  private String abrechnungVorlaeufigId;
  private String betriebsstaetteId;
  private String betriebsstaetteIknr;
  private List<HzvVersicherungsverhaeltnis> hzvVersicherungsverhaeltnisse;
  /**
   * This is a Boolean, so it can be null. Unboxing the value from convertIstAbgerechnet while it
   * is null throws a NullPointerException.
   */
  private Boolean istAbgerechnet;
  /**
   * This is a BigDecimal, so compare values with compareTo. Its equals also compares scale, so 1.0
   * and 1.00 are not equal under equals.
   */
  private BigDecimal korrekturzaehler;
  /**
   * These string lists stay null after conversion rather than empty, so callers must check for
   * null before calling isEmpty or iterating.
   */
  private List<String> leistungsgenehmigungHeilmittel;
  private List<String> leistungsgenehmigungPsychotherapie;
  private List<Mahnung> mahnungen;
  private String patientId;
  private Date rechnungsdatum;
  private String rechnungsempfaengerId;
  private String rechnungsempfaengerIknr;
  private String rechnungsinformation;
  private String rechnungsnummer;
  private List<String> ringversuchszertifikat;
  private List<String> vertragskennzeichen;
  private String weiterbehandlungDurchId;

  /**
   * convertFromFhir is called after super returns, so the fields are set once, before any getter
   * or toString can run.
   */
  public BriveniaAbrechnungHzvBesondereVersorgungSelektivReader(Claim claim) {
    super(claim, BriveniaProfile.ABRECHNUNG_HZV_BESONDEREVERSORGUNG_SELEKTIV);
    convertFromFhir();
  }

  @Override
  public String convertAbrechnungVorlaeufigId() {
    return abrechnungVorlaeufigId;
  }

  @Override
  public String convertBetriebsstaetteId() {
    return betriebsstaetteId;
  }

  @Override
  public String convertBetriebsstaetteIknr() {
    return betriebsstaetteIknr;
  }

  @Override
  public List<HzvVersicherungsverhaeltnis> convertHzvVersicherungsverhaeltnisse() {
    return hzvVersicherungsverhaeltnisse;
  }

  @Override
  public Boolean convertIstAbgerechnet() {
    return istAbgerechnet;
  }

  @Override
  public BigDecimal convertKorrekturzaehler() {
    return korrekturzaehler;
  }

  @Override
  public List<String> convertLeistungsgenehmigungHeilmittel() {
    return leistungsgenehmigungHeilmittel;
  }

  @Override
  public List<String> convertLeistungsgenehmigungPsychotherapie() {
    return leistungsgenehmigungPsychotherapie;
  }

  @Override
  public List<Mahnung> convertMahnungen() {
    return mahnungen;
  }

  @Override
  public String convertPatientId() {
    return patientId;
  }

  @Override
  public Date convertRechnungsdatum() {
    return rechnungsdatum;
  }

  @Override
  public String convertRechnungsempfaengerId() {
    return rechnungsempfaengerId;
  }

  @Override
  public String convertRechnungsempfaengerIknr() {
    return rechnungsempfaengerIknr;
  }

  @Override
  public String convertRechnungsinformation() {
    return rechnungsinformation;
  }

  @Override
  public String convertRechnungsnummer() {
    return rechnungsnummer;
  }

  @Override
  public List<String> convertRingversuchszertifikat() {
    return ringversuchszertifikat;
  }

  @Override
  public List<String> convertVertragskennzeichen() {
    return vertragskennzeichen;
  }

  @Override
  public String convertWeiterbehandlungDurchId() {
    return weiterbehandlungDurchId;
  }

  /**
   * Each of the eighteen fields is set to null, and nothing is taken from res. A second call
   * leaves the reader in the same all-null state as the first.
   */
  public void convertFromFhir() {
    abrechnungVorlaeufigId = null;
    betriebsstaetteId = null;
    betriebsstaetteIknr = null;
    hzvVersicherungsverhaeltnisse = null;
    istAbgerechnet = null;
    korrekturzaehler = null;
    leistungsgenehmigungHeilmittel = null;
    leistungsgenehmigungPsychotherapie = null;
    mahnungen = null;
    patientId = null;
    rechnungsdatum = null;
    rechnungsempfaengerId = null;
    rechnungsempfaengerIknr = null;
    rechnungsinformation = null;
    rechnungsnummer = null;
    ringversuchszertifikat = null;
    vertragskennzeichen = null;
    weiterbehandlungDurchId = null;
  }

  /**
   * Encoding is delegated to ConvertInterfaceToString with this reader as its argument, so the
   * text depends on the values held in the fields above.
   */
  @Override
  public String toString() {
    return ConvertInterfaceToString.encodeAbrechnungHzvBesondereVersorgungSelektiv(this);
  }
}
