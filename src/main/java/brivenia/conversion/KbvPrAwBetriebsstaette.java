/*
 * Declares the Betriebsstaette data as getters, each annotated with the Organization element it
 * maps to, and converts in both directions. toFhir builds a new Organization through
 * KbvPrAwBetriebsstaetteFiller, and from wraps an existing one in KbvPrAwBetriebsstaetteReader.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWBetriebsstaettenHierarchie;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.conversion.base.BriveniaFhirInterface;

import container.KontaktDaten;

import java.util.List;

import org.hl7.fhir.r4.model.Organization;

@FhirUrl(value = "https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Betriebsstaette|1.2.0")
public interface KbvPrAwBetriebsstaette extends BriveniaFhirInterface {

  @FhirHierarchy("Organization.identifier:Institutionskennzeichen.value")
  String getInstitutionskennzeichen();

  @RequiredFhirProperty
  @FhirHierarchy("Organization.identifier:Betriebsstaettennummer.value")
  String getBetriebsstaettennummer();

  @RequiredFhirProperty
  @FhirHierarchy("Organization.name")
  String getName();

  @FhirHierarchy("Organization.telecom")
  List<KontaktDaten> getKontaktdaten();

  /**
   * Strassenanschrift and Postfach are each optional here, but the filler needs at least one of
   * them. When both are set, it writes only the Strassenanschrift.
   */
  @FhirHierarchy("Organization.address:Strassenanschrift")
  BriveniaAdresse getStrassenanschrift();

  @FhirHierarchy("Organization.address:Postfach")
  BriveniaAdresse getPostfach();

  /**
   * Required; the filler throws NullPointerException when it is null.
   */
  @RequiredFhirProperty
  @FhirHierarchy("Organization.extension:betriebsstaetten-hierarchie")
  KBVVSAWBetriebsstaettenHierarchie getBetriebsstaettenHierarchie();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.BETRIEBSSTAETTE;
  }

  @Override
  default Organization toFhir() {
    return new KbvPrAwBetriebsstaetteFiller(this).toFhir();
  }

  static KbvPrAwBetriebsstaette from(Organization organization) {
    return new KbvPrAwBetriebsstaetteReader(organization);
  }
}
