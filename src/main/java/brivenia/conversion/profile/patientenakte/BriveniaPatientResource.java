/*
 * Base for per-patient profile interfaces: each extending interface inherits a required
 * patient-reference accessor whose wildcard path '*.patient' fits any FHIR resource type.
 */
package brivenia.conversion.profile.patientenakte;

import annotation.CollectiveInterface;
import annotation.FhirHierarchy;
import annotation.IsReference;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.profile.BriveniaFhirInterface;

@CollectiveInterface
public interface BriveniaPatientResource extends BriveniaFhirInterface {

  @Required
  @IsReference(BriveniaProfile.PATIENT)
  @FhirHierarchy("*.patient")
  String convertPatientId();
}
