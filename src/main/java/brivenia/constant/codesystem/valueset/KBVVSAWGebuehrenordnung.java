/*
 * Enumerates the six codes of the KBV_VS_AW_Gebuehrenordnung value set as constants that pair a
 * code with its display text under one shared FHIR system. It also turns codes read from FHIR
 * resources back into constants. Lookups go through one static map built from values() when the
 * enum is initialised. As a result, fromCode and fromCodeableConcept each cost one hash lookup and
 * return null for codes outside the list.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Gebuehrenordnung")
public enum KBVVSAWGebuehrenordnung implements ICodeSystem {

    /**
     * <h3>Code:</h3> <code>BMAe</code>
     * <h3>Display:</h3> <code>BMAe</code>
     */
    BMAE("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Gebuehrenordnung", "BMAe", "BMAe", null),

    /**
     * <h3>Code:</h3> <code>E-GO</code>
     * <h3>Display:</h3> <code>E-GO</code>
     */
    E_GO("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Gebuehrenordnung", "E-GO", "E-GO", null),

    /**
     * <h3>Code:</h3> <code>EBM</code>
     * <h3>Display:</h3> <code>EBM</code>
     */
    EBM("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Gebuehrenordnung", "EBM", "EBM", null),

    /**
     * <h3>Code:</h3> <code>GOAe</code>
     * <h3>Display:</h3> <code>GOAe</code>
     */
    GOAE("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Gebuehrenordnung", "GOAe", "GOAe", null),

    /**
     * <h3>Code:</h3> <code>UV_GOAe</code>
     * <h3>Display:</h3> <code>UV GOAe</code>
     */
    UV_GOAE("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Gebuehrenordnung", "UV_GOAe", "UV GOAe", null),

    /**
     * <h3>Code:</h3> <code>HzV/Selektiv</code>
     * <h3>Display:</h3> <code>HzV/Selektiv</code>
     */
    HZVSELEKTIV("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Gebuehrenordnung", "HzV/Selektiv", "HzV/Selektiv", null);

    /**
     * Fields
     */

    private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Gebuehrenordnung";

    private final String system;
    private final String code;
    private final String display;
    private final String version;

    /**
     * Filled after all constants are constructed, because enum static fields declared below the
     * constants initialise later. The constructor cannot read this map, since Java rejects access
     * to such static fields from an enum constructor.
     */
    private static final Map<String, KBVVSAWGebuehrenordnung> CODE_TO_ENUM = Stream.of(KBVVSAWGebuehrenordnung.values()).collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

    /**
     * Constructor
     */

    KBVVSAWGebuehrenordnung(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    /**
     * Methods
     */

    public static KBVVSAWGebuehrenordnung fromCode(String string) {
        // Keys are codes, not displays: fromCode("UV_GOAe") returns UV_GOAE, while fromCode("UV
        // GOAe") returns null.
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
        // Returns the display, so string concatenation shows "UV GOAe" rather than the constant
        // name, and Enum.valueOf cannot parse this output back.
        return this.display;
    }

    public String getUrl() {
        return "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Gebuehrenordnung";
    }

    public static KBVVSAWGebuehrenordnung fromCodeableConcept(CodeableConcept cc) {
        // Matches only the first coding of the concept, by its code, whatever system that coding
        // names.
        return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
    }

}
