/*
 * Lists the ten codes "00" to "09" of this code system with short labels, where "00" means not
 * set. Code strings or the first coding of a CodeableConcept are turned into constants through a
 * static map. The ICodeSystem getters report the system URL, code, label and version "1.03".
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_DMP")
public enum KBVCSSFHIRKBVDMP implements ICodeSystem {
    NICHT_GESETZT_00("00", "nicht gesetzt"),
    DM2_01("01", "DM2"),
    BRK_02("02", "BRK"),
    KHK_03("03", "KHK"),
    DM1_04("04", "DM1"),
    ASTHMA_05("05", "Asthma"),
    COPD_06("06", "COPD"),
    HI_07("07", "HI"),
    DEPRESSION_08("08", "Depression"),
    RUECKENSCHMERZ_09("09", "Rueckenschmerz");

    private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_DMP";
    private static final String VERSION = "1.03";

    private final String code;
    private final String display;
    /**
     * The map is filled after the constants exist; a duplicate code makes toMap throw during class
     * initialization.
     */
    private static final Map<String, KBVCSSFHIRKBVDMP> CODE_TO_ENUM = Stream.of(KBVCSSFHIRKBVDMP.values())
            .collect(Collectors.toMap(e -> e.getCode(), e -> e));

    KBVCSSFHIRKBVDMP(String code, String display) {
        this.code = code;
        this.display = display;
    }

    /**
     * The match is on text with the leading zero: "05" gives ASTHMA_05 and "5" gives null. Any
     * unlisted code also gives null.
     */
    public static KBVCSSFHIRKBVDMP fromCode(String code) {
        return KBVCSSFHIRKBVDMP.CODE_TO_ENUM.get(code);
    }

    public static KBVCSSFHIRKBVDMP fromCodeableConcept(CodeableConcept cc) {
        return KBVCSSFHIRKBVDMP.CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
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

    /**
     * Yields the label, for example "COPD", so toString output cannot be passed back to fromCode.
     */
    @Override
    public String toString() {
        return this.display;
    }

    public static String getSystemUrl() {
        return SYSTEM;
    }
}
