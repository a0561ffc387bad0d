/*
 * Enumerates a fixed set of coded vaccination target diseases, each constant holding a terminology
 * system URI, a code, a display text and a version URI. A static map built once from all constants
 * turns a bare code string, or the first coding of an HL7 FHIR R4 CodeableConcept, back into a
 * constant. The getters expose the stored values through ICodeSystem, and getUrl returns the value
 * set address that the annotation also carries.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * The annotation string and the URL constant below are separate literals with the same text, so a
 * change to one must be repeated in the other.
 */
@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_MIO_Vaccination_TargetDisease")
public enum KBVVSMIOVaccinationTargetDisease implements ICodeSystem {
    /**
     * Every constant shares the same system and version URIs; only code and display vary. Each
     * constant name ends with its code, so recoding an entry means renaming it too, and codes must
     * stay distinct because lookup uses the code alone.
     */
    DISEASE_CAUSED_BY_SEVERE_ACUTE_RESPIRATORY_SYNDROME_CORONAVIRUS_2_DISORDER_840539006("http://snomed.info/sct",
            "840539006", "Disease caused by Severe acute respiratory syndrome coronavirus 2 (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    SMALLPOX_DISORDER_67924001("http://snomed.info/sct", "67924001", "Smallpox (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    HUMAN_PAPILLOMAVIRUS_INFECTION_DISORDER_240532009("http://snomed.info/sct", "240532009",
            "Human papillomavirus infection (disorder)", "http://snomed.info/sct/900000000000207008/version/20210131"),
    YELLOW_FEVER_DISORDER_16541001("http://snomed.info/sct", "16541001", "Yellow fever (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    HERPES_ZOSTER_DISORDER_4740000("http://snomed.info/sct", "4740000", "Herpes zoster (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    VARICELLA_DISORDER_38907003("http://snomed.info/sct", "38907003", "Varicella (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    RUBELLA_DISORDER_36653000("http://snomed.info/sct", "36653000", "Rubella (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    DISEASE_CAUSED_BY_ROTAVIRUS_DISORDER_18624000("http://snomed.info/sct", "18624000",
            "Disease caused by Rotavirus (disorder)", "http://snomed.info/sct/900000000000207008/version/20210131"),
    RABIES_DISORDER_14168008("http://snomed.info/sct", "14168008", "Rabies (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    ACUTE_POLIOMYELITIS_DISORDER_398102009("http://snomed.info/sct", "398102009", "Acute poliomyelitis (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    MUMPS_DISORDER_36989005("http://snomed.info/sct", "36989005", "Mumps (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    MEASLES_DISORDER_14189004("http://snomed.info/sct", "14189004", "Measles (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    VIRAL_HEPATITIS_TYPE_A_DISORDER_40468003("http://snomed.info/sct", "40468003", "Viral hepatitis, type A (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    VIRAL_HEPATITIS_TYPE_B_DISORDER_66071002("http://snomed.info/sct", "66071002", "Viral hepatitis type B (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    INFLUENZA_DISORDER_6142004("http://snomed.info/sct", "6142004", "Influenza (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    JAPANESE_ENCEPHALITIS_VIRUS_DISEASE_DISORDER_52947006("http://snomed.info/sct", "52947006",
            "Japanese encephalitis virus disease (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    CENTRAL_EUROPEAN_ENCEPHALITIS_DISORDER_16901001("http://snomed.info/sct", "16901001",
            "Central European encephalitis (disorder)", "http://snomed.info/sct/900000000000207008/version/20210131"),
    TYPHOID_FEVER_DISORDER_4834000("http://snomed.info/sct", "4834000", "Typhoid fever (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    TUBERCULOSIS_DISORDER_56717001("http://snomed.info/sct", "56717001", "Tuberculosis (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    TETANUS_DISORDER_76902006("http://snomed.info/sct", "76902006", "Tetanus (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    PNEUMOCOCCAL_INFECTIOUS_DISEASE_DISORDER_16814004("http://snomed.info/sct", "16814004",
            "Pneumococcal infectious disease (disorder)", "http://snomed.info/sct/900000000000207008/version/20210131"),
    PLAGUE_DISORDER_58750007("http://snomed.info/sct", "58750007", "Plague (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    PERTUSSIS_DISORDER_27836007("http://snomed.info/sct", "27836007", "Pertussis (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    MENINGOCOCCAL_INFECTIOUS_DISEASE_DISORDER_23511006("http://snomed.info/sct", "23511006",
            "Meningococcal infectious disease (disorder)", "http://snomed.info/sct/900000000000207008/version/20210131"),
    HAEMOPHILUS_INFLUENZAE_TYPE_B_INFECTION_DISORDER_709410003("http://snomed.info/sct", "709410003",
            "Haemophilus influenzae type b infection (disorder)", "http://snomed.info/sct/900000000000207008/version/20210131"),
    DIPHTHERIA_CAUSED_BY_CORYNEBACTERIUM_DIPHTHERIAE_DISORDER_397430003("http://snomed.info/sct", "397430003",
            "Diphtheria caused by Corynebacterium diphtheriae (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    CHOLERA_DISORDER_63650001("http://snomed.info/sct", "63650001", "Cholera (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    BRUCELLOSIS_DISORDER_75702008("http://snomed.info/sct", "75702008", "Brucellosis (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    ANTHRAX_DISORDER_409498004("http://snomed.info/sct", "409498004", "Anthrax (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    LOUSE_BORNE_TYPHUS_DISORDER_39111003("http://snomed.info/sct", "39111003", "Louse-borne typhus (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    CYTOMEGALOVIRUS_INFECTION_DISORDER_28944009("http://snomed.info/sct", "28944009",
            "Cytomegalovirus infection (disorder)", "http://snomed.info/sct/900000000000207008/version/20210131"),
    RESPIRATORY_SYNCYTIAL_VIRUS_INFECTION_DISORDER_55735004("http://snomed.info/sct", "55735004",
            "Respiratory syncytial virus infection (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    CLOSTRIDIOIDES_DIFFICILE_INFECTION_DISORDER_186431008("http://snomed.info/sct", "186431008",
            "Clostridioides difficile infection (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    RHESUS_ISOIMMUNIZATION_DUE_TO_ANTI_D_DISORDER_307333004("http://snomed.info/sct", "307333004",
            "Rhesus isoimmunization due to anti-D (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    /**
     * These two are broad parent concepts, not single diseases; lookup matches only the exact
     * code, so a coding with one of these codes resolves here and never to a more specific entry.
     */
    DISEASE_DISORDER_64572001("http://snomed.info/sct", "64572001", "Disease (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131"),
    INFECTIOUS_DISEASE_DISORDER_40733004("http://snomed.info/sct", "40733004", "Infectious disease (disorder)",
            "http://snomed.info/sct/900000000000207008/version/20210131");

    /**
     * getUrl returns this for every constant, because the value set belongs to the whole enum.
     */
    private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_MIO_Vaccination_TargetDisease";
    /**
     * Keyed by code only, not by system or version, so two constants sharing a code would leave
     * one unreachable through lookup.
     */
    private static final Map<String, KBVVSMIOVaccinationTargetDisease> CODE_TO_ENUM;

    static {
        // Built in a static block because enum constructors run before static fields are set and
        // cannot register themselves; by this point values() holds all constants. If two codes
        // collide, the merge function keeps the first-declared constant instead of letting toMap
        // throw IllegalStateException. Each code shown is unique, so the merge function is never
        // called.
        CODE_TO_ENUM = Stream.of(values())
                .collect(Collectors.toMap(
                        e -> e.getCode(),
                        e -> e,
                        (e1, e2) -> e1
                ));
    }

    private final String system;
    private final String code;
    private final String display;
    private final String version;

    KBVVSMIOVaccinationTargetDisease(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    /**
     * Returns null, not an exception, for a code not in the table, so callers must check the
     * result. For example, fromCode("14189004") yields MEASLES_DISORDER_14189004, while
     * fromCode("123") yields null.
     */
    public static KBVVSMIOVaccinationTargetDisease fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    /**
     * Reads only the first coding and ignores its system, so a code from another terminology with
     * the same digits still matches, and later codings are never examined. In HAPI FHIR,
     * getCodingFirstRep adds an empty Coding to a concept that has none, so the passed concept can
     * be modified and the lookup then has no code to match. A null cc throws NullPointerException.
     */
    public static KBVVSMIOVaccinationTargetDisease fromCodeableConcept(CodeableConcept cc) {
        return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
    }

    @Override
    public String getSystem() {
        return system;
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
        return version;
    }

    /**
     * Returns the human-readable text instead of the constant name, so logging and string
     * concatenation show the display. Enum.valueOf still expects the name, such as
     * MEASLES_DISORDER_14189004.
     */
    @Override
    public String toString() {
        return display;
    }

    /**
     * An instance method that returns the shared static URL, so every constant gives the same
     * value.
     */
    public String getUrl() {
        return URL;
    }
}
