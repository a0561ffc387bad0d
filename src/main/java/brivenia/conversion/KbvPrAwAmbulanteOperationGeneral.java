package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;
import brivenia.container.abrechnung.Gebuehrenordnungsposition;

import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.Procedure;

/**
 * Ambulante Operation: General
 *
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Ambulante_Operation_General|1.2.0")
public interface KbvPrAwAmbulanteOperationGeneral extends BriveniaPatientResource {

	/**
	 *
	 * @return The OPS code for the operation.
	 */
	@RequiredFhirProperty
	@FhirHierarchy("Procedure.code.coding.code")
	String getOpsCode();

	/**
	 *
	 * @return reference to the Begegnung (encounter) of the operation.
	 */
	@RequiredFhirProperty
	@FhirHierarchy("Procedure.encounter.reference")
	FhirReference2 getBegegnungRef();

	/**
	 *
	 * @return The date on which the procedure was performed
	 */
	@FhirHierarchy("Procedure.performed[x]:performedDateTime")
	Date getDatum();

	/**
	 *
	 * @return the Gebuehrenordnungspositionen of the operation.
	 */
	@FhirHierarchy("Procedure.reasonCode")
	Set<Gebuehrenordnungsposition> getGebuehrenordnungspositionen();

	/**
	 *
	 * @return Körperseiten
	 */
	@FhirHierarchy("Procedure.code.coding.extension:seitenlokalisation")
	Set<KBVVSSFHIRICDSEITENLOKALISATION> getKoerperseiten();

	/**
	 *
	 * @return complications that occurred during the operation
	 */
	@FhirHierarchy("Procedure.complication.text")
	Set<String> getKomplikationen();

	/**
	 *
	 * @return An Annotation/commentary about how the operation was performed
	 */
	@FhirHierarchy("Procedure.note.text")
	String getBeschreibungDerOp();

	/**
	 *
	 * @return the total time for incision and suturing in minutes.
	 */
	@FhirHierarchy("Procedure.extension:gesamt-Schnitt-Naht-Zeit.value[x]:valueQuantity.value")
	BigDecimal getSchnittNahtZeitInMinuten();

	/**
	 * Must match the profile constant that KbvPrAwAmbulanteOperationGeneralReader passes to its
	 * superclass, so written and read resources name the same profile.
	 */
	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.AMBULANTE_OPERATION_GENERAL;
	}

	/**
	 * Each call creates a new filler and a new Procedure, so repeated calls give independent
	 * resources.
	 */
	@Override
	default Procedure toFhir() {
		return new KbvPrAwAmbulanteOperationGeneralFiller(this).toFhir();
	}
	
	/**
	 * The reader reads every field once, in its constructor. Later edits to the passed Procedure
	 * are not re-read by its getters.
	 */
	static KbvPrAwAmbulanteOperationGeneral from(Procedure procedure) {
		return new KbvPrAwAmbulanteOperationGeneralReader(procedure);
	}
}
