/*
 * Groups extension URL strings into one nested enum per record type, where a constant holds either
 * an absolute StructureDefinition URL or a short word such as "freitext". Every enum follows one
 * pattern. The constructor stores the string, and a private static map built from values() during
 * enum initialisation keys each constant by that string. getUrl hands the string out through
 * ExtensionUrl, and fromUrl turns a string back into a constant or throws BriveniaException. Each
 * enum owns its map, so a URL repeated across enums never collides, and each map is filled once
 * and afterwards only read by fromUrl.
 */
package brivenia.constant;

import brivenia.exception.BriveniaException;

import fhir.base.ExtensionUrl;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Diese Klasse repräsentiert die AWStandards Extension-URLs.
 */
public class BriveniaExtensionUrls {
  
  /**
   * Extension-URLs für die ambulante Operation.
   */
  public enum AWAmbulanteOperation implements ExtensionUrl {
    /**
     * Both strings also appear, character for character, in AWAmbulanteOperationGeneral under the
     * same constant names. Lookups never cross enums, so fromUrl here returns only this enum's
     * constant, and switching enums changes the returned type.
     */
    SEITENLOKALISATION("http://fhir.de/StructureDefinition/seitenlokalisation"),
    SONSTIGE_GOP("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Sonstige_GOP");
  
    /**
     * Java creates enum constants before it runs later static initialisers, so values() already
     * holds both constants here. The constructor could not register itself, because URL_TO_ENUM is
     * still null while constants are being built. Without a merge function, Collectors.toMap
     * throws IllegalStateException on a duplicate key, so a new constant reusing an existing
     * string would make initialisation fail and surface as ExceptionInInitializerError on first
     * use.
     */
    private static final Map<String, AWAmbulanteOperation> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    /**
     * Set once by the constructor and never reassigned, so the key a constant has in URL_TO_ENUM
     * always equals what getUrl returns for it.
     */
    private final String url;
  
    /**
     * Only the declared constants can invoke an enum constructor, so the set of strings, and with
     * it the map's keys, is fixed by the declarations above.
     */
    AWAmbulanteOperation(String url) {
      this.url = url;
    }
  
    /**
     * Exact, case-sensitive string match against the declared values, with no trimming or
     * normalisation. A known value always yields its constant and the method never returns null.
     * Anything else throws BriveniaException.
     */
    public static AWAmbulanteOperation fromUrl(String url) {
      // containsKey and get are two separate lookups, but nothing writes to the map after
      // initialisation, so a key that passes this check is still present for the get below.
      if (!URL_TO_ENUM.containsKey(url)) {
        // The message names the url and the nested class's binary name. Looking up "x" here gives
        // "Unknown url x in brivenia.constant.BriveniaExtensionUrls$AWAmbulanteOperation".
        throw new BriveniaException("Unknown url " + url + " in " + AWAmbulanteOperation.class
            .getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    /**
     * Returns the constructor string unchanged. Because no two constants here share a string,
     * fromUrl(c.getUrl()) gives back c for both constants.
     */
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für die deutschen Anzeigenamen der Codes einer Körpergröße-Observation.
   */
  public enum BaseObservationBodyHeight implements ExtensionUrl {
    /**
     * The constants carry the identical string and differ only in name, which is why this enum's
     * map is built with a merge function while most others are not.
     */
    ANZEIGENAMECODELOINC("https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Terminology_German"),
    ANZEIGENAMECODESNOMED("https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Terminology_German");
  
    // Mehrere Konstanten teilen sich dieselbe URL; die erste wird zurückgegeben.
    private static final Map<String, BaseObservationBodyHeight> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e, (first, second) -> first));
  
    /**
     * The shared string makes getUrl return the same text for both constants, so code reading this
     * value cannot tell the two apart.
     */
    private final String url;
  
    BaseObservationBodyHeight(String url) {
      this.url = url;
    }
  
    /**
     * Both constants collapse into one map entry. Tracing ANZEIGENAMECODESNOMED.getUrl() through
     * here, containsKey succeeds and get returns ANZEIGENAMECODELOINC, so the round trip ends on a
     * different constant. Swapping the two declarations would swap which one comes back.
     */
    public static BaseObservationBodyHeight fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + BaseObservationBodyHeight.class
            .getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    /**
     * Code that needs ANZEIGENAMECODESNOMED must reference the constant directly, because no
     * string passed to fromUrl can yield it.
     */
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für die Krankenbeförderung 42019, einschließlich der Optionen des Beförderungsmittels.
   */
  public enum AWKrankenbefoerderung42019 implements ExtensionUrl {
    /**
     * Full URLs and short words are resolved alike. Here fromUrl("liegend") returns
     * OPTIONEN_LIEGEND, while AWKrankenbefoerderung.fromUrl("liegend") returns
     * MEDIZINISCH_TECHNISCHE_AUSSTATTUNG_LIEGEND, so the caller's choice of enum decides the
     * result.
     */
    ICD10("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_ICD10_42019"),
    OPTIONEN(
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_Optionen_42019"),
    /**
     * Short words are exact, case-sensitive keys like the URLs. "ktw_begruendung" matches, but
     * "KTW_BEGRUENDUNG" or " ktw_begruendung" with a leading space makes fromUrl throw.
     */
    OPTIONEN_KTW_BEGRUENDUNG("ktw_begruendung"),
    OPTIONEN_LIEGEND("liegend"),
    OPTIONEN_ROLLSTUHL("rollstuhl"),
    OPTIONEN_TRAGESTUHL("tragestuhl");
  
    /**
     * Six distinct strings give six entries. "liegend" and "tragestuhl" also occur in
     * AWKrankenbefoerderung, which is harmless because that enum fills its own map.
     */
    private static final Map<String, AWKrankenbefoerderung42019> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWKrankenbefoerderung42019(String url) {
      this.url = url;
    }
  
    /**
     * Accepts both kinds of key: the long OPTIONEN URL returns OPTIONEN, and a bare "rollstuhl"
     * returns OPTIONEN_ROLLSTUHL, with nothing linking the second to the first.
     */
    public static AWKrankenbefoerderung42019 fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWKrankenbefoerderung42019.class
            .getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URL für den Contributor eines Behandlungsbausteins Textvorlage.
   */
  public enum AWBehandlungsbausteinTextvorlage implements ExtensionUrl {
    /**
     * The same Contributor URL is the string of CONTRIBUTOR in the Diagnose, Leistungsziffern,
     * Definition, Sonstige, Verordnung and OMIMCode enums as well. Resolving it through this enum
     * always yields this enum's CONTRIBUTOR.
     */
    CONTRIBUTOR("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Behandlungsbaustein_Contributor");
  
    /**
     * With a single constant the map has one entry, so any other string ends in the exception,
     * even the same URL with a trailing slash.
     */
    private static final Map<String, AWBehandlungsbausteinTextvorlage> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWBehandlungsbausteinTextvorlage(String url) {
      this.url = url;
    }
  
    /**
     * The result depends only on whether the argument equals the one declared string. Any other
     * input reaches the throw, because no fallback constant exists.
     */
    public static AWBehandlungsbausteinTextvorlage fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWBehandlungsbausteinTextvorlage.class
            .getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs und Unter-Extensions für die Krankenbeförderung.
   */
  public enum AWKrankenbefoerderung implements ExtensionUrl {
    /**
     * A full-URL constant is followed by short-word constants that share its name prefix, such as
     * BEGRUENDUNG_FREITEXT and BEGRUENDUNG_REFERENZ. The map keeps no such grouping, so
     * fromUrl("freitext") returns BEGRUENDUNG_FREITEXT with no reference to BEGRUENDUNG.
     */
    BEGRUENDUNG(
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Performer_Begruednung"),
    BEGRUENDUNG_FREITEXT("freitext"),
    BEGRUENDUNG_REFERENZ("referenz"),
    LOKALISATION_ZUSATZINFORMATION(
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Ort_Zusatzinformation"),
    /**
     * The string keeps its mixed capitals, "anzahl_Mitfahrer_bei_Gemeinschaftsfahrten". Since keys
     * are compared exactly, a lower-cased copy such as the constant name turned to lower case is
     * not found.
     */
    LOKALISATION_ZUSATZINFORMATION_ANZAHL_MITFAHRER_BEI_GEMEINSCHAFTSFAHRTEN(
        "anzahl_Mitfahrer_bei_Gemeinschaftsfahrten"),
    LOKALISATION_ZUSATZINFORMATION_HINFAHRT("hinfahrt"),
    LOKALISATION_ZUSATZINFORMATION_RUECKFAHRT("rueckfahrt"),
    LOKALISATION_ZUSATZINFORMATION_WARTEZEIT("wartezeit"),
    MEDIZINISCH_FACHLICHE_BETREUUNG(
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_med_fachliche_Betreuung"),
    MEDIZINISCH_FACHLICHE_BETREUUNG_BESCHREIBUNG_DER_BETREUUNG("beschreibung_der_betreuung"),
    MEDIZINISCH_FACHLICHE_BETREUUNG_BETREUUNG_NOTWENDIG("betreuung_notwendig"),
    MEDIZINISCH_TECHNISCHE_AUSSTATTUNG(
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_med_technische_Ausstattung"),
    MEDIZINISCH_TECHNISCHE_AUSSTATTUNG_ANDERE("andere"),
    MEDIZINISCH_TECHNISCHE_AUSSTATTUNG_AUSSTATTUNG_NOTWENDIG("ausstattung_notwendig"),
    /**
     * "liegend" and "tragestuhl" appear only once within this enum, which keeps the toMap call
     * below from throwing even though AWKrankenbefoerderung42019 declares the same words.
     */
    MEDIZINISCH_TECHNISCHE_AUSSTATTUNG_LIEGEND("liegend"),
    MEDIZINISCH_TECHNISCHE_AUSSTATTUNG_NICHT_UMSETZBAR_AUS_ROLLSTUHL("nicht_umsetzbar_aus_Rollstuhl"),
    MEDIZINISCH_TECHNISCHE_AUSSTATTUNG_TRAGESTUHL("tragestuhl"),
    OPERATIONSDATUM(
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Ambulante_Operation_Operationsdatum"),
    START_ZIELORT("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_Start_Zielort"),
    START_ZIELORT_STARTORT_VON("startort_von"),
    START_ZIELORT_ZIELORT_NACH("zielort_nach"),
    ZUSATZINFORMATIONEN(
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_ReasonCode_Zusatz"),
    /**
     * These long strings are compared whole, with no prefix matching. Passing only
     * "ambulante_Behandlung_Dauerhafte_Mobilitaetseinschraenkung" matches neither of the two
     * constants that start with it.
     */
    ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_DAUERHAFTE_MOBILITAETSEINSCHRAENKUNG_SCHWERBEHINDERTENAUSWEIS_MIT_MERKZEICHEN(
        "ambulante_Behandlung_Dauerhafte_Mobilitaetseinschraenkung_Schwerbehindertenausweis_mit_Merkzeichen"),
    ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_DAUERHAFTE_MOBILITAETSEINSCHRAENKUNG_SONSTIGE(
        "ambulante_Behandlung_Dauerhafte_Mobilitaetseinschraenkung_sonstige"),
    ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_HOCHFREQUENTE_BEHANDLUNG_GEMAESS_ANLAGE_2(
        "ambulante_Behandlung_hochfrequente_Behandlung_gemaess_Anlage_2"),
    ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_HOCHFREQUENTE_BEHANDLUNG_VERGLEICHBARER_AUSNAHMEFALL(
        "ambulante_Behandlung_hochfrequente_Behandlung_vergleichbarer_Ausnahmefall"),
    ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_VORAUSSICHTLICHE_BEHANDLUNGSDAUER(
        "ambulante_Behandlung_voraussichtliche_Behandlungsdauer"),
    ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_VORAUSSICHTLICHE_BEHANDLUNGSFREQUENZ_ANZAHL_MONATE(
        "ambulante_Behandlung_voraussichtliche_Behandlungsfrequenz_Anzahl_Monate"),
    ZUSATZINFORMATIONEN_AMBULANTE_BEHANDLUNG_VORAUSSICHTLICHE_BEHANDLUNGSFREQUENZ_ANZAHL_PRO_WOCHE(
        "ambulante_Behandlung_voraussichtliche_Behandlungsfrequenz_Anzahl_pro_Woche");
  
    /**
     * Every string in this enum is distinct, including short ones such as "andere" and
     * "wartezeit". A second constant holding, for example, "tragestuhl" would make this collect
     * throw IllegalStateException and leave the whole enum unusable.
     */
    private static final Map<String, AWKrankenbefoerderung> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWKrankenbefoerderung(String url) {
      this.url = url;
    }
  
    /**
     * Case alone can decide the outcome. fromUrl("Freitext") throws with the message "Unknown url
     * Freitext in brivenia.constant.BriveniaExtensionUrls$AWKrankenbefoerderung", while "freitext"
     * returns BEGRUENDUNG_FREITEXT.
     */
    public static AWKrankenbefoerderung fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWKrankenbefoerderung.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    /**
     * For every constant of this enum, getUrl followed by fromUrl returns the same constant,
     * because the map was built from exactly these strings without merging.
     */
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URL für den Contributor eines Behandlungsbausteins Diagnose.
   */
  public enum AWBehandlungsbausteinDiagnose implements ExtensionUrl {
    /**
     * Same string as the other Behandlungsbaustein CONTRIBUTOR constants. Only the enum called
     * determines the type that fromUrl returns.
     */
    CONTRIBUTOR("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Behandlungsbaustein_Contributor");
  
    private static final Map<String, AWBehandlungsbausteinDiagnose> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWBehandlungsbausteinDiagnose(String url) {
      this.url = url;
    }
  
    /**
     * Returns CONTRIBUTOR for the single declared URL and throws for everything else, including
     * strings that differ only in scheme or case.
     */
    public static AWBehandlungsbausteinDiagnose fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWBehandlungsbausteinDiagnose.class
            .getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für Contributor und Sonstige GOP eines Behandlungsbausteins Leistungsziffern.
   */
  public enum AWBehandlungsbausteinLeistungsziffern implements ExtensionUrl {
    /**
     * CONTRIBUTOR's string matches the other Behandlungsbaustein enums, and SONSTIGE_GOP's matches
     * the constants of that name in AWAmbulanteOperation, AWAmbulanteOperationGeneral,
     * AWLeistungsgenehmigungPsychotherapie and AWAbrechnungVorlaeufig. The two differ from each
     * other, so this map holds two entries.
     */
    CONTRIBUTOR("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Behandlungsbaustein_Contributor"),
    SONSTIGE_GOP("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Sonstige_GOP");
  
    private static final Map<String, AWBehandlungsbausteinLeistungsziffern> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWBehandlungsbausteinLeistungsziffern(String url) {
      this.url = url;
    }
  
    /**
     * Because the two strings are distinct, each resolves to its own constant. The Contributor URL
     * yields CONTRIBUTOR and the Sonstige GOP URL yields SONSTIGE_GOP.
     */
    public static AWBehandlungsbausteinLeistungsziffern fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWBehandlungsbausteinLeistungsziffern.class
            .getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für Arbeitsunfähig bis und Datum der OP bei der Überweisung bzw. Krankenhauseinweisung.
   */
  public enum AWUeberweisungKHEinweisung implements ExtensionUrl {
    /**
     * Two distinct URLs with no short-word constants, so the map has exactly two entries and
     * fromUrl accepts only these two strings.
     */
    ARBEITSUNFAEHIG_BIS("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ueberweisung_KH_Einweisung_AU_bis"),
    DATUM_DER_OP_BEI_LEISTUNGEN_NACH_ABSCHNITT_31_2(
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ueberweisung_KH_Einweisung_Operation");
  
    private static final Map<String, AWUeberweisungKHEinweisung> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWUeberweisungKHEinweisung(String url) {
      this.url = url;
    }
  
    public static AWUeberweisungKHEinweisung fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWUeberweisungKHEinweisung.class
            .getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URL für die Beschreibung der Verordnung einer Dauermedikation.
   */
  public enum AWDauermedikation implements ExtensionUrl {
    /**
     * This Additional Comment URL is also the string of AWDiagnose.DIAGNOSEAUSNAHMETATBESTAND and
     * AWPatient.KOMMENTAR. Passed to this enum's fromUrl it returns BESCHREIBUNG_DER_VERORDNUNG,
     * and through AWDiagnose it returns DIAGNOSEAUSNAHMETATBESTAND.
     */
    BESCHREIBUNG_DER_VERORDNUNG("https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Additional_Comment");
  
    private static final Map<String, AWDauermedikation> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWDauermedikation(String url) {
      this.url = url;
    }
  
    public static AWDauermedikation fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWDauermedikation.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für die Zusatzinformationen eines Kurantrags.
   */
  public enum AWKurAntrag implements ExtensionUrl {
    NOTWENDIGE_ZUSATZINFORMATIONEN(
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Kur_Antrag_Zusatzinfo"),
    /**
     * "kompaktkur" is a prefix of "kompaktkur_nicht_moeglich", but keys are compared whole, so
     * each string resolves only to its own constant.
     */
    NOTWENDIGE_ZUSATZINFORMATIONEN_KOMPAKTKUR("kompaktkur"),
    NOTWENDIGE_ZUSATZINFORMATIONEN_KOMPAKTKUR_NICHT_MOEGLICH("kompaktkur_nicht_moeglich");
  
    private static final Map<String, AWKurAntrag> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWKurAntrag(String url) {
      this.url = url;
    }
  
    /**
     * Holds three entries, the Zusatzinfo URL and two short words. A string such as
     * "kompaktkur_moeglich" matches none of them and throws.
     */
    public static AWKurAntrag fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWKurAntrag.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für die Diagnose: Ausnahmetatbestand, Abrechnungsrelevanz und Dauerdiagnose.
   */
  public enum AWDiagnose implements ExtensionUrl {
    /**
     * DIAGNOSEAUSNAHMETATBESTAND shares its string with AWDauermedikation and AWPatient.
     * ISTABRECHNUNGSRELEVANT shares its string with AWKur, AWBehandlungimAuftragUeberweisung and
     * AWAbrechnungVorlaeufig.GOP_ABRECHNUNGSRELEVANT. Within this enum all three are distinct.
     */
    DIAGNOSEAUSNAHMETATBESTAND("https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Additional_Comment"),
    ISTABRECHNUNGSRELEVANT("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_istAbrechnungsrelevant"),
    ISTDAUERDIAGNOSE("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Diagnose_istDauerdiagnose");
  
    private static final Map<String, AWDiagnose> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWDiagnose(String url) {
      this.url = url;
    }
  
    public static AWDiagnose fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWDiagnose.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für die Zusatzinformationen der vertragsärztlichen Abrechnung.
   */
  public enum AWAbrechnungvertragsaerztlich implements ExtensionUrl {
    /**
     * The short words mix lower case, capitals and hyphens. Each is matched exactly as written
     * here.
     */
    ZUSATZINFORMATIONEN(
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_vertragsaerztlich_Zusatzinformation"),
    ZUSATZINFORMATIONEN_ABKLAERUNG_SOMATISCHER_URSACHEN_VOR_AUFNAHME_EINER_PSYCHOTHERAPIE(
        "abklaerung_somatischer_Ursachen_vor_Aufnahme_einer_Psychotherapie"),
    ZUSATZINFORMATIONEN_ABRECHNUNGSGEBIET("abrechnungsgebiet"),
    ZUSATZINFORMATIONEN_ANERKANNTE_PSYCHOTHERAPIE("anerkannte_Psychotherapie"),
    /**
     * fromUrl("kennziffer-SA") returns ZUSATZINFORMATIONEN_KENNZIFFERSA. "kennziffer-sa" and
     * "kennzifferSA" both throw, because the hyphen and the capitals are part of the key even
     * though the constant name drops them.
     */
    ZUSATZINFORMATIONEN_KENNZIFFERSA("kennziffer-SA"),
    ZUSATZINFORMATIONEN_KOSTENTRAEGERABRECHNUNGSBEREICH("kostentraeger-Abrechnungsbereich"),
    /**
     * Likewise "schein-ID" needs the hyphen and the upper-case ID, so "schein-id" is unknown.
     */
    ZUSATZINFORMATIONEN_SCHEINID("schein-ID"),
    ZUSATZINFORMATIONEN_SCHEINUNTERGRUPPE("scheinuntergruppe"),
    ZUSATZINFORMATIONEN_UNFALL_UNFALLFOLGEN("unfall_Unfallfolgen");
  
    private static final Map<String, AWAbrechnungvertragsaerztlich> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWAbrechnungvertragsaerztlich(String url) {
      this.url = url;
    }
  
    public static AWAbrechnungvertragsaerztlich fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWAbrechnungvertragsaerztlich.class
            .getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für nicht importierbare Inhalte im Import-Report.
   */
  public enum AWReportImport implements ExtensionUrl {
    /**
     * One URL followed by the short words "begruendung" and "element". Each of the three strings
     * resolves to exactly one constant.
     */
    NICHT_IMPORTIERBARE_INHALTE(
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Report_Import_Information"),
    NICHT_IMPORTIERBARE_INHALTE_BEGRUENDUNG("begruendung"),
    NICHT_IMPORTIERBARE_INHALTE_ELEMENT("element");
  
    private static final Map<String, AWReportImport> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWReportImport(String url) {
      this.url = url;
    }
  
    public static AWReportImport fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWReportImport.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URL für das amtliche Geschlecht der Bezugsperson.
   */
  public enum AWBezugsperson implements ExtensionUrl {
    /**
     * The gender-amtlich URL is also the string of GENDERAMTLICH in AWPerson, AWPatient and
     * AWMitarbeiter. Here the constant is named GENDER_AMTLICH, so code moved between these enums
     * cannot keep the same constant name.
     */
    GENDER_AMTLICH("http://fhir.de/StructureDefinition/gender-amtlich-de");
  
    private static final Map<String, AWBezugsperson> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWBezugsperson(String url) {
      this.url = url;
    }
  
    /**
     * Throws for every string except the one declared URL, which uses the http scheme. An https
     * spelling of the same address is therefore unknown.
     */
    public static AWBezugsperson fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWBezugsperson.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für die deutschen Anzeigenamen der Codes einer Körpergewicht-Observation.
   */
  public enum BaseObservationBodyWeight implements ExtensionUrl {
    /**
     * All three constants hold the same string, so after merging the map has one entry, kept for
     * ANZEIGENAMECODELOINC because values() lists constants in declaration order.
     */
    ANZEIGENAMECODELOINC("https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Terminology_German"),
    ANZEIGENAMECODESNOMED("https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Terminology_German"),
    ANZEIGENAMEMETHODSNOMED("https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Terminology_German");
  
    // Mehrere Konstanten teilen sich dieselbe URL; die erste wird zurückgegeben.
    private static final Map<String, BaseObservationBodyWeight> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e, (first, second) -> first));
  
    private final String url;
  
    BaseObservationBodyWeight(String url) {
      this.url = url;
    }
  
    /**
     * Trace with ANZEIGENAMEMETHODSNOMED.getUrl(): the key exists, and get returns
     * ANZEIGENAMECODELOINC. Neither ANZEIGENAMECODESNOMED nor ANZEIGENAMEMETHODSNOMED can ever be
     * produced by this method.
     */
    public static BaseObservationBodyWeight fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + BaseObservationBodyWeight.class
            .getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für die Mahnung in der Abrechnung HzV/besondere Versorgung/Selektivvertrag.
   */
  public enum AWAbrechnungHzVBesondereVersorgungSelektiv implements ExtensionUrl {
    /**
     * These six strings equal the MAHNUNG group in AWAbrechnungBG and AWAbrechnungprivat.
     * fromUrl("mahnstufe") returns MAHNUNG_MAHNSTUFE of whichever enum is called.
     */
    MAHNUNG("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Mahnung"),
    MAHNUNG_MAHNDATUM("mahndatum"),
    MAHNUNG_MAHNGEBUEHR("mahngebuehr"),
    MAHNUNG_MAHNSTUFE("mahnstufe"),
    MAHNUNG_ZAHLBETRAG("zahlbetrag"),
    MAHNUNG_ZAHLDATUM("zahldatum");
  
    private static final Map<String, AWAbrechnungHzVBesondereVersorgungSelektiv> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWAbrechnungHzVBesondereVersorgungSelektiv(String url) {
      this.url = url;
    }
  
    /**
     * Resolves the Mahnung URL and its five short words. Anything else, such as "mahngebühr"
     * spelled with an umlaut, throws.
     */
    public static AWAbrechnungHzVBesondereVersorgungSelektiv fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWAbrechnungHzVBesondereVersorgungSelektiv.class
            .getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URL für die Kennzeichnung als Dauertherapie.
   */
  public enum AWTherapie implements ExtensionUrl {
    /**
     * Single constant, so the map has one entry and every other string leads to BriveniaException.
     */
    DAUERTHERAPIE("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Therapie_Dauertherapie");
  
    private static final Map<String, AWTherapie> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWTherapie(String url) {
      this.url = url;
    }
  
    public static AWTherapie fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWTherapie.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URL für die Hierarchie der Betriebsstätten.
   */
  public enum AWBetriebsstaette implements ExtensionUrl {
    /**
     * The only accepted key is the Hierarchie URL. A matching name alone is not enough, since
     * lookup never consults constant names.
     */
    BETRIEBSSTAETTENHIERARCHIE(
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Betriebsstaette_Hierarchie");
  
    private static final Map<String, AWBetriebsstaette> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWBetriebsstaette(String url) {
      this.url = url;
    }
  
    public static AWBetriebsstaette fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWBetriebsstaette.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für die Zusatzinformationen des Auftrags zur Krebsfrüherkennung bei Männern.
   */
  public enum AWKrebsfrueherkennungMaennerAuftrag implements ExtensionUrl {
    /**
     * Constant names and strings match AWKrebsfrueherkennungFrauenAuftrag exactly, so either enum
     * resolves them, each to its own type. The 2020 enum differs in its ZUSATZINFORMATION URL.
     */
    ZUSATZINFORMATION("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krebsfrueherkennung_Auftrag_Zusatzinformation"),
    ZUSATZINFORMATION_GRUPPE_DES_LETZTEN_BEFUNDES("gruppe_des_letzten_Befundes"),
    ZUSATZINFORMATION_JAHR_DER_LETZTEN_UNTERSUCHUNG("jahr_der_letzten_Untersuchung"),
    ZUSATZINFORMATION_NUMMER_LETZTER_ZYTOLOGISCHER_BEFUND("nummer_letzter_zytologischer_Befund"),
    ZUSATZINFORMATION_UNTERSUCHUNGSNUMMER("untersuchungsnummer"),
    ZUSATZINFORMATION_WIEDERHOLUNGSUNTERSUCHUNG("wiederholungsuntersuchung");
  
    private static final Map<String, AWKrebsfrueherkennungMaennerAuftrag> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWKrebsfrueherkennungMaennerAuftrag(String url) {
      this.url = url;
    }
  
    /**
     * The five short words resolve only if the argument matches their mixed capitals exactly, for
     * example "gruppe_des_letzten_Befundes".
     */
    public static AWKrebsfrueherkennungMaennerAuftrag fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWKrebsfrueherkennungMaennerAuftrag.class
            .getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URL für den Contributor eines Behandlungsbausteins Definition.
   */
  public enum AWBehandlungsbausteinDefinition implements ExtensionUrl {
    /**
     * Another copy of the shared Contributor URL. Lookup stays inside this enum.
     */
    CONTRIBUTOR("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Behandlungsbaustein_Contributor");
  
    private static final Map<String, AWBehandlungsbausteinDefinition> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWBehandlungsbausteinDefinition(String url) {
      this.url = url;
    }
  
    public static AWBehandlungsbausteinDefinition fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWBehandlungsbausteinDefinition.class
            .getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für die Kur: Abrechnungsrelevanz und Zusatzinformationen.
   */
  public enum AWKur implements ExtensionUrl {
    /**
     * ISTABRECHNUNGSRELEVANT shares its string with AWDiagnose and others. The short words that
     * follow include "based_on" and "kurabbruch_am".
     */
    ISTABRECHNUNGSRELEVANT("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_istAbrechnungsrelevant"),
    ZUSATZINFORMATIONEN("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Kur_Zusatzinfo"),
    /**
     * fromUrl("based_on") returns ZUSATZINFORMATIONEN_BASED_ON, while "based-on" with a hyphen is
     * an unknown key and throws.
     */
    ZUSATZINFORMATIONEN_BASED_ON("based_on"),
    ZUSATZINFORMATIONEN_KURABBRUCH_AM("kurabbruch_am"),
    ZUSATZINFORMATIONEN_VERHALTENSPRAEVENTIVE_MASSNAHMEN_ANGEREGT(
        "verhaltenspraeventive_Massnahmen_angeregt"),
    ZUSATZINFORMATIONEN_VERHALTENSPRAEVENTIVE_MASSNAHMEN_DURCHGEFUEHRT(
        "verhaltenspraeventive_Massnahmen_durchgefuehrt");
  
    private static final Map<String, AWKur> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWKur(String url) {
      this.url = url;
    }
  
    public static AWKur fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWKur.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für die notwendigen Zusatzinformationen zum Unfall.
   */
  public enum AWUnfall implements ExtensionUrl {
    /**
     * The short words here mostly start lower case but carry capitals inside, except
     * "beurteilung_der_arbeitsfaehigkeit", which is entirely lower case. Each must be passed
     * exactly as written.
     */
    NOTWENDIGE_ZUSATZINFORMATIONEN("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Unfall_Zusatzinfo"),
    NOTWENDIGE_ZUSATZINFORMATIONEN_ALLGEMEINE_BESONDERE_BEHANDLUNG("allgemeine_besondere_Behandlung"),
    NOTWENDIGE_ZUSATZINFORMATIONEN_AMBULANT_STATIONAER("ambulant_stationaer"),
    NOTWENDIGE_ZUSATZINFORMATIONEN_ANGABEN_ZUM_UNFALLHERGANG_UND_ZUR_TAETIGKEIT(
        "angaben_zum_Unfallhergang_und_zur_Taetigkeit"),
    NOTWENDIGE_ZUSATZINFORMATIONEN_ART_DER_ERSTEN_NICHT_ZU_DER_FACHGRUPPE_DES_BEHANDELNDEN_ARZTES_SPEZIFIZIERTE_VERSORGUNG(
        "art_der_ersten_nicht_zu_der_Fachgruppe_des_behandelnden_Arztes_spezifizierte_Versorgung"),
    NOTWENDIGE_ZUSATZINFORMATIONEN_BEGINN_DER_ARBEITSZEIT("beginn_der_Arbeitszeit"),
    /**
     * fromUrl("beurteilung_der_arbeitsfaehigkeit") succeeds. Copying the capital A from
     * "beginn_der_Arbeitszeit" into "beurteilung_der_Arbeitsfaehigkeit" makes it throw.
     */
    NOTWENDIGE_ZUSATZINFORMATIONEN_BEURTEILUNG_DER_ARBEITSFAEHIGKEIT("beurteilung_der_arbeitsfaehigkeit"),
    NOTWENDIGE_ZUSATZINFORMATIONEN_ENDE_DER_ARBEITSZEIT("ende_der_Arbeitszeit"),
    NOTWENDIGE_ZUSATZINFORMATIONEN_ERGEBEN_SICH_ZWEIFEL_AN_EINEM_ARBEITSUNFALL_AUS_HERGANG_UND_BEFUND(
        "ergeben_sich_Zweifel_an_einem_Arbeitsunfall_aus_Hergang_und_Befund"),
    NOTWENDIGE_ZUSATZINFORMATIONEN_FOLGENDE_AERZTE_SIND_ZUR_KLAERUNG_DER_DIAGNOSE_ODER_WEITERBEHANDLUNG_NOTWENDIG(
        "folgende_Aerzte_sind_zur_Klaerung_der_Diagnose_oder_Weiterbehandlung_notwendig"),
    NOTWENDIGE_ZUSATZINFORMATIONEN_UNFALLBETRIEB("unfallbetrieb"),
    NOTWENDIGE_ZUSATZINFORMATIONEN_UNFALLORT("unfallort"),
    NOTWENDIGE_ZUSATZINFORMATIONEN_VERHALTEN_DER_VERSICHERTEN_PERSON_NACH_DEM_UNFALL(
        "verhalten_der_versicherten_Person_nach_dem_Unfall"),
    NOTWENDIGE_ZUSATZINFORMATIONEN_WEITERBEHANDLUNG_ERFOLGT_DURCH("weiterbehandlung_erfolgt_durch");
  
    private static final Map<String, AWUnfall> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWUnfall(String url) {
      this.url = url;
    }
  
    /**
     * All declared strings are distinct, so the map has one entry per constant and
     * fromUrl(c.getUrl()) returns c for each.
     */
    public static AWUnfall fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWUnfall.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URL für den Contributor eines Behandlungsbausteins Sonstige.
   */
  public enum AWBehandlungsbausteinSonstige implements ExtensionUrl {
    /**
     * Shares the Contributor URL with the other Behandlungsbaustein enums, so fromUrl here always
     * returns AWBehandlungsbausteinSonstige.CONTRIBUTOR.
     */
    CONTRIBUTOR("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Behandlungsbaustein_Contributor");
    
    private static final Map<String, AWBehandlungsbausteinSonstige> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
    
    private final String url;
    
    AWBehandlungsbausteinSonstige(String url) {
      this.url = url;
    }
    
    public static AWBehandlungsbausteinSonstige fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWBehandlungsbausteinSonstige.class
            .getName());
      }
      return URL_TO_ENUM.get(url);
    }
    
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für das Ringversuchszertifikat: AnalytID, pnSD_UU und Anlage.
   */
  public enum AWRingversuchszertifikat implements ExtensionUrl {
    ANALYTID("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ringversuchszertifikat_AnalytID"),
    PNSD_UU("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ringversuchszertifikat_pnSD_UU"),
    /**
     * ZERTIFIKAT's string ends in "_Anlage" rather than matching the constant name. Only that
     * string resolves to ZERTIFIKAT.
     */
    ZERTIFIKAT("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ringversuchszertifikat_Anlage");
  
    private static final Map<String, AWRingversuchszertifikat> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWRingversuchszertifikat(String url) {
      this.url = url;
    }
  
    public static AWRingversuchszertifikat fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWRingversuchszertifikat.class
            .getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für die Impfung: DataAbsentReason, Folgeimpfung, Grundimmunisierung und Eintragstyp.
   */
  public enum AWImpfung implements ExtensionUrl {
    /**
     * DATAABSENTREASON uses an http URL on hl7.org, while the other three use https. Because
     * comparison is exact, the https form of the data-absent-reason address is not found.
     */
    DATAABSENTREASON("http://hl7.org/fhir/StructureDefinition/data-absent-reason"),
    DATUM_DER_FOLGEIMPFUNG(
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_MIO_Vaccination_Follow_Up"),
    GRUNDIMMUNISIERUNG_ABGESCHLOSSEN(
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_MIO_Vaccination_Basic_Immunization"),
    TYP_DES_EINTRAGES("https://fhir.kbv.de/StructureDefinition/KBV_EX_MIO_Vaccination_Entry_Type");
  
    private static final Map<String, AWImpfung> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWImpfung(String url) {
      this.url = url;
    }
  
    /**
     * For an unknown argument, the message names the enum as
     * brivenia.constant.BriveniaExtensionUrls$AWImpfung, built from Class.getName of the nested
     * type.
     */
    public static AWImpfung fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWImpfung.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URL für die Terminserie eines Termins.
   */
  public enum AWTermin implements ExtensionUrl {
    /**
     * Single constant, and the map's one key is the Terminserie URL.
     */
    TERMINSERIE("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Termin_Terminserie");
  
    private static final Map<String, AWTermin> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWTermin(String url) {
      this.url = url;
    }
  
    public static AWTermin fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWTermin.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URL für die Abrechnungsrelevanz einer Behandlung im Auftrag / Überweisung.
   */
  public enum AWBehandlungimAuftragUeberweisung implements ExtensionUrl {
    /**
     * Same string as AWDiagnose.ISTABRECHNUNGSRELEVANT and AWKur.ISTABRECHNUNGSRELEVANT. Through
     * this enum it yields ISTABRECHNUNGSRELEVANT of AWBehandlungimAuftragUeberweisung.
     */
    ISTABRECHNUNGSRELEVANT("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_istAbrechnungsrelevant");
  
    private static final Map<String, AWBehandlungimAuftragUeberweisung> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWBehandlungimAuftragUeberweisung(String url) {
      this.url = url;
    }
  
    public static AWBehandlungimAuftragUeberweisung fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWBehandlungimAuftragUeberweisung.class
            .getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für die Zusatzinformationen des Auftrags zur Krebsfrüherkennung bei Frauen (2020).
   */
  public enum AWKrebsfrueherkennungFrauenAuftrag2020 implements ExtensionUrl {
    /**
     * The ZUSATZINFORMATION URL ends in "_2020" and therefore differs from the one in
     * AWKrebsfrueherkennungFrauenAuftrag. Passing the non-2020 URL here throws, even though the
     * short words are the same.
     */
    ZUSATZINFORMATION("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krebsfrueherkennung_Auftrag_Zusatzinformation_2020"),
    /**
     * "alterskategorie" exists only in this enum.
     * AWKrebsfrueherkennungFrauenAuftrag.fromUrl("alterskategorie") throws.
     */
    ZUSATZINFORMATION_ALTERSKATEGORIE("alterskategorie"),
    ZUSATZINFORMATION_GRUPPE_DES_LETZTEN_BEFUNDES("gruppe_des_letzten_Befundes"),
    ZUSATZINFORMATION_JAHR_DER_LETZTEN_UNTERSUCHUNG("jahr_der_letzten_Untersuchung"),
    ZUSATZINFORMATION_NUMMER_LETZTER_ZYTOLOGISCHER_BEFUND("nummer_letzter_zytologischer_Befund"),
    ZUSATZINFORMATION_UNTERSUCHUNGSNUMMER("untersuchungsnummer"),
    ZUSATZINFORMATION_WIEDERHOLUNGSUNTERSUCHUNG("wiederholungsuntersuchung");
  
    private static final Map<String, AWKrebsfrueherkennungFrauenAuftrag2020> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWKrebsfrueherkennungFrauenAuftrag2020(String url) {
      this.url = url;
    }
  
    public static AWKrebsfrueherkennungFrauenAuftrag2020 fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWKrebsfrueherkennungFrauenAuftrag2020.class
            .getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für Mahnung und Unfallbetrieb in der BG-Abrechnung.
   */
  public enum AWAbrechnungBG implements ExtensionUrl {
    /**
     * Two full-URL groups, MAHNUNG and UNFALLBETRIEB, each followed by short words. All ten
     * strings differ, so both groups share one map without merging.
     */
    MAHNUNG("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Mahnung"),
    MAHNUNG_MAHNDATUM("mahndatum"),
    MAHNUNG_MAHNGEBUEHR("mahngebuehr"),
    MAHNUNG_MAHNSTUFE("mahnstufe"),
    MAHNUNG_ZAHLBETRAG("zahlbetrag"),
    MAHNUNG_ZAHLDATUM("zahldatum"),
    UNFALLBETRIEB("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_BG_Unfallbetrieb"),
    UNFALLBETRIEB_KONTAKTDATEN("kontaktdaten"),
    UNFALLBETRIEB_ORT("ort"),
    /**
     * fromUrl("reference") returns UNFALLBETRIEB_REFERENCE. The map keeps no record that this word
     * follows UNFALLBETRIEB.
     */
    UNFALLBETRIEB_REFERENCE("reference");
  
    private static final Map<String, AWAbrechnungBG> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWAbrechnungBG(String url) {
      this.url = url;
    }
  
    public static AWAbrechnungBG fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWAbrechnungBG.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für die Person: Adressbuchzuordnung, Anrede, amtliches Geschlecht und Schlusssatz.
   */
  public enum AWPerson implements ExtensionUrl {
    /**
     * ADDRESSBUCHZUORDNUNG's string is the same as AWOrganisation.KBV_EX_AW_ADRESSBUCHZUORDNUNG,
     * and GENDERAMTLICH's is shared with AWBezugsperson, AWPatient and AWMitarbeiter.
     */
    ADDRESSBUCHZUORDNUNG("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Adressbuchzuordnung"),
    ANREDE("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Adressbuch_Anrede"),
    GENDERAMTLICH("http://fhir.de/StructureDefinition/gender-amtlich-de"),
    SCHLUSSSATZ("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Adressbuch_Schlusssatz");
  
    private static final Map<String, AWPerson> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWPerson(String url) {
      this.url = url;
    }
  
    /**
     * Four distinct URLs, two of them shared with other enums. Whichever enum is called decides
     * which constant comes back.
     */
    public static AWPerson fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWPerson.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für Contributor und Verordnungstyp eines Behandlungsbausteins Verordnung.
   */
  public enum AWBehandlungsbausteinVerordnung implements ExtensionUrl {
    /**
     * CONTRIBUTOR and VERORDNUNGSTYP hold different URLs, so fromUrl distinguishes them without
     * any merge.
     */
    CONTRIBUTOR("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Behandlungsbaustein_Contributor"),
    VERORDNUNGSTYP("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Behandlungsbaustein_Verordnung_Typ");
    
    private static final Map<String, AWBehandlungsbausteinVerordnung> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
    
    private final String url;
    
    AWBehandlungsbausteinVerordnung(String url) {
      this.url = url;
    }
    
    public static AWBehandlungsbausteinVerordnung fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWBehandlungsbausteinVerordnung.class
            .getName());
      }
      return URL_TO_ENUM.get(url);
    }
    
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für den Patienten, unter anderem aktuelle Tätigkeit, Kostenübernahme IGeL,
   * Staatsangehörigkeit und Zusatzinformationen zu den Versichertendaten.
   */
  public enum AWPatient implements ExtensionUrl {
    /**
     * Mixes fhir.de, hl7.org and kbv URLs with short words. Only whole strings match, so
     * "aktuelle_Taetigkeit" resolves to AKTUELLE_TAETIGKEIT_AKTUELLE_TAETIGKEIT even though the
     * AKTUELLE_TAETIGKEIT URL contains "Aktuelle_Taetigkeit".
     */
    AKTUELLE_TAETIGKEIT(
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_Aktuelle_Taetigkeit"),
    AKTUELLE_TAETIGKEIT_AKTUELLE_TAETIGKEIT("aktuelle_Taetigkeit"),
    AKTUELLE_TAETIGKEIT_ARBEITGEBER("arbeitgeber"),
    GENDERAMTLICH("http://fhir.de/StructureDefinition/gender-amtlich-de"),
    /**
     * The Additional Comment URL again, which yields KOMMENTAR here, DIAGNOSEAUSNAHMETATBESTAND in
     * AWDiagnose and BESCHREIBUNG_DER_VERORDNUNG in AWDauermedikation.
     */
    KOMMENTAR("https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Additional_Comment"),
    KOSTENUEBERNAHMEIGEL(
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_KostenuebernahmeIgeL"),
    STAATSANGEHOERIGKEIT("http://hl7.org/fhir/StructureDefinition/patient-citizenship"),
    VERSICHERTENDATEN_ZUSATZINFORMATIONEN("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_Vsdm_Zusatzinformationen"),
    VERSICHERTENDATEN_ZUSATZINFORMATIONEN_ADRESSE("adresse"),
    VERSICHERTENDATEN_ZUSATZINFORMATIONEN_GEBURTSDATUM("geburtsdatum"),
    VERSICHERTENDATEN_ZUSATZINFORMATIONEN_GESCHLECHT("geschlecht"),
    ZUSATZINFORMATIONEN("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_Zusatzinformationen"),
    ZUSATZINFORMATIONEN_RELIGIONSZUGEHOERIGKEIT("religionszugehoerigkeit");
  
    private static final Map<String, AWPatient> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWPatient(String url) {
      this.url = url;
    }
  
    /**
     * Every string in this enum is distinct, including "adresse", "geburtsdatum" and "geschlecht",
     * so fromUrl(c.getUrl()) returns c for each constant.
     */
    public static AWPatient fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWPatient.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für spezielle Begegnungsinformationen.
   */
  public enum AWBegegnung implements ExtensionUrl {
    /**
     * The Spezielle_Begegnungsinformationen URL plus the short words "inhalt" and "typ", three
     * keys in all.
     */
    SPEZIELLE_BEGEGNUNGSINFORMATIONEN(
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Begegnung_Spezielle_Begegnungsinformationen"),
    SPEZIELLE_BEGEGNUNGSINFORMATIONEN_INHALT("inhalt"),
    SPEZIELLE_BEGEGNUNGSINFORMATIONEN_TYP("typ");
  
    private static final Map<String, AWBegegnung> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWBegegnung(String url) {
      this.url = url;
    }
  
    public static AWBegegnung fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWBegegnung.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für die Entfernungsinformationen eines Hausbesuchs.
   */
  public enum AWHausbesuch implements ExtensionUrl {
    /**
     * fromUrl("einfache_Entfernung") returns ENTFERNUNGSINFORMATIONEN_EINFACHE_ENTFERNUNG. The
     * capital E is required, and "einfache_entfernung" throws.
     */
    ENTFERNUNGSINFORMATIONEN(
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Hausbesuch_Entfernungsinformationen"),
    ENTFERNUNGSINFORMATIONEN_EINFACHE_ENTFERNUNG("einfache_Entfernung"),
    ENTFERNUNGSINFORMATIONEN_ZONE_DES_BESUCHSORTES("zone_des_Besuchsortes");
  
    private static final Map<String, AWHausbesuch> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWHausbesuch(String url) {
      this.url = url;
    }
  
    public static AWHausbesuch fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWHausbesuch.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension URL for the version of an Anlage.
   */
  public enum AWAnlage implements ExtensionUrl {
    /**
     * Single constant, and its one key is the Anlage_Version URL.
     */
    VERSION_DER_ANLAGE("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Anlage_Version");
  
    private static final Map<String, AWAnlage> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWAnlage(String url) {
      this.url = url;
    }
  
    public static AWAnlage fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWAnlage.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URL für das Feststellungsdatum der Arbeitsunfähigkeit.
   */
  public enum AWVerordnungArbeitsunfaehigkeit implements ExtensionUrl {
    /**
     * Single constant whose string ends in "_Feststellungsdatum" although the constant is named
     * FESTGESTELLT_AM. Lookup goes by the string only.
     */
    FESTGESTELLT_AM(
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Verordnung_Arbeitsunfaehigkeit_Feststellungsdatum");
    
    private static final Map<String, AWVerordnungArbeitsunfaehigkeit> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
    
    private final String url;
    
    AWVerordnungArbeitsunfaehigkeit(String url) {
      this.url = url;
    }
    
    public static AWVerordnungArbeitsunfaehigkeit fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWVerordnungArbeitsunfaehigkeit.class
            .getName());
      }
      return URL_TO_ENUM.get(url);
    }
    
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URL für das amtliche Geschlecht eines Mitarbeiters.
   */
  public enum AWMitarbeiter implements ExtensionUrl {
    /**
     * The gender-amtlich URL again. This enum's copy returns AWMitarbeiter.GENDERAMTLICH.
     */
    GENDERAMTLICH("http://fhir.de/StructureDefinition/gender-amtlich-de");
  
    private static final Map<String, AWMitarbeiter> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWMitarbeiter(String url) {
      this.url = url;
    }
  
    public static AWMitarbeiter fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWMitarbeiter.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URL für die Erfasserart des Befundes einer Allergie.
   */
  public enum AWAllergie implements ExtensionUrl {
    /**
     * Single constant, and the map accepts only the Allergie_Erfasser_Befund URL.
     */
    BEFUND_ERFASSERART(
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Allergie_Erfasser_Befund");
  
    private static final Map<String, AWAllergie> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWAllergie(String url) {
      this.url = url;
    }
  
    public static AWAllergie fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWAllergie.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für die Privatabrechnung: Kontoverbindung, Kundennummer, Mahnung, Rechnungsempfänger
   * und Zahlbeträge.
   */
  public enum AWAbrechnungprivat implements ExtensionUrl {
    /**
     * Groups KONTOVERBINDUNG, MAHNUNG and ZAHLBETRAEGE each have a URL and short words, while
     * KUNDENNUMMER_ABRECHNUNGSDIENST and RECHNUNGSEMPFAENGER_SELBSTZAHLER stand alone.
     * fromUrl("iban") returns KONTOVERBINDUNG_IBAN, and "IBAN" throws.
     */
    KONTOVERBINDUNG("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Privatabrechnung_Kontoverbindung"),
    KONTOVERBINDUNG_BIC("bic"),
    KONTOVERBINDUNG_BLZ("blz"),
    KONTOVERBINDUNG_IBAN("iban"),
    KONTOVERBINDUNG_KONTONUMMER("kontonummer"),
    /**
     * KUNDENNUMMER_ABRECHNUNGSDIENST's string reads "Abrechungsdienst", unlike the constant name.
     * Lookup uses only the string as written.
     */
    KUNDENNUMMER_ABRECHNUNGSDIENST("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Kundennummer_Abrechungsdienst"),
    MAHNUNG("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Mahnung"),
    MAHNUNG_MAHNDATUM("mahndatum"),
    MAHNUNG_MAHNGEBUEHR("mahngebuehr"),
    MAHNUNG_MAHNSTUFE("mahnstufe"),
    MAHNUNG_ZAHLBETRAG("zahlbetrag"),
    MAHNUNG_ZAHLDATUM("zahldatum"),
    RECHNUNGSEMPFAENGER_SELBSTZAHLER("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Privatabrechnung_Rechnungsempfaenger"),
    ZAHLBETRAEGE("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Privatabrechnung_Zusatzinformationen"),
    ZAHLBETRAEGE_DIREKTZAHLUNGSBETRAG("direktzahlungsbetrag"),
    ZAHLBETRAEGE_MINDERUNGSSATZ("minderungssatz"),
    ZAHLBETRAEGE_NACHLASS("nachlass");
  
    private static final Map<String, AWAbrechnungprivat> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWAbrechnungprivat(String url) {
      this.url = url;
    }
  
    /**
     * The MAHNUNG strings equal those in AWAbrechnungBG and
     * AWAbrechnungHzVBesondereVersorgungSelektiv. Within this enum every string is distinct, so no
     * merge function is needed.
     */
    public static AWAbrechnungprivat fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWAbrechnungprivat.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für die ambulante Operation allgemein: Gesamtschnittnahtzeit, Seitenlokalisation und
   * Sonstige GOP.
   */
  public enum AWAmbulanteOperationGeneral implements ExtensionUrl {
    /**
     * A superset of AWAmbulanteOperation with the same SEITENLOKALISATION and SONSTIGE_GOP
     * strings. Only GESAMTSCHNITTNAHTZEIT's Zusatzinfo URL is unique to this enum.
     */
    GESAMTSCHNITTNAHTZEIT("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ambulante_Operation_Zusatzinfo"),
    SEITENLOKALISATION("http://fhir.de/StructureDefinition/seitenlokalisation"),
    SONSTIGE_GOP("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Sonstige_GOP");
  
    private static final Map<String, AWAmbulanteOperationGeneral> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWAmbulanteOperationGeneral(String url) {
      this.url = url;
    }
  
    public static AWAmbulanteOperationGeneral fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWAmbulanteOperationGeneral.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für die Zusatzinformationen des Auftrags zur Krebsfrüherkennung bei Frauen.
   */
  public enum AWKrebsfrueherkennungFrauenAuftrag implements ExtensionUrl {
    /**
     * Same strings as AWKrebsfrueherkennungMaennerAuftrag, and without the 2020 URL or
     * "alterskategorie" of the 2020 enum.
     */
    ZUSATZINFORMATION("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krebsfrueherkennung_Auftrag_Zusatzinformation"),
    ZUSATZINFORMATION_GRUPPE_DES_LETZTEN_BEFUNDES("gruppe_des_letzten_Befundes"),
    ZUSATZINFORMATION_JAHR_DER_LETZTEN_UNTERSUCHUNG("jahr_der_letzten_Untersuchung"),
    ZUSATZINFORMATION_NUMMER_LETZTER_ZYTOLOGISCHER_BEFUND("nummer_letzter_zytologischer_Befund"),
    ZUSATZINFORMATION_UNTERSUCHUNGSNUMMER("untersuchungsnummer"),
    ZUSATZINFORMATION_WIEDERHOLUNGSUNTERSUCHUNG("wiederholungsuntersuchung");
  
    private static final Map<String, AWKrebsfrueherkennungFrauenAuftrag> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWKrebsfrueherkennungFrauenAuftrag(String url) {
      this.url = url;
    }
  
    /**
     * Passing the "_2020" Zusatzinformation URL here throws, because this map holds only the URL
     * without the suffix.
     */
    public static AWKrebsfrueherkennungFrauenAuftrag fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWKrebsfrueherkennungFrauenAuftrag.class
            .getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URL für den Contributor eines Behandlungsbausteins OMIM-Code.
   */
  public enum AWBehandlungsbausteinOMIMCode implements ExtensionUrl {
    /**
     * The last copy of the shared Contributor URL, resolved here to
     * AWBehandlungsbausteinOMIMCode.CONTRIBUTOR.
     */
    CONTRIBUTOR("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Behandlungsbaustein_Contributor");
  
    private static final Map<String, AWBehandlungsbausteinOMIMCode> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWBehandlungsbausteinOMIMCode(String url) {
      this.url = url;
    }
  
    public static AWBehandlungsbausteinOMIMCode fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWBehandlungsbausteinOMIMCode.class
            .getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für die deutschen Anzeigenamen der Codes einer Kopfumfang-Observation.
   */
  public enum BaseObservationHeadCircumference implements ExtensionUrl {
    /**
     * Two constants, one string, so the map keeps one entry that points to ANZEIGENAMECODELOINC,
     * and ANZEIGENAMECODESNOMED is unreachable through fromUrl.
     */
    ANZEIGENAMECODELOINC("https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Terminology_German"),
    ANZEIGENAMECODESNOMED("https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Terminology_German");
  
    // Mehrere Konstanten teilen sich dieselbe URL; die erste wird zurückgegeben.
    private static final Map<String, BaseObservationHeadCircumference> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e, (first, second) -> first));
  
    private final String url;
  
    BaseObservationHeadCircumference(String url) {
      this.url = url;
    }
  
    public static BaseObservationHeadCircumference fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + BaseObservationHeadCircumference.class
            .getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für die deutschen Anzeigenamen der Codes und Werte einer Apgar-Score-Observation.
   */
  public enum BaseObservationApgarScore implements ExtensionUrl {
    /**
     * Three constants with the same string. After merging, fromUrl returns ANZEIGENAMECODELOINC,
     * so ANZEIGENAMECODESNOMED and ANZEIGENAMEVALUESNOMED are reachable only by direct reference.
     */
    ANZEIGENAMECODELOINC("https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Terminology_German"),
    ANZEIGENAMECODESNOMED("https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Terminology_German"),
    ANZEIGENAMEVALUESNOMED("https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Terminology_German");
  
    // Mehrere Konstanten teilen sich dieselbe URL; die erste wird zurückgegeben.
    private static final Map<String, BaseObservationApgarScore> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e, (first, second) -> first));
  
    private final String url;
  
    BaseObservationApgarScore(String url) {
      this.url = url;
    }
  
    /**
     * Unlike the enums without a merge function, this lookup cannot round-trip two of its three
     * constants, because their getUrl values all lead back to the first one.
     */
    public static BaseObservationApgarScore fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + BaseObservationApgarScore.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URL für die Adressbuchzuordnung einer Organisation.
   */
  public enum AWOrganisation implements ExtensionUrl {
    /**
     * Same Adressbuchzuordnung URL as AWPerson.ADDRESSBUCHZUORDNUNG, resolved here to a constant
     * with a different name.
     */
    KBV_EX_AW_ADRESSBUCHZUORDNUNG("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Adressbuchzuordnung");
  
    private static final Map<String, AWOrganisation> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWOrganisation(String url) {
      this.url = url;
    }
  
    public static AWOrganisation fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWOrganisation.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für das Krankenversicherungsverhältnis, unter anderem GKV-Angaben und SKT-Zusatzangabe.
   */
  public enum AWKrankenversicherungsverhaeltnis implements ExtensionUrl {
    /**
     * Thirteen distinct URLs, most under the http fhir.de gkv path. VERSIONEGK's ends in
     * "version-vsdm" and ONLINEPRUEFUNG's in "onlinepruefung-egk", so callers must use those exact
     * endings.
     */
    ALTERNATIVE_IK("https://fhir.kbv.de/StructureDefinition/KBV_EX_FOR_Alternative_IK"),
    BESONDEREPERSONENGRUPPE("http://fhir.de/StructureDefinition/gkv/besondere-personengruppe"),
    DMPKENNZEICHEN("http://fhir.de/StructureDefinition/gkv/dmp-kennzeichen"),
    EINLESEDATUMKARTE("http://fhir.de/StructureDefinition/gkv/einlesedatum-karte"),
    GENERATIONEGK("http://fhir.de/StructureDefinition/gkv/generation-egk"),
    KOSTENERSTATTUNG("http://fhir.de/StructureDefinition/gkv/kostenerstattung"),
    ONLINEPRUEFUNG("http://fhir.de/StructureDefinition/gkv/onlinepruefung-egk"),
    RUHENDERLEISTUNGSANSPRUCH("http://fhir.de/StructureDefinition/gkv/ruhender-leistungsanspruch"),
    SKTZUSATZANGABE("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_SKT_Zusatzangabe"),
    VERSICHERTENART("http://fhir.de/StructureDefinition/gkv/versichertenart"),
    VERSIONEGK("http://fhir.de/StructureDefinition/gkv/version-vsdm"),
    WOP("http://fhir.de/StructureDefinition/gkv/wop"),
    ZUZAHLUNGSSTATUS("http://fhir.de/StructureDefinition/gkv/zuzahlungsstatus");
  
    private static final Map<String, AWKrankenversicherungsverhaeltnis> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWKrankenversicherungsverhaeltnis(String url) {
      this.url = url;
    }
  
    /**
     * Has no short-word constants, so only complete URLs resolve here. A bare "wop" throws, and
     * only the full gkv/wop URL returns WOP.
     */
    public static AWKrankenversicherungsverhaeltnis fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWKrankenversicherungsverhaeltnis.class
            .getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URL für Sonstige GOP der Leistungsgenehmigung Psychotherapie.
   */
  public enum AWLeistungsgenehmigungPsychotherapie implements ExtensionUrl {
    /**
     * Single constant sharing the Sonstige GOP string with several other enums. This enum's
     * fromUrl returns only its own SONSTIGE_GOP.
     */
    SONSTIGE_GOP("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Sonstige_GOP");
  
    private static final Map<String, AWLeistungsgenehmigungPsychotherapie> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
  
    private final String url;
  
    AWLeistungsgenehmigungPsychotherapie(String url) {
      this.url = url;
    }
  
    public static AWLeistungsgenehmigungPsychotherapie fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWLeistungsgenehmigungPsychotherapie.class
            .getName());
      }
      return URL_TO_ENUM.get(url);
    }
  
    @Override
    public String getUrl() {
      return url;
    }
  }
  
  /**
   * Extension-URLs für die vorläufige Abrechnung: Abrechnungsrelevanz, Kontext, Sonstige GOP und spezielle
   * Abrechnungsbegründung.
   */
  public enum AWAbrechnungVorlaeufig implements ExtensionUrl {
    /**
     * GOP_ABRECHNUNGSRELEVANT holds the istAbrechnungsrelevant URL that other enums name
     * ISTABRECHNUNGSRELEVANT. The constant name differs, but the key is identical.
     */
    GOP_ABRECHNUNGSRELEVANT("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_istAbrechnungsrelevant"),
    KONTEXT("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Item_Kontext"),
    KONTEXT_LINK_ZU_AMBULANTE_OPERATION("link_zu_ambulante_Operation"),
    KONTEXT_LINK_ZU_GENETISCHE_UNTERSUCHUNG("link_zu_genetische_Untersuchung"),
    SONSTIGE_GOP("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_Sonstige_GOP"),
    SPEZIELLE_ABRECHNUNGSBEGRUENDUNG("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_spezielle_Abrechnungsbegruendung"),
    SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_ART_DER_UNTERSUCHUNG("art_der_Untersuchung"),
    /**
     * Hyphens are part of these keys. "asv-Teamnr" and "patientennummer_EDV_des_FEK-Bogens"
     * resolve, but the same words with underscores or different case throw.
     */
    SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_ASVTEAMNR("asv-Teamnr"),
    SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_BETREFFENDES_ORGAN("betreffendes_Organ"),
    SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_FREIE_BEGRUENDUNG("freie_Begruendung"),
    /**
     * "gop_fuer_bezugsperson" is entirely lower case, while "gop_Zusatz" below keeps a capital.
     * Each must be passed exactly as declared.
     */
    SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_GOP_FUER_BEZUGSPERSON("gop_fuer_bezugsperson"),
    SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_GOP_ZUSATZ("gop_Zusatz"),
    SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_JAHR_DER_LETZTEN_KREBSFRUEHERKENNUNG(
        "jahr_der_letzten_Krebsfrueherkennung"),
    SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_KONTRAST_ARZNEIMITTEL("kontrast_Arzneimittel"),
    SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_NAME_DES_ARZTES("name_des_Arztes"),
    SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_PATIENTENNUMMER_EDV_DES_FEKBOGENS("patientennummer_EDV_des_FEK-Bogens"),
    SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_POSTSTATIONAER_ERBRACHTE_LEISTUNG("poststationaer_erbrachte_Leistung"),
    SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_PROZENT_DER_LEISTUNG("prozent_der_Leistung"),
    SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_TSVG_KONTAKTAUFNAHME("tsvg_Kontaktaufnahme"),
    SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_TSVG_VERMITTLER_FA("tsvg_Vermittler_FA"),
    SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_TSVG_VERMITTLUNGSART("tsvg_Vermittlungsart"),
    /**
     * "wiederholungsuntersuchung" also appears in the Krebsfrueherkennung enums. Here it returns
     * SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_WIEDERHOLUNGSUNTERSUCHUNG.
     */
    SPEZIELLE_ABRECHNUNGSBEGRUENDUNG_WIEDERHOLUNGSUNTERSUCHUNG("wiederholungsuntersuchung");
    
    private static final Map<String, AWAbrechnungVorlaeufig> URL_TO_ENUM =
        Stream.of(values()).collect(Collectors.toMap(e -> e.getUrl(), e -> e));
    
    private final String url;
    
    AWAbrechnungVorlaeufig(String url) {
      this.url = url;
    }
    
    /**
     * Resolves every string above to its own constant, since all are distinct within this enum. An
     * unknown argument raises BriveniaException naming this enum.
     */
    public static AWAbrechnungVorlaeufig fromUrl(String url) {
      if (!URL_TO_ENUM.containsKey(url)) {
        throw new BriveniaException("Unknown url " + url + " in " + AWAbrechnungVorlaeufig.class.getName());
      }
      return URL_TO_ENUM.get(url);
    }
    
    /**
     * Returns the declared string, which for the short-word constants is just the word, such as
     * "tsvg_Vermittlungsart", not a full URL.
     */
    @Override
    public String getUrl() {
      return url;
    }
  }

}
