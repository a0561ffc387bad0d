/*
 * Enumerates the regional codes of this code system, each paired with a German region label, and
 * maps incoming codes back to constants. The codes are two-digit strings from "00" to "98" with
 * gaps. A static map keyed by code serves fromCode and fromCodeableConcept, and the ICodeSystem
 * getters return the fixed system URL, the code, the label and a version that is null here.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP")
public enum KBVCSSFHIRITAWOP implements ICodeSystem {
    /**
     * Constant names end with the code, but lookups use the code field, not name() or valueOf.
     */
    DUMMY_BEI_EGK_00("00", "Dummy bei eGK"),
    SCHLESWIG_HOLSTEIN_01("01", "Schleswig-Holstein"),
    HAMBURG_02("02", "Hamburg"),
    BREMEN_03("03", "Bremen"),
    NIEDERSACHSEN_17("17", "Niedersachsen"),
    WESTFALEN_LIPPE_20("20", "Westfalen-Lippe"),
    NORDRHEIN_38("38", "Nordrhein"),
    HESSEN_46("46", "Hessen"),
    KOBLENZ_47("47", "Koblenz"),
    RHEINHESSEN_48("48", "Rheinhessen"),
    PFALZ_49("49", "Pfalz"),
    TRIER_50("50", "Trier"),
    RHEINLAND_PFALZ_51("51", "Rheinland-Pfalz"),
    BADEN_WUERTTEMBERG_52("52", "Baden-Württemberg"),
    NORDBADEN_55("55", "Nordbaden"),
    SUEDBADEN_60("60", "Südbaden"),
    NORDWUERTTEMBERG_61("61", "Nordwürttemberg"),
    SUEDWUERTTEMBERG_62("62", "Südwürttemberg"),
    BAYERN_71("71", "Bayern"),
    BERLIN_72("72", "Berlin"),
    SAARLAND_73("73", "Saarland"),
    MECKLENBURG_VORPOMMERN_78("78", "Mecklenburg-Vorpommern"),
    BRANDENBURG_83("83", "Brandenburg"),
    SACHSEN_ANHALT_88("88", "Sachsen-Anhalt"),
    THUERINGEN_93("93", "Thüringen"),
    SACHSEN_98("98", "Sachsen");

    private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ITA_WOP";
    /**
     * No version is set, so getVersion returns null for every constant and callers must handle
     * null.
     */
    private static final String VERSION = null;

    private final String code;
    private final String display;
    private static final Map<String, KBVCSSFHIRITAWOP> CODE_TO_ENUM = Stream
            .of(KBVCSSFHIRITAWOP.values())
            .collect(Collectors.toMap(e -> e.getCode(), e -> e));

    KBVCSSFHIRITAWOP(String code, String display) {
        this.code = code;
        this.display = display;
    }

    /**
     * Matching is on exact text: "01" gives SCHLESWIG_HOLSTEIN_01, while "1" or an unlisted code
     * such as "04" gives null.
     */
    public static KBVCSSFHIRITAWOP fromCode(String code) {
        return KBVCSSFHIRITAWOP.CODE_TO_ENUM.get(code);
    }

    public static KBVCSSFHIRITAWOP fromCodeableConcept(CodeableConcept cc) {
        return KBVCSSFHIRITAWOP.CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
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
     * Returns the region label, so logging shows "Bayern" rather than BAYERN_71.
     */
    @Override
    public String toString() {
        return this.display;
    }

    public static String getSystemUrl() {
        return SYSTEM;
    }
}
