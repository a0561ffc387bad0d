/*
 * Separates the codes Ueberweisung_Muster_6 and KH-Einweisung_Muster_2 into two enum constants,
 * each with a system URL, code, display text and null version. A static code-to-constant map built
 * at class initialization backs fromCode and fromCodeableConcept. Both methods return null for
 * unknown codes.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * Value Set: KBV_VS_AW_Ueberweisung_KH-Einweisung_Typ
 * <p>
 * Code-Selektion für die Abgrenzung zwischen Überweisung und Klinikeinweisung
 */
@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_AW_Ueberweisung_KH-Einweisung_Typ")
public enum KBVVSAWUeberweisungKHEinweisungTyp implements ICodeSystem {

    UEBERWEISUNG_MUSTER_6(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ueberweisung_KH-Einweisung_Typ",
            "Ueberweisung_Muster_6", "Ueberweisung (Muster 6)", null
    ),
    /**
     * Code and display differ: fromCode("KH-Einweisung_Muster_2") returns this constant, while
     * fromCode("KH-Einweisung (Muster 2)") returns null.
     */
    KH_EINWEISUNG_MUSTER_2(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ueberweisung_KH-Einweisung_Typ",
            "KH-Einweisung_Muster_2", "KH-Einweisung (Muster 2)", null
    );

    private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_AW_Ueberweisung_KH-Einweisung_Typ";
    private final String system;
    private final String code;
    private final String display;
    private final String version;
    /**
     * Filled after both constants exist, since enum statics run after constant creation; a
     * duplicate code would keep the earlier constant.
     */
    private static final Map<String, KBVVSAWUeberweisungKHEinweisungTyp> CODE_TO_ENUM = Stream.of(values())
            .collect(Collectors.toMap(KBVVSAWUeberweisungKHEinweisungTyp::getCode, e -> e, (e1, e2) -> e1));

    KBVVSAWUeberweisungKHEinweisungTyp(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    public static KBVVSAWUeberweisungKHEinweisungTyp fromCode(String string) {
        return CODE_TO_ENUM.get(string);
    }

    public static KBVVSAWUeberweisungKHEinweisungTyp fromCodeableConcept(CodeableConcept cc) {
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
     * Gives the display text, so string concatenation shows "Ueberweisung (Muster 6)" rather than
     * the code or the constant name.
     */
    @Override
    public String toString() {
        return this.display;
    }

    /**
     * Returns the value-set URL shared by both constants; getSystem returns the code-system URL
     * instead.
     */
    public String getUrl() {
        return URL;
    }
}
