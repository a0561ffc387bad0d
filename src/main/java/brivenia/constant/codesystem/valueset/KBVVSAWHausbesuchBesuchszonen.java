/*
 * Models the four codes Z1 to Z4 of the KBV_VS_AW_Hausbesuch_Besuchszonen value set as enum
 * constants whose codes are the short forms and whose displays read "Zone 1" to "Zone 4". A static
 * code index built from values() backs fromCode and fromCodeableConcept. These turn codes read
 * from FHIR data back into constants and return null for anything else.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Hausbesuch_Besuchszonen")
public enum KBVVSAWHausbesuchBesuchszonen implements ICodeSystem {

    /**
     * <h3>Code:</h3> <code>Z1</code>
     * <h3>Display:</h3> <code>Zone 1</code>
     */
    Z1("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Hausbesuch_Besuchszonen", "Z1", "Zone 1", null),

    /**
     * <h3>Code:</h3> <code>Z2</code>
     * <h3>Display:</h3> <code>Zone 2</code>
     */
    Z2("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Hausbesuch_Besuchszonen", "Z2", "Zone 2", null),

    /**
     * <h3>Code:</h3> <code>Z3</code>
     * <h3>Display:</h3> <code>Zone 3</code>
     */
    Z3("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Hausbesuch_Besuchszonen", "Z3", "Zone 3", null),

    /**
     * <h3>Code:</h3> <code>Z4</code>
     * <h3>Display:</h3> <code>Zone 4</code>
     */
    Z4("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Hausbesuch_Besuchszonen", "Z4", "Zone 4", null);

    /**
     * Fields
     */

    private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Hausbesuch_Besuchszonen";

    /**
     * Fixed per constant; system holds the code system URL, which differs from the value set URL
     * returned by getUrl.
     */
    private final String system;
    private final String code;
    private final String display;
    private final String version;

    /**
     * One entry per constant, keyed by the short code such as "Z3"; a duplicate code would keep
     * the first constant.
     */
    private static final Map<String, KBVVSAWHausbesuchBesuchszonen> CODE_TO_ENUM = Stream.of(KBVVSAWHausbesuchBesuchszonen.values()).collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

    /**
     * Constructor
     */

    KBVVSAWHausbesuchBesuchszonen(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    /**
     * Methods
     */

    public static KBVVSAWHausbesuchBesuchszonen fromCode(String string) {
        // Matches the code only: fromCode("Z2") gives Z2, while fromCode("Zone 2") and
        // fromCode("z2") give null.
        return CODE_TO_ENUM.get(string);
    }

    @Override
    public String getSystem() {
        return this.system;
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
        return this.version;
    }

    @Override
    public String toString() {
        // Returns the display, so printing Z4 yields "Zone 4" rather than "Z4".
        return this.display;
    }

    public String getUrl() {
        return "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Hausbesuch_Besuchszonen";
    }

    public static KBVVSAWHausbesuchBesuchszonen fromCodeableConcept(CodeableConcept cc) {
        // Takes the first coding of the concept and ignores its system, so any first coding with
        // code "Z1" maps to Z1.
        return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
    }

}
