/*
 * Describes an encounter over an R4 Encounter, which several profiles in this package point to
 * through references tagged with BEGEGNUNG. Reading goes through from and a reader, writing
 * through toFhir and a filler. Its own partOf reference also targets BEGEGNUNG, so one encounter
 * can sit below another.
 */
package brivenia.conversion.profile.patientenakte;

import annotation.FhirHierarchy;
import annotation.IsReference;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWVermittlungsart;
import brivenia.container.karteieintrag.KarteiEintragSimple;
import brivenia.conversion.fromfhir.patientenakte.begegnung.BriveniaBegegnungReader;
import brivenia.conversion.tofhir.patientenakte.KbvPrAwBegegnungFiller;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.Encounter;

/**
 * KBV-PR-AW-Begegnung
 *
 *
 */
public interface KbvPrAwBegegnung extends BriveniaPatientResource {

  @FhirHierarchy("Encounter.type")
  KBVVSAWVermittlungsart convertVermittlungsart();

  @FhirHierarchy("Encounter.basedOn.reference")
  @IsReference(BriveniaProfile.BEHANDLUNG_IM_AUFTRAG_UEBERWEISUNG)
  String convertUeberweisungRef();

  /**
   * The treating participant is exposed twice under participant.individual: as a reference to a
   * BEHANDELNDERFUNKTION resource and as the identifier value returned by convertBehandelnderLanr.
   */
  @FhirHierarchy("Encounter.participant.individual.reference")
  @IsReference(BriveniaProfile.BEHANDELNDERFUNKTION)
  String convertBehandelnderFunktionId();

  @FhirHierarchy("Encounter.participant.individual.identifier.value")
  String convertBehandelnderLanr();

  @FhirHierarchy("Encounter.serviceProvider.reference")
  @IsReference(BriveniaProfile.BETRIEBSSTAETTE)
  String convertBetriebsstaetteId();

  @FhirHierarchy("Encounter.partOf.reference")
  @IsReference(BriveniaProfile.BEGEGNUNG)
  String convertUebergeordneteBegegnungId();

  @Required
  @FhirHierarchy("Encounter.period.start")
  Date convertBeginn();

  @FhirHierarchy("Encounter.period.end")
  Date convertEnde();

  @FhirHierarchy("Encounter.extension.spezielle_Begegnungsinformation")
  Set<KarteiEintragSimple> convertSpeziellenKarteieintrag();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.BEGEGNUNG;
  }

  @Override
  default Encounter toFhir() {
    return new KbvPrAwBegegnungFiller(this).toFhir();
  }

  static KbvPrAwBegegnung from(Encounter resource) {
    return new BriveniaBegegnungReader(resource);
  }
}
