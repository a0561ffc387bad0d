/*
 * Holds the KbvPrAwAbrechnungBg values for a FHIR Claim read under the BG billing profile and
 * exposes each through a convert getter. The constructor gives the claim and profile to the base
 * class and then runs convertFromFhir. That method reads nothing from the claim and sets every
 * field to null. As a result every getter returns null, and toString encodes a reader whose values
 * are all null.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import container.KontaktDaten;
import brivenia.container.abrechnung.Mahnung;
import brivenia.container.abrechnung.sonstigekosten.AuslageBg;
import brivenia.container.abrechnung.sonstigekosten.BesondereKosten;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwAbrechnungBg;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Claim;

public class BriveniaAbrechnungBgReader extends BriveniaResourceReader<Claim>
    implements KbvPrAwAbrechnungBg {

  private String abrechnungVorlaeufigId;
  private List<AuslageBg> auslagen;
  private List<BesondereKosten> besondereKosten;
  private String betriebsstaetteRechnungserstellerId;
  private String betriebsstaetteRechnungserstellerIknr;
  /**
   * This is a Boolean, not a boolean, so it can hold null. Callers that unbox the result of
   * convertIstAbgerechnet get a NullPointerException while it is null.
   */
  private Boolean istAbgerechnet;
  private String krankenversicherungsverhaeltnisId;
  private List<Mahnung> mahnungen;
  private String patientId;
  private Date rechnungsdatum;
  private String rechnungsempfaengerId;
  private String rechnungsempfaengerIknr;
  private String rechnungsnummer;
  private String referenzZumUnfallbetrieb;
  private List<KontaktDaten> unfallKontakte;
  private String unfallOrt;
  private String weiterbehandlungDurchId;

  /**
   * convertFromFhir runs in the body, after super has returned, so it executes exactly once per
   * reader before any getter can be reached.
   */
  public BriveniaAbrechnungBgReader(Claim claim) {
    super(claim, BriveniaProfile.ABRECHNUNG_BG);
    convertFromFhir();
  }

  @Override
  public String convertAbrechnungVorlaeufigId() {
    return abrechnungVorlaeufigId;
  }

  @Override
  public List<AuslageBg> convertAuslagen() {
    return auslagen;
  }

  @Override
  public List<BesondereKosten> convertBesondereKosten() {
    return besondereKosten;
  }

  @Override
  public String convertBetriebsstaetteRechnungserstellerId() {
    return betriebsstaetteRechnungserstellerId;
  }

  @Override
  public String convertBetriebsstaetteRechnungserstellerIknr() {
    return betriebsstaetteRechnungserstellerIknr;
  }

  @Override
  public Boolean convertIstAbgerechnet() {
    return istAbgerechnet;
  }

  @Override
  public String convertKrankenversicherungsverhaeltnisId() {
    return krankenversicherungsverhaeltnisId;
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
  public String convertRechnungsnummer() {
    return rechnungsnummer;
  }

  @Override
  public String convertReferenzZumUnfallbetrieb() {
    return referenzZumUnfallbetrieb;
  }

  @Override
  public List<KontaktDaten> convertUnfallKontakte() {
    return unfallKontakte;
  }

  @Override
  public String convertUnfallOrt() {
    return unfallOrt;
  }

  @Override
  public String convertWeiterbehandlungDurchId() {
    return weiterbehandlungDurchId;
  }

  /**
   * All seventeen fields are assigned null, and nothing from res is consulted. Calling this again
   * on an existing reader therefore returns it to the same all-null state.
   */
  public void convertFromFhir() {
    abrechnungVorlaeufigId = null;
    auslagen = null;
    besondereKosten = null;
    betriebsstaetteRechnungserstellerId = null;
    betriebsstaetteRechnungserstellerIknr = null;
    istAbgerechnet = null;
    krankenversicherungsverhaeltnisId = null;
    mahnungen = null;
    patientId = null;
    rechnungsdatum = null;
    rechnungsempfaengerId = null;
    rechnungsempfaengerIknr = null;
    rechnungsnummer = null;
    referenzZumUnfallbetrieb = null;
    unfallKontakte = null;
    unfallOrt = null;
    weiterbehandlungDurchId = null;
  }

  /**
   * The text comes from ConvertInterfaceToString, which is given the whole reader, so this class
   * adds no format of its own.
   */
  @Override
  public String toString() {
    return ConvertInterfaceToString.encodeAbrechnungBg(this);
  }
}
