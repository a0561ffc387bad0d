/*
 * Describes a related person of the patient over an R4 RelatedPerson, with from wrapping a
 * resource in a reader and toFhir handing the object to a filler. Names, contact data and
 * addresses are sets because those FHIR elements repeat. Gender and birth date are single values.
 */
package brivenia.conversion.profile.patientenakte;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Geschlecht;
import container.KontaktDaten;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.fromfhir.adressbuch.BriveniaBezugspersonReader;
import brivenia.conversion.tofhir.patientenakte.KbvPrAwBezugspersonFiller;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.RelatedPerson;

/**
 * KBV-PR-AW-Bezugsperson
 *
 *
 */
public interface KbvPrAwBezugsperson extends BriveniaPatientResource {

  @Required
  @FhirHierarchy("RelatedPerson.name")
  Set<PersonenName> convertName();

  @FhirHierarchy("RelatedPerson.telecom")
  Set<KontaktDaten> convertKondaktdaten();

  @FhirHierarchy("RelatedPerson.gender")
  Geschlecht convertGeschlecht();

  @FhirHierarchy("RelatedPerson.birthDate")
  Date convertGeburtsdatum();

  @FhirHierarchy("RelatedPerson.address")
  Set<BriveniaAdresse> convertAdresse();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.BEZUGSPERSON;
  }

  @Override
  default RelatedPerson toFhir() {
    return new KbvPrAwBezugspersonFiller(this).toFhir();
  }

  static KbvPrAwBezugsperson from(RelatedPerson resource) {
    return new BriveniaBezugspersonReader(resource);
  }
}
