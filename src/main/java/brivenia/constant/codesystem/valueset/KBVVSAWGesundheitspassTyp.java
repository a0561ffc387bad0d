/*
 * Enumerates the eleven codes of the KBV_VS_AW_Gesundheitspass_Typ value set, each constant
 * holding its FHIR system, code, display text and a version that is null for all of them. Callers
 * build codings from the getters of ICodeSystem. They go the other way with fromCode or
 * fromCodeableConcept, which both read the static CODE_TO_ENUM index built once from values().
 * Several codes use underscores where the display has spaces, so code and display are not
 * interchangeable as lookup keys.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Gesundheitspass_Typ")
public enum KBVVSAWGesundheitspassTyp implements ICodeSystem {

    /**
     * <h3>Code:</h3> <code>Allergiepass</code>
     * <h3>Display:</h3> <code>Allergiepass</code>
     */
    ALLERGIEPASS("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Gesundheitspass_Typ", "Allergiepass", "Allergiepass", null),

    /**
     * <h3>Code:</h3> <code>Bluspendeausweis</code>
     * <h3>Display:</h3> <code>Bluspendeausweis</code>
     */
    BLUSPENDEAUSWEIS("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Gesundheitspass_Typ", "Bluspendeausweis", "Bluspendeausweis", null),

    /**
     * <h3>Code:</h3> <code>Diabetespass</code>
     * <h3>Display:</h3> <code>Diabetespass</code>
     */
    DIABETESPASS("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Gesundheitspass_Typ", "Diabetespass", "Diabetespass", null),

    /**
     * <h3>Code:</h3> <code>Epilepsie_Notfallausweis</code>
     * <h3>Display:</h3> <code>Epilepsie Notfallausweis</code>
     */
    EPILEPSIE_NOTFALLAUSWEIS("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Gesundheitspass_Typ", "Epilepsie_Notfallausweis", "Epilepsie Notfallausweis", null),

    /**
     * <h3>Code:</h3> <code>Implantatpass</code>
     * <h3>Display:</h3> <code>Implantatpass</code>
     */
    IMPLANTATPASS("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Gesundheitspass_Typ", "Implantatpass", "Implantatpass", null),

    /**
     * <h3>Code:</h3> <code>Mutterpass</code>
     * <h3>Display:</h3> <code>Mutterpass</code>
     */
    MUTTERPASS("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Gesundheitspass_Typ", "Mutterpass", "Mutterpass", null),

    /**
     * <h3>Code:</h3> <code>Organspendeausweis</code>
     * <h3>Display:</h3> <code>Organspendeausweis</code>
     */
    ORGANSPENDEAUSWEIS("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Gesundheitspass_Typ", "Organspendeausweis", "Organspendeausweis", null),

    /**
     * <h3>Code:</h3> <code>Gewebespendeausweis</code>
     * <h3>Display:</h3> <code>Gewebespendeausweis</code>
     */
    GEWEBESPENDEAUSWEIS("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Gesundheitspass_Typ", "Gewebespendeausweis", "Gewebespendeausweis", null),

    /**
     * <h3>Code:</h3> <code>Roentgenpass</code>
     * <h3>Display:</h3> <code>Roentgenpass</code>
     */
    ROENTGENPASS("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Gesundheitspass_Typ", "Roentgenpass", "Roentgenpass", null),

    /**
     * <h3>Code:</h3> <code>Impfpass</code>
     * <h3>Display:</h3> <code>Impfpass</code>
     */
    IMPFPASS("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Gesundheitspass_Typ", "Impfpass", "Impfpass", null),

    /**
     * <h3>Code:</h3> <code>EGK_Notfalldatensatz</code>
     * <h3>Display:</h3> <code>EGK Notfalldatensatz</code>
     */
    EGK_NOTFALLDATENSATZ("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Gesundheitspass_Typ", "EGK_Notfalldatensatz", "EGK Notfalldatensatz", null);

    /**
     * Fields
     */

    private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Gesundheitspass_Typ";

    /**
     * Per-constant values, set once in the constructor; all eleven constants use the same system
     * string.
     */
    private final String system;
    private final String code;
    private final String display;
    private final String version;

    /**
     * The merge function keeps the earlier entry, so a repeated code would resolve to the constant
     * declared first rather than failing class initialisation.
     */
    private static final Map<String, KBVVSAWGesundheitspassTyp> CODE_TO_ENUM = Stream.of(KBVVSAWGesundheitspassTyp.values()).collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

    /**
     * Constructor
     */

    KBVVSAWGesundheitspassTyp(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    /**
     * Methods
     */

    public static KBVVSAWGesundheitspassTyp fromCode(String string) {
        // Looks up by exact code: "Epilepsie_Notfallausweis" resolves to EPILEPSIE_NOTFALLAUSWEIS.
        // The display "Epilepsie Notfallausweis" or the lowercase "impfpass" yields null, so
        // callers must handle a null result.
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

    /**
     * Returns null for every constant in this enum, as each is declared with a null version.
     */
    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public String toString() {
        // Gives the display, e.g. "EGK Notfalldatensatz" for EGK_NOTFALLDATENSATZ, so printed
        // values show the spaced form instead of the constant name.
        return this.display;
    }

    public String getUrl() {
        return "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Gesundheitspass_Typ";
    }

    public static KBVVSAWGesundheitspassTyp fromCodeableConcept(CodeableConcept cc) {
        // getCodingFirstRep supplies the first coding only, so any further codings in the concept
        // are not considered, and its system is not compared.
        return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
    }

}
