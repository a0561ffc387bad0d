/*
 * Maps the five codes of the KBV_CS_AW_Krebsfrueherkennung_Frauen_Befund_Diverse code system to
 * enum constants, each holding a code and a display text. A static map from code to constant is
 * built once when the enum loads. fromCode and fromCodeableConcept use that map to turn incoming
 * FHIR codes back into constants. The ICodeSystem getters return the fixed system URL, the
 * version, the code and the display.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * This class consists of all allowed values within the codesystem https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Befund_Diverse
 * <ul>
 * <li>Vulva_Inspektion_Auffaellig: VULVA_INSPEKTION_AUFFAELLIG </li>
 * <li>Portio_Vagina_Auffaellig: PORTIO_VAGINA_AUFFAELLIG </li>
 * <li>Inneres_Genital_Auffaellig: INNERES_GENITAL_AUFFAELLIG </li>
 * <li>Inguiale_Lymphknoten_Auffaellig: INGUIALE_LYMPHKNOTEN_AUFFAELLIG </li>
 * <li>Behandlungsbeduerftige_Nebenbefunde: BEHANDLUNGSBEDUERFTIGE_NEBENBEFUNDE </li>
 * </ul>
 *
 */
@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Befund_Diverse")
public enum KBVCSAWKrebsfrueherkennungFrauenBefundDiverse implements ICodeSystem {

    VULVA_INSPEKTION_AUFFAELLIG("Vulva_Inspektion_Auffaellig", "Vulva Inspektion Auffaellig"),
    PORTIO_VAGINA_AUFFAELLIG("Portio_Vagina_Auffaellig", "Portio Vagina Auffaellig"),
    INNERES_GENITAL_AUFFAELLIG("Inneres_Genital_Auffaellig", "Inneres Genital Auffaellig"),
    INGUIALE_LYMPHKNOTEN_AUFFAELLIG("Inguiale_Lymphknoten_Auffaellig", "Inguiale Lymphknoten Auffaellig"),
    BEHANDLUNGSBEDUERFTIGE_NEBENBEFUNDE("Behandlungsbeduerftige_Nebenbefunde", "Behandlungsbeduerftige Nebenbefunde");

    private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krebsfrueherkennung_Frauen_Befund_Diverse";
    private static final String VERSION = "1.2.0";
    private final String code;
    private final String display;

    KBVCSAWKrebsfrueherkennungFrauenBefundDiverse(String code, String display) {
        this.code = code;
        this.display = display;
    }

    /**
     * Static fields of an enum are set only after all its constants exist, so values() is complete
     * here. Collectors.toMap throws IllegalStateException on a repeated key, so two constants that
     * share a code would make the enum fail to load.
     */
    private static final Map<String, KBVCSAWKrebsfrueherkennungFrauenBefundDiverse> CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(KBVCSAWKrebsfrueherkennungFrauenBefundDiverse::getCode, e -> e));

    public static KBVCSAWKrebsfrueherkennungFrauenBefundDiverse fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    public static KBVCSAWKrebsfrueherkennungFrauenBefundDiverse fromCodeableConcept(CodeableConcept cc) {
        // Only the first coding is read, and its system is never compared. A matching code from
        // any system therefore resolves. A concept with no codings gets an empty coding added by
        // getCodingFirstRep, and that coding matches nothing.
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
