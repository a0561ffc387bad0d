package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.container.extension.KbvExAwHausbesuchEntfernungsinformationen;

import fhir.base.FhirReference2;

import java.util.Set;

import org.hl7.fhir.r4.model.Encounter;

/**
 * Profil für die Begegnung, die als Hausbesuch durchgeführt wurde.
 * 
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Hausbesuch|1.2.0")
public interface KbvPrAwHausbesuch extends BriveniaPatientResource {

	/**
	 * Grund des Besuchs als SNOMED Code.
	 * 
	 * @return the grundAlsSnomedCode
	 */
	@FhirHierarchy("Encounter.reasonCode.coding.code")
	String getGrundAlsSnomedCode();

	/**
	 * Grund des Besuchs aus Code System 5019
	 * 
	 * @return the grund5019
	 */
	@FhirHierarchy("Encounter.reasonCode.text")
	String getGrund5019();

	/**
	 * Referenz auf den Besuchsort.
	 * 
	 * @return the ortRef
	 */
	@RequiredFhirProperty
	@FhirHierarchy("Encounter.location.location.reference")
	FhirReference2 getOrtRef();

	/**
	 * Entfernungsinformationen zum Besuchsort.
	 * 
	 * @return the entfernungsinformationen
	 */
	@FhirHierarchy("Encounter.location.extension:entfernungsinformationen")
	Set<KbvExAwHausbesuchEntfernungsinformationen> getEntfernungsinformationen();

	/**
	 * Referenz auf die übergeordnete Begegnung.
	 * 
	 * @return the begegnungRef
	 */
	@FhirHierarchy("Encounter.partOf.reference")
	FhirReference2 getBegegnungRef();

	/**
	 * Binds this interface to the HAUSBESUCH profile used for validation and lookup.
	 */
	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.HAUSBESUCH;
	}

	/**
	 * Each call builds a new Encounter. The filler additionally requires the patient and the
	 * parent encounter references.
	 */
	@Override
	default Encounter toFhir() {
		return new KbvPrAwHausbesuchFiller(this).toFhir();
	}
	
	/**
	 * The reader takes the reason and the location only from the first entry of each list.
	 */
	static KbvPrAwHausbesuch from(Encounter encounter) {
		return new KbvPrAwHausbesuchReader(encounter);
	}
}
