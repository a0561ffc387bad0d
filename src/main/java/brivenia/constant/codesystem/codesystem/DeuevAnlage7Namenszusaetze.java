/*
 * Lists name affixes such as titles of nobility as constants whose code and display are the same
 * string, sharing one system URL and version. Codes start with a capital and may contain umlauts,
 * the sharp s, dots or a space, and each is matched as one exact token. A static map built from
 * values() at class initialisation backs fromCode, and fromCodeableConcept hands it the first
 * coding's code.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * DEÜV Anlage 7 - Namenszusätze
 *
 * Interne Repräsentation der Codesystem {@code DeuevAnlage7Namenszusaetze} nach {@link DeuevAnlage7Namenszusaetze}
 *
 * <a href="http://fhir.de/CodeSystem/deuev/anlage-7-namenszusaetze"></a>
 */
@FhirUrl("http://fhir.de/CodeSystem/deuev/anlage-7-namenszusaetze")
@SuppressWarnings("unused")
public enum DeuevAnlage7Namenszusaetze implements ICodeSystem {

    BAR ("Bar", "Bar"),
    BARON ("Baron", "Baron"),
    BARONESS ("Baroness", "Baroness"),
    BARONESSE ("Baronesse", "Baronesse"),
    BARONIN ("Baronin", "Baronin"),
    BRAND ("Brand", "Brand"),
    BURGGRAF ("Burggraf", "Burggraf"),
    /**
     * Umlaut written as a Unicode escape; a spelling with ae instead, "Burggraefin", is not a code
     * here and looks up to null.
     */
    BURGGRAEFIN ("Burggr\u00e4fin", "Burggr\u00e4fin"),
    CONDESA ("Condesa", "Condesa"),
    EARL ("Earl", "Earl"),
    EDLE ("Edle", "Edle"),
    EDLER ("Edler", "Edler"),
    ERBGRAF ("Erbgraf", "Erbgraf"),
    ERBGRAEFIN ("Erbgr\u00e4fin", "Erbgr\u00e4fin"),
    ERBPRINZ ("Erbprinz", "Erbprinz"),
    ERBPRINZESSIN ("Erbprinzessin", "Erbprinzessin"),
    FFR ("Ffr", "Ffr"),
    FREIFR ("Freifr", "Freifr"),
    FREIFRAEULEIN ("Freifr\u00e4ulein", "Freifr\u00e4ulein"),
    FREIFRAU ("Freifrau", "Freifrau"),
    FREIH ("Freih", "Freih"),
    FREIHERR ("Freiherr", "Freiherr"),
    FREIIN ("Freiin", "Freiin"),
    FRF ("Frf", "Frf"),
    /**
     * Abbreviations appear both with and without a trailing dot, each as its own constant, so
     * "Frf" and "Frf." resolve separately.
     */
    FRF_DOT_ ("Frf.", "Frf."),
    FRFR ("Frfr", "Frfr"),
    FRFR_DOT_ ("Frfr.", "Frfr."),
    FRH ("Frh", "Frh"),
    FRH_DOT_ ("Frh.", "Frh."),
    FRHR ("Frhr", "Frhr"),
    FRHR_DOT_ ("Frhr.", "Frhr."),
    FST ("Fst", "Fst"),
    FST_DOT_ ("Fst.", "Fst."),
    FSTN ("Fstn", "Fstn"),
    FSTN_DOT_ ("Fstn.", "Fstn."),
    FUERST ("F\u00fcrst", "F\u00fcrst"),
    /**
     * A two-word code: "Fürstin Graf" resolves as a whole, while "Fürstin" alone matches no
     * constant.
     */
    FUERSTIN_GRAF ("F\u00fcrstin Graf", "F\u00fcrstin Graf"),
    GRAEFIN ("Gr\u00e4fin", "Gr\u00e4fin"),
    GRF ("Grf", "Grf"),
    GRFN ("Grfn", "Grfn"),
    GROSSHERZOG ("Grossherzog", "Grossherzog"),
    /**
     * Pairs with GROSSHERZOG; the ss and sharp-s spellings are separate codes.
     */
    GRO_SHARP_S_HERZOG ("Gro\u00dfherzog", "Gro\u00dfherzog"),
    GROSSHERZOGIN ("Grossherzogin", "Grossherzogin"),
    GRO_SHARP_S_HERZOGIN ("Gro\u00dfherzogin", "Gro\u00dfherzogin"),
    GR_MARKGRAF ("Gr Markgraf", "Gr Markgraf"),
    HERZOG ("Herzog", "Herzog"),
    HERZOGIN ("Herzogin", "Herzogin"),
    MARKGRAEFIN ("Markgr\u00e4fin", "Markgr\u00e4fin"),
    MARQUES ("Marques", "Marques"),
    MARQUIS ("Marquis", "Marquis"),
    MARSCHALL ("Marschall", "Marschall"),
    OSTOJA ("Ostoja", "Ostoja"),
    PRINZ ("Prinz", "Prinz"),
    PRINZESSIN ("Prinzessin", "Prinzessin"),
    PRZIN ("Przin", "Przin"),
    JHR ("Jhr", "Jhr"),
    JHR_DOT_ ("Jhr.", "Jhr."),
    JONKHEER ("Jonkheer", "Jonkheer"),
    JUNKER_RABE ("Junker Rabe", "Junker Rabe"),
    REICHSGRAF ("Reichsgraf", "Reichsgraf"),
    REICHSGRAEFIN ("Reichsgr\u00e4fin", "Reichsgr\u00e4fin"),
    RITTER ("Ritter", "Ritter"),
    RR ("Rr", "Rr"),
    LANDGRAF ("Landgraf", "Landgraf"),
    LANDGRAEFIN_TRUCHSESS ("Landgr\u00e4fin Truchsess", "Landgr\u00e4fin Truchsess"),
    TRUCHSE_SHARP_S_ ("Truchse\u00df", "Truchse\u00df");

    private static final String SYSTEM = "http://fhir.de/CodeSystem/deuev/anlage-7-namenszusaetze";
    private static final String VERSION = "2.25";

    private final String code;
    private final String display;

    /**
     * Collectors.toMap rejects repeated keys, so duplicating a code such as "Herzog" would make
     * class initialisation fail.
     */
    private static final Map<String, DeuevAnlage7Namenszusaetze> CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(DeuevAnlage7Namenszusaetze::getCode, e -> e));

    DeuevAnlage7Namenszusaetze(String code, String display) {
        this.code = code;
        this.display = display;
    }

    /**
     * Exact and case-sensitive: "Herzog" gives HERZOG, while "herzog" or an unlisted affix gives
     * null.
     */
    public static DeuevAnlage7Namenszusaetze fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    /**
     * Only the first coding's code is read; its system is not compared, and a null concept throws
     * NullPointerException.
     */
    public static DeuevAnlage7Namenszusaetze fromCodeableConcept(final CodeableConcept cc) {
        return fromCode(cc.getCodingFirstRep().getCode());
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
        // Display equals code, so this yields the affix itself, e.g. "Freiherr".
        return display;
    }

    public static String getSystemUrl() {
        return SYSTEM;
    }
}
