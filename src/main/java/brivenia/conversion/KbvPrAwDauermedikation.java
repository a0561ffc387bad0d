package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.MedicationStatement;

/**
 * Mapping for the KBV long-term medication profile on MedicationStatement. The filler needs the
 * patient reference, the medication reference and the start date, and throws if any of them is
 * null.
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Dauermedikation|1.2.0")
public interface KbvPrAwDauermedikation extends BriveniaPatientResource {

	/**
	 * Der Status der Verordnung<br>
	 * active
	 * completed
	 * 1..1
	 */
	@RequiredFhirProperty
	@FhirHierarchy("MedicationStatement.status")
	boolean getIstAktiv();

	/**
	 * Verweis auf die Medikamentenverordnung oder Wirkstoffverschreibung<br>
	 * 1..1
	 */
	@RequiredFhirProperty
	@FhirHierarchy("MedicationStatement.medication[x]:medicationReference.reference")
	FhirReference2 getMedikamentRef();

	/**
	 * Info zum Beginn der Dauermedikation<br>
	 * 1..1
	 */
	@RequiredFhirProperty
	@FhirHierarchy("MedicationStatement.effective[x]:effectivePeriod.start")
	Date getDauermedikationSeit();

	/**
	 * Info zum Ende der Dauermedikation<br>
	 * 0..1
	 */
	@FhirHierarchy("MedicationStatement.effective[x]:effectivePeriod.end")
	Date getDauermedikationBis();

	/**
	 * Angabe zum Ausstellungstag<br>
	 * 0..1
	 */
	@FhirHierarchy("MedicationStatement.dateAsserted")
	Date getAusgestelltAm();

	/**
	 * Weitere Angaben<br>
	 * 0..1
	 */
	@FhirHierarchy("MedicationStatement.note.text")
	String getWeitereAngaben();

	/**
	 * Beschreibungstext der Verordnung
	 * - Beschreibung des Dosierintervalls
	 * - regelmäßige Einnahme eines bedarfsweise angesetzten Medikaments
	 * - Notwendigkeit der Bedarfsmedikation
	 * - Ansprechen auf die Bedarfsmedikation
	 * - Maßnahmen zur Nutzenbewertung
	 * - Zeitintervall
	 * - Ziele der Nutzenbewertung
	 */
	@FhirHierarchy("MedicationStatement.extension:beschreibung_der_Verordnung.value[x]:valueString")
	String getBeschreibung();

	/**
	 * This is the same profile constant that the reader hands to its base class.
	 */
	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.DAUERMEDIKATION;
	}

	/**
	 * Every call builds a new MedicationStatement through a new filler.
	 */
	@Override
	default MedicationStatement toFhir() {
		return new KbvPrAwDauermedikationFiller(this).toFhir();
	}

	/**
	 * Conversion happens at once, because the reader reads all fields in its constructor.
	 */
	static KbvPrAwDauermedikation from(MedicationStatement medicationStatement) {
		return new KbvPrAwDauermedikationReader(medicationStatement);
	}

}
