/*
 * Turns the codes of one FHIR code system into enum constants carrying a code and a display text.
 * The same system URL and version apply to every constant. Lookups go through a map keyed by code,
 * built once when the class initializes, and return null for codes outside the set.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Teilbereiche")
public enum KBVCSAWKrebsfrueherkennungTeilbereiche implements ICodeSystem {

    ANAMNESE_HORMONANWENDUNG("Anamnese_Hormonanwendung", "Anamnese Hormonanwendung"),
    ANAMNESE_DIVERSE("Anamnese_Diverse", "Anamnese Diverse"),
    AUFTRAG("Auftrag", "Auftrag"),
    BEFUND_DIVERSE("Befund_Diverse", "Befund Diverse"),
    BEFUND_DIVERSE_AB30("Befund_Diverse_Ab30", "Befund Diverse Ab30"),
    BEFUND_REKTUM_KOLON("Befund_Rektum_Kolon", "Befund Rektum Kolon"),
    GYNAEKOLOGISCHE_DIAGNOSE("Gynaekologische_Diagnose", "Gynaekologische Diagnose"),
    GYNAEKOLOGISCHE_OPERATION("Gynaekologische_Operation", "gynaekologische Operation"),
    SCHWANGERSCHAFT("Schwangerschaft", "Schwangerschaft"),
    ZYTOLOGISCHER_BEFUND("Zytologischer_Befund", "Zytologischer Befund"),
    BLUTDRUCK("Blutdruck", "Blutdruck"),
    /**
     * This code mixes lowercase letters and a hyphen. For example, fromCode("Hpv-hr") returns
     * HPV_HR, while fromCode("HPV-HR"), which is the display text, returns null.
     */
    HPV_HR("Hpv-hr", "HPV-HR"),
    HPV_IMPFUNG("Hpv_impfung", "HPV Impfung"),
    ZYTOLOGISCHER_BEFUND_EMPFEHLUNG("Zytologischer_Befund_Empfehlung", "Zytologischer Befund Empfehlung");

    private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Teilbereiche";
    private static final String VERSION = "1.2.0";

    private final String code;
    private final String display;

    private static final Map<String, KBVCSAWKrebsfrueherkennungTeilbereiche> CODE_TO_ENUM = Stream.of(values())
        .collect(Collectors.toMap(e -> e.getCode(), e -> e));

    KBVCSAWKrebsfrueherkennungTeilbereiche(String code, String display) {
        this.code = code;
        this.display = display;
    }

    public static KBVCSAWKrebsfrueherkennungTeilbereiche fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    /**
     * Only the code of the first Coding is read, and its system is not compared, so the same code
     * string from another system still resolves here. In HAPI FHIR, getCodingFirstRep adds an
     * empty Coding when the list is empty, so the passed concept can change. A null cc throws
     * NullPointerException.
     */
    public static KBVCSAWKrebsfrueherkennungTeilbereiche fromCodeableConcept(CodeableConcept cc) {
        return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
    }

    /**
     * This delegates to the static getSystemUrl so that instance callers and static callers read
     * one shared value.
     */
    @Override
    public String getSystem() {
        return getSystemUrl();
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
