/*
 * Describes the Kur procedure profile as getters, each tied to the FHIR path it maps to.
 * RequiredFhirProperty marks the values that must be present. Both directions of conversion go
 * through this interface: toFhir builds a Procedure with KbvPrAwKurFiller, and from wraps a
 * Procedure in KbvPrAwKurReader. getProfile always reports KUR.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.Procedure;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Kur|1.2.0")
public interface KbvPrAwKur extends BriveniaPatientResource {

	@RequiredFhirProperty
	@FhirHierarchy("Procedure.encounter.reference")
	FhirReference2 getBegegnungRef();

	/**
	 * Start and end are the two ends of the single performedPeriod, and either may be null.
	 */
	@FhirHierarchy("Procedure.performed[x]:performedPeriod.start")
	Date getStart();

	@FhirHierarchy("Procedure.performed[x]:performedPeriod.end")
	Date getEnde();

	@FhirHierarchy("Procedure.extension:zusatzinformationen.extension:kurabbruch_am")
	@SuppressWarnings("unused")
	Date getDatumKurabruch();

	@FhirHierarchy("Procedure.extension:zusatzinformationen.extension:verhaltenspraeventive_Massnahmen_angeregt")
	@SuppressWarnings("unused")
	Boolean getIstVerhaltenspraeventitiveMassnahmenAngeregt();

	@FhirHierarchy("Procedure.extension:zusatzinformationen.extension:verhaltenspraeventive_Massnahmen_durchgefuehrt")
	@SuppressWarnings("unused")
	Boolean getIstVerhaltenspraeventitiveMassnahmenDurchgefuehrt();

	@RequiredFhirProperty
	@FhirHierarchy("Procedure.extension:zusatzinformationen.extension:based_on.value[x]:valueReference.reference")
	@SuppressWarnings("unused")
	FhirReference2 getAntragRef();

	/**
	 * As a primitive, this flag cannot be reported as absent; an implementation without a value
	 * returns false.
	 */
	@FhirHierarchy("Procedure.extension:istAbrechnungsrelevant.value[x]:valueBoolean")
	boolean getIstAbrechnungsrelevant();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.KUR;
	}

	@Override
	default Procedure toFhir() {
		return new KbvPrAwKurFiller(this).toFhir();
	}

	/**
	 * Counterpart of toFhir: a Procedure goes in, and an object exposing it through this interface
	 * comes out.
	 */
	static KbvPrAwKur from(final Procedure procedure) {
		return new KbvPrAwKurReader(procedure);
	}

}
