/*
 * Enumerates the codes of a FHIR ValueSet as constants that each hold a CodeSystem URL, a
 * two-digit code and a display label, and turns incoming code strings or CodeableConcepts back
 * into those constants through one static map. The map is filled once at class initialization from
 * values(), and both lookup methods return null for codes that no constant carries.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_KBV_DMP")
public enum KBVVSSFHIRKBVDMP implements ICodeSystem {

    /**
     * Code "00" is an ordinary entry of its own, so fromCode("00") returns this constant rather
     * than null.
     */
    NICHT_GESETZT_00(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_DMP",
            "00",
            "nicht gesetzt",
            null),
    DM2_01(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_DMP",
            "01",
            "DM2",
            null),
    BRK_02(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_DMP",
            "02",
            "BRK",
            null),
    KHK_03(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_DMP",
            "03",
            "KHK",
            null),
    DM1_04(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_DMP",
            "04",
            "DM1",
            null),
    ASTHMA_05(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_DMP",
            "05",
            "Asthma",
            null),
    COPD_06(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_DMP",
            "06",
            "COPD",
            null),
    HI_07(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_DMP",
            "07",
            "HI",
            null),
    DEPRESSION_08(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_DMP",
            "08",
            "Depression",
            null),
    RUECKENSCHMERZ_09(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_DMP",
            "09",
            "Rueckenschmerz",
            null),
    ;

    private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_KBV_DMP";
    private final String system;
    private final String code;
    private final String display;
    private final String version;


    KBVVSSFHIRKBVDMP(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    /**
     * Declared after the constructor yet still able to read values(), since every constant is
     * built before this initializer runs; the (e1, e2) -> e1 merge keeps the earlier constant for
     * a repeated code instead of failing.
     */
    private static final Map<String, KBVVSSFHIRKBVDMP> CODE_TO_ENUM =
            Stream.of(values()).collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

    public static KBVVSSFHIRKBVDMP fromCode(String string) {
        return CODE_TO_ENUM.get(string);
    }

    /**
     * Looks at the first Coding only, e.g. a concept whose codings are "05" then "06" resolves to
     * ASTHMA_05; the coding's system is not compared.
     */
    public static KBVVSSFHIRKBVDMP fromCodeableConcept(CodeableConcept cc) {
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
        // Null for each constant here, as every constructor call passes null.
        return version;
    }

    @Override
    public String toString() {
        return display;
    }

    public String getUrl() {
        return URL;
    }

}
