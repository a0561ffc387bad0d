/*
 * Maps the six group codes "00", "04", "06", "07", "08" and "09" to constants with short labels,
 * with "00" standing for not set. Codes are resolved back through a static map built from
 * values(). The ICodeSystem getters give the system URL, code, label and version "1.02".
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_PERSONENGRUPPE")
public enum KBVCSSFHIRKBVPERSONENGRUPPE implements ICodeSystem {
    NICHT_GESETZT_00("00", "nicht gesetzt"),
    SOZ_04("04", "SOZ"),
    BVG_06("06", "BVG"),
    SVA1_07("07", "SVA1"),
    SVA2_08("08", "SVA2"),
    ASY_09("09", "ASY");

    private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_PERSONENGRUPPE";
    private static final String VERSION = "1.02";

    private final String code;
    private final String display;
    private static final Map<String, KBVCSSFHIRKBVPERSONENGRUPPE> CODE_TO_ENUM = Stream
            .of(KBVCSSFHIRKBVPERSONENGRUPPE.values()).collect(Collectors.toMap(e -> e.getCode(), e -> e));

    KBVCSSFHIRKBVPERSONENGRUPPE(String code, String display) {
        this.code = code;
        this.display = display;
    }

    /**
     * The gaps in the codes are real: fromCode("05") returns null, as does any code not listed,
     * including "4" without its leading zero.
     */
    public static KBVCSSFHIRKBVPERSONENGRUPPE fromCode(String code) {
        return KBVCSSFHIRKBVPERSONENGRUPPE.CODE_TO_ENUM.get(code);
    }

    /**
     * Reads only the first Coding's code and never its system; a concept with no codings gets an
     * empty Coding appended by getCodingFirstRep.
     */
    public static KBVCSSFHIRKBVPERSONENGRUPPE fromCodeableConcept(CodeableConcept cc) {
        return KBVCSSFHIRKBVPERSONENGRUPPE.CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
    }

    @Override
    public String getSystem() {
        return SYSTEM;
    }

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public String getDisplay() {
        return this.display;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public String toString() {
        return this.display;
    }

    public static String getSystemUrl() {
        return SYSTEM;
    }
}
