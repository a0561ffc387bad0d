/*
 * Turns each KbvPrAw… wrapper into one text summary, through a static encode method per wrapper
 * type; none of these methods calls another. Every method makes a fresh BriveniaStringBuilder,
 * passing the wrapper's class name as a string, then calls add once per getter with a label and
 * the getter's value, and returns the builder's toString. Labels are mostly the getter name
 * without its get prefix, split at each capital letter; the few exceptions are noted where they
 * occur. The class has no fields, so nothing carries over between calls, and the methods can be
 * called in any order.
 */
package brivenia.conversion.narrative;

import brivenia.conversion.KbvPrAwAbrechnungBg;
import brivenia.conversion.KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv;
import brivenia.conversion.KbvPrAwAbrechnungPrivat;
import brivenia.conversion.KbvPrAwAbrechnungVertragsaerztlich;
import brivenia.conversion.KbvPrAwAbrechnungVorlaeufig;
import brivenia.conversion.KbvPrAwAllergie;
import brivenia.conversion.KbvPrAwAmbulanteOperation;
import brivenia.conversion.KbvPrAwAmbulanteOperationGeneral;
import brivenia.conversion.KbvPrAwAnforderungSprechstundenbedarf;
import brivenia.conversion.KbvPrAwAnlage;
import brivenia.conversion.KbvPrAwBegegnung;
import brivenia.conversion.KbvPrAwBehandelnder;
import brivenia.conversion.KbvPrAwBehandelnderFunktion;
import brivenia.conversion.KbvPrAwBehandlungImAuftragUeberweisung;
import brivenia.conversion.KbvPrAwBehandlungsbausteinDefinition;
import brivenia.conversion.KbvPrAwBehandlungsbausteinDiagnose;
import brivenia.conversion.KbvPrAwBehandlungsbausteinLeistungsziffern;
import brivenia.conversion.KbvPrAwBehandlungsbausteinOmimCode;
import brivenia.conversion.KbvPrAwBehandlungsbausteinSonstige;
import brivenia.conversion.KbvPrAwBehandlungsbausteinTextvorlage;
import brivenia.conversion.KbvPrAwBehandlungsbausteinVerordnung;
import brivenia.conversion.KbvPrAwBetriebsstaette;
import brivenia.conversion.KbvPrAwBetriebsstaetteOrt;
import brivenia.conversion.KbvPrAwBezugsperson;
import brivenia.conversion.KbvPrAwBundleAdressbuch;
import brivenia.conversion.KbvPrAwBundleBehandlungsbaustein;
import brivenia.conversion.KbvPrAwBundlePatientenakte;
import brivenia.conversion.KbvPrAwBundleSprechstundenbedarf;
import brivenia.conversion.KbvPrAwBundleTermin;
import brivenia.conversion.KbvPrAwDauermedikation;
import brivenia.conversion.KbvPrAwDiagnose;
import brivenia.conversion.KbvPrAwGenetischeUntersuchung;
import brivenia.conversion.KbvPrAwGesundheitspass;
import brivenia.conversion.KbvPrAwHausbesuch;
import brivenia.conversion.KbvPrAwHausbesuchOrt;
import brivenia.conversion.KbvPrAwHerstellerSoftware;
import brivenia.conversion.KbvPrAwHilfsmittel;
import brivenia.conversion.KbvPrAwImpfung;
import brivenia.conversion.KbvPrAwKrankenbefoerderung;
import brivenia.conversion.KbvPrAwKrankenbefoerderung42019;
import brivenia.conversion.KbvPrAwKrankenbefoerderungBefoerderungsmittel;
import brivenia.conversion.KbvPrAwKrankenversicherungsverhaeltnis;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungBefundRektumKolon;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauen;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauen2020;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenAuftrag;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenAuftrag2020;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenBefundDiverse;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungMaenner;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungMaennerAuftrag;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungMaennerBefundDiverse;
import brivenia.conversion.KbvPrAwKur;
import brivenia.conversion.KbvPrAwKurAntrag;
import brivenia.conversion.KbvPrAwKurKurgenehmigung;
import brivenia.conversion.KbvPrAwKurKurverlaengerung;
import brivenia.conversion.KbvPrAwLeistungsanfrageHeilmittel;
import brivenia.conversion.KbvPrAwLeistungsanfragePsychotherapie;
import brivenia.conversion.KbvPrAwLeistungsgenehmigungHeilmittel;
import brivenia.conversion.KbvPrAwLeistungsgenehmigungPsychotherapie;
import brivenia.conversion.KbvPrAwMaterialSache;
import brivenia.conversion.KbvPrAwMedikament;
import brivenia.conversion.KbvPrAwMitarbeiter;
import brivenia.conversion.KbvPrAwNotfall;
import brivenia.conversion.KbvPrAwNotfallbenachrichtigter;
import brivenia.conversion.KbvPrAwObservationAnamnese;
import brivenia.conversion.KbvPrAwObservationBauchumfang;
import brivenia.conversion.KbvPrAwObservationBefund;
import brivenia.conversion.KbvPrAwObservationBlutdruck;
import brivenia.conversion.KbvPrAwObservationBodyHeight;
import brivenia.conversion.KbvPrAwObservationBodyWeight;
import brivenia.conversion.KbvPrAwObservationHeadCircumference;
import brivenia.conversion.KbvPrAwObservationHueftumfang;
import brivenia.conversion.KbvPrAwObservationKoerpertemperatur;
import brivenia.conversion.KbvPrAwObservationPuls;
import brivenia.conversion.KbvPrAwObservationRaucherstatus;
import brivenia.conversion.KbvPrAwObservationSchwangerschaft;
import brivenia.conversion.KbvPrAwOrganisation;
import brivenia.conversion.KbvPrAwPatient;
import brivenia.conversion.KbvPrAwPatientenverfuegung;
import brivenia.conversion.KbvPrAwPerson;
import brivenia.conversion.KbvPrAwProvenienz;
import brivenia.conversion.KbvPrAwReportExport;
import brivenia.conversion.KbvPrAwReportImport;
import brivenia.conversion.KbvPrAwRingversuchszertifikat;
import brivenia.conversion.KbvPrAwSelektivvertrag;
import brivenia.conversion.KbvPrAwStationaereBehandlung;
import brivenia.conversion.KbvPrAwTermin;
import brivenia.conversion.KbvPrAwTherapie;
import brivenia.conversion.KbvPrAwUeberweisungKhEinweisung;
import brivenia.conversion.KbvPrAwUnfall;
import brivenia.conversion.KbvPrAwUnfallOrt;
import brivenia.conversion.KbvPrAwUntersuchung;
import brivenia.conversion.KbvPrAwVerordnungArbeitsunfaehigkeit;
import brivenia.conversion.KbvPrAwVerordnungArzneimittel;
import brivenia.conversion.KbvPrAwVerordnungHeilmittel;
import brivenia.conversion.KbvPrAwVerordnungHilfsmittel;
import brivenia.conversion.KbvPrAwVorsorgevollmacht;
import brivenia.conversion.KbvPrAwWeiterbehandlungDurch;
import brivenia.stringbuilder.BriveniaStringBuilder;

/**
 * An Encoder enabling to create String encodings of BRIVENIA resource wrappers by
 * using the provided getters of the wrapper.<br>
 * <b>Caution:</b> Encoded String might become very long depending on the
 * wrapper and actual content! Avoid using the generated Strings in GUIs.
 */
public class BriveniaInterfaceToString2 {

  /**
   * Private and empty, so code outside the class cannot create an instance. Every encoder is
   * static and needs none. Code inside the class could still call this constructor, but none of
   * the shown methods does.
   */
  private BriveniaInterfaceToString2() {

  }

  /**
   *
   * @param converter - Das {@link KbvPrAwTermin} welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwTermin(final KbvPrAwTermin converter) {
    // Seeds a new builder with the type name, then reads nine getters one after another and hands
    // each value to add under its label. A null converter throws a NullPointerException at
    // converter.getEnde(): the builder already exists at that point, but no entry has been added
    // and no string comes back. A getter that throws later in the sequence also ends the call, and
    // the entries added so far are dropped with the local builder.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwTermin");
    sb.add("Ende", converter.getEnde());
    sb.add("Id", converter.getId());
    sb.add("Ist Abgesagt", converter.getIstAbgesagt());
    sb.add("Kurzbeschreibung", converter.getKurzbeschreibung());
    sb.add("Start", converter.getStart());
    // These three labels carry a Termin prefix that their getters getTeilnehmer, getKategorien and
    // getNotiz do not have. Searching the output for Teilnehmer alone therefore matches a longer
    // label, and renaming a getter leaves these labels unchanged.
    sb.add("Termin Teilnehmer", converter.getTeilnehmer());
    sb.add("Terminkategorien", converter.getKategorien());
    sb.add("Terminnotiz", converter.getNotiz());
    sb.add("Terminserien", converter.getTerminserien());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwObservationBlutdruck} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwObservationBlutdruck(final KbvPrAwObservationBlutdruck converter) {
    // Unlike the single-value observation encoders further down, this one adds two measurements,
    // Diastolischer Blutdruck and Systolischer Blutdruck, as separate entries next to
    // Aufnahmezeitpunkt, Begegnung Ref, Id and Patient Ref. The two values are not compared or
    // combined here. A reading with systolic 120 and diastolic 80 gives two add calls, one
    // carrying 80 and one carrying 120, in that order.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwObservationBlutdruck");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Diastolischer Blutdruck", converter.getDiastolischerBlutdruck());
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Systolischer Blutdruck", converter.getSystolischerBlutdruck());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwBehandlungsbausteinSonstige} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwBehandlungsbausteinSonstige(final KbvPrAwBehandlungsbausteinSonstige converter) {
    // One of seven Behandlungsbaustein encoders in this class (Sonstige, OmimCode, Verordnung,
    // Textvorlage, Leistungsziffern, Diagnose, Definition). All seven add Behandelnder Ref,
    // Bezeichnung and Id. This one adds Bezeichner Oder Kategory and Inhalt on top. Getters run in
    // call order, so an exception from getInhalt comes after four entries were already added, and
    // those entries are discarded along with the builder.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwBehandlungsbausteinSonstige");
    sb.add("Behandelnder Ref", converter.getBehandelnderRef());
    sb.add("Bezeichner Oder Kategory", converter.getBezeichnerOderKategory());
    sb.add("Bezeichnung", converter.getBezeichnung());
    sb.add("Id", converter.getId());
    sb.add("Inhalt", converter.getInhalt());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwAbrechnungVorlaeufig} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwAbrechnungVorlaeufig(final KbvPrAwAbrechnungVorlaeufig converter) {
    // None of the Abrechnung encoders links to this record except through their own Abrechnung
    // Vorlaeufig Ref entry, and this encoder has no such entry itself. Its six entries are
    // Abrechnungspositionen, Abrechnungsstatus, Erstellungsdatum, Id, Patient Ref and Versorger
    // Ref. Abrechnungspositionen is handed over as one value, so however the builder renders it,
    // it stays a single labelled entry.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwAbrechnungVorlaeufig");
    sb.add("Abrechnungspositionen", converter.getAbrechnungspositionen());
    sb.add("Abrechnungsstatus", converter.getAbrechnungsstatus());
    sb.add("Erstellungsdatum", converter.getErstellungsdatum());
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Versorger Ref", converter.getVersorgerRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKrebsfrueherkennungMaenner} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungMaenner(final KbvPrAwKrebsfrueherkennungMaenner converter) {
    // Anamnese Diverse, Befund Diverse and Befund Rektum Kolon come from plural Refs getters here.
    // encodeKbvPrAwKrebsfrueherkennungFrauen reads singular Ref getters for the same three names.
    // Blutdruck Refs is plural in both methods. Each of the nine getters is called exactly once.
    // The referenced detail records are not expanded: their own encoders exist in this class, but
    // none is called from here.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungMaenner");
    sb.add("Anamnese Diverse Refs", converter.getAnamneseDiverseRefs());
    sb.add("Auftrag Ref", converter.getAuftragRef());
    sb.add("Befund Diverse Refs", converter.getBefundDiverseRefs());
    sb.add("Befund Rektum Kolon Refs", converter.getBefundRektumKolonRefs());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Blutdruck Refs", converter.getBlutdruckRefs());
    sb.add("Erstellzeitpunkt", converter.getErstellzeitpunkt());
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwBehandlungsbausteinOmimCode} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwBehandlungsbausteinOmimCode(final KbvPrAwBehandlungsbausteinOmimCode converter) {
    // The labels Omim G Code and Omim G Code Bezeichner come from getOmimGCode and
    // getOmimGCodeBezeichner. Splitting at every capital is why the single letter G stands on its
    // own in both labels. The code and its Bezeichner are separate entries, and nothing here
    // checks that they belong together.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwBehandlungsbausteinOmimCode");
    sb.add("Behandelnder Ref", converter.getBehandelnderRef());
    sb.add("Bezeichnung", converter.getBezeichnung());
    sb.add("Id", converter.getId());
    sb.add("Omim G Code", converter.getOmimGCode());
    sb.add("Omim G Code Bezeichner", converter.getOmimGCodeBezeichner());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020(
      final KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020 converter) {
    // Compared with the non-2020 Hormonanwendung encoder, this one drops Ist Sonstige
    // Hormonanwendung and Warum Gab Es Die Sonstige Hormonanwendung and adds Inhalt Der Anamnese.
    // Aufnahmezeitpunkt, Id, Patient Ref and Welche Sonstige Hormonanwendung appear in both with
    // identical labels. Output from the two versions can therefore be told apart by the type name
    // and by these differing labels.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Id", converter.getId());
    sb.add("Inhalt Der Anamnese", converter.getInhaltDerAnamnese());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Welche Sonstige Hormonanwendung", converter.getWelcheSonstigeHormonanwendung());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwAbrechnungPrivat} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwAbrechnungPrivat(final KbvPrAwAbrechnungPrivat converter) {
    // The longest of the five Abrechnung encoders, with twenty-one add calls (Vertragsaerztlich
    // has twenty, Hzv nineteen, Bg eighteen, Vorlaeufig six). Every add is unconditional, so all
    // twenty-one getters run even when a field is unset, and the builder decides how an empty
    // value appears. Like Privat, the Bg, Vertragsaerztlich and Hzv encoders also add Abrechnung
    // Vorlaeufig Ref, Id, Ist Abgerechnet, Krankenversicherungsverhaeltnis Ref, Patient Ref,
    // Rechnungsdatum and Weiterbehandlung Durch Ref.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwAbrechnungPrivat");
    sb.add("Abrechnung Vorlaeufig Ref", converter.getAbrechnungVorlaeufigRef());
    sb.add("Abrechnungsdienst Iknr", converter.getAbrechnungsdienstIknr());
    sb.add("Abrechnungsdienst Ref", converter.getAbrechnungsdienstRef());
    sb.add("Auslagen", converter.getAuslagen());
    sb.add("Behandelnder Funktion Ref", converter.getBehandelnderFunktionRef());
    sb.add("Entschaedigungen", converter.getEntschaedigungen());
    sb.add("Id", converter.getId());
    sb.add("Ist Abgerechnet", converter.getIstAbgerechnet());
    sb.add("Kontoverbindungen", converter.getKontoverbindungen());
    sb.add("Krankenversicherungsverhaeltnis Ref", converter.getKrankenversicherungsverhaeltnisRef());
    sb.add("Kundennummern Abrechnungsdienst", converter.getKundennummernAbrechnungsdienst());
    sb.add("Mahnungen", converter.getMahnungen());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Privater Abrechnungstyp", converter.getPrivaterAbrechnungstyp());
    sb.add("Rechnungsdatum", converter.getRechnungsdatum());
    // This entry is a single reference to the self-paying invoice recipient. No name or address
    // for it is added here, so a reader of the output has to resolve the reference elsewhere.
    sb.add("Rechnungsempfaenger Selbstzahler Ref", converter.getRechnungsempfaengerSelbstzahlerRef());
    sb.add("Rechnungsnummer", converter.getRechnungsnummer());
    sb.add("Sonstige Honorare", converter.getSonstigeHonorare());
    sb.add("Weiterbehandlung Durch Ref", converter.getWeiterbehandlungDurchRef());
    sb.add("Zahlbetraege", converter.getZahlbetraege());
    sb.add("Zusaetzlicher Privattarif", converter.getZusaetzlicherPrivattarif());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse(
      final KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse converter) {
    // The label set, and the order of the calls, are identical to those of
    // encodeKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020. Only the type-name
    // string passed to the builder tells the two outputs apart, so that string must stay distinct
    // if both kinds of record are logged together.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Id", converter.getId());
    sb.add("Inhalt Befund", converter.getInhaltBefund());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Zytologischer Befund", converter.getZytologischerBefund());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwAbrechnungBg} welches enkodiert werden
   *                  soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwAbrechnungBg(final KbvPrAwAbrechnungBg converter) {
    // Eighteen entries. Besides the bookkeeping entries shared with the other Abrechnung encoders,
    // it adds paired Iknr and Ref entries for Betriebsstaette Rechnungsersteller and for
    // Rechnungsempfaenger, plus Auslagen, Besondere Kosten, Mahnungen, Rechnungsnummer and three
    // Unfall entries. Both halves of each Iknr/Ref pair are always added, even when only one is
    // filled.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwAbrechnungBg");
    sb.add("Abrechnung Vorlaeufig Ref", converter.getAbrechnungVorlaeufigRef());
    sb.add("Auslagen", converter.getAuslagen());
    sb.add("Besondere Kosten", converter.getBesondereKosten());
    sb.add("Betriebsstaette Rechnungsersteller Iknr", converter.getBetriebsstaetteRechnungserstellerIknr());
    sb.add("Betriebsstaette Rechnungsersteller Ref", converter.getBetriebsstaetteRechnungserstellerRef());
    sb.add("Id", converter.getId());
    sb.add("Ist Abgerechnet", converter.getIstAbgerechnet());
    sb.add("Krankenversicherungsverhaeltnis Ref", converter.getKrankenversicherungsverhaeltnisRef());
    sb.add("Mahnungen", converter.getMahnungen());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Rechnungsdatum", converter.getRechnungsdatum());
    sb.add("Rechnungsempfaenger Iknr", converter.getRechnungsempfaengerIknr());
    sb.add("Rechnungsempfaenger Ref", converter.getRechnungsempfaengerRef());
    sb.add("Rechnungsnummer", converter.getRechnungsnummer());
    // This label does not follow its getter name: the value comes from getUnfallbetriebRef, but
    // the label reads Referenz Zum Unfallbetrieb. encodeKbvPrAwUnfall reads a getter of the same
    // name under the plain label Unfallbetrieb Ref, so the two outputs use different labels for
    // what the code treats alike.
    sb.add("Referenz Zum Unfallbetrieb", converter.getUnfallbetriebRef());
    sb.add("Unfall Kontakt", converter.getUnfallKontakt());
    sb.add("Unfall Ort", converter.getUnfallOrt());
    sb.add("Weiterbehandlung Durch Ref", converter.getWeiterbehandlungDurchRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung(
      final KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung converter) {
    // Carries three Hormonanwendung entries, Ist, Warum and Welche, next to Aufnahmezeitpunkt, Id
    // and Patient Ref. Nothing checks consistency between them: an Ist value of false with a
    // filled Warum text gives all three entries as returned.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Id", converter.getId());
    sb.add("Ist Sonstige Hormonanwendung", converter.getIstSonstigeHormonanwendung());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Warum Gab Es Die Sonstige Hormonanwendung", converter.getWarumGabEsDieSonstigeHormonanwendung());
    sb.add("Welche Sonstige Hormonanwendung", converter.getWelcheSonstigeHormonanwendung());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKrebsfrueherkennungFrauenAuftrag} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenAuftrag(
      final KbvPrAwKrebsfrueherkennungFrauenAuftrag converter) {
    // Nine entries. encodeKbvPrAwKrebsfrueherkennungFrauenAuftrag2020 adds the same nine plus
    // Alterskategorie. encodeKbvPrAwKrebsfrueherkennungMaennerAuftrag adds the same nine minus
    // Ausgangsdatum and Eingangsdatum. Keeping a shared label identical across the three is what
    // makes their outputs line up. Jahr Der Letzten Untersuchung is passed as returned, with no
    // check against either date.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungFrauenAuftrag");
    sb.add("Ausgangsdatum", converter.getAusgangsdatum());
    sb.add("Eingangsdatum", converter.getEingangsdatum());
    sb.add("Gruppe Des Letzten Befundes", converter.getGruppeDesLetztenBefundes());
    sb.add("Id", converter.getId());
    sb.add("Ist Wiederholungsuntersuchung", converter.getIstWiederholungsuntersuchung());
    sb.add("Jahr Der Letzten Untersuchung", converter.getJahrDerLetztenUntersuchung());
    sb.add("Nummer Letzter Zytologischer Befund", converter.getNummerLetzterZytologischerBefund());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Untersuchungsnummer", converter.getUntersuchungsnummer());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwBundleBehandlungsbaustein} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwBundleBehandlungsbaustein(final KbvPrAwBundleBehandlungsbaustein converter) {
    // Same five labels, in the same call order, as the other four Bundle encoders (Termin,
    // Adressbuch, Patientenakte, Sprechstundenbedarf). Whatever getResources returns goes into a
    // single add call. The contained resources are not encoded one by one with the per-type
    // methods of this class, so their rendering depends entirely on the builder.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwBundleBehandlungsbaustein");
    sb.add("Id", converter.getId());
    sb.add("Identifier", converter.getIdentifier());
    sb.add("Resources", converter.getResources());
    sb.add("Unterschrift", converter.getUnterschrift());
    sb.add("Zeitstempel", converter.getZeitstempel());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das
   *                  {@link KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung(
      final KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung converter) {
    // Only four entries and, unlike most Frauen Zytologischer Befund detail encoders, no
    // Aufnahmezeitpunkt. The month count comes from getAnzahlDerMonateZurUmsetzungDerEmpfehlung
    // and is passed as returned: a value of 6 reaches the builder as 6, with no range check and no
    // conversion to a date.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung");
    sb.add("Anzahl Der Monate Zur Umsetzung Der Empfehlung", converter.getAnzahlDerMonateZurUmsetzungDerEmpfehlung());
    sb.add("Empfehlung", converter.getEmpfehlung());
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwObservationAnamnese} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwObservationAnamnese(final KbvPrAwObservationAnamnese converter) {
    // Adds a Loinc entry next to the four observation bookkeeping entries, plus Inhalt Der
    // Anamnese. encodeKbvPrAwObservationBefund is the only other encoder here that adds a Loinc
    // entry. The code value is not looked up or validated, only passed on.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwObservationAnamnese");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Id", converter.getId());
    sb.add("Inhalt Der Anamnese", converter.getInhaltDerAnamnese());
    sb.add("Loinc", converter.getLoinc());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext(
      final KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext converter) {
    // One of five encoders whose labels are exactly Aufnahmezeitpunkt, Id, Inhalt Der Kontrolle
    // and Patient Ref. The others are the plain Kontrolle, Nach Entzuendungsbehandlung, Nach
    // Oestrogenbehandlung and Histologische Klaerung variants. The type-name string, wrapped here
    // onto a second line only because of its length, is the one thing that tells their outputs
    // apart.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder(
        "KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Id", converter.getId());
    sb.add("Inhalt Der Kontrolle", converter.getInhaltDerKontrolle());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKur} welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKur(final KbvPrAwKur converter) {
    // Refers to the application through Antrag Ref and to the encounter through Begegnung Ref,
    // without encoding either. Start, Ende and Datum Kurabruch are separate entries, and none is
    // compared with another. The two Verhaltenspraeventitive flags wrap over two lines each only
    // for width; each is still one add call.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKur");
    sb.add("Antrag Ref", converter.getAntragRef());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Datum Kurabruch", converter.getDatumKurabruch());
    sb.add("Ende", converter.getEnde());
    sb.add("Id", converter.getId());
    sb.add("Ist Abrechnungsrelevant", converter.getIstAbrechnungsrelevant());
    sb.add("Ist Verhaltenspraeventitive Massnahmen Angeregt",
        converter.getIstVerhaltenspraeventitiveMassnahmenAngeregt());
    sb.add("Ist Verhaltenspraeventitive Massnahmen Durchgefuehrt",
        converter.getIstVerhaltenspraeventitiveMassnahmenDurchgefuehrt());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Start", converter.getStart());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwGesundheitspass} welches enkodiert werden
   *                  soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwGesundheitspass(final KbvPrAwGesundheitspass converter) {
    // The Attachment value is passed to the builder unchanged. How large it renders depends on the
    // builder and on the attachment, not on this method. Gesundheitspass Typ and Kommentar are
    // separate entries, and Patient Ref is the only link back to the patient.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwGesundheitspass");
    sb.add("Attachment", converter.getAttachment());
    sb.add("Erstellungsdatum", converter.getErstellungsdatum());
    sb.add("Gesundheitspass Typ", converter.getGesundheitspassTyp());
    sb.add("Id", converter.getId());
    sb.add("Kommentar", converter.getKommentar());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwUeberweisungKhEinweisung} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwUeberweisungKhEinweisung(final KbvPrAwUeberweisungKhEinweisung converter) {
    // Nineteen entries. Diagnoses and findings each appear twice, once as references (Diagnosen
    // Refs, Befunde Refs) and once as text (Diagnose Freitext, Befunde Text). The target appears
    // both as Ueberweisung An Ref and as Ueberweisung An Text. Both forms are always added,
    // whichever one is filled, so a consumer must not assume that only one is present.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwUeberweisungKhEinweisung");
    sb.add("Arbeitsunfaehig Bis", converter.getArbeitsunfaehigBis());
    sb.add("Auftrag Oder Fragestellung", converter.getAuftragOderFragestellung());
    sb.add("Auftragsart", converter.getAuftragsart());
    sb.add("Ausstellungsdatum", converter.getAusstellungsdatum());
    sb.add("Befunde Refs", converter.getBefundeRefs());
    sb.add("Befunde Text", converter.getBefundeText());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Bisherige Massnahmen", converter.getBisherigeMassnahmen());
    sb.add("Diagnose Freitext", converter.getDiagnoseFreitext());
    sb.add("Diagnosen Refs", converter.getDiagnosenRefs());
    sb.add("Hinweise", converter.getHinweise());
    sb.add("Id", converter.getId());
    sb.add("Leistungsart", converter.getLeistungsart());
    sb.add("Muster Typ", converter.getMusterTyp());
    sb.add("Operationsdatum", converter.getOperationsdatum());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Ueberweisung An Ref", converter.getUeberweisungAnRef());
    sb.add("Ueberweisung An Text", converter.getUeberweisungAnText());
    sb.add("Untersuchungsergebnisse", converter.getUntersuchungsergebnisse());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwObservationPuls} welches enkodiert werden
   *                  soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwObservationPuls(final KbvPrAwObservationPuls converter) {
    // Single-measurement observation: the value comes from getPulsschlaegeProMinute and is passed
    // as returned. A reading of 72 reaches the builder as 72 under the label Pulsschlaege Pro
    // Minute. No unit is attached beyond what the label says.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwObservationPuls");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Pulsschlaege Pro Minute", converter.getPulsschlaegeProMinute());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwObservationBauchumfang} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwObservationBauchumfang(final KbvPrAwObservationBauchumfang converter) {
    // Same shape as the Puls, HeadCircumference, BodyHeight and BodyWeight encoders: the four
    // shared bookkeeping entries plus one measurement. Here the measurement is Bauchumfang In Cm,
    // called second because the labels are added in alphabetical order. A value of 94 is passed as
    // 94, with no conversion from other units.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwObservationBauchumfang");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Bauchumfang In Cm", converter.getBauchumfangInCm());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwObservationHeadCircumference} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwObservationHeadCircumference(final KbvPrAwObservationHeadCircumference converter) {
    // The type name is English while the measurement label is Kopfumfang In Cm, taken from
    // getKopfumfangInCm. Searching the output for the English wording matches only the type name,
    // not the value's label.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwObservationHeadCircumference");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Id", converter.getId());
    sb.add("Kopfumfang In Cm", converter.getKopfumfangInCm());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwBundleTermin} welches enkodiert werden
   *                  soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwBundleTermin(final KbvPrAwBundleTermin converter) {
    // Encodes the bundle's own metadata and its Resources value only. It does not call
    // encodeKbvPrAwTermin for contained appointments, so they appear however the builder renders
    // that single value, not in the labelled form encodeKbvPrAwTermin would produce.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwBundleTermin");
    sb.add("Id", converter.getId());
    sb.add("Identifier", converter.getIdentifier());
    sb.add("Resources", converter.getResources());
    sb.add("Unterschrift", converter.getUnterschrift());
    sb.add("Zeitstempel", converter.getZeitstempel());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwHerstellerSoftware} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwHerstellerSoftware(final KbvPrAwHerstellerSoftware converter) {
    // Five entries and no Patient Ref. encodeKbvPrAwReportImport and encodeKbvPrAwReportExport
    // also add a Hersteller Software entry, but they do so through their own getter and do not
    // call this method. Their entry is therefore rendered by the builder, not by this encoder.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwHerstellerSoftware");
    sb.add("Id", converter.getId());
    sb.add("Kontaktdaten", converter.getKontaktdaten());
    sb.add("Software Hersteller", converter.getSoftwareHersteller());
    sb.add("Software Name", converter.getSoftwareName());
    sb.add("Software Version", converter.getSoftwareVersion());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwObservationSchwangerschaft} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwObservationSchwangerschaft(final KbvPrAwObservationSchwangerschaft converter) {
    // Eight entries. Anzahl Der Schwangerschaften, Erster Tag Letzter Zyklus, Erwarteter
    // Geburtstermin and Ist Schwanger are all read and added independently. No cross-check happens
    // here: a record with Ist Schwanger false and a filled Erwarteter Geburtstermin gives both
    // entries as returned.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwObservationSchwangerschaft");
    sb.add("Anzahl Der Schwangerschaften", converter.getAnzahlDerSchwangerschaften());
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Erster Tag Letzter Zyklus", converter.getErsterTagLetzterZyklus());
    sb.add("Erwarteter Geburtstermin", converter.getErwarteterGeburtstermin());
    sb.add("Id", converter.getId());
    sb.add("Ist Schwanger", converter.getIstSchwanger());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020(
      final KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020 converter) {
    // The smallest of the two Hpv Hr 2020 encoders: Aufnahmezeitpunkt, Code, Id and Patient Ref.
    // The Code value is encoded as returned, and nothing in this method resolves or validates it.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Code", converter.getCode());
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwLeistungsanfrageHeilmittel} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwLeistungsanfrageHeilmittel(final KbvPrAwLeistungsanfrageHeilmittel converter) {
    // The insurer is added as three parallel entries (Versicherer Iknr, Versicherer Name,
    // Versicherer Ref), the same trio used by the Psychotherapie request and both
    // Leistungsgenehmigung encoders. Unlike the Psychotherapie request, this one also adds Ist
    // Status Aktiv. All three insurer entries are added even when only one is set.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwLeistungsanfrageHeilmittel");
    sb.add("Antragsdatum", converter.getAntragsdatum());
    sb.add("Id", converter.getId());
    sb.add("Ist Status Aktiv", converter.getIstStatusAktiv());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Versicherer Iknr", converter.getVersichererIknr());
    sb.add("Versicherer Name", converter.getVersichererName());
    sb.add("Versicherer Ref", converter.getVersichererRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwBehandlungImAuftragUeberweisung} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwBehandlungImAuftragUeberweisung(
      final KbvPrAwBehandlungImAuftragUeberweisung converter) {
    // Sixteen entries. The referring side appears as Ueberweiser Info, Ueberweiser Lanr and
    // Ueberweiser Ref, the target as Ueberweisung An Info and Ueberweisung An Ref, each read
    // independently. If an Info text and a Ref disagree, both are printed as they are.
    // Ausnahmekennziffern and Diagnosen Refs are each handed over as one value.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwBehandlungImAuftragUeberweisung");
    sb.add("Auftragsbeschreibung", converter.getAuftragsbeschreibung());
    sb.add("Ausnahmekennziffern", converter.getAusnahmekennziffern());
    sb.add("Ausstellungsdatum", converter.getAusstellungsdatum());
    sb.add("Befund Oder Medikation", converter.getBefundOderMedikation());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Diagnose In Textform", converter.getDiagnoseInTextform());
    sb.add("Diagnosen Refs", converter.getDiagnosenRefs());
    sb.add("Id", converter.getId());
    sb.add("Ist Abrechnungsrelevant", converter.getIstAbrechnungsrelevant());
    sb.add("Leistungsart", converter.getLeistungsart());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Ueberweiser Info", converter.getUeberweiserInfo());
    sb.add("Ueberweiser Lanr", converter.getUeberweiserLanr());
    sb.add("Ueberweiser Ref", converter.getUeberweiserRef());
    sb.add("Ueberweisung An Info", converter.getUeberweisungAnInfo());
    sb.add("Ueberweisung An Ref", converter.getUeberweisungAnRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwBehandlungsbausteinVerordnung} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwBehandlungsbausteinVerordnung(
      final KbvPrAwBehandlungsbausteinVerordnung converter) {
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwBehandlungsbausteinVerordnung");
    sb.add("Behandelnder Ref", converter.getBehandelnderRef());
    sb.add("Bezeichnung", converter.getBezeichnung());
    sb.add("Id", converter.getId());
    sb.add("Medikament Ref", converter.getMedikamentRef());
    sb.add("Verordnung", converter.getVerordnung());
    sb.add("Verordnungstyp", converter.getVerordnungstyp());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKurKurverlaengerung} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKurKurverlaengerung(final KbvPrAwKurKurverlaengerung converter) {
    // Shares six labels with encodeKbvPrAwKurKurgenehmigung: Bewilligungsdatum, Id, Ist Status
    // Aktiv, Krankenversicherungsverhaeltnis Ref, Patient Ref and Versicherer. It differs by
    // adding Verlaengerung In Wochen and having no Kur Antrag Ref. A value of 2 in Verlaengerung
    // In Wochen reaches the builder as 2, not as days.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKurKurverlaengerung");
    sb.add("Bewilligungsdatum", converter.getBewilligungsdatum());
    sb.add("Id", converter.getId());
    sb.add("Ist Status Aktiv", converter.getIstStatusAktiv());
    sb.add("Krankenversicherungsverhaeltnis Ref", converter.getKrankenversicherungsverhaeltnisRef());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Verlaengerung In Wochen", converter.getVerlaengerungInWochen());
    sb.add("Versicherer", converter.getVersicherer());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation(
      final KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation converter) {
    // Four entries and no Aufnahmezeitpunkt. The only date is Operationsdatum, added second, and
    // Spezifizierung Der Op is one free value passed as returned.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation");
    sb.add("Id", converter.getId());
    sb.add("Operationsdatum", converter.getOperationsdatum());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Spezifizierung Der Op", converter.getSpezifizierungDerOp());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse(
      final KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse converter) {
    // The same five labels, in the same order, as
    // encodeKbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse. Beobachtung and Inhalt Anamnese are
    // separate entries, and both are always read.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Beobachtung", converter.getBeobachtung());
    sb.add("Id", converter.getId());
    sb.add("Inhalt Anamnese", converter.getInhaltAnamnese());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung(
      final KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung converter) {
    // The label set matches the other Kontrolle encoders exactly. The type-name string is split
    // over two lines only because of its length; Java joins it into one literal at compile time,
    // so the builder receives one name.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder(
        "KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Id", converter.getId());
    sb.add("Inhalt Der Kontrolle", converter.getInhaltDerKontrolle());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwObservationKoerpertemperatur} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwObservationKoerpertemperatur(final KbvPrAwObservationKoerpertemperatur converter) {
    // Unlike the other single-value observation encoders, the measurement is added first, before
    // Aufnahmezeitpunkt, instead of in its alphabetical place. If the builder keeps call order,
    // the temperature leads the entry list here. A reading of 37.5 is handed over as returned,
    // with no rounding and no conversion from Fahrenheit.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwObservationKoerpertemperatur");
    sb.add("Koerpertemperatur In Grad Celsius", converter.getKoerpertemperaturInGradCelsius());
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwNotfallbenachrichtigter} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwNotfallbenachrichtigter(final KbvPrAwNotfallbenachrichtigter converter) {
    // Like the Patientenverfuegung and Vorsorgevollmacht encoders, it adds Anlage Ref next to Id
    // and Patient Ref. The notified persons appear only as the single Notfallbenachrichtige Refs
    // value, and no person encoder is called to expand them.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwNotfallbenachrichtigter");
    sb.add("Anlage Ref", converter.getAnlageRef());
    sb.add("Id", converter.getId());
    sb.add("Notfallbenachrichtige Refs", converter.getNotfallbenachrichtigeRefs());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwMitarbeiter} welches enkodiert werden
   *                  soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwMitarbeiter(final KbvPrAwMitarbeiter converter) {
    // Six entries, with an Identifier entry alongside Id. There is no Patient Ref, and unlike
    // encodeKbvPrAwPerson no Geburtsdatum, Anrede or Adressbuchzuordnung. Adresse and Kontakt
    // Daten are each one value.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwMitarbeiter");
    sb.add("Adresse", converter.getAdresse());
    sb.add("Geschlecht", converter.getGeschlecht());
    sb.add("Id", converter.getId());
    sb.add("Identifier", converter.getIdentifier());
    sb.add("Kontakt Daten", converter.getKontaktDaten());
    sb.add("Name", converter.getName());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwWeiterbehandlungDurch} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwWeiterbehandlungDurch(final KbvPrAwWeiterbehandlungDurch converter) {
    // Four entries. The Abrechnung encoders and encodeKbvPrAwUnfall write a Weiterbehandlung Durch
    // Ref themselves and never call this method, so this record's Verwiesen An and Verweisdatum
    // show up only when it is encoded on its own.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwWeiterbehandlungDurch");
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Verweisdatum", converter.getVerweisdatum());
    sb.add("Verwiesen An", converter.getVerwiesenAn());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKrebsfrueherkennungFrauen} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauen(final KbvPrAwKrebsfrueherkennungFrauen converter) {
    // Fifteen entries, mostly singular references to detail records. Compared with the 2020
    // variant, it adds Befund Diverse Ab30 Ref, Befund Rektum Kolon Ref, Blutdruck Refs and
    // Schwangerschaft Ref, and lacks Hpv Hr Impfung Ref, Hpv Hr Testergebnis Ref and Zytologischer
    // Befund Empfehlung Ref. None of the referenced records is encoded here.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungFrauen");
    sb.add("Anamnese Diverse Ref", converter.getAnamneseDiverseRef());
    sb.add("Anamnese Hormonanwendung Ref", converter.getAnamneseHormonanwendungRef());
    sb.add("Auftrag Ref", converter.getAuftragRef());
    sb.add("Befund Diverse Ab30 Ref", converter.getBefundDiverseAb30Ref());
    sb.add("Befund Diverse Ref", converter.getBefundDiverseRef());
    sb.add("Befund Rektum Kolon Ref", converter.getBefundRektumKolonRef());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Blutdruck Refs", converter.getBlutdruckRefs());
    sb.add("Erstellzeitpunkt", converter.getErstellzeitpunkt());
    sb.add("Gynaekologische Diagnose Ref", converter.getGynaekologischeDiagnoseRef());
    sb.add("Gynaekologische Operation Ref", converter.getGynaekologischeOperationRef());
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Schwangerschaft Ref", converter.getSchwangerschaftRef());
    sb.add("Zytologischer Befund Ref", converter.getZytologischerBefundRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020(
      final KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020 converter) {
    // The same three labels as encodeKbvPrAwKrebsfrueherkennungFrauenZytologischerBefund. The
    // detail elements arrive as one value from getZytologischerBefundElemente, so there is one
    // entry for all of them, not one per element.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020");
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Zytologischer Befund Elemente", converter.getZytologischerBefundElemente());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKrebsfrueherkennungFrauen2020} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauen2020(
      final KbvPrAwKrebsfrueherkennungFrauen2020 converter) {
    // Fourteen entries. It references the Hpv Hr Impfung, Hpv Hr Testergebnis and Zytologischer
    // Befund Empfehlung records, whose own encoders are in this class, but only their references
    // are written and none of those encoders is called. Only the type name and these label
    // differences separate this output from the non-2020 one.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungFrauen2020");
    sb.add("Anamnese Diverse Ref", converter.getAnamneseDiverseRef());
    sb.add("Anamnese Hormonanwendung Ref", converter.getAnamneseHormonanwendungRef());
    sb.add("Auftrag Ref", converter.getAuftragRef());
    sb.add("Befund Diverse Ref", converter.getBefundDiverseRef());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Erstellzeitpunkt", converter.getErstellzeitpunkt());
    sb.add("Gynaekologische Diagnose Ref", converter.getGynaekologischeDiagnoseRef());
    sb.add("Gynaekologische Operation Ref", converter.getGynaekologischeOperationRef());
    sb.add("Hpv Hr Impfung Ref", converter.getHpvHrImpfungRef());
    sb.add("Hpv Hr Testergebnis Ref", converter.getHpvHrTestergebnisRef());
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Zytologischer Befund Empfehlung Ref", converter.getZytologischerBefundEmpfehlungRef());
    sb.add("Zytologischer Befund Ref", converter.getZytologischerBefundRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwObservationHueftumfang} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwObservationHueftumfang(final KbvPrAwObservationHueftumfang converter) {
    // As in the Koerpertemperatur encoder, the measurement is added before Aufnahmezeitpunkt
    // rather than in alphabetical position. The other three bookkeeping entries follow in their
    // usual order, and a value of 102 is passed as returned.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwObservationHueftumfang");
    sb.add("Hueftumfang In Cm", converter.getHueftumfangInCm());
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKrebsfrueherkennungMaennerBefundDiverse}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungMaennerBefundDiverse(
      final KbvPrAwKrebsfrueherkennungMaennerBefundDiverse converter) {
    // Differs from encodeKbvPrAwKrebsfrueherkennungFrauenBefundDiverse only by having no
    // Aufnahmezeitpunkt entry. The other four labels, Befund, Id, Inhalt Befund and Patient Ref,
    // match.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungMaennerBefundDiverse");
    sb.add("Befund", converter.getBefund());
    sb.add("Id", converter.getId());
    sb.add("Inhalt Befund", converter.getInhaltBefund());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwUntersuchung} welches enkodiert werden
   *                  soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwUntersuchung(final KbvPrAwUntersuchung converter) {
    // Four entries. The description is one free value from getBeschreibungDerUntersuchung, passed
    // as returned with no length limit applied here, so a long text makes the result long.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwUntersuchung");
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Beschreibung Der Untersuchung", converter.getBeschreibungDerUntersuchung());
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwAbrechnungVertragsaerztlich} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwAbrechnungVertragsaerztlich(final KbvPrAwAbrechnungVertragsaerztlich converter) {
    // Twenty entries. Some labels end in digits, such as Ist Unfallfolge4202 or Kennziffer Sa3005,
    // because the label splits the getter name only at capitals and digits stay attached. Jahr and
    // Quartal are separate entries and are not combined into one period here. Leistungsgenehmigung
    // Refs and Ringversuchszertifikat Refs are each one value.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwAbrechnungVertragsaerztlich");
    sb.add("Abrechnung Vorlaeufig Ref", converter.getAbrechnungVorlaeufigRef());
    sb.add("Abrechnungsgebiet", converter.getAbrechnungsgebiet());
    sb.add("Behandelnder Funktion Ref", converter.getBehandelnderFunktionRef());
    sb.add("Id", converter.getId());
    sb.add("Ist Abgerechnet", converter.getIstAbgerechnet());
    sb.add("Ist Anerkannte Psychotherapie4234", converter.getIstAnerkanntePsychotherapie4234());
    sb.add("Ist Somatische Ursache4236", converter.getIstSomatischeUrsache4236());
    sb.add("Ist Unfallfolge4202", converter.getIstUnfallfolge4202());
    sb.add("Jahr", converter.getJahr());
    sb.add("Kennziffer Sa3005", converter.getKennzifferSa3005());
    sb.add("Kostentraeger Abrechnung", converter.getKostentraegerAbrechnung());
    sb.add("Krankenversicherungsverhaeltnis Ref", converter.getKrankenversicherungsverhaeltnisRef());
    sb.add("Leistungsgenehmigung Refs", converter.getLeistungsgenehmigungRefs());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Quartal", converter.getQuartal());
    sb.add("Rechnungsdatum", converter.getRechnungsdatum());
    sb.add("Ringversuchszertifikat Refs", converter.getRingversuchszertifikatRefs());
    sb.add("Schein Id", converter.getScheinId());
    sb.add("Scheinuntergruppe", converter.getScheinuntergruppe());
    sb.add("Weiterbehandlung Durch Ref", converter.getWeiterbehandlungDurchRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwObservationRaucherstatus} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwObservationRaucherstatus(final KbvPrAwObservationRaucherstatus converter) {
    // The status is one value from getRaucherstatus, and this method does not map it to display
    // text. Like the other observation encoders, it adds Aufnahmezeitpunkt, Begegnung Ref, Id and
    // Patient Ref.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwObservationRaucherstatus");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Raucherstatus", converter.getRaucherstatus());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwObservationBefund} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwObservationBefund(final KbvPrAwObservationBefund converter) {
    // The label is the singular Befund Komponente although the value comes from
    // getBefundKomponenten. Freitext Befund and the components are added side by side, so a
    // finding given both ways shows up twice. Befundart and Loinc are passed as returned, without
    // interpretation.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwObservationBefund");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Befund Komponente", converter.getBefundKomponenten());
    sb.add("Befundart", converter.getBefundart());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Freitext Befund", converter.getFreitextBefund());
    sb.add("Id", converter.getId());
    sb.add("Loinc", converter.getLoinc());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwBehandlungsbausteinTextvorlage} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwBehandlungsbausteinTextvorlage(
      final KbvPrAwBehandlungsbausteinTextvorlage converter) {
    // Adds Dokument Vorlage and Interne Vorlage as separate entries after the shared Behandelnder
    // Ref and Bezeichnung. Both getters are always called, so a template given in only one form
    // still produces both entries.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwBehandlungsbausteinTextvorlage");
    sb.add("Behandelnder Ref", converter.getBehandelnderRef());
    sb.add("Bezeichnung", converter.getBezeichnung());
    sb.add("Dokument Vorlage", converter.getDokumentVorlage());
    sb.add("Id", converter.getId());
    sb.add("Interne Vorlage", converter.getInterneVorlage());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKrankenbefoerderung} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrankenbefoerderung(final KbvPrAwKrankenbefoerderung converter) {
    // The largest encoder in the class, with thirty-nine add calls ordered alphabetically by
    // label. Several long labels wrap onto a second line without becoming extra entries. All flags
    // and their matching text or date entries are added unconditionally, so a false Ist flag does
    // not suppress the details that belong to it.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrankenbefoerderung");
    sb.add("Ambulante Behandlung Beim Vertragsarzt", converter.getAmbulanteBehandlungBeimVertragsarzt());
    sb.add("Ambulante Behandlung Dauerhafte Mobilitaetseinschraenkung Sonstige",
        converter.getAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige());
    sb.add("Ambulante Behandlung Hochfrequente Behandlung Vergleichbarer Ausnahmefall",
        converter.getAmbulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall());
    sb.add("Ambulante Behandlung Sonstige Text", converter.getAmbulanteBehandlungSonstigeText());
    sb.add("Ambulante Behandlung Voraussichtliche Behandlungsdauer",
        converter.getAmbulanteBehandlungVoraussichtlicheBehandlungsdauer());
    sb.add("Ambulante Operation Behandlungsdaten", converter.getAmbulanteOperationBehandlungsdaten());
    sb.add("Anzahl Mitfahrer", converter.getAnzahlMitfahrer());
    sb.add("Ausstellungsdatum", converter.getAusstellungsdatum());
    sb.add("Befoerderungsdatum", converter.getBefoerderungsdatum());
    sb.add("Befoerderungsmittel Ref", converter.getBefoerderungsmittelRef());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Begruendung Des Befoerderungsmittel Diagnose Refs", converter.getBegruendungDesBefoerderungsmittelDiagnoseRefs());
    sb.add("Begruendung Des Befoerderungsmittel Freitext", converter.getBegruendungDesBefoerderungsmittelFreitext());
    sb.add("Id", converter.getId());
    sb.add("Ist Ambulante Behandlung Dauerhafte Mobilitaetseinschraenkung Schwerbehindertenausweis Mit Merkzeichen",
        converter.getIstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen());
    sb.add("Ist Ambulante Behandlung Hochfrequente Behandlung Gemaess Anlage2",
        converter.getIstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2());
    sb.add("Ist Ambulante Behandlung Im Krankenhaus", converter.getIstAmbulanteBehandlungImKrankenhaus());
    sb.add("Ist Ambulante Behandlung Sonstige", converter.getIstAmbulanteBehandlungSonstige());
    sb.add("Ist Ambulante Operation Gemaess115 B", converter.getIstAmbulanteOperationGemaess115B());
    sb.add("Ist Ambulante Operation Vor Oder Nachbehandlung", converter.getIstAmbulanteOperationVorOderNachbehandlung());
    // Ist Hinfahrt and Ist Rueckfahrt are independent flags, each added as returned. Nothing here
    // requires exactly one of them to be set: a record with both true gives two true entries.
    sb.add("Ist Hinfahrt", converter.getIstHinfahrt());
    sb.add("Ist Krankenhaus Voll Oder Teilstationaer", converter.getIstKrankenhausVollOderTeilstationaer());
    sb.add("Ist Krankenhaus Vor Oder Nachstationaer", converter.getIstKrankenhausVorOderNachstationaer());
    sb.add("Ist Liegend", converter.getIstLiegend());
    sb.add("Ist Medizinisch Fachliche Betreuung Notwendig", converter.getIstMedizinischFachlicheBetreuungNotwendig());
    sb.add("Ist Medizinisch Technische Ausstattung Notwendig", converter.getIstMedizinischTechnischeAusstattungNotwendig());
    sb.add("Ist Nicht Umsetzbar Aus Rollstuhl", converter.getIstNichtUmsetzbarAusRollstuhl());
    sb.add("Ist Rueckfahrt", converter.getIstRueckfahrt());
    sb.add("Ist Tragestuhl Notwendig", converter.getIstTragestuhlNotwendig());
    sb.add("Ist Voraussichtliche Behandlungsfrequenz Anzahl Monat", converter.getIstVoraussichtlicheBehandlungsfrequenzAnzahlMonat());
    sb.add("Ist Voraussichtliche Behandlungsfrequenz Anzahl Pro Woche", converter.getIstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche());
    sb.add("Krankenhaus Vor Oder Nachstationaer Behandlungsdaten", converter.getKrankenhausVorOderNachstationaerBehandlungsdaten());
    sb.add("Medizinisch Fachliche Betreuung Beschreibung", converter.getMedizinischFachlicheBetreuungBeschreibung());
    sb.add("Medizinisch Technische Ausstattung Andere", converter.getMedizinischTechnischeAusstattungAndere());
    sb.add("Operationsdatum", converter.getOperationsdatum());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Startort", converter.getStartort());
    sb.add("Wartezeit", converter.getWartezeit());
    sb.add("Ziel Ort", converter.getZielOrt());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das
   *                  {@link KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwAbrechnungHzvBesondereVersorgungSelektiv(
      final KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv converter) {
    // Nineteen entries. Korrekturzaehler is passed as returned and is neither incremented nor
    // checked here. Hzv Versicherungsverhaeltnisse is an entry separate from the single
    // Krankenversicherungsverhaeltnis Ref, and both are always added.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv");
    sb.add("Abrechnung Vorlaeufig Ref", converter.getAbrechnungVorlaeufigRef());
    sb.add("Betriebsstaette Iknr", converter.getBetriebsstaetteIknr());
    sb.add("Betriebsstaette Ref", converter.getBetriebsstaetteRef());
    sb.add("Hzv Versicherungsverhaeltnisse", converter.getHzvVersicherungsverhaeltnisse());
    sb.add("Id", converter.getId());
    sb.add("Ist Abgerechnet", converter.getIstAbgerechnet());
    sb.add("Korrekturzaehler", converter.getKorrekturzaehler());
    sb.add("Krankenversicherungsverhaeltnis Ref", converter.getKrankenversicherungsverhaeltnisRef());
    sb.add("Leistungsgenehmigungen Refs", converter.getLeistungsgenehmigungenRefs());
    sb.add("Mahnungen", converter.getMahnungen());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Rechnungsdatum", converter.getRechnungsdatum());
    sb.add("Rechnungsempfaenger Iknr", converter.getRechnungsempfaengerIknr());
    sb.add("Rechnungsempfaenger Ref", converter.getRechnungsempfaengerRef());
    sb.add("Rechnungsinformation", converter.getRechnungsinformation());
    sb.add("Rechnungsnummer", converter.getRechnungsnummer());
    sb.add("Ringversuchszertifikat Refs", converter.getRingversuchszertifikatRefs());
    sb.add("Vertragskennzeichen", converter.getVertragskennzeichen());
    sb.add("Weiterbehandlung Durch Ref", converter.getWeiterbehandlungDurchRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwDauermedikation} welches enkodiert werden
   *                  soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwDauermedikation(final KbvPrAwDauermedikation converter) {
    // The first label, Ausgestellt, leaves out the Am ending of getAusgestelltAm. Dauermedikation
    // Seit and Dauermedikation Bis are separate entries and are not checked against each other or
    // against Ist Aktiv.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwDauermedikation");
    sb.add("Ausgestellt", converter.getAusgestelltAm());
    sb.add("Beschreibung", converter.getBeschreibung());
    sb.add("Dauermedikation Bis", converter.getDauermedikationBis());
    sb.add("Dauermedikation Seit", converter.getDauermedikationSeit());
    sb.add("Id", converter.getId());
    sb.add("Ist Aktiv", converter.getIstAktiv());
    sb.add("Medikament Ref", converter.getMedikamentRef());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Weitere Angaben", converter.getWeitereAngaben());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwVerordnungArzneimittel} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwVerordnungArzneimittel(final KbvPrAwVerordnungArzneimittel converter) {
    // The label Behandlender Ref is copied from its getter name getBehandlenderRef. It therefore
    // differs from the Behandelnder Ref label the Behandlungsbaustein encoders use, and tools
    // matching labels across outputs have to handle both spellings. Anzahl Packungen and
    // Dosieranweisung are passed as returned.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwVerordnungArzneimittel");
    sb.add("Abgabehinweis", converter.getAbgabehinweis());
    sb.add("Anzahl Packungen", converter.getAnzahlPackungen());
    sb.add("Ausstellungsdatum", converter.getAusstellungsdatum());
    sb.add("Behandlender Ref", converter.getBehandlenderRef());
    sb.add("Dosieranweisung", converter.getDosieranweisung());
    sb.add("Gebrauchsanweisung", converter.getGebrauchsanweisung());
    sb.add("Id", converter.getId());
    sb.add("Ist Aut Idem", converter.getIstAutIdem());
    sb.add("Medikament Ref", converter.getMedikamentRef());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwAllergie} welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwAllergie(final KbvPrAwAllergie converter) {
    // Two labels differ from their getters: Aufnahme Datum holds getFestgestelltAm, and Klinische
    // Symptome holds getReaktionen. The responsible substance is given four ways (Atc, Edqm, Name,
    // Pzn). Each is added even when the others are filled, so no one form takes precedence.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwAllergie");
    sb.add("Aufnahme Datum", converter.getFestgestelltAm());
    sb.add("Befund Erfassungsart", converter.getBefundErfassungsart());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Id", converter.getId());
    sb.add("Klinische Symptome", converter.getReaktionen());
    sb.add("Klinischer Status", converter.getKlinischerStatus());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Verantwortliche Substanz Atc", converter.getVerantwortlicheSubstanzAtc());
    sb.add("Verantwortliche Substanz Edqm", converter.getVerantwortlicheSubstanzEdqm());
    sb.add("Verantwortliche Substanz Name", converter.getVerantwortlicheSubstanzName());
    sb.add("Verantwortliche Substanz Pzn", converter.getVerantwortlicheSubstanzPzn());
    sb.add("Verification Status", converter.getVerificationStatus());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenZytologischerBefund(
      final KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund converter) {
    // The same three labels as the 2020 variant. getZytologischerBefundElemente supplies all
    // elements as one value, and none of the Zytologischer Befund detail encoders is called on
    // them.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund");
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Zytologischer Befund Elemente", converter.getZytologischerBefundElemente());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwOrganisation} welches enkodiert werden
   *                  soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwOrganisation(final KbvPrAwOrganisation converter) {
    // The label Betriebsstaettennummer is singular although its getter is
    // getBetriebsstaettennummern. encodeKbvPrAwBetriebsstaette uses the same label for its
    // singular getter, so the label alone does not show whether one number or several were
    // returned.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwOrganisation");
    sb.add("Adressbuchzuordnung", converter.getAdressbuchzuordnung());
    sb.add("Betriebsstaettennummer", converter.getBetriebsstaettennummern());
    sb.add("Id", converter.getId());
    sb.add("Institutionskennzeichen", converter.getInstitutionskennzeichen());
    sb.add("Kontaktdaten", converter.getKontaktdaten());
    sb.add("Name", converter.getName());
    sb.add("Postfach", converter.getPostfach());
    sb.add("Strassenanschrift", converter.getStrassenanschrift());
    sb.add("Vknr", converter.getVknr());
    sb.add("Zanr", converter.getZanr());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwBehandlungsbausteinLeistungsziffern}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwBehandlungsbausteinLeistungsziffern(
      final KbvPrAwBehandlungsbausteinLeistungsziffern converter) {
    // One of the two four-entry Behandlungsbaustein encoders, together with the Definition
    // encoder. It carries only the shared Behandelnder Ref, Bezeichnung and Id plus
    // Gebuehrenordnungsposition, which is passed as returned.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwBehandlungsbausteinLeistungsziffern");
    sb.add("Behandelnder Ref", converter.getBehandelnderRef());
    sb.add("Bezeichnung", converter.getBezeichnung());
    sb.add("Gebuehrenordnungsposition", converter.getGebuehrenordnungsposition());
    sb.add("Id", converter.getId());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKurAntrag} welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKurAntrag(final KbvPrAwKurAntrag converter) {
    // Eight entries. Ist Kompaktur and Kompaktur Nicht Moeglich are both always added, with no
    // consistency check between them. Status and Versicherer are passed as returned.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKurAntrag");
    sb.add("Ausstellungsdatum", converter.getAusstellungsdatum());
    sb.add("Id", converter.getId());
    sb.add("Ist Kompaktur", converter.getIstKompaktur());
    sb.add("Kompaktur Nicht Moeglich", converter.getKompakturNichtMoeglich());
    sb.add("Kur Art", converter.getKurArt());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Status", converter.getStatus());
    sb.add("Versicherer", converter.getVersicherer());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwBehandelnder} welches enkodiert werden
   *                  soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwBehandelnder(final KbvPrAwBehandelnder converter) {
    // Twelve entries. Efn and Lanr are added as separate entries. Strassenanschrift and Postfach
    // appear as separate address entries, as in the Organisation and Betriebsstaette encoders, and
    // Fachrichtungen is handed over as one value.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwBehandelnder");
    sb.add("Efn", converter.getEfn());
    sb.add("Ergaenzende Angaben", converter.getErgaenzendeAngaben());
    sb.add("Fachrichtungen", converter.getFachrichtungen());
    sb.add("Geburtsname", converter.getGeburtsname());
    sb.add("Geschlecht", converter.getGeschlecht());
    sb.add("Id", converter.getId());
    sb.add("Ist Behandelnder Aktiv", converter.getIstBehandelnderAktiv());
    sb.add("Kontaktdaten", converter.getKontaktdaten());
    sb.add("Lanr", converter.getLanr());
    sb.add("Name", converter.getName());
    sb.add("Postfach", converter.getPostfach());
    sb.add("Strassenanschrift", converter.getStrassenanschrift());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das
   *                  {@link KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen(
      final KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen converter) {
    // Same layout as the Kontrolle encoders, but the content label is Inhalt Der Bemerkung, read
    // from getInhaltDerBemerkung. The type-name string wraps onto two lines only for width.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder(
        "KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Id", converter.getId());
    sb.add("Inhalt Der Bemerkung", converter.getInhaltDerBemerkung());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das
   *                  {@link KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe(
      final KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe converter) {
    // The content label is Inhalt Der Gruppe. Otherwise it has Aufnahmezeitpunkt, Id and Patient
    // Ref, like the neighbouring Zytologischer Befund detail encoders.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Id", converter.getId());
    sb.add("Inhalt Der Gruppe", converter.getInhaltDerGruppe());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKrankenbefoerderung42019} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrankenbefoerderung42019(final KbvPrAwKrankenbefoerderung42019 converter) {
    // Fourteen entries, far fewer than encodeKbvPrAwKrankenbefoerderung. The two share only
    // Ausstellungsdatum, Befoerderungsmittel Ref, Begegnung Ref, Id and Patient Ref, so their
    // outputs cannot be compared field by field. Behandlungstag Vom and Behandlungstag Bis
    // Voraussichtlich are separate entries and are not compared.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrankenbefoerderung42019");
    sb.add("Anzahl Pro Woche", converter.getAnzahlProWoche());
    sb.add("Ausstellungsdatum", converter.getAusstellungsdatum());
    sb.add("Befoerderungsmittel Option", converter.getBefoerderungsmittelOption());
    sb.add("Befoerderungsmittel Ref", converter.getBefoerderungsmittelRef());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Behandlungstag Bis Voraussichtlich", converter.getBehandlungstagBisVoraussichtlich());
    sb.add("Behandlungstag Vom", converter.getBehandlungstagVom());
    sb.add("Betriebsstaette Info", converter.getBetriebsstaetteInfo());
    sb.add("Betriebstaette Ref", converter.getBetriebstaetteRef());
    sb.add("Gruende Krankenbefoerderung", converter.getGruendeKrankenbefoerderung());
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Sonstiges", converter.getSonstiges());
    sb.add("Ursache", converter.getUrsache());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwVerordnungArbeitsunfaehigkeit} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwVerordnungArbeitsunfaehigkeit(
      final KbvPrAwVerordnungArbeitsunfaehigkeit converter) {
    // Eleven entries. Start, Ende and Feststelldatum are added separately and never compared, so
    // an Ende before Start is encoded as given. The Icd10gm value and the Text entry are passed as
    // returned.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwVerordnungArbeitsunfaehigkeit");
    sb.add("Art", converter.getArt());
    sb.add("Ausstellungsdatum", converter.getAusstellungsdatum());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Ende", converter.getEnde());
    sb.add("Feststelldatum", converter.getFeststelldatum());
    sb.add("Grund", converter.getGrund());
    sb.add("Icd10gm", converter.getIcd10gm());
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Start", converter.getStart());
    sb.add("Text", converter.getText());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das
   *                  {@link KbvPrAwKrebsfrueherkennungMaennerAuftrag} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungMaennerAuftrag(
      final KbvPrAwKrebsfrueherkennungMaennerAuftrag converter) {
    // Seven entries: the Frauen Auftrag set minus Ausgangsdatum and Eingangsdatum. It still reads
    // getNummerLetzterZytologischerBefund, under the same label as the Frauen encoders.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungMaennerAuftrag");
    sb.add("Gruppe Des Letzten Befundes", converter.getGruppeDesLetztenBefundes());
    sb.add("Id", converter.getId());
    sb.add("Ist Wiederholungsuntersuchung", converter.getIstWiederholungsuntersuchung());
    sb.add("Jahr Der Letzten Untersuchung", converter.getJahrDerLetztenUntersuchung());
    sb.add("Nummer Letzter Zytologischer Befund", converter.getNummerLetzterZytologischerBefund());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Untersuchungsnummer", converter.getUntersuchungsnummer());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwBehandelnderFunktion} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwBehandelnderFunktion(final KbvPrAwBehandelnderFunktion converter) {
    // Joins a Behandelnder Ref to an Organisation Ref and adds Asv Teamnummer. The Privat and
    // Vertragsaerztlich Abrechnung encoders and encodeKbvPrAwBegegnung refer to this record only
    // through a Behandelnder Funktion Ref entry and never call this method.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwBehandelnderFunktion");
    sb.add("Asv Teamnummer", converter.getAsvTeamnummer());
    sb.add("Behandelnder Ref", converter.getBehandelnderRef());
    sb.add("Id", converter.getId());
    sb.add("Organisation Ref", converter.getOrganisationRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwAnforderungSprechstundenbedarf} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwAnforderungSprechstundenbedarf(
      final KbvPrAwAnforderungSprechstundenbedarf converter) {
    // The label Behandelnder Info holds getBehandelnderName, not a getter named Info. The medicine
    // appears twice, as Medikament Als Text and as Medikament Referenz, and both are always added.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwAnforderungSprechstundenbedarf");
    sb.add("Anforderungsdatum", converter.getAnforderungsdatum());
    sb.add("Arzneimittelart", converter.getArzneimittelart());
    sb.add("Behandelnder Info", converter.getBehandelnderName());
    sb.add("Behandelnder Ref", converter.getBehandelnderRef());
    sb.add("Id", converter.getId());
    sb.add("Medikament Als Text", converter.getMedikamentAlsText());
    sb.add("Medikament Referenz", converter.getMedikamentReferenz());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das
   *                  {@link KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose(
      final KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose converter) {
    // Same layout as the Zytologischer Befund detail encoders, with the content label Inhalt
    // Diagnose read from getInhaltDiagnose.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Id", converter.getId());
    sb.add("Inhalt Diagnose", converter.getInhaltDiagnose());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das
   *                  {@link KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse(
      final KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse converter) {
    // The labels and their order match the Frauen AnamneseDiverse encoder exactly; only the type
    // name differs. Beobachtung and Inhalt Anamnese are both always read.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Beobachtung", converter.getBeobachtung());
    sb.add("Id", converter.getId());
    sb.add("Inhalt Anamnese", converter.getInhaltAnamnese());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020(
      final KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020 converter) {
    // Six entries. The label Ist Virustyp1618 Vorhanden keeps its digits joined because labels
    // split only at capitals. Interpretation Testergebnis and Testergebnis Liegt Vor Aus are
    // independent entries, both always added.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Id", converter.getId());
    sb.add("Interpretation Testergebnis", converter.getInterpretationTestergebnis());
    sb.add("Ist Virustyp1618 Vorhanden", converter.getIstVirustyp1618Vorhanden());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Testergebnis Liegt Vor Aus", converter.getTestergebnisLiegtVorAus());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKrebsfrueherkennungBefundRektumKolon}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungBefundRektumKolon(
      final KbvPrAwKrebsfrueherkennungBefundRektumKolon converter) {
    // Five entries. Beobachtung and Ergebnis are separate values, both always read. The Frauen and
    // Maenner Krebsfrueherkennung encoders reference this record only by Ref or Refs and do not
    // call this method.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungBefundRektumKolon");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Beobachtung", converter.getBeobachtung());
    sb.add("Ergebnis", converter.getErgebnis());
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwBehandlungsbausteinDiagnose} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwBehandlungsbausteinDiagnose(final KbvPrAwBehandlungsbausteinDiagnose converter) {
    // Adds Icd Code and Seitenlokalisationen to the shared Behandlungsbaustein entries.
    // encodeKbvPrAwDiagnose, by contrast, carries a Kodierungen value rather than a single code
    // entry.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwBehandlungsbausteinDiagnose");
    sb.add("Behandelnder Ref", converter.getBehandelnderRef());
    sb.add("Bezeichnung", converter.getBezeichnung());
    sb.add("Icd Code", converter.getIcdCode());
    sb.add("Id", converter.getId());
    sb.add("Seitenlokalisationen", converter.getSeitenlokalisationen());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwPatientenverfuegung} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwPatientenverfuegung(final KbvPrAwPatientenverfuegung converter) {
    // Only three entries, the smallest set among the encoders that add an Anlage Ref. The
    // attachment is not expanded here, since encodeKbvPrAwAnlage is not called.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwPatientenverfuegung");
    sb.add("Anlage Ref", converter.getAnlageRef());
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKurKurgenehmigung} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKurKurgenehmigung(final KbvPrAwKurKurgenehmigung converter) {
    // Eight entries. Kur Antrag Ref links to an application record without encoding it. Genehmigte
    // Dauer In Wochen is passed as returned: a value of 3 reaches the builder as 3, not as 21
    // days.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKurKurgenehmigung");
    sb.add("Bewilligungsdatum", converter.getBewilligungsdatum());
    sb.add("Genehmigte Dauer In Wochen", converter.getGenehmigteDauerInWochen());
    sb.add("Id", converter.getId());
    sb.add("Ist Status Aktiv", converter.getIstStatusAktiv());
    sb.add("Krankenversicherungsverhaeltnis Ref", converter.getKrankenversicherungsverhaeltnisRef());
    sb.add("Kur Antrag Ref", converter.getKurAntragRef());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Versicherer", converter.getVersicherer());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwBegegnung} welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwBegegnung(final KbvPrAwBegegnung converter) {
    // Eleven entries. A Begegnung can name another through Uebergeordnete Begegnung Ref, but only
    // the reference is written. There is no recursion here, so even a chain of encounters that
    // loops back on itself cannot make this method run forever.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwBegegnung");
    sb.add("Beginn", converter.getBeginn());
    sb.add("Behandelnder Funktion Ref", converter.getBehandelnderFunktionRef());
    sb.add("Behandelnder Lanr", converter.getBehandelnderLanr());
    sb.add("Betriebsstaette Ref", converter.getBetriebsstaetteRef());
    sb.add("Ende", converter.getEnde());
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Spezielle Begegnungsinformationen", converter.getSpezielleBegegnungsinformationen());
    sb.add("Uebergeordnete Begegnung Ref", converter.getUebergeordneteBegegnungRef());
    sb.add("Ueberweisung Ref", converter.getUeberweisungRef());
    sb.add("Vermittlungsart", converter.getVermittlungsart());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwObservationBodyHeight} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwObservationBodyHeight(final KbvPrAwObservationBodyHeight converter) {
    // The measurement label Koerpergroesse In Cm is added after Id, in its alphabetical place,
    // unlike Koerpertemperatur and Hueftumfang, which lead their lists. A value of 180 is passed
    // as 180.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwObservationBodyHeight");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Id", converter.getId());
    sb.add("Koerpergroesse In Cm", converter.getKoerpergroesseInCm());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwVorsorgevollmacht} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwVorsorgevollmacht(final KbvPrAwVorsorgevollmacht converter) {
    // Two labels leave out the Ref ending of their getters: Aufbewahrt Von holds
    // getAufbewahrtVonRef, and Betreuer holds getBetreuerRef. Both entries are references even
    // though their labels do not say so.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwVorsorgevollmacht");
    sb.add("Anlage Ref", converter.getAnlageRef());
    sb.add("Aufbewahrt Von", converter.getAufbewahrtVonRef());
    sb.add("Betreuer", converter.getBetreuerRef());
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwReportImport} welches enkodiert werden
   *                  soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwReportImport(final KbvPrAwReportImport converter) {
    // Shares Hersteller Software, Id, Name Benutzer and Zeitstempel with
    // encodeKbvPrAwReportExport. Report Export Full Url links the import to an export, and Nicht
    // Importierbare Inhalte is passed as a single value.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwReportImport");
    sb.add("Hersteller Software", converter.getHerstellerSoftware());
    sb.add("Id", converter.getId());
    sb.add("Name Benutzer", converter.getNameBenutzer());
    sb.add("Nicht Importierbare Inhalte", converter.getNichtImportierbareInhalte());
    sb.add("Report Export Full Url", converter.getReportExportFullUrl());
    sb.add("Zeitstempel", converter.getZeitstempel());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das
   *                  {@link KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung(
      final KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung converter) {
    // Although the type name says Histologische Klaerung, the content is read from
    // getInhaltDerKontrolle and labelled Inhalt Der Kontrolle, the same as in the four Kontrolle
    // encoders.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder(
        "KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Id", converter.getId());
    sb.add("Inhalt Der Kontrolle", converter.getInhaltDerKontrolle());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwUnfallOrt} welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwUnfallOrt(final KbvPrAwUnfallOrt converter) {
    // Three entries. encodeKbvPrAwUnfall writes Unfallort Name and Unfallort Ref itself and does
    // not call this method, so Adresse and Name Des Ortes appear only when this record is encoded
    // on its own.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwUnfallOrt");
    sb.add("Adresse", converter.getAdresse());
    sb.add("Id", converter.getId());
    sb.add("Name Des Ortes", converter.getNameDesOrtes());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKrankenbefoerderungBefoerderungsmittel}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrankenbefoerderungBefoerderungsmittel(
      final KbvPrAwKrankenbefoerderungBefoerderungsmittel converter) {
    // Three entries: Id, Spezifizierung Sonstiges Befoerderungsmittel and Typ. Both are added
    // whatever Typ holds. Both Krankenbefoerderung encoders only reference this record via
    // Befoerderungsmittel Ref.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrankenbefoerderungBefoerderungsmittel");
    sb.add("Id", converter.getId());
    sb.add("Spezifizierung Sonstiges Befoerderungsmittel", converter.getSpezifizierungSonstigesBefoerderungsmittel());
    sb.add("Typ", converter.getTyp());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das
   *                  {@link KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020(
      final KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 converter) {
    // The same labels and call order as the non-2020 ZytologischerBefundDiverse encoder, so the
    // type name is what keeps the two outputs apart.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Id", converter.getId());
    sb.add("Inhalt Befund", converter.getInhaltBefund());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Zytologischer Befund", converter.getZytologischerBefund());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwVerordnungHeilmittel} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwVerordnungHeilmittel(final KbvPrAwVerordnungHeilmittel converter) {
    // Shares eight labels with encodeKbvPrAwVerordnungHilfsmittel: Ausstellungsdatum, Begegnung
    // Ref, Diagnose Ref, Erlaeuterungen, Gruende, Icd10gm, Id and Patient Ref. The only difference
    // is Bezeichnung here versus Hilfsmittel Ref there.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwVerordnungHeilmittel");
    sb.add("Ausstellungsdatum", converter.getAusstellungsdatum());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Bezeichnung", converter.getBezeichnung());
    sb.add("Diagnose Ref", converter.getDiagnoseRef());
    sb.add("Erlaeuterungen", converter.getErlaeuterungen());
    sb.add("Gruende", converter.getGruende());
    sb.add("Icd10gm", converter.getIcd10gm());
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das
   *                  {@link KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung(
      final KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung converter) {
    // The Kontrolle layout again, reading getInhaltDerKontrolle. The type-name string wraps to a
    // second line only for width.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder(
        "KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Id", converter.getId());
    sb.add("Inhalt Der Kontrolle", converter.getInhaltDerKontrolle());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwGenetischeUntersuchung} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwGenetischeUntersuchung(final KbvPrAwGenetischeUntersuchung converter) {
    // Omim Code and Omim Name are separate entries. Omim P Codes Erkrankung is passed as a single
    // value, and none of them is validated or looked up.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwGenetischeUntersuchung");
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Id", converter.getId());
    sb.add("Omim Code", converter.getOmimCode());
    sb.add("Omim Name", converter.getOmimName());
    sb.add("Omim P Codes Erkrankung", converter.getOmimPCodesErkrankung());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwAmbulanteOperation} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwAmbulanteOperation(final KbvPrAwAmbulanteOperation converter) {
    // Nine entries, including Uebergeordnete Ambulante Operation Ref. Compared with
    // encodeKbvPrAwAmbulanteOperationGeneral, it uses the singular Seitenlokalisation and
    // Beschreibung Ops Code, and it has no Begegnung Ref and no Schnitt Naht Zeit entry.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwAmbulanteOperation");
    sb.add("Beschreibung Ops Code", converter.getBeschreibungOpsCode());
    sb.add("Datum", converter.getDatum());
    sb.add("Gebuehrenordnungspositionen", converter.getGebuehrenordnungspositionen());
    sb.add("Id", converter.getId());
    sb.add("Komplikationen", converter.getKomplikationen());
    sb.add("Ops Code", converter.getOpsCode());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Seitenlokalisation", converter.getSeitenlokalisation());
    sb.add("Uebergeordnete Ambulante Operation Ref", converter.getUebergeordneteAmbulanteOperationRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwImpfung} welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwImpfung(final KbvPrAwImpfung converter) {
    // Seventeen entries. The vaccine is identified several ways (Atc, Name, Pzn, Pzn Bezeichnung,
    // Snomed Ct), each read and added independently, so none takes precedence in the output.
    // Nummer Der Impfung and Datum Der Folge Impfung are passed as returned.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwImpfung");
    sb.add("Atc", converter.getAtc());
    sb.add("Chargenbezeichnung", converter.getChargenbezeichnung());
    sb.add("Datum Der Folge Impfung", converter.getDatumDerFolgeImpfung());
    sb.add("Freitext", converter.getFreitext());
    sb.add("Herkunft Information", converter.getHerkunftInformation());
    sb.add("Hersteller", converter.getHersteller());
    sb.add("Id", converter.getId());
    sb.add("Impfung Gegen", converter.getImpfungGegen());
    sb.add("Ist Grundimmunisierung Abgeschlossen", converter.getIstGrundimmunisierungAbgeschlossen());
    sb.add("Name", converter.getName());
    sb.add("Nummer Der Impfung", converter.getNummerDerImpfung());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Pzn", converter.getPzn());
    sb.add("Pzn Bezeichnung", converter.getPznBezeichnung());
    sb.add("Snomed Ct", converter.getSnomedCt());
    sb.add("Typ Des Impfeintrags", converter.getTypDesImpfeintrags());
    sb.add("Verabreichungsdatum", converter.getVerabreichungsdatum());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwRingversuchszertifikat} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwRingversuchszertifikat(final KbvPrAwRingversuchszertifikat converter) {
    // Eight entries. The Pn Sd Uu label results from splitting getPnSdUu at each capital and is
    // left as it is. Beginn Gueltigkeit and Ende Gueltigkeit are not compared with each other.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwRingversuchszertifikat");
    sb.add("Beginn Gueltigkeit", converter.getBeginnGueltigkeit());
    sb.add("Ende Gueltigkeit", converter.getEndeGueltigkeit());
    sb.add("Geraetetyp", converter.getGeraetetyp());
    sb.add("Id", converter.getId());
    sb.add("Name Hersteller", converter.getNameHersteller());
    sb.add("Pn Sd Uu", converter.getPnSdUu());
    sb.add("Ringversuchszertifikat Analyt Id", converter.getRingversuchszertifikatAnalytId());
    sb.add("Ringversuchszertifikat Kennung", converter.getRingversuchszertifikatKennung());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwProvenienz} welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwProvenienz(final KbvPrAwProvenienz converter) {
    // Seven entries. Referenzen and Unterschriften are one add call each, and Erstellt Von Ref and
    // Im Auftrag Von Ref are references only. Signatures are passed through without any check
    // here.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwProvenienz");
    sb.add("Activity", converter.getActivity());
    sb.add("Erstellt Von Ref", converter.getErstelltVonRef());
    sb.add("Id", converter.getId());
    sb.add("Im Auftrag Von Ref", converter.getImAuftragVonRef());
    sb.add("Referenzen", converter.getReferenzen());
    sb.add("Unterschriften", converter.getUnterschriften());
    sb.add("Zeitstempel", converter.getZeitstempel());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwTherapie} welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwTherapie(final KbvPrAwTherapie converter) {
    // Six entries. Ist Abgeschlossen and Ist Dauertherapie are independent flags, both always
    // added, so a record with both true keeps both.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwTherapie");
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Id", converter.getId());
    sb.add("Ist Abgeschlossen", converter.getIstAbgeschlossen());
    sb.add("Ist Dauertherapie", converter.getIstDauertherapie());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Therapiebeschreibung", converter.getTherapiebeschreibung());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwLeistungsgenehmigungPsychotherapie}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwLeistungsgenehmigungPsychotherapie(
      final KbvPrAwLeistungsgenehmigungPsychotherapie converter) {
    // Ten entries. Bewilligungsdatum4235 keeps the digits from its getter name, and
    // Leistungsinformationen is added as one value. encodeKbvPrAwLeistungsgenehmigungHeilmittel
    // adds Erlaeuterung, Gueltigkeit Ab, Gueltigkeit Bis and Leistungsgenehmigung Items instead.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwLeistungsgenehmigungPsychotherapie");
    sb.add("Bewilligungsdatum4235", converter.getBewilligungsdatum4235());
    sb.add("Id", converter.getId());
    sb.add("Ist Status Aktiv", converter.getIstStatusAktiv());
    sb.add("Krankenversicherungsverhaeltnis Ref", converter.getKrankenversicherungsverhaeltnisRef());
    sb.add("Leistungsanfrage Ref", converter.getLeistungsanfrageRef());
    sb.add("Leistungsinformationen", converter.getLeistungsinformationen());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Versicherer Iknr", converter.getVersichererIknr());
    sb.add("Versicherer Name", converter.getVersichererName());
    sb.add("Versicherer Ref", converter.getVersichererRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwLeistungsanfragePsychotherapie} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwLeistungsanfragePsychotherapie(
      final KbvPrAwLeistungsanfragePsychotherapie converter) {
    // Seven entries. Antragsdatum4247 keeps its digits. Unlike the Heilmittel request, there is a
    // Behandlungsart entry but no Ist Status Aktiv.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwLeistungsanfragePsychotherapie");
    sb.add("Antragsdatum4247", converter.getAntragsdatum4247());
    sb.add("Behandlungsart", converter.getBehandlungsart());
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Versicherer Iknr", converter.getVersichererIknr());
    sb.add("Versicherer Name", converter.getVersichererName());
    sb.add("Versicherer Ref", converter.getVersichererRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das
   *                  {@link KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle(
      final KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle converter) {
    // The plain Kontrolle encoder. The four more specific ones in this class add exactly the same
    // four labels, so only their type names differ.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Id", converter.getId());
    sb.add("Inhalt Der Kontrolle", converter.getInhaltDerKontrolle());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwHausbesuch} welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwHausbesuch(final KbvPrAwHausbesuch converter) {
    // Grund5019 and Grund Als Snomed Code are two separate entries, both always added. The place
    // is only referenced through Ort Ref, and encodeKbvPrAwHausbesuchOrt is not called.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwHausbesuch");
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Entfernungsinformationen", converter.getEntfernungsinformationen());
    sb.add("Grund5019", converter.getGrund5019());
    sb.add("Grund Als Snomed Code", converter.getGrundAlsSnomedCode());
    sb.add("Id", converter.getId());
    sb.add("Ort Ref", converter.getOrtRef());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwPatient} welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwPatient(final KbvPrAwPatient converter) {
    // Thirty-seven entries. The Foto label holds getPhotos. The Versichertendaten entries
    // (Adresse, Geburtsdatum, Geschlecht, Name) are separate from Geburtsdatum, Geschlecht and
    // Stammdaten Name, so the same fact can appear twice with different values.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwPatient");
    sb.add("Aktuelle Taetigkeit", converter.getAktuelleTaetigkeit());
    sb.add("Aktueller Arbeitgeber", converter.getAktuellerArbeitgeber());
    sb.add("Aktueller Arbeitgeber Ref", converter.getAktuellerArbeitgeberRef());
    sb.add("Familienstand", converter.getFamilienstand());
    sb.add("Geburtsdatum", converter.getGeburtsdatum());
    sb.add("Geburtsname", converter.getGeburtsname());
    sb.add("Geschlecht", converter.getGeschlecht());
    sb.add("Hausarzt Lanr", converter.getHausarztLanr());
    sb.add("Hausarzt Name", converter.getHausarztName());
    sb.add("Hausarzt Ref", converter.getHausarztRef());
    sb.add("Id", converter.getId());
    sb.add("Ist Patient Aktiv", converter.getIstPatientAktiv());
    sb.add("Kommentarfeld", converter.getKommentarfeld());
    sb.add("Kontaktdaten", converter.getKontaktdaten());
    sb.add("Kostenuebernahme Igel", converter.getKostenuebernahmeIgel());
    sb.add("Foto", converter.getPhotos());
    sb.add("Postfach", converter.getPostfach());
    sb.add("Privatversicherung Id", converter.getPrivatversicherungId());
    sb.add("Privatversicherung Ik Nr", converter.getPrivatversicherungIkNr());
    sb.add("Privatversicherung Name", converter.getPrivatversicherungName());
    sb.add("Rechnungsempfaenger", converter.getRechnungsempfaenger());
    sb.add("Reisepassnummern", converter.getReisepassnummern());
    sb.add("Religionszugehoerigkeit", converter.getReligionszugehoerigkeit());
    sb.add("Sprachfaehigkeiten", converter.getSprachfaehigkeiten());
    sb.add("Staatsangehoerigkeiten", converter.getStaatsangehoerigkeiten());
    sb.add("Stammdaten Name", converter.getStammdatenName());
    sb.add("Strassenanschriften", converter.getStrassenanschriften());
    sb.add("System Id", converter.getSystemId());
    sb.add("Todeszeitpunkt", converter.getTodeszeitpunkt());
    sb.add("Versicherten Id Gkv", converter.getVersichertenIdGkv());
    sb.add("Versichertendaten Adresse", converter.getVersichertendatenAdresse());
    sb.add("Versichertendaten Geburtsdatum", converter.getVersichertendatenGeburtsdatum());
    sb.add("Versichertendaten Geschlecht", converter.getVersichertendatenGeschlecht());
    sb.add("Versichertendaten Name", converter.getVersichertendatenName());
    sb.add("Versichertennummer Kv K", converter.getVersichertennummerKvK());
    sb.add("Versichertennummer Pkv", converter.getVersichertennummerPkv());
    sb.add("Vertraute Information", converter.getVertrauteInformation());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwUnfall} welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwUnfall(final KbvPrAwUnfall converter) {
    // Twenty-six entries. Several people and places come as Name and Ref pairs (Erstmalig
    // Behandelt Von, Liste Weiterer Aerzte, Unfallort, Weiterbehandlung Durch), and both halves of
    // each pair are always added.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwUnfall");
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Beginn Der Arbeitszeit", converter.getBeginnDerArbeitszeit());
    sb.add("Beurteilung Der Arbeitsfaehigkeit", converter.getBeurteilungDerArbeitsfaehigkeit());
    sb.add("Ende Der Arbeitszeit", converter.getEndeDerArbeitszeit());
    sb.add("Erstmalig Behandelt Am", converter.getErstmaligBehandeltAm());
    sb.add("Erstmalig Behandelt Von Name", converter.getErstmaligBehandeltVonName());
    sb.add("Erstmalig Behandelt Von Ref", converter.getErstmaligBehandeltVonRef());
    sb.add("Id", converter.getId());
    sb.add("Ist Besondere Behandlung", converter.getIstBesondereBehandlung());
    sb.add("Ist Stationaer", converter.getIstStationaer());
    sb.add("Klinischer Status", converter.getKlinischerStatus());
    sb.add("Liste Weiterer Aerzte Namen", converter.getListeWeitererAerzteNamen());
    sb.add("Liste Weiterer Aerzte Refs", converter.getListeWeitererAerzteRefs());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Sind Zweifel Am Arbeitsunfall", converter.getSindZweifelAmArbeitsunfall());
    sb.add("Text", converter.getText());
    sb.add("Unfallbetrieb Ref", converter.getUnfallbetriebRef());
    sb.add("Unfallhergang", converter.getUnfallhergang());
    sb.add("Unfallort Name", converter.getUnfallortName());
    sb.add("Unfallort Ref", converter.getUnfallortRef());
    sb.add("Verhalten Nach Dem Unfall", converter.getVerhaltenNachDemUnfall());
    sb.add("Verification Status", converter.getVerificationStatus());
    sb.add("Vorherige Behandlung", converter.getVorherigeBehandlung());
    sb.add("Weiterbehandlung Durch Name", converter.getWeiterbehandlungDurchName());
    sb.add("Weiterbehandlung Durch Ref", converter.getWeiterbehandlungDurchRef());
    sb.add("Zeitstempel", converter.getZeitstempel());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKrebsfrueherkennungFrauenBefundDiverse}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenBefundDiverse(
      final KbvPrAwKrebsfrueherkennungFrauenBefundDiverse converter) {
    // Five entries. It has the Aufnahmezeitpunkt that
    // encodeKbvPrAwKrebsfrueherkennungMaennerBefundDiverse lacks; Befund and Inhalt Befund are
    // separate values.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungFrauenBefundDiverse");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Befund", converter.getBefund());
    sb.add("Id", converter.getId());
    sb.add("Inhalt Befund", converter.getInhaltBefund());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwSelektivvertrag} welches enkodiert werden
   *                  soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwSelektivvertrag(final KbvPrAwSelektivvertrag converter) {
    // Eleven entries. Vertragskennzeichen also appears in
    // encodeKbvPrAwAbrechnungHzvBesondereVersorgungSelektiv. Here Rechnungsempfaenger comes as
    // plural Refs, while that encoder uses a singular Ref with a matching Iknr.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwSelektivvertrag");
    sb.add("Datum Antragstellung", converter.getDatumAntragstellung());
    sb.add("Einschreibestatus", converter.getEinschreibestatus());
    sb.add("Enddatum", converter.getEnddatum());
    sb.add("Gebuehrenordnung", converter.getGebuehrenordnung());
    sb.add("Id", converter.getId());
    sb.add("Kostentraeger Name", converter.getKostentraegerName());
    sb.add("Kostentraeger Ref", converter.getKostentraegerRef());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Rechnungsempfaenger Refs", converter.getRechnungsempfaengerRefs());
    sb.add("Startdatum", converter.getStartdatum());
    sb.add("Vertragskennzeichen", converter.getVertragskennzeichen());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwBundleAdressbuch} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwBundleAdressbuch(final KbvPrAwBundleAdressbuch converter) {
    // Bundle metadata plus Resources, with the same labels as the other Bundle encoders.
    // Unterschrift is passed through without verification, and Resources is one value.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwBundleAdressbuch");
    sb.add("Id", converter.getId());
    sb.add("Identifier", converter.getIdentifier());
    sb.add("Resources", converter.getResources());
    sb.add("Unterschrift", converter.getUnterschrift());
    sb.add("Zeitstempel", converter.getZeitstempel());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwKrankenversicherungsverhaeltnis} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrankenversicherungsverhaeltnis(
      final KbvPrAwKrankenversicherungsverhaeltnis converter) {
    // Thirty-two entries. Krankenversicherten I D, from getKrankenversichertenID, shows the label
    // rule of splitting at every capital. Start and End come from getStart and getEnd, which is
    // why this label reads End where other encoders say Ende. The four Ist Kostenerstattung flags
    // are separate entries.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrankenversicherungsverhaeltnis");
    sb.add("Besondere Personengruppe", converter.getBesonderePersonengruppe());
    sb.add("Dmp", converter.getDmp());
    sb.add("Einlesedatum Karte", converter.getEinlesedatumKarte());
    sb.add("End", converter.getEnd());
    sb.add("Generation Egk", converter.getGenerationEgk());
    sb.add("Hauptversicherter Name", converter.getHauptversicherterName());
    sb.add("Hauptversicherter Ref", converter.getHauptversicherterRef());
    sb.add("Hauptversicherter Versicherennummer", converter.getHauptversicherterVersicherennummer());
    sb.add("Id", converter.getId());
    sb.add("Ist Kostenerstattung Aerztliche Versorgnung", converter.getIstKostenerstattungAerztlicheVersorgnung());
    sb.add("Ist Kostenerstattung Stationaerer Bereich", converter.getIstKostenerstattungStationaererBereich());
    sb.add("Ist Kostenerstattung Veranlasste Leistungen", converter.getIstKostenerstattungVeranlassteLeistungen());
    sb.add("Ist Kostenerstattung Zahnaerztliche Versorgnung", converter.getIstKostenerstattungZahnaerztlicheVersorgnung());
    sb.add("Ist Status Aktiv", converter.getIstStatusAktiv());
    sb.add("Kostentraeger Iknr", converter.getKostentraegerIknr());
    sb.add("Kostentraeger Iknr Alternative", converter.getKostentraegerIknrAlternative());
    sb.add("Kostentraeger Name", converter.getKostentraegerName());
    sb.add("Kostentraeger Ref", converter.getKostentraegerRef());
    sb.add("Krankenversicherten I D", converter.getKrankenversichertenID());
    sb.add("Kvk Versichertennummer", converter.getKvkVersichertennummer());
    sb.add("Onlinepruefung", converter.getOnlinepruefung());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Pseudo Krankenversichertennummer", converter.getPseudoKrankenversichertennummer());
    sb.add("Ruhender Leistungsanspruch", converter.getRuhenderLeistungsanspruch());
    sb.add("Skt Zusatzangabe", converter.getSktZusatzangabe());
    sb.add("Start", converter.getStart());
    sb.add("Versichertenart", converter.getVersichertenart());
    sb.add("Versichertennummer Pkv", converter.getVersichertennummerPkv());
    sb.add("Versicherungsart", converter.getVersicherungsart());
    sb.add("Version Egk", converter.getVersionEgk());
    sb.add("Wop", converter.getWop());
    sb.add("Zuzahlungsstatus", converter.getZuzahlungsstatus());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwBundlePatientenakte} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwBundlePatientenakte(final KbvPrAwBundlePatientenakte converter) {
    // Same shape as the other bundles. Nothing here loops over or shortens getResources, so how
    // long the result gets depends on how the builder renders that one value.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwBundlePatientenakte");
    sb.add("Id", converter.getId());
    sb.add("Identifier", converter.getIdentifier());
    sb.add("Resources", converter.getResources());
    sb.add("Unterschrift", converter.getUnterschrift());
    sb.add("Zeitstempel", converter.getZeitstempel());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwHilfsmittel} welches enkodiert werden
   *                  soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwHilfsmittel(final KbvPrAwHilfsmittel converter) {
    // Four entries and no Patient Ref. encodeKbvPrAwVerordnungHilfsmittel refers to it only by
    // Hilfsmittel Ref and does not call this method.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwHilfsmittel");
    sb.add("Hilfsmittelart", converter.getHilfsmittelart());
    sb.add("Id", converter.getId());
    sb.add("Produktname", converter.getProduktname());
    sb.add("Produktnummer", converter.getProduktnummer());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwPerson} welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwPerson(final KbvPrAwPerson converter) {
    // Ten entries. The Organisationszugehoerigkeit label holds getOrganisationszugehoerigkeitRef,
    // so that entry is a reference even though the label leaves out Ref. Adressbuchzuordnung
    // appears here as in encodeKbvPrAwOrganisation.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwPerson");
    sb.add("Adressbuchzuordnung", converter.getAdressbuchzuordnung());
    sb.add("Adresse", converter.getAdresse());
    sb.add("Anrede", converter.getAnrede());
    sb.add("Geburtsdatum", converter.getGeburtsdatum());
    sb.add("Geschlecht", converter.getGeschlecht());
    sb.add("Id", converter.getId());
    sb.add("Kontakt Daten", converter.getKontaktDaten());
    sb.add("Name", converter.getName());
    sb.add("Organisationszugehoerigkeit", converter.getOrganisationszugehoerigkeitRef());
    sb.add("Schlusssatz", converter.getSchlusssatz());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwStationaereBehandlung} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwStationaereBehandlung(final KbvPrAwStationaereBehandlung converter) {
    // Eight entries. Organisation Ref and Behandelnder Ref name the providers by reference, and
    // Uebergeordnete Begegnung Ref links to an encounter without encoding it. Beginn and Ende are
    // not compared.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwStationaereBehandlung");
    sb.add("Beginn", converter.getBeginn());
    sb.add("Behandelnder Ref", converter.getBehandelnderRef());
    sb.add("Beschreibung", converter.getBeschreibung());
    sb.add("Ende", converter.getEnde());
    sb.add("Id", converter.getId());
    sb.add("Organisation Ref", converter.getOrganisationRef());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Uebergeordnete Begegnung Ref", converter.getUebergeordneteBegegnungRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwReportExport} welches enkodiert werden
   *                  soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwReportExport(final KbvPrAwReportExport converter) {
    // Datenbereich and Export Zweck appear only here; the other four labels match
    // encodeKbvPrAwReportImport.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwReportExport");
    sb.add("Datenbereich", converter.getDatenbereich());
    sb.add("Export Zweck", converter.getExportZweck());
    sb.add("Hersteller Software", converter.getHerstellerSoftware());
    sb.add("Id", converter.getId());
    sb.add("Name Benutzer", converter.getNameBenutzer());
    sb.add("Zeitstempel", converter.getZeitstempel());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwBetriebsstaetteOrt} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwBetriebsstaetteOrt(final KbvPrAwBetriebsstaetteOrt converter) {
    // Three entries, with the Betriebsstaette given only as a reference next to Bezeichnung Ort
    // and Id.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwBetriebsstaetteOrt");
    sb.add("Betriebsstaette Ref", converter.getBetriebsstaetteRef());
    sb.add("Bezeichnung Ort", converter.getBezeichnungOrt());
    sb.add("Id", converter.getId());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwVerordnungHilfsmittel} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwVerordnungHilfsmittel(final KbvPrAwVerordnungHilfsmittel converter) {
    // Nine entries: the Heilmittel prescription set, with Hilfsmittel Ref in place of Bezeichnung.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwVerordnungHilfsmittel");
    sb.add("Ausstellungsdatum", converter.getAusstellungsdatum());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Diagnose Ref", converter.getDiagnoseRef());
    sb.add("Erlaeuterungen", converter.getErlaeuterungen());
    sb.add("Gruende", converter.getGruende());
    sb.add("Hilfsmittel Ref", converter.getHilfsmittelRef());
    sb.add("Icd10gm", converter.getIcd10gm());
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das
   *                  {@link KbvPrAwKrebsfrueherkennungFrauenAuftrag2020} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenAuftrag2020(
      final KbvPrAwKrebsfrueherkennungFrauenAuftrag2020 converter) {
    // Ten entries: the FrauenAuftrag set with Alterskategorie added first, in alphabetical
    // position.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungFrauenAuftrag2020");
    sb.add("Alterskategorie", converter.getAlterskategorie());
    sb.add("Ausgangsdatum", converter.getAusgangsdatum());
    sb.add("Eingangsdatum", converter.getEingangsdatum());
    sb.add("Gruppe Des Letzten Befundes", converter.getGruppeDesLetztenBefundes());
    sb.add("Id", converter.getId());
    sb.add("Ist Wiederholungsuntersuchung", converter.getIstWiederholungsuntersuchung());
    sb.add("Jahr Der Letzten Untersuchung", converter.getJahrDerLetztenUntersuchung());
    sb.add("Nummer Letzter Zytologischer Befund", converter.getNummerLetzterZytologischerBefund());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Untersuchungsnummer", converter.getUntersuchungsnummer());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwLeistungsgenehmigungHeilmittel} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwLeistungsgenehmigungHeilmittel(
      final KbvPrAwLeistungsgenehmigungHeilmittel converter) {
    // Thirteen entries. Gueltigkeit Ab and Gueltigkeit Bis are added separately, with no check
    // that Ab comes before Bis. Leistungsgenehmigung Items is one value.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwLeistungsgenehmigungHeilmittel");
    sb.add("Bewilligungsdatum", converter.getBewilligungsdatum());
    sb.add("Erlaeuterung", converter.getErlaeuterung());
    sb.add("Gueltigkeit Ab", converter.getGueltigkeitAb());
    sb.add("Gueltigkeit Bis", converter.getGueltigkeitBis());
    sb.add("Id", converter.getId());
    sb.add("Ist Status Aktiv", converter.getIstStatusAktiv());
    sb.add("Krankenversicherungsverhaeltnis Ref", converter.getKrankenversicherungsverhaeltnisRef());
    sb.add("Leistungsanfrage Ref", converter.getLeistungsanfrageRef());
    sb.add("Leistungsgenehmigung Items", converter.getLeistungsgenehmigungItems());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Versicherer Iknr", converter.getVersichererIknr());
    sb.add("Versicherer Name", converter.getVersichererName());
    sb.add("Versicherer Ref", converter.getVersichererRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwDiagnose} welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwDiagnose(final KbvPrAwDiagnose converter) {
    // Sixteen entries. Koerperstellen and Koerperstellen Snomed Codes are separate entries,
    // Gueltigkeits Zeitraum is one value, and Ist Dauerdiagnose and Ist Abrechnungsrelevant are
    // independent flags.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwDiagnose");
    sb.add("Ausnahmetatbestand", converter.getAusnahmetatbestand());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Diagnoseart", converter.getDiagnoseart());
    sb.add("Diagnoseerlaeuterung", converter.getDiagnoseerlaeuterung());
    sb.add("Diagnosekategorie", converter.getDiagnosekategorie());
    sb.add("Dokumentationsdatum", converter.getDokumentationsdatum());
    sb.add("Feststellungsdatum", converter.getFeststellungsdatum());
    sb.add("Freitextbeschreibung", converter.getFreitextbeschreibung());
    sb.add("Gueltigkeits Zeitraum", converter.getGueltigkeitsZeitraum());
    sb.add("Id", converter.getId());
    sb.add("Ist Abrechnungsrelevant", converter.getIstAbrechnungsrelevant());
    sb.add("Ist Dauerdiagnose", converter.getIstDauerdiagnose());
    sb.add("Kodierungen", converter.getKodierungen());
    sb.add("Koerperstellen", converter.getKoerperstellen());
    sb.add("Koerperstellen Snomed Codes", converter.getKoerperstellenSnomedCodes());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwObservationBodyWeight} welches enkodiert
   *                  werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwObservationBodyWeight(final KbvPrAwObservationBodyWeight converter) {
    // Koerpergewicht In Kg is added after Id, in alphabetical position. A value of 70 is passed as
    // 70.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwObservationBodyWeight");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Id", converter.getId());
    sb.add("Koerpergewicht In Kg", converter.getKoerpergewichtInKg());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwHausbesuchOrt} welches enkodiert werden
   *                  soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwHausbesuchOrt(final KbvPrAwHausbesuchOrt converter) {
    // Four entries. Besuchsort and Adresse are separate, and Kontaktdaten is one value.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwHausbesuchOrt");
    sb.add("Adresse", converter.getAdresse());
    sb.add("Besuchsort", converter.getBesuchsort());
    sb.add("Id", converter.getId());
    sb.add("Kontaktdaten", converter.getKontaktdaten());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwMaterialSache} welches enkodiert werden
   *                  soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwMaterialSache(final KbvPrAwMaterialSache converter) {
    // Five entries and no patient reference. Aufbewahrungs Ort and Name Des Herstellers are passed
    // as returned.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwMaterialSache");
    sb.add("Artikelnummer", converter.getArtikelnummer());
    sb.add("Aufbewahrungs Ort", converter.getAufbewahrungsOrt());
    sb.add("Id", converter.getId());
    sb.add("Material Oder Sach Name", converter.getMaterialOderSachName());
    sb.add("Name Des Herstellers", converter.getNameDesHerstellers());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwBehandlungsbausteinDefinition} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwBehandlungsbausteinDefinition(
      final KbvPrAwBehandlungsbausteinDefinition converter) {
    // Behandlungsbausteine is handed to the builder as one value. The other six
    // Behandlungsbaustein encoders are not called for its elements.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwBehandlungsbausteinDefinition");
    sb.add("Behandelnder Ref", converter.getBehandelnderRef());
    sb.add("Behandlungsbausteine", converter.getBehandlungsbausteine());
    sb.add("Bezeichnung", converter.getBezeichnung());
    sb.add("Id", converter.getId());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwBetriebsstaette} welches enkodiert werden
   *                  soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwBetriebsstaette(final KbvPrAwBetriebsstaette converter) {
    // Eight entries. Betriebsstaetten Hierarchie is one value, and Institutionskennzeichen and
    // Betriebsstaettennummer are separate entries.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwBetriebsstaette");
    sb.add("Betriebsstaetten Hierarchie", converter.getBetriebsstaettenHierarchie());
    sb.add("Betriebsstaettennummer", converter.getBetriebsstaettennummer());
    sb.add("Id", converter.getId());
    sb.add("Institutionskennzeichen", converter.getInstitutionskennzeichen());
    sb.add("Kontaktdaten", converter.getKontaktdaten());
    sb.add("Name", converter.getName());
    sb.add("Postfach", converter.getPostfach());
    sb.add("Strassenanschrift", converter.getStrassenanschrift());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das
   *                  {@link KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30(
      final KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30 converter) {
    // Five entries, with Typ Des Befundes where the plain Frauen BefundDiverse encoder has Befund.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Id", converter.getId());
    sb.add("Inhalt Befund", converter.getInhaltBefund());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Typ Des Befundes", converter.getTypDesBefundes());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwAnlage} welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwAnlage(final KbvPrAwAnlage converter) {
    // Seventeen entries. The last label, gehört zu, starts lowercase, unlike every other label in
    // the class, and holds getWeitereReferenz. Hash, Size and Mime Type are passed as returned. No
    // getter for the attachment content is called.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwAnlage");
    sb.add("Aktuelles Datum", converter.getAktuellesDatum());
    sb.add("Anlagetyp", converter.getAnlagetyp());
    sb.add("Anmerkung", converter.getAnmerkung());
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Erstmalig Erstellt Am", converter.getErstmaligErstelltAm());
    sb.add("Hash", converter.getHash());
    sb.add("Id", converter.getId());
    sb.add("Identifier", converter.getIdentifier());
    sb.add("Ist Aktuell", converter.getIstAktuell());
    sb.add("Master Identifier", converter.getMasterIdentifier());
    sb.add("Mime Type", converter.getMimeType());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Size", converter.getSize());
    sb.add("Titel", converter.getTitel());
    sb.add("Url", converter.getUrl());
    sb.add("Version", converter.getVersion());
    sb.add("gehört zu", converter.getWeitereReferenz());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwMedikament} welches enkodiert werden
   *                  soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwMedikament(final KbvPrAwMedikament converter) {
    // Seven entries and no patient reference. Anzahl Oder Menge and its Einheit are separate
    // entries, not joined: 20 and its unit arrive as two values.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwMedikament");
    sb.add("Abbildung", converter.getAbbildung());
    sb.add("Anzahl Oder Menge", converter.getAnzahlOderMenge());
    sb.add("Anzahl Oder Menge Einheit", converter.getAnzahlOderMengeEinheit());
    sb.add("Darreichungsform", converter.getDarreichungsform());
    sb.add("Id", converter.getId());
    sb.add("Packungseinheit", converter.getPackungseinheit());
    sb.add("Pzn Code", converter.getPznCode());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwNotfall} welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwNotfall(final KbvPrAwNotfall converter) {
    // Six entries. The Ueberweisung An target comes as Freitext, Lanr and Ref, and all three are
    // always added.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwNotfall");
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Id", converter.getId());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Ueberweisung An Freitext", converter.getUeberweisungAnFreitext());
    sb.add("Ueberweisung An Lanr", converter.getUeberweisungAnLanr());
    sb.add("Ueberweisung An Ref", converter.getUeberweisungAnRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwAmbulanteOperationGeneral} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwAmbulanteOperationGeneral(
      final KbvPrAwAmbulanteOperationGeneral converter) {
    // Ten entries. Schnitt Naht Zeit In Minuten is passed as returned: 45 reaches the builder as
    // 45. Koerperseiten is plural here, whereas encodeKbvPrAwAmbulanteOperation uses
    // Seitenlokalisation.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwAmbulanteOperationGeneral");
    sb.add("Begegnung Ref", converter.getBegegnungRef());
    sb.add("Beschreibung Der Op", converter.getBeschreibungDerOp());
    sb.add("Datum", converter.getDatum());
    sb.add("Gebuehrenordnungspositionen", converter.getGebuehrenordnungspositionen());
    sb.add("Id", converter.getId());
    sb.add("Koerperseiten", converter.getKoerperseiten());
    sb.add("Komplikationen", converter.getKomplikationen());
    sb.add("Ops Code", converter.getOpsCode());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Schnitt Naht Zeit In Minuten", converter.getSchnittNahtZeitInMinuten());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwBezugsperson} welches enkodiert werden
   *                  soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwBezugsperson(final KbvPrAwBezugsperson converter) {
    // Eight entries, with plural Adressen and Namen each added as one value. Bezugsperson
    // Verhaeltnis is one value.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwBezugsperson");
    sb.add("Adressen", converter.getAdressen());
    sb.add("Bezugsperson Verhaeltnis", converter.getBezugspersonVerhaeltnis());
    sb.add("Geburtsdatum", converter.getGeburtsdatum());
    sb.add("Geschlecht", converter.getGeschlecht());
    sb.add("Id", converter.getId());
    sb.add("Kondaktdaten", converter.getKondaktdaten());
    sb.add("Namen", converter.getNamen());
    sb.add("Patient Ref", converter.getPatientRef());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das
   *                  {@link KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen}
   *                  welches enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen(
      final KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen converter) {
    // Five entries. Ist Endozervikale Zellen Vorhanden and Proliferationsgrad are independent
    // values, both always added.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder(
        "KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen");
    sb.add("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt());
    sb.add("Id", converter.getId());
    sb.add("Ist Endozervikale Zellen Vorhanden", converter.getIstEndozervikaleZellenVorhanden());
    sb.add("Patient Ref", converter.getPatientRef());
    sb.add("Proliferationsgrad", converter.getProliferationsgrad());
    return sb.toString();
  }

  /**
   *
   * @param converter - Das {@link KbvPrAwBundleSprechstundenbedarf} welches
   *                  enkodiert werden soll
   * @return {@link String} das den Inhalt des Konverters repräsentiert
   */
  public static String encodeKbvPrAwBundleSprechstundenbedarf(final KbvPrAwBundleSprechstundenbedarf converter) {
    // The last of the five Bundle encoders, with the same five labels in the same order.
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("KbvPrAwBundleSprechstundenbedarf");
    sb.add("Id", converter.getId());
    sb.add("Identifier", converter.getIdentifier());
    sb.add("Resources", converter.getResources());
    sb.add("Unterschrift", converter.getUnterschrift());
    sb.add("Zeitstempel", converter.getZeitstempel());
    return sb.toString();
  }

}
