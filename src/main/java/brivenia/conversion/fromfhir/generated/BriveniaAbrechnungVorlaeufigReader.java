/*
 * Wraps a FHIR R4 Claim as a KbvPrAwAbrechnungVorlaeufig. The constructor passes the Claim with
 * the ABRECHNUNG_VORLAEUFIG profile to BriveniaResourceReader and then calls convertFromFhir,
 * whose field values the convert* accessors return unchanged. convertFromFhir sets each reference
 * field to null and isAbegrechnet to false.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.container.abrechnung.position.Abrechnungsposition;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwAbrechnungVorlaeufig;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Claim;

public class BriveniaAbrechnungVorlaeufigReader extends BriveniaResourceReader<Claim>
    implements KbvPrAwAbrechnungVorlaeufig {

  /**
   * This field is null, not an empty list, after convertFromFhir, so callers should iterate only
   * after a null check.
   */
  private List<Abrechnungsposition> abrechnungspositionen;
  private String behandelnderFunktionId;
  private String behandelnderId;
  private String betriebstaetteId;
  private Date erstellungsdatum;
  /**
   * This flag is a primitive boolean, unlike the boxed flags of the Vertragsaerztlich reader, so
   * convertIsAbegrechnet never returns null; after the reset it returns false.
   */
  private boolean isAbegrechnet;
  private String patientId;

  public BriveniaAbrechnungVorlaeufigReader(final Claim repraesentation) {
    super(repraesentation, BriveniaProfile.ABRECHNUNG_VORLAEUFIG);
    this.convertFromFhir();
  }

  @Override
  public List<Abrechnungsposition> convertAbrechnungspositionen() {
    return abrechnungspositionen;
  }

  @Override
  public String convertBehandelnderFunktionId() {
    return behandelnderFunktionId;
  }

  @Override
  public String convertBehandelnderId() {
    return behandelnderId;
  }

  @Override
  public String convertBetriebstaetteId() {
    return betriebstaetteId;
  }

  @Override
  public Date convertErstellungsdatum() {
    return erstellungsdatum;
  }

  @Override
  public boolean convertIsAbegrechnet() {
    return isAbegrechnet;
  }

  @Override
  public String convertPatientId() {
    return patientId;
  }

  public void convertFromFhir() {
    this.abrechnungspositionen = null;
    this.behandelnderFunktionId = null;
    this.behandelnderId = null;
    this.betriebstaetteId = null;
    this.erstellungsdatum = null;
    this.isAbegrechnet = false;
    this.patientId = null;
  }

  @Override
  public String toString() {
    // The text form comes from ConvertInterfaceToString.encodeAbrechnungVorlaeufig applied to this
    // reader.
    return ConvertInterfaceToString.encodeAbrechnungVorlaeufig(this);
  }
}
