/*
 * Holds the 100 specialist group codes "00" to "99" of one FHIR code system as enum constants, one
 * constant per code. Each constant carries the code-system URL, the code, a German display text
 * and a version that is null throughout. A static map, built from values() once all constants
 * exist, turns a code string back into its constant. fromCode takes the bare code and
 * fromCodeableConcept the first coding of a concept; both return null when nothing matches. The
 * ICodeSystem getters expose the per-constant values, while getUrl and the FhirUrl annotation
 * carry the value-set URL that groups these codes.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Specialist groups of the doctor number; all codes of KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE.
 */
@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_BAR2_ARZTNRFACHGRUPPE")
public enum KBVVSSFHIRBAR2ARZTNRFACHGRUPPE implements ICodeSystem {

  /**
   * Declaration order follows the codes, so each constant's ordinal() equals the number in its
   * code: this one has ordinal 0 and code "00", ALLGEMEINMEDIZIN_01 has ordinal 1, and
   * WEITERE_FACHGRUPPEN_99 has ordinal 99. Code "00" is part of the set, with a display meaning an
   * invalid value. fromCode("00") therefore returns this constant rather than null, so a non-null
   * lookup does not by itself mean a usable specialist group.
   */
  UNGUELTIGER_WERT_00("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "00", "ungültiger Wert", null),
  ALLGEMEINMEDIZIN_01("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "01", "Allgemeinmedizin", null),
  HAUSAERZTLICHER_PRAKTISCHER_ARZTARZT_OHNE_FACHARZT_WEITERBILDUNG_02("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "02", "hausärztlicher Praktischer Arzt/Arzt ohne Facharzt-Weiterbildung", null),
  HAUSAERZTLICHE_INNERE_MEDIZIN_03("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "03", "hausärztliche Innere Medizin", null),
  ANAESTHESIOLOGIE_04("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "04", "Anästhesiologie", null),
  AUGENHEILKUNDE_05("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "05", "Augenheilkunde", null),
  CHIRURGIE_06("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "06", "Chirurgie", null),
  GEFAE_SHARP_S_CHIRURGIE_07("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "07", "Gefäßchirurgie", null),
  VISCERALCHIRURGIE_08("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "08", "Visceralchirurgie", null),
  KINDERCHIRURGIE_09("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "09", "Kinderchirurgie", null),
  ORTHOPAEDIE_UND_UNFALLCHIRURGIE_10("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "10", "Orthopädie (und Unfallchirurgie)", null),
  SP_UNFALLCHIRURGIE_11("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "11", "SP Unfallchirurgie", null),
  RHEUMATOLOGIE_DER_EHEMALIGEN_ORTHOPAEDIE_12("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "12", "Rheumatologie (der ehemaligen Orthopädie)", null),
  PLASTISCHE_CHIRURGIE_13("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "13", "Plastische Chirurgie", null),
  /**
   * Codes 34 to 39 and 40 to 45 list the same six paediatric groups twice, once as hausärztlich
   * and once as fachärztlich. They are separate constants with separate codes, so for example 36
   * and 42 are not interchangeable even though their displays differ only in that prefix.
   */
  THORAXCHIRURGIE_14("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "14", "Thoraxchirurgie", null),
  FRAUENHEILKUNDE_15("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "15", "Frauenheilkunde", null),
  GYNAEKOLOGISCHE_ENDOKRINOLOGIE_UND_REPRODUKTIONSMEDIZIN_16("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "16", "Gynäkologische Endokrinologie und Reproduktionsmedizin", null),
  GYNAEKOLOGISCHE_ONKOLOGIE_17("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "17", "Gynäkologische Onkologie", null),
  SPEZIELLE_GEBURTSHILFE_UND_PERINATALMEDIZIN_18("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "18", "Spezielle Geburtshilfe und Perinatalmedizin", null),
  HALS_NASEN_OHRENHEILKUNDE_19("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "19", "Hals-Nasen-Ohrenheilkunde", null),
  PHONIATRIEPAEDAUDIOLOGIE_20("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "20", "Phoniatrie/Pädaudiologie", null),
  HAUT__UND_GESCHLECHTSKRANKHEITEN_21("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "21", "Haut- und Geschlechtskrankheiten", null),
  HUMANGENETIK_22("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "22", "Humangenetik", null),
  FACHAERZTLICHE_INNERE_MEDIZIN_23("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "23", "fachärztliche Innere Medizin", null),
  ANGIOLOGIE_24("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "24", "Angiologie", null),
  ENDOKRINOLOGIEDIABETOLOGIE_25("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "25", "Endokrinologie/Diabetologie", null),
  GASTROENTEROLOGIE_26("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "26", "Gastroenterologie", null),
  HAEMATOLOGIEONKOLOGIE_27("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "27", "Hämatologie/Onkologie", null),
  KARDIOLOGIE_28("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "28", "Kardiologie", null),
  NEPHROLOGIE_29("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "29", "Nephrologie", null),
  PNEUMOLOGIE_30("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "30", "Pneumologie", null),
  RHEUMATOLOGIE_DER_INNEREN_MEDIZIN_31("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "31", "Rheumatologie (der Inneren Medizin)", null),
  GERIATRIE_32("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "32", "Geriatrie", null),
  INFEKTIOLOGIE_33("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "33", "Infektiologie", null),
  HAUSAERZTLICHE_KINDER__UND_JUGENDMEDIZIN_34("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "34", "hausärztliche Kinder- und Jugendmedizin", null),
  HAUSAERZTLICHE_KINDER_HAEMATOLOGIE_35("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "35", "hausärztliche Kinder-Hämatologie", null),
  HAUSAERZTLICHE_KINDER_KARDIOLOGIE_36("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "36", "hausärztliche Kinder-Kardiologie", null),
  HAUSAERZTLICHE_NEONATOLOGIE_37("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "37", "hausärztliche Neonatologie", null),
  HAUSAERZTLICHE_NEUROPAEDIATRIEKINDERNEUROPSYCHIATRIE_38("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "38", "hausärztliche Neuropädiatrie/Kinderneuropsychiatrie", null),
  HAUSAERZTLICHE_KINDER_PNEUMOLOGIE_39("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "39", "hausärztliche Kinder-Pneumologie", null),
  FACHAERZTLICHE_KINDER__UND_JUGENDMEDIZIN_40("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "40", "fachärztliche Kinder- und Jugendmedizin", null),
  FACHAERZTLICHE_KINDER_HAEMATOLOGIE_41("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "41", "fachärztliche Kinder-Hämatologie", null),
  FACHAERZTLICHE_KINDER_KARDIOLOGIE_42("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "42", "fachärztliche Kinder-Kardiologie", null),
  FACHAERZTLICHE_NEONATOLOGIE_43("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "43", "fachärztliche Neonatologie", null),
  FACHAERZTLICHE_NEUROPAEDIATRIEKINDERNEUROPSYCHIATRIE_44("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "44", "fachärztliche Neuropädiatrie/Kinderneuropsychiatrie", null),
  FACHAERZTLICHE_KINDER_PNEUMOLOGIE_45("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "45", "fachärztliche Kinder-Pneumologie", null),
  KINDER__UND_JUGENDMEDIZIN_MIT_SCHWERPUNKT_U_DOT__TEILNAHME_AN_DER_HAFA_VERSORGUNG_46("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "46", "Kinder- und Jugendmedizin mit Schwerpunkt u. Teilnahme an der HA/FA-Versorgung", null),
  KINDER__UND_JUGENDPSYCHIATRIE_UND__PSYCHOTHERAPIE_47("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "47", "Kinder- und Jugendpsychiatrie und -psychotherapie", null),
  LABORATORIUMSMEDIZIN_48("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "48", "Laboratoriumsmedizin", null),
  MIKROBIOLOGIE_VIROLOGIE_UND_INFEKTIONSEPIDEMIOLOGIE_49("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "49", "Mikrobiologie, Virologie und Infektionsepidemiologie", null),
  MUND_KIEFER_GESICHTSCHIRURGIE_50("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "50", "Mund-Kiefer-Gesichtschirurgie", null),
  NERVENHEILKUNDENEUROLOGIE_UND_PSYCHIATRIE_51("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "51", "Nervenheilkunde/Neurologie und Psychiatrie", null),
  NEUROCHIRURGIE_52("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "52", "Neurochirurgie", null),
  NEUROLOGIE_53("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "53", "Neurologie", null),
  NUKLEARMEDIZIN_54("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "54", "Nuklearmedizin", null),
  NEUROPATHOLOGIE_55("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "55", "Neuropathologie", null),
  PATHOLOGIE_56("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "56", "Pathologie", null),
  PHYSIKALISCHE_UND_REHABILITATIVE_MEDIZINPHYSIOTHERAPIE_57("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "57", "Physikalische und Rehabilitative Medizin/Physiotherapie", null),
  PSYCHIATRIEPSYCHIATRIE_UND_PSYCHOTHERAPIE_58("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "58", "Psychiatrie/Psychiatrie und Psychotherapie", null),
  FORENSISCHE_PSYCHIATRIE_59("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "59", "Forensische Psychiatrie", null),
  PSYCHOSOMATISCHE_MEDIZIN_UND_PSYCHOTHERAPIE_60("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "60", "Psychosomatische Medizin und Psychotherapie", null),
  PSYCHOTHERAPEUTISCH_TAETIGER_ARZT_61("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "61", "Psychotherapeutisch tätiger Arzt", null),
  RADIOLOGIE_62("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "62", "Radiologie", null),
  KINDERRADIOLOGIE_63("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "63", "Kinderradiologie", null),
  NEURORADIOLOGIE_64("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "64", "Neuroradiologie", null),
  STRAHLENTHERAPIE_65("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "65", "Strahlentherapie", null),
  TRANSFUSIONSMEDIZIN_66("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "66", "Transfusionsmedizin", null),
  UROLOGIE_67("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "67", "Urologie", null),
  PSYCHOLOGISCHER_PSYCHOTHERAPEUT_68("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "68", "Psychologischer Psychotherapeut", null),
  KINDER__UND_JUGENDLICHEN_PSYCHOTHERAPEUT_69("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "69", "Kinder- und Jugendlichen-Psychotherapeut", null),
  /**
   * Codes 70 to 84, 86 and 88 to 98 all carry this same display text and differ only in code and
   * constant name. Display and toString cannot tell them apart, so compare or look them up by
   * getCode; for example fromCode("73") returns ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_73.
   */
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_70("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "70", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_71("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "71", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_72("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "72", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_73("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "73", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_74("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "74", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_75("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "75", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_76("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "76", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_77("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "77", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_78("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "78", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_79("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "79", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_80("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "80", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_81("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "81", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_82("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "82", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_83("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "83", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_84("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "84", "zur freien Verfügung für die KVen", null),
  /**
   * Code 85 interrupts the shared-display run with text of its own, as 87 does further on; 86
   * returns to the shared text.
   */
  WEITERBILDUNGSASSISTENTEN_KEINE_MELDUNG_AN_DAS_BUNDESARZTREGISTER_85("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "85", "Weiterbildungsassistenten (keine Meldung an das Bundesarztregister)", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_86("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "86", "zur freien Verfügung für die KVen", null),
  AERZTE_OHNE_FACHARZTBEZEICHNUNG_IM_VERTRAGSAERZTLICHEN_BEREICH_NICHT_RELEVANT_87("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "87", "Ärzte ohne Facharztbezeichnung (im vertragsärztlichen Bereich nicht relevant)", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_88("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "88", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_89("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "89", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_90("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "90", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_91("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "91", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_92("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "92", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_93("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "93", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_94("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "94", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_95("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "95", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_96("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "96", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_97("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "97", "zur freien Verfügung für die KVen", null),
  ZUR_FREIEN_VERFUEGUNG_FUER_DIE_KVEN_98("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "98", "zur freien Verfügung für die KVen", null),
  /**
   * Last constant; the semicolon closes the list, so a new constant goes before it. Any added code
   * must be unique, because the merge function of CODE_TO_ENUM would otherwise keep only the
   * earlier constant without any error. Like every constant here, it passes null as its version.
   */
  WEITERE_FACHGRUPPEN_99("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE", "99", "weitere Fachgruppen", null);

  /**
   * Value-set URL, identical to the FhirUrl annotation on the enum and returned by getUrl. It
   * differs from the system each constant stores, which is the code-system URL. Because it is a
   * compile-time String constant, it is usable even before the enum's static initialisation has
   * finished.
   */
  private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_BAR2_ARZTNRFACHGRUPPE";

  /**
   * Code-system URL passed in by each constant declaration; every constant here uses the same one.
   */
  private final String system;
  private final String code;
  private final String display;
  /**
   * Null for every constant declared here.
   */
  private final String version;

  /**
   * Static fields are initialised in textual order and the constants come first, so values() is
   * complete by the time this map is built. For the same reason the constructor cannot register
   * constants here. Keys are the codes: for example "42" maps to
   * FACHAERZTLICHE_KINDER_KARDIOLOGIE_42. The merge function keeps the first constant if two
   * shared a code, so a duplicate would not make toMap throw but would leave the later constant
   * unreachable by lookup. The codes declared here are all distinct.
   */
  private static final Map<String, KBVVSSFHIRBAR2ARZTNRFACHGRUPPE> CODE_TO_ENUM =
      Stream.of(KBVVSSFHIRBAR2ARZTNRFACHGRUPPE.values())
          .collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

  /**
   * Only stores the four values. An enum constructor runs once per constant during class
   * initialisation, and Java forbids it from reading CODE_TO_ENUM, which is still unset at that
   * point.
   */
  KBVVSSFHIRBAR2ARZTNRFACHGRUPPE(String system, String code, String display, String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }

  /**
   * Matches only the exact, case-sensitive two-digit code string, not the display text or the
   * constant name. Unknown codes give null rather than an exception. For example "05" yields
   * AUGENHEILKUNDE_05, while "5", " 05" or "Augenheilkunde" yield null, so callers must pad or
   * trim input themselves.
   */
  public static KBVVSSFHIRBAR2ARZTNRFACHGRUPPE fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * First coding only, with its system unchecked. The result is null when no code matches.
   */
  public static KBVVSSFHIRBAR2ARZTNRFACHGRUPPE fromCodeableConcept(final CodeableConcept cc) {
    // Only the code of the first coding is used, so a matching code in a later coding is ignored.
    // When cc has no coding, getCodingFirstRep adds an empty Coding to cc, so the call can change
    // its argument. A null cc throws NullPointerException.
    return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
  }

  @Override
  public String getSystem() {
    // Returns the code-system URL stored per constant, not the value-set URL that getUrl returns.
    return this.system;
  }

  @Override
  public String getCode() {
    // The two-digit code: the same string that keys CODE_TO_ENUM and that fromCode expects.
    return this.code;
  }

  @Override
  public String getDisplay() {
    // German text as declared, with umlauts and ß kept; several constants share the same text.
    return this.display;
  }

  @Override
  public String getVersion() {
    // Null for all constants of this enum.
    return this.version;
  }

  @Override
  public String toString() {
    // Returns the German display instead of the constant name. The result cannot be fed back to
    // valueOf and is not unique among constants, so use name() or getCode() to identify one.
    return display;
  }

  /**
   * An instance method, yet it returns the same static value-set URL for every constant.
   */
  public String getUrl() {
    return URL;
  }
}
