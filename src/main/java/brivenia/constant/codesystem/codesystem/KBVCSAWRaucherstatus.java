/*
 * Represents a four-member FHIR code system as enum constants with a code and a display text. A
 * map keyed by code, built at class load from all constants, resolves codes given as strings or as
 * the first Coding of a CodeableConcept. All members report the same system URL and version.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Raucherstatus")
public enum KBVCSAWRaucherstatus implements ICodeSystem {

    /**
     * Here the display text equals the code, underscores included, so toString prints
     * "kein_Raucher" rather than a spaced phrase.
     */
    KEIN_RAUCHER("kein_Raucher", "kein_Raucher"),
    EX_RAUCHER("Ex_Raucher", "Ex_Raucher"),
    RAUCHER("Raucher", "Raucher"),
    UNBEKANNT("unbekannt", "unbekannt");

    private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Raucherstatus";
    private static final String VERSION = "1.2.0";

    private final String code;
    private final String display;

    private static final Map<String, KBVCSAWRaucherstatus> CODE_TO_ENUM = Stream.of(values())
        .collect(Collectors.toMap(e -> e.getCode(), e -> e));

    KBVCSAWRaucherstatus(String code, String display) {
        this.code = code;
        this.display = display;
    }

    public static KBVCSAWRaucherstatus fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    /**
     * Only the first Coding's code is used, and its system is not compared. An unmatched code
     * returns null.
     */
    public static KBVCSAWRaucherstatus fromCodeableConcept(CodeableConcept cc) {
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
