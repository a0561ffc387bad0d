/*
 * Wraps a two-member FHIR code system as enum constants, each with a code and a display text. A
 * static map built from all constants converts a code string, or the first Coding of a
 * CodeableConcept, back into a constant. The system and version getters return constants common to
 * both members.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Psychotherapie_Personenbezug")
public enum KBVCSAWPsychotherapiePersonenbezug implements ICodeSystem {

    LEISTUNGEN_FUER_VERSICHERTEN("Leistungen_fuer_Versicherten", "Leistungen fuer Versicherten"),
    LEISTUNGEN_FUER_BEZUGSPERSON("Leistungen_fuer_Bezugsperson", "Leistungen fuer Bezugsperson");

    private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Psychotherapie_Personenbezug";
    private static final String VERSION = "1.2.0";

    private final String code;
    private final String display;

    private static final Map<String, KBVCSAWPsychotherapiePersonenbezug> CODE_TO_ENUM = Stream.of(values())
        .collect(Collectors.toMap(e -> e.getCode(), e -> e));

    KBVCSAWPsychotherapiePersonenbezug(String code, String display) {
        this.code = code;
        this.display = display;
    }

    /**
     * The match must be exact, including case and underscores. Any other string returns null.
     */
    public static KBVCSAWPsychotherapiePersonenbezug fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    /**
     * The system of the first Coding is not checked, and later Codings are ignored. In HAPI FHIR,
     * getCodingFirstRep adds an empty Coding when the concept has none.
     */
    public static KBVCSAWPsychotherapiePersonenbezug fromCodeableConcept(CodeableConcept cc) {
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

    @Override
    public String toString() {
        return display;
    }

    public static String getSystemUrl() {
        return SYSTEM;
    }
}
