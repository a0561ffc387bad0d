/*
 * Enumerates the billing-area codes "00" to "15", with 11 to 13 absent, plus "80", each with a
 * German label, and resolves incoming codes to constants. The static map built from values() is
 * the only lookup path behind fromCode and fromCodeableConcept. The ICodeSystem getters report the
 * system URL, the code, the label and version "1.02".
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

@FhirUrl("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_ABRECHNUNGSGEBIET")
public enum KBVCSSFHIRKBVABRECHNUNGSGEBIET implements ICodeSystem {
    /**
     * The label marks "00" as the default value, but nothing here selects it automatically; an
     * unknown code returns null, not this constant.
     */
    KEIN_BESONDERES_ABRECHNUNGSGEBIET_DEFAULTWERT_00("00", "kein besonderes Abrechnungsgebiet (Defaultwert)"),
    DIALYSE_ARZTKOSTEN_01("01", "Dialyse-Arztkosten"),
    DIALYSE_SACHKOSTEN_02("02", "Dialyse-Sachkosten"),
    METHADON_SUBSTITUTIONSBEHANDLUNG_03("03", "Methadon-Substitutionsbehandlung"),
    PERSOENLICH_ERBRACHTE_NOTFALLEISTUNGEN_DURCH_ERMAECHTIGTE_KRANKENHAUSAERZTE_04("04", "persönlich erbrachte Notfalleistungen durch ermächtigte Krankenhausärzte"),
    SONSTIGE_NOTFALLEISTUNGEN_DURCH_ERMAECHTIGTE_KRANKENHAUSAERZTE_05("05", "sonstige Notfalleistungen durch ermächtigte Krankenhausärzte"),
    FREMDE_ZYTOLOGIE_06("06", "Fremde Zytologie"),
    DIABETESABRECHNUNG_07("07", "Diabetesabrechnung"),
    UMWELTMEDIZIN_08("08", "Umweltmedizin"),
    RHEUMA_09("09", "Rheuma"),
    HIRNLEISTUNGSSTOERUNGEN_10("10", "Hirnleistungsstörungen"),
    AMBULANTES_OPERIEREN_14("14", "Ambulantes Operieren"),
    AOP_NACH_115B_15("15", "AOP nach §115b"),
    WAHLTARIF_BKK_ARZT_PRIVAT_80("80", "Wahltarif BKK Arzt privat");

    private static final String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_KBV_ABRECHNUNGSGEBIET";
    private static final String VERSION = "1.02";

    private final String code;
    private final String display;
    /**
     * Collectors.toMap rejects duplicate keys, so two constants sharing a code would make class
     * initialization fail.
     */
    private static final Map<String, KBVCSSFHIRKBVABRECHNUNGSGEBIET> CODE_TO_ENUM = Stream
            .of(KBVCSSFHIRKBVABRECHNUNGSGEBIET.values())
            .collect(Collectors.toMap(e -> e.getCode(), e -> e));

    KBVCSSFHIRKBVABRECHNUNGSGEBIET(String code, String display) {
        this.code = code;
        this.display = display;
    }

    public static KBVCSSFHIRKBVABRECHNUNGSGEBIET fromCode(String code) {
        return KBVCSSFHIRKBVABRECHNUNGSGEBIET.CODE_TO_ENUM.get(code);
    }

    /**
     * Looks only at the code of the first Coding and ignores its system and any further codings.
     * getCodingFirstRep adds an empty Coding to the passed concept if it has none.
     */
    public static KBVCSSFHIRKBVABRECHNUNGSGEBIET fromCodeableConcept(CodeableConcept cc) {
        return KBVCSSFHIRKBVABRECHNUNGSGEBIET.CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());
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

    @Override
    public String toString() {
        return this.display;
    }

    /**
     * Returns the same URL as getSystem without needing a constant.
     */
    public static String getSystemUrl() {
        return SYSTEM;
    }
}
