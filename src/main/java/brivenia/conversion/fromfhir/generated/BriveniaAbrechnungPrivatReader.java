/*
 * Holds the KbvPrAwAbrechnungPrivat values for a FHIR Claim read under the private billing profile
 * and exposes each through a convert getter. The constructor gives the claim and profile to the
 * base class and then runs convertFromFhir. That method reads nothing from the claim and sets all
 * twenty-one fields to null. Every getter therefore returns null, including the private billing
 * type and the lists of costs, payments and reminders. toString passes the reader to
 * ConvertInterfaceToString.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWAbrechnungArtPrivat;
import brivenia.container.abrechnung.Kontoverbindung;
import brivenia.container.abrechnung.Mahnung;
import brivenia.container.abrechnung.Zahlbetrag;
import brivenia.container.abrechnung.sonstigekosten.Auslage;
import brivenia.container.abrechnung.sonstigekosten.Entschaedigung;
import brivenia.container.abrechnung.sonstigekosten.SonstigesHonorar;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwAbrechnungPrivat;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Claim;

public class BriveniaAbrechnungPrivatReader extends BriveniaResourceReader<Claim>
    implements KbvPrAwAbrechnungPrivat {

  private String abrechnungVorlaeufigId;
  private String abrechnungsdienstId;
  private String abrechnungsdienstIknr;
  private List<Auslage> auslagen;
  private String behandelnderFunktionId;
  private List<Entschaedigung> entschaedigung;
  /**
   * This is a Boolean, so null is possible. Unboxing the value from convertIstAbgerechnet while it
   * is null throws a NullPointerException.
   */
  private Boolean istAbgerechnet;
  private List<Kontoverbindung> kontoverbindung;
  private String krankenversicherungsverhaeltnisId;
  private List<String> kundennummerAbrechnungsdienst;
  private List<Mahnung> mahnungen;
  private String patientId;
  /**
   * The billing type comes from the KBVVSAWAbrechnungArtPrivat value set, and here it stays null.
   * Callers switching on it must handle null first, because a switch on a null enum throws a
   * NullPointerException.
   */
  private KBVVSAWAbrechnungArtPrivat privaterAbrechnungstyp;
  private Date rechnungsdatum;
  /**
   * The invoice recipient can be held here as a related person id or as a patient id in the next
   * field. Both are independent fields, and both are null after conversion.
   */
  private String rechnungsempfaengerBezugspersonId;
  private String rechnungsempfaengerPatientId;
  private String rechnungsnummer;
  private List<SonstigesHonorar> sonstigesHonorar;
  private String weiterbehandlungDurchId;
  private List<Zahlbetrag> zahlbetraege;
  private String zusaetzlicherPrivattarif;

  /**
   * convertFromFhir runs in the constructor body after super returns, so each reader is filled
   * exactly once before callers can use it.
   */
  public BriveniaAbrechnungPrivatReader(Claim claim) {
    super(claim, BriveniaProfile.ABRECHNUNG_PRIVAT);
    convertFromFhir();
  }

  @Override
  public String convertAbrechnungVorlaeufigId() {
    return abrechnungVorlaeufigId;
  }

  @Override
  public String convertAbrechnungsdienstId() {
    return abrechnungsdienstId;
  }

  @Override
  public String convertAbrechnungsdienstIknr() {
    return abrechnungsdienstIknr;
  }

  @Override
  public List<Auslage> convertAuslagen() {
    return auslagen;
  }

  @Override
  public String convertBehandelnderFunktionId() {
    return behandelnderFunktionId;
  }

  @Override
  public List<Entschaedigung> convertEntschaedigung() {
    return entschaedigung;
  }

  @Override
  public Boolean convertIstAbgerechnet() {
    return istAbgerechnet;
  }

  @Override
  public List<Kontoverbindung> convertKontoverbindung() {
    return kontoverbindung;
  }

  @Override
  public String convertKrankenversicherungsverhaeltnisId() {
    return krankenversicherungsverhaeltnisId;
  }

  @Override
  public List<String> convertKundennummerAbrechnungsdienst() {
    return kundennummerAbrechnungsdienst;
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
  public KBVVSAWAbrechnungArtPrivat convertPrivaterAbrechnungstyp() {
    return privaterAbrechnungstyp;
  }

  @Override
  public Date convertRechnungsdatum() {
    return rechnungsdatum;
  }

  @Override
  public String convertRechnungsempfaengerBezugspersonId() {
    return rechnungsempfaengerBezugspersonId;
  }

  @Override
  public String convertRechnungsempfaengerPatientId() {
    return rechnungsempfaengerPatientId;
  }

  @Override
  public String convertRechnungsnummer() {
    return rechnungsnummer;
  }

  @Override
  public List<SonstigesHonorar> convertSonstigesHonorar() {
    return sonstigesHonorar;
  }

  @Override
  public String convertWeiterbehandlungDurchId() {
    return weiterbehandlungDurchId;
  }

  @Override
  public List<Zahlbetrag> convertZahlbetraege() {
    return zahlbetraege;
  }

  @Override
  public String convertZusaetzlicherPrivattarif() {
    return zusaetzlicherPrivattarif;
  }

  /**
   * All twenty-one fields are assigned null, and the claim in res is never read. Calling this
   * again on a live reader therefore resets it to the same all-null state, and lists come back as
   * null, not empty.
   */
  public void convertFromFhir() {
    abrechnungVorlaeufigId = null;
    abrechnungsdienstId = null;
    abrechnungsdienstIknr = null;
    auslagen = null;
    behandelnderFunktionId = null;
    entschaedigung = null;
    istAbgerechnet = null;
    kontoverbindung = null;
    krankenversicherungsverhaeltnisId = null;
    kundennummerAbrechnungsdienst = null;
    mahnungen = null;
    patientId = null;
    privaterAbrechnungstyp = null;
    rechnungsdatum = null;
    rechnungsempfaengerBezugspersonId = null;
    rechnungsempfaengerPatientId = null;
    rechnungsnummer = null;
    sonstigesHonorar = null;
    weiterbehandlungDurchId = null;
    zahlbetraege = null;
    zusaetzlicherPrivattarif = null;
  }

  /**
   * The string is produced by ConvertInterfaceToString from this reader, so it depends on the
   * values the getters return.
   */
  @Override
  public String toString() {
    return ConvertInterfaceToString.encodeAbrechnungPrivat(this);
  }
}
