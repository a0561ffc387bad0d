/*
 * Represents a FHIR ValueSet as enum constants holding CodeSystem URL, code, display text and a
 * version, with a static code-to-constant map that fromCode and fromCodeableConcept consult. The
 * map is filled once at class initialization, and a code without a constant yields null.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_KBV_PERSONENGRUPPE")
public enum KBVVSSFHIRKBVPERSONENGRUPPE implements ICodeSystem {

    /**
     * The codes run 00, 04, then 06 to 09, so lookups of "01" to "03" or "05" return null.
     */
    NICHT_GESETZT_00(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_PERSONENGRUPPE",
            "00",
            "nicht gesetzt",
            null),
    SOZ_04(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_PERSONENGRUPPE",
            "04",
            "SOZ",
            null),
    BVG_06(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_PERSONENGRUPPE",
            "06",
            "BVG",
            null),
    SVA1_07(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_PERSONENGRUPPE",
            "07",
            "SVA1",
            null),
    SVA2_08(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_PERSONENGRUPPE",
            "08",
            "SVA2",
            null),
    ASY_09(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_PERSONENGRUPPE",
            "09",
            "ASY",
            null),
    ;

    private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_KBV_PERSONENGRUPPE";
    private final String system;
    private final String code;
    private final String display;
    private final String version;


    KBVVSSFHIRKBVPERSONENGRUPPE(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    /**
     * Filled from values() after the constants are constructed; the first-wins merge means a
     * repeated code would map to the earlier constant.
     */
    private static final Map<String, KBVVSSFHIRKBVPERSONENGRUPPE> CODE_TO_ENUM =
            Stream.of(values()).collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

    public static KBVVSSFHIRKBVPERSONENGRUPPE fromCode(String string) {
        return CODE_TO_ENUM.get(string);
    }

    /**
     * Only the code of the first Coding counts; if cc has none, getCodingFirstRep inserts an empty
     * Coding into it before the lookup.
     */
    public static KBVVSSFHIRKBVPERSONENGRUPPE fromCodeableConcept(CodeableConcept cc) {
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
     * Returns the display rather than name(), so printing SOZ_04 shows "SOZ"; use name() or
     * getCode() when an identifier is needed.
     */
    @Override
    public String toString() {
        return display;
    }

    public String getUrl() {
        return URL;
    }

}
