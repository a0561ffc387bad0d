/*
 * Describes a long-term medication over an R4 MedicationStatement, linked by a required reference
 * to a MEDIKAMENT resource. It is read through from and a reader and written through toFhir and a
 * filler.
 */
package brivenia.conversion.profile.patientenakte;

import annotation.FhirHierarchy;
import annotation.IsReference;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.fromfhir.patientenakte.BriveniaDauermedikationReader;
import brivenia.conversion.tofhir.patientenakte.KbvPrAwDauermedikationFiller;

import java.util.Date;

import org.hl7.fhir.r4.model.MedicationStatement;

public interface KbvPrAwDauermedikation extends BriveniaPatientResource {
  /**
   * The status element is reduced to a primitive boolean, so this accessor cannot return null or
   * any other status value, only active or not.
   */
  @Required
  @FhirHierarchy("MedicationStatement.status")
  boolean convertIstAktiv();

  @Required
  @IsReference(BriveniaProfile.MEDIKAMENT)
  @FhirHierarchy("MedicationStatement.medication[x]:medicationReference.reference")
  String convertMedikamentId();

  /**
   * Start and end share the effectivePeriod choice, and only the start is required, so a period
   * without an end date is allowed.
   */
  @Required
  @FhirHierarchy("MedicationStatement.effective[x]:effectivePeriod.start")
  Date convertDauermedikationSeit();

  @FhirHierarchy("MedicationStatement.effective[x]:effectivePeriod.end")
  Date convertDauermedikationBis();

  @FhirHierarchy("MedicationStatement.dateAsserted")
  Date convertAusgestellt();

  @FhirHierarchy("MedicationStatement.note.text")
  String convertWeitereAngaben();

  @FhirHierarchy("MedicationStatement.extension:beschreibung_der_Verordnung.value[x]:valueString")
  String convertBeschreibung();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.DAUERMEDIKATION;
  }

  @Override
  default MedicationStatement toFhir() {
    return new KbvPrAwDauermedikationFiller(this).toFhir();
  }

  static KbvPrAwDauermedikation from(MedicationStatement resource) {
    return new BriveniaDauermedikationReader(resource);
  }
}
