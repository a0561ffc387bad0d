/*
 * Renders one BRIVENIA converter object as an XHTML narrative by translating its getters into a
 * list of label and value elements. Callers reach a method here through the
 * BriveniaHumanReadableGeneratorVisitor interface, which has one visit method per converter type,
 * so the runtime type of the converter picks the method. Inside a visit, the value's shape picks
 * the factory call: text goes to fromString, dates to fromDate, flags to fromBoolean, single links
 * to fromReference, lists of links to fromReferenceCollection, other lists to fromCollection, the
 * patient photos to fromImageCollection, and anything else to usingToString. The only state is the
 * two static collaborators, shared by all calls; each call builds and hands over its own list, so
 * one visit does not affect the next.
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

import narrative.NarrativeElement;
import narrative.NarrativeElementFactory;
import narrative.NarrativeToXhtmlConverter;
import narrative.twocolumn.TwoColumnTableNarrativeElementFactory;

/**
 * Turns each BRIVENIA converter type into a human-readable XHTML string. Every visit works the same
 * way: one factory call per getter, added to a list in a fixed order, then the list and the
 * converter go to the shared generator. No visit inspects a value before adding its row, so a null
 * or empty field still gets its add call; what the table then shows for it is up to the factory
 * and the generator. Each method lists its getters by hand, so a getter added to a converter
 * appears here only once a line is added for it.
 */
public final class BriveniaNarrativeVisitior implements BriveniaHumanReadableGeneratorVisitor {

    /**
     * One factory serves every visit method and every instance of the visitor, because the field
     * is static. Its concrete type is the two-column table factory, so each element a visit adds
     * is built as a row of that table. Replacing this instance changes the rendering of all
     * converter types at once. Each row's label text comes from the string literal passed to the
     * call, not from the getter name.
     */
    private static final NarrativeElementFactory FACTORY = new TwoColumnTableNarrativeElementFactory();
    /**
     * The single generator is built with a BriveniaHeaderFinder and receives both the converter
     * and its element list on every visit. How a header is chosen for a given converter is decided
     * inside those two classes. Because it is static and final, the same generator object handles
     * all converter types.
     */
    private static final NarrativeToXhtmlConverter GENERATOR = new NarrativeToXhtmlConverter(new BriveniaHeaderFinder());

    /**
     * Builds nine elements for an appointment. The start and end come through fromDate, the cancel
     * flag through usingToString rather than fromBoolean, and participants, categories and series
     * through fromCollection. The labels run in alphabetical order, from Ende through
     * Terminserien, so a new getter should be slotted in by label to keep that order.
     */
    @Override
    public String visitKbvPrAwTermin(KbvPrAwTermin converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Ende", converter.getEnde()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Ist Abgesagt", converter.getIstAbgesagt()));
        narrativeElements.add(FACTORY.fromString("Kurzbeschreibung", converter.getKurzbeschreibung()));
        narrativeElements.add(FACTORY.fromDate("Start", converter.getStart()));
        narrativeElements.add(FACTORY.fromCollection("Termin Teilnehmer", converter.getTeilnehmer()));
        narrativeElements.add(FACTORY.fromCollection("Terminkategorien", converter.getKategorien()));
        narrativeElements.add(FACTORY.fromString("Terminnotiz", converter.getNotiz()));
        narrativeElements.add(FACTORY.fromCollection("Terminserien", converter.getTerminserien()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces six elements for a blood pressure observation. The diastolic and systolic values
     * both pass through usingToString, so each cell shows whatever text the value object's
     * toString gives, units included or not. The encounter and patient links go through
     * fromReference. The labels run alphabetically, which splits the two pressure values apart:
     * Diastolischer comes third and Systolischer last.
     */
    @Override
    public String visitKbvPrAwObservationBlutdruck(KbvPrAwObservationBlutdruck converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.usingToString("Diastolischer Blutdruck", converter.getDiastolischerBlutdruck()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.usingToString("Systolischer Blutdruck", converter.getSystolischerBlutdruck()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for a treatment module of the Sonstige kind. Behandelnder Ref is
     * passed through usingToString, not fromReference, so its cell comes from the value's own
     * toString rather than from the reference handling used for links elsewhere. The other four
     * rows are plain text via fromString, including the label spelled Bezeichner Oder Kategory
     * exactly as the getter is named.
     */
    @Override
    public String visitKbvPrAwBehandlungsbausteinSonstige(KbvPrAwBehandlungsbausteinSonstige converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Behandelnder Ref", converter.getBehandelnderRef()));
        narrativeElements.add(FACTORY.fromString("Bezeichner Oder Kategory", converter.getBezeichnerOderKategory()));
        narrativeElements.add(FACTORY.fromString("Bezeichnung", converter.getBezeichnung()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Inhalt", converter.getInhalt()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces six elements for a provisional billing. The positions are one fromCollection row,
     * so all positions share a single labelled cell rather than getting one row each. The status
     * uses usingToString, the creation date fromDate, and the patient and provider links
     * fromReference.
     */
    @Override
    public String visitKbvPrAwAbrechnungVorlaeufig(KbvPrAwAbrechnungVorlaeufig converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromCollection("Abrechnungspositionen", converter.getAbrechnungspositionen()));
        narrativeElements.add(FACTORY.usingToString("Abrechnungsstatus", converter.getAbrechnungsstatus()));
        narrativeElements.add(FACTORY.fromDate("Erstellungsdatum", converter.getErstellungsdatum()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromReference("Versorger Ref", converter.getVersorgerRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces nine elements for the men's cancer screening record. Anamnese, findings,
     * rectum-colon findings and blood pressure are lists of links and go through
     * fromReferenceCollection. The order, encounter and patient are single links through
     * fromReference. If a converter getter changes from a single link to a list, the factory
     * method called here has to change with it.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungMaenner(KbvPrAwKrebsfrueherkennungMaenner converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        // A list of links, one element for the whole list; the matching women's screening visit
        // uses a single fromReference for its Anamnese Diverse Ref instead.
        narrativeElements.add(FACTORY.fromReferenceCollection("Anamnese Diverse Refs", converter.getAnamneseDiverseRefs()));
        narrativeElements.add(FACTORY.fromReference("Auftrag Ref", converter.getAuftragRef()));
        narrativeElements.add(FACTORY.fromReferenceCollection("Befund Diverse Refs", converter.getBefundDiverseRefs()));
        narrativeElements.add(FACTORY.fromReferenceCollection("Befund Rektum Kolon Refs", converter.getBefundRektumKolonRefs()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromReferenceCollection("Blutdruck Refs", converter.getBlutdruckRefs()));
        narrativeElements.add(FACTORY.fromDate("Erstellzeitpunkt", converter.getErstellzeitpunkt()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for an OMIM code treatment module. As in the other
     * Behandlungsbaustein visits, Behandelnder Ref goes through usingToString. The code and its
     * label text are two separate fromString rows, Omim G Code and Omim G Code Bezeichner.
     */
    @Override
    public String visitKbvPrAwBehandlungsbausteinOmimCode(KbvPrAwBehandlungsbausteinOmimCode converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Behandelnder Ref", converter.getBehandelnderRef()));
        narrativeElements.add(FACTORY.fromString("Bezeichnung", converter.getBezeichnung()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Omim G Code", converter.getOmimGCode()));
        narrativeElements.add(FACTORY.fromString("Omim G Code Bezeichner", converter.getOmimGCodeBezeichner()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for the 2020 hormone use anamnesis. Inhalt Der Anamnese goes through
     * fromBoolean here, whereas the general anamnesis observation passes a row with the same label
     * through fromString. Only the question of which other hormone use appears; the older form's
     * Warum row has no counterpart in this method.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020(KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020 converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromBoolean("Inhalt Der Anamnese", converter.getInhaltDerAnamnese()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromString("Welche Sonstige Hormonanwendung", converter.getWelcheSonstigeHormonanwendung()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Builds the largest billing table, twenty-one elements for a private invoice. Seven single
     * links go through fromReference, seven lists (Auslagen, Entschaedigungen, Kontoverbindungen,
     * Kundennummern, Mahnungen, Sonstige Honorare, Zahlbetraege) through fromCollection. Ist
     * Abgerechnet and Privater Abrechnungstyp use usingToString, and Rechnungsdatum is the only
     * date. The IK number of the billing service and the link to it are separate rows, one text
     * and one reference.
     */
    @Override
    public String visitKbvPrAwAbrechnungPrivat(KbvPrAwAbrechnungPrivat converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromReference("Abrechnung Vorlaeufig Ref", converter.getAbrechnungVorlaeufigRef()));
        narrativeElements.add(FACTORY.fromString("Abrechnungsdienst Iknr", converter.getAbrechnungsdienstIknr()));
        narrativeElements.add(FACTORY.fromReference("Abrechnungsdienst Ref", converter.getAbrechnungsdienstRef()));
        narrativeElements.add(FACTORY.fromCollection("Auslagen", converter.getAuslagen()));
        narrativeElements.add(FACTORY.fromReference("Behandelnder Funktion Ref", converter.getBehandelnderFunktionRef()));
        narrativeElements.add(FACTORY.fromCollection("Entschaedigungen", converter.getEntschaedigungen()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Ist Abgerechnet", converter.getIstAbgerechnet()));
        narrativeElements.add(FACTORY.fromCollection("Kontoverbindungen", converter.getKontoverbindungen()));
        narrativeElements.add(FACTORY.fromReference("Krankenversicherungsverhaeltnis Ref", converter.getKrankenversicherungsverhaeltnisRef()));
        narrativeElements.add(FACTORY.fromCollection("Kundennummern Abrechnungsdienst", converter.getKundennummernAbrechnungsdienst()));
        narrativeElements.add(FACTORY.fromCollection("Mahnungen", converter.getMahnungen()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.usingToString("Privater Abrechnungstyp", converter.getPrivaterAbrechnungstyp()));
        narrativeElements.add(FACTORY.fromDate("Rechnungsdatum", converter.getRechnungsdatum()));
        narrativeElements.add(FACTORY.fromReference("Rechnungsempfaenger Selbstzahler Ref", converter.getRechnungsempfaengerSelbstzahlerRef()));
        narrativeElements.add(FACTORY.fromString("Rechnungsnummer", converter.getRechnungsnummer()));
        narrativeElements.add(FACTORY.fromCollection("Sonstige Honorare", converter.getSonstigeHonorare()));
        narrativeElements.add(FACTORY.fromReference("Weiterbehandlung Durch Ref", converter.getWeiterbehandlungDurchRef()));
        narrativeElements.add(FACTORY.fromCollection("Zahlbetraege", converter.getZahlbetraege()));
        narrativeElements.add(FACTORY.fromString("Zusaetzlicher Privattarif", converter.getZusaetzlicherPrivattarif()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for a miscellaneous cytology finding. Inhalt Befund is plain text via
     * fromString, while the 2020 variant of this visit sends a row with the same label through
     * usingToString; the Zytologischer Befund row uses usingToString in both.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Inhalt Befund", converter.getInhaltBefund()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.usingToString("Zytologischer Befund", converter.getZytologischerBefund()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces eighteen elements for a statutory accident insurance invoice. Unfall Kontakt uses
     * usingToString and Unfall Ort fromString, while the accident company is a separate link
     * through fromReference. The invoice creator and recipient each appear twice, once as IK
     * number text and once as a reference. Auslagen, Besondere Kosten and Mahnungen are
     * collections.
     */
    @Override
    public String visitKbvPrAwAbrechnungBg(KbvPrAwAbrechnungBg converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromReference("Abrechnung Vorlaeufig Ref", converter.getAbrechnungVorlaeufigRef()));
        narrativeElements.add(FACTORY.fromCollection("Auslagen", converter.getAuslagen()));
        narrativeElements.add(FACTORY.fromCollection("Besondere Kosten", converter.getBesondereKosten()));
        narrativeElements.add(FACTORY.fromString("Betriebsstaette Rechnungsersteller Iknr", converter.getBetriebsstaetteRechnungserstellerIknr()));
        narrativeElements.add(FACTORY.fromReference("Betriebsstaette Rechnungsersteller Ref", converter.getBetriebsstaetteRechnungserstellerRef()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Ist Abgerechnet", converter.getIstAbgerechnet()));
        narrativeElements.add(FACTORY.fromReference("Krankenversicherungsverhaeltnis Ref", converter.getKrankenversicherungsverhaeltnisRef()));
        narrativeElements.add(FACTORY.fromCollection("Mahnungen", converter.getMahnungen()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromDate("Rechnungsdatum", converter.getRechnungsdatum()));
        narrativeElements.add(FACTORY.fromString("Rechnungsempfaenger Iknr", converter.getRechnungsempfaengerIknr()));
        narrativeElements.add(FACTORY.fromReference("Rechnungsempfaenger Ref", converter.getRechnungsempfaengerRef()));
        narrativeElements.add(FACTORY.fromString("Rechnungsnummer", converter.getRechnungsnummer()));
        narrativeElements.add(FACTORY.usingToString("Unfall Kontakt", converter.getUnfallKontakt()));
        narrativeElements.add(FACTORY.fromString("Unfall Ort", converter.getUnfallOrt()));
        narrativeElements.add(FACTORY.fromReference("Unfallbetrieb Ref", converter.getUnfallbetriebRef()));
        narrativeElements.add(FACTORY.fromReference("Weiterbehandlung Durch Ref", converter.getWeiterbehandlungDurchRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces six elements for the older hormone use anamnesis. Unlike the 2020 visit, the flag
     * is labelled Ist Sonstige Hormonanwendung and a Warum row follows, so the older form carries
     * both the reason and which hormone use occurred. Both free-text answers go through
     * fromString.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung(KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Sonstige Hormonanwendung", converter.getIstSonstigeHormonanwendung()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromString("Warum Gab Es Die Sonstige Hormonanwendung", converter.getWarumGabEsDieSonstigeHormonanwendung()));
        narrativeElements.add(FACTORY.fromString("Welche Sonstige Hormonanwendung", converter.getWelcheSonstigeHormonanwendung()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces nine elements for the women's screening order. The outgoing and incoming dates both
     * use fromDate, while Jahr Der Letzten Untersuchung uses usingToString, so the year is
     * rendered as the value's text rather than as a date. The men's order visit has the same rows
     * minus the two dates, seven in all.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenAuftrag(KbvPrAwKrebsfrueherkennungFrauenAuftrag converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Ausgangsdatum", converter.getAusgangsdatum()));
        narrativeElements.add(FACTORY.fromDate("Eingangsdatum", converter.getEingangsdatum()));
        narrativeElements.add(FACTORY.fromString("Gruppe Des Letzten Befundes", converter.getGruppeDesLetztenBefundes()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Wiederholungsuntersuchung", converter.getIstWiederholungsuntersuchung()));
        narrativeElements.add(FACTORY.usingToString("Jahr Der Letzten Untersuchung", converter.getJahrDerLetztenUntersuchung()));
        narrativeElements.add(FACTORY.fromString("Nummer Letzter Zytologischer Befund", converter.getNummerLetzterZytologischerBefund()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromString("Untersuchungsnummer", converter.getUntersuchungsnummer()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for the treatment module bundle. The same five labels, factory calls
     * and order appear in the Termin, Adressbuch, Patientenakte and Sprechstundenbedarf bundle
     * visits. Resources is one fromCollection row, so the bundle's contained resources are
     * summarised in a single cell here and are not visited one by one from this method.
     */
    @Override
    public String visitKbvPrAwBundleBehandlungsbaustein(KbvPrAwBundleBehandlungsbaustein converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Identifier", converter.getIdentifier()));
        narrativeElements.add(FACTORY.fromCollection("Resources", converter.getResources()));
        narrativeElements.add(FACTORY.usingToString("Unterschrift", converter.getUnterschrift()));
        narrativeElements.add(FACTORY.fromDate("Zeitstempel", converter.getZeitstempel()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces four elements for a cytology recommendation. Both the number of months and the
     * recommendation itself use usingToString, so a numeric month count is shown as its toString
     * text; no date is computed from it here.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Anzahl Der Monate Zur Umsetzung Der Empfehlung", converter.getAnzahlDerMonateZurUmsetzungDerEmpfehlung()));
        narrativeElements.add(FACTORY.usingToString("Empfehlung", converter.getEmpfehlung()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces six elements for a general anamnesis observation. The LOINC code is a plain text
     * row via fromString next to the free-text content. The encounter and patient links use
     * fromReference.
     */
    @Override
    public String visitKbvPrAwObservationAnamnese(KbvPrAwObservationAnamnese converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Inhalt Der Anamnese", converter.getInhaltDerAnamnese()));
        narrativeElements.add(FACTORY.fromString("Loinc", converter.getLoinc()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces four elements for a follow-up control given as free text. The rows and calls are
     * the same as in the visits for follow-up after inflammation treatment, after oestrogen
     * treatment, for histological clarification and for the plain Kontrolle type: a date, Id, the
     * control content as text, and the patient link.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Inhalt Der Kontrolle", converter.getInhaltDerKontrolle()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces ten elements for a spa treatment (Kur). Three dates are shown: the abort date, end
     * and start. Ist Abrechnungsrelevant goes through usingToString, whereas the two Ist
     * Verhaltenspraeventitive rows use fromBoolean, so these flags may render differently. The
     * application and encounter links use fromReference.
     */
    @Override
    public String visitKbvPrAwKur(KbvPrAwKur converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromReference("Antrag Ref", converter.getAntragRef()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromDate("Datum Kurabruch", converter.getDatumKurabruch()));
        narrativeElements.add(FACTORY.fromDate("Ende", converter.getEnde()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Ist Abrechnungsrelevant", converter.getIstAbrechnungsrelevant()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Verhaltenspraeventitive Massnahmen Angeregt", converter.getIstVerhaltenspraeventitiveMassnahmenAngeregt()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Verhaltenspraeventitive Massnahmen Durchgefuehrt", converter.getIstVerhaltenspraeventitiveMassnahmenDurchgefuehrt()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromDate("Start", converter.getStart()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces six elements for a health pass. The attachment and pass type both use
     * usingToString, so the attachment's cell is its toString text; no attachment content is
     * rendered as an image here, since fromImageCollection is used only in the Patient visit.
     */
    @Override
    public String visitKbvPrAwGesundheitspass(KbvPrAwGesundheitspass converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Attachment", converter.getAttachment()));
        narrativeElements.add(FACTORY.fromDate("Erstellungsdatum", converter.getErstellungsdatum()));
        narrativeElements.add(FACTORY.usingToString("Gesundheitspass Typ", converter.getGesundheitspassTyp()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Kommentar", converter.getKommentar()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces nineteen elements for a referral or hospital admission form. Befunde and Diagnosen
     * each come in two forms: Befunde Refs and Diagnosen Refs are reference collections, while
     * Befunde Text and Diagnose Freitext carry text, so both the linked and the written versions
     * reach the table. Auftragsart, Leistungsart and Muster Typ use usingToString. The recipient
     * is a link plus a separate text row.
     */
    @Override
    public String visitKbvPrAwUeberweisungKhEinweisung(KbvPrAwUeberweisungKhEinweisung converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Arbeitsunfaehig Bis", converter.getArbeitsunfaehigBis()));
        narrativeElements.add(FACTORY.fromCollection("Auftrag Oder Fragestellung", converter.getAuftragOderFragestellung()));
        narrativeElements.add(FACTORY.usingToString("Auftragsart", converter.getAuftragsart()));
        narrativeElements.add(FACTORY.fromDate("Ausstellungsdatum", converter.getAusstellungsdatum()));
        narrativeElements.add(FACTORY.fromReferenceCollection("Befunde Refs", converter.getBefundeRefs()));
        narrativeElements.add(FACTORY.fromCollection("Befunde Text", converter.getBefundeText()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromCollection("Bisherige Massnahmen", converter.getBisherigeMassnahmen()));
        narrativeElements.add(FACTORY.fromString("Diagnose Freitext", converter.getDiagnoseFreitext()));
        narrativeElements.add(FACTORY.fromReferenceCollection("Diagnosen Refs", converter.getDiagnosenRefs()));
        narrativeElements.add(FACTORY.fromCollection("Hinweise", converter.getHinweise()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Leistungsart", converter.getLeistungsart()));
        narrativeElements.add(FACTORY.usingToString("Muster Typ", converter.getMusterTyp()));
        narrativeElements.add(FACTORY.fromDate("Operationsdatum", converter.getOperationsdatum()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromReference("Ueberweisung An Ref", converter.getUeberweisungAnRef()));
        narrativeElements.add(FACTORY.fromString("Ueberweisung An Text", converter.getUeberweisungAnText()));
        narrativeElements.add(FACTORY.fromCollection("Untersuchungsergebnisse", converter.getUntersuchungsergebnisse()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for a pulse observation. The beats-per-minute value uses
     * usingToString, like the other numeric measurement visits; the time, encounter and patient
     * rows follow the layout shared by those observation visits.
     */
    @Override
    public String visitKbvPrAwObservationPuls(KbvPrAwObservationPuls converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.usingToString("Pulsschlaege Pro Minute", converter.getPulsschlaegeProMinute()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for an abdominal girth observation. The value row's label,
     * Bauchumfang In Cm, carries the unit, and the value itself goes through usingToString, so the
     * unit shown depends only on the label and on the value's toString.
     */
    @Override
    public String visitKbvPrAwObservationBauchumfang(KbvPrAwObservationBauchumfang converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.usingToString("Bauchumfang In Cm", converter.getBauchumfangInCm()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for a head circumference observation. The rows match the hip, height
     * and abdominal girth visits apart from the label and getter of the measured value, which here
     * is Kopfumfang In Cm via usingToString.
     */
    @Override
    public String visitKbvPrAwObservationHeadCircumference(KbvPrAwObservationHeadCircumference converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Kopfumfang In Cm", converter.getKopfumfangInCm()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for the appointment bundle, identical in labels, calls and order to
     * the other bundle visits. Identifier and Unterschrift use usingToString, while the
     * Mitarbeiter and Anlage visits pass their Identifier rows through fromString.
     */
    @Override
    public String visitKbvPrAwBundleTermin(KbvPrAwBundleTermin converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Identifier", converter.getIdentifier()));
        narrativeElements.add(FACTORY.fromCollection("Resources", converter.getResources()));
        narrativeElements.add(FACTORY.usingToString("Unterschrift", converter.getUnterschrift()));
        narrativeElements.add(FACTORY.fromDate("Zeitstempel", converter.getZeitstempel()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for the software vendor record. Contact data is one usingToString row
     * here, while Organisation, Behandelnder and Betriebsstaette send their Kontaktdaten through
     * fromCollection. Name, vendor and version are three separate text rows.
     */
    @Override
    public String visitKbvPrAwHerstellerSoftware(KbvPrAwHerstellerSoftware converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Kontaktdaten", converter.getKontaktdaten()));
        narrativeElements.add(FACTORY.fromString("Software Hersteller", converter.getSoftwareHersteller()));
        narrativeElements.add(FACTORY.fromString("Software Name", converter.getSoftwareName()));
        narrativeElements.add(FACTORY.fromString("Software Version", converter.getSoftwareVersion()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces eight elements for a pregnancy observation. Three dates appear: recording time,
     * first day of the last cycle and expected delivery date. The count of pregnancies uses
     * usingToString and Ist Schwanger uses fromBoolean. The order is alphabetical by label, so
     * Anzahl comes first, ahead of the recording time.
     */
    @Override
    public String visitKbvPrAwObservationSchwangerschaft(KbvPrAwObservationSchwangerschaft converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Anzahl Der Schwangerschaften", converter.getAnzahlDerSchwangerschaften()));
        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromDate("Erster Tag Letzter Zyklus", converter.getErsterTagLetzterZyklus()));
        narrativeElements.add(FACTORY.fromDate("Erwarteter Geburtstermin", converter.getErwarteterGeburtstermin()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Schwanger", converter.getIstSchwanger()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces four elements for the 2020 HPV-HR vaccination entry. The only medical value is
     * Code, passed through usingToString, so its cell text is whatever the code object's toString
     * yields; no lookup of a display name happens here.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020(KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020 converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.usingToString("Code", converter.getCode()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces seven elements for a remedies service request. The insurer appears three times: IK
     * number and name as text, and a link via fromReference. Ist Status Aktiv uses usingToString.
     * The psychotherapy request visit has the same insurer rows and adds Behandlungsart.
     */
    @Override
    public String visitKbvPrAwLeistungsanfrageHeilmittel(KbvPrAwLeistungsanfrageHeilmittel converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Antragsdatum", converter.getAntragsdatum()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Ist Status Aktiv", converter.getIstStatusAktiv()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromString("Versicherer Iknr", converter.getVersichererIknr()));
        narrativeElements.add(FACTORY.fromString("Versicherer Name", converter.getVersichererName()));
        narrativeElements.add(FACTORY.fromReference("Versicherer Ref", converter.getVersichererRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces sixteen elements for treatment on referral. The referrer appears as info text, LANR
     * text and a link, and the referral target as info text and a link. Ausnahmekennziffern and
     * Befund Oder Medikation are collections; Diagnosen Refs is a reference collection beside the
     * text row Diagnose In Textform. Ist Abrechnungsrelevant uses fromBoolean here, while the Kur,
     * Diagnose and Dauermedikation-related visits pass their flags through usingToString.
     */
    @Override
    public String visitKbvPrAwBehandlungImAuftragUeberweisung(KbvPrAwBehandlungImAuftragUeberweisung converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromString("Auftragsbeschreibung", converter.getAuftragsbeschreibung()));
        narrativeElements.add(FACTORY.fromCollection("Ausnahmekennziffern", converter.getAusnahmekennziffern()));
        narrativeElements.add(FACTORY.fromDate("Ausstellungsdatum", converter.getAusstellungsdatum()));
        narrativeElements.add(FACTORY.fromCollection("Befund Oder Medikation", converter.getBefundOderMedikation()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromString("Diagnose In Textform", converter.getDiagnoseInTextform()));
        narrativeElements.add(FACTORY.fromReferenceCollection("Diagnosen Refs", converter.getDiagnosenRefs()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Abrechnungsrelevant", converter.getIstAbrechnungsrelevant()));
        narrativeElements.add(FACTORY.usingToString("Leistungsart", converter.getLeistungsart()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromString("Ueberweiser Info", converter.getUeberweiserInfo()));
        narrativeElements.add(FACTORY.fromString("Ueberweiser Lanr", converter.getUeberweiserLanr()));
        narrativeElements.add(FACTORY.fromReference("Ueberweiser Ref", converter.getUeberweiserRef()));
        narrativeElements.add(FACTORY.fromString("Ueberweisung An Info", converter.getUeberweisungAnInfo()));
        narrativeElements.add(FACTORY.fromReference("Ueberweisung An Ref", converter.getUeberweisungAnRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces six elements for a prescription treatment module. Besides the usingToString
     * Behandelnder Ref shared by the Behandlungsbaustein visits, it has a drug link through
     * fromReference, the prescription as text and Verordnungstyp through usingToString.
     */
    @Override
    public String visitKbvPrAwBehandlungsbausteinVerordnung(KbvPrAwBehandlungsbausteinVerordnung converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Behandelnder Ref", converter.getBehandelnderRef()));
        narrativeElements.add(FACTORY.fromString("Bezeichnung", converter.getBezeichnung()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Medikament Ref", converter.getMedikamentRef()));
        narrativeElements.add(FACTORY.fromString("Verordnung", converter.getVerordnung()));
        narrativeElements.add(FACTORY.usingToString("Verordnungstyp", converter.getVerordnungstyp()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces eight elements for a Kur extension. The extension length in weeks and the insurer
     * both use usingToString; the insurer is not a link here, unlike in the Heilmittel and
     * Psychotherapie service visits. Links go to the insurance relation, the Kur application and
     * the patient.
     */
    @Override
    public String visitKbvPrAwKurKurverlaengerung(KbvPrAwKurKurverlaengerung converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Bewilligungsdatum", converter.getBewilligungsdatum()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Ist Status Aktiv", converter.getIstStatusAktiv()));
        narrativeElements.add(FACTORY.fromReference("Krankenversicherungsverhaeltnis Ref", converter.getKrankenversicherungsverhaeltnisRef()));
        narrativeElements.add(FACTORY.fromReference("Kur Antrag Ref", converter.getKurAntragRef()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.usingToString("Verlaengerung In Wochen", converter.getVerlaengerungInWochen()));
        narrativeElements.add(FACTORY.usingToString("Versicherer", converter.getVersicherer()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces four elements for a gynaecological operation in the screening record. Id is the
     * first row here because no label sorts before it; the operation date uses fromDate and the
     * specification is free text.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation(KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromDate("Operationsdatum", converter.getOperationsdatum()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromString("Spezifizierung Der Op", converter.getSpezifizierungDerOp()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for the women's miscellaneous anamnesis. Beobachtung uses
     * usingToString and Inhalt Anamnese uses fromBoolean, so the content is a yes/no value. The
     * men's miscellaneous anamnesis visit has the same five rows with the same calls.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse(KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.usingToString("Beobachtung", converter.getBeobachtung()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromBoolean("Inhalt Anamnese", converter.getInhaltAnamnese()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces four elements for a follow-up control after inflammation treatment, sharing its
     * layout with the other Kontrolle visits; only the converter type and thus the generator's
     * header input differ.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Inhalt Der Kontrolle", converter.getInhaltDerKontrolle()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for a body temperature observation. The value goes through
     * usingToString under a label that names degrees Celsius; no conversion between scales happens
     * here.
     */
    @Override
    public String visitKbvPrAwObservationKoerpertemperatur(KbvPrAwObservationKoerpertemperatur converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Koerpertemperatur In Grad Celsius", converter.getKoerpertemperaturInGradCelsius()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces four elements for the record of people to notify in an emergency. The attachment
     * and patient are single links, while the people themselves are a reference collection, so
     * several contacts end up in one row.
     */
    @Override
    public String visitKbvPrAwNotfallbenachrichtigter(KbvPrAwNotfallbenachrichtigter converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromReference("Anlage Ref", converter.getAnlageRef()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReferenceCollection("Notfallbenachrichtige Refs", converter.getNotfallbenachrichtigeRefs()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces six elements for a staff member. Identifier goes through fromString here, whereas
     * the bundle visits use usingToString for their Identifier rows, so the getters' return types
     * differ across converters. Address, sex and name use usingToString, contact data
     * fromCollection.
     */
    @Override
    public String visitKbvPrAwMitarbeiter(KbvPrAwMitarbeiter converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Adresse", converter.getAdresse()));
        narrativeElements.add(FACTORY.usingToString("Geschlecht", converter.getGeschlecht()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Identifier", converter.getIdentifier()));
        narrativeElements.add(FACTORY.fromCollection("Kontakt Daten", converter.getKontaktDaten()));
        narrativeElements.add(FACTORY.usingToString("Name", converter.getName()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces four elements for a further-treatment record. The target of the referral is
     * labelled Verwiesen An without a Ref suffix but still goes through fromReference, so it
     * renders as a link-type row like the patient.
     */
    @Override
    public String visitKbvPrAwWeiterbehandlungDurch(KbvPrAwWeiterbehandlungDurch converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromDate("Verweisdatum", converter.getVerweisdatum()));
        narrativeElements.add(FACTORY.fromReference("Verwiesen An", converter.getVerwiesenAn()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces fifteen elements for the women's screening record, whose parts are mostly links:
     * twelve single fromReference rows, plus Blutdruck Refs as the only reference collection.
     * Adding a new part means adding its link row here as well. The 2020 visit drops the Ab30,
     * Rektum Kolon, Blutdruck and Schwangerschaft links and adds HPV and recommendation links.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauen(KbvPrAwKrebsfrueherkennungFrauen converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromReference("Anamnese Diverse Ref", converter.getAnamneseDiverseRef()));
        narrativeElements.add(FACTORY.fromReference("Anamnese Hormonanwendung Ref", converter.getAnamneseHormonanwendungRef()));
        narrativeElements.add(FACTORY.fromReference("Auftrag Ref", converter.getAuftragRef()));
        narrativeElements.add(FACTORY.fromReference("Befund Diverse Ab30 Ref", converter.getBefundDiverseAb30Ref()));
        narrativeElements.add(FACTORY.fromReference("Befund Diverse Ref", converter.getBefundDiverseRef()));
        narrativeElements.add(FACTORY.fromReference("Befund Rektum Kolon Ref", converter.getBefundRektumKolonRef()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromReferenceCollection("Blutdruck Refs", converter.getBlutdruckRefs()));
        narrativeElements.add(FACTORY.fromDate("Erstellzeitpunkt", converter.getErstellzeitpunkt()));
        narrativeElements.add(FACTORY.fromReference("Gynaekologische Diagnose Ref", converter.getGynaekologischeDiagnoseRef()));
        narrativeElements.add(FACTORY.fromReference("Gynaekologische Operation Ref", converter.getGynaekologischeOperationRef()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromReference("Schwangerschaft Ref", converter.getSchwangerschaftRef()));
        narrativeElements.add(FACTORY.fromReference("Zytologischer Befund Ref", converter.getZytologischerBefundRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces three elements for the 2020 cytology finding. All finding elements share one
     * fromCollection row, so they are not individual rows. The pre-2020 cytology visit builds the
     * same three rows.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020 converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromCollection("Zytologischer Befund Elemente", converter.getZytologischerBefundElemente()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces fourteen elements for the 2020 women's screening record: twelve single links
     * through fromReference, the creation time and Id. There is no reference collection in this
     * variant, so no blood pressure list is shown, even though the older visit lists one.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauen2020(KbvPrAwKrebsfrueherkennungFrauen2020 converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromReference("Anamnese Diverse Ref", converter.getAnamneseDiverseRef()));
        narrativeElements.add(FACTORY.fromReference("Anamnese Hormonanwendung Ref", converter.getAnamneseHormonanwendungRef()));
        narrativeElements.add(FACTORY.fromReference("Auftrag Ref", converter.getAuftragRef()));
        narrativeElements.add(FACTORY.fromReference("Befund Diverse Ref", converter.getBefundDiverseRef()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromDate("Erstellzeitpunkt", converter.getErstellzeitpunkt()));
        narrativeElements.add(FACTORY.fromReference("Gynaekologische Diagnose Ref", converter.getGynaekologischeDiagnoseRef()));
        narrativeElements.add(FACTORY.fromReference("Gynaekologische Operation Ref", converter.getGynaekologischeOperationRef()));
        narrativeElements.add(FACTORY.fromReference("Hpv Hr Impfung Ref", converter.getHpvHrImpfungRef()));
        narrativeElements.add(FACTORY.fromReference("Hpv Hr Testergebnis Ref", converter.getHpvHrTestergebnisRef()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromReference("Zytologischer Befund Empfehlung Ref", converter.getZytologischerBefundEmpfehlungRef()));
        narrativeElements.add(FACTORY.fromReference("Zytologischer Befund Ref", converter.getZytologischerBefundRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for a hip circumference observation. The centimetre value passes
     * through usingToString; the Begegnung and Patient rows use fromReference as in the other
     * measurement visits.
     */
    @Override
    public String visitKbvPrAwObservationHueftumfang(KbvPrAwObservationHueftumfang converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.usingToString("Hueftumfang In Cm", converter.getHueftumfangInCm()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces four elements for the men's miscellaneous finding. Unlike the women's miscellaneous
     * finding visit, there is no recording time row, so the list has four elements rather than
     * five. Inhalt Befund uses fromBoolean and Befund uses usingToString.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungMaennerBefundDiverse(KbvPrAwKrebsfrueherkennungMaennerBefundDiverse converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Befund", converter.getBefund()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromBoolean("Inhalt Befund", converter.getInhaltBefund()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces four elements for an examination: the description as text, Id, and the encounter
     * and patient links. There is no date row, so the time of the examination appears only if the
     * generator or header finder derives it from the converter.
     */
    @Override
    public String visitKbvPrAwUntersuchung(KbvPrAwUntersuchung converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromString("Beschreibung Der Untersuchung", converter.getBeschreibungDerUntersuchung()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces twenty elements for a statutory billing record. Several labels keep trailing
     * numbers from their getters, such as Psychotherapie4234 and Unfallfolge4202, and Kennziffer
     * Sa3005 is text. Of the three Ist rows with numbers, only Ist Anerkannte Psychotherapie4234
     * uses fromBoolean; the others use usingToString. Jahr and Quartal are separate usingToString
     * rows, so a billing period is shown as two cells rather than one. Leistungsgenehmigung and
     * Ringversuchszertifikat links are reference collections.
     */
    @Override
    public String visitKbvPrAwAbrechnungVertragsaerztlich(KbvPrAwAbrechnungVertragsaerztlich converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromReference("Abrechnung Vorlaeufig Ref", converter.getAbrechnungVorlaeufigRef()));
        narrativeElements.add(FACTORY.usingToString("Abrechnungsgebiet", converter.getAbrechnungsgebiet()));
        narrativeElements.add(FACTORY.fromReference("Behandelnder Funktion Ref", converter.getBehandelnderFunktionRef()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Ist Abgerechnet", converter.getIstAbgerechnet()));
        // fromBoolean for this flag, while the next two Ist rows, also numbered, go through
        // usingToString, so their getters return different types.
        narrativeElements.add(FACTORY.fromBoolean("Ist Anerkannte Psychotherapie4234", converter.getIstAnerkanntePsychotherapie4234()));
        narrativeElements.add(FACTORY.usingToString("Ist Somatische Ursache4236", converter.getIstSomatischeUrsache4236()));
        narrativeElements.add(FACTORY.usingToString("Ist Unfallfolge4202", converter.getIstUnfallfolge4202()));
        narrativeElements.add(FACTORY.usingToString("Jahr", converter.getJahr()));
        narrativeElements.add(FACTORY.fromString("Kennziffer Sa3005", converter.getKennzifferSa3005()));
        narrativeElements.add(FACTORY.usingToString("Kostentraeger Abrechnung", converter.getKostentraegerAbrechnung()));
        narrativeElements.add(FACTORY.fromReference("Krankenversicherungsverhaeltnis Ref", converter.getKrankenversicherungsverhaeltnisRef()));
        narrativeElements.add(FACTORY.fromReferenceCollection("Leistungsgenehmigung Refs", converter.getLeistungsgenehmigungRefs()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.usingToString("Quartal", converter.getQuartal()));
        narrativeElements.add(FACTORY.fromDate("Rechnungsdatum", converter.getRechnungsdatum()));
        narrativeElements.add(FACTORY.fromReferenceCollection("Ringversuchszertifikat Refs", converter.getRingversuchszertifikatRefs()));
        narrativeElements.add(FACTORY.fromString("Schein Id", converter.getScheinId()));
        narrativeElements.add(FACTORY.usingToString("Scheinuntergruppe", converter.getScheinuntergruppe()));
        narrativeElements.add(FACTORY.fromReference("Weiterbehandlung Durch Ref", converter.getWeiterbehandlungDurchRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for a smoking status observation. The status goes through
     * usingToString, so the cell shows the status object's own text without further translation
     * here.
     */
    @Override
    public String visitKbvPrAwObservationRaucherstatus(KbvPrAwObservationRaucherstatus converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.usingToString("Raucherstatus", converter.getRaucherstatus()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces eight elements for a findings observation. Components are one collection row, the
     * finding kind uses usingToString, and the LOINC code and free-text finding are text rows. If
     * both free text and components are present, both reach the table because neither is checked.
     */
    @Override
    public String visitKbvPrAwObservationBefund(KbvPrAwObservationBefund converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromCollection("Befund Komponenten", converter.getBefundKomponenten()));
        narrativeElements.add(FACTORY.usingToString("Befundart", converter.getBefundart()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromString("Freitext Befund", converter.getFreitextBefund()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Loinc", converter.getLoinc()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for a text template treatment module. Dokument Vorlage uses
     * usingToString while Interne Vorlage uses fromString, so the template document object and the
     * internal template text come from getters of different types.
     */
    @Override
    public String visitKbvPrAwBehandlungsbausteinTextvorlage(KbvPrAwBehandlungsbausteinTextvorlage converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Behandelnder Ref", converter.getBehandelnderRef()));
        narrativeElements.add(FACTORY.fromString("Bezeichnung", converter.getBezeichnung()));
        narrativeElements.add(FACTORY.usingToString("Dokument Vorlage", converter.getDokumentVorlage()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Interne Vorlage", converter.getInterneVorlage()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Builds the longest list in the class besides the patient, thirty-nine elements for a patient
     * transport form. Eleven text rows, nine fromBoolean flags, nine usingToString rows, three
     * dates, three single links, one reference collection and three collections. Several Ist rows
     * use usingToString rather than fromBoolean, among them Ist Hinfahrt, Ist Liegend and Ist
     * Rueckfahrt, so flag rows in this form can render in two ways. Start and destination are
     * collections.
     */
    @Override
    public String visitKbvPrAwKrankenbefoerderung(KbvPrAwKrankenbefoerderung converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromBoolean("Ambulante Behandlung Beim Vertragsarzt", converter.getAmbulanteBehandlungBeimVertragsarzt()));
        narrativeElements.add(FACTORY.fromString("Ambulante Behandlung Dauerhafte Mobilitaetseinschraenkung Sonstige", converter.getAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige()));
        narrativeElements.add(FACTORY.fromString("Ambulante Behandlung Hochfrequente Behandlung Vergleichbarer Ausnahmefall", converter.getAmbulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall()));
        narrativeElements.add(FACTORY.fromString("Ambulante Behandlung Sonstige Text", converter.getAmbulanteBehandlungSonstigeText()));
        narrativeElements.add(FACTORY.fromString("Ambulante Behandlung Voraussichtliche Behandlungsdauer", converter.getAmbulanteBehandlungVoraussichtlicheBehandlungsdauer()));
        narrativeElements.add(FACTORY.fromString("Ambulante Operation Behandlungsdaten", converter.getAmbulanteOperationBehandlungsdaten()));
        narrativeElements.add(FACTORY.fromString("Anzahl Mitfahrer", converter.getAnzahlMitfahrer()));
        narrativeElements.add(FACTORY.fromDate("Ausstellungsdatum", converter.getAusstellungsdatum()));
        narrativeElements.add(FACTORY.fromDate("Befoerderungsdatum", converter.getBefoerderungsdatum()));
        narrativeElements.add(FACTORY.fromReference("Befoerderungsmittel Ref", converter.getBefoerderungsmittelRef()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromReferenceCollection("Begruendung Des Befoerderungsmittel Diagnose Refs", converter.getBegruendungDesBefoerderungsmittelDiagnoseRefs()));
        narrativeElements.add(FACTORY.fromCollection("Begruendung Des Befoerderungsmittel Freitext", converter.getBegruendungDesBefoerderungsmittelFreitext()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        // Label text is a spaced copy of the getter name; it makes one of the longest labels in
        // the table, and the two-column layout has to hold it.
        narrativeElements.add(FACTORY.fromBoolean("Ist Ambulante Behandlung Dauerhafte Mobilitaetseinschraenkung Schwerbehindertenausweis Mit Merkzeichen", converter.getIstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Ambulante Behandlung Hochfrequente Behandlung Gemaess Anlage2", converter.getIstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Ambulante Behandlung Im Krankenhaus", converter.getIstAmbulanteBehandlungImKrankenhaus()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Ambulante Behandlung Sonstige", converter.getIstAmbulanteBehandlungSonstige()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Ambulante Operation Gemaess115 B", converter.getIstAmbulanteOperationGemaess115B()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Ambulante Operation Vor Oder Nachbehandlung", converter.getIstAmbulanteOperationVorOderNachbehandlung()));
        // Unlike the fromBoolean rows just above, the outward-trip flag and the following Ist rows
        // down to the frequency counts go through usingToString.
        narrativeElements.add(FACTORY.usingToString("Ist Hinfahrt", converter.getIstHinfahrt()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Krankenhaus Voll Oder Teilstationaer", converter.getIstKrankenhausVollOderTeilstationaer()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Krankenhaus Vor Oder Nachstationaer", converter.getIstKrankenhausVorOderNachstationaer()));
        narrativeElements.add(FACTORY.usingToString("Ist Liegend", converter.getIstLiegend()));
        narrativeElements.add(FACTORY.usingToString("Ist Medizinisch Fachliche Betreuung Notwendig", converter.getIstMedizinischFachlicheBetreuungNotwendig()));
        narrativeElements.add(FACTORY.usingToString("Ist Medizinisch Technische Ausstattung Notwendig", converter.getIstMedizinischTechnischeAusstattungNotwendig()));
        narrativeElements.add(FACTORY.usingToString("Ist Nicht Umsetzbar Aus Rollstuhl", converter.getIstNichtUmsetzbarAusRollstuhl()));
        narrativeElements.add(FACTORY.usingToString("Ist Rueckfahrt", converter.getIstRueckfahrt()));
        narrativeElements.add(FACTORY.usingToString("Ist Tragestuhl Notwendig", converter.getIstTragestuhlNotwendig()));
        // Despite the Ist prefix these two rows hold frequency values, monthly and weekly, and are
        // shown via usingToString.
        narrativeElements.add(FACTORY.usingToString("Ist Voraussichtliche Behandlungsfrequenz Anzahl Monat", converter.getIstVoraussichtlicheBehandlungsfrequenzAnzahlMonat()));
        narrativeElements.add(FACTORY.usingToString("Ist Voraussichtliche Behandlungsfrequenz Anzahl Pro Woche", converter.getIstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche()));
        narrativeElements.add(FACTORY.fromString("Krankenhaus Vor Oder Nachstationaer Behandlungsdaten", converter.getKrankenhausVorOderNachstationaerBehandlungsdaten()));
        narrativeElements.add(FACTORY.fromString("Medizinisch Fachliche Betreuung Beschreibung", converter.getMedizinischFachlicheBetreuungBeschreibung()));
        narrativeElements.add(FACTORY.fromString("Medizinisch Technische Ausstattung Andere", converter.getMedizinischTechnischeAusstattungAndere()));
        narrativeElements.add(FACTORY.fromDate("Operationsdatum", converter.getOperationsdatum()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromCollection("Startort", converter.getStartort()));
        narrativeElements.add(FACTORY.fromString("Wartezeit", converter.getWartezeit()));
        narrativeElements.add(FACTORY.fromCollection("Ziel Ort", converter.getZielOrt()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces nineteen elements for a selective contract billing record. Hzv
     * Versicherungsverhaeltnisse, Mahnungen and Vertragskennzeichen are collections, while
     * Leistungsgenehmigungen and Ringversuchszertifikat links are reference collections.
     * Korrekturzaehler uses usingToString, so a correction count appears as plain text. The site
     * and the invoice recipient each appear as IK number text and as a link.
     */
    @Override
    public String visitKbvPrAwAbrechnungHzvBesondereVersorgungSelektiv(KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromReference("Abrechnung Vorlaeufig Ref", converter.getAbrechnungVorlaeufigRef()));
        narrativeElements.add(FACTORY.fromString("Betriebsstaette Iknr", converter.getBetriebsstaetteIknr()));
        narrativeElements.add(FACTORY.fromReference("Betriebsstaette Ref", converter.getBetriebsstaetteRef()));
        narrativeElements.add(FACTORY.fromCollection("Hzv Versicherungsverhaeltnisse", converter.getHzvVersicherungsverhaeltnisse()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Ist Abgerechnet", converter.getIstAbgerechnet()));
        narrativeElements.add(FACTORY.usingToString("Korrekturzaehler", converter.getKorrekturzaehler()));
        narrativeElements.add(FACTORY.fromReference("Krankenversicherungsverhaeltnis Ref", converter.getKrankenversicherungsverhaeltnisRef()));
        narrativeElements.add(FACTORY.fromReferenceCollection("Leistungsgenehmigungen Refs", converter.getLeistungsgenehmigungenRefs()));
        narrativeElements.add(FACTORY.fromCollection("Mahnungen", converter.getMahnungen()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromDate("Rechnungsdatum", converter.getRechnungsdatum()));
        narrativeElements.add(FACTORY.fromString("Rechnungsempfaenger Iknr", converter.getRechnungsempfaengerIknr()));
        narrativeElements.add(FACTORY.fromReference("Rechnungsempfaenger Ref", converter.getRechnungsempfaengerRef()));
        narrativeElements.add(FACTORY.fromString("Rechnungsinformation", converter.getRechnungsinformation()));
        narrativeElements.add(FACTORY.fromString("Rechnungsnummer", converter.getRechnungsnummer()));
        narrativeElements.add(FACTORY.fromReferenceCollection("Ringversuchszertifikat Refs", converter.getRingversuchszertifikatRefs()));
        narrativeElements.add(FACTORY.fromCollection("Vertragskennzeichen", converter.getVertragskennzeichen()));
        narrativeElements.add(FACTORY.fromReference("Weiterbehandlung Durch Ref", converter.getWeiterbehandlungDurchRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces nine elements for a permanent medication. Three dates are shown: issue date, since
     * and until. Ist Aktiv uses usingToString. The drug itself is a fromReference link, so its
     * name is not repeated here unless the reference rendering shows it.
     */
    @Override
    public String visitKbvPrAwDauermedikation(KbvPrAwDauermedikation converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Ausgestellt Am", converter.getAusgestelltAm()));
        narrativeElements.add(FACTORY.fromString("Beschreibung", converter.getBeschreibung()));
        narrativeElements.add(FACTORY.fromDate("Dauermedikation Bis", converter.getDauermedikationBis()));
        narrativeElements.add(FACTORY.fromDate("Dauermedikation Seit", converter.getDauermedikationSeit()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Ist Aktiv", converter.getIstAktiv()));
        narrativeElements.add(FACTORY.fromReference("Medikament Ref", converter.getMedikamentRef()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromString("Weitere Angaben", converter.getWeitereAngaben()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces ten elements for a drug prescription. The label Behandlender Ref matches the
     * getter's spelling, getBehandlenderRef, and goes through fromReference. Ist Aut Idem uses
     * fromBoolean and the package count usingToString. Dosage and usage instructions are two
     * separate text rows.
     */
    @Override
    public String visitKbvPrAwVerordnungArzneimittel(KbvPrAwVerordnungArzneimittel converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromString("Abgabehinweis", converter.getAbgabehinweis()));
        narrativeElements.add(FACTORY.usingToString("Anzahl Packungen", converter.getAnzahlPackungen()));
        narrativeElements.add(FACTORY.fromDate("Ausstellungsdatum", converter.getAusstellungsdatum()));
        narrativeElements.add(FACTORY.fromReference("Behandlender Ref", converter.getBehandlenderRef()));
        narrativeElements.add(FACTORY.fromString("Dosieranweisung", converter.getDosieranweisung()));
        narrativeElements.add(FACTORY.fromString("Gebrauchsanweisung", converter.getGebrauchsanweisung()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Aut Idem", converter.getIstAutIdem()));
        narrativeElements.add(FACTORY.fromReference("Medikament Ref", converter.getMedikamentRef()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces twelve elements for an allergy. The responsible substance is given four ways as
     * text rows: ATC, EDQM, name and PZN. Reactions are one collection row. Klinischer Status and
     * Verification Status use usingToString, as in the accident visit.
     */
    @Override
    public String visitKbvPrAwAllergie(KbvPrAwAllergie converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Befund Erfassungsart", converter.getBefundErfassungsart()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromDate("Festgestellt Am", converter.getFestgestelltAm()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Klinischer Status", converter.getKlinischerStatus()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromCollection("Reaktionen", converter.getReaktionen()));
        narrativeElements.add(FACTORY.fromString("Verantwortliche Substanz Atc", converter.getVerantwortlicheSubstanzAtc()));
        narrativeElements.add(FACTORY.fromString("Verantwortliche Substanz Edqm", converter.getVerantwortlicheSubstanzEdqm()));
        narrativeElements.add(FACTORY.fromString("Verantwortliche Substanz Name", converter.getVerantwortlicheSubstanzName()));
        narrativeElements.add(FACTORY.fromString("Verantwortliche Substanz Pzn", converter.getVerantwortlicheSubstanzPzn()));
        narrativeElements.add(FACTORY.usingToString("Verification Status", converter.getVerificationStatus()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces three elements for the pre-2020 cytology finding, with the same labels, calls and
     * order as the 2020 visit; only the converter type differs.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefund(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromCollection("Zytologischer Befund Elemente", converter.getZytologischerBefundElemente()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces ten elements for an organisation. Site numbers, institution codes, contact data and
     * Vknr are collections, while Zanr and the name are single text rows. Postfach and
     * Strassenanschrift use usingToString, so each address is one cell.
     */
    @Override
    public String visitKbvPrAwOrganisation(KbvPrAwOrganisation converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Adressbuchzuordnung", converter.getAdressbuchzuordnung()));
        narrativeElements.add(FACTORY.fromCollection("Betriebsstaettennummern", converter.getBetriebsstaettennummern()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromCollection("Institutionskennzeichen", converter.getInstitutionskennzeichen()));
        narrativeElements.add(FACTORY.fromCollection("Kontaktdaten", converter.getKontaktdaten()));
        narrativeElements.add(FACTORY.fromString("Name", converter.getName()));
        narrativeElements.add(FACTORY.usingToString("Postfach", converter.getPostfach()));
        narrativeElements.add(FACTORY.usingToString("Strassenanschrift", converter.getStrassenanschrift()));
        narrativeElements.add(FACTORY.fromCollection("Vknr", converter.getVknr()));
        narrativeElements.add(FACTORY.fromString("Zanr", converter.getZanr()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces four elements for a fee schedule treatment module. Gebuehrenordnungsposition is a
     * single usingToString row, while the outpatient operation visits hold their fee positions as
     * collections.
     */
    @Override
    public String visitKbvPrAwBehandlungsbausteinLeistungsziffern(KbvPrAwBehandlungsbausteinLeistungsziffern converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Behandelnder Ref", converter.getBehandelnderRef()));
        narrativeElements.add(FACTORY.fromString("Bezeichnung", converter.getBezeichnung()));
        narrativeElements.add(FACTORY.usingToString("Gebuehrenordnungsposition", converter.getGebuehrenordnungsposition()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces eight elements for a Kur application. Ist Kompaktur uses usingToString while
     * Kompaktur Nicht Moeglich uses fromBoolean, so the two related flags can render differently.
     * Kur Art, Status and Versicherer are also usingToString rows.
     */
    @Override
    public String visitKbvPrAwKurAntrag(KbvPrAwKurAntrag converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Ausstellungsdatum", converter.getAusstellungsdatum()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Ist Kompaktur", converter.getIstKompaktur()));
        narrativeElements.add(FACTORY.fromBoolean("Kompaktur Nicht Moeglich", converter.getKompakturNichtMoeglich()));
        narrativeElements.add(FACTORY.usingToString("Kur Art", converter.getKurArt()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.usingToString("Status", converter.getStatus()));
        narrativeElements.add(FACTORY.usingToString("Versicherer", converter.getVersicherer()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces twelve elements for a practitioner. Lanr and Efn are separate text rows, and fields
     * of study and contact data are collections. Geburtsname and Name use usingToString, so each
     * name object is one cell. Ist Behandelnder Aktiv uses fromBoolean.
     */
    @Override
    public String visitKbvPrAwBehandelnder(KbvPrAwBehandelnder converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromString("Efn", converter.getEfn()));
        narrativeElements.add(FACTORY.fromString("Ergaenzende Angaben", converter.getErgaenzendeAngaben()));
        narrativeElements.add(FACTORY.fromCollection("Fachrichtungen", converter.getFachrichtungen()));
        narrativeElements.add(FACTORY.usingToString("Geburtsname", converter.getGeburtsname()));
        narrativeElements.add(FACTORY.usingToString("Geschlecht", converter.getGeschlecht()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Behandelnder Aktiv", converter.getIstBehandelnderAktiv()));
        narrativeElements.add(FACTORY.fromCollection("Kontaktdaten", converter.getKontaktdaten()));
        narrativeElements.add(FACTORY.fromString("Lanr", converter.getLanr()));
        narrativeElements.add(FACTORY.usingToString("Name", converter.getName()));
        narrativeElements.add(FACTORY.usingToString("Postfach", converter.getPostfach()));
        narrativeElements.add(FACTORY.usingToString("Strassenanschrift", converter.getStrassenanschrift()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces four elements for a cytology remark: recording time, Id, remark text and patient
     * link. The same shape appears in the Gruppe and Kontrolle visits with different content
     * labels.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Inhalt Der Bemerkung", converter.getInhaltDerBemerkung()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces four elements for the cytology group. The group content is free text via
     * fromString; no group code or mapping is applied here.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Inhalt Der Gruppe", converter.getInhaltDerGruppe()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces fourteen elements for the transport form whose getters suffix 42019. The treatment
     * period is two dates, from and expected until. The site is named in two rows, Betriebsstaette
     * Info as text and Betriebstaette Ref, spelled as its getter, as a link. Reasons are a
     * collection, Ursache and Befoerderungsmittel Option are usingToString rows, and Anzahl Pro
     * Woche is a usingToString count.
     */
    @Override
    public String visitKbvPrAwKrankenbefoerderung42019(KbvPrAwKrankenbefoerderung42019 converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Anzahl Pro Woche", converter.getAnzahlProWoche()));
        narrativeElements.add(FACTORY.fromDate("Ausstellungsdatum", converter.getAusstellungsdatum()));
        narrativeElements.add(FACTORY.usingToString("Befoerderungsmittel Option", converter.getBefoerderungsmittelOption()));
        narrativeElements.add(FACTORY.fromReference("Befoerderungsmittel Ref", converter.getBefoerderungsmittelRef()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromDate("Behandlungstag Bis Voraussichtlich", converter.getBehandlungstagBisVoraussichtlich()));
        narrativeElements.add(FACTORY.fromDate("Behandlungstag Vom", converter.getBehandlungstagVom()));
        narrativeElements.add(FACTORY.fromString("Betriebsstaette Info", converter.getBetriebsstaetteInfo()));
        narrativeElements.add(FACTORY.fromReference("Betriebstaette Ref", converter.getBetriebstaetteRef()));
        narrativeElements.add(FACTORY.fromCollection("Gruende Krankenbefoerderung", converter.getGruendeKrankenbefoerderung()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromString("Sonstiges", converter.getSonstiges()));
        narrativeElements.add(FACTORY.usingToString("Ursache", converter.getUrsache()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces eleven elements for an incapacity-for-work certificate. Four dates are shown:
     * issue, end, determination and start. ICD-10-GM codes and Text are collections, so several
     * diagnoses or text lines share one cell each. Art uses usingToString and Grund fromString.
     */
    @Override
    public String visitKbvPrAwVerordnungArbeitsunfaehigkeit(KbvPrAwVerordnungArbeitsunfaehigkeit converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Art", converter.getArt()));
        narrativeElements.add(FACTORY.fromDate("Ausstellungsdatum", converter.getAusstellungsdatum()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromDate("Ende", converter.getEnde()));
        narrativeElements.add(FACTORY.fromDate("Feststelldatum", converter.getFeststelldatum()));
        narrativeElements.add(FACTORY.fromString("Grund", converter.getGrund()));
        narrativeElements.add(FACTORY.fromCollection("Icd10gm", converter.getIcd10gm()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromDate("Start", converter.getStart()));
        narrativeElements.add(FACTORY.fromCollection("Text", converter.getText()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces seven elements for the men's screening order. These are the women's order rows
     * without the outgoing and incoming dates, with the same factory calls for each shared label.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungMaennerAuftrag(KbvPrAwKrebsfrueherkennungMaennerAuftrag converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromString("Gruppe Des Letzten Befundes", converter.getGruppeDesLetztenBefundes()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Wiederholungsuntersuchung", converter.getIstWiederholungsuntersuchung()));
        narrativeElements.add(FACTORY.usingToString("Jahr Der Letzten Untersuchung", converter.getJahrDerLetztenUntersuchung()));
        narrativeElements.add(FACTORY.fromString("Nummer Letzter Zytologischer Befund", converter.getNummerLetzterZytologischerBefund()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromString("Untersuchungsnummer", converter.getUntersuchungsnummer()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces four elements for a practitioner role, linking a practitioner and an organisation
     * through fromReference. Behandelnder Ref here is a real reference row, unlike in the
     * Behandlungsbaustein visits.
     */
    @Override
    public String visitKbvPrAwBehandelnderFunktion(KbvPrAwBehandelnderFunktion converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromString("Asv Teamnummer", converter.getAsvTeamnummer()));
        narrativeElements.add(FACTORY.fromReference("Behandelnder Ref", converter.getBehandelnderRef()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Organisation Ref", converter.getOrganisationRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces seven elements for a request for practice supplies. The practitioner and the drug
     * each appear twice, as text and as a link; the drug link's label is Medikament Referenz,
     * spelled out after its getter rather than using the Ref suffix found elsewhere.
     */
    @Override
    public String visitKbvPrAwAnforderungSprechstundenbedarf(KbvPrAwAnforderungSprechstundenbedarf converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Anforderungsdatum", converter.getAnforderungsdatum()));
        narrativeElements.add(FACTORY.usingToString("Arzneimittelart", converter.getArzneimittelart()));
        narrativeElements.add(FACTORY.fromString("Behandelnder Name", converter.getBehandelnderName()));
        narrativeElements.add(FACTORY.fromReference("Behandelnder Ref", converter.getBehandelnderRef()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Medikament Als Text", converter.getMedikamentAlsText()));
        narrativeElements.add(FACTORY.fromReference("Medikament Referenz", converter.getMedikamentReferenz()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces four elements for a gynaecological diagnosis in the screening record: date, Id,
     * diagnosis text and patient link. No ICD code row exists here, unlike the treatment module
     * diagnosis visit.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose(KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Inhalt Diagnose", converter.getInhaltDiagnose()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for the men's miscellaneous anamnesis, matching the women's visit
     * call for call.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse(KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.usingToString("Beobachtung", converter.getBeobachtung()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromBoolean("Inhalt Anamnese", converter.getInhaltAnamnese()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces six elements for the 2020 HPV-HR test result. Interpretation and the source of the
     * result use usingToString, while the presence of virus types 16/18, as the label reads, is a
     * fromBoolean row.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020(KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020 converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Interpretation Testergebnis", converter.getInterpretationTestergebnis()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Virustyp1618 Vorhanden", converter.getIstVirustyp1618Vorhanden()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.usingToString("Testergebnis Liegt Vor Aus", converter.getTestergebnisLiegtVorAus()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for a rectum and colon finding. Ergebnis is a fromBoolean row, so the
     * result is shown as a yes/no value; Beobachtung uses usingToString.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungBefundRektumKolon(KbvPrAwKrebsfrueherkennungBefundRektumKolon converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.usingToString("Beobachtung", converter.getBeobachtung()));
        narrativeElements.add(FACTORY.fromBoolean("Ergebnis", converter.getErgebnis()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for a diagnosis treatment module. The ICD code is text, side
     * locations a collection, and Behandelnder Ref a usingToString row as in the other
     * Behandlungsbaustein visits.
     */
    @Override
    public String visitKbvPrAwBehandlungsbausteinDiagnose(KbvPrAwBehandlungsbausteinDiagnose converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Behandelnder Ref", converter.getBehandelnderRef()));
        narrativeElements.add(FACTORY.fromString("Bezeichnung", converter.getBezeichnung()));
        narrativeElements.add(FACTORY.fromString("Icd Code", converter.getIcdCode()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromCollection("Seitenlokalisationen", converter.getSeitenlokalisationen()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces three elements for a living will: Id plus links to the attachment and the patient.
     * The document content itself is reached only through the Anlage link and is rendered by the
     * Anlage visit, not here.
     */
    @Override
    public String visitKbvPrAwPatientenverfuegung(KbvPrAwPatientenverfuegung converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromReference("Anlage Ref", converter.getAnlageRef()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces eight elements for a Kur approval. The approved length in weeks uses usingToString,
     * with the same links as the Kurverlaengerung visit. Both visits place the duration row next
     * to the date, but under different labels and in different positions.
     */
    @Override
    public String visitKbvPrAwKurKurgenehmigung(KbvPrAwKurKurgenehmigung converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Bewilligungsdatum", converter.getBewilligungsdatum()));
        narrativeElements.add(FACTORY.usingToString("Genehmigte Dauer In Wochen", converter.getGenehmigteDauerInWochen()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Ist Status Aktiv", converter.getIstStatusAktiv()));
        narrativeElements.add(FACTORY.fromReference("Krankenversicherungsverhaeltnis Ref", converter.getKrankenversicherungsverhaeltnisRef()));
        narrativeElements.add(FACTORY.fromReference("Kur Antrag Ref", converter.getKurAntragRef()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.usingToString("Versicherer", converter.getVersicherer()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces eleven elements for an encounter. The practitioner appears as a role link and as
     * LANR text, and the encounter may link to a parent encounter and to a referral. Special
     * information is a collection, Vermittlungsart a usingToString row. Beginn and Ende are both
     * fromDate rows.
     */
    @Override
    public String visitKbvPrAwBegegnung(KbvPrAwBegegnung converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Beginn", converter.getBeginn()));
        narrativeElements.add(FACTORY.fromReference("Behandelnder Funktion Ref", converter.getBehandelnderFunktionRef()));
        narrativeElements.add(FACTORY.fromString("Behandelnder Lanr", converter.getBehandelnderLanr()));
        narrativeElements.add(FACTORY.fromReference("Betriebsstaette Ref", converter.getBetriebsstaetteRef()));
        narrativeElements.add(FACTORY.fromDate("Ende", converter.getEnde()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromCollection("Spezielle Begegnungsinformationen", converter.getSpezielleBegegnungsinformationen()));
        narrativeElements.add(FACTORY.fromReference("Uebergeordnete Begegnung Ref", converter.getUebergeordneteBegegnungRef()));
        narrativeElements.add(FACTORY.fromReference("Ueberweisung Ref", converter.getUeberweisungRef()));
        narrativeElements.add(FACTORY.usingToString("Vermittlungsart", converter.getVermittlungsart()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for a body height observation; the centimetre value goes through
     * usingToString.
     */
    @Override
    public String visitKbvPrAwObservationBodyHeight(KbvPrAwObservationBodyHeight converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Koerpergroesse In Cm", converter.getKoerpergroesseInCm()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for a power of attorney, four of them links: attachment, the person
     * who keeps it, the representative and the patient. Only Id is a text row.
     */
    @Override
    public String visitKbvPrAwVorsorgevollmacht(KbvPrAwVorsorgevollmacht converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromReference("Anlage Ref", converter.getAnlageRef()));
        narrativeElements.add(FACTORY.fromReference("Aufbewahrt Von Ref", converter.getAufbewahrtVonRef()));
        narrativeElements.add(FACTORY.fromReference("Betreuer Ref", converter.getBetreuerRef()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces seven elements for an import report. The export report is named by its full URL as
     * a text row, not as a fromReference link, so it is shown as a string. Content that could not
     * be imported is one collection row. The vendor software uses usingToString, so it is not
     * expanded into the five rows of the HerstellerSoftware visit.
     */
    @Override
    public String visitKbvPrAwReportImport(KbvPrAwReportImport converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Hersteller Software", converter.getHerstellerSoftware()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Name Benutzer", converter.getNameBenutzer()));
        narrativeElements.add(FACTORY.fromCollection("Nicht Importierbare Inhalte", converter.getNichtImportierbareInhalte()));
        narrativeElements.add(FACTORY.fromString("Pruefnummer", converter.getPruefnummer()));
        narrativeElements.add(FACTORY.fromString("Report Export Full Url", converter.getReportExportFullUrl()));
        narrativeElements.add(FACTORY.fromDate("Zeitstempel", converter.getZeitstempel()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces four elements for a histological clarification. Its content row is labelled Inhalt
     * Der Kontrolle, the same label as in the Kontrolle visits, since it reads the getter
     * getInhaltDerKontrolle.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Inhalt Der Kontrolle", converter.getInhaltDerKontrolle()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces three elements for an accident location: the address via usingToString, Id, and the
     * place name as text.
     */
    @Override
    public String visitKbvPrAwUnfallOrt(KbvPrAwUnfallOrt converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Adresse", converter.getAdresse()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Name Des Ortes", converter.getNameDesOrtes()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces three elements for a means of transport. Typ uses usingToString, with a text row
     * for the specification when the type is the other kind.
     */
    @Override
    public String visitKbvPrAwKrankenbefoerderungBefoerderungsmittel(KbvPrAwKrankenbefoerderungBefoerderungsmittel converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Spezifizierung Sonstiges Befoerderungsmittel", converter.getSpezifizierungSonstigesBefoerderungsmittel()));
        narrativeElements.add(FACTORY.usingToString("Typ", converter.getTyp()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for the 2020 miscellaneous cytology finding. Here Inhalt Befund uses
     * usingToString, while the pre-2020 visit uses fromString for the same label, so the two
     * getters return different types.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Inhalt Befund", converter.getInhaltBefund()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.usingToString("Zytologischer Befund", converter.getZytologischerBefund()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces nine elements for a remedies prescription. Explanations, reasons and ICD-10-GM
     * codes are three separate collections, and there is one single Diagnose Ref link. The
     * Hilfsmittel prescription visit uses the same rows except that a Hilfsmittel link replaces
     * Bezeichnung.
     */
    @Override
    public String visitKbvPrAwVerordnungHeilmittel(KbvPrAwVerordnungHeilmittel converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Ausstellungsdatum", converter.getAusstellungsdatum()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromString("Bezeichnung", converter.getBezeichnung()));
        narrativeElements.add(FACTORY.fromReference("Diagnose Ref", converter.getDiagnoseRef()));
        narrativeElements.add(FACTORY.fromCollection("Erlaeuterungen", converter.getErlaeuterungen()));
        narrativeElements.add(FACTORY.fromCollection("Gruende", converter.getGruende()));
        narrativeElements.add(FACTORY.fromCollection("Icd10gm", converter.getIcd10gm()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces four elements for a control after oestrogen treatment, laid out like the other
     * Kontrolle visits.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Inhalt Der Kontrolle", converter.getInhaltDerKontrolle()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces six elements for a genetic examination. The OMIM code uses usingToString and its
     * name fromString, while the disease P codes are a collection, so several codes share one
     * cell.
     */
    @Override
    public String visitKbvPrAwGenetischeUntersuchung(KbvPrAwGenetischeUntersuchung converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Omim Code", converter.getOmimCode()));
        narrativeElements.add(FACTORY.fromString("Omim Name", converter.getOmimName()));
        narrativeElements.add(FACTORY.fromCollection("Omim P Codes Erkrankung", converter.getOmimPCodesErkrankung()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces nine elements for an outpatient operation. The OPS code and its description are two
     * text rows, fee positions, complications and side location are collections, and the operation
     * may link to a parent operation. The General variant adds the encounter link, side-of-body
     * collection and incision-to-suture time, and drops the parent link.
     */
    @Override
    public String visitKbvPrAwAmbulanteOperation(KbvPrAwAmbulanteOperation converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromString("Beschreibung Ops Code", converter.getBeschreibungOpsCode()));
        narrativeElements.add(FACTORY.fromDate("Datum", converter.getDatum()));
        narrativeElements.add(FACTORY.fromCollection("Gebuehrenordnungspositionen", converter.getGebuehrenordnungspositionen()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromCollection("Komplikationen", converter.getKomplikationen()));
        narrativeElements.add(FACTORY.fromString("Ops Code", converter.getOpsCode()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromCollection("Seitenlokalisation", converter.getSeitenlokalisation()));
        narrativeElements.add(FACTORY.fromReference("Uebergeordnete Ambulante Operation Ref", converter.getUebergeordneteAmbulanteOperationRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces seventeen elements for a vaccination. The vaccine is named several ways: ATC and
     * SNOMED CT via usingToString, name, PZN and PZN label via fromString. Impfung Gegen is a
     * collection of targets. Nummer Der Impfung is text, not a number. Two dates are shown:
     * administration and the next dose.
     */
    @Override
    public String visitKbvPrAwImpfung(KbvPrAwImpfung converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Atc", converter.getAtc()));
        narrativeElements.add(FACTORY.fromString("Chargenbezeichnung", converter.getChargenbezeichnung()));
        narrativeElements.add(FACTORY.fromDate("Datum Der Folge Impfung", converter.getDatumDerFolgeImpfung()));
        narrativeElements.add(FACTORY.fromString("Freitext", converter.getFreitext()));
        narrativeElements.add(FACTORY.usingToString("Herkunft Information", converter.getHerkunftInformation()));
        narrativeElements.add(FACTORY.fromString("Hersteller", converter.getHersteller()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromCollection("Impfung Gegen", converter.getImpfungGegen()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Grundimmunisierung Abgeschlossen", converter.getIstGrundimmunisierungAbgeschlossen()));
        narrativeElements.add(FACTORY.fromString("Name", converter.getName()));
        narrativeElements.add(FACTORY.fromString("Nummer Der Impfung", converter.getNummerDerImpfung()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromString("Pzn", converter.getPzn()));
        narrativeElements.add(FACTORY.fromString("Pzn Bezeichnung", converter.getPznBezeichnung()));
        narrativeElements.add(FACTORY.usingToString("Snomed Ct", converter.getSnomedCt()));
        narrativeElements.add(FACTORY.usingToString("Typ Des Impfeintrags", converter.getTypDesImpfeintrags()));
        narrativeElements.add(FACTORY.fromDate("Verabreichungsdatum", converter.getVerabreichungsdatum()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces eight elements for an external quality control certificate. Validity is given by
     * start and end dates. The row labelled Pn Sd Uu keeps the getter's odd name and uses
     * usingToString, as does the certificate ID kind, while the analyte ID is text.
     */
    @Override
    public String visitKbvPrAwRingversuchszertifikat(KbvPrAwRingversuchszertifikat converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Beginn Gueltigkeit", converter.getBeginnGueltigkeit()));
        narrativeElements.add(FACTORY.fromDate("Ende Gueltigkeit", converter.getEndeGueltigkeit()));
        narrativeElements.add(FACTORY.fromString("Geraetetyp", converter.getGeraetetyp()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Name Hersteller", converter.getNameHersteller()));
        narrativeElements.add(FACTORY.usingToString("Pn Sd Uu", converter.getPnSdUu()));
        narrativeElements.add(FACTORY.fromString("Ringversuchszertifikat Analyt Id", converter.getRingversuchszertifikatAnalytId()));
        narrativeElements.add(FACTORY.usingToString("Ringversuchszertifikat Kennung", converter.getRingversuchszertifikatKennung()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces seven elements for a provenance record. The linked targets use
     * fromReferenceCollection under the label Referenzen, and signatures are a plain collection.
     * Activity uses usingToString. The creator and the party acted for are single links.
     */
    @Override
    public String visitKbvPrAwProvenienz(KbvPrAwProvenienz converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Activity", converter.getActivity()));
        narrativeElements.add(FACTORY.fromReference("Erstellt Von Ref", converter.getErstelltVonRef()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Im Auftrag Von Ref", converter.getImAuftragVonRef()));
        narrativeElements.add(FACTORY.fromReferenceCollection("Referenzen", converter.getReferenzen()));
        narrativeElements.add(FACTORY.fromCollection("Unterschriften", converter.getUnterschriften()));
        narrativeElements.add(FACTORY.fromDate("Zeitstempel", converter.getZeitstempel()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces six elements for a therapy. Ist Abgeschlossen and Ist Dauertherapie both use
     * usingToString, so these flags show as their toString text, not through fromBoolean.
     */
    @Override
    public String visitKbvPrAwTherapie(KbvPrAwTherapie converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Ist Abgeschlossen", converter.getIstAbgeschlossen()));
        narrativeElements.add(FACTORY.usingToString("Ist Dauertherapie", converter.getIstDauertherapie()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromString("Therapiebeschreibung", converter.getTherapiebeschreibung()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces ten elements for a psychotherapy approval. The approval date row keeps the getter's
     * 4235 suffix. Service details are one collection row. The insurer appears as IK number, name
     * and link, and the approval also links to the request and the insurance relation.
     */
    @Override
    public String visitKbvPrAwLeistungsgenehmigungPsychotherapie(KbvPrAwLeistungsgenehmigungPsychotherapie converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Bewilligungsdatum4235", converter.getBewilligungsdatum4235()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Ist Status Aktiv", converter.getIstStatusAktiv()));
        narrativeElements.add(FACTORY.fromReference("Krankenversicherungsverhaeltnis Ref", converter.getKrankenversicherungsverhaeltnisRef()));
        narrativeElements.add(FACTORY.fromReference("Leistungsanfrage Ref", converter.getLeistungsanfrageRef()));
        narrativeElements.add(FACTORY.fromCollection("Leistungsinformationen", converter.getLeistungsinformationen()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromString("Versicherer Iknr", converter.getVersichererIknr()));
        narrativeElements.add(FACTORY.fromString("Versicherer Name", converter.getVersichererName()));
        narrativeElements.add(FACTORY.fromReference("Versicherer Ref", converter.getVersichererRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces seven elements for a psychotherapy request. The request date row keeps the 4247
     * suffix from its getter. Behandlungsart uses usingToString; the insurer rows match the
     * Heilmittel request visit.
     */
    @Override
    public String visitKbvPrAwLeistungsanfragePsychotherapie(KbvPrAwLeistungsanfragePsychotherapie converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Antragsdatum4247", converter.getAntragsdatum4247()));
        narrativeElements.add(FACTORY.usingToString("Behandlungsart", converter.getBehandlungsart()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromString("Versicherer Iknr", converter.getVersichererIknr()));
        narrativeElements.add(FACTORY.fromString("Versicherer Name", converter.getVersichererName()));
        narrativeElements.add(FACTORY.fromReference("Versicherer Ref", converter.getVersichererRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces four elements for a cytology control, laid out like the other Kontrolle visits.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Inhalt Der Kontrolle", converter.getInhaltDerKontrolle()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces seven elements for a house visit. Distance information is a collection. The reason
     * is given twice, as the text row Grund5019, keeping its getter's number, and as a SNOMED code
     * text row. The visit location is a link, rendered in full only by the HausbesuchOrt visit.
     */
    @Override
    public String visitKbvPrAwHausbesuch(KbvPrAwHausbesuch converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromCollection("Entfernungsinformationen", converter.getEntfernungsinformationen()));
        narrativeElements.add(FACTORY.fromString("Grund5019", converter.getGrund5019()));
        narrativeElements.add(FACTORY.fromString("Grund Als Snomed Code", converter.getGrundAlsSnomedCode()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Ort Ref", converter.getOrtRef()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Builds the second longest list, thirty-seven elements for a patient. Name data appears
     * twice, as Stammdaten Name and as Versichertendaten Name, both usingToString, and birth date
     * and sex are likewise duplicated for the insurance card data. The employer and family doctor
     * each have text and link rows. Most multi-valued data, such as addresses, passports,
     * languages and nationalities, is one fromCollection row each. The order is alphabetical by
     * label, except for the photo row.
     */
    @Override
    public String visitKbvPrAwPatient(KbvPrAwPatient converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromString("Aktuelle Taetigkeit", converter.getAktuelleTaetigkeit()));
        narrativeElements.add(FACTORY.fromString("Aktueller Arbeitgeber", converter.getAktuellerArbeitgeber()));
        narrativeElements.add(FACTORY.fromReference("Aktueller Arbeitgeber Ref", converter.getAktuellerArbeitgeberRef()));
        narrativeElements.add(FACTORY.usingToString("Familienstand", converter.getFamilienstand()));
        narrativeElements.add(FACTORY.fromDate("Geburtsdatum", converter.getGeburtsdatum()));
        narrativeElements.add(FACTORY.usingToString("Geburtsname", converter.getGeburtsname()));
        narrativeElements.add(FACTORY.usingToString("Geschlecht", converter.getGeschlecht()));
        narrativeElements.add(FACTORY.fromString("Hausarzt Lanr", converter.getHausarztLanr()));
        narrativeElements.add(FACTORY.fromString("Hausarzt Name", converter.getHausarztName()));
        narrativeElements.add(FACTORY.fromReference("Hausarzt Ref", converter.getHausarztRef()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Patient Aktiv", converter.getIstPatientAktiv()));
        narrativeElements.add(FACTORY.fromString("Kommentarfeld", converter.getKommentarfeld()));
        narrativeElements.add(FACTORY.fromCollection("Kontaktdaten", converter.getKontaktdaten()));
        narrativeElements.add(FACTORY.fromBoolean("Kostenuebernahme Igel", converter.getKostenuebernahmeIgel()));
        // The only fromImageCollection call in the class, so patient photos are the only values
        // handed to the factory as images. The label Foto is not in alphabetical order with its
        // neighbours, and it reads getPhotos.
        narrativeElements.add(FACTORY.fromImageCollection("Foto", converter.getPhotos()));
        narrativeElements.add(FACTORY.usingToString("Postfach", converter.getPostfach()));
        // The private insurance is labelled as an Id but goes through fromReference, so it renders
        // as a link-type row beside the text rows for its IK number and name.
        narrativeElements.add(FACTORY.fromReference("Privatversicherung Id", converter.getPrivatversicherungId()));
        narrativeElements.add(FACTORY.fromString("Privatversicherung Ik Nr", converter.getPrivatversicherungIkNr()));
        narrativeElements.add(FACTORY.fromString("Privatversicherung Name", converter.getPrivatversicherungName()));
        narrativeElements.add(FACTORY.fromCollection("Rechnungsempfaenger", converter.getRechnungsempfaenger()));
        narrativeElements.add(FACTORY.fromCollection("Reisepassnummern", converter.getReisepassnummern()));
        narrativeElements.add(FACTORY.fromCollection("Religionszugehoerigkeit", converter.getReligionszugehoerigkeit()));
        narrativeElements.add(FACTORY.fromCollection("Sprachfaehigkeiten", converter.getSprachfaehigkeiten()));
        narrativeElements.add(FACTORY.fromCollection("Staatsangehoerigkeiten", converter.getStaatsangehoerigkeiten()));
        narrativeElements.add(FACTORY.usingToString("Stammdaten Name", converter.getStammdatenName()));
        narrativeElements.add(FACTORY.fromCollection("Strassenanschriften", converter.getStrassenanschriften()));
        // System Id is a collection, so a patient can carry several system identifiers in one
        // cell, unlike the single Id text row.
        narrativeElements.add(FACTORY.fromCollection("System Id", converter.getSystemId()));
        narrativeElements.add(FACTORY.fromDate("Todeszeitpunkt", converter.getTodeszeitpunkt()));
        narrativeElements.add(FACTORY.fromString("Versicherten Id Gkv", converter.getVersichertenIdGkv()));
        narrativeElements.add(FACTORY.usingToString("Versichertendaten Adresse", converter.getVersichertendatenAdresse()));
        narrativeElements.add(FACTORY.fromDate("Versichertendaten Geburtsdatum", converter.getVersichertendatenGeburtsdatum()));
        narrativeElements.add(FACTORY.usingToString("Versichertendaten Geschlecht", converter.getVersichertendatenGeschlecht()));
        narrativeElements.add(FACTORY.usingToString("Versichertendaten Name", converter.getVersichertendatenName()));
        narrativeElements.add(FACTORY.fromString("Versichertennummer Kv K", converter.getVersichertennummerKvK()));
        narrativeElements.add(FACTORY.fromString("Versichertennummer Pkv", converter.getVersichertennummerPkv()));
        narrativeElements.add(FACTORY.fromCollection("Vertraute Information", converter.getVertrauteInformation()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces twenty-six elements for an accident. The first treating doctor appears as name text
     * and link, the doctors treating afterwards as a name collection and a reference collection,
     * and the further treatment as name text and link. Working hours are start and end dates.
     * Klinischer Status and Verification Status use usingToString, and Sind Zweifel Am
     * Arbeitsunfall is a fromBoolean row.
     */
    @Override
    public String visitKbvPrAwUnfall(KbvPrAwUnfall converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromDate("Beginn Der Arbeitszeit", converter.getBeginnDerArbeitszeit()));
        narrativeElements.add(FACTORY.fromString("Beurteilung Der Arbeitsfaehigkeit", converter.getBeurteilungDerArbeitsfaehigkeit()));
        narrativeElements.add(FACTORY.fromDate("Ende Der Arbeitszeit", converter.getEndeDerArbeitszeit()));
        narrativeElements.add(FACTORY.fromDate("Erstmalig Behandelt Am", converter.getErstmaligBehandeltAm()));
        narrativeElements.add(FACTORY.fromString("Erstmalig Behandelt Von Name", converter.getErstmaligBehandeltVonName()));
        narrativeElements.add(FACTORY.fromReference("Erstmalig Behandelt Von Ref", converter.getErstmaligBehandeltVonRef()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Besondere Behandlung", converter.getIstBesondereBehandlung()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Stationaer", converter.getIstStationaer()));
        narrativeElements.add(FACTORY.usingToString("Klinischer Status", converter.getKlinischerStatus()));
        narrativeElements.add(FACTORY.fromCollection("Liste Weiterer Aerzte Namen", converter.getListeWeitererAerzteNamen()));
        narrativeElements.add(FACTORY.fromReferenceCollection("Liste Weiterer Aerzte Refs", converter.getListeWeitererAerzteRefs()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromBoolean("Sind Zweifel Am Arbeitsunfall", converter.getSindZweifelAmArbeitsunfall()));
        narrativeElements.add(FACTORY.fromCollection("Text", converter.getText()));
        narrativeElements.add(FACTORY.fromReference("Unfallbetrieb Ref", converter.getUnfallbetriebRef()));
        narrativeElements.add(FACTORY.fromString("Unfallhergang", converter.getUnfallhergang()));
        narrativeElements.add(FACTORY.fromString("Unfallort Name", converter.getUnfallortName()));
        narrativeElements.add(FACTORY.fromReference("Unfallort Ref", converter.getUnfallortRef()));
        narrativeElements.add(FACTORY.fromString("Verhalten Nach Dem Unfall", converter.getVerhaltenNachDemUnfall()));
        narrativeElements.add(FACTORY.usingToString("Verification Status", converter.getVerificationStatus()));
        narrativeElements.add(FACTORY.fromString("Vorherige Behandlung", converter.getVorherigeBehandlung()));
        narrativeElements.add(FACTORY.fromString("Weiterbehandlung Durch Name", converter.getWeiterbehandlungDurchName()));
        narrativeElements.add(FACTORY.fromReference("Weiterbehandlung Durch Ref", converter.getWeiterbehandlungDurchRef()));
        narrativeElements.add(FACTORY.fromDate("Zeitstempel", converter.getZeitstempel()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for the women's miscellaneous finding, one more than the men's
     * version because it has a recording time row.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenBefundDiverse(KbvPrAwKrebsfrueherkennungFrauenBefundDiverse converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.usingToString("Befund", converter.getBefund()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromBoolean("Inhalt Befund", converter.getInhaltBefund()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces eleven elements for a selective contract. Start, end and application dates are
     * fromDate rows. The payer has name text and a link, invoice recipients are a reference
     * collection, and the contract code is text here, while the Hzv billing visit treats
     * Vertragskennzeichen as a collection.
     */
    @Override
    public String visitKbvPrAwSelektivvertrag(KbvPrAwSelektivvertrag converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Datum Antragstellung", converter.getDatumAntragstellung()));
        narrativeElements.add(FACTORY.usingToString("Einschreibestatus", converter.getEinschreibestatus()));
        narrativeElements.add(FACTORY.fromDate("Enddatum", converter.getEnddatum()));
        narrativeElements.add(FACTORY.usingToString("Gebuehrenordnung", converter.getGebuehrenordnung()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Kostentraeger Name", converter.getKostentraegerName()));
        narrativeElements.add(FACTORY.fromReference("Kostentraeger Ref", converter.getKostentraegerRef()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromReferenceCollection("Rechnungsempfaenger Refs", converter.getRechnungsempfaengerRefs()));
        narrativeElements.add(FACTORY.fromDate("Startdatum", converter.getStartdatum()));
        narrativeElements.add(FACTORY.fromString("Vertragskennzeichen", converter.getVertragskennzeichen()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for the address book bundle, identical to the other bundle visits.
     */
    @Override
    public String visitKbvPrAwBundleAdressbuch(KbvPrAwBundleAdressbuch converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Identifier", converter.getIdentifier()));
        narrativeElements.add(FACTORY.fromCollection("Resources", converter.getResources()));
        narrativeElements.add(FACTORY.usingToString("Unterschrift", converter.getUnterschrift()));
        narrativeElements.add(FACTORY.fromDate("Zeitstempel", converter.getZeitstempel()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces thirty-two elements for an insurance relation. The payer appears as IK number,
     * alternative IK number, name and link. Four Ist Kostenerstattung rows use fromBoolean, and
     * their labels keep the getters' spelling Versorgnung. Ist Status Aktiv, Wop, Dmp and several
     * card-related values go through usingToString, while eGK generation and version are text.
     * Start and End are dates, plus the card read date.
     */
    @Override
    public String visitKbvPrAwKrankenversicherungsverhaeltnis(KbvPrAwKrankenversicherungsverhaeltnis converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Besondere Personengruppe", converter.getBesonderePersonengruppe()));
        narrativeElements.add(FACTORY.usingToString("Dmp", converter.getDmp()));
        narrativeElements.add(FACTORY.fromDate("Einlesedatum Karte", converter.getEinlesedatumKarte()));
        narrativeElements.add(FACTORY.fromDate("End", converter.getEnd()));
        narrativeElements.add(FACTORY.fromString("Generation Egk", converter.getGenerationEgk()));
        narrativeElements.add(FACTORY.fromString("Hauptversicherter Name", converter.getHauptversicherterName()));
        narrativeElements.add(FACTORY.fromReference("Hauptversicherter Ref", converter.getHauptversicherterRef()));
        narrativeElements.add(FACTORY.fromString("Hauptversicherter Versicherennummer", converter.getHauptversicherterVersicherennummer()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Kostenerstattung Aerztliche Versorgnung", converter.getIstKostenerstattungAerztlicheVersorgnung()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Kostenerstattung Stationaerer Bereich", converter.getIstKostenerstattungStationaererBereich()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Kostenerstattung Veranlasste Leistungen", converter.getIstKostenerstattungVeranlassteLeistungen()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Kostenerstattung Zahnaerztliche Versorgnung", converter.getIstKostenerstattungZahnaerztlicheVersorgnung()));
        narrativeElements.add(FACTORY.usingToString("Ist Status Aktiv", converter.getIstStatusAktiv()));
        narrativeElements.add(FACTORY.fromString("Kostentraeger Iknr", converter.getKostentraegerIknr()));
        narrativeElements.add(FACTORY.fromString("Kostentraeger Iknr Alternative", converter.getKostentraegerIknrAlternative()));
        narrativeElements.add(FACTORY.fromString("Kostentraeger Name", converter.getKostentraegerName()));
        narrativeElements.add(FACTORY.fromReference("Kostentraeger Ref", converter.getKostentraegerRef()));
        // The label Krankenversicherten I D is derived from the getter getKrankenversichertenID,
        // so the capital ending is split into two letters.
        narrativeElements.add(FACTORY.fromString("Krankenversicherten I D", converter.getKrankenversichertenID()));
        narrativeElements.add(FACTORY.fromString("Kvk Versichertennummer", converter.getKvkVersichertennummer()));
        narrativeElements.add(FACTORY.usingToString("Onlinepruefung", converter.getOnlinepruefung()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromString("Pseudo Krankenversichertennummer", converter.getPseudoKrankenversichertennummer()));
        narrativeElements.add(FACTORY.usingToString("Ruhender Leistungsanspruch", converter.getRuhenderLeistungsanspruch()));
        narrativeElements.add(FACTORY.fromString("Skt Zusatzangabe", converter.getSktZusatzangabe()));
        narrativeElements.add(FACTORY.fromDate("Start", converter.getStart()));
        narrativeElements.add(FACTORY.usingToString("Versichertenart", converter.getVersichertenart()));
        narrativeElements.add(FACTORY.fromString("Versichertennummer Pkv", converter.getVersichertennummerPkv()));
        narrativeElements.add(FACTORY.usingToString("Versicherungsart", converter.getVersicherungsart()));
        narrativeElements.add(FACTORY.fromString("Version Egk", converter.getVersionEgk()));
        narrativeElements.add(FACTORY.usingToString("Wop", converter.getWop()));
        narrativeElements.add(FACTORY.usingToString("Zuzahlungsstatus", converter.getZuzahlungsstatus()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for the patient record bundle, identical to the other bundle visits.
     */
    @Override
    public String visitKbvPrAwBundlePatientenakte(KbvPrAwBundlePatientenakte converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Identifier", converter.getIdentifier()));
        narrativeElements.add(FACTORY.fromCollection("Resources", converter.getResources()));
        narrativeElements.add(FACTORY.usingToString("Unterschrift", converter.getUnterschrift()));
        narrativeElements.add(FACTORY.fromDate("Zeitstempel", converter.getZeitstempel()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces four elements for an aid: its kind via usingToString, plus Id, product name and
     * product number as text.
     */
    @Override
    public String visitKbvPrAwHilfsmittel(KbvPrAwHilfsmittel converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Hilfsmittelart", converter.getHilfsmittelart()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Produktname", converter.getProduktname()));
        narrativeElements.add(FACTORY.fromString("Produktnummer", converter.getProduktnummer()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces ten elements for a contact person. Adressbuchzuordnung, address, sex and name use
     * usingToString, contact data is a collection, and membership of an organisation is a link.
     * Anrede and Schlusssatz are text rows.
     */
    @Override
    public String visitKbvPrAwPerson(KbvPrAwPerson converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Adressbuchzuordnung", converter.getAdressbuchzuordnung()));
        narrativeElements.add(FACTORY.usingToString("Adresse", converter.getAdresse()));
        narrativeElements.add(FACTORY.fromString("Anrede", converter.getAnrede()));
        narrativeElements.add(FACTORY.fromDate("Geburtsdatum", converter.getGeburtsdatum()));
        narrativeElements.add(FACTORY.usingToString("Geschlecht", converter.getGeschlecht()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromCollection("Kontakt Daten", converter.getKontaktDaten()));
        narrativeElements.add(FACTORY.usingToString("Name", converter.getName()));
        narrativeElements.add(FACTORY.fromReference("Organisationszugehoerigkeit Ref", converter.getOrganisationszugehoerigkeitRef()));
        narrativeElements.add(FACTORY.fromString("Schlusssatz", converter.getSchlusssatz()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces eight elements for an inpatient stay. Beginn and Ende are dates; the stay links to
     * the practitioner, the organisation, the patient and a parent encounter, each through
     * fromReference.
     */
    @Override
    public String visitKbvPrAwStationaereBehandlung(KbvPrAwStationaereBehandlung converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Beginn", converter.getBeginn()));
        narrativeElements.add(FACTORY.fromReference("Behandelnder Ref", converter.getBehandelnderRef()));
        narrativeElements.add(FACTORY.fromString("Beschreibung", converter.getBeschreibung()));
        narrativeElements.add(FACTORY.fromDate("Ende", converter.getEnde()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Organisation Ref", converter.getOrganisationRef()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromReference("Uebergeordnete Begegnung Ref", converter.getUebergeordneteBegegnungRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces seven elements for an export report. Datenbereich is a collection, Export Zweck and
     * the vendor software use usingToString, and the time stamp is a date. The import report visit
     * shares the user, check number and vendor rows.
     */
    @Override
    public String visitKbvPrAwReportExport(KbvPrAwReportExport converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromCollection("Datenbereich", converter.getDatenbereich()));
        narrativeElements.add(FACTORY.usingToString("Export Zweck", converter.getExportZweck()));
        narrativeElements.add(FACTORY.usingToString("Hersteller Software", converter.getHerstellerSoftware()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Name Benutzer", converter.getNameBenutzer()));
        narrativeElements.add(FACTORY.fromString("Pruefnummer", converter.getPruefnummer()));
        narrativeElements.add(FACTORY.fromDate("Zeitstempel", converter.getZeitstempel()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces three elements for a site location: a link to the site, the location name as text,
     * and Id.
     */
    @Override
    public String visitKbvPrAwBetriebsstaetteOrt(KbvPrAwBetriebsstaetteOrt converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromReference("Betriebsstaette Ref", converter.getBetriebsstaetteRef()));
        narrativeElements.add(FACTORY.fromString("Bezeichnung Ort", converter.getBezeichnungOrt()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces nine elements for an aid prescription, with the same rows as the remedies
     * prescription except that a Hilfsmittel link replaces the Bezeichnung text row.
     */
    @Override
    public String visitKbvPrAwVerordnungHilfsmittel(KbvPrAwVerordnungHilfsmittel converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Ausstellungsdatum", converter.getAusstellungsdatum()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromReference("Diagnose Ref", converter.getDiagnoseRef()));
        narrativeElements.add(FACTORY.fromCollection("Erlaeuterungen", converter.getErlaeuterungen()));
        narrativeElements.add(FACTORY.fromCollection("Gruende", converter.getGruende()));
        narrativeElements.add(FACTORY.fromReference("Hilfsmittel Ref", converter.getHilfsmittelRef()));
        narrativeElements.add(FACTORY.fromCollection("Icd10gm", converter.getIcd10gm()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces ten elements for the 2020 women's screening order: the nine rows of the older order
     * visit plus Alterskategorie via usingToString, placed first because its label sorts first.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenAuftrag2020(KbvPrAwKrebsfrueherkennungFrauenAuftrag2020 converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Alterskategorie", converter.getAlterskategorie()));
        narrativeElements.add(FACTORY.fromDate("Ausgangsdatum", converter.getAusgangsdatum()));
        narrativeElements.add(FACTORY.fromDate("Eingangsdatum", converter.getEingangsdatum()));
        narrativeElements.add(FACTORY.fromString("Gruppe Des Letzten Befundes", converter.getGruppeDesLetztenBefundes()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Wiederholungsuntersuchung", converter.getIstWiederholungsuntersuchung()));
        narrativeElements.add(FACTORY.usingToString("Jahr Der Letzten Untersuchung", converter.getJahrDerLetztenUntersuchung()));
        narrativeElements.add(FACTORY.fromString("Nummer Letzter Zytologischer Befund", converter.getNummerLetzterZytologischerBefund()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromString("Untersuchungsnummer", converter.getUntersuchungsnummer()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces thirteen elements for a remedies approval. Validity is two dates, from and until,
     * besides the approval date. Approved items are one collection row. The insurer appears as IK
     * number, name and link, and the approval links to its request and the insurance relation.
     */
    @Override
    public String visitKbvPrAwLeistungsgenehmigungHeilmittel(KbvPrAwLeistungsgenehmigungHeilmittel converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Bewilligungsdatum", converter.getBewilligungsdatum()));
        narrativeElements.add(FACTORY.fromString("Erlaeuterung", converter.getErlaeuterung()));
        narrativeElements.add(FACTORY.fromDate("Gueltigkeit Ab", converter.getGueltigkeitAb()));
        narrativeElements.add(FACTORY.fromDate("Gueltigkeit Bis", converter.getGueltigkeitBis()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Ist Status Aktiv", converter.getIstStatusAktiv()));
        narrativeElements.add(FACTORY.fromReference("Krankenversicherungsverhaeltnis Ref", converter.getKrankenversicherungsverhaeltnisRef()));
        narrativeElements.add(FACTORY.fromReference("Leistungsanfrage Ref", converter.getLeistungsanfrageRef()));
        narrativeElements.add(FACTORY.fromCollection("Leistungsgenehmigung Items", converter.getLeistungsgenehmigungItems()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromString("Versicherer Iknr", converter.getVersichererIknr()));
        narrativeElements.add(FACTORY.fromString("Versicherer Name", converter.getVersichererName()));
        narrativeElements.add(FACTORY.fromReference("Versicherer Ref", converter.getVersichererRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces sixteen elements for a diagnosis. Codings, body sites and body site SNOMED codes
     * are three separate collections. Diagnoseart, Diagnosekategorie, Gueltigkeits Zeitraum and
     * Ist Abrechnungsrelevant use usingToString, while Ist Dauerdiagnose uses fromBoolean. Two
     * dates are shown, documentation and determination.
     */
    @Override
    public String visitKbvPrAwDiagnose(KbvPrAwDiagnose converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromString("Ausnahmetatbestand", converter.getAusnahmetatbestand()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.usingToString("Diagnoseart", converter.getDiagnoseart()));
        narrativeElements.add(FACTORY.fromString("Diagnoseerlaeuterung", converter.getDiagnoseerlaeuterung()));
        narrativeElements.add(FACTORY.usingToString("Diagnosekategorie", converter.getDiagnosekategorie()));
        narrativeElements.add(FACTORY.fromDate("Dokumentationsdatum", converter.getDokumentationsdatum()));
        narrativeElements.add(FACTORY.fromDate("Feststellungsdatum", converter.getFeststellungsdatum()));
        narrativeElements.add(FACTORY.fromString("Freitextbeschreibung", converter.getFreitextbeschreibung()));
        // The validity period is a single usingToString row, so a start and end held in one object
        // share one cell.
        narrativeElements.add(FACTORY.usingToString("Gueltigkeits Zeitraum", converter.getGueltigkeitsZeitraum()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Ist Abrechnungsrelevant", converter.getIstAbrechnungsrelevant()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Dauerdiagnose", converter.getIstDauerdiagnose()));
        narrativeElements.add(FACTORY.fromCollection("Kodierungen", converter.getKodierungen()));
        narrativeElements.add(FACTORY.fromCollection("Koerperstellen", converter.getKoerperstellen()));
        narrativeElements.add(FACTORY.fromCollection("Koerperstellen Snomed Codes", converter.getKoerperstellenSnomedCodes()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for a body weight observation; the kilogram value goes through
     * usingToString.
     */
    @Override
    public String visitKbvPrAwObservationBodyWeight(KbvPrAwObservationBodyWeight converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Koerpergewicht In Kg", converter.getKoerpergewichtInKg()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces four elements for a house visit location: address via usingToString, the place as
     * text, Id and a contact data collection.
     */
    @Override
    public String visitKbvPrAwHausbesuchOrt(KbvPrAwHausbesuchOrt converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Adresse", converter.getAdresse()));
        narrativeElements.add(FACTORY.fromString("Besuchsort", converter.getBesuchsort()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromCollection("Kontaktdaten", converter.getKontaktdaten()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for a material item, all through fromString, so there are no dates,
     * links or collections in this table.
     */
    @Override
    public String visitKbvPrAwMaterialSache(KbvPrAwMaterialSache converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromString("Artikelnummer", converter.getArtikelnummer()));
        narrativeElements.add(FACTORY.fromString("Aufbewahrungs Ort", converter.getAufbewahrungsOrt()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Material Oder Sach Name", converter.getMaterialOderSachName()));
        narrativeElements.add(FACTORY.fromString("Name Des Herstellers", converter.getNameDesHerstellers()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces four elements for a treatment module definition. The contained modules are one
     * collection row, so the definition's modules are listed inside one cell and not visited
     * individually here. Behandelnder Ref uses usingToString like the other Behandlungsbaustein
     * visits.
     */
    @Override
    public String visitKbvPrAwBehandlungsbausteinDefinition(KbvPrAwBehandlungsbausteinDefinition converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Behandelnder Ref", converter.getBehandelnderRef()));
        narrativeElements.add(FACTORY.fromCollection("Behandlungsbausteine", converter.getBehandlungsbausteine()));
        narrativeElements.add(FACTORY.fromString("Bezeichnung", converter.getBezeichnung()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces eight elements for a practice site. Site number and institution code are single
     * text rows here, while the Organisation visit holds both as collections. The site hierarchy
     * uses usingToString.
     */
    @Override
    public String visitKbvPrAwBetriebsstaette(KbvPrAwBetriebsstaette converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.usingToString("Betriebsstaetten Hierarchie", converter.getBetriebsstaettenHierarchie()));
        narrativeElements.add(FACTORY.fromString("Betriebsstaettennummer", converter.getBetriebsstaettennummer()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Institutionskennzeichen", converter.getInstitutionskennzeichen()));
        narrativeElements.add(FACTORY.fromCollection("Kontaktdaten", converter.getKontaktdaten()));
        narrativeElements.add(FACTORY.fromString("Name", converter.getName()));
        narrativeElements.add(FACTORY.usingToString("Postfach", converter.getPostfach()));
        narrativeElements.add(FACTORY.usingToString("Strassenanschrift", converter.getStrassenanschrift()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for the women's finding from age 30. Inhalt Befund uses fromBoolean
     * and Typ Des Befundes usingToString.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30(KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30 converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromBoolean("Inhalt Befund", converter.getInhaltBefund()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.usingToString("Typ Des Befundes", converter.getTypDesBefundes()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces seventeen elements for an attachment. Metadata rows include MIME type, URL,
     * version, title and size; Hash and Size use usingToString. Two dates are shown, current and
     * first created. Identifier and Master Identifier are separate text rows.
     */
    @Override
    public String visitKbvPrAwAnlage(KbvPrAwAnlage converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aktuelles Datum", converter.getAktuellesDatum()));
        narrativeElements.add(FACTORY.usingToString("Anlagetyp", converter.getAnlagetyp()));
        narrativeElements.add(FACTORY.fromString("Anmerkung", converter.getAnmerkung()));
        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromDate("Erstmalig Erstellt Am", converter.getErstmaligErstelltAm()));
        narrativeElements.add(FACTORY.usingToString("Hash", converter.getHash()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Identifier", converter.getIdentifier()));
        narrativeElements.add(FACTORY.usingToString("Ist Aktuell", converter.getIstAktuell()));
        narrativeElements.add(FACTORY.fromString("Master Identifier", converter.getMasterIdentifier()));
        narrativeElements.add(FACTORY.fromString("Mime Type", converter.getMimeType()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.usingToString("Size", converter.getSize()));
        narrativeElements.add(FACTORY.fromString("Titel", converter.getTitel()));
        narrativeElements.add(FACTORY.fromString("Url", converter.getUrl()));
        narrativeElements.add(FACTORY.fromString("Version", converter.getVersion()));
        // The label is lowercase German text, unlike the spaced getter-style labels elsewhere, and
        // it reads getWeitereReferenz through usingToString, not fromReference.
        narrativeElements.add(FACTORY.usingToString("gehört zu", converter.getWeitereReferenz()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces seven elements for a drug. Quantity and its unit are separate rows: the amount via
     * usingToString and the unit as text. Darreichungsform uses usingToString, and Abbildung is a
     * text row, not an image call.
     */
    @Override
    public String visitKbvPrAwMedikament(KbvPrAwMedikament converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromString("Abbildung", converter.getAbbildung()));
        narrativeElements.add(FACTORY.usingToString("Anzahl Oder Menge", converter.getAnzahlOderMenge()));
        narrativeElements.add(FACTORY.fromString("Anzahl Oder Menge Einheit", converter.getAnzahlOderMengeEinheit()));
        narrativeElements.add(FACTORY.usingToString("Darreichungsform", converter.getDarreichungsform()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromString("Packungseinheit", converter.getPackungseinheit()));
        narrativeElements.add(FACTORY.fromString("Pzn Code", converter.getPznCode()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces six elements for an emergency case. The referral target appears three ways: free
     * text, LANR text and a link.
     */
    @Override
    public String visitKbvPrAwNotfall(KbvPrAwNotfall converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromString("Ueberweisung An Freitext", converter.getUeberweisungAnFreitext()));
        narrativeElements.add(FACTORY.fromString("Ueberweisung An Lanr", converter.getUeberweisungAnLanr()));
        narrativeElements.add(FACTORY.fromReference("Ueberweisung An Ref", converter.getUeberweisungAnRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces ten elements for the general outpatient operation. Fee positions, body sides and
     * complications are collections, and the incision-to-suture time in minutes is a usingToString
     * row, so the number is shown without formatting here.
     */
    @Override
    public String visitKbvPrAwAmbulanteOperationGeneral(KbvPrAwAmbulanteOperationGeneral converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromReference("Begegnung Ref", converter.getBegegnungRef()));
        narrativeElements.add(FACTORY.fromString("Beschreibung Der Op", converter.getBeschreibungDerOp()));
        narrativeElements.add(FACTORY.fromDate("Datum", converter.getDatum()));
        narrativeElements.add(FACTORY.fromCollection("Gebuehrenordnungspositionen", converter.getGebuehrenordnungspositionen()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromCollection("Koerperseiten", converter.getKoerperseiten()));
        narrativeElements.add(FACTORY.fromCollection("Komplikationen", converter.getKomplikationen()));
        narrativeElements.add(FACTORY.fromString("Ops Code", converter.getOpsCode()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.usingToString("Schnitt Naht Zeit In Minuten", converter.getSchnittNahtZeitInMinuten()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces eight elements for a related person. Addresses, contact data and names are
     * collections; the contact data label Kondaktdaten is spelled as its getter. The relationship
     * and sex use usingToString.
     */
    @Override
    public String visitKbvPrAwBezugsperson(KbvPrAwBezugsperson converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromCollection("Adressen", converter.getAdressen()));
        narrativeElements.add(FACTORY.usingToString("Bezugsperson Verhaeltnis", converter.getBezugspersonVerhaeltnis()));
        narrativeElements.add(FACTORY.fromDate("Geburtsdatum", converter.getGeburtsdatum()));
        narrativeElements.add(FACTORY.usingToString("Geschlecht", converter.getGeschlecht()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromCollection("Kondaktdaten", converter.getKondaktdaten()));
        narrativeElements.add(FACTORY.fromCollection("Namen", converter.getNamen()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for endocervical cells. Presence is a fromBoolean row and the
     * proliferation grade is text.
     */
    @Override
    public String visitKbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromDate("Aufnahmezeitpunkt", converter.getAufnahmezeitpunkt()));
        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.fromBoolean("Ist Endozervikale Zellen Vorhanden", converter.getIstEndozervikaleZellenVorhanden()));
        narrativeElements.add(FACTORY.fromReference("Patient Ref", converter.getPatientRef()));
        narrativeElements.add(FACTORY.fromString("Proliferationsgrad", converter.getProliferationsgrad()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }

    /**
     * Produces five elements for the practice supplies bundle, identical to the other four bundle
     * visits; a change to one bundle layout is not picked up by the others unless it is repeated
     * in each method.
     */
    @Override
    public String visitKbvPrAwBundleSprechstundenbedarf(KbvPrAwBundleSprechstundenbedarf converter) {
        final var narrativeElements = new java.util.ArrayList<NarrativeElement>();

        narrativeElements.add(FACTORY.fromString("Id", converter.getId()));
        narrativeElements.add(FACTORY.usingToString("Identifier", converter.getIdentifier()));
        narrativeElements.add(FACTORY.fromCollection("Resources", converter.getResources()));
        narrativeElements.add(FACTORY.usingToString("Unterschrift", converter.getUnterschrift()));
        narrativeElements.add(FACTORY.fromDate("Zeitstempel", converter.getZeitstempel()));

        return GENERATOR.generateXhtml(converter, narrativeElements);
    }
}
