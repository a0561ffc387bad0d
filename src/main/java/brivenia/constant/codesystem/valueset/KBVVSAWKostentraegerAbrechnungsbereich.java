/*
 * Lists the twelve codes of the KBV_VS_AW_Kostentraeger-Abrechnungsbereich value set, two-digit
 * strings from "00" to "90", as constants that carry a system, code, display and a null version.
 * SONSTIGE_KOSTENTRAEGER_90 names a different code system from the other eleven constants, so
 * getSystem is not uniform across this enum. Reverse lookups by fromCode and fromCodeableConcept
 * go through the static CODE_TO_ENUM map built from values(), and they match on the code string
 * alone.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Kostentraeger-Abrechnungsbereich")
public enum KBVVSAWKostentraegerAbrechnungsbereich implements ICodeSystem {

    /**
     * <h3>Code:</h3> <code>90</code>
     * <h3>Display:</h3> <code>Sonstige_Kostentraeger</code>
     */
    SONSTIGE_KOSTENTRAEGER_90("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Kostentraeger-Abrechnungsbereich", "90", "Sonstige_Kostentraeger", null),

    /**
     * <h3>Code:</h3> <code>00</code>
     * <h3>Display:</h3> <code>Primärabrechnung</code>
     */
    PRIMAERABRECHNUNG_00("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH", "00", "Primärabrechnung", null),

    /**
     * <h3>Code:</h3> <code>01</code>
     * <h3>Display:</h3> <code>Sozialversicherungsabkommen</code>
     */
    SOZIALVERSICHERUNGSABKOMMEN_01("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH", "01", "Sozialversicherungsabkommen", null),

    /**
     * <h3>Code:</h3> <code>02</code>
     * <h3>Display:</h3> <code>Bundesversorgungsgesetz</code>
     */
    BUNDESVERSORGUNGSGESETZ_02("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH", "02", "Bundesversorgungsgesetz", null),

    /**
     * <h3>Code:</h3> <code>03</code>
     * <h3>Display:</h3> <code>Bundesentschädigungsgesetz</code>
     */
    BUNDESENTSCHAEDIGUNGSGESETZ_03("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH", "03", "Bundesentschädigungsgesetz", null),

    /**
     * <h3>Code:</h3> <code>04</code>
     * <h3>Display:</h3> <code>Grenzgänger</code>
     */
    GRENZGAENGER_04("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH", "04", "Grenzgänger", null),

    /**
     * <h3>Code:</h3> <code>05</code>
     * <h3>Display:</h3> <code>Rheinschiffer</code>
     */
    RHEINSCHIFFER_05("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH", "05", "Rheinschiffer", null),

    /**
     * <h3>Code:</h3> <code>06</code>
     * <h3>Display:</h3> <code>Sozialhilfeträger</code>
     */
    SOZIALHILFETRAEGER_06("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH", "06", "Sozialhilfeträger", null),

    /**
     * <h3>Code:</h3> <code>07</code>
     * <h3>Display:</h3> <code>Bundesvertriebenengesetz</code>
     */
    BUNDESVERTRIEBENENGESETZ_07("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH", "07", "Bundesvertriebenengesetz", null),

    /**
     * <h3>Code:</h3> <code>08</code>
     * <h3>Display:</h3> <code>Asylstelle</code>
     */
    ASYLSTELLE_08("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH", "08", "Asylstelle", null),

    /**
     * <h3>Code:</h3> <code>09</code>
     * <h3>Display:</h3> <code>Schwangerschaftsabbruch</code>
     */
    SCHWANGERSCHAFTSABBRUCH_09("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH", "09", "Schwangerschaftsabbruch", null),

    /**
     * <h3>Code:</h3> <code>11</code>
     * <h3>Display:</h3> <code>Wohnausländer</code>
     */
    WOHNAUSLAENDER_11("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH", "11", "Wohnausländer", null);

    /**
     * Fields
     */

    private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Kostentraeger-Abrechnungsbereich";

    /**
     * The system differs between constants: "90" uses the KBV_CS_AW code system, while "00"
     * through "11" use KBV_CS_SFHIR_KTS_KTABRECHNUNGSBEREICH.
     */
    private final String system;
    private final String code;
    private final String display;
    private final String version;

    /**
     * The twelve codes are distinct across both systems, so no entry is dropped. If two systems
     * ever shared a code, the merge function would keep the constant declared first, and
     * SONSTIGE_KOSTENTRAEGER_90 comes ahead of the rest.
     */
    private static final Map<String, KBVVSAWKostentraegerAbrechnungsbereich> CODE_TO_ENUM = Stream.of(KBVVSAWKostentraegerAbrechnungsbereich.values()).collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

    /**
     * Constructor
     */

    KBVVSAWKostentraegerAbrechnungsbereich(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    /**
     * Methods
     */

    public static KBVVSAWKostentraegerAbrechnungsbereich fromCode(String string) {
        // Codes are strings compared exactly: "01" yields SOZIALVERSICHERUNGSABKOMMEN_01, but "1"
        // yields null because the leading zero is part of the key. "10" is absent from the list
        // and also yields null, so a caller holding an int must format it with two digits first.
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
     * Returns null for every constant, as each is declared without a version.
     */
    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public String toString() {
        // The display may contain umlauts, such as "Grenzgänger", and for "90" it keeps its
        // underscore, "Sonstige_Kostentraeger"; this is what string conversion of a constant
        // yields.
        return this.display;
    }

    public String getUrl() {
        return "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Kostentraeger-Abrechnungsbereich";
    }

    public static KBVVSAWKostentraegerAbrechnungsbereich fromCodeableConcept(CodeableConcept cc) {
        // The system of the coding is ignored, so a coding with code "00" maps to
        // PRIMAERABRECHNUNG_00 whatever system it names, including the KBV_CS_AW system that only
        // "90" uses here.
        return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
    }

}
