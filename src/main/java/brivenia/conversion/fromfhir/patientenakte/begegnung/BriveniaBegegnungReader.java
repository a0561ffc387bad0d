/*
 * Reads a FHIR R4 Encounter under the Begegnung profile into plain fields and serves them through
 * the KbvPrAwBegegnung getters. The constructor stores the encounter in the inherited res and then
 * runs convertFromFhir, which fills every field in one pass. Each convert getter only returns its
 * stored field, so it reflects the state of the last convertFromFhir run. toString passes this
 * reader to ConvertInterfaceToString, which reads it through the interface getters.
 */
package brivenia.conversion.fromfhir.patientenakte.begegnung;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWVermittlungsart;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.container.karteieintrag.KarteiEintragSimple;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.KbvPrAwBegegnung;

import java.util.Date;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Encounter;
import org.hl7.fhir.r4.model.Period;
import org.hl7.fhir.r4.model.Reference;

public class BriveniaBegegnungReader extends BriveniaResourceReader<Encounter>
    implements KbvPrAwBegegnung {

  private Date beginn;

  private String behandelnderFunktionId;

  private String behandelnderLanr;

  private String betriebsstaetteId;

  private Date ende;

  private String patientId;

  private Set<KarteiEintragSimple> speziellenKarteieintrag;

  private String uebergeordneteBegegnungId;

  private String ueberweisungRef;

  private KBVVSAWVermittlungsart vermittlungsart;

  /**
   * Conversion runs here, after super has stored the encounter as res, so every getter has its
   * value as soon as construction returns.
   */
  public BriveniaBegegnungReader(Encounter encounter) {
    super(encounter, BriveniaProfile.BEGEGNUNG);
    convertFromFhir();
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
   * Public, so calling it again re-reads res and overwrites every field. Only the first entry of
   * type, basedOn and participant is read, and any further entries are ignored.
   */
  public void convertFromFhir() {
    vermittlungsart = KBVVSAWVermittlungsart.fromCodeableConcept(res.getTypeFirstRep());
    // Subject, basedOn, participant, serviceProvider and partOf give the id part of their
    // reference, as the filler expects it.
    patientId = BriveniaReference.fromReference(res.getSubject()).findId();
    ueberweisungRef = BriveniaReference.fromReference(res.getBasedOnFirstRep()).findId();
    // One participant reference gives two values: the id of the referenced resource, and the value
    // of the identifier carried inside that reference, which is stored as behandelnderLanr.
    Reference ref = res.getParticipantFirstRep().getIndividual();
    behandelnderFunktionId = BriveniaReference.fromReference(ref).findId();
    behandelnderLanr = ref.getIdentifier().getValue();
    betriebsstaetteId = BriveniaReference.fromReference(res.getServiceProvider()).findId();
    // Start and end are copied from the one period as they stand, so either can be null without
    // the other.
    Period period = res.getPeriod();
    beginn = period.getStart();
    ende = period.getEnd();
    uebergeordneteBegegnungId = BriveniaReference.fromReference(res.getPartOf()).findId();
    // Every extension on the encounter, whatever its URL, is passed to KarteiEintragSimple.from,
    // and collecting into a Set drops entries that compare equal.
    speziellenKarteieintrag = res.getExtension()
        .stream()
        .map(KarteiEintragSimple::from)
        .collect(Collectors.toSet());
  }

  @Override
  public String toString() {
    return ConvertInterfaceToString.encodeBegegnung(this);
  }
}
