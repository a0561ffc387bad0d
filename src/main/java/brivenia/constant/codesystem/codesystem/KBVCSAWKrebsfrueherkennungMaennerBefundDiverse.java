/*
 * Maps the codes of one FHIR code system to enum constants, each holding a code and a display
 * text. A static map built from every constant resolves incoming codes back to constants, either
 * from a plain string or from the first Coding of a CodeableConcept. The system URL and version
 * are constants shared by all members and returned through the ICodeSystem getters.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Maenner_Befund_Diverse")
public enum KBVCSAWKrebsfrueherkennungMaennerBefundDiverse implements ICodeSystem {

    HAUT_WACHSTUM_VERFAERBUNG_ODER_BLUTUNG_EINES_PIEGMENTFLECKES_KNOTENS("Haut_Wachstum_Verfaerbung_oder_Blutung_eines_Piegmentfleckes_Knotens", "Haut Wachstum Verfärbung oder Blutung eines Piegmentfleckes/Knotens"),
    AEUSSERES_GENITAL_AUFFAELLIG("Aeusseres_Genital_Auffaellig", "Aeusseres Genital Auffaellig"),
    PROSTATA_AUFFAELLIG_ISOLIERTE_VERHAERTUNG("Prostata_auffaellig_isolierte_Verhaertung", "Prostata auffaellig isolierte Verhaertung"),
    PROSTATA_AUFFAELLIG_TOTALE_VERHAERTUNG("Prostata_auffaellig_totale_Verhaertung", "Prostata auffaellig totale Verhaertung"),
    INGUIALE_LYMPHKNOTEN_AUFFAELLIG("Inguiale_Lymphknoten_auffaellig", "Inguiale Lymphknoten auffaellig"),
    BISHER_UNBEKANNTE_BEHANDLUNGSBEDUERFTIGE_NEBENBEFUNDE("Bisher_unbekannte_behandlungsbeduerftige_Nebenbefunde", "Bisher unbekannte behandlungsbeduerftige Nebenbefund");

    private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Maenner_Befund_Diverse";
    private static final String VERSION = "1.2.0";

    private final String code;
    private final String display;

    /**
     * This field is built after the constants because enum constants are initialized before later
     * static fields, so values() is already complete here. Collectors.toMap throws
     * IllegalStateException on a repeated key, so adding a constant whose code already exists
     * makes class initialization fail.
     */
    private static final Map<String, KBVCSAWKrebsfrueherkennungMaennerBefundDiverse> CODE_TO_ENUM = Stream.of(values())
        .collect(Collectors.toMap(e -> e.getCode(), e -> e));

    KBVCSAWKrebsfrueherkennungMaennerBefundDiverse(String code, String display) {
        this.code = code;
        this.display = display;
    }

    /**
     * The lookup is exact and case-sensitive. An unknown code gives null rather than an exception,
     * so callers must check the result.
     */
    public static KBVCSAWKrebsfrueherkennungMaennerBefundDiverse fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    public static KBVCSAWKrebsfrueherkennungMaennerBefundDiverse fromCodeableConcept(CodeableConcept cc) {
        return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
    }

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

    /**
     * This returns the display text, not the constant name. Logging and string concatenation
     * therefore show the display, while valueOf still expects a name such as
     * AEUSSERES_GENITAL_AUFFAELLIG.
     */
    @Override
    public String toString() {
        return display;
    }

    public static String getSystemUrl() {
        return SYSTEM;
    }
}
