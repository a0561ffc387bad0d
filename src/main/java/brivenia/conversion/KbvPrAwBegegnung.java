/*
 * Describes a Begegnung (encounter) as getters tied by @FhirHierarchy to FHIR R4 Encounter element
 * paths. toFhir builds a new Encounter through KbvPrAwBegegnungFiller, and from wraps an existing
 * one in KbvPrAwBegegnungReader. The profile is fixed to BEGEGNUNG.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWVermittlungsart;
import brivenia.container.extension.KbvExAwBegegnungSpezielleBegegnungsinformationen;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.Encounter;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Begegnung|1.2.0")
public interface KbvPrAwBegegnung
extends BriveniaPatientResource {

	@FhirHierarchy("Encounter.type")
	KBVVSAWVermittlungsart getVermittlungsart();

	@FhirHierarchy("Encounter.basedOn.reference")
	FhirReference2 getUeberweisungRef();

	@FhirHierarchy("Encounter.participant.individual.reference")
	FhirReference2 getBehandelnderFunktionRef();

	/**
	 * Written as the identifier of the same participant individual that carries
	 * getBehandelnderFunktionRef, under the ANR naming system.
	 */
	@FhirHierarchy("Encounter.participant.individual.identifier.value")
	String getBehandelnderLanr();

	@FhirHierarchy("Encounter.serviceProvider.reference")
	FhirReference2 getBetriebsstaetteRef();

	@FhirHierarchy("Encounter.partOf.reference")
	FhirReference2 getUebergeordneteBegegnungRef();

	@FhirHierarchy("Encounter.period.start")
	@RequiredFhirProperty
	Date getBeginn();

	/**
	 * May be null for a period without an end; of the two dates only getBeginn is required.
	 */
	@FhirHierarchy("Encounter.period.end")
	Date getEnde();

	@FhirHierarchy("Encounter.extension.spezielle_Begegnungsinformation")
	Set<KbvExAwBegegnungSpezielleBegegnungsinformationen> getSpezielleBegegnungsinformationen();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.BEGEGNUNG;
	}

	@Override
	default Encounter toFhir() {
		return new KbvPrAwBegegnungFiller(this).toFhir();
	}

	public static KbvPrAwBegegnung from(final Encounter encounter) {
		return new KbvPrAwBegegnungReader(encounter);
	}
}
