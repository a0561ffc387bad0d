/*
 * Lists twenty-five codes from the Aufnahmeart code system as enum constants, each carrying a
 * system, a code, a display and a null version. fromCode and fromCodeableConcept resolve a code
 * string to its constant through CODE_TO_ENUM, which is built once when the class loads. getUrl
 * gives the value set URL, while getSystem gives the code system URL stored on each constant.
 * toString returns the display, so printing a constant shows its text rather than its code.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("http://fhir.de/ValueSet/Aufnahmeart")
public enum Aufnahmeart implements ICodeSystem {
    /**
     * All constants share one system and pass null as the version, so getVersion() returns null
     * for each.
     */
    AOP("http://fhir.de/CodeSystem/Aufnahmeart", "AOP", "Ambulantes Operieren", null),
    HSA("http://fhir.de/CodeSystem/Aufnahmeart", "HSA", "Hochschulambulanz", null),
    PIA("http://fhir.de/CodeSystem/Aufnahmeart", "PIA", "Psychiatrische Institutsambulanz", null),
    SPZ("http://fhir.de/CodeSystem/Aufnahmeart", "SPZ", "Sozialpädiatrische Zentren", null),
    ASV("http://fhir.de/CodeSystem/Aufnahmeart", "ASV", "Ambulante Spezialfachärztliche Versorgung", null),
    KIA("http://fhir.de/CodeSystem/Aufnahmeart", "KIA", "Spezialambulanz in Kinderkliniken", null),
    DRG("http://fhir.de/CodeSystem/Aufnahmeart", "DRG", "Diagnosebezogene Fallgruppen", null),
    PEPP("http://fhir.de/CodeSystem/Aufnahmeart", "PEPP", "Pauschalierendes Entgeltsystem Psychiatrie und Psychosomatik", null),
    VNSB("http://fhir.de/CodeSystem/Aufnahmeart", "VNSB", "Vor-/Nachstationäre Behandlung", null),
    AP("http://fhir.de/CodeSystem/Aufnahmeart", "AP", "Ausländische Patienten (nicht EU)", null),
    SPB("http://fhir.de/CodeSystem/Aufnahmeart", "SPB", "Stationsäquivalente psychiatrische Behandlung", null),
    WLU("http://fhir.de/CodeSystem/Aufnahmeart", "WLU", "Wahlleistung Unterkunft", null),
    WLA("http://fhir.de/CodeSystem/Aufnahmeart", "WLA", "Wahlleistung Arzt", null),
    PS("http://fhir.de/CodeSystem/Aufnahmeart", "PS", "Privatsprechstunge", null),
    SZ("http://fhir.de/CodeSystem/Aufnahmeart", "SZ", "Selbstzahlerrechnung", null),
    IGEL("http://fhir.de/CodeSystem/Aufnahmeart", "IGEL", "Medizinische Wahlleistung (IGeL)", null),
    KV("http://fhir.de/CodeSystem/Aufnahmeart", "KV", "KV-Ermächtigung / Notfallabrechnung", null),
    BG("http://fhir.de/CodeSystem/Aufnahmeart", "BG", "Berufsgenossenschaft", null),
    SL("http://fhir.de/CodeSystem/Aufnahmeart", "SL", "sonstige Leistungserbringer", null),
    KEK("http://fhir.de/CodeSystem/Aufnahmeart", "KEK", "Konsile für externe Krankenhäuser", null),
    IA("http://fhir.de/CodeSystem/Aufnahmeart", "IA", "Gutachten, Institutsabrechnung", null),
    MVZ("http://fhir.de/CodeSystem/Aufnahmeart", "MVZ", "Medizinische Versorgungszentren", null),
    IV("http://fhir.de/CodeSystem/Aufnahmeart", "IV", "integrierte Versorgung", null),
    DMP("http://fhir.de/CodeSystem/Aufnahmeart", "DMP", "Disease Management Program", null),
    REHA("http://fhir.de/CodeSystem/Aufnahmeart", "REHA", "Rehabilitations-Einrichtungen", null);
    ;
    private static final String URL = "http://fhir.de/ValueSet/Aufnahmeart";
    private final String system;
    private final String code;
    private final String display;
    private final String version;
    /**
     * The codes here are all distinct, so the keep-first merge function never runs. A new constant
     * reusing an existing code would be unreachable by lookup, because the earlier constant wins.
     */
    private final static Map<String, Aufnahmeart> CODE_TO_ENUM = Stream.of(values())
            .collect(Collectors.toMap(Aufnahmeart::getCode, e -> e, (e1,e2) -> e1));

    Aufnahmeart(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    /**
     * Example: fromCode("KV") gives KV, whose toString() is "KV-Ermächtigung / Notfallabrechnung";
     * fromCode("kv") gives null, because matching is case-sensitive.
     */
    public static Aufnahmeart fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    /**
     * Only the first coding is consulted and its system is not checked, so a coding with code
     * "DMP" from any system maps to DMP.
     */
    public static Aufnahmeart fromCodeableConcept(CodeableConcept cc) {
        return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
    }

    public String getSystem() {
        return system;
    }

    public String getCode() {
        return code;
    }

    public String getDisplay() {
        return display;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return display;
    }
    public String getUrl(){
        return URL;
    }
}
