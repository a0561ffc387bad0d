/*
 * Maps the twenty codes of the KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund code
 * system to enum constants, each with a code and a display. When the enum loads, all constants go
 * into a map keyed by code. fromCode and fromCodeableConcept read that map to turn received codes
 * into constants. The getters and getSystemUrl give the fixed system URL and version through
 * ICodeSystem, and toString returns the display.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * This class consists of all allowed values within the codesystem https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund
 * <ul>
 * <li>Zellmaterial_nicht_verwendbar: ZELLMATERIAL_NICHT_VERWENDBAR </li>
 * <li>Endozervikale_Zellen: ENDOZERVIKALE_ZELLEN </li>
 * <li>Endozervikale_Zellen_Proliferationsgrad: ENDOZERVIKALE_ZELLEN_PROLIFERATIONSGRAD </li>
 * <li>Doederleinflora: DOEDERLEINFLORA </li>
 * <li>Mischflora: MISCHFLORA </li>
 * <li>Candida: CANDIDA </li>
 * <li>Trichomonaden: TRICHOMONADEN </li>
 * <li>Kokkenflora: KOKKENFLORA </li>
 * <li>Gardnerella: GARDNERELLA </li>
 * <li>Gruppe: GRUPPE </li>
 * <li>Bemerkungen: BEMERKUNGEN </li>
 * <li>Zytologische_Kontrolle: ZYTOLOGISCHE_KONTROLLE </li>
 * <li>Zytologische_Kontrolle_nach_Entzuendungsbehandlung: ZYTOLOGISCHE_KONTROLLE_NACH_ENTZUENDUNGSBEHANDLUNG </li>
 * <li>Zytologische_Kontrolle_nach_Oestrogenbehandlung: ZYTOLOGISCHE_KONTROLLE_NACH_OESTROGENBEHANDLUNG </li>
 * <li>Zytologische_Kontrolle_nach_Freitext: ZYTOLOGISCHE_KONTROLLE_NACH_FREITEXT </li>
 * <li>histologische_Klaerung: HISTOLOGISCHE_KLAERUNG </li>
 * <li>HPV_Test: HPV_TEST </li>
 * <li>Ko_Test: KO_TEST </li>
 * <li>Abklaerungskoloskopie: ABKLAERUNGSKOLOSKOPIE </li>
 * <li>Befund_Diverse: BEFUND_DIVERSE </li>
 * </ul>
 *
 */
@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund")
public enum KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund implements ICodeSystem {

    /**
     * Declaration order sets ordinal() and the order of values(). Inserting a constant shifts the
     * ordinals of all constants after it, but lookups by code are unaffected.
     */
    ZELLMATERIAL_NICHT_VERWENDBAR("Zellmaterial_nicht_verwendbar", "Zellmaterial nicht verwendbar"),
    ENDOZERVIKALE_ZELLEN("Endozervikale_Zellen", "Endozervikale Zellen"),
    ENDOZERVIKALE_ZELLEN_PROLIFERATIONSGRAD("Endozervikale_Zellen_Proliferationsgrad", "Endozervikale Zellen Proliferationsgrad"),
    DOEDERLEINFLORA("Doederleinflora", "Doederleinflora"),
    MISCHFLORA("Mischflora", "Mischflora"),
    CANDIDA("Candida", "Candida"),
    TRICHOMONADEN("Trichomonaden", "Trichomonaden"),
    KOKKENFLORA("Kokkenflora", "Kokkenflora"),
    GARDNERELLA("Gardnerella", "Gardnerella"),
    GRUPPE("Gruppe", "Gruppe"),
    BEMERKUNGEN("Bemerkungen", "Bemerkungen"),
    ZYTOLOGISCHE_KONTROLLE("Zytologische_Kontrolle", "Zytologische Kontrolle"),
    ZYTOLOGISCHE_KONTROLLE_NACH_ENTZUENDUNGSBEHANDLUNG("Zytologische_Kontrolle_nach_Entzuendungsbehandlung", "Zytologische Kontrolle nach Entzuendungsbehandlung"),
    ZYTOLOGISCHE_KONTROLLE_NACH_OESTROGENBEHANDLUNG("Zytologische_Kontrolle_nach_Oestrogenbehandlung", "Zytologische Kontrolle nach Oestrogenbehandlung"),
    ZYTOLOGISCHE_KONTROLLE_NACH_FREITEXT("Zytologische_Kontrolle_nach_Freitext", "Zytologische Kontrolle nach Freitext"),
    /**
     * This code starts lowercase while its display starts uppercase.
     * fromCode("Histologische_Klaerung") returns null.
     */
    HISTOLOGISCHE_KLAERUNG("histologische_Klaerung", "Histologische Klaerung"),
    HPV_TEST("HPV_Test", "HPV Test"),
    KO_TEST("Ko_Test", "Ko Test"),
    /**
     * The display contains an umlaut while the code stays ASCII. Callers comparing displays must
     * match "Abklärungskoloskopie" exactly.
     */
    ABKLAERUNGSKOLOSKOPIE("Abklaerungskoloskopie", "Abklärungskoloskopie"),
    BEFUND_DIVERSE("Befund_Diverse", "Befund Diverse");

    private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Zytologischer_Befund";
    private static final String VERSION = "1.2.0";
    private final String code;
    private final String display;

    KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund(String code, String display) {
        this.code = code;
        this.display = display;
    }

    /**
     * Adding a constant whose code repeats an existing one, for example a second "Gruppe", makes
     * toMap throw. The enum then fails to initialise.
     */
    private static final Map<String, KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund> CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund::getCode, e -> e));

    public static KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    public static KBVCSAWKrebsfrueherkennungFrauenZytologischerBefund fromCodeableConcept(CodeableConcept cc) {
        // Reads only the code of the first coding. Later codings and the coding's system play no
        // part in the match.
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
        // Returns the display, so a constant printed in text appears as "Zytologische Kontrolle
        // nach Freitext" rather than its constant name.
        return display;
    }

    public static String getSystemUrl() {
        return SYSTEM;
    }
}
