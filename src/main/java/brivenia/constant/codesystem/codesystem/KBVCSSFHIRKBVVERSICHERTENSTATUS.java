/*
 * Lists the three status codes "1", "3" and "5" with German labels. Code strings or a
 * CodeableConcept are turned into constants through a static code map built from values(). The
 * ICodeSystem getters report the system URL, code, label and version "1.02".
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_VERSICHERTENSTATUS")
public enum KBVCSSFHIRKBVVERSICHERTENSTATUS implements ICodeSystem {
    MITGLIEDER_1("1", "Mitglieder"),
    FAMILIENANGEHOERIGE_3("3", "Familienangehoerige"),
    RENTNER_5("5", "Rentner");

    private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_VERSICHERTENSTATUS";
    private static final String VERSION = "1.02";

    private final String code;
    private final String display;
    private static final Map<String, KBVCSSFHIRKBVVERSICHERTENSTATUS> CODE_TO_ENUM = Stream
            .of(KBVCSSFHIRKBVVERSICHERTENSTATUS.values())
            .collect(Collectors.toMap(e -> e.getCode(), e -> e));

    KBVCSSFHIRKBVVERSICHERTENSTATUS(String code, String display) {
        this.code = code;
        this.display = display;
    }

    /**
     * Codes here are single characters without a leading zero: "1" gives MITGLIEDER_1, while "01",
     * "2" and "4" give null.
     */
    public static KBVCSSFHIRKBVVERSICHERTENSTATUS fromCode(String code) {
        return KBVCSSFHIRKBVVERSICHERTENSTATUS.CODE_TO_ENUM.get(code);
    }

    /**
     * A null concept throws NullPointerException. Otherwise only the first Coding's code counts,
     * and getCodingFirstRep appends an empty Coding when the list is empty.
     */
    public static KBVCSSFHIRKBVVERSICHERTENSTATUS fromCodeableConcept(CodeableConcept cc) {
        return KBVCSSFHIRKBVVERSICHERTENSTATUS.CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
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
