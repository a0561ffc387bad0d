/*
 * Maps the two codes of the KBV_VS_AW_Entschaedigungsart value set, Reisekosten and Wegegeld, to
 * enum constants that each carry a FHIR system, code, display and version. It also resolves
 * incoming codes back to constants. The static CODE_TO_ENUM index is built once, after the
 * constants exist. fromCode and fromCodeableConcept both read that index, and both return null
 * when nothing matches.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Entschaedigungsart")
public enum KBVVSAWEntschaedigungsart implements ICodeSystem {

    /**
     * <h3>Code:</h3> <code>Reisekosten</code>
     * <h3>Display:</h3> <code>Reisekosten</code>
     */
    REISEKOSTEN("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Entschaedigungsart", "Reisekosten", "Reisekosten", null),

    /**
     * <h3>Code:</h3> <code>Wegegeld</code>
     * <h3>Display:</h3> <code>Wegegeld</code>
     */
    WEGEGELD("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Entschaedigungsart", "Wegegeld", "Wegegeld", null);

    /**
     * Fields
     */

    private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Entschaedigungsart";

    private final String system;
    private final String code;
    private final String display;
    private final String version;

    /**
     * Keyed by getCode, not by the constant name. If two constants ever shared a code, the merge
     * function would keep the first one instead of letting toMap throw IllegalStateException.
     */
    private static final Map<String, KBVVSAWEntschaedigungsart> CODE_TO_ENUM = Stream.of(KBVVSAWEntschaedigungsart.values()).collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

    /**
     * Constructor
     */

    KBVVSAWEntschaedigungsart(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    /**
     * Methods
     */

    public static KBVVSAWEntschaedigungsart fromCode(String string) {
        // Exact, case-sensitive match on the code: "Wegegeld" yields WEGEGELD, while "wegegeld" or
        // "WEGEGELD" yields null.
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
        return "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Entschaedigungsart";
    }

    public static KBVVSAWEntschaedigungsart fromCodeableConcept(CodeableConcept cc) {
        // Only the first coding's code is consulted, and its system is ignored; a null concept
        // throws NullPointerException.
        return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
    }

}
