/*
 * Holds the codes of a FHIR ValueSet as enum constants, each carrying the CodeSystem URL, its code
 * string and a display text, and resolves codes from plain strings or from the first Coding of a
 * CodeableConcept. One static map, filled at class initialization from all constants, backs both
 * lookups and returns null for unknown codes. getSystem, getCode, getDisplay and getVersion serve
 * the ICodeSystem interface, and getUrl returns the ValueSet URL.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_KBV_SCHEINART")
public enum KBVVSSFHIRKBVSCHEINART implements ICodeSystem {

    /**
     * Code "00" and code "0101" carry the same display text, as do "0103" and "30", so display
     * text alone does not identify a constant.
     */
    AMBULANTE_BEHANDLUNG_00(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_SCHEINART",
            "00",
            "ambulante Behandlung",
            null),
    /**
     * Four-digit codes sit beside two-digit ones and are matched whole, so "01" finds nothing
     * while "0101" finds this constant.
     */
    AMBULANTE_BEHANDLUNG_0101(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_SCHEINART",
            "0101",
            "ambulante Behandlung",
            null),
    UEBERWEISUNG_0102(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_SCHEINART",
            "0102",
            "Überweisung",
            null),
    BELEGAERZTLICHE_BEHANDLUNG_0103(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_SCHEINART",
            "0103",
            "Belegärztliche Behandlung",
            null),
    NOTFALLVERTRETUNG_0104(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_SCHEINART",
            "0104",
            "Notfall/Vertretung",
            null),
    SELBSTAUSSTELLUNG_20(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_SCHEINART",
            "20",
            "Selbstausstellung",
            null),
    AUFTRAGSLEISTUNGEN_21(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_SCHEINART",
            "21",
            "Auftragsleistungen",
            null),
    KONSILIARUNTERSUCHUNG_23(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_SCHEINART",
            "23",
            "Konsiliaruntersuchung",
            null),
    MIT_WEITERBEHANDLUNG_24(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_SCHEINART",
            "24",
            "Mit-/Weiterbehandlung",
            null),
    STATIONAERE_MITBEHANDLUNG_VERGUETUNG_NACH_AMBULANTEN_GRUNDSAETZEN_26(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_SCHEINART",
            "26",
            "Stationäre Mitbehandlung, Vergütung nach ambulanten Grundsätzen",
            null),
    UEBERWEISUNGS_ABRECHNUNGSSCHEIN_FUER_LABORATORIUMSUNTERSUCHUNGEN_ALS_AUFTRAGSLEISTUNG_27(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_SCHEINART",
            "27",
            "Überweisungs-/Abrechnungsschein für Laboratoriumsuntersuchungen als Auftragsleistung",
            null),
    ANFORDERUNGSCHEIN_FUER_LABORATORIUMSUNTERSUCHUNGEN_BEI_LABORGEMEINSCHAFTEN_28(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_SCHEINART",
            "28",
            "Anforderungschein für Laboratoriumsuntersuchungen bei Laborgemeinschaften",
            null),
    BELEGAERZTLICHE_BEHANDLUNG_30(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_SCHEINART",
            "30",
            "Belegärztliche Behandlung",
            null),
    BELEGAERZTLICHE_MITBEHANDLUNG_31(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_SCHEINART",
            "31",
            "Belegärztliche Mitbehandlung",
            null),
    URLAUBS_KRANKHEITSVERTRETUNG_BEI_BELEGAERZTLICHER_BEHANDLUNG_32(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_SCHEINART",
            "32",
            "Urlaubs-/Krankheitsvertretung bei belegärztlicher Behandlung",
            null),
    AERZTLICHER_NOTFALLDIENST_41(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_SCHEINART",
            "41",
            "Ärztlicher Notfalldienst",
            null),
    URLAUBS_KRANKHEITSVERTRETUNG_42(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_SCHEINART",
            "42",
            "Urlaubs-/Krankheitsvertretung",
            null),
    NOTFALL_43(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_SCHEINART",
            "43",
            "Notfall",
            null),
    NOTFALLDIENST_MIT_TAXI_44(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_SCHEINART",
            "44",
            "Notfalldienst mit Taxi",
            null),
    NOTARZT_RETTUNGSWAGEN_45(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_SCHEINART",
            "45",
            "Notarzt-/Rettungswagen",
            null),
    ZENTRALER_NOTFALLDIENST_46(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_SCHEINART",
            "46",
            "Zentraler Notfalldienst",
            null),
    ;

    private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_KBV_SCHEINART";
    private final String system;
    private final String code;
    private final String display;
    private final String version;


    KBVVSSFHIRKBVSCHEINART(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    /**
     * Keyed by code, not display, so the duplicate displays above do not collide; codes are
     * distinct among the constants here, and the (e1, e2) -> e1 merge would keep the earlier
     * constant if that changed, rather than letting toMap throw while the enum initializes.
     */
    private static final Map<String, KBVVSSFHIRKBVSCHEINART> CODE_TO_ENUM =
            Stream.of(values()).collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

    /**
     * For example fromCode("26") returns
     * STATIONAERE_MITBEHANDLUNG_VERGUETUNG_NACH_AMBULANTEN_GRUNDSAETZEN_26, while fromCode(" 26")
     * with a leading space returns null, since matching is exact.
     */
    public static KBVVSSFHIRKBVSCHEINART fromCode(String string) {
        return CODE_TO_ENUM.get(string);
    }

    /**
     * Only the first Coding's code is used and its system is not checked; when cc has no coding,
     * getCodingFirstRep appends an empty one to cc, and its null code resolves to null.
     */
    public static KBVVSSFHIRKBVSCHEINART fromCodeableConcept(CodeableConcept cc) {
        return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
    }

    @Override
    public String getSystem() {
        return system;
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
        // Every constant here is built with a null version, so this returns null.
        return version;
    }

    /**
     * Returns the display, so AMBULANTE_BEHANDLUNG_00 and AMBULANTE_BEHANDLUNG_0101 print
     * identically; use getCode() or name() to tell them apart.
     */
    @Override
    public String toString() {
        return display;
    }

    public String getUrl() {
        return URL;
    }

}
