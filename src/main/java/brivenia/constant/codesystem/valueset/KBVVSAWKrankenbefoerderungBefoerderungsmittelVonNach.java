/*
 * Lists the four codes of the KBV_VS_AW_Krankenbefoerderung_Befoerderungsmittel_Von_Nach value
 * set, Wohnung, Arztpraxis, Krankenhaus and Sonstige, as constants under one code system. Each
 * constant's code and display are the same string. The constants are created first, then the
 * static CODE_TO_ENUM map is filled from values(). fromCode and fromCodeableConcept read that map
 * to turn incoming codes back into constants.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krankenbefoerderung_Befoerderungsmittel_Von_Nach")
public enum KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach implements ICodeSystem {

    /**
     * <h3>Code:</h3> <code>Wohnung</code>
     * <h3>Display:</h3> <code>Wohnung</code>
     */
    WOHNUNG("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenbefoerderung_Befoerderungsmittel_Von_Nach", "Wohnung", "Wohnung", null),

    /**
     * <h3>Code:</h3> <code>Arztpraxis</code>
     * <h3>Display:</h3> <code>Arztpraxis</code>
     */
    ARZTPRAXIS("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenbefoerderung_Befoerderungsmittel_Von_Nach", "Arztpraxis", "Arztpraxis", null),

    /**
     * <h3>Code:</h3> <code>Krankenhaus</code>
     * <h3>Display:</h3> <code>Krankenhaus</code>
     */
    KRANKENHAUS("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenbefoerderung_Befoerderungsmittel_Von_Nach", "Krankenhaus", "Krankenhaus", null),

    /**
     * <h3>Code:</h3> <code>Sonstige</code>
     * <h3>Display:</h3> <code>Sonstige</code>
     */
    SONSTIGE("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenbefoerderung_Befoerderungsmittel_Von_Nach", "Sonstige", "Sonstige", null);

    /**
     * Fields
     */

    private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krankenbefoerderung_Befoerderungsmittel_Von_Nach";

    private final String system;
    private final String code;
    private final String display;
    private final String version;

    /**
     * Because code and display coincide for every constant here, keying by code also accepts the
     * display text. A duplicate code would keep the first constant.
     */
    private static final Map<String, KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> CODE_TO_ENUM = Stream.of(KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach.values()).collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

    /**
     * Constructor
     */

    KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach(String system, String code, String display, String version) {
        // Enum constructors run once per constant during class initialisation, before CODE_TO_ENUM
        // exists, so code here cannot use the map.
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    /**
     * Methods
     */

    public static KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach fromCode(String string) {
        // Exact match: "Krankenhaus" gives KRANKENHAUS, while "krankenhaus" or any string outside
        // the four codes gives null.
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
        return this.display;
    }

    public String getUrl() {
        return "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Krankenbefoerderung_Befoerderungsmittel_Von_Nach";
    }

    public static KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach fromCodeableConcept(CodeableConcept cc) {
        // Reads only the first coding's code; a null concept throws NullPointerException.
        return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
    }

}
