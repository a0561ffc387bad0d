package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWBefundart;
import brivenia.container.karteieintrag.BefundKomponente;

import java.util.Set;

import org.hl7.fhir.r4.model.Observation;

/**
 * A finding (Befund) of the patient record: free text, its kind, a LOINC code and optional components.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Observation_Befund|1.2.0")
public interface KbvPrAwObservationBefund extends BriveniaObservation {

	/**
	 * Kind of the finding (1..1). The Filler writes EIGENBEFUND when it is null.
	 */
	@RequiredFhirProperty
	@FhirHierarchy("Observation.category")
	KBVVSAWBefundart getBefundart();

	/**
	 * LOINC code of the finding (1..1), added after the resource-type coding.
	 */
	@RequiredFhirProperty
	@FhirHierarchy("Observation.code.coding:loinc.code")
	String getLoinc();

	/**
	 * Free text of the finding (1..1), stored as valueString.
	 */
	@RequiredFhirProperty
	@FhirHierarchy("Observation.value[x]:valueString")
	String getFreitextBefund();

	/**
	 * Components of the finding (0..*). Null or empty adds none; each one becomes an
	 * Observation.component.
	 */
	@FhirHierarchy("Observation.component")
	Set<BefundKomponente> getBefundKomponenten();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.OBSERVATION_BEFUND;
	}

	@Override
	default Observation toFhir() {
		return new KbvPrAwObservationBefundFiller(this).toFhir();
	}

	/**
	 * The Reader converts in its constructor, so all values are read here.
	 */
	static KbvPrAwObservationBefund from(final Observation observation) {
		return new KbvPrAwObservationBefundReader(observation);
	}
}
