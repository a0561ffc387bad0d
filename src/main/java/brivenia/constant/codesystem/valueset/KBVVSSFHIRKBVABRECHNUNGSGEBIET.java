/*
 * Maps each code of a FHIR ValueSet to one enum constant that carries its CodeSystem URL, code
 * string and German display text, and resolves incoming codes back to those constants. A static
 * lookup table is filled from all constants when the class initializes, and fromCode and
 * fromCodeableConcept both read it, returning null when nothing matches. The ICodeSystem getters
 * expose each constant's own fields, while getUrl gives the ValueSet URL that all constants share.
 */
package brivenia.constant.codesystem.valueset;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_KBV_ABRECHNUNGSGEBIET")
public enum KBVVSSFHIRKBVABRECHNUNGSGEBIET implements ICodeSystem {

    /**
     * Codes are two-digit strings with gaps in the sequence, so a lookup such as "11" or "13"
     * finds no constant here; the leading zero matters, since "7" does not match "07".
     */
    KEIN_BESONDERES_ABRECHNUNGSGEBIET_DEFAULTWERT_00(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_ABRECHNUNGSGEBIET",
            "00",
            "kein besonderes Abrechnungsgebiet (Defaultwert)",
            null),
    DIALYSE_ARZTKOSTEN_01(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_ABRECHNUNGSGEBIET",
            "01",
            "Dialyse-Arztkosten",
            null),
    DIALYSE_SACHKOSTEN_02(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_ABRECHNUNGSGEBIET",
            "02",
            "Dialyse-Sachkosten",
            null),
    METHADON_SUBSTITUTIONSBEHANDLUNG_03(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_ABRECHNUNGSGEBIET",
            "03",
            "Methadon-Substitutionsbehandlung",
            null),
    PERSOENLICH_ERBRACHTE_NOTFALLEISTUNGEN_DURCH_ERMAECHTIGTE_KRANKENHAUSAERZTE_04(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_ABRECHNUNGSGEBIET",
            "04",
            "persönlich erbrachte Notfalleistungen durch ermächtigte Krankenhausärzte",
            null),
    SONSTIGE_NOTFALLEISTUNGEN_DURCH_ERMAECHTIGTE_KRANKENHAUSAERZTE_05(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_ABRECHNUNGSGEBIET",
            "05",
            "sonstige Notfalleistungen durch ermächtigte Krankenhausärzte",
            null),
    FREMDE_ZYTOLOGIE_06(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_ABRECHNUNGSGEBIET",
            "06",
            "Fremde Zytologie",
            null),
    DIABETESABRECHNUNG_07(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_ABRECHNUNGSGEBIET",
            "07",
            "Diabetesabrechnung",
            null),
    UMWELTMEDIZIN_08(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_ABRECHNUNGSGEBIET",
            "08",
            "Umweltmedizin",
            null),
    RHEUMA_09(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_ABRECHNUNGSGEBIET",
            "09",
            "Rheuma",
            null),
    HIRNLEISTUNGSSTOERUNGEN_10(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_ABRECHNUNGSGEBIET",
            "10",
            "Hirnleistungsstörungen",
            null),
    AMBULANTES_OPERIEREN_14(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_ABRECHNUNGSGEBIET",
            "14",
            "Ambulantes Operieren",
            null),
    AOP_NACH_115B_15(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_ABRECHNUNGSGEBIET",
            "15",
            "AOP nach §115b",
            null),
    WAHLTARIF_BKK_ARZT_PRIVAT_80(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_ABRECHNUNGSGEBIET",
            "80",
            "Wahltarif BKK Arzt privat",
            null),
    ;

    private static final String URL = "https://fhir.kbv.de/ValueSet/KBV_VS_SFHIR_KBV_ABRECHNUNGSGEBIET";
    private final String system;
    private final String code;
    private final String display;
    private final String version;


    KBVVSSFHIRKBVABRECHNUNGSGEBIET(String system, String code, String display, String version) {
        this.system = system;
        this.code = code;
        this.display = display;
        this.version = version;
    }

    /**
     * Built only after all constants exist, because enum constants are constructed before other
     * static fields are initialized; the merge function keeps the first constant if two ever share
     * a code, where toMap without it would throw during class initialization.
     */
    private static final Map<String, KBVVSSFHIRKBVABRECHNUNGSGEBIET> CODE_TO_ENUM =
            Stream.of(values()).collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

    /**
     * Exact, case-sensitive match on the code string; for example fromCode("07") returns
     * DIABETESABRECHNUNG_07, and an unknown code returns null.
     */
    public static KBVVSSFHIRKBVABRECHNUNGSGEBIET fromCode(String string) {
        return CODE_TO_ENUM.get(string);
    }

    /**
     * Reads only the first Coding and ignores its system, so a matching code string from any
     * system resolves here; with no Coding at all, getCodingFirstRep adds an empty one to cc, and
     * its null code matches no constant.
     */
    public static KBVVSSFHIRKBVABRECHNUNGSGEBIET fromCodeableConcept(CodeableConcept cc) {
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
        return display;
    }

    public String getUrl() {
        return URL;
    }

}
