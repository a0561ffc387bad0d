/*
 * Lists the admission-type codes with German display texts and maps each incoming code back to its
 * constant through a static map built when the class loads. fromCode and fromCodeableConcept both
 * resolve through that map and return null for codes that are not listed. The ICodeSystem
 * accessors report the shared system URL and version alongside each constant's own code and
 * display.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Description: Art und Weise der Aufnahme, beschreibt die organisatorische Grundlage für die Erfassung des Behandlungsfalles.
 * <p>
 * Version: 0.9.11
 */
@FhirUrl(value = "http://fhir.de/CodeSystem/Aufnahmeart")
public enum Aufnahmeart implements ICodeSystem {


    /**
     * In every constant here the code string equals the constant name, so fromCode("DRG") and
     * valueOf("DRG") give the same constant. They differ on unknown input: fromCode returns null,
     * while valueOf throws IllegalArgumentException. Matching is case-sensitive, so "drg" finds
     * nothing.
     */
    AOP("AOP", "Ambulantes Operieren"),

    HSA("HSA", "Hochschulambulanz"),

    PIA("PIA", "Psychiatrische Institutsambulanz"),

    SPZ("SPZ", "Sozialpädiatrische Zentren"),

    ASV("ASV", "Ambulante Spezialfachärztliche Versorgung"),

    KIA("KIA", "Spezialambulanz in Kinderkliniken"),

    DRG("DRG", "Diagnosebezogene Fallgruppen"),

    PEPP("PEPP", "Pauschalierendes Entgeltsystem Psychiatrie und Psychosomatik"),

    VNSB("VNSB", "Vor-/Nachstationäre Behandlung"),

    AP("AP", "Ausländische Patienten (nicht EU)"),

    SPB("SPB", "Stationsäquivalente psychiatrische Behandlung"),

    WLU("WLU", "Wahlleistung Unterkunft"),

    WLA("WLA", "Wahlleistung Arzt"),

    PS("PS", "Privatsprechstunge"),

    SZ("SZ", "Selbstzahlerrechnung"),

    IGEL("IGEL", "Medizinische Wahlleistung (IGeL)"),

    KV("KV", "KV-Ermächtigung / Notfallabrechnung"),

    BG("BG", "Berufsgenossenschaft"),

    SL("SL", "sonstige Leistungserbringer"),

    KEK("KEK", "Konsile für externe Krankenhäuser"),

    IA("IA", "Gutachten, Institutsabrechnung"),

    MVZ("MVZ", "Medizinische Versorgungszentren"),

    IV("IV", "integrierte Versorgung"),

    DMP("DMP", "Disease Management Program"),

    REHA("REHA", "Rehabilitations-Einrichtungen");

    private static final String SYSTEM = "http://fhir.de/CodeSystem/Aufnahmeart";

    private static final String VERSION = "0.9.11";

    private final String code;

    private final String display;

    private static final Map<String, Aufnahmeart> CODE_TO_ENUM;

    static {
        CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(e -> e.getCode(), e -> e));
    }

    private Aufnahmeart(String code, String display) {
        this.code = code;
        this.display = display;
    }

    public static Aufnahmeart fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    /**
     * Uses only the code of the first Coding and does not check that its system is this one, so a
     * matching code from another system still resolves here.
     */
    public static Aufnahmeart fromCodeableConcept(CodeableConcept cc) {
        return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
    }

    @Override
    public String getSystem() {
        return SYSTEM;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getDisplay() {
        return display;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public String toString() {
        return display;
    }

    public static String getSystemUrl() {
        return SYSTEM;
    }
}
