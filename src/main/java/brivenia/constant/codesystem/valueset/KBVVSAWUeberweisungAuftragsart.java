/*
 * Maps the three Auftragsart codes onto enum constants and resolves codes back through a static
 * map built once when the enum loads. Code and display text are identical for each constant, and
 * the version is null throughout.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Value Set: KBV_VS_AW_Ueberweisung_Auftragsart
 * <p>
 * Auftragsart bei einem Zuweisungsauftrag
 */
@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Ueberweisung_Auftragsart")
public enum KBVVSAWUeberweisungAuftragsart implements ICodeSystem {

    AUFTRAGSLEISTUNG(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ueberweisung_Auftragsart",
            "Auftragsleistung", "Auftragsleistung", null
    ),
    KONSILIARUNTERSUCHUNG(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ueberweisung_Auftragsart",
            "Konsiliaruntersuchung", "Konsiliaruntersuchung", null
    ),
    /**
     * The code contains a slash and a hyphen, so fromCode needs "Mit-/Weiterbehandlung" exactly;
     * "Mit/Weiterbehandlung" returns null.
     */
    MIT_WEITERBEHANDLUNG(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ueberweisung_Auftragsart",
            "Mit-/Weiterbehandlung", "Mit-/Weiterbehandlung", null
    );

    private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Ueberweisung_Auftragsart";
    private final String system;
    private final String code;
    private final String display;
    private final String version;
    /**
     * Only codes key this map and systems are ignored, so equal codes from different systems
     * resolve alike. The merge lambda would keep the first-declared constant on a duplicate.
     */
    private static final Map<String, KBVVSAWUeberweisungAuftragsart> CODE_TO_ENUM = Stream.of(values())
            .collect(Collectors.toMap(KBVVSAWUeberweisungAuftragsart::getCode, e -> e, (e1, e2) -> e1));

    KBVVSAWUeberweisungAuftragsart(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    public static KBVVSAWUeberweisungAuftragsart fromCode(String string) {
        return CODE_TO_ENUM.get(string);
    }

    /**
     * cc must be non-null. When there are several codings only the first counts, so a matching
     * code in a later coding still yields null if the first differs.
     */
    public static KBVVSAWUeberweisungAuftragsart fromCodeableConcept(CodeableConcept cc) {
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

    @Override
    public String toString() {
        return this.display;
    }

    public String getUrl() {
        return URL;
    }
}
