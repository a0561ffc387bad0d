/*
 * Enumerates the codes of this code system, each with a German label, and resolves code strings or
 * a CodeableConcept's first coding to constants through one static map. The codes are two-digit
 * strings plus the four-digit codes "0101" to "0104". The ICodeSystem getters return the system
 * URL, code, label and version "1.02". Labels are not unique, so only the code identifies a
 * constant.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_SCHEINART")
public enum KBVCSSFHIRKBVSCHEINART implements ICodeSystem {
    AMBULANTE_BEHANDLUNG_00("00", "ambulante Behandlung"),
    /**
     * Shares its label with AMBULANTE_BEHANDLUNG_00, and BELEGAERZTLICHE_BEHANDLUNG_0103 shares
     * its label with BELEGAERZTLICHE_BEHANDLUNG_30; only the code field tells them apart.
     */
    AMBULANTE_BEHANDLUNG_0101("0101", "ambulante Behandlung"),
    UEBERWEISUNG_0102("0102", "Überweisung"),
    BELEGAERZTLICHE_BEHANDLUNG_0103("0103", "Belegärztliche Behandlung"),
    NOTFALLVERTRETUNG_0104("0104", "Notfall/Vertretung"),
    SELBSTAUSSTELLUNG_20("20", "Selbstausstellung"),
    AUFTRAGSLEISTUNGEN_21("21", "Auftragsleistungen"),
    KONSILIARUNTERSUCHUNG_23("23", "Konsiliaruntersuchung"),
    MIT_WEITERBEHANDLUNG_24("24", "Mit-/Weiterbehandlung"),
    STATIONAERE_MITBEHANDLUNG_VERGUETUNG_NACH_AMBULANTEN_GRUNDSAETZEN_26("26", "Stationäre Mitbehandlung, Vergütung nach ambulanten Grundsätzen"),
    UEBERWEISUNGS_ABRECHNUNGSSCHEIN_FUER_LABORATORIUMSUNTERSUCHUNGEN_ALS_AUFTRAGSLEISTUNG_27("27", "Überweisungs-/Abrechnungsschein für Laboratoriumsuntersuchungen als Auftragsleistung"),
    ANFORDERUNGSCHEIN_FUER_LABORATORIUMSUNTERSUCHUNGEN_BEI_LABORGEMEINSCHAFTEN_28("28", "Anforderungschein für Laboratoriumsuntersuchungen bei Laborgemeinschaften"),
    BELEGAERZTLICHE_BEHANDLUNG_30("30", "Belegärztliche Behandlung"),
    BELEGAERZTLICHE_MITBEHANDLUNG_31("31", "Belegärztliche Mitbehandlung"),
    URLAUBS_KRANKHEITSVERTRETUNG_BEI_BELEGAERZTLICHER_BEHANDLUNG_32("32", "Urlaubs-/Krankheitsvertretung bei belegärztlicher Behandlung"),
    AERZTLICHER_NOTFALLDIENST_41("41", "Ärztlicher Notfalldienst"),
    URLAUBS_KRANKHEITSVERTRETUNG_42("42", "Urlaubs-/Krankheitsvertretung"),
    NOTFALL_43("43", "Notfall"),
    NOTFALLDIENST_MIT_TAXI_44("44", "Notfalldienst mit Taxi"),
    NOTARZT_RETTUNGSWAGEN_45("45", "Notarzt-/Rettungswagen"),
    ZENTRALER_NOTFALLDIENST_46("46", "Zentraler Notfalldienst");

    private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_SCHEINART";
    private static final String VERSION = "1.02";

    private final String code;
    private final String display;
    /**
     * Keyed by code, not label, so the repeated labels do not collide; a repeated code would make
     * toMap throw while the class initializes.
     */
    private static final Map<String, KBVCSSFHIRKBVSCHEINART> CODE_TO_ENUM = Stream
            .of(KBVCSSFHIRKBVSCHEINART.values())
            .collect(Collectors.toMap(e -> e.getCode(), e -> e));

    KBVCSSFHIRKBVSCHEINART(String code, String display) {
        this.code = code;
        this.display = display;
    }

    /**
     * There is no prefix matching: "01" returns null even though "0101" to "0104" start with it,
     * while "0101" returns AMBULANTE_BEHANDLUNG_0101.
     */
    public static KBVCSSFHIRKBVSCHEINART fromCode(String code) {
        return KBVCSSFHIRKBVSCHEINART.CODE_TO_ENUM.get(code);
    }

    public static KBVCSSFHIRKBVSCHEINART fromCodeableConcept(CodeableConcept cc) {
        return KBVCSSFHIRKBVSCHEINART.CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
    }

    @Override
    public String getSystem() {
        return SYSTEM;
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
        return VERSION;
    }

    /**
     * Returns the label, which is ambiguous here: both "00" and "0101" print as "ambulante
     * Behandlung", so use getCode to identify a constant.
     */
    @Override
    public String toString() {
        return this.display;
    }

    public static String getSystemUrl() {
        return SYSTEM;
    }
}
