/*
 * Maps the two AU-Art codes onto enum constants holding a system URL, code, display text and null
 * version. Both lookup methods read one static map from code to constant, built after the
 * constants during class initialization. They return null when a code is absent.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Value Set: KBV_VS_AW_Verordnung_Arbeitsunfaehigkeit_AU-Art
 * Beschreibung: ValueSet zur Codierung zur Unterscheidung, ob es sich um eine AU-Bescheinigung oder Krankengeld
 * wegen Kindererkrankung handelt
 */
@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Verordnung_Arbeitsunfaehigkeit_AU-Art")
public enum KBVVSAWVerordnungArbeitsunfaehigkeitAUArt implements ICodeSystem {

    AU_BESCHEINIGUNG(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Verordnung_Arbeitsunfaehigkeit_AU-Art",
            "AU-Bescheinigung", "AU-Bescheinigung", null
    ),
    /**
     * The code uses underscores where the display has spaces, so fromCode accepts only
     * "Krankengeld_wg_Kindererkrankung" and the display string returns null.
     */
    KRANKENGELD_WG_KINDERERKRANKUNG(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Verordnung_Arbeitsunfaehigkeit_AU-Art",
            "Krankengeld_wg_Kindererkrankung", "Krankengeld wg Kindererkrankung", null
    );

    private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Verordnung_Arbeitsunfaehigkeit_AU-Art";
    private final String system;
    private final String code;
    private final String display;
    private final String version;
    /**
     * Reads getCode of each constant from values(). The first-declared constant wins if a code
     * repeats, which does not happen with these two.
     */
    private static final Map<String, KBVVSAWVerordnungArbeitsunfaehigkeitAUArt> CODE_TO_ENUM = Stream.of(values())
            .collect(Collectors.toMap(KBVVSAWVerordnungArbeitsunfaehigkeitAUArt::getCode, e -> e, (e1, e2) -> e1));

    KBVVSAWVerordnungArbeitsunfaehigkeitAUArt(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    public static KBVVSAWVerordnungArbeitsunfaehigkeitAUArt fromCode(String string) {
        return CODE_TO_ENUM.get(string);
    }

    /**
     * Only the first coding is read and its system is not checked, so any first coding with code
     * "AU-Bescheinigung" yields AU_BESCHEINIGUNG.
     */
    public static KBVVSAWVerordnungArbeitsunfaehigkeitAUArt fromCodeableConcept(CodeableConcept cc) {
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

    /**
     * Null for both constants, since neither entry passes a version.
     */
    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return this.display;
    }

    public String getUrl() {
        return URL;
    }
}
