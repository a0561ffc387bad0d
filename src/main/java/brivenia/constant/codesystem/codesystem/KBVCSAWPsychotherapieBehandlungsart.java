/*
 * Represents a FHIR code system of long underscore-joined codes as enum constants with matching
 * display texts. On class load, every constant is placed in a map keyed by its code. The two
 * static lookups read that map, one directly from a string and one from the first Coding of a
 * CodeableConcept. The system URL and version returned by the getters are the same for each
 * constant.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Psychotherapie_Behandlungsart")
public enum KBVCSAWPsychotherapieBehandlungsart implements ICodeSystem {

    /**
     * These codes keep their exact mix of upper and lower case. For example,
     * "ausschliesslich_Einzeltherapie" resolves, while "Ausschliesslich_Einzeltherapie" gives null
     * because lookup is case-sensitive.
     */
    AUSSCHLIESSLICH_EINZELTHERAPIE("ausschliesslich_Einzeltherapie", "ausschliesslich Einzeltherapie"),
    AUSSCHLIESSLICH_GRUPPENTHERAPIE("ausschliesslich_Gruppentherapie", "ausschliesslich Gruppentherapie"),
    KOMBINATIONSBEHANDLUNG_OHNE_WEITERE_ANGABEN("Kombinationsbehandlung_ohne_weitere_Angaben", "Kombinationsbehandlung ohne weitere Angaben"),
    KOMBINATIONSBEHANDLUNG_MIT_UEBERWIEGEND_EINZELTHERAPIE_UND_EINEM_THERAPEUTEN("Kombinationsbehandlung_mit_ueberwiegend_Einzeltherapie_und_einem_Therapeuten", "Kombinationsbehandlung mit ueberwiegend Einzeltherapie und einem Therapeuten"),
    KOMBINATIONSBEHANDLUNG_MIT_UEBERWIEGEND_EINZELTHERAPIE_UND_ZWEI_THERAPEUTEN("Kombinationsbehandlung_mit_ueberwiegend_Einzeltherapie_und_zwei_Therapeuten", "Kombinationsbehandlung mit ueberwiegend Einzeltherapie und zwei Therapeuten"),
    KOMBINATIONSBEHANDLUNG_MIT_UEBERWIEGEND_GRUPPENTHERAPIE_UND_EINEM_THERAPEUTEN("Kombinationsbehandlung_mit_ueberwiegend_Gruppentherapie_und_einem_Therapeuten", "Kombinationsbehandlung mit ueberwiegend Gruppentherapie und einem Therapeuten"),
    KOMBINATIONSBEHANDLUNG_MIT_UEBERWIEGEND_GRUPPENTHERAPIE_UND_ZWEI_THERAPEUTEN("Kombinationsbehandlung_mit_ueberwiegend_Gruppentherapie_und_zwei_Therapeuten", "Kombinationsbehandlung mit ueberwiegend Gruppentherapie und zwei Therapeuten");

    private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Psychotherapie_Behandlungsart";
    private static final String VERSION = "1.2.0";

    private final String code;
    private final String display;

    /**
     * Every code must stay distinct. Collectors.toMap rejects a repeated key with
     * IllegalStateException, which would stop this enum from initializing at all.
     */
    private static final Map<String, KBVCSAWPsychotherapieBehandlungsart> CODE_TO_ENUM = Stream.of(values())
        .collect(Collectors.toMap(e -> e.getCode(), e -> e));

    KBVCSAWPsychotherapieBehandlungsart(String code, String display) {
        this.code = code;
        this.display = display;
    }

    public static KBVCSAWPsychotherapieBehandlungsart fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    /**
     * Only the first Coding's code is matched, and its system is ignored. In HAPI FHIR,
     * getCodingFirstRep appends an empty Coding to cc when it has none.
     */
    public static KBVCSAWPsychotherapieBehandlungsart fromCodeableConcept(CodeableConcept cc) {
        return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
    }

    @Override
    public String getSystem() {
        return getSystemUrl();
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
     * The display text replaces the constant name in string output. Enum.valueOf still needs the
     * name, not this text.
     */
    @Override
    public String toString() {
        return display;
    }

    public static String getSystemUrl() {
        return SYSTEM;
    }
}
