/*
 * Lists the name prefixes of the DEÜV table as constants whose code and display are the same
 * string, sharing one system URL and version. Codes keep their spaces, dots and apostrophes, which
 * the constant names spell out as underscores, _DOT_ and _APOSTROPH_. A static map built from
 * values() at class initialisation backs fromCode, and fromCodeableConcept passes it the code of a
 * concept's first coding, while the getters serve the ICodeSystem contract.
 */
package brivenia.constant.codesystem.codesystem;

import annotation.FhirUrl;

import fhir.base.ICodeSystem;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;

/**
 * DEÜV Anlage 6 - Vorsatzworte
 *
 * Interne Repräsentation der Codesystem {@code DeuevAnlage6Vorsatzworte} nach {@link DeuevAnlage6Vorsatzworte}
 *
 * <a href="http://fhir.de/CodeSystem/deuev/anlage-6-vorsatzworte"></a>
 */
@FhirUrl("http://fhir.de/CodeSystem/deuev/anlage-6-vorsatzworte")
@SuppressWarnings("unused")
public enum DeuevAnlage6Vorsatzworte implements ICodeSystem {

    /**
     * Declaration order, not the alphabet, fixes ordinal() and the order of values(); from EL
     * onward the list restarts at e, so moving or appending constants changes ordinals but not
     * lookups, which go by code.
     */
    A ("a", "a"),
    AAN_DE ("aan de", "aan de"),
    AAN_DEN ("aan den", "aan den"),
    AL ("al", "al"),
    AM ("am", "am"),
    AN ("an", "an"),
    AN_DER ("an der", "an der"),
    AUF ("auf", "auf"),
    AUF_DEM ("auf dem", "auf dem"),
    AUF_DER ("auf der", "auf der"),
    AUF_M ("auf m", "auf m"),
    AUFM ("aufm", "aufm"),
    AUFF_M ("auff m", "auff m"),
    AUS ("aus", "aus"),
    AUS_DEM ("aus dem", "aus dem"),
    AUS_DEN ("aus den", "aus den"),
    AUS_DER ("aus der", "aus der"),
    B ("b", "b"),
    BE ("be", "be"),
    BEI ("bei", "bei"),
    BEI_DER ("bei der", "bei der"),
    BEIM ("beim", "beim"),
    BEN ("ben", "ben"),
    BEY ("bey", "bey"),
    BEY_DER ("bey der", "bey der"),
    CHE ("che", "che"),
    CID ("cid", "cid"),
    D ("d", "d"),
    /**
     * "d." and "d'" are separate codes from "d"; a lookup must carry the punctuation exactly as
     * written.
     */
    D_DOT_ ("d.", "d."),
    D_APOSTROPH_ ("d'", "d'"),
    DA ("da", "da"),
    DA_COSTA ("da costa", "da costa"),
    DA_LAS ("da las", "da las"),
    DA_SILVA ("da silva", "da silva"),
    DAL ("dal", "dal"),
    DALL ("dall", "dall"),
    DALL_APOSTROPH_ ("dall'", "dall'"),
    DALLA ("dalla", "dalla"),
    DALLE ("dalle", "dalle"),
    DALLO ("dallo", "dallo"),
    DAS ("das", "das"),
    DE ("de", "de"),
    DEGLI ("degli", "degli"),
    DEI ("dei", "dei"),
    DEN ("den", "den"),
    /**
     * The code has a space on both sides of the l, so "de l'" without them does not match this
     * constant.
     */
    DE_L__APOSTROPH_ ("de l '", "de l '"),
    DE_LA ("de la", "de la"),
    DE_LAS ("de las", "de las"),
    DE_LE ("de le", "de le"),
    DE_LOS ("de los", "de los"),
    DEL ("del", "del"),
    DEL_COZ ("del coz", "del coz"),
    DELI ("deli", "deli"),
    DELL ("dell", "dell"),
    DELL_APOSTROPH_ ("dell'", "dell'"),
    DELLA ("della", "della"),
    DELLE ("delle", "delle"),
    DELLI ("delli", "delli"),
    DELLO ("dello", "dello"),
    DER ("der", "der"),
    DES ("des", "des"),
    DI ("di", "di"),
    DIT ("dit", "dit"),
    DO ("do", "do"),
    DO_CEU ("do ceu", "do ceu"),
    DON ("don", "don"),
    DON_LE ("don le", "don le"),
    DOS ("dos", "dos"),
    DOS_SANTOS ("dos santos", "dos santos"),
    DU ("du", "du"),
    DY ("dy", "dy"),
    M ("m", "m"),
    MC ("mc", "mc"),
    MAC ("mac", "mac"),
    N ("n", "n"),
    O ("o", "o"),
    O_APOSTROPH_ ("o'", "o'"),
    OP ("op", "op"),
    OP_DE ("op de", "op de"),
    OP_DEN ("op den", "op den"),
    OP_GEN ("op gen", "op gen"),
    OP_HET ("op het", "op het"),
    OP_TE ("op te", "op te"),
    OP_TEN ("op ten", "op ten"),
    OUDE ("oude", "oude"),
    PLA ("pla", "pla"),
    PRO ("pro", "pro"),
    S ("s", "s"),
    ST_DOT_ ("st.", "st."),
    EL ("el", "el"),
    G ("g", "g"),
    GEN ("gen", "gen"),
    GIL ("gil", "gil"),
    GLI ("gli", "gli"),
    GROSSE ("grosse", "grosse"),
    /**
     * GROSSE and this constant differ only in ss versus the escaped sharp s, and a lookup for one
     * never returns the other.
     */
    GRO_SHARP_S_E ("gro\u00dfe", "gro\u00dfe"),
    I ("i", "i"),
    IM ("im", "im"),
    IN ("in", "in"),
    IN_DE ("in de", "in de"),
    IN_DEN ("in den", "in den"),
    IN_DER ("in der", "in der"),
    IN_HET ("in het", "in het"),
    IN_APOSTROPH_T ("in't", "in't"),
    KL ("kl", "kl"),
    KLEINE ("kleine", "kleine"),
    L ("l", "l"),
    L_DOT_ ("l.", "l."),
    L_APOSTROPH_ ("l'", "l'"),
    LA ("la", "la"),
    LE ("le", "le"),
    LEE ("lee", "lee"),
    LI ("li", "li"),
    LO ("lo", "lo"),
    T ("t", "t"),
    TE ("te", "te"),
    TEN ("ten", "ten"),
    TER ("ter", "ter"),
    THI ("thi", "thi"),
    THO ("tho", "tho"),
    THOM ("thom", "thom"),
    THOR ("thor", "thor"),
    THUM ("thum", "thum"),
    TO ("to", "to"),
    TOM ("tom", "tom"),
    TOR ("tor", "tor"),
    TU ("tu", "tu"),
    TUM ("tum", "tum"),
    UNTEN ("unten", "unten"),
    UNTER ("unter", "unter"),
    UNTERM ("unterm", "unterm"),
    V_DOT_ ("v.", "v."),
    /**
     * "v. d." with a space and "v.d." further down are distinct codes; input is not normalised, so
     * the spacing in the source text decides which constant fromCode returns.
     */
    V_DOT__D_DOT_ ("v. d.", "v. d."),
    V_DOT__DEM ("v. dem", "v. dem"),
    V_DOT__DEN ("v. den", "v. den"),
    V_DOT__DER ("v. der", "v. der"),
    V_DOT_D_DOT_ ("v.d.", "v.d."),
    V_DOT_DEM ("v.dem", "v.dem"),
    V_DOT_DEN ("v.den", "v.den"),
    V_DOT_DER ("v.der", "v.der"),
    VAN ("van", "van"),
    VAN_DE ("van de", "van de"),
    VAN_DEM ("van dem", "van dem"),
    VAN_DEN ("van den", "van den"),
    VAN_DER ("van der", "van der"),
    VANDE ("vande", "vande"),
    VANDEM ("vandem", "vandem"),
    VANDEN ("vanden", "vanden"),
    VANDER ("vander", "vander"),
    VAN_GEN ("van gen", "van gen"),
    VAN_HET ("van het", "van het"),
    VAN_T ("van t", "van t"),
    VEN ("ven", "ven"),
    VEN_DER ("ven der", "ven der"),
    VER ("ver", "ver"),
    VO ("vo", "vo"),
    VOM ("vom", "vom"),
    VOM_UND_ZU ("vom und zu", "vom und zu"),
    VON ("von", "von"),
    VON_UND_ZU ("von und zu", "von und zu"),
    VON_UND_ZU_DER ("von und zu der", "von und zu der"),
    VON_UND_ZUR ("von und zur", "von und zur"),
    VON_DE ("von de", "von de"),
    VON_DEM ("von dem", "von dem"),
    VON_DEN ("von den", "von den"),
    VON_DER ("von der", "von der"),
    VON_LA ("von la", "von la"),
    VON_ZU ("von zu", "von zu"),
    VON_ZUM ("von zum", "von zum"),
    VON_ZUR ("von zur", "von zur"),
    VONDE ("vonde", "vonde"),
    VONDEN ("vonden", "vonden"),
    VONDEM ("vondem", "vondem"),
    VONDER ("vonder", "vonder"),
    VON_EINEM ("von einem", "von einem"),
    VON_MAST ("von mast", "von mast"),
    VOR ("vor", "vor"),
    VOR_DEM ("vor dem", "vor dem"),
    VOR_DEN ("vor den", "vor den"),
    VOR_DER ("vor der", "vor der"),
    VORM ("vorm", "vorm"),
    VORN ("vorn", "vorn"),
    Y ("y", "y"),
    Y_DEL ("y del", "y del"),
    ZU ("zu", "zu"),
    ZUM ("zum", "zum"),
    ZUR ("zur", "zur");

    /**
     * Same URL as the FhirUrl annotation; getSystem and getSystemUrl both return it.
     */
    private static final String SYSTEM = "http://fhir.de/CodeSystem/deuev/anlage-6-vorsatzworte";
    private static final String VERSION = "2.30";

    private final String code;
    private final String display;

    /**
     * Collectors.toMap rejects a repeated key, so a second constant with an existing code, e.g.
     * another "van der", would make class initialisation fail.
     */
    private static final Map<String, DeuevAnlage6Vorsatzworte> CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(DeuevAnlage6Vorsatzworte::getCode, e -> e));

    DeuevAnlage6Vorsatzworte(String code, String display) {
        this.code = code;
        this.display = display;
    }

    /**
     * Matching is exact and case-sensitive; all codes are lower case, so "Von" gives null while
     * "von" gives VON, and any unlisted prefix gives null.
     */
    public static DeuevAnlage6Vorsatzworte fromCode(String code) {
        return CODE_TO_ENUM.get(code);
    }

    /**
     * Reads only the first coding and ignores its system, so a matching code under another system
     * URL still resolves. A null concept throws NullPointerException.
     */
    public static DeuevAnlage6Vorsatzworte fromCodeableConcept(final CodeableConcept cc) {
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
        // Code and display are equal for every constant here, so this returns the raw prefix, e.g.
        // "van der".
        return display;
    }

    /**
     * Static so the URL is available without choosing a constant.
     */
    public static String getSystemUrl() {
        return SYSTEM;
    }
}
