/*
 * Lists the three codes of the KBV_VS_AW_Hilfsmittel_Hilfsmittelart value set, Sehhilfe, Hoerhilfe
 * and Allgemeine_Hilfsmittel, as constants carrying system, code, display and version. Codes are
 * converted back into constants through a static map filled once from values(). fromCode takes a
 * bare code string, and fromCodeableConcept takes the first coding of a FHIR concept. Both yield
 * null when the code is not among the three.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Hilfsmittel_Hilfsmittelart")
public enum KBVVSAWHilfsmittelHilfsmittelart implements ICodeSystem {

    /**
     * <h3>Code:</h3> <code>Sehhilfe</code>
     * <h3>Display:</h3> <code>Sehhilfe</code>
     */
    SEHHILFE("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Hilfsmittel_Hilfsmittelart", "Sehhilfe", "Sehhilfe", null),

    /**
     * <h3>Code:</h3> <code>Hoerhilfe</code>
     * <h3>Display:</h3> <code>Hoerhilfe</code>
     */
    HOERHILFE("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Hilfsmittel_Hilfsmittelart", "Hoerhilfe", "Hoerhilfe", null),

    /**
     * <h3>Code:</h3> <code>Allgemeine_Hilfsmittel</code>
     * <h3>Display:</h3> <code>Allgemeine Hilfsmittel</code>
     */
    ALLGEMEINE_HILFSMITTEL("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Hilfsmittel_Hilfsmittelart", "Allgemeine_Hilfsmittel", "Allgemeine Hilfsmittel", null);

    /**
     * Fields
     */

    private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Hilfsmittel_Hilfsmittelart";

    private final String system;
    private final String code;
    private final String display;
    private final String version;

    /**
     * Keyed by code, so the key is "Allgemeine_Hilfsmittel" with its underscore, not the display
     * with a space.
     */
    private static final Map<String, KBVVSAWHilfsmittelHilfsmittelart> CODE_TO_ENUM = Stream.of(KBVVSAWHilfsmittelHilfsmittelart.values()).collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

    /**
     * Constructor
     */

    KBVVSAWHilfsmittelHilfsmittelart(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    /**
     * Methods
     */

    public static KBVVSAWHilfsmittelHilfsmittelart fromCode(String string) {
        // fromCode("Hoerhilfe") returns HOERHILFE. A null result means the string is not one of
        // the three codes, compared exactly and case-sensitively.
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
        // Returns the display, so ALLGEMEINE_HILFSMITTEL prints as "Allgemeine Hilfsmittel".
        return this.display;
    }

    public String getUrl() {
        return "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Hilfsmittel_Hilfsmittelart";
    }

    public static KBVVSAWHilfsmittelHilfsmittelart fromCodeableConcept(CodeableConcept cc) {
        // Only the code of the first coding decides. A first coding from any other system whose
        // code is "Sehhilfe" still maps to SEHHILFE.
        return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
    }

}
