package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVDARREICHUNGSFORM;
import brivenia.conversion.base.BriveniaFhirInterface;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.Medication;

/**
 * A drug on a FHIR Medication, for example one that a long-term medication or a prescription
 * points at. Only the Abbildung (name) is mandatory; PZN, form and amount may be missing.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Medikament|1.2.0")
public interface KbvPrAwMedikament extends BriveniaFhirInterface {

	/**
	 * Name des Medikaments, höchstens 50 Zeichen<br>
	 * 1..1
	 */
	@RequiredFhirProperty
	@FhirHierarchy("Medication.code.text")
	String getAbbildung();

	/**
	 * Pharmazentralnummer<br>
	 * 0..1
	 */
	@FhirHierarchy("Medication.code.coding:pzn.code")
	String getPznCode();

	/**
	 * Darreichungsform<br>
	 * 0..1
	 */
	@FhirHierarchy("Medication.form.coding")
	KBVVSSFHIRKBVDARREICHUNGSFORM getDarreichungsform();

	/**
	 * Anzahl oder Menge; written only together with its unit<br>
	 * 0..1
	 */
	@FhirHierarchy("Medication.amount.numerator.value")
	BigDecimal getAnzahlOderMenge();

	/**
	 * Einheit der Anzahl oder Menge, höchstens 12 Zeichen<br>
	 * 0..1
	 */
	@FhirHierarchy("Medication.amount.numerator.unit")
	String getAnzahlOderMengeEinheit();

	/**
	 * Code der Packungseinheit<br>
	 * 0..1
	 */
	@FhirHierarchy("Medication.amount.numerator.code")
	String getPackungseinheit();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.MEDIKAMENT;
	}

	@Override
	default Medication toFhir() {
		return new KbvPrAwMedikamentFiller(this).toFhir();
	}

	static KbvPrAwMedikament from(Medication medication) {
		return new KbvPrAwMedikamentReader(medication);
	}
}
