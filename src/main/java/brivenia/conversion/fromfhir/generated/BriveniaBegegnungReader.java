/*
 * Wraps a FHIR R4 Encounter as a KbvPrAwBegegnung. The constructor passes it with the BEGEGNUNG
 * profile to BriveniaResourceReader, then convertFromFhir sets the ten fields that the convert*
 * accessors return unchanged. convertFromFhir assigns null to every field, so beginn, ende, the id
 * strings, speziellenKarteieintrag and vermittlungsart all read as null. toString renders the
 * object through ConvertInterfaceToString.encodeBegegnung.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWVermittlungsart;
import brivenia.container.karteieintrag.KarteiEintragSimple;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.KbvPrAwBegegnung;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.Encounter;

public class BriveniaBegegnungReader extends BriveniaResourceReader<Encounter>
    implements KbvPrAwBegegnung {

  /**
   * beginn and ende are separate nullable Dates, and this class enforces no order between them, so
   * a duration computed from the two needs a null check on each.
   */
  private Date beginn;
  private String behandelnderFunktionId;
  private String behandelnderLanr;
  private String betriebsstaetteId;
  private Date ende;
  private String patientId;
  /**
   * This set of KarteiEintragSimple is null rather than empty after the reset.
   */
  private Set<KarteiEintragSimple> speziellenKarteieintrag;
  private String uebergeordneteBegegnungId;
  private String ueberweisungRef;
  private KBVVSAWVermittlungsart vermittlungsart;

  public BriveniaBegegnungReader(final Encounter repraesentation) {
    super(repraesentation, BriveniaProfile.BEGEGNUNG);
    this.convertFromFhir();
  }

  @Override
  public Date convertBeginn() {
    return beginn;
  }

  @Override
  public String convertBehandelnderFunktionId() {
    return behandelnderFunktionId;
  }

  @Override
  public String convertBehandelnderLanr() {
    return behandelnderLanr;
  }

  @Override
  public String convertBetriebsstaetteId() {
    return betriebsstaetteId;
  }

  @Override
  public Date convertEnde() {
    return ende;
  }

  @Override
  public String convertPatientId() {
    return patientId;
  }

  @Override
  public Set<KarteiEintragSimple> convertSpeziellenKarteieintrag() {
    return speziellenKarteieintrag;
  }

  @Override
  public String convertUebergeordneteBegegnungId() {
    return uebergeordneteBegegnungId;
  }

  @Override
  public String convertUeberweisungRef() {
    return ueberweisungRef;
  }

  @Override
  public KBVVSAWVermittlungsart convertVermittlungsart() {
    return vermittlungsart;
  }

  /**
   * Ten assignments, one per field, return the reader to the state it has right after
   * construction.
   */
  public void convertFromFhir() {
    this.beginn = null;
    this.behandelnderFunktionId = null;
    this.behandelnderLanr = null;
    this.betriebsstaetteId = null;
    this.ende = null;
    this.patientId = null;
    this.speziellenKarteieintrag = null;
    this.uebergeordneteBegegnungId = null;
    this.ueberweisungRef = null;
    this.vermittlungsart = null;
  }

  @Override
  public String toString() {
    return ConvertInterfaceToString.encodeBegegnung(this);
  }
}
