/*
 * Maps the three Kurart codes onto enum constants carrying a system URL, code, display text and
 * null version. fromCode and fromCodeableConcept both resolve through one static code map, built
 * once when the class initializes. Both return null for any code outside the set.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Value Set: KBV_VS_AW_Verordnung_Kur_Kurart
 */
@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Verordnung_Kur_Kurart")
public enum KBVVSAWVerordnungKurKurart implements ICodeSystem {

    /**
     * Codes use underscores and ASCII spellings such as "Krankheitsverhuetung", so a lookup with
     * spaces or "ü" returns null.
     */
    AMBULANTE_VORSORGELEISTUNG_ZUR_KRANKHEITSVERHUETUNG(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Verordnung_Kur_Kurart",
            "Ambulante_Vorsorgeleistung_zur_Krankheitsverhuetung",
            "Ambulante Vorsorgeleistung zur Krankheitsverhuetung", null
    ),
    AMBULANTE_VORSORGELEISTUNG_BEI_BESTEHENDEN_KRANKHEITEN(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Verordnung_Kur_Kurart",
            "Ambulante_Vorsorgeleistung_bei_bestehenden_Krankheiten",
            "Ambulante Vorsorgeleistung bei bestehenden Krankheiten", null
    ),
    AMBULANTE_VORSORGELEISTUNG_FUER_KINDER(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Verordnung_Kur_Kurart",
            "Ambulante_Vorsorgeleistung_fuer_Kinder", "Ambulante Vorsorgeleistung fuer Kinder", null
    );

    private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Verordnung_Kur_Kurart";
    private final String system;
    private final String code;
    private final String display;
    private final String version;
    /**
     * Must stay a static field: enum statics are assigned after every constant is built, so
     * values() is full here, but the constructor would see null. Duplicate codes would map to the
     * earlier constant.
     */
    private static final Map<String, KBVVSAWVerordnungKurKurart> CODE_TO_ENUM = Stream.of(values())
            .collect(Collectors.toMap(KBVVSAWVerordnungKurKurart::getCode, e -> e, (e1, e2) -> e1));

    KBVVSAWVerordnungKurKurart(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    public static KBVVSAWVerordnungKurKurart fromCode(String string) {
        return CODE_TO_ENUM.get(string);
    }

    /**
     * A null cc throws NullPointerException; otherwise the first coding's code is looked up
     * without regard to its system.
     */
    public static KBVVSAWVerordnungKurKurart fromCodeableConcept(CodeableConcept cc) {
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
        return version;
    }

    /**
     * Returns the display text, so printing a constant shows "Ambulante Vorsorgeleistung fuer
     * Kinder" rather than its name.
     */
    @Override
    public String toString() {
        return this.display;
    }

    public String getUrl() {
        return URL;
    }
}
