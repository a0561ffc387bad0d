/*
 * Wraps a FHIR R4 Claim in a class that implements KbvPrAwAbrechnungVertragsaerztlich. The
 * constructor passes the Claim and the ABRECHNUNG_VERTRAGSAERZTLICH profile constant to
 * BriveniaResourceReader, then runs convertFromFhir to fill the fields. Each convert* accessor
 * returns one of those fields unchanged, and toString renders the whole object by passing this
 * reader to ConvertInterfaceToString. As convertFromFhir is written, it assigns null to every
 * field, so every accessor returns null after construction.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWKostentraegerAbrechnungsbereich;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVABRECHNUNGSGEBIET;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVSCHEINART;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwAbrechnungVertragsaerztlich;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Claim;

public class BriveniaAbrechnungVertragsaerztlichReader extends BriveniaResourceReader<Claim>
    implements KbvPrAwAbrechnungVertragsaerztlich {

  private String abrechnungVorlaeufigId;
  private KBVVSSFHIRKBVABRECHNUNGSGEBIET abrechnungsgebiet;
  private String behandelnderFunktionRef;
  /**
   * The four ist* flags are boxed Boolean, not boolean, so they can be null, which is the value
   * they hold after convertFromFhir; unboxing one into a boolean in that state throws
   * NullPointerException.
   */
  private Boolean istAbgerechnet;
  private Boolean istAnerkanntePsychotherapie;
  private Boolean istSomatischeUrsache;
  private Boolean istUnfallfolge;
  /**
   * jahr is boxed like quartal, so assigning convertJahr() or convertQuartal() to an int throws
   * NullPointerException while the field is null.
   */
  private Integer jahr;
  private String kennzifferSa;
  private KBVVSAWKostentraegerAbrechnungsbereich kostentraegerAbrechnung;
  private String krankenversicherungsverhaeltnisId;
  /**
   * The three List fields stay null rather than becoming empty lists, so callers must test for
   * null before iterating.
   */
  private List<String> leistungsgenehmigungHeilmittel;
  private List<String> leistungsgenehmigungPsychotherapie;
  private String patientId;
  private Integer quartal;
  private Date rechnungsdatum;
  private List<String> ringversuchszertifikat;
  private String scheinId;
  private KBVVSSFHIRKBVSCHEINART scheinuntergruppe;
  private String weiterbehandlungDurchId;

  public BriveniaAbrechnungVertragsaerztlichReader(final Claim repraesentation) {
    super(repraesentation, BriveniaProfile.ABRECHNUNG_VERTRAGSAERZTLICH);
    // This call runs only after super(...) has returned, so the base reader already holds the
    // Claim and profile before any field here is written.
    this.convertFromFhir();
  }

  @Override
  public String convertAbrechnungVorlaeufigId() {
    return abrechnungVorlaeufigId;
  }

  @Override
  public KBVVSSFHIRKBVABRECHNUNGSGEBIET convertAbrechnungsgebiet() {
    return abrechnungsgebiet;
  }

  @Override
  public String convertBehandelnderFunktionRef() {
    return behandelnderFunktionRef;
  }

  @Override
  public Boolean convertIstAbgerechnet() {
    return istAbgerechnet;
  }

  @Override
  public Boolean convertIstAnerkanntePsychotherapie() {
    return istAnerkanntePsychotherapie;
  }

  @Override
  public Boolean convertIstSomatischeUrsache() {
    return istSomatischeUrsache;
  }

  @Override
  public Boolean convertIstUnfallfolge() {
    return istUnfallfolge;
  }

  @Override
  public Integer convertJahr() {
    return jahr;
  }

  @Override
  public String convertKennzifferSa() {
    return kennzifferSa;
  }

  @Override
  public KBVVSAWKostentraegerAbrechnungsbereich convertKostentraegerAbrechnung() {
    return kostentraegerAbrechnung;
  }

  @Override
  public String convertKrankenversicherungsverhaeltnisId() {
    return krankenversicherungsverhaeltnisId;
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
  public String convertPatientId() {
    return patientId;
  }

  @Override
  public Integer convertQuartal() {
    return quartal;
  }

  @Override
  public Date convertRechnungsdatum() {
    return rechnungsdatum;
  }

  @Override
  public List<String> convertRingversuchszertifikat() {
    return ringversuchszertifikat;
  }

  @Override
  public String convertScheinId() {
    return scheinId;
  }

  @Override
  public KBVVSSFHIRKBVSCHEINART convertScheinuntergruppe() {
    return scheinuntergruppe;
  }

  @Override
  public String convertWeiterbehandlungDurchId() {
    return weiterbehandlungDurchId;
  }

  /**
   * Resets all twenty fields to null. These are the same Java defaults the fields hold before the
   * constructor calls this method, so calling it again on a used reader puts every accessor back
   * to returning null.
   */
  public void convertFromFhir() {
    this.abrechnungVorlaeufigId = null;
    this.abrechnungsgebiet = null;
    this.behandelnderFunktionRef = null;
    this.istAbgerechnet = null;
    this.istAnerkanntePsychotherapie = null;
    this.istSomatischeUrsache = null;
    this.istUnfallfolge = null;
    this.jahr = null;
    this.kennzifferSa = null;
    this.kostentraegerAbrechnung = null;
    this.krankenversicherungsverhaeltnisId = null;
    this.leistungsgenehmigungHeilmittel = null;
    this.leistungsgenehmigungPsychotherapie = null;
    this.patientId = null;
    this.quartal = null;
    this.rechnungsdatum = null;
    this.ringversuchszertifikat = null;
    this.scheinId = null;
    this.scheinuntergruppe = null;
    this.weiterbehandlungDurchId = null;
  }

  @Override
  public String toString() {
    // Passes this reader, as a KbvPrAwAbrechnungVertragsaerztlich, to the encoder, so the text
    // reflects whatever the fields hold at the moment of the call.
    return ConvertInterfaceToString.encodeAbrechnungVertragsaerztlich(this);
  }
}
