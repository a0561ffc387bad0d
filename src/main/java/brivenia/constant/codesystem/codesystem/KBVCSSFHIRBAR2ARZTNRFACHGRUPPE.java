/*
 * Maps each two-digit specialty-group code to one enum constant carrying that code and its German
 * display text, and exposes them through the ICodeSystem getters. A static map from code string to
 * constant is built once when the class is initialised. fromCode and fromCodeableConcept resolve
 * incoming codes through that map. Every constant reports the same system URL and version.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * The annotation carries the same URL string as SYSTEM, so changing one without the other leaves
 * them disagreeing.
 */
@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE")
public enum KBVCSSFHIRBAR2ARZTNRFACHGRUPPE implements ICodeSystem {
	/**
	 * Codes are two-character strings with a leading zero, and lookup compares whole strings
	 * exactly, so "0" or "7" find no constant.
	 */
	UNGUELTIGER_WERT_00("00", "ungültiger Wert"),
	ALLGEMEINMEDIZIN_01("01", "Allgemeinmedizin"),
	HAUSAERZTLICHER_PRAKTISCHER_ARZTARZT_OHNE_FACHARZT_WEITERBILDUNG_02("02", "hausärztlicher Praktischer Arzt/Arzt ohne Facharzt-Weiterbildung"),
	HAUSAERZTLICHE_INNERE_MEDIZIN_03("03", "hausärztliche Innere Medizin"),
	ANAESTHESIOLOGIE_04("04", "Anästhesiologie"),
	AUGENHEILKUNDE_05("05", "Augenheilkunde"),
	CHIRURGIE_06("06", "Chirurgie"),
	GEFAE_SHARP_S_CHIRURGIE_07("07", "Gefäßchirurgie"),
	VISCERALCHIRURGIE_08("08", "Visceralchirurgie"),
	KINDERCHIRURGIE_09("09", "Kinderchirurgie"),
	ORTHOPAEDIE_UND_UNFALLCHIRURGIE_10("10", "Orthopädie (und Unfallchirurgie)"),
	SP_UNFALLCHIRURGIE_11("11", "SP Unfallchirurgie"),
	RHEUMATOLOGIE_DER_EHEMALIGEN_ORTHOPAEDIE_12("12", "Rheumatologie (der ehemaligen Orthopädie)"),
	PLASTISCHE_CHIRURGIE_13("13", "Plastische Chirurgie"),
	THORAXCHIRURGIE_14("14", "Thoraxchirurgie"),
	FRAUENHEILKUNDE_15("15", "Frauenheilkunde"),
	GYNAEKOLOGISCHE_ENDOKRINOLOGIE_UND_REPRODUKTIONSMEDIZIN_16("16", "Gynäkologische Endokrinologie und Reproduktionsmedizin"),
	GYNAEKOLOGISCHE_ONKOLOGIE_17("17", "Gynäkologische Onkologie"),
	SPEZIELLE_GEBURTSHILFE_UND_PERINATALMEDIZIN_18("18", "Spezielle Geburtshilfe und Perinatalmedizin"),
	HALS_NASEN_OHRENHEILKUNDE_19("19", "Hals-Nasen-Ohrenheilkunde"),
	PHONIATRIEPAEDAUDIOLOGIE_20("20", "Phoniatrie/Pädaudiologie"),
	HAUT__UND_GESCHLECHTSKRANKHEITEN_21("21", "Haut- und Geschlechtskrankheiten"),
	HUMANGENETIK_22("22", "Humangenetik"),
	FACHAERZTLICHE_INNERE_MEDIZIN_23("23", "fachärztliche Innere Medizin"),
	ANGIOLOGIE_24("24", "Angiologie"),
	ENDOKRINOLOGIEDIABETOLOGIE_25("25", "Endokrinologie/Diabetologie"),
	GASTROENTEROLOGIE_26("26", "Gastroenterologie"),
	HAEMATOLOGIEONKOLOGIE_27("27", "Hämatologie/Onkologie"),
	KARDIOLOGIE_28("28", "Kardiologie"),
	NEPHROLOGIE_29("29", "Nephrologie"),
	PNEUMOLOGIE_30("30", "Pneumologie"),
	RHEUMATOLOGIE_DER_INNEREN_MEDIZIN_31("31", "Rheumatologie (der Inneren Medizin)"),
	GERIATRIE_32("32", "Geriatrie"),
	INFEKTIOLOGIE_33("33", "Infektiologie"),
	HAUSAERZTLICHE_KINDER__UND_JUGENDMEDIZIN_34("34", "hausärztliche Kinder- und Jugendmedizin"),
	HAUSAERZTLICHE_KINDER_HAEMATOLOGIE_35("35", "hausärztliche Kinder-Hämatologie"),
	HAUSAERZTLICHE_KINDER_KARDIOLOGIE_36("36", "hausärztliche Kinder-Kardiologie"),
	HAUSAERZTLICHE_NEONATOLOGIE_37("37", "hausärztliche Neonatologie"),
	HAUSAERZTLICHE_NEUROPAEDIATRIEKINDERNEUROPSYCHIATRIE_38("38", "hausärztliche Neuropädiatrie/Kinderneuropsychiatrie"),
	HAUSAERZTLICHE_KINDER_PNEUMOLOGIE_39("39", "hausärztliche Kinder-Pneumologie"),
	FACHAERZTLICHE_KINDER__UND_JUGENDMEDIZIN_40("40", "fachärztliche Kinder- und Jugendmedizin"),
	FACHAERZTLICHE_KINDER_HAEMATOLOGIE_41("41", "fachärztliche Kinder-Hämatologie"),
	FACHAERZTLICHE_KINDER_KARDIOLOGIE_42("42", "fachärztliche Kinder-Kardiologie"),
	FACHAERZTLICHE_NEONATOLOGIE_43("43", "fachärztliche Neonatologie"),
	FACHAERZTLICHE_NEUROPAEDIATRIEKINDERNEUROPSYCHIATRIE_44("44", "fachärztliche Neuropädiatrie/Kinderneuropsychiatrie"),
	FACHAERZTLICHE_KINDER_PNEUMOLOGIE_45("45", "fachärztliche Kinder-Pneumologie"),
	KINDER__UND_JUGENDMEDIZIN_MIT_SCHWERPUNKT_U_DOT__TEILNAHME_AN_DER_HAFA_VERSORGUNG_46("46", "Kinder- und Jugendmedizin mit Schwerpunkt u. Teilnahme an der HA/FA-Versorgung"),
	KINDER__UND_JUGENDPSYCHIATRIE_UND__PSYCHOTHERAPIE_47("47", "Kinder- und Jugendpsychiatrie und -psychotherapie"),
	LABORATORIUMSMEDIZIN_48("48", "Laboratoriumsmedizin"),
	MIKROBIOLOGIE_VIROLOGIE_UND_INFEKTIONSEPIDEMIOLOGIE_49("49", "Mikrobiologie, Virologie und Infektionsepidemiologie"),
	MUND_KIEFER_GESICHTSCHIRURGIE_50("50", "Mund-Kiefer-Gesichtschirurgie"),
	NERVENHEILKUNDENEUROLOGIE_UND_PSYCHIATRIE_51("51", "Nervenheilkunde/Neurologie und Psychiatrie"),
	NEUROCHIRURGIE_52("52", "Neurochirurgie"),
	NEUROLOGIE_53("53", "Neurologie"),
	/**
	 * Codes 70 to 84, 86 and 88 to 98 all share one display text. toString and getDisplay
	 * therefore cannot tell them apart, and only getCode or the constant name identifies them.
	 */
	NUKLEARMEDIZIN_54("54", "Nuklearmedizin"),
	NEUROPATHOLOGIE_55("55", "Neuropathologie"),
	PATHOLOGIE_56("56", "Pathologie"),
	PHYSIKALISCHE_UND_REHABILITATIVE_MEDIZINPHYSIOTHERAPIE_57("57", "Physikalische und Rehabilitative Medizin/Physiotherapie"),
	PSYCHIATRIEPSYCHIATRIE_UND_PSYCHOTHERAPIE_58("58", "Psychiatrie/Psychiatrie und Psychotherapie"),
	FORENSISCHE_PSYCHIATRIE_59("59", "Forensische Psychiatrie"),
	PSYCHOSOMATISCHE_MEDIZIN_UND_PSYCHOTHERAPIE_60("60", "Psychosomatische Medizin und Psychotherapie"),
	PSYCHOTHERAPEUTISCH_TAETIGER_ARZT_61("61", "Psychotherapeutisch tätiger Arzt"),
	RADIOLOGIE_62("62", "Radiologie"),
	KINDERRADIOLOGIE_63("63", "Kinderradiologie"),
	NEURORADIOLOGIE_64("64", "Neuroradiologie"),
	STRAHLENTHERAPIE_65("65", "Strahlentherapie"),
	TRANSFUSIONSMEDIZIN_66("66", "Transfusionsmedizin"),
	UROLOGIE_67("67", "Urologie"),
	PSYCHOLOGISCHER_PSYCHOTHERAPEUT_68("68", "Psychologischer Psychotherapeut"),
	KINDER__UND_JUGENDLICHEN_PSYCHOTHERAPEUT_69("69", "Kinder- und Jugendlichen-Psychotherapeut"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_70("70", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_71("71", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_72("72", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_73("73", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_74("74", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_75("75", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_76("76", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_77("77", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_78("78", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_79("79", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_80("80", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_81("81", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_82("82", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_83("83", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_84("84", "zur freien Verfügung für die KVen"),
	/**
	 * Codes 85 and 87 sit among the shared-text range but carry their own display texts.
	 */
	WEITERBILDUNGSASSISTENTEN_KEINE_MELDUNG_AN_DAS_BUNDESARZTREGISTER_85("85", "Weiterbildungsassistenten (keine Meldung an das Bundesarztregister)"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_86("86", "zur freien Verfügung für die KVen"),
	AERZTE_OHNE_FACHARZTBEZEICHNUNG_IM_VERTRAGSAERZTLICHEN_BEREICH_NICHT_RELEVANT_87("87", "Ärzte ohne Facharztbezeichnung (im vertragsärztlichen Bereich nicht relevant)"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_88("88", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_89("89", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_90("90", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_91("91", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_92("92", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_93("93", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_94("94", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_95("95", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_96("96", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_97("97", "zur freien Verfügung für die KVen"),
	ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_98("98", "zur freien Verfügung für die KVen"),
	WEITERE_FACHGRUPPEN_99("99", "weitere Fachgruppen");
	
	
	/**
	 * getSystem and the static getSystemUrl both return this value, so instances and callers
	 * without an instance see the same URL.
	 */
	private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE";
	/**
	 * This is one version string for the whole code system, reported by getVersion on every
	 * constant.
	 */
	private static final String VERSION = "1.01";
	
	/**
	 * This value is the key under which the constant is stored in CODE_TO_ENUM.
	 */
	private final String code;
	private final String display;
	
	/**
	 * Enum constants are created before the other static fields, so values() is already complete
	 * when this map is built. Collectors.toMap throws on a repeated key, so a new constant reusing
	 * an existing code would make class initialisation fail. Display texts may repeat because they
	 * are not keys.
	 */
	private static final Map<String, KBVCSSFHIRBAR2ARZTNRFACHGRUPPE> CODE_TO_ENUM = Stream.of(values())
		.collect(Collectors.toMap(e -> e.getCode(), e -> e));
	
	KBVCSSFHIRBAR2ARZTNRFACHGRUPPE(String code, String display) {
		this.code = code;
		this.display = display;
	}
	
	/**
	 * Returns null rather than throwing when no constant has the code. For example, "07" yields
	 * GEFAE_SHARP_S_CHIRURGIE_07, while "7" or "100" yields null.
	 */
	public static KBVCSSFHIRBAR2ARZTNRFACHGRUPPE fromCode(String code) {
		return CODE_TO_ENUM.get(code);
	}
	
	/**
	 * Only the code of the first coding is looked up, and that coding's system is not compared
	 * with SYSTEM. A coding from another system with a matching string such as "01" still resolves
	 * here, and a null argument fails with a NullPointerException.
	 */
	public static KBVCSSFHIRBAR2ARZTNRFACHGRUPPE fromCodeableConcept(CodeableConcept cc) {
		return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
	}
	
	@Override
	public String getSystem() {
		return SYSTEM;
	}
	
	@Override
	public String getCode() {
		return code;
	}
	
	@Override
	public String getDisplay() {
		return display;
	}
	
	@Override
	public String getVersion() {
		return VERSION;
	}
	
	/**
	 * Returns the display text rather than the constant name, so string concatenation and logging
	 * show the German label.
	 */
	@Override
	public String toString() {
		return display;
	}
	
	/**
	 * This static accessor lets callers obtain the URL, for example to build or filter codings,
	 * without holding a constant.
	 */
	public static String getSystemUrl() {
		return SYSTEM;
	}
}
