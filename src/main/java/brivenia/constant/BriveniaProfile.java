/*
 * Each constant pairs a versioned profile string, a canonical URL followed by '|' and a version,
 * with the name of the FHIR resource type that profile constrains. Both strings are fixed when the
 * constant is created and are read through the FhirProfile accessors. After all constants exist, a
 * static map is built that leads from an exact profile string back to its constant. Many constants
 * share a resource type, so the type alone does not pick out one constant in general; only the
 * profile string does, and it must be unique across the enum.
 */
package brivenia.constant;

import fhir.base.FhirProfile;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Lookup by profile goes through profileToEnum, so the order of the constants does not affect
 * fromProfile. It matters only to values() and ordinal(). Implementing FhirProfile lets code
 * written against that interface accept any constant here.
 */
public enum BriveniaProfile implements FhirProfile {

	/**
	 * The first argument is the profile string that fromProfile matches, and the second is the
	 * type that getType returns. Keep that order when adding constants: both are plain Strings, so
	 * swapping them still compiles.
	 */
	ABRECHNUNG_BG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Abrechnung_BG|1.2.0",
			"Claim"),
	ABRECHNUNG_HZV_BESONDEREVERSORGUNG_SELEKTIV(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Abrechnung_HzV_BesondereVersorgung_Selektiv|1.2.0",
			"Claim"),
	ABRECHNUNG_PRIVAT(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Abrechnung_privat|1.2.0",
			"Claim"),
	ABRECHNUNG_VERTRAGSAERZTLICH(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Abrechnung_vertragsaerztlich|1.2.0",
			"Claim"),
	ABRECHNUNG_VORLAEUFIG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Abrechnung_Vorlaeufig|1.2.0",
			"Claim"),
	ALLERGIE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Allergie|1.2.0",
			"AllergyIntolerance"),
	AMBULANTE_OPERATION(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Ambulante_Operation|1.2.0",
			"Procedure"),
	AMBULANTE_OPERATION_GENERAL(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Ambulante_Operation_General|1.2.0",
			"Procedure"),
	ANFORDERUNG_SPRECHSTUNDENBEDARF(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Anforderung_Sprechstundenbedarf|1.2.0",
			"SupplyRequest"),
	ANLAGE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Anlage|1.2.0",
			"DocumentReference"),
	BEGEGNUNG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Begegnung|1.2.0",
			"Encounter"),
	BEHANDELNDER(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Behandelnder|1.2.0",
			"Practitioner"),
	BEHANDELNDERFUNKTION(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_BehandelnderFunktion|1.2.0",
			"PractitionerRole"),
	BEHANDLUNGSBAUSTEIN_DEFINITION(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Behandlungsbaustein_Definition|1.2.0",
			"PlanDefinition"),
	BEHANDLUNGSBAUSTEIN_DIAGNOSE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Behandlungsbaustein_Diagnose|1.2.0",
			"ActivityDefinition"),
	BEHANDLUNGSBAUSTEIN_LEISTUNGSZIFFERN(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Behandlungsbaustein_Leistungsziffern|1.2.0",
			"ActivityDefinition"),
	BEHANDLUNGSBAUSTEIN_OMIMCODE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Behandlungsbaustein_OMIMCode|1.2.0",
			"ActivityDefinition"),
	BEHANDLUNGSBAUSTEIN_SONSTIGE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Behandlungsbaustein_Sonstige|1.2.0",
			"ActivityDefinition"),
	BEHANDLUNGSBAUSTEIN_TEXTVORLAGE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Behandlungsbaustein_Textvorlage|1.2.0",
			"ActivityDefinition"),
	BEHANDLUNGSBAUSTEIN_VERORDNUNG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Behandlungsbaustein_Verordnung|1.2.0",
			"ActivityDefinition"),
	BEHANDLUNG_IM_AUFTRAG_UEBERWEISUNG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Behandlung_im_Auftrag_Ueberweisung|1.2.0",
			"ServiceRequest"),
	BETRIEBSSTAETTE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Betriebsstaette|1.2.0",
			"Organization"),
	BETRIEBSSTAETTE_ORT(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Betriebsstaette_Ort|1.2.0",
			"Location"),
	BEZUGSPERSON(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Bezugsperson|1.2.0",
			"RelatedPerson"),
	BUNDLE_ADRESSBUCH(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Bundle_Adressbuch|1.2.0",
			"Bundle"),
	BUNDLE_BEHANDLUNGSBAUSTEIN(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Bundle_Behandlungsbaustein|1.2.0",
			"Bundle"),
	BUNDLE_PATIENTENAKTE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Bundle_Patientenakte|1.2.0",
			"Bundle"),
	BUNDLE_SPRECHSTUNDENBEDARF(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Bundle_Sprechstundenbedarf|1.2.0",
			"Bundle"),
	BUNDLE_TERMIN(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Bundle_Termin|1.2.0",
			"Bundle"),
	/**
	 * This constant and the other lower-case-named ones use a different profile family whose
	 * strings end in '|0.9.11' instead of '|1.2.0'. A lookup must supply that exact suffix to find
	 * them.
	 */
	CHARGEITEMEBM(
			"http://fhir.de/StructureDefinition/chargeitem-ebm|0.9.11",
			"ChargeItem"),
	CONDITIONDEICD10(
			"http://fhir.de/StructureDefinition/condition-de-icd10|0.9.11",
			"Condition"),
	COVERAGEDEBASIS(
			"http://fhir.de/StructureDefinition/coverage-de-basis|0.9.11",
			"Coverage"),
	COVERAGEDEGKV(
			"http://fhir.de/StructureDefinition/coverage-de-gkv|0.9.11",
			"Coverage"),
	COVERAGEDESEL(
			"http://fhir.de/StructureDefinition/coverage-de-sel|0.9.11",
			"Coverage"),
	DAUERMEDIKATION(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Dauermedikation|1.2.0",
			"MedicationStatement"),
	DIAGNOSE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Diagnose|1.2.0",
			"Condition"),
	/**
	 * DIAGNOSE and this constant both return 'Condition' from getType. They still coexist in the
	 * map because their profile strings differ; this one is a Base profile ending in '|1.1.0'.
	 */
	DIAGNOSIS(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_Base_Diagnosis|1.1.0",
			"Condition"),
	GENETISCHE_UNTERSUCHUNG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Genetische_Untersuchung|1.2.0",
			"Procedure"),
	GESUNDHEITSPASS(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Gesundheitspass|1.2.0",
			"DocumentReference"),
	HAUSBESUCH(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Hausbesuch|1.2.0",
			"Encounter"),
	HAUSBESUCH_ORT(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Hausbesuch_Ort|1.2.0",
			"Location"),
	HERSTELLER_SOFTWARE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Hersteller_Software|1.2.0",
			"Device"),
	HILFSMITTEL(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Hilfsmittel|1.2.0",
			"Device"),
	IMPFUNG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Impfung|1.2.0",
			"Immunization"),
	KRANKENBEFOERDERUNG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krankenbefoerderung|1.2.0",
			"ServiceRequest"),
	KRANKENBEFOERDERUNG_42019(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krankenbefoerderung_42019|1.2.0",
			"ServiceRequest"),
	KRANKENBEFOERDERUNG_BEFOERDERUNGSMITTEL(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krankenbefoerderung_Befoerderungsmittel|1.2.0",
			"Device"),
	KRANKENVERSICHERUNGSVERHAELTNIS(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krankenversicherungsverhaeltnis|1.2.0",
			"Coverage"),
	KREBSFRUEHERKENNUNG_BEFUND_REKTUM_KOLON(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Befund_Rektum_Kolon|1.2.0",
			"Observation"),
	KREBSFRUEHERKENNUNG_FRAUEN(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen|1.2.0",
			"Composition"),
	/**
	 * The _2020 constants are separate entries with their own profile strings, not newer versions
	 * of the unsuffixed ones. fromProfile never maps one to the other.
	 */
	KREBSFRUEHERKENNUNG_FRAUEN_2020(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_2020|1.2.0",
			"Composition"),
	KREBSFRUEHERKENNUNG_FRAUEN_ANAMNESE_DIVERSE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Anamnese_Diverse|1.2.0",
			"Observation"),
	KREBSFRUEHERKENNUNG_FRAUEN_ANAMNESE_HORMONANWENDUNG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Anamnese_Hormonanwendung|1.2.0",
			"Observation"),
	KREBSFRUEHERKENNUNG_FRAUEN_ANAMNESE_HORMONANWENDUNG_2020(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Anamnese_Hormonanwendung_2020|1.2.0",
			"Observation"),
	KREBSFRUEHERKENNUNG_FRAUEN_AUFTRAG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Auftrag|1.2.0",
			"ServiceRequest"),
	KREBSFRUEHERKENNUNG_FRAUEN_AUFTRAG_2020(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Auftrag_2020|1.2.0",
			"ServiceRequest"),
	KREBSFRUEHERKENNUNG_FRAUEN_BEFUND_DIVERSE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Befund_Diverse|1.2.0",
			"Observation"),
	KREBSFRUEHERKENNUNG_FRAUEN_BEFUND_DIVERSE_AB30(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Befund_Diverse_Ab30|1.2.0",
			"Observation"),
	KREBSFRUEHERKENNUNG_FRAUEN_GYNAEKOLOGISCHE_DIAGNOSE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Gynaekologische_Diagnose|1.2.0",
			"Observation"),
	KREBSFRUEHERKENNUNG_FRAUEN_GYNAEKOLOGISCHE_OPERATION(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Gynaekologische_Operation|1.2.0",
			"Procedure"),
	KREBSFRUEHERKENNUNG_FRAUEN_HPV_HR_IMPFUNG_2020(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_HPV_HR_Impfung_2020|1.2.0",
			"Observation"),
	KREBSFRUEHERKENNUNG_FRAUEN_HPV_HR_TESTERGEBNIS_2020(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_HPV_HR_Testergebnis_2020|1.2.0",
			"Observation"),
	KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund|1.2.0",
			"DiagnosticReport"),
	KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_2020(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_2020|1.2.0",
			"DiagnosticReport"),
	KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_BEMERKUNGEN(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Bemerkungen|1.2.0",
			"Observation"),
	KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_DIVERSE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Diverse|1.2.0",
			"Observation"),
	KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_DIVERSE_2020(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Diverse_2020|1.2.0",
			"Observation"),
	KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_EMPFEHLUNG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Empfehlung|1.2.0",
			"ServiceRequest"),
	KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_ENDOZERVIKALE_ZELLEN(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Endozervikale_Zellen|1.2.0",
			"Observation"),
	KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_GRUPPE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Gruppe|1.2.0",
			"Observation"),
	KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_HISTOLOGISCHE_KLAERUNG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_histologische_Klaerung|1.2.0",
			"Observation"),
	KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Kontrolle|1.2.0",
			"Observation"),
	KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_ENTZUENDUNGSBEHANDLUNG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Kontrolle_nach_Entzuendungsbehandlung|1.2.0",
			"Observation"),
	KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_FREITEXT(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Kontrolle_nach_Freitext|1.2.0",
			"Observation"),
	KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_OESTROGENBEHANDLUNG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund_Kontrolle_nach_Oestrogenbehandlung|1.2.0",
			"Observation"),
	KREBSFRUEHERKENNUNG_MAENNER(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Maenner|1.2.0",
			"Composition"),
	KREBSFRUEHERKENNUNG_MAENNER_ANAMNESE_DIVERSE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Maenner_Anamnese_Diverse|1.2.0",
			"Observation"),
	KREBSFRUEHERKENNUNG_MAENNER_AUFTRAG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Maenner_Auftrag|1.2.0",
			"ServiceRequest"),
	KREBSFRUEHERKENNUNG_MAENNER_BEFUND_DIVERSE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Krebsfrueherkennung_Maenner_Befund_Diverse|1.2.0",
			"Observation"),
	KUR(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Kur|1.2.0",
			"Procedure"),
	KUR_ANTRAG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Kur_Antrag|1.2.0",
			"CoverageEligibilityRequest"),
	KUR_KURGENEHMIGUNG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Kur_Kurgenehmigung|1.2.0",
			"CoverageEligibilityResponse"),
	KUR_KURVERLAENGERUNG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Kur_Kurverlaengerung|1.2.0",
			"CoverageEligibilityResponse"),
	LEISTUNGSANFRAGE_HEILMITTEL(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Leistungsanfrage_Heilmittel|1.2.0",
			"CoverageEligibilityRequest"),
	LEISTUNGSANFRAGE_PSYCHOTHERAPIE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Leistungsanfrage_Psychotherapie|1.2.0",
			"CoverageEligibilityRequest"),
	LEISTUNGSGENEHMIGUNG_HEILMITTEL(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Leistungsgenehmigung_Heilmittel|1.2.0",
			"CoverageEligibilityResponse"),
	LEISTUNGSGENEHMIGUNG_PSYCHOTHERAPIE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Leistungsgenehmigung_Psychotherapie|1.2.0",
			"CoverageEligibilityResponse"),
	MATERIAL_SACHE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Material_Sache|1.2.0",
			"Device"),
	MEDIKAMENT(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Medikament|1.2.0",
			"Medication"),
	MITARBEITER(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Mitarbeiter|1.2.0",
			"Practitioner"),
	/**
	 * The type here is 'NamingSystem' and appears only on this constant, so it is one of the cases
	 * where the type alone would identify a single entry.
	 */
	NAMINGSYSTEMDEBASIS(
			"http://fhir.de/StructureDefinition/namingsystem-de-basis|0.9.11",
			"NamingSystem"),
	NOTFALL(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Notfall|1.2.0",
			"ServiceRequest"),
	NOTFALLBENACHRICHTIGTER(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Notfallbenachrichtigter|1.2.0",
			"Consent"),
	OBSERVATIONPFLEGEGRAD(
			"http://fhir.de/StructureDefinition/observation-pflegegrad|0.9.11",
			"Observation"),
	OBSERVATION_ANAMNESE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Observation_Anamnese|1.2.0",
			"Observation"),
	/**
	 * Base observation profiles such as this one sit among the 1.2.0 observation profiles but
	 * carry '|1.1.0'. They share the 'Observation' type with all of their neighbours.
	 */
	OBSERVATION_APGAR_SCORE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_Base_Observation_Apgar_Score|1.1.0",
			"Observation"),
	OBSERVATION_BAUCHUMFANG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Observation_Bauchumfang|1.2.0",
			"Observation"),
	OBSERVATION_BEFUND(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Observation_Befund|1.2.0",
			"Observation"),
	OBSERVATION_BLUTDRUCK(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Observation_Blutdruck|1.2.0",
			"Observation"),
	OBSERVATION_BODY_HEIGHT(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_Base_Observation_Body_Height|1.1.0",
			"Observation"),
	OBSERVATION_BODY_WEIGHT(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_Base_Observation_Body_Weight|1.1.0",
			"Observation"),
	OBSERVATION_HEAD_CIRCUMFERENCE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_Base_Observation_Head_Circumference|1.1.0",
			"Observation"),
	OBSERVATION_HUEFTUMFANG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Observation_Hueftumfang|1.2.0",
			"Observation"),
	OBSERVATION_KOERPERTEMPERATUR(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Observation_Koerpertemperatur|1.2.0",
			"Observation"),
	OBSERVATION_PULS(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Observation_Puls|1.2.0",
			"Observation"),
	OBSERVATION_RAUCHERSTATUS(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Observation_Raucherstatus|1.2.0",
			"Observation"),
	OBSERVATION_SCHWANGERSCHAFT(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Observation_Schwangerschaft|1.2.0",
			"Observation"),
	ORGANISATION(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Organisation|1.2.0",
			"Organization"),
	/**
	 * ORGANISATION and ORGANIZATION differ only in spelling and return the same type,
	 * 'Organization'. They are kept apart by their profile strings: one is the 1.2.0 profile, the
	 * other the Base profile ending in '|1.1.0'.
	 */
	ORGANIZATION(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_Base_Organization|1.1.0",
			"Organization"),
	PATIENT(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Patient|1.2.0",
			"Patient"),
	/**
	 * The base profile of PATIENT; the generator's naming gives both PATIENT, so this one carries
	 * the prefix.
	 */
	BASE_PATIENT(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_Base_Patient|1.1.0",
			"Patient"),
	PATIENTENVERFUEGUNG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Patientenverfuegung|1.2.0",
			"Consent"),
	PERSON(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Person|1.2.0",
			"Person"),
	/**
	 * Four constants return 'Practitioner': BEHANDELNDER, MITARBEITER, this one and
	 * PRACTITIONERDEBASIS. Code that branches on getType cannot tell them apart.
	 */
	PRACTITIONER(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_Base_Practitioner|1.1.0",
			"Practitioner"),
	PRACTITIONERDEBASIS(
			"http://fhir.de/StructureDefinition/practitioner-de-basis|0.9.11",
			"Practitioner"),
	PROVENIENZ(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Provenienz|1.2.0",
			"Provenance"),
	REPORT_EXPORT(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Report_Export|1.2.0",
			"AuditEvent"),
	REPORT_IMPORT(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Report_Import|1.2.0",
			"AuditEvent"),
	RINGVERSUCHSZERTIFIKAT(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Ringversuchszertifikat|1.2.0",
			"Device"),
	SELEKTIVVERTRAG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Selektivvertrag|1.2.0",
			"Contract"),
	STATIONAERE_BEHANDLUNG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Stationaere_Behandlung|1.2.0",
			"Encounter"),
	TERMIN(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Termin|1.2.0",
			"Appointment"),
	THERAPIE(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Therapie|1.2.0",
			"Procedure"),
	UEBERWEISUNG_KH_EINWEISUNG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Ueberweisung_KH_Einweisung|1.2.0",
			"ServiceRequest"),
	UNFALL(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Unfall|1.2.0",
			"Condition"),
	/**
	 * BETRIEBSSTAETTE_ORT, HAUSBESUCH_ORT and this constant all return 'Location'. UNFALL just
	 * above returns 'Condition', so the two related names do not share a type.
	 */
	UNFALL_ORT(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Unfall_Ort|1.2.0",
			"Location"),
	UNTERSUCHUNG(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Untersuchung|1.2.0",
			"Procedure"),
	VERORDNUNG_ARBEITSUNFAEHIGKEIT(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Verordnung_Arbeitsunfaehigkeit|1.2.0",
			"ServiceRequest"),
	VERORDNUNG_ARZNEIMITTEL(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Verordnung_Arzneimittel|1.2.0",
			"MedicationRequest"),
	VERORDNUNG_HEILMITTEL(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Verordnung_Heilmittel|1.2.0",
			"ServiceRequest"),
	VERORDNUNG_HILFSMITTEL(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Verordnung_Hilfsmittel|1.2.0",
			"ServiceRequest"),
	VORSORGEVOLLMACHT(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Vorsorgevollmacht|1.2.0",
			"Consent"),
	/**
	 * The semicolon after this constant ends the constant list, and fields, constructor and
	 * methods must follow it. To add a constant after this one, replace the semicolon here with a
	 * comma and put the semicolon after the new constant.
	 */
	WEITERBEHANDLUNG_DURCH(
			"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Weiterbehandlung_durch|1.2.0",
			"ServiceRequest");
	
	
	/**
	 * Built once during class initialization, after all constants exist, so values() is complete
	 * here. Collectors.toMap throws IllegalStateException on a duplicate key. Two constants with
	 * the same profile string would therefore make the enum fail to initialize, and every use of
	 * BriveniaProfile would then fail. The map is filled only here and never changed afterwards.
	 */
	private static final Map<String, BriveniaProfile> profileToEnum = Stream.of(values()).collect(Collectors.toMap(e -> e.getProfile(), e -> e));
	
	/**
	 * Holds the full profile string including its '|' version suffix. It serves as the key in
	 * profileToEnum, so adding a constant with a string already used by another breaks class
	 * initialization.
	 */
	private final String profile;
	/**
	 * Holds the resource type name. Unlike profile it repeats across constants; for example, the
	 * five ABRECHNUNG_ constants all hold 'Claim'.
	 */
	private final String type;

	/**
	 * Runs once per constant during class initialization. The constants are initialized before
	 * profileToEnum, which is declared after them, so every profile field is already set when the
	 * map reads it.
	 */
	BriveniaProfile(String profile, String type) {
		this.profile = profile;
		this.type = type;
	}

	/**
	 * Returns the string with its version suffix. A caller comparing against a profile URL without
	 * the suffix gets no match from equals or from fromProfile.
	 */
	@Override
	public String getProfile() {
		return profile;
	}

	/**
	 * Returns the type as a name string, not a class object. Because the value is shared by many
	 * constants, it cannot be used to recover a single constant.
	 */
	@Override
	public String getType() {
		return type;
	}
	
	/**
	 * Looks up the exact string, version suffix included. For example, the Patient profile string
	 * ending in '|1.2.0' returns PATIENT, and the Base Patient string ending in '|1.1.0' returns
	 * BASE_PATIENT. A Patient string ending in any other version matches no key, so Map.get
	 * returns null. Callers must handle null for an unknown profile, since this method throws
	 * nothing for it.
	 */
	public static BriveniaProfile fromProfile(String profile) {
		return profileToEnum.get(profile);
	}
}
