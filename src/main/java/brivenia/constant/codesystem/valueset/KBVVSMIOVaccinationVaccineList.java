/*
 * Defines a fixed list of vaccine codings as enum constants, each holding a coding system URI, a
 * code, a display text and a version string, and maps incoming codes back to those constants. A
 * static map keyed by code is built once from values() after all constants exist, and fromCode and
 * fromCodeableConcept both read it, returning null when nothing matches. Codes are plain strings
 * compared as whole values, so a combined entry made of SNOMED CT codes joined by '+' is found
 * only by that exact joined string and never by one of its parts. The getters return the stored
 * fields unchanged, and getUrl gives one value-set URL shared by all constants.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * The annotation carries the same value-set URL as the URL constant below, but the two are
 * separate literals, so changing one without the other leaves getUrl and the annotation
 * disagreeing.
 */
@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_MIO_Vaccination_Vaccine_List")
public enum KBVVSMIOVaccinationVaccineList implements ICodeSystem {

  /**
   * Every constant passes its arguments in the order system, code, display, version, matching the
   * constructor. All four are String, so swapping two of them would still compile. In this list
   * every constant has the same system and version strings, and only code and display differ.
   */
  VACCINE_PRODUCT_CONTAINING_ONLY_SEVERE_ACUTE_RESPIRATORY_SYNDROME_CORONAVIRUS_2_ANTIGEN_MEDICINAL_PRODUCT_1119305005(
    "http://snomed.info/sct",
    "1119305005",
    "Vaccine product containing only Severe acute respiratory syndrome coronavirus 2 antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_ONLY_SEVERE_ACUTE_RESPIRATORY_SYNDROME_CORONAVIRUS_2_MESSENGER_RIBONUCLEIC_ACID_MEDICINAL_PRODUCT_1119349007(
    "http://snomed.info/sct",
    "1119349007",
    "Vaccine product containing only Severe acute respiratory syndrome coronavirus 2 messenger ribonucleic acid (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_ONLY_BORDETELLA_PERTUSSIS_AND_CLOSTRIDIUM_TETANI_AND_CORYNEBACTERIUM_DIPHTHERIAE_ANTIGENS_MEDICINAL_PRODUCT_871875004(
    "http://snomed.info/sct",
    "871875004",
    "Vaccine product containing only Bordetella pertussis and Clostridium tetani and Corynebacterium diphtheriae antigens (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_MEDICINAL_PRODUCT_787859002(
    "http://snomed.info/sct",
    "787859002",
    "Vaccine product (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  TYPHUS_VACCINE_PRODUCT_37146000(
    "http://snomed.info/sct",
    "37146000",
    "Typhus vaccine (product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_ONLY_LIVE_ATTENUATED_HUMAN_ALPHAHERPESVIRUS_3_ANTIGEN_MEDICINAL_PRODUCT_2221000221107(
    "http://snomed.info/sct",
    "2221000221107",
    "Vaccine product containing only live attenuated Human alphaherpesvirus 3 antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  /**
   * Constant names that start with a code begin with an underscore because a Java identifier
   * cannot start with a digit, and each '+' in the code becomes _PLUS_ in the name. The code
   * string keeps the '+' separators. The display lists the component texts joined by ' + ' in the
   * same order as the codes.
   */
  _836498007_PLUS_836388000(
    "http://snomed.info/sct",
    "836498007+836388000",
    "Vaccine product containing Mumps orthorubulavirus antigen (medicinal product) + Vaccine product containing Rubella virus antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  _871729003_PLUS_836380007_PLUS_601000221108_PLUS_863911006_PLUS_836374004_PLUS_871871008(
    "http://snomed.info/sct",
    "871729003+836380007+601000221108+863911006+836374004+871871008",
    "Vaccine product containing only Corynebacterium diphtheriae antigen (medicinal product) + Vaccine product containing Haemophilus influenzae type B antigen (medicinal product) + Vaccine product containing Bordetella pertussis antigen (medicinal product) + Vaccine product containing Clostridium tetani antigen (medicinal product) + Vaccine product containing Hepatitis B virus antigen (medicinal product) + Vaccine product containing only Neisseria meningitidis serogroup A and C antigens (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_ONLY_ACELLULAR_BORDETELLA_PERTUSSIS_AND_CLOSTRIDIUM_TETANI_AND_CORYNEBACTERIUM_DIPHTHERIAE_AND_HEPATITIS_B_VIRUS_AND_INACTIVATED_WHOLE_HUMAN_POLIOVIRUS_ANTIGENS_MEDICINAL_PRODUCT_871891001(
    "http://snomed.info/sct",
    "871891001",
    "Vaccine product containing only acellular Bordetella pertussis and Clostridium tetani and Corynebacterium diphtheriae and Hepatitis B virus and inactivated whole Human poliovirus antigens (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  /**
   * Its code is the code of the six-part combination two constants above with the final component
   * removed. The lookup map treats the two as unrelated keys, so a code that has the extra part
   * never falls back to this entry, and this code never resolves to the longer one.
   */
  _871729003_PLUS_836380007_PLUS_601000221108_PLUS_863911006_PLUS_836374004(
    "http://snomed.info/sct",
    "871729003+836380007+601000221108+863911006+836374004",
    "Vaccine product containing only Corynebacterium diphtheriae antigen (medicinal product) + Vaccine product containing Haemophilus influenzae type B antigen (medicinal product) + Vaccine product containing Bordetella pertussis antigen (medicinal product) + Vaccine product containing Clostridium tetani antigen (medicinal product) + Vaccine product containing Hepatitis B virus antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_ONLY_HEPATITIS_A_VIRUS_AND_SALMONELLA_ENTERICA_SUBSPECIES_ENTERICA_SEROVAR_TYPHI_ANTIGENS_MEDICINAL_PRODUCT_871804001(
    "http://snomed.info/sct",
    "871804001",
    "Vaccine product containing only Hepatitis A virus and Salmonella enterica subspecies enterica serovar Typhi antigens (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_ONLY_BORDETELLA_PERTUSSIS_AND_CLOSTRIDIUM_TETANI_AND_CORYNEBACTERIUM_DIPHTHERIAE_AND_HAEMOPHILUS_INFLUENZAE_TYPE_B_AND_HEPATITIS_B_VIRUS_AND_HUMAN_POLIOVIRUS_ANTIGENS_MEDICINAL_PRODUCT_871895005(
    "http://snomed.info/sct",
    "871895005",
    "Vaccine product containing only Bordetella pertussis and Clostridium tetani and Corynebacterium diphtheriae and Haemophilus influenzae type B and Hepatitis B virus and Human poliovirus antigens (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_ONLY_HAEMOPHILUS_INFLUENZAE_TYPE_B_AND_HEPATITIS_B_VIRUS_ANTIGENS_MEDICINAL_PRODUCT_871806004(
    "http://snomed.info/sct",
    "871806004",
    "Vaccine product containing only Haemophilus influenzae type B and Hepatitis B virus antigens (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  _871729003_PLUS_836374004_PLUS_863911006(
    "http://snomed.info/sct",
    "871729003+836374004+863911006",
    "Vaccine product containing only Corynebacterium diphtheriae antigen (medicinal product) + Vaccine product containing Hepatitis B virus antigen (medicinal product) + Vaccine product containing Clostridium tetani antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_ONLY_BORDETELLA_PERTUSSIS_AND_CLOSTRIDIUM_TETANI_AND_CORYNEBACTERIUM_DIPHTHERIAE_AND_HAEMOPHILUS_INFLUENZAE_TYPE_B_AND_HUMAN_POLIOVIRUS_ANTIGENS_MEDICINAL_PRODUCT_871887006(
    "http://snomed.info/sct",
    "871887006",
    "Vaccine product containing only Bordetella pertussis and Clostridium tetani and Corynebacterium diphtheriae and Haemophilus influenzae type B and Human poliovirus antigens (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  /**
   * The components here are in a different order from the other tetanus, hepatitis B and pertussis
   * combinations. A code listing the same parts in another order is a different string. For
   * example, "836381006+863911006+836374004+601000221108" is not a key, so fromCode returns null
   * for it.
   */
  _863911006_PLUS_836374004_PLUS_601000221108_PLUS_836381006(
    "http://snomed.info/sct",
    "863911006+836374004+601000221108+836381006",
    "Vaccine product containing Clostridium tetani antigen (medicinal product) + Vaccine product containing Hepatitis B virus antigen (medicinal product) + Vaccine product containing Bordetella pertussis antigen (medicinal product) + Vaccine product containing Corynebacterium diphtheriae antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  _836380007_PLUS_1031000221108(
    "http://snomed.info/sct",
    "836380007+1031000221108",
    "Vaccine product containing Haemophilus influenzae type B antigen (medicinal product) + Vaccine product containing Human poliovirus antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  _871729003_PLUS_836388000_PLUS_863911006(
    "http://snomed.info/sct",
    "871729003+836388000+863911006",
    "Vaccine product containing only Corynebacterium diphtheriae antigen (medicinal product) + Vaccine product containing Rubella virus antigen (medicinal product) + Vaccine product containing Clostridium tetani antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_ONLY_BORDETELLA_PERTUSSIS_AND_CLOSTRIDIUM_TETANI_AND_CORYNEBACTERIUM_DIPHTHERIAE_AND_HUMAN_POLIOVIRUS_ANTIGENS_MEDICINAL_PRODUCT_871878002(
    "http://snomed.info/sct",
    "871878002",
    "Vaccine product containing only Bordetella pertussis and Clostridium tetani and Corynebacterium diphtheriae and Human poliovirus antigens (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_ONLY_CLOSTRIDIUM_TETANI_AND_CORYNEBACTERIUM_DIPHTHERIAE_AND_HUMAN_POLIOVIRUS_ANTIGENS_MEDICINAL_PRODUCT_871837004(
    "http://snomed.info/sct",
    "871837004",
    "Vaccine product containing only Clostridium tetani and Corynebacterium diphtheriae and Human poliovirus antigens (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_ONLY_HUMAN_ALPHAHERPESVIRUS_3_AND_MEASLES_MORBILLIVIRUS_AND_MUMPS_ORTHORUBULAVIRUS_AND_RUBELLA_VIRUS_ANTIGENS_MEDICINAL_PRODUCT_871908002(
    "http://snomed.info/sct",
    "871908002",
    "Vaccine product containing only Human alphaherpesvirus 3 and Measles morbillivirus and Mumps orthorubulavirus and Rubella virus antigens (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  _836382004_PLUS_836388000(
    "http://snomed.info/sct",
    "836382004+836388000",
    "Vaccine product containing Measles morbillivirus antigen (medicinal product) + Vaccine product containing Rubella virus antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_ONLY_MEASLES_MORBILLIVIRUS_AND_MUMPS_ORTHORUBULAVIRUS_AND_RUBELLA_VIRUS_ANTIGENS_MEDICINAL_PRODUCT_871831003(
    "http://snomed.info/sct",
    "871831003",
    "Vaccine product containing only Measles morbillivirus and Mumps orthorubulavirus and Rubella virus antigens (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  _836498007_PLUS_836382004(
    "http://snomed.info/sct",
    "836498007+836382004",
    "Vaccine product containing Mumps orthorubulavirus antigen (medicinal product) + Vaccine product containing Measles morbillivirus antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_ONLY_HEPATITIS_A_AND_HEPATITIS_B_VIRUS_ANTIGENS_MEDICINAL_PRODUCT_871803007(
    "http://snomed.info/sct",
    "871803007",
    "Vaccine product containing only Hepatitis A and Hepatitis B virus antigens (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_ONLY_CLOSTRIDIUM_TETANI_AND_CORYNEBACTERIUM_DIPHTHERIAE_ANTIGENS_MEDICINAL_PRODUCT_871826000(
    "http://snomed.info/sct",
    "871826000",
    "Vaccine product containing only Clostridium tetani and Corynebacterium diphtheriae antigens (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  _836398006_PLUS_836380007(
    "http://snomed.info/sct",
    "836398006+836380007",
    "Vaccine product containing Streptococcus pneumoniae antigen (medicinal product) + Vaccine product containing Haemophilus influenzae type B antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_ONLY_HAEMOPHILUS_INFLUENZAE_TYPE_B_AND_NEISSERIA_MENINGITIDIS_SEROGROUP_C_ANTIGENS_MEDICINAL_PRODUCT_836500008(
    "http://snomed.info/sct",
    "836500008",
    "Vaccine product containing only Haemophilus influenzae type B and Neisseria meningitidis serogroup C antigens (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  _836380007_PLUS_601000221108(
    "http://snomed.info/sct",
    "836380007+601000221108",
    "Vaccine product containing Haemophilus influenzae type B antigen (medicinal product) + Vaccine product containing Bordetella pertussis antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  _836383009_PLUS_836390004(
    "http://snomed.info/sct",
    "836383009+836390004",
    "Vaccine product containing Vibrio cholerae antigen (medicinal product) + Vaccine product containing Salmonella enterica subspecies enterica serovar Typhi antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_JAPANESE_ENCEPHALITIS_VIRUS_ANTIGEN_MEDICINAL_PRODUCT_836378001(
    "http://snomed.info/sct",
    "836378001",
    "Vaccine product containing Japanese encephalitis virus antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_TICK_BORNE_ENCEPHALITIS_VIRUS_ANTIGEN_MEDICINAL_PRODUCT_836403007(
    "http://snomed.info/sct",
    "836403007",
    "Vaccine product containing Tick-borne encephalitis virus antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_ONLY_LIVE_ATTENUATED_MUMPS_ORTHORUBULAVIRUS_ANTIGEN_MEDICINAL_PRODUCT_871738001(
    "http://snomed.info/sct",
    "871738001",
    "Vaccine product containing only live attenuated Mumps orthorubulavirus antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  /**
   * This code is also the second part of the code of _836380007_PLUS_1031000221108.
   * fromCode("1031000221108") returns this single-antigen constant, while the full joined string
   * returns the combination.
   */
  VACCINE_PRODUCT_CONTAINING_HUMAN_POLIOVIRUS_ANTIGEN_MEDICINAL_PRODUCT_1031000221108(
    "http://snomed.info/sct",
    "1031000221108",
    "Vaccine product containing Human poliovirus antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_ROTAVIRUS_ANTIGEN_MEDICINAL_PRODUCT_836387005(
    "http://snomed.info/sct",
    "836387005",
    "Vaccine product containing Rotavirus antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_RABIES_LYSSAVIRUS_ANTIGEN_MEDICINAL_PRODUCT_836393002(
    "http://snomed.info/sct",
    "836393002",
    "Vaccine product containing Rabies lyssavirus antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_HUMAN_ALPHAHERPESVIRUS_3_ANTIGEN_MEDICINAL_PRODUCT_836495005(
    "http://snomed.info/sct",
    "836495005",
    "Vaccine product containing Human alphaherpesvirus 3 antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_VACCINIA_VIRUS_ANTIGEN_MEDICINAL_PRODUCT_836389008(
    "http://snomed.info/sct",
    "836389008",
    "Vaccine product containing Vaccinia virus antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_HUMAN_PAPILLOMAVIRUS_ANTIGEN_MEDICINAL_PRODUCT_836379009(
    "http://snomed.info/sct",
    "836379009",
    "Vaccine product containing Human papillomavirus antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_YELLOW_FEVER_VIRUS_ANTIGEN_MEDICINAL_PRODUCT_836385002(
    "http://snomed.info/sct",
    "836385002",
    "Vaccine product containing Yellow fever virus antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  /**
   * 836388000 also appears inside three combined codes, but a lookup of the bare code reaches only
   * this constant.
   */
  VACCINE_PRODUCT_CONTAINING_RUBELLA_VIRUS_ANTIGEN_MEDICINAL_PRODUCT_836388000(
    "http://snomed.info/sct",
    "836388000",
    "Vaccine product containing Rubella virus antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_MEASLES_MORBILLIVIRUS_ANTIGEN_MEDICINAL_PRODUCT_836382004(
    "http://snomed.info/sct",
    "836382004",
    "Vaccine product containing Measles morbillivirus antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_HEPATITIS_A_VIRUS_ANTIGEN_MEDICINAL_PRODUCT_836375003(
    "http://snomed.info/sct",
    "836375003",
    "Vaccine product containing Hepatitis A virus antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_HEPATITIS_B_VIRUS_ANTIGEN_MEDICINAL_PRODUCT_836374004(
    "http://snomed.info/sct",
    "836374004",
    "Vaccine product containing Hepatitis B virus antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_INFLUENZA_VIRUS_ANTIGEN_MEDICINAL_PRODUCT_836377006(
    "http://snomed.info/sct",
    "836377006",
    "Vaccine product containing Influenza virus antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_SALMONELLA_ENTERICA_SUBSPECIES_ENTERICA_SEROVAR_TYPHI_ANTIGEN_MEDICINAL_PRODUCT_836390004(
    "http://snomed.info/sct",
    "836390004",
    "Vaccine product containing Salmonella enterica subspecies enterica serovar Typhi antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_LIVE_ATTENUATED_MYCOBACTERIUM_BOVIS_ANTIGEN_MEDICINAL_PRODUCT_836402002(
    "http://snomed.info/sct",
    "836402002",
    "Vaccine product containing live attenuated Mycobacterium bovis antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_CLOSTRIDIUM_TETANI_ANTIGEN_MEDICINAL_PRODUCT_863911006(
    "http://snomed.info/sct",
    "863911006",
    "Vaccine product containing Clostridium tetani antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_STREPTOCOCCUS_PNEUMONIAE_ANTIGEN_MEDICINAL_PRODUCT_836398006(
    "http://snomed.info/sct",
    "836398006",
    "Vaccine product containing Streptococcus pneumoniae antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_YERSINIA_PESTIS_ANTIGEN_MEDICINAL_PRODUCT_840549009(
    "http://snomed.info/sct", "840549009",
    "Vaccine product containing Yersinia pestis antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_BORDETELLA_PERTUSSIS_ANTIGEN_MEDICINAL_PRODUCT_601000221108(
    "http://snomed.info/sct", "601000221108",
    "Vaccine product containing Bordetella pertussis antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_NEISSERIA_MENINGITIDIS_ANTIGEN_MEDICINAL_PRODUCT_836401009(
    "http://snomed.info/sct", "836401009",
    "Vaccine product containing Neisseria meningitidis antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_HAEMOPHILUS_INFLUENZAE_TYPE_B_ANTIGEN_MEDICINAL_PRODUCT_836380007(
    "http://snomed.info/sct", "836380007",
    "Vaccine product containing Haemophilus influenzae type B antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_CORYNEBACTERIUM_DIPHTHERIAE_ANTIGEN_MEDICINAL_PRODUCT_836381006(
    "http://snomed.info/sct", "836381006",
    "Vaccine product containing Corynebacterium diphtheriae antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_VIBRIO_CHOLERAE_ANTIGEN_MEDICINAL_PRODUCT_836383009(
    "http://snomed.info/sct", "836383009",
    "Vaccine product containing Vibrio cholerae antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  VACCINE_PRODUCT_CONTAINING_BACILLUS_ANTHRACIS_ANTIGEN_MEDICINAL_PRODUCT_836384003(
    "http://snomed.info/sct", "836384003",
    "Vaccine product containing Bacillus anthracis antigen (medicinal product)",
    "http://snomed.info/sct/900000000000207008/version/20210131"),
  /**
   * The semicolon ends the constant list. Java allows the trailing comma before it, and an enum's
   * fields and methods can only be declared after it.
   */
  ;

  /**
   * Shared by every constant and returned by getUrl. Because it is a compile-time constant string,
   * the enum constructor could read it, which is not true of CODE_TO_ENUM.
   */
  private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_MIO_Vaccination_Vaccine_List";
  /**
   * Per-constant fields set once by the constructor and returned unchanged by the getters. version
   * holds a URI-form string rather than a short version label.
   */
  private final String system;
  private final String code;
  private final String display;
  private final String version;
  /**
   * Built in the static initializer, which runs after every constant has been constructed, so
   * values() is complete at this point. An enum constructor may not read a non-constant static
   * field like this one, so constants are registered here and not in the constructor. The merge
   * function keeps the earlier constant when two share a code, so a duplicate code would not make
   * toMap throw IllegalStateException. The later constant would instead be unreachable through
   * fromCode. The codes listed now are all distinct.
   */
  private static final Map<String, KBVVSMIOVaccinationVaccineList> CODE_TO_ENUM =
    Stream.of(
        KBVVSMIOVaccinationVaccineList.values())
      .collect(
        Collectors.toMap(
          e -> e.getCode(),
          e -> e,
          (e1, e2) -> e1));

  /**
   * Enum constructors are implicitly private and run once per constant during class
   * initialization. This one only stores the four strings and checks nothing, so a null or empty
   * argument is kept as given.
   */
  KBVVSMIOVaccinationVaccineList(
    String system,
    String code,
    String display,
    String version) {
    this.system = system;
    this.code = code;
    this.display = display;
    this.version = version;
  }


  /**
   * Looks up the whole code string exactly, with no trimming and no check of the system. Example:
   * "836388000" yields the rubella constant and "836498007+836388000" yields the mumps-and-rubella
   * combination. "836498007" alone is not a key and yields null, so callers must handle a null
   * result.
   */
  public static KBVVSMIOVaccinationVaccineList fromCode(String string) {
    return CODE_TO_ENUM.get(string);
  }

  /**
   * Reads only the code of the first coding and ignores any further codings and the coding's
   * system. A coding from another system whose code string matches still resolves here. With HAPI
   * FHIR's getCodingFirstRep, an empty coding list gets a blank coding added to cc, so the call
   * can change the concept passed in, and that blank coding's missing code matches no entry. A
   * null cc throws NullPointerException.
   */
  public static KBVVSMIOVaccinationVaccineList fromCodeableConcept(CodeableConcept cc) {
    return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
  }

  /**
   * Returns the system string as passed to the constructor. Neither lookup method compares against
   * it, so a matching code string resolves whatever system it came with.
   */
  public String getSystem() {
    return system;
  }

  /**
   * This value is also the key in CODE_TO_ENUM. For combined entries it is the full '+'-joined
   * string, not a single SNOMED CT code, so code that splits or validates it as one concept must
   * handle the separator.
   */
  public String getCode() {
    return code;
  }

  /**
   * Returns the same text that toString returns. For combined entries it joins several component
   * displays with ' + '.
   */
  public String getDisplay() {
    return display;
  }

  /**
   * Returns the version string unchanged. Every constant listed holds the same URI-form value, so
   * it does not tell constants apart.
   */
  public String getVersion() {
    return version;
  }

  /**
   * Overrides Enum.toString to give the display text instead of the constant name, so string
   * concatenation and logging show the readable label. Use name() when the identifier form is
   * needed, because valueOf expects the name and does not accept this text.
   */
  public String toString() {
    return display;
  }

  /**
   * Returns the static URL, which is the same for every constant, rather than a per-constant
   * value.
   */
  public String getUrl() {
    return URL;
  }

}
