/*
 * Declares a contract that turns each converted KbvPrAw type from brivenia.conversion into a
 * String, with one separately named method per type rather than overloads of a single name. The
 * interface holds no state and gives no default bodies, so an implementing class supplies every
 * rendering itself. A caller holding a value picks the method whose name matches that value's
 * type. No method here calls another, so declaration order carries no meaning and the methods can
 * be regrouped freely.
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

/**
 * Visitor interface definition
 */
public interface BriveniaHumanReadableGeneratorVisitor {
    
    /**
     * Like every method here, this is implicitly public and abstract, so the implementing method
     * must be declared public; the interface fixes no text format for a KbvPrAwTermin, leaving
     * layout entirely to the implementation.
     */
    String visitKbvPrAwTermin(KbvPrAwTermin input);
    
    /**
     * No throws clause is declared, so an implementation rendering a KbvPrAwObservationBlutdruck
     * may let only unchecked exceptions escape; checked failures have to be caught or wrapped
     * inside the method.
     */
    String visitKbvPrAwObservationBlutdruck(KbvPrAwObservationBlutdruck input);
    
    /**
     * The first of seven KbvPrAwBehandlungsbaustein methods (Sonstige, OmimCode, Verordnung,
     * Textvorlage, Leistungsziffern, Diagnose, Definition); they are scattered through the
     * interface rather than grouped.
     */
    String visitKbvPrAwBehandlungsbausteinSonstige(KbvPrAwBehandlungsbausteinSonstige input);
    
    /**
     * One of five Abrechnung methods, with Privat, Bg, Vertragsaerztlich and
     * HzvBesondereVersorgungSelektiv; each takes its own type, so shared formatting has to be
     * factored out by the implementing class.
     */
    String visitKbvPrAwAbrechnungVorlaeufig(KbvPrAwAbrechnungVorlaeufig input);
    
    /**
     * The Maenner variant has its own method, separate from the Frauen and Frauen2020 ones, so a
     * change to one rendering does not reach the others.
     */
    String visitKbvPrAwKrebsfrueherkennungMaenner(KbvPrAwKrebsfrueherkennungMaenner input);
    
    String visitKbvPrAwBehandlungsbausteinOmimCode(KbvPrAwBehandlungsbausteinOmimCode input);
    
    /**
     * The 2020 type and the plain KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung each get
     * a distinct method; an implementation must handle both even where their text could be
     * identical.
     */
    String visitKbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020(KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020 input);
    
    String visitKbvPrAwAbrechnungPrivat(KbvPrAwAbrechnungPrivat input);
    
    /**
     * Diverse and Diverse2020 are separate parameter types with separate methods, the same pairing
     * used for ZytologischerBefund and Auftrag.
     */
    String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse input);
    
    String visitKbvPrAwAbrechnungBg(KbvPrAwAbrechnungBg input);
    
    /**
     * Counterpart of the 2020 method declared above; the parameter types differ, so neither method
     * can stand in for the other without an explicit adapter.
     */
    String visitKbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung(KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung input);
    
    String visitKbvPrAwKrebsfrueherkennungFrauenAuftrag(KbvPrAwKrebsfrueherkennungFrauenAuftrag input);
    
    /**
     * Bundle types get a method of their own, like single resources; only the bundle object is
     * passed, so any text for what it contains comes from what the implementation does with that
     * object.
     */
    String visitKbvPrAwBundleBehandlungsbaustein(KbvPrAwBundleBehandlungsbaustein input);
    
    String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung input);
    
    /**
     * The first of twelve KbvPrAwObservation methods in the interface; each takes its own
     * observation type, so no common observation parameter exists at this level.
     */
    String visitKbvPrAwObservationAnamnese(KbvPrAwObservationAnamnese input);
    
    String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext input);
    
    /**
     * KbvPrAwKur and its Antrag, Kurgenehmigung and Kurverlaengerung types are rendered by four
     * independent methods.
     */
    String visitKbvPrAwKur(KbvPrAwKur input);
    
    String visitKbvPrAwGesundheitspass(KbvPrAwGesundheitspass input);
    
    String visitKbvPrAwUeberweisungKhEinweisung(KbvPrAwUeberweisungKhEinweisung input);
    
    /**
     * The parameter name input is not binding on implementations; an implementing method may name
     * it differently without affecting callers.
     */
    String visitKbvPrAwObservationPuls(KbvPrAwObservationPuls input);
    
    String visitKbvPrAwObservationBauchumfang(KbvPrAwObservationBauchumfang input);
    
    String visitKbvPrAwObservationHeadCircumference(KbvPrAwObservationHeadCircumference input);
    
    /**
     * Another bundle method; its single String result means any structure inside the bundle is
     * flattened to text at this boundary.
     */
    String visitKbvPrAwBundleTermin(KbvPrAwBundleTermin input);
    
    String visitKbvPrAwHerstellerSoftware(KbvPrAwHerstellerSoftware input);
    
    String visitKbvPrAwObservationSchwangerschaft(KbvPrAwObservationSchwangerschaft input);
    
    String visitKbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020(KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020 input);
    
    String visitKbvPrAwLeistungsanfrageHeilmittel(KbvPrAwLeistungsanfrageHeilmittel input);
    
    /**
     * The declared return type is fixed to String because the interface has no type parameter, so
     * an implementation cannot return a richer result through this method.
     */
    String visitKbvPrAwBehandlungImAuftragUeberweisung(KbvPrAwBehandlungImAuftragUeberweisung input);
    
    /**
     * Separate from visitKbvPrAwVerordnungArzneimittel and the other Verordnung methods, since the
     * parameter types are unrelated as far as these declarations show.
     */
    String visitKbvPrAwBehandlungsbausteinVerordnung(KbvPrAwBehandlungsbausteinVerordnung input);
    
    String visitKbvPrAwKurKurverlaengerung(KbvPrAwKurKurverlaengerung input);
    
    String visitKbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation(KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation input);
    
    String visitKbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse(KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse input);
    
    String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung input);
    
    /**
     * Because the interface has many abstract methods it is not a functional interface, so it
     * cannot be implemented by a lambda; an implementing class must provide every method, this one
     * included.
     */
    String visitKbvPrAwObservationKoerpertemperatur(KbvPrAwObservationKoerpertemperatur input);
    
    String visitKbvPrAwNotfallbenachrichtigter(KbvPrAwNotfallbenachrichtigter input);
    
    /**
     * A method reference such as visitor::visitKbvPrAwMitarbeiter yields a
     * Function<KbvPrAwMitarbeiter, String>, which helps when mapping a collection of one type to
     * text.
     */
    String visitKbvPrAwMitarbeiter(KbvPrAwMitarbeiter input);
    
    String visitKbvPrAwWeiterbehandlungDurch(KbvPrAwWeiterbehandlungDurch input);
    
    String visitKbvPrAwKrebsfrueherkennungFrauen(KbvPrAwKrebsfrueherkennungFrauen input);
    
    /**
     * Pairs with visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefund further down; both must
     * be implemented, and each receives only its own type.
     */
    String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020 input);
    
    /**
     * The 2020 Frauen type is distinct from KbvPrAwKrebsfrueherkennungFrauen, so callers must pick
     * the method by the type they actually hold.
     */
    String visitKbvPrAwKrebsfrueherkennungFrauen2020(KbvPrAwKrebsfrueherkennungFrauen2020 input);
    
    String visitKbvPrAwObservationHueftumfang(KbvPrAwObservationHueftumfang input);
    
    String visitKbvPrAwKrebsfrueherkennungMaennerBefundDiverse(KbvPrAwKrebsfrueherkennungMaennerBefundDiverse input);
    
    String visitKbvPrAwUntersuchung(KbvPrAwUntersuchung input);
    
    /**
     * Abrechnung variant whose name differs from the others only in its suffix; renaming any of
     * these methods breaks every implementing class and every caller at compile time.
     */
    String visitKbvPrAwAbrechnungVertragsaerztlich(KbvPrAwAbrechnungVertragsaerztlich input);
    
    String visitKbvPrAwObservationRaucherstatus(KbvPrAwObservationRaucherstatus input);
    
    String visitKbvPrAwObservationBefund(KbvPrAwObservationBefund input);
    
    String visitKbvPrAwBehandlungsbausteinTextvorlage(KbvPrAwBehandlungsbausteinTextvorlage input);
    
    /**
     * Three related methods exist: this one, the 42019 variant and the Befoerderungsmittel one;
     * each is called separately.
     */
    String visitKbvPrAwKrankenbefoerderung(KbvPrAwKrankenbefoerderung input);
    
    String visitKbvPrAwAbrechnungHzvBesondereVersorgungSelektiv(KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv input);
    
    String visitKbvPrAwDauermedikation(KbvPrAwDauermedikation input);
    
    /**
     * One of four Verordnung methods (Arzneimittel, Arbeitsunfaehigkeit, Heilmittel, Hilfsmittel),
     * distinct from visitKbvPrAwHilfsmittel, which takes a different type.
     */
    String visitKbvPrAwVerordnungArzneimittel(KbvPrAwVerordnungArzneimittel input);
    
    String visitKbvPrAwAllergie(KbvPrAwAllergie input);
    
    String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefund(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund input);
    
    /**
     * Organisation is rendered separately from the person-like types Patient, Person,
     * Behandelnder, Mitarbeiter, Bezugsperson and Notfallbenachrichtigter.
     */
    String visitKbvPrAwOrganisation(KbvPrAwOrganisation input);
    
    String visitKbvPrAwBehandlungsbausteinLeistungsziffern(KbvPrAwBehandlungsbausteinLeistungsziffern input);
    
    String visitKbvPrAwKurAntrag(KbvPrAwKurAntrag input);
    
    /**
     * Behandelnder and BehandelnderFunktion take different types, so the Funktion text is produced
     * by its own method, not inside this one.
     */
    String visitKbvPrAwBehandelnder(KbvPrAwBehandelnder input);
    
    String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen input);
    
    String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe input);
    
    /**
     * The 42019 type is its own parameter type, not KbvPrAwKrankenbefoerderung, so a value of it
     * must be passed here.
     */
    String visitKbvPrAwKrankenbefoerderung42019(KbvPrAwKrankenbefoerderung42019 input);
    
    String visitKbvPrAwVerordnungArbeitsunfaehigkeit(KbvPrAwVerordnungArbeitsunfaehigkeit input);
    
    String visitKbvPrAwKrebsfrueherkennungMaennerAuftrag(KbvPrAwKrebsfrueherkennungMaennerAuftrag input);
    
    String visitKbvPrAwBehandelnderFunktion(KbvPrAwBehandelnderFunktion input);
    
    /**
     * This method and visitKbvPrAwBundleSprechstundenbedarf, the last method declared, handle the
     * two Sprechstundenbedarf types one each.
     */
    String visitKbvPrAwAnforderungSprechstundenbedarf(KbvPrAwAnforderungSprechstundenbedarf input);
    
    String visitKbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose(KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose input);
    
    String visitKbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse(KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse input);
    
    String visitKbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020(KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020 input);
    
    String visitKbvPrAwKrebsfrueherkennungBefundRektumKolon(KbvPrAwKrebsfrueherkennungBefundRektumKolon input);
    
    String visitKbvPrAwBehandlungsbausteinDiagnose(KbvPrAwBehandlungsbausteinDiagnose input);
    
    String visitKbvPrAwPatientenverfuegung(KbvPrAwPatientenverfuegung input);
    
    String visitKbvPrAwKurKurgenehmigung(KbvPrAwKurKurgenehmigung input);
    
    String visitKbvPrAwBegegnung(KbvPrAwBegegnung input);
    
    String visitKbvPrAwObservationBodyHeight(KbvPrAwObservationBodyHeight input);
    
    String visitKbvPrAwVorsorgevollmacht(KbvPrAwVorsorgevollmacht input);
    
    String visitKbvPrAwReportImport(KbvPrAwReportImport input);
    
    String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung input);
    
    /**
     * The Ort types (UnfallOrt, HausbesuchOrt, BetriebsstaetteOrt) each sit beside a method for
     * the matching base type; the two are independent.
     */
    String visitKbvPrAwUnfallOrt(KbvPrAwUnfallOrt input);
    
    String visitKbvPrAwKrankenbefoerderungBefoerderungsmittel(KbvPrAwKrankenbefoerderungBefoerderungsmittel input);
    
    String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 input);
    
    /**
     * The Heilmittel family spans this method, LeistungsanfrageHeilmittel and
     * LeistungsgenehmigungHeilmittel, each with its own type.
     */
    String visitKbvPrAwVerordnungHeilmittel(KbvPrAwVerordnungHeilmittel input);
    
    String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung input);
    
    String visitKbvPrAwGenetischeUntersuchung(KbvPrAwGenetischeUntersuchung input);
    
    /**
     * KbvPrAwAmbulanteOperation and KbvPrAwAmbulanteOperationGeneral are separate methods, so each
     * must be implemented even if one delegates to the other.
     */
    String visitKbvPrAwAmbulanteOperation(KbvPrAwAmbulanteOperation input);
    
    String visitKbvPrAwImpfung(KbvPrAwImpfung input);
    
    String visitKbvPrAwRingversuchszertifikat(KbvPrAwRingversuchszertifikat input);
    
    String visitKbvPrAwProvenienz(KbvPrAwProvenienz input);
    
    String visitKbvPrAwTherapie(KbvPrAwTherapie input);
    
    /**
     * Psychotherapie has both Leistungsanfrage and Leistungsgenehmigung methods, mirroring the
     * Heilmittel pair.
     */
    String visitKbvPrAwLeistungsgenehmigungPsychotherapie(KbvPrAwLeistungsgenehmigungPsychotherapie input);
    
    String visitKbvPrAwLeistungsanfragePsychotherapie(KbvPrAwLeistungsanfragePsychotherapie input);
    
    /**
     * The Kontrolle type and the three KontrolleNach types (Entzuendungsbehandlung, Freitext,
     * Oestrogenbehandlung) are four distinct parameters with four methods.
     */
    String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle input);
    
    String visitKbvPrAwHausbesuch(KbvPrAwHausbesuch input);
    
    /**
     * Adding a default body here or elsewhere would let new methods be introduced without breaking
     * existing implementations; as declared, each addition is a breaking change.
     */
    String visitKbvPrAwPatient(KbvPrAwPatient input);
    
    String visitKbvPrAwUnfall(KbvPrAwUnfall input);
    
    String visitKbvPrAwKrebsfrueherkennungFrauenBefundDiverse(KbvPrAwKrebsfrueherkennungFrauenBefundDiverse input);
    
    String visitKbvPrAwSelektivvertrag(KbvPrAwSelektivvertrag input);
    
    String visitKbvPrAwBundleAdressbuch(KbvPrAwBundleAdressbuch input);
    
    String visitKbvPrAwKrankenversicherungsverhaeltnis(KbvPrAwKrankenversicherungsverhaeltnis input);
    
    /**
     * Bundle method like the others; an implementation that renders contents through other visit
     * methods on the same object is free to do so, since nothing here restricts reentry.
     */
    String visitKbvPrAwBundlePatientenakte(KbvPrAwBundlePatientenakte input);
    
    String visitKbvPrAwHilfsmittel(KbvPrAwHilfsmittel input);
    
    String visitKbvPrAwPerson(KbvPrAwPerson input);
    
    String visitKbvPrAwStationaereBehandlung(KbvPrAwStationaereBehandlung input);
    
    String visitKbvPrAwReportExport(KbvPrAwReportExport input);
    
    String visitKbvPrAwBetriebsstaetteOrt(KbvPrAwBetriebsstaetteOrt input);
    
    String visitKbvPrAwVerordnungHilfsmittel(KbvPrAwVerordnungHilfsmittel input);
    
    String visitKbvPrAwKrebsfrueherkennungFrauenAuftrag2020(KbvPrAwKrebsfrueherkennungFrauenAuftrag2020 input);
    
    String visitKbvPrAwLeistungsgenehmigungHeilmittel(KbvPrAwLeistungsgenehmigungHeilmittel input);
    
    /**
     * Takes KbvPrAwDiagnose, which is distinct from KbvPrAwBehandlungsbausteinDiagnose and
     * KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose, each of which has its own method.
     */
    String visitKbvPrAwDiagnose(KbvPrAwDiagnose input);
    
    String visitKbvPrAwObservationBodyWeight(KbvPrAwObservationBodyWeight input);
    
    String visitKbvPrAwHausbesuchOrt(KbvPrAwHausbesuchOrt input);
    
    String visitKbvPrAwMaterialSache(KbvPrAwMaterialSache input);
    
    String visitKbvPrAwBehandlungsbausteinDefinition(KbvPrAwBehandlungsbausteinDefinition input);
    
    /**
     * Betriebsstaette has its own method apart from BetriebsstaetteOrt; neither receives the
     * other's value.
     */
    String visitKbvPrAwBetriebsstaette(KbvPrAwBetriebsstaette input);
    
    /**
     * The Ab30 type stands apart from KbvPrAwKrebsfrueherkennungFrauenBefundDiverse and is routed
     * only here.
     */
    String visitKbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30(KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30 input);
    
    String visitKbvPrAwAnlage(KbvPrAwAnlage input);
    
    String visitKbvPrAwMedikament(KbvPrAwMedikament input);
    
    String visitKbvPrAwNotfall(KbvPrAwNotfall input);
    
    String visitKbvPrAwAmbulanteOperationGeneral(KbvPrAwAmbulanteOperationGeneral input);
    
    String visitKbvPrAwBezugsperson(KbvPrAwBezugsperson input);
    
    /**
     * The last numbered declaration; the method below it carries its own note about imports.
     */
    String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen input);
    
    /**
     * When adding a method for a new converted type, the matching import above must also be added,
     * since every parameter type is imported by its simple name from brivenia.conversion.
     */
    String visitKbvPrAwBundleSprechstundenbedarf(KbvPrAwBundleSprechstundenbedarf input);

}
