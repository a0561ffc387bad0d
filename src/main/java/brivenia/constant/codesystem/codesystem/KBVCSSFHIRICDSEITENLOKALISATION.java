/*
 * Lists the three side codes B, L and R with German labels and resolves codes to constants through
 * a static map filled from values() once the constants exist. ICodeSystem callers read the system
 * URL, code, label and version "1.00" from the getters.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ICD_SEITENLOKALISATION")
public enum KBVCSSFHIRICDSEITENLOKALISATION implements ICodeSystem {
    B("B", "beiderseits"),
    L("L", "links"),
    R("R", "rechts");

    private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ICD_SEITENLOKALISATION";
    private static final String VERSION = "1.00";

    private final String code;
    private final String display;
    private static final Map<String, KBVCSSFHIRICDSEITENLOKALISATION> CODE_TO_ENUM = Stream
            .of(KBVCSSFHIRICDSEITENLOKALISATION.values()).collect(Collectors.toMap(e -> e.getCode(), e -> e));

    KBVCSSFHIRICDSEITENLOKALISATION(String code, String display) {
        this.code = code;
        this.display = display;
    }

    public static KBVCSSFHIRICDSEITENLOKALISATION fromCode(String code) {
        return KBVCSSFHIRICDSEITENLOKALISATION.CODE_TO_ENUM.get(code);
    }

    /**
     * Only the code of the first Coding is used, and its system is not compared. HAPI's
     * getCodingFirstRep appends an empty Coding to a concept that has none, which changes the
     * passed object.
     */
    public static KBVCSSFHIRICDSEITENLOKALISATION fromCodeableConcept(CodeableConcept cc) {
        return KBVCSSFHIRICDSEITENLOKALISATION.CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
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
