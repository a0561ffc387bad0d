/*
 * Turns converter objects from the profile packages into plain multi-line text, with one public
 * static encode method per converter type. Each method builds a local StringBuilder and calls the
 * converter's accessors one after another in a fixed order. Each result is written as a label, a
 * colon and a space, then the value and a newline, and the built string is returned. The methods
 * share no state and never call one another, so as far as this class goes they can run in any
 * order and from several threads at once. The class cannot be instantiated because its only
 * constructor is private.
 */
package brivenia.conversion.narrative;

import brivenia.conversion.profile.KbvPrAwAnlage;
import brivenia.conversion.profile.KbvPrAwTermin;
import brivenia.conversion.profile.additional.KbvPrAwHerstellerSoftware;
import brivenia.conversion.profile.additional.KbvPrAwProvenienz;
import brivenia.conversion.profile.additional.KbvPrAwReportExport;
import brivenia.conversion.profile.additional.KbvPrAwReportImport;
import brivenia.conversion.profile.adressbuch.KbvPrAwBehandelnder;
import brivenia.conversion.profile.adressbuch.KbvPrAwBehandelnderFunktion;
import brivenia.conversion.profile.adressbuch.KbvPrAwBetriebsstaette;
import brivenia.conversion.profile.adressbuch.KbvPrAwBetriebsstaetteOrt;
import brivenia.conversion.profile.adressbuch.KbvPrAwMitarbeiter;
import brivenia.conversion.profile.adressbuch.KbvPrAwOrganisation;
import brivenia.conversion.profile.adressbuch.KbvPrAwPerson;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinDefinition;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinDiagnose;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinLeistungsziffern;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinOmimCode;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinSonstige;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinTextvorlage;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinVerordnung;
import brivenia.conversion.profile.own.ConvertEigeneObservation;
import brivenia.conversion.profile.own.ConvertEigeneObservationSpeziell;
import brivenia.conversion.profile.patientenakte.KbvPrAwAllergie;
import brivenia.conversion.profile.patientenakte.KbvPrAwAmbulanteOperation;
import brivenia.conversion.profile.patientenakte.KbvPrAwAmbulanteOperationGeneral;
import brivenia.conversion.profile.patientenakte.KbvPrAwAnforderungSprechstundenbedarf;
import brivenia.conversion.profile.patientenakte.KbvPrAwBegegnung;
import brivenia.conversion.profile.patientenakte.KbvPrAwBezugsperson;
import brivenia.conversion.profile.patientenakte.KbvPrAwDauermedikation;
import brivenia.conversion.profile.patientenakte.KbvPrAwDiagnose;
import brivenia.conversion.profile.patientenakte.KbvPrAwGenetischeUntersuchung;
import brivenia.conversion.profile.patientenakte.KbvPrAwHausbesuch;
import brivenia.conversion.profile.patientenakte.KbvPrAwHausbesuchOrt;
import brivenia.conversion.profile.patientenakte.KbvPrAwImpfung;
import brivenia.conversion.profile.patientenakte.KbvPrAwKrankenversicherungsverhaeltnis;
import brivenia.conversion.profile.patientenakte.KbvPrAwKur;
import brivenia.conversion.profile.patientenakte.KbvPrAwKurAntrag;
import brivenia.conversion.profile.patientenakte.KbvPrAwKurKurgenehmigung;
import brivenia.conversion.profile.patientenakte.KbvPrAwKurKurverlaengerung;
import brivenia.conversion.profile.patientenakte.KbvPrAwLeistungsanfrageHeilmittel;
import brivenia.conversion.profile.patientenakte.KbvPrAwLeistungsanfragePsychotherapie;
import brivenia.conversion.profile.patientenakte.KbvPrAwLeistungsgenehmigungHeilmittel;
import brivenia.conversion.profile.patientenakte.KbvPrAwLeistungsgenehmigungPsychotherapie;
import brivenia.conversion.profile.patientenakte.KbvPrAwMedikament;
import brivenia.conversion.profile.patientenakte.KbvPrAwNotfall;
import brivenia.conversion.profile.patientenakte.KbvPrAwPatient;
import brivenia.conversion.profile.patientenakte.KbvPrAwRingversuchszertifikat;
import brivenia.conversion.profile.patientenakte.KbvPrAwSelektivvertrag;
import brivenia.conversion.profile.patientenakte.KbvPrAwStationaereBehandlung;
import brivenia.conversion.profile.patientenakte.KbvPrAwTherapie;
import brivenia.conversion.profile.patientenakte.KbvPrAwUnfall;
import brivenia.conversion.profile.patientenakte.KbvPrAwUnfallOrt;
import brivenia.conversion.profile.patientenakte.KbvPrAwUntersuchung;
import brivenia.conversion.profile.patientenakte.abrechnung.KbvPrAwAbrechnungBg;
import brivenia.conversion.profile.patientenakte.abrechnung.KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv;
import brivenia.conversion.profile.patientenakte.abrechnung.KbvPrAwAbrechnungPrivat;
import brivenia.conversion.profile.patientenakte.abrechnung.KbvPrAwAbrechnungVertragsaerztlich;
import brivenia.conversion.profile.patientenakte.abrechnung.KbvPrAwAbrechnungVorlaeufig;
import brivenia.conversion.profile.patientenakte.abrechnung.KbvPrAwMaterialSache;
import brivenia.conversion.profile.patientenakte.dokument.KbvPrAwGesundheitspass;
import brivenia.conversion.profile.patientenakte.dokument.KbvPrAwNotfallbenachrichtigter;
import brivenia.conversion.profile.patientenakte.dokument.KbvPrAwPatientenverfuegung;
import brivenia.conversion.profile.patientenakte.dokument.KbvPrAwVorsorgevollmacht;
import brivenia.conversion.profile.patientenakte.muster.KbvPrAwBehandlungImAuftragUeberweisung;
import brivenia.conversion.profile.patientenakte.muster.KbvPrAwHilfsmittel;
import brivenia.conversion.profile.patientenakte.muster.KbvPrAwKrankenbefoerderung;
import brivenia.conversion.profile.patientenakte.muster.KbvPrAwKrankenbefoerderung42019;
import brivenia.conversion.profile.patientenakte.muster.KbvPrAwKrankenbefoerderungBefoerderungsmittel;
import brivenia.conversion.profile.patientenakte.muster.KbvPrAwUeberweisungKhEinweisung;
import brivenia.conversion.profile.patientenakte.muster.KbvPrAwVerordnungArbeitsunfaehigkeit;
import brivenia.conversion.profile.patientenakte.muster.KbvPrAwVerordnungArzneimittel;
import brivenia.conversion.profile.patientenakte.muster.KbvPrAwVerordnungHeilmittel;
import brivenia.conversion.profile.patientenakte.muster.KbvPrAwVerordnungHilfsmittel;
import brivenia.conversion.profile.patientenakte.muster.KbvPrAwWeiterbehandlungDurch;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungBefundRektumKolon;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauen;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauen2020;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenAuftrag;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenAuftrag2020;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenBefundDiverse;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungMaenner;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungMaennerAuftrag;
import brivenia.conversion.profile.patientenakte.muster.krebsfrueherkennung.KbvPrAwKrebsfrueherkennungMaennerBefundDiverse;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationAnamnese;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationBauchumfang;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationBefund;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationBlutdruck;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationBodyHeight;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationBodyWeight;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationHeadCircumference;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationHueftumfang;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationKoerpertemperatur;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationPuls;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationRaucherstatus;
import brivenia.conversion.profile.patientenakte.observation.KbvPrAwObservationSchwangerschaft;

/**
 * @brief Renders the fields of the converter interfaces in a readable form.
 *        Each static method takes a converter and returns a string with all of its attributes.
 */
public class BriveniaInterfaceToString {

	/** Private constructor to hide the implicit one. */
	private BriveniaInterfaceToString() {

	}
	/** @see KbvPrAwStationaereBehandlung */

	public static String encodeStationaereBehandlung(KbvPrAwStationaereBehandlung converter) {
		// A new builder on each call means nothing carries over between calls. Every accessor
		// below runs again each time, so a converter whose accessors do real work pays that cost
		// on every encode.
		StringBuilder sb = new StringBuilder();
		// The label says Vermittlungsart, but the value comes from getBeschreibung, one of the few
		// get accessors in this class. When tracing a printed line back to its source, follow the
		// accessor, not the label. A null converter fails on this first call with a
		// NullPointerException, and no string is returned.
		sb.append("Vermittlungsart: ").append(converter.getBeschreibung()).append("\n");
		sb.append("Behandelnder: ").append(converter.convertBehandelnder()).append("\n");
		sb.append("OrganisationRef: ").append(converter.convertOrganisationRef()).append("\n");
		sb.append("UebergeordneteBegegnung: ").append(converter.convertUebergeordneteBegegnung()).append("\n");
		// Beginn and Ende are two separate lines, and nothing here compares them. Each shows the
		// text form of whatever its accessor returns, and a null result appears as the four
		// letters null.
		sb.append("Beginn: ").append(converter.convertBeginn()).append("\n");
		sb.append("Ende: ").append(converter.convertEnde()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		// Id is read through getId and is the last line, as it is in every encode method of the
		// class. So the final line of any output names the record it describes.
		sb.append("Id: ").append(converter.getId()).append("\n");
		// Eight field lines result, each ending in a newline, so the text has eight line breaks
		// and ends in one. If an accessor throws part way through, the exception propagates and
		// the half-built local builder is discarded, so callers never see a partial string.
		return sb.toString();
	}

	/**
	 * @see KbvPrAwAbrechnungBg
	 */
	public static String encodeAbrechnungBg(KbvPrAwAbrechnungBg converter) {
		// Eighteen lines result. Among the billing encoders only encodeAbrechnungVorlaeufig prints
		// fewer.
		StringBuilder sb = new StringBuilder();
		sb.append("Rechnungsnummer: ").append(converter.convertRechnungsnummer()).append("\n");
		// The recipient and the Betriebsstaette are each printed twice, once as an Id and once as
		// an Iknr, from four independent calls. If only one form is known, the other line is still
		// written and shows whatever its accessor returns.
		sb.append("RechnungsempfaengerId: ").append(converter.convertRechnungsempfaengerId()).append("\n");
		sb.append("RechnungsempfaengerIknr: ").append(converter.convertRechnungsempfaengerIknr()).append("\n");
		sb.append("BetriebsstaetteRechnungserstellerId: ").append(converter.convertBetriebsstaetteRechnungserstellerId()).append("\n");
		sb.append("BetriebsstaetteRechnungserstellerIknr: ").append(converter.convertBetriebsstaetteRechnungserstellerIknr()).append("\n");
		// Auslagen, BesondereKosten and Mahnungen each go onto a single line. If one of these
		// accessors returns a collection, its text form puts all entries there; for the standard
		// java.util lists that is a bracketed, comma-separated sequence.
		sb.append("Auslagen: ").append(converter.convertAuslagen()).append("\n");
		sb.append("BesondereKosten: ").append(converter.convertBesondereKosten()).append("\n");
		sb.append("Mahnungen: ").append(converter.convertMahnungen()).append("\n");
		sb.append("ReferenzZumUnfallbetrieb: ").append(converter.convertReferenzZumUnfallbetrieb()).append("\n");
		sb.append("UnfallKontakte: ").append(converter.convertUnfallKontakte()).append("\n");
		sb.append("UnfallOrt: ").append(converter.convertUnfallOrt()).append("\n");
		// The seven lines from IstAbgerechnet through Id repeat, in the same order, the tail of
		// encodeAbrechnungVertragsaerztlich and encodeAbrechnungPrivat. A change to this shared
		// tail has to be made in all three to keep their outputs aligned.
		sb.append("IstAbgerechnet: ").append(converter.convertIstAbgerechnet()).append("\n");
		sb.append("Rechnungsdatum: ").append(converter.convertRechnungsdatum()).append("\n");
		sb.append("AbrechnungVorlaeufigId: ").append(converter.convertAbrechnungVorlaeufigId()).append("\n");
		sb.append("WeiterbehandlungDurchId: ").append(converter.convertWeiterbehandlungDurchId()).append("\n");
		sb.append("KrankenversicherungsverhaeltnisId: ").append(converter.convertKrankenversicherungsverhaeltnisId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwBehandelnder
	 */
	public static String encodeBehandelnder(KbvPrAwBehandelnder converter) {
		// Thirteen lines result, and no PatientId line is written. The same holds for every
		// address-book encoder from here through encodePerson.
		StringBuilder sb = new StringBuilder();
		// Efn, not Name, is the first line. The sequence of append calls alone fixes the order, so
		// moving a line here changes what a line-by-line reader sees first.
		sb.append("Efn: ").append(converter.convertEfn()).append("\n");
		sb.append("IstBehandelnderAktiv: ").append(converter.convertIstBehandelnderAktiv()).append("\n");
		sb.append("Name: ").append(converter.convertName()).append("\n");
		sb.append("Geburtsname: ").append(converter.convertGeburtsname()).append("\n");
		sb.append("Kontaktdaten: ").append(converter.convertKontaktdaten()).append("\n");
		sb.append("Strassenanschrift: ").append(converter.convertStrassenanschrift()).append("\n");
		sb.append("Postfach: ").append(converter.convertPostfach()).append("\n");
		sb.append("Lanr: ").append(converter.convertLanr()).append("\n");
		sb.append("Geschlecht: ").append(converter.convertGeschlecht()).append("\n");
		// FachrichtungenText and FachrichtungenCode come from two separate calls on adjacent
		// lines. Nothing here pairs their entries, so a reader must match the nth text to the nth
		// code itself, if that pairing holds at all.
		sb.append("FachrichtungenText: ").append(converter.convertFachrichtungenText()).append("\n");
		sb.append("FachrichtungenCode: ").append(converter.convertFachrichtungenCode()).append("\n");
		sb.append("ErgaenzendeAngaben: ").append(converter.convertErgaenzendeAngaben()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwOrganisation
	 */
	public static String encodeOrganisation(KbvPrAwOrganisation converter) {
		// Ten lines result. Kontaktdaten, Strassenanschrift and Postfach appear in the same order
		// as in encodeBehandelnder and encodeBetriebsstaette.
		StringBuilder sb = new StringBuilder();
		sb.append("Name: ").append(converter.convertName()).append("\n");
		sb.append("Kontaktdaten: ").append(converter.convertKontaktdaten()).append("\n");
		sb.append("Strassenanschrift: ").append(converter.convertStrassenanschrift()).append("\n");
		sb.append("Postfach: ").append(converter.convertPostfach()).append("\n");
		sb.append("Vknr: ").append(converter.convertVknr()).append("\n");
		sb.append("Institutionskennzeichen: ").append(converter.convertInstitutionskennzeichen()).append("\n");
		sb.append("Betriebsstaettennummer: ").append(converter.convertBetriebsstaettennummer()).append("\n");
		sb.append("Zanr: ").append(converter.convertZanr()).append("\n");
		// This label is hyphenated, unlike the run-together labels elsewhere, while its accessor
		// is convertAdressbuchzuordnung. A parser that splits each line at its first colon and
		// space still gets the key and the value intact, because the label holds no colon.
		sb.append("Adressbuch-Zuordnung: ").append(converter.convertAdressbuchzuordnung()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwBetriebsstaetteOrt
	 */
	public static String encodeBetriebsstaetteOrt(KbvPrAwBetriebsstaetteOrt converter) {
		// Only three lines result. For a place text A, a Betriebsstaette id 5 and an own id 9, the
		// output is BezeichnungOrt: A, BetriebsstaetteId: 5 and Id: 9, each followed by a newline.
		StringBuilder sb = new StringBuilder();
		sb.append("BezeichnungOrt: ").append(converter.convertBezeichnungOrt()).append("\n");
		sb.append("BetriebsstaetteId: ").append(converter.convertBetriebsstaetteId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwBehandelnderFunktion
	 */
	public static String encodeBehandelnderFunktion(KbvPrAwBehandelnderFunktion converter) {
		// Five lines result. Apart from AsvTeamnummer, every value here is a reference, so reading
		// the linked Behandelnder, Organisation or Betriebsstaette needs that type's own encoder.
		StringBuilder sb = new StringBuilder();
		sb.append("BehandelnderId: ").append(converter.convertBehandelnderId()).append("\n");
		sb.append("OrganisationId: ").append(converter.convertOrganisationId()).append("\n");
		sb.append("AsvTeamnummer: ").append(converter.convertAsvTeamnummer()).append("\n");
		sb.append("BetriebsstaetteId: ").append(converter.convertBetriebsstaetteId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwMitarbeiter
	 */
	public static String encodeMitarbeiter(KbvPrAwMitarbeiter converter) {
		// Six lines result. Like encodePerson, this method labels contact data KontaktDaten with a
		// capital D, whereas Behandelnder, Organisation and Betriebsstaette use Kontaktdaten, so
		// these keys must be compared case-sensitively.
		StringBuilder sb = new StringBuilder();
		sb.append("Name: ").append(converter.convertName()).append("\n");
		sb.append("Geschlecht: ").append(converter.convertGeschlecht()).append("\n");
		sb.append("Identifier: ").append(converter.convertIdentifier()).append("\n");
		sb.append("KontaktDaten: ").append(converter.convertKontaktDaten()).append("\n");
		sb.append("Adresse: ").append(converter.convertAdresse()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwBetriebsstaette
	 */
	public static String encodeBetriebsstaette(KbvPrAwBetriebsstaette converter) {
		// Eight lines result. The first four use the same labels and order as encodeOrganisation.
		StringBuilder sb = new StringBuilder();
		sb.append("Name: ").append(converter.convertName()).append("\n");
		sb.append("Kontaktdaten: ").append(converter.convertKontaktdaten()).append("\n");
		sb.append("Strassenanschrift: ").append(converter.convertStrassenanschrift()).append("\n");
		sb.append("Postfach: ").append(converter.convertPostfach()).append("\n");
		// The label reads like a yes-or-no question, but the value is whatever
		// convertBetriebsstaettenHierarchie returns, written in its text form. Interpret the line
		// by that accessor, not by the label.
		sb.append("IstNebenbetriebstaette: ").append(converter.convertBetriebsstaettenHierarchie()).append("\n");
		sb.append("Institutionskennzeichen: ").append(converter.convertInstitutionskennzeichen()).append("\n");
		sb.append("Betriebsstaettennummer: ").append(converter.convertBetriebsstaettennummer()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwPerson
	 */
	public static String encodePerson(KbvPrAwPerson converter) {
		// Nine lines result. Anrede and Schlusssatz come after Organisationszugehoerigkeit and
		// before Id.
		StringBuilder sb = new StringBuilder();
		sb.append("Name: ").append(converter.convertName()).append("\n");
		sb.append("Geschlecht: ").append(converter.convertGeschlecht()).append("\n");
		sb.append("KontaktDaten: ").append(converter.convertKontaktDaten()).append("\n");
		sb.append("Adresse: ").append(converter.convertAdresse()).append("\n");
		sb.append("Geburtsdatum: ").append(converter.convertGeburtsdatum()).append("\n");
		sb.append("Organisationszugehoerigkeit: ").append(converter.convertOrganisationszugehoerigkeit()).append("\n");
		sb.append("Anrede: ").append(converter.convertAnrede()).append("\n");
		sb.append("Schlusssatz: ").append(converter.convertSchlusssatz()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwBegegnung
	 */
	public static String encodeBegegnung(KbvPrAwBegegnung converter) {
		// Eleven lines result. BehandelnderLanr and BehandelnderFunktionId both name the treating
		// side, from two calls that this code never compares.
		StringBuilder sb = new StringBuilder();
		sb.append("Vermittlungsart: ").append(converter.convertVermittlungsart()).append("\n");
		sb.append("BehandelnderLanr: ").append(converter.convertBehandelnderLanr()).append("\n");
		sb.append("Beginn: ").append(converter.convertBeginn()).append("\n");
		sb.append("Ende: ").append(converter.convertEnde()).append("\n");
		// UeberweisungRef, BehandelnderFunktionId, UebergeordneteBegegnungId and BetriebsstaetteId
		// are printed as references only. SpeziellenKarteieintrag sits between them on its own
		// line.
		sb.append("UeberweisungRef: ").append(converter.convertUeberweisungRef()).append("\n");
		sb.append("BehandelnderFunktionId: ").append(converter.convertBehandelnderFunktionId()).append("\n");
		sb.append("UebergeordneteBegegnungId: ").append(converter.convertUebergeordneteBegegnungId()).append("\n");
		sb.append("SpeziellenKarteieintrag: ").append(converter.convertSpeziellenKarteieintrag()).append("\n");
		sb.append("BetriebsstaetteId: ").append(converter.convertBetriebsstaetteId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwUntersuchung
	 */
	public static String encodeUntersuchung(KbvPrAwUntersuchung converter) {
		// Four lines result.
		StringBuilder sb = new StringBuilder();
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		// The Text label holds getBeschreibungDerUntersuchung, a get accessor. encodeNotfall and
		// encodeUnfall also print a Text line from other accessors, so the label alone does not
		// show which record a Text line came from.
		sb.append("Text: ").append(converter.getBeschreibungDerUntersuchung()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrankenversicherungsverhaeltnis
	 */
	public static String encodeKrankenversicherungsverhaeltnis(KbvPrAwKrankenversicherungsverhaeltnis converter) {
		// Thirty-nine field lines result. Only encodePatient, with forty-one, prints more.
		StringBuilder sb = new StringBuilder();
		sb.append("KrankenversichertenID: ").append(converter.convertKrankenversichertenID()).append("\n");
		sb.append("IstStatusAktiv: ").append(converter.convertIstStatusAktiv()).append("\n");
		// Start is printed near the top, and End follows much later, after the Hauptversicherter
		// lines. The two are separate calls, and nothing here relates them.
		sb.append("Start: ").append(converter.convertStart()).append("\n");
		sb.append("Versicherungsart: ").append(converter.convertVersicherungsart()).append("\n");
		sb.append("KvkVersichertennummer: ").append(converter.convertKvkVersichertennummer()).append("\n");
		sb.append("VersichertennummerPkv: ").append(converter.convertVersichertennummerPkv()).append("\n");
		sb.append("PseudoKrankenversichertennummer: ").append(converter.convertPseudoKrankenversichertennummer()).append("\n");
		// The four Hauptversicherter lines, id, the is-patient value, name and number, are always
		// written. No line is dropped when the Hauptversicherter is the patient.
		sb.append("HauptversicherterId: ").append(converter.convertHauptversicherterId()).append("\n");
		sb.append("HauptversicherterIstPatient: ").append(converter.convertHauptversicherterIstPatient()).append("\n");
		sb.append("HauptversicherterName: ").append(converter.convertHauptversicherterName()).append("\n");
		sb.append("HauptversicherterVersicherennummer: ").append(converter.convertHauptversicherterVersicherennummer()).append("\n");
		sb.append("End: ").append(converter.convertEnd()).append("\n");
		// Kostentraeger appears as Iknr, Name, an alternative Iknr and an Id on four lines. Each
		// comes from its own call, and none is derived from another here.
		sb.append("KostentraegerIknr: ").append(converter.convertKostentraegerIknr()).append("\n");
		sb.append("KostentraegerName: ").append(converter.convertKostentraegerName()).append("\n");
		sb.append("KostentraegerIknrAlternative: ").append(converter.convertKostentraegerIknrAlternative()).append("\n");
		sb.append("KostentraegerId: ").append(converter.convertKostentraegerId()).append("\n");
		sb.append("EinlesedatumKarte: ").append(converter.convertEinlesedatumKarte()).append("\n");
		// The four Onlinepruefung lines come from four independent calls. Each shows what its
		// accessor returns, and none is skipped when another is null.
		sb.append("OnlinepruefungZeitstempel: ").append(converter.convertOnlinepruefungZeitstempel()).append("\n");
		sb.append("OnlinepruefungErgebnis: ").append(converter.convertOnlinepruefungErgebnis()).append("\n");
		sb.append("OnlinepruefungErrorCode: ").append(converter.convertOnlinepruefungErrorCode()).append("\n");
		sb.append("OnlinePruefungPruefzifferFachdienst: ").append(converter.convertOnlinePruefungPruefzifferFachdienst()).append("\n");
		sb.append("VersionEgk: ").append(converter.convertVersionEgk()).append("\n");
		sb.append("GenerationEgk: ").append(converter.convertGenerationEgk()).append("\n");
		sb.append("Versichertenart: ").append(converter.convertVersichertenart()).append("\n");
		sb.append("IstKostenerstattungAerztlicheVersorgnung: ").append(converter.convertIstKostenerstattungAerztlicheVersorgnung()).append("\n");
		// This statement wraps onto a second source line, but it still appends one label, one
		// value and one newline. Wrapping the code never changes the output.
		sb.append("IstKostenerstattungZahnaerztlicheVersorgnung: ").append(converter.convertIstKostenerstattungZahnaerztlicheVersorgnung())
				.append("\n");
		sb.append("IstKostenerstattungStationaererBereich: ").append(converter.convertIstKostenerstattungStationaererBereich()).append("\n");
		sb.append("IstKostenerstattungVeranlassteLeistungen: ").append(converter.convertIstKostenerstattungVeranlassteLeistungen()).append("\n");
		sb.append("Wop: ").append(converter.convertWop()).append("\n");
		sb.append("BesonderePersonengruppe: ").append(converter.convertBesonderePersonengruppe()).append("\n");
		sb.append("Dmp: ").append(converter.convertDmp()).append("\n");
		// Art, Beginn and Ende of the RuhenderLeistungsanspruch are three adjacent lines, always
		// written. Each shows whatever its accessor returns, even where no such entry exists.
		sb.append("RuhenderLeistungsanspruchArt: ").append(converter.convertRuhenderLeistungsanspruchArt()).append("\n");
		sb.append("RuhenderLeistungsanspruchBeginn: ").append(converter.convertRuhenderLeistungsanspruchBeginn()).append("\n");
		sb.append("RuhenderLeistungsanspruchEnde: ").append(converter.convertRuhenderLeistungsanspruchEnde()).append("\n");
		sb.append("IstVonZuzahlungspflichtBefreit: ").append(converter.convertIstVonZuzahlungspflichtBefreit()).append("\n");
		sb.append("BefreiungZuzahlungspflichtBis: ").append(converter.convertBefreiungZuzahlungspflichtBis()).append("\n");
		sb.append("SktZusatzangabe: ").append(converter.convertSktZusatzangabe()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		// Id closes the thirty-nine lines after PatientId. The newline appended here is the last
		// character of the returned string.
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see ConvertEigeneObservation
	 */
	public static String encodeEigeneObservation(ConvertEigeneObservation converter) {
		// Seven lines result, with value and unit on separate lines. A value of 12 with unit ml
		// prints as Value: 12 and then Einheit: ml, never joined.
		StringBuilder sb = new StringBuilder();
		sb.append("Value: ").append(converter.convertValue()).append("\n");
		sb.append("Einheit: ").append(converter.convertEinheit()).append("\n");
		// Here Loinc sits between the unit and the timestamp, whereas encodeObservationAnamnese
		// and encodeObservationBefund open with it.
		sb.append("Loinc: ").append(converter.convertLoinc()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwMaterialSache
	 */
	public static String encodeMaterialSache(KbvPrAwMaterialSache converter) {
		// Five lines result, and no PatientId line is written.
		StringBuilder sb = new StringBuilder();
		sb.append("NameDesHerstellers: ").append(converter.convertNameDesHerstellers()).append("\n");
		sb.append("MaterialOderSachName: ").append(converter.convertMaterialOderSachName()).append("\n");
		sb.append("Artikelnummer: ").append(converter.convertArtikelnummer()).append("\n");
		sb.append("AufbewahrungsOrt: ").append(converter.convertAufbewahrungsOrt()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwAbrechnungVertragsaerztlich
	 */
	public static String encodeAbrechnungVertragsaerztlich(KbvPrAwAbrechnungVertragsaerztlich converter) {
		// Twenty-one lines result. Quartal and Jahr are separate lines, so a quarter of 3 prints
		// as Quartal: 3 with the year on the next line, not combined.
		StringBuilder sb = new StringBuilder();
		sb.append("Quartal: ").append(converter.convertQuartal()).append("\n");
		sb.append("Jahr: ").append(converter.convertJahr()).append("\n");
		sb.append("BehandelnderFunktionRef: ").append(converter.convertBehandelnderFunktionRef()).append("\n");
		// Ringversuchszertifikat and the two Leistungsgenehmigung lines also open
		// encodeAbrechnungHzvBesondereVersorgungSelektiv, with the same labels in the same order.
		sb.append("Ringversuchszertifikat: ").append(converter.convertRingversuchszertifikat()).append("\n");
		sb.append("LeistungsgenehmigungHeilmittel: ").append(converter.convertLeistungsgenehmigungHeilmittel()).append("\n");
		sb.append("LeistungsgenehmigungPsychotherapie: ").append(converter.convertLeistungsgenehmigungPsychotherapie()).append("\n");
		sb.append("ScheinId: ").append(converter.convertScheinId()).append("\n");
		sb.append("KostentraegerAbrechnung: ").append(converter.convertKostentraegerAbrechnung()).append("\n");
		sb.append("Abrechnungsgebiet: ").append(converter.convertAbrechnungsgebiet()).append("\n");
		sb.append("Scheinuntergruppe: ").append(converter.convertScheinuntergruppe()).append("\n");
		sb.append("KennzifferSa: ").append(converter.convertKennzifferSa()).append("\n");
		// The three Ist lines print their accessors' results in text form. A boolean prints as
		// true or false, and a null Boolean prints as null.
		sb.append("IstSomatischeUrsache: ").append(converter.convertIstSomatischeUrsache()).append("\n");
		sb.append("IstUnfallfolge: ").append(converter.convertIstUnfallfolge()).append("\n");
		sb.append("IstAnerkanntePsychotherapie: ").append(converter.convertIstAnerkanntePsychotherapie()).append("\n");
		sb.append("IstAbgerechnet: ").append(converter.convertIstAbgerechnet()).append("\n");
		sb.append("Rechnungsdatum: ").append(converter.convertRechnungsdatum()).append("\n");
		sb.append("AbrechnungVorlaeufigId: ").append(converter.convertAbrechnungVorlaeufigId()).append("\n");
		sb.append("WeiterbehandlungDurchId: ").append(converter.convertWeiterbehandlungDurchId()).append("\n");
		sb.append("KrankenversicherungsverhaeltnisId: ").append(converter.convertKrankenversicherungsverhaeltnisId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwAbrechnungPrivat
	 */
	public static String encodeAbrechnungPrivat(KbvPrAwAbrechnungPrivat converter) {
		// Twenty-two lines result, the most of any billing encoder here.
		StringBuilder sb = new StringBuilder();
		sb.append("Rechnungsnummer: ").append(converter.convertRechnungsnummer()).append("\n");
		sb.append("Auslagen: ").append(converter.convertAuslagen()).append("\n");
		sb.append("Mahnungen: ").append(converter.convertMahnungen()).append("\n");
		sb.append("Kontoverbindung: ").append(converter.convertKontoverbindung()).append("\n");
		// PrivaterAbrechnungstyp and ZusaetzlicherPrivattarif are printed as returned, one line
		// each, with no check of one against the other.
		sb.append("PrivaterAbrechnungstyp: ").append(converter.convertPrivaterAbrechnungstyp()).append("\n");
		sb.append("ZusaetzlicherPrivattarif: ").append(converter.convertZusaetzlicherPrivattarif()).append("\n");
		sb.append("AbrechnungsdienstId: ").append(converter.convertAbrechnungsdienstId()).append("\n");
		sb.append("AbrechnungsdienstIknr: ").append(converter.convertAbrechnungsdienstIknr()).append("\n");
		sb.append("KundennummerAbrechnungsdienst: ").append(converter.convertKundennummerAbrechnungsdienst()).append("\n");
		sb.append("Entschaedigung: ").append(converter.convertEntschaedigung()).append("\n");
		sb.append("SonstigesHonorar: ").append(converter.convertSonstigesHonorar()).append("\n");
		sb.append("Zahlbetraege: ").append(converter.convertZahlbetraege()).append("\n");
		// Both recipient lines are always written, one for a patient id and one for a Bezugsperson
		// id. When only one applies, the other shows what its accessor returns, which is null if
		// that accessor returns null.
		sb.append("RechnungsempfaengerPatientId: ").append(converter.convertRechnungsempfaengerPatientId()).append("\n");
		sb.append("RechnungsempfaengerBezugspersonId: ").append(converter.convertRechnungsempfaengerBezugspersonId()).append("\n");
		sb.append("BehandelnderFunktionId: ").append(converter.convertBehandelnderFunktionId()).append("\n");
		sb.append("IstAbgerechnet: ").append(converter.convertIstAbgerechnet()).append("\n");
		sb.append("Rechnungsdatum: ").append(converter.convertRechnungsdatum()).append("\n");
		sb.append("AbrechnungVorlaeufigId: ").append(converter.convertAbrechnungVorlaeufigId()).append("\n");
		sb.append("WeiterbehandlungDurchId: ").append(converter.convertWeiterbehandlungDurchId()).append("\n");
		sb.append("KrankenversicherungsverhaeltnisId: ").append(converter.convertKrankenversicherungsverhaeltnisId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv
	 */
	public static String encodeAbrechnungHzvBesondereVersorgungSelektiv(KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv converter) {
		// Nineteen lines result. Unlike the Bg, Vertragsaerztlich and Privat encoders, the shared
		// tail here has no KrankenversicherungsverhaeltnisId line and goes from
		// WeiterbehandlungDurchId straight to PatientId.
		StringBuilder sb = new StringBuilder();
		sb.append("Ringversuchszertifikat: ").append(converter.convertRingversuchszertifikat()).append("\n");
		sb.append("LeistungsgenehmigungHeilmittel: ").append(converter.convertLeistungsgenehmigungHeilmittel()).append("\n");
		sb.append("LeistungsgenehmigungPsychotherapie: ").append(converter.convertLeistungsgenehmigungPsychotherapie()).append("\n");
		sb.append("Rechnungsnummer: ").append(converter.convertRechnungsnummer()).append("\n");
		sb.append("RechnungsempfaengerId: ").append(converter.convertRechnungsempfaengerId()).append("\n");
		sb.append("RechnungsempfaengerIknr: ").append(converter.convertRechnungsempfaengerIknr()).append("\n");
		sb.append("Mahnungen: ").append(converter.convertMahnungen()).append("\n");
		// Korrekturzaehler is printed as given, so a count of 0 prints as Korrekturzaehler: 0
		// rather than as an empty value.
		sb.append("Korrekturzaehler: ").append(converter.convertKorrekturzaehler()).append("\n");
		sb.append("BetriebsstaetteIknr: ").append(converter.convertBetriebsstaetteIknr()).append("\n");
		sb.append("Rechnungsinformation: ").append(converter.convertRechnungsinformation()).append("\n");
		sb.append("Vertragskennzeichen: ").append(converter.convertVertragskennzeichen()).append("\n");
		// HzvVersicherungsverhaeltnisse occupies one line however many entries it holds, so the
		// line count stays nineteen.
		sb.append("HzvVersicherungsverhaeltnisse: ").append(converter.convertHzvVersicherungsverhaeltnisse()).append("\n");
		sb.append("BetriebsstaetteId: ").append(converter.convertBetriebsstaetteId()).append("\n");
		sb.append("IstAbgerechnet: ").append(converter.convertIstAbgerechnet()).append("\n");
		sb.append("Rechnungsdatum: ").append(converter.convertRechnungsdatum()).append("\n");
		sb.append("AbrechnungVorlaeufigId: ").append(converter.convertAbrechnungVorlaeufigId()).append("\n");
		sb.append("WeiterbehandlungDurchId: ").append(converter.convertWeiterbehandlungDurchId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwAbrechnungVorlaeufig
	 */
	public static String encodeAbrechnungVorlaeufig(KbvPrAwAbrechnungVorlaeufig converter) {
		// Eight lines result. The labels IsAbegrechnet and BetriebstaetteId are spelled exactly
		// like their accessors. They differ from the IstAbgerechnet and BetriebsstaetteId labels
		// of the other billing encoders, so a consumer keyed on those labels will not find these
		// lines.
		StringBuilder sb = new StringBuilder();
		sb.append("IsAbegrechnet: ").append(converter.convertIsAbegrechnet()).append("\n");
		sb.append("BetriebstaetteId: ").append(converter.convertBetriebstaetteId()).append("\n");
		sb.append("Erstellungsdatum: ").append(converter.convertErstellungsdatum()).append("\n");
		// All Abrechnungspositionen share this one line. With three positions the output still has
		// eight lines, not ten.
		sb.append("Abrechnungspositionen: ").append(converter.convertAbrechnungspositionen()).append("\n");
		sb.append("BehandelnderId: ").append(converter.convertBehandelnderId()).append("\n");
		sb.append("BehandelnderFunktionId: ").append(converter.convertBehandelnderFunktionId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwAllergie
	 */
	public static String encodeAllergie(KbvPrAwAllergie converter) {
		// Twelve lines result. The label is Begegnung, not BegegnungId, and its value comes from
		// convertBegegnung, as in encodeDiagnose and encodeTherapie.
		StringBuilder sb = new StringBuilder();
		sb.append("Begegnung: ").append(converter.convertBegegnung()).append("\n");
		sb.append("KlinischerStatus: ").append(converter.convertKlinischerStatus()).append("\n");
		sb.append("VerificationStatus: ").append(converter.convertVerificationStatus()).append("\n");
		sb.append("AufnahmeDatum: ").append(converter.convertAufnahmeDatum()).append("\n");
		sb.append("BefundErfassungsart: ").append(converter.convertBefundErfassungsart()).append("\n");
		sb.append("KlinischeSymptome: ").append(converter.convertKlinischeSymptome()).append("\n");
		// The substance is printed four ways, as Atc, Edqm, Pzn and Name, each from its own
		// accessor. All four lines are written whether or not the accessor has a value.
		sb.append("VerantwortlicheSubstanzAtc: ").append(converter.convertVerantwortlicheSubstanzAtc()).append("\n");
		sb.append("VerantwortlicheSubstanzEdqm: ").append(converter.convertVerantwortlicheSubstanzEdqm()).append("\n");
		sb.append("VerantwortlicheSubstanzPzn: ").append(converter.convertVerantwortlicheSubstanzPzn()).append("\n");
		sb.append("VerantwortlicheSubstanzName: ").append(converter.convertVerantwortlicheSubstanzName()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwAmbulanteOperation
	 */
	public static String encodeAmbulanteOperation(KbvPrAwAmbulanteOperation converter) {
		// Nine lines result. UebergeordneteAmbulanteOperation prints a link to a parent operation
		// as its accessor returns it, on one line.
		StringBuilder sb = new StringBuilder();
		sb.append("OpsCode: ").append(converter.convertOpsCode()).append("\n");
		sb.append("BeschreibungOpsCode: ").append(converter.convertBeschreibungOpsCode()).append("\n");
		sb.append("Seitenlokalisation: ").append(converter.convertSeitenlokalisation()).append("\n");
		sb.append("UebergeordneteAmbulanteOperation: ").append(converter.convertUebergeordneteAmbulanteOperation()).append("\n");
		sb.append("Datum: ").append(converter.convertDatum()).append("\n");
		sb.append("Gebuehrenordnungspositionen: ").append(converter.convertGebuehrenordnungspositionen()).append("\n");
		sb.append("Komplikationen: ").append(converter.convertKomplikationen()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwAmbulanteOperationGeneral
	 */
	public static String encodeAmbulanteOperationGeneral(KbvPrAwAmbulanteOperationGeneral converter) {
		StringBuilder sb = new StringBuilder();
		// Ten lines result. Compared with encodeAmbulanteOperation, OpsCode, Datum,
		// Gebuehrenordnungspositionen and Komplikationen keep their relative order. BegegnungRef,
		// Koerperseiten, BeschreibungDerOp and SchnittNahtZeitInMinuten are added, and
		// BeschreibungOpsCode, Seitenlokalisation and UebergeordneteAmbulanteOperation are
		// dropped.
		sb.append("OpsCode: ").append(converter.convertOpsCode()).append("\n");
		sb.append("Datum: ").append(converter.convertDatum()).append("\n");
		sb.append("Gebuehrenordnungspositionen: ").append(converter.convertGebuehrenordnungspositionen()).append("\n");
		sb.append("Komplikationen: ").append(converter.convertKomplikationen()).append("\n");
		sb.append("BegegnungRef: ").append(converter.convertBegegnungRef()).append("\n");
		sb.append("Koerperseiten: ").append(converter.convertKoerperseiten()).append("\n");
		sb.append("BeschreibungDerOp: ").append(converter.convertBeschreibungDerOp()).append("\n");
		// The unit lives only in the label, so a value of 45 prints as SchnittNahtZeitInMinuten:
		// 45.
		sb.append("SchnittNahtZeitInMinuten: ").append(converter.convertSchnittNahtZeitInMinuten()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwDauermedikation
	 */
	public static String encodeDauermedikation(KbvPrAwDauermedikation converter) {
		// Nine lines result, with IstAktiv as the first line.
		StringBuilder sb = new StringBuilder();
		sb.append("IstAktiv: ").append(converter.convertIstAktiv()).append("\n");
		// MedikamentId is only a reference. The medication's own fields are printed by
		// encodeMedikament, not here.
		sb.append("MedikamentId: ").append(converter.convertMedikamentId()).append("\n");
		// Seit and Bis are two separate calls on two lines. A null end prints as
		// DauermedikationBis: null.
		sb.append("DauermedikationSeit: ").append(converter.convertDauermedikationSeit()).append("\n");
		sb.append("DauermedikationBis: ").append(converter.convertDauermedikationBis()).append("\n");
		sb.append("Ausgestellt: ").append(converter.convertAusgestellt()).append("\n");
		sb.append("WeitereAngaben: ").append(converter.convertWeitereAngaben()).append("\n");
		sb.append("Beschreibung: ").append(converter.convertBeschreibung()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwDiagnose
	 */
	public static String encodeDiagnose(KbvPrAwDiagnose converter) {
		// Twelve lines result.
		StringBuilder sb = new StringBuilder();
		sb.append("Begegnung: ").append(converter.convertBegegnung()).append("\n");
		sb.append("IstAbrechnungsrelevant: ").append(converter.convertIstAbrechnungsrelevant()).append("\n");
		sb.append("KlinischerStatus: ").append(converter.convertKlinischerStatus()).append("\n");
		sb.append("VerificationStatus: ").append(converter.convertVerificationStatus()).append("\n");
		// On these two lines the labels and accessors differ: IstEigenDiagnose prints
		// convertDiagnosekategorie, and IstBehandlungsdiagnose prints convertDiagnoseart. The
		// value is the text form those accessors return, which need not be true or false.
		sb.append("IstEigenDiagnose: ").append(converter.convertDiagnosekategorie()).append("\n");
		sb.append("IstBehandlungsdiagnose: ").append(converter.convertDiagnoseart()).append("\n");
		sb.append("Dokumentationsdatum: ").append(converter.convertDokumentationsdatum()).append("\n");
		sb.append("Freitextbeschreibung: ").append(converter.convertFreitextbeschreibung()).append("\n");
		sb.append("Ausnahmetatbestand: ").append(converter.convertAusnahmetatbestand()).append("\n");
		// IstDauerdiagnose is read after Ausnahmetatbestand and before PatientId. Like every line
		// here, it is written even when its accessor returns null.
		sb.append("IstDauerdiagnose: ").append(converter.convertIstDauerdiagnose()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwGenetischeUntersuchung
	 */
	public static String encodeGenetischeUntersuchung(KbvPrAwGenetischeUntersuchung converter) {
		// Four lines result: BegegnungId, BeschreibungOmimCode, PatientId and Id.
		StringBuilder sb = new StringBuilder();
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("BeschreibungOmimCode: ").append(converter.convertBeschreibungOmimCode()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwHausbesuchOrt
	 */
	public static String encodeHausbesuchOrt(KbvPrAwHausbesuchOrt converter) {
		// Four lines result, and no PatientId line is written.
		StringBuilder sb = new StringBuilder();
		sb.append("Kontaktdaten: ").append(converter.convertKontaktdaten()).append("\n");
		sb.append("Besuchsort: ").append(converter.convertBesuchsort()).append("\n");
		sb.append("Adresse: ").append(converter.convertAdresse()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwImpfung
	 */
	public static String encodeImpfung(KbvPrAwImpfung converter) {
		// Sixteen lines result. The vaccine is identified by Atc and Pzn near the top and again by
		// Name and SnomedCt near the end, each from its own accessor.
		StringBuilder sb = new StringBuilder();
		sb.append("Atc: ").append(converter.convertAtc()).append("\n");
		sb.append("Pzn: ").append(converter.convertPzn()).append("\n");
		sb.append("Verabreichungsdatum: ").append(converter.convertVerabreichungsdatum()).append("\n");
		sb.append("HerkunftInformation: ").append(converter.convertHerkunftInformation()).append("\n");
		sb.append("Hersteller: ").append(converter.convertHersteller()).append("\n");
		sb.append("Chargenbezeichnung: ").append(converter.convertChargenbezeichnung()).append("\n");
		sb.append("Freitext: ").append(converter.convertFreitext()).append("\n");
		sb.append("DatumDerFolgeImpfung: ").append(converter.convertDatumDerFolgeImpfung()).append("\n");
		sb.append("IstGrundimmunisierungAbgeschlossen: ").append(converter.convertIstGrundimmunisierungAbgeschlossen()).append("\n");
		sb.append("ImpfungGegen: ").append(converter.convertImpfungGegen()).append("\n");
		// NummerDerImpfung is printed as the accessor returns it, so a value of 2 reads
		// NummerDerImpfung: 2.
		sb.append("NummerDerImpfung: ").append(converter.convertNummerDerImpfung()).append("\n");
		sb.append("TypDesImpfeintrags: ").append(converter.convertTypDesImpfeintrags()).append("\n");
		sb.append("Name: ").append(converter.convertName()).append("\n");
		sb.append("SnomedCt: ").append(converter.convertSnomedCt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKur
	 */
	public static String encodeKur(KbvPrAwKur converter) {
		// Ten field lines come from twelve source lines, because two appends wrap.
		StringBuilder sb = new StringBuilder();
		sb.append("Start: ").append(converter.convertStart()).append("\n");
		sb.append("DatumKurabruch: ").append(converter.convertDatumKurabruch()).append("\n");
		// The wrapped chain moves only the newline append onto the next source line. The output
		// line matches that of the unwrapped statements.
		sb.append("IstVerhaltenspraeventitiveMassnahmenAngeregt: ").append(converter.convertIstVerhaltenspraeventitiveMassnahmenAngeregt())
				.append("\n");
		sb.append("IstVerhaltenspraeventitiveMassnahmenDurchgefuehrt: ").append(converter.convertIstVerhaltenspraeventitiveMassnahmenDurchgefuehrt())
				.append("\n");
		// Antrag is printed by this converter's own accessor on one line. encodeKurAntrag prints
		// the fields of a KbvPrAwKurAntrag converter separately.
		sb.append("Antrag: ").append(converter.convertAntrag()).append("\n");
		sb.append("IstAbrechnungsrelevant: ").append(converter.convertIstAbrechnungsrelevant()).append("\n");
		sb.append("Ende: ").append(converter.convertEnde()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKurAntrag
	 */
	public static String encodeKurAntrag(KbvPrAwKurAntrag converter) {
		// Six lines result.
		StringBuilder sb = new StringBuilder();
		sb.append("KurArt: ").append(converter.convertKurArt()).append("\n");
		sb.append("IstKompaktur: ").append(converter.convertIstKompaktur()).append("\n");
		// KompakturNichtMoeglich follows IstKompaktur directly, and both lines are always written,
		// each from its own accessor.
		sb.append("KompakturNichtMoeglich: ").append(converter.convertKompakturNichtMoeglich()).append("\n");
		sb.append("Ausstellungsdatum: ").append(converter.convertAusstellungsdatum()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKurKurverlaengerung
	 */
	public static String encodeKurKurverlaengerung(KbvPrAwKurKurverlaengerung converter) {
		// Six lines result. IstStatusAktiv and KrankenversicherungsverhaeltnisId open the output,
		// as they do in encodeKurKurgenehmigung and both Leistungsgenehmigung encoders.
		StringBuilder sb = new StringBuilder();
		sb.append("IstStatusAktiv: ").append(converter.convertIstStatusAktiv()).append("\n");
		sb.append("KrankenversicherungsverhaeltnisId: ").append(converter.convertKrankenversicherungsverhaeltnisId()).append("\n");
		// The unit appears only in the label, so a value of 2 prints as VerlaengerungInWochen: 2.
		sb.append("VerlaengerungInWochen: ").append(converter.convertVerlaengerungInWochen()).append("\n");
		sb.append("Bewilligungsdatum: ").append(converter.convertBewilligungsdatum()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKurKurgenehmigung
	 */
	public static String encodeKurKurgenehmigung(KbvPrAwKurKurgenehmigung converter) {
		// Seven lines result. Compared with encodeKurKurverlaengerung, this adds KurAntragRef and
		// prints GenehmigteDauerInWochen where that method prints VerlaengerungInWochen.
		StringBuilder sb = new StringBuilder();
		sb.append("IstStatusAktiv: ").append(converter.convertIstStatusAktiv()).append("\n");
		sb.append("KrankenversicherungsverhaeltnisId: ").append(converter.convertKrankenversicherungsverhaeltnisId()).append("\n");
		sb.append("KurAntragRef: ").append(converter.convertKurAntragRef()).append("\n");
		sb.append("GenehmigteDauerInWochen: ").append(converter.convertGenehmigteDauerInWochen()).append("\n");
		sb.append("Bewilligungsdatum: ").append(converter.convertBewilligungsdatum()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwMedikament
	 */
	public static String encodeMedikament(KbvPrAwMedikament converter) {
		// Seven lines result.
		StringBuilder sb = new StringBuilder();
		sb.append("Abbildung: ").append(converter.convertAbbildung()).append("\n");
		sb.append("PznCode: ").append(converter.convertPznCode()).append("\n");
		sb.append("Darreichungsform: ").append(converter.convertDarreichungsform()).append("\n");
		// Amount and unit come from two calls and land on two lines. An amount of 20 with unit ml
		// reads AnzahlOderMenge: 20, then AnzahlOderMengeEinheit: ml.
		sb.append("AnzahlOderMenge: ").append(converter.convertAnzahlOderMenge()).append("\n");
		sb.append("AnzahlOderMengeEinheit: ").append(converter.convertAnzahlOderMengeEinheit()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwHausbesuch
	 */
	public static String encodeHausbesuch(KbvPrAwHausbesuch converter) {
		// Seven lines result.
		StringBuilder sb = new StringBuilder();
		// The reason is printed twice, from convertGrundAlsSnomedCode and from convertGrund5019.
		// Both lines are always written, whichever one carries data.
		sb.append("GrundAlsSnomedCode: ").append(converter.convertGrundAlsSnomedCode()).append("\n");
		sb.append("Grund5019: ").append(converter.convertGrund5019()).append("\n");
		sb.append("OrtId: ").append(converter.convertOrtId()).append("\n");
		sb.append("Entfernungsinformationen: ").append(converter.convertEntfernungsinformationen()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwObservationAnamnese
	 */
	public static String encodeObservationAnamnese(KbvPrAwObservationAnamnese converter) {
		// Seven lines would be wrong: six lines result, with Loinc first and InhaltDerAnamnese
		// second.
		StringBuilder sb = new StringBuilder();
		sb.append("Loinc: ").append(converter.convertLoinc()).append("\n");
		sb.append("InhaltDerAnamnese: ").append(converter.convertInhaltDerAnamnese()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwObservationBauchumfang
	 */
	public static String encodeObservationBauchumfang(KbvPrAwObservationBauchumfang converter) {
		// Five lines result: the measurement, then Aufnahmezeitpunkt, BegegnungId, PatientId and
		// Id. The encoders for BodyHeight, Hueftumfang, HeadCircumference, Koerpertemperatur,
		// Puls, BodyWeight and Raucherstatus follow the same five-line layout and differ only in
		// the first line.
		StringBuilder sb = new StringBuilder();
		// The unit appears only in the label, so a value of 90 prints as BauchumfangInCm: 90.
		sb.append("BauchumfangInCm: ").append(converter.convertBauchumfangInCm()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwObservationBefund
	 */
	public static String encodeObservationBefund(KbvPrAwObservationBefund converter) {
		// Eight lines result. Befundart, FreitextBefund and BefundKomponente follow the Loinc
		// line.
		StringBuilder sb = new StringBuilder();
		sb.append("Loinc: ").append(converter.convertLoinc()).append("\n");
		sb.append("Befundart: ").append(converter.convertBefundart()).append("\n");
		sb.append("FreitextBefund: ").append(converter.convertFreitextBefund()).append("\n");
		// All components share this one line. If the accessor returns a list, its text form holds
		// every component.
		sb.append("BefundKomponente: ").append(converter.convertBefundKomponente()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwObservationBlutdruck
	 */
	public static String encodeObservationBlutdruck(KbvPrAwObservationBlutdruck converter) {
		// Six lines result, one more than the single-value measurement encoders, because each
		// pressure value gets its own line. Values of 120 and 80 print as SystolischerBlutdruck:
		// 120 and DiastolischerBlutdruck: 80.
		StringBuilder sb = new StringBuilder();
		sb.append("SystolischerBlutdruck: ").append(converter.convertSystolischerBlutdruck()).append("\n");
		sb.append("DiastolischerBlutdruck: ").append(converter.convertDiastolischerBlutdruck()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwObservationBodyHeight
	 */
	public static String encodeObservationBodyHeight(KbvPrAwObservationBodyHeight converter) {
		// Five lines result. A value of 172 prints as KoerpergroesseInCm: 172.
		StringBuilder sb = new StringBuilder();
		sb.append("KoerpergroesseInCm: ").append(converter.convertKoerpergroesseInCm()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwObservationHueftumfang
	 */
	public static String encodeObservationHueftumfang(KbvPrAwObservationHueftumfang converter) {
		// Five lines result, laid out like encodeObservationBauchumfang, with HueftumfangInCm as
		// the first line.
		StringBuilder sb = new StringBuilder();
		sb.append("HueftumfangInCm: ").append(converter.convertHueftumfangInCm()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwObservationHeadCircumference
	 */
	public static String encodeObservationHeadCircumference(KbvPrAwObservationHeadCircumference converter) {
		// Five lines result. The method name is English, but the label is KopfumfangInCm, so a
		// text search of the output must use the German label.
		StringBuilder sb = new StringBuilder();
		sb.append("KopfumfangInCm: ").append(converter.convertKopfumfangInCm()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwObservationKoerpertemperatur
	 */
	public static String encodeObservationKoerpertemperatur(KbvPrAwObservationKoerpertemperatur converter) {
		// Five lines result. If the accessor returns a double, StringBuilder writes it with a
		// decimal point regardless of locale, so 37.5 prints as KoerpertemperaturInGradCelsius:
		// 37.5.
		StringBuilder sb = new StringBuilder();
		sb.append("KoerpertemperaturInGradCelsius: ").append(converter.convertKoerpertemperaturInGradCelsius()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwObservationPuls
	 */
	public static String encodeObservationPuls(KbvPrAwObservationPuls converter) {
		// Five lines result. A value of 72 prints as PulsschlaegeProMinute: 72.
		StringBuilder sb = new StringBuilder();
		sb.append("PulsschlaegeProMinute: ").append(converter.convertPulsschlaegeProMinute()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwObservationBodyWeight
	 */
	public static String encodeObservationBodyWeight(KbvPrAwObservationBodyWeight converter) {
		// Five lines result, with the kilogram unit named only in the label.
		StringBuilder sb = new StringBuilder();
		sb.append("KoerpergewichtInKg: ").append(converter.convertKoerpergewichtInKg()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwObservationRaucherstatus
	 */
	public static String encodeObservationRaucherstatus(KbvPrAwObservationRaucherstatus converter) {
		// Five lines result. The first line carries the status value as returned, and its label
		// names no unit.
		StringBuilder sb = new StringBuilder();
		sb.append("Raucherstatus: ").append(converter.convertRaucherstatus()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwObservationSchwangerschaft
	 */
	public static String encodeObservationSchwangerschaft(KbvPrAwObservationSchwangerschaft converter) {
		// Eight lines result. Four pregnancy lines come before the timestamp, encounter, patient
		// and id lines.
		StringBuilder sb = new StringBuilder();
		sb.append("IstSchwanger: ").append(converter.convertIstSchwanger()).append("\n");
		sb.append("ErwarteterGeburtstermin: ").append(converter.convertErwarteterGeburtstermin()).append("\n");
		// AnzahlDerSchwangerschaften is printed as returned, so a count of 0 shows as 0 rather
		// than being left out.
		sb.append("AnzahlDerSchwangerschaften: ").append(converter.convertAnzahlDerSchwangerschaften()).append("\n");
		sb.append("ErsterTagLetzterZyklus: ").append(converter.convertErsterTagLetzterZyklus()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwTherapie
	 */
	public static String encodeTherapie(KbvPrAwTherapie converter) {
		// Six lines result. IstAbgeschlossen comes before Begegnung, whereas encodeDiagnose puts
		// Begegnung first.
		StringBuilder sb = new StringBuilder();
		sb.append("IstAbgeschlossen: ").append(converter.convertIstAbgeschlossen()).append("\n");
		sb.append("Begegnung: ").append(converter.convertBegegnung()).append("\n");
		sb.append("Therapiebeschreibung: ").append(converter.convertTherapiebeschreibung()).append("\n");
		sb.append("IstDauertherapie: ").append(converter.convertIstDauertherapie()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwUnfallOrt
	 */
	public static String encodeUnfallOrt(KbvPrAwUnfallOrt converter) {
		// Four lines result: NameDesOrtes, Adresse, PatientId and Id.
		StringBuilder sb = new StringBuilder();
		sb.append("NameDesOrtes: ").append(converter.convertNameDesOrtes()).append("\n");
		sb.append("Adresse: ").append(converter.convertAdresse()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwUnfall
	 */
	public static String encodeUnfall(KbvPrAwUnfall converter) {
		// Twenty-three lines result. Only encodePatient, encodeKrankenversicherungsverhaeltnis and
		// encodeKrankenbefoerderung print more.
		StringBuilder sb = new StringBuilder();
		sb.append("KlinischerStatus: ").append(converter.convertKlinischerStatus()).append("\n");
		sb.append("VerificationStatus: ").append(converter.convertVerificationStatus()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("Text: ").append(converter.convertText()).append("\n");
		sb.append("Zeitstempel: ").append(converter.convertZeitstempel()).append("\n");
		// First treatment is printed three ways, as an id, a name and a date, each from its own
		// accessor. None is derived from the others here.
		sb.append("ErstmaligBehandeltVonId: ").append(converter.convertErstmaligBehandeltVonId()).append("\n");
		sb.append("ErstmaligBehandeltVonName: ").append(converter.convertErstmaligBehandeltVonName()).append("\n");
		sb.append("ErstmaligBehandeltAm: ").append(converter.convertErstmaligBehandeltAm()).append("\n");
		sb.append("UnfallbetriebRef: ").append(converter.convertUnfallbetriebRef()).append("\n");
		sb.append("Unfallort: ").append(converter.convertUnfallort()).append("\n");
		// Beginn and Ende der Arbeitszeit are adjacent, separate lines, printed without being
		// compared.
		sb.append("BeginnDerArbeitszeit: ").append(converter.convertBeginnDerArbeitszeit()).append("\n");
		sb.append("EndeDerArbeitszeit: ").append(converter.convertEndeDerArbeitszeit()).append("\n");
		sb.append("Unfallhergang: ").append(converter.convertUnfallhergang()).append("\n");
		sb.append("VerhaltenNachDemUnfall: ").append(converter.convertVerhaltenNachDemUnfall()).append("\n");
		sb.append("VorherigeBehandlung: ").append(converter.convertVorherigeBehandlung()).append("\n");
		sb.append("IstBesondereBehandlung: ").append(converter.convertIstBesondereBehandlung()).append("\n");
		sb.append("IstStationaer: ").append(converter.convertIstStationaer()).append("\n");
		// WeiterbehandlungDurch prints this converter's own accessor on one line.
		// encodeWeiterbehandlungDurch prints a KbvPrAwWeiterbehandlungDurch converter separately.
		sb.append("WeiterbehandlungDurch: ").append(converter.convertWeiterbehandlungDurch()).append("\n");
		sb.append("BeurteilungDerArbeitsfaehigkeit: ").append(converter.convertBeurteilungDerArbeitsfaehigkeit()).append("\n");
		sb.append("SindZweifelAmArbeitsunfall: ").append(converter.convertSindZweifelAmArbeitsunfall()).append("\n");
		// ListeWeitererAerzte occupies one line however many entries it holds.
		sb.append("ListeWeitererAerzte: ").append(converter.convertListeWeitererAerzte()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwSelektivvertrag
	 */
	public static String encodeSelektivvertrag(KbvPrAwSelektivvertrag converter) {
		// Eleven lines result.
		StringBuilder sb = new StringBuilder();
		sb.append("KostentraegerName: ").append(converter.convertKostentraegerName()).append("\n");
		sb.append("KostentraegerId: ").append(converter.convertKostentraegerId()).append("\n");
		sb.append("Vertragskennzeichen: ").append(converter.convertVertragskennzeichen()).append("\n");
		sb.append("Einschreibestatus: ").append(converter.convertEinschreibestatus()).append("\n");
		// DatumAntragstellung, Startdatum and Enddatum are printed in that order from three calls,
		// with no check that they are in sequence.
		sb.append("DatumAntragstellung: ").append(converter.convertDatumAntragstellung()).append("\n");
		sb.append("Startdatum: ").append(converter.convertStartdatum()).append("\n");
		sb.append("Enddatum: ").append(converter.convertEnddatum()).append("\n");
		sb.append("Gebuehrenordnung: ").append(converter.convertGebuehrenordnung()).append("\n");
		sb.append("Rechnungsempfaenger: ").append(converter.convertRechnungsempfaenger()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwRingversuchszertifikat
	 */
	public static String encodeRingversuchszertifikat(KbvPrAwRingversuchszertifikat converter) {
		// Nine lines result.
		StringBuilder sb = new StringBuilder();
		sb.append("NameHersteller: ").append(converter.convertNameHersteller()).append("\n");
		// Validity is printed as BeginnGueltigkeit and EndeGueltigkeit on two lines, each exactly
		// as returned.
		sb.append("BeginnGueltigkeit: ").append(converter.convertBeginnGueltigkeit()).append("\n");
		sb.append("EndeGueltigkeit: ").append(converter.convertEndeGueltigkeit()).append("\n");
		sb.append("Geraetetyp: ").append(converter.convertGeraetetyp()).append("\n");
		sb.append("PnSdUu: ").append(converter.convertPnSdUu()).append("\n");
		sb.append("RingversuchszertifikatKennung: ").append(converter.convertRingversuchszertifikatKennung()).append("\n");
		sb.append("RingversuchszertifikatAnalytId: ").append(converter.convertRingversuchszertifikatAnalytId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * Ersatz für Obejekte wie Dokumente oder Aufzeichnungen
	 *
	 * @see KbvPrAwAnlage
	 */
	public static String encodeAnlage(KbvPrAwAnlage converter) {
		// This is the only encoder that declares its builder with var. The inferred type is still
		// StringBuilder, so the appends behave as they do elsewhere.
		var sb = new StringBuilder();
		// Seventeen lines result, starting with MasterIdentifier.
		sb.append("MasterIdentifier: ").append(converter.convertMasterIdentifier()).append("\n");
		sb.append("IstAktuell: ").append(converter.convertIstAktuell()).append("\n");
		sb.append("Anlagetyp: ").append(converter.convertAnlagetyp()).append("\n");
		sb.append("AktuellesDatum: ").append(converter.convertAktuellesDatum()).append("\n");
		sb.append("Anmerkung: ").append(converter.convertAnmerkung()).append("\n");
		sb.append("MimeType: ").append(converter.convertMimeType()).append("\n");
		// Url, Size and Hash are each printed as returned. Nothing here fetches the Url or checks
		// the Hash against any content.
		sb.append("Url: ").append(converter.convertUrl()).append("\n");
		sb.append("Size: ").append(converter.convertSize()).append("\n");
		sb.append("Hash: ").append(converter.convertHash()).append("\n");
		sb.append("Titel: ").append(converter.convertTitel()).append("\n");
		sb.append("ErstmaligErstelltAm: ").append(converter.convertErstmaligErstelltAm()).append("\n");
		sb.append("Version: ").append(converter.convertVersion()).append("\n");
		// The label gehört zu contains a non-ASCII letter, unlike every other label in the class,
		// so writing this output in a charset without that letter, such as US-ASCII, alters the
		// line. The value comes from convertWeitereReferenz.
		sb.append("gehört zu: ").append(converter.convertWeitereReferenz()).append("\n");
		sb.append("Identifier: ").append(converter.convertIdentifier()).append("\n");
		sb.append("BegegnungRef: ").append(converter.convertBegegnungRef()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		// Id comes after BegegnungRef and PatientId, so Id stays the final line, as in every
		// encoder here.
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwGesundheitspass
	 */
	public static String encodeGesundheitspass(KbvPrAwGesundheitspass converter) {
		// Six lines result. Attachment goes onto one line in whatever text form the accessor's
		// result has.
		StringBuilder sb = new StringBuilder();
		sb.append("Erstellungsdatum: ").append(converter.convertErstellungsdatum()).append("\n");
		sb.append("Kommentar: ").append(converter.convertKommentar()).append("\n");
		sb.append("GesundheitspassTyp: ").append(converter.convertGesundheitspassTyp()).append("\n");
		sb.append("Attachment: ").append(converter.convertAttachment()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwPatientenverfuegung
	 */
	public static String encodePatientenverfuegung(KbvPrAwPatientenverfuegung converter) {
		// Only three lines result. AnlageId is the only link, and no document content is printed
		// here.
		StringBuilder sb = new StringBuilder();
		sb.append("AnlageId: ").append(converter.convertAnlageId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwNotfallbenachrichtigter
	 */
	public static String encodeNotfallbenachrichtigter(KbvPrAwNotfallbenachrichtigter converter) {
		StringBuilder sb = new StringBuilder();
		// Four lines result.
		sb.append("AnlageId: ").append(converter.convertAnlageId()).append("\n");
		// The Notfallbenachrichtigte label prints convertNotfallbenachrichtigeRefs, whose name is
		// spelled differently from the label. All references land on this one line.
		sb.append("Notfallbenachrichtigte: ").append(converter.convertNotfallbenachrichtigeRefs()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwVorsorgevollmacht
	 */
	public static String encodeVorsorgevollmacht(KbvPrAwVorsorgevollmacht converter) {
		// Five lines result. AnlageId comes first, as in encodePatientenverfuegung and
		// encodeNotfallbenachrichtigter.
		StringBuilder sb = new StringBuilder();
		sb.append("AnlageId: ").append(converter.convertAnlageId()).append("\n");
		sb.append("Betreuer: ").append(converter.convertBetreuer()).append("\n");
		sb.append("AufbewahrtVon: ").append(converter.convertAufbewahrtVon()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwAnforderungSprechstundenbedarf
	 */
	public static String encodeAnforderungSprechstundenbedarf(KbvPrAwAnforderungSprechstundenbedarf converter) {
		// Seven lines result, and no PatientId line is written.
		StringBuilder sb = new StringBuilder();
		sb.append("Arzneimittelart: ").append(converter.convertArzneimittelart()).append("\n");
		// The medication appears both as MedikamentReferenz and as MedikamentAlsText, and the
		// Behandelnder appears both as BehandelnderRef and as BehandelnderInfo. Each pair comes
		// from two independent calls.
		sb.append("MedikamentReferenz: ").append(converter.convertMedikamentReferenz()).append("\n");
		sb.append("MedikamentAlsText: ").append(converter.convertMedikamentAlsText()).append("\n");
		sb.append("Anforderungsdatum: ").append(converter.convertAnforderungsdatum()).append("\n");
		sb.append("BehandelnderRef: ").append(converter.convertBehandelnderRef()).append("\n");
		sb.append("BehandelnderInfo: ").append(converter.convertBehandelnderInfo()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauen
	 */
	public static String encodeKrebsfrueherkennungFrauen(KbvPrAwKrebsfrueherkennungFrauen converter) {
		// Five lines result. Whatever convertKrebsfrueherkennungFrauenElemente returns is written
		// on a single line, however many elements it holds.
		StringBuilder sb = new StringBuilder();
		sb.append("KrebsfrueherkennungFrauenElemente: ").append(converter.convertKrebsfrueherkennungFrauenElemente()).append("\n");
		sb.append("Erstellzeitpunkt: ").append(converter.convertErstellzeitpunkt()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauen2020
	 */
	public static String encodeKrebsfrueherkennungFrauen2020(KbvPrAwKrebsfrueherkennungFrauen2020 converter) {
		// The same five labels appear in the same order as in encodeKrebsfrueherkennungFrauen, so
		// outputs of the two variants cannot be told apart by their labels.
		StringBuilder sb = new StringBuilder();
		sb.append("KrebsfrueherkennungFrauenElemente: ").append(converter.convertKrebsfrueherkennungFrauenElemente()).append("\n");
		sb.append("Erstellzeitpunkt: ").append(converter.convertErstellzeitpunkt()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungMaenner
	 */
	public static String encodeKrebsfrueherkennungMaenner(KbvPrAwKrebsfrueherkennungMaenner converter) {
		// Five lines result. Apart from the Maenner label on the first line, this matches the two
		// Frauen container encoders line for line.
		StringBuilder sb = new StringBuilder();
		sb.append("KrebsfrueherkennungMaennerElemente: ").append(converter.convertKrebsfrueherkennungMaennerElemente()).append("\n");
		sb.append("Erstellzeitpunkt: ").append(converter.convertErstellzeitpunkt()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse
	 */
	public static String encodeKrebsfrueherkennungMaennerAnamneseDiverse(KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse converter) {
		// Five lines result, with no BegegnungId line, as in the other Krebsfrueherkennung
		// sub-item encoders. encodeKrebsfrueherkennungFrauenAnamneseDiverse uses the same order.
		StringBuilder sb = new StringBuilder();
		sb.append("Beobachtung: ").append(converter.convertBeobachtung()).append("\n");
		sb.append("InhaltAnamnese: ").append(converter.convertInhaltAnamnese()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020
	 */
	public static String encodeKrebsfrueherkennungFrauenAnamneseHormonanwendung2020(KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020 converter) {
		// Five lines result. This variant prints WelcheSonstigeHormonanwendung and
		// InhaltDerAnamnese, while encodeKrebsfrueherkennungFrauenAnamneseHormonanwendung prints
		// three hormone lines instead.
		StringBuilder sb = new StringBuilder();
		sb.append("WelcheSonstigeHormonanwendung: ").append(converter.convertWelcheSonstigeHormonanwendung()).append("\n");
		sb.append("InhaltDerAnamnese: ").append(converter.convertInhaltDerAnamnese()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen(
			KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen converter) {
		// Five lines result: the presence value, Proliferationsgrad, timestamp, PatientId and Id.
		StringBuilder sb = new StringBuilder();
		sb.append("IstEndozervikaleZellenVorhanden: ").append(converter.convertIstEndozervikaleZellenVorhanden()).append("\n");
		sb.append("Proliferationsgrad: ").append(converter.convertProliferationsgrad()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenAuftrag
	 */
	public static String encodeKrebsfrueherkennungFrauenAuftrag(KbvPrAwKrebsfrueherkennungFrauenAuftrag converter) {
		// Nine lines result. Eingangsdatum and Ausgangsdatum come first, then the five lines from
		// Untersuchungsnummer to GruppeDesLetztenBefundes, which
		// encodeKrebsfrueherkennungMaennerAuftrag prints in the same order.
		StringBuilder sb = new StringBuilder();
		sb.append("Eingangsdatum: ").append(converter.convertEingangsdatum()).append("\n");
		sb.append("Ausgangsdatum: ").append(converter.convertAusgangsdatum()).append("\n");
		sb.append("Untersuchungsnummer: ").append(converter.convertUntersuchungsnummer()).append("\n");
		sb.append("IstWiederholungsuntersuchung: ").append(converter.convertIstWiederholungsuntersuchung()).append("\n");
		sb.append("JahrDerLetztenUntersuchung: ").append(converter.convertJahrDerLetztenUntersuchung()).append("\n");
		sb.append("NummerLetzterZytologischerBefund: ").append(converter.convertNummerLetzterZytologischerBefund()).append("\n");
		sb.append("GruppeDesLetztenBefundes: ").append(converter.convertGruppeDesLetztenBefundes()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungMaennerAuftrag
	 */
	public static String encodeKrebsfrueherkennungMaennerAuftrag(KbvPrAwKrebsfrueherkennungMaennerAuftrag converter) {
		// Seven lines result. This is encodeKrebsfrueherkennungFrauenAuftrag without its two date
		// lines, and it includes the NummerLetzterZytologischerBefund label.
		StringBuilder sb = new StringBuilder();
		sb.append("Untersuchungsnummer: ").append(converter.convertUntersuchungsnummer()).append("\n");
		sb.append("IstWiederholungsuntersuchung: ").append(converter.convertIstWiederholungsuntersuchung()).append("\n");
		sb.append("JahrDerLetztenUntersuchung: ").append(converter.convertJahrDerLetztenUntersuchung()).append("\n");
		sb.append("NummerLetzterZytologischerBefund: ").append(converter.convertNummerLetzterZytologischerBefund()).append("\n");
		sb.append("GruppeDesLetztenBefundes: ").append(converter.convertGruppeDesLetztenBefundes()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefundKontrolle(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle converter) {
		// Four lines result. The NachEntzuendungsbehandlung, NachFreitext, NachOestrogenbehandlung
		// and HistologischeKlaerung encoders print the same four labels, so their outputs differ
		// only by which method produced them.
		StringBuilder sb = new StringBuilder();
		sb.append("InhaltDerKontrolle: ").append(converter.convertInhaltDerKontrolle()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose
	 */
	public static String encodeKrebsfrueherkennungFrauenGynaekologischeDiagnose(KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose converter) {
		// Four lines result: InhaltDiagnose, Aufnahmezeitpunkt, PatientId and Id.
		StringBuilder sb = new StringBuilder();
		sb.append("InhaltDiagnose: ").append(converter.convertInhaltDiagnose()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung(
			KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung converter) {
		// The layout matches encodeKrebsfrueherkennungFrauenZytologischerBefundKontrolle line for
		// line; only the converter type differs.
		StringBuilder sb = new StringBuilder();
		sb.append("InhaltDerKontrolle: ").append(converter.convertInhaltDerKontrolle()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation
	 */
	public static String encodeKrebsfrueherkennungFrauenGynaekologischeOperation(KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation converter) {
		// Four lines result, with Operationsdatum where the sibling encoders print
		// Aufnahmezeitpunkt.
		StringBuilder sb = new StringBuilder();
		sb.append("SpezifizierungDerOp: ").append(converter.convertSpezifizierungDerOp()).append("\n");
		sb.append("Operationsdatum: ").append(converter.convertOperationsdatum()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung converter) {
		// Four lines result. A value of 6 prints as AnzahlDerMonateZurUmsetzungDerEmpfehlung: 6,
		// below the Empfehlung line.
		StringBuilder sb = new StringBuilder();
		sb.append("Empfehlung: ").append(converter.convertEmpfehlung()).append("\n");
		sb.append("AnzahlDerMonateZurUmsetzungDerEmpfehlung: ").append(converter.convertAnzahlDerMonateZurUmsetzungDerEmpfehlung()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext(
			KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext converter) {
		// The same four-line layout as the other Kontrolle encoders, read from this converter's
		// own accessors.
		StringBuilder sb = new StringBuilder();
		sb.append("InhaltDerKontrolle: ").append(converter.convertInhaltDerKontrolle()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefundDiverse2020(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020 converter) {
		// Five lines result. encodeKrebsfrueherkennungFrauenZytologischerBefundDiverse prints
		// identical labels in identical order.
		StringBuilder sb = new StringBuilder();
		sb.append("InhaltBefund: ").append(converter.convertInhaltBefund()).append("\n");
		sb.append("ZytologischerBefund: ").append(converter.convertZytologischerBefund()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung(
			KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung converter) {
		// Again the four Kontrolle lines: InhaltDerKontrolle, Aufnahmezeitpunkt, PatientId and Id.
		StringBuilder sb = new StringBuilder();
		sb.append("InhaltDerKontrolle: ").append(converter.convertInhaltDerKontrolle()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefund2020(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020 converter) {
		// Three lines result, and all elements of the finding share the first one.
		StringBuilder sb = new StringBuilder();
		sb.append("ZytologischerBefundElemente: ").append(converter.convertZytologischerBefundElemente()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30
	 */
	public static String encodeKrebsfrueherkennungFrauenBefundDiverseAb30(KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30 converter) {
		// Five lines result. TypDesBefundes takes the slot where
		// encodeKrebsfrueherkennungFrauenBefundDiverse prints Befund.
		StringBuilder sb = new StringBuilder();
		sb.append("InhaltBefund: ").append(converter.convertInhaltBefund()).append("\n");
		sb.append("TypDesBefundes: ").append(converter.convertTypDesBefundes()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefundDiverse(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse converter) {
		// Five lines result, matching the 2020 variant label for label.
		StringBuilder sb = new StringBuilder();
		sb.append("InhaltBefund: ").append(converter.convertInhaltBefund()).append("\n");
		sb.append("ZytologischerBefund: ").append(converter.convertZytologischerBefund()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefundBemerkungen(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen converter) {
		// Four lines result: InhaltDerBemerkung, Aufnahmezeitpunkt, PatientId and Id.
		StringBuilder sb = new StringBuilder();
		sb.append("InhaltDerBemerkung: ").append(converter.convertInhaltDerBemerkung()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungBefundRektumKolon
	 */
	public static String encodeKrebsfrueherkennungBefundRektumKolon(KbvPrAwKrebsfrueherkennungBefundRektumKolon converter) {
		// Six lines result. Loinc, Beobachtung and Ergebnis come before the timestamp.
		StringBuilder sb = new StringBuilder();
		sb.append("Loinc: ").append(converter.convertLoinc()).append("\n");
		sb.append("Beobachtung: ").append(converter.convertBeobachtung()).append("\n");
		sb.append("Ergebnis: ").append(converter.convertErgebnis()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020
	 */
	public static String encodeKrebsfrueherkennungFrauenHpvHrImpfung2020(KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020 converter) {
		// Four lines result, and Code is the only content line.
		StringBuilder sb = new StringBuilder();
		sb.append("Code: ").append(converter.convertCode()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse
	 */
	public static String encodeKrebsfrueherkennungFrauenAnamneseDiverse(KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse converter) {
		// Five lines result, in the same order as encodeKrebsfrueherkennungMaennerAnamneseDiverse.
		StringBuilder sb = new StringBuilder();
		sb.append("Beobachtung: ").append(converter.convertBeobachtung()).append("\n");
		sb.append("InhaltAnamnese: ").append(converter.convertInhaltAnamnese()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungMaennerBefundDiverse
	 */
	public static String encodeKrebsfrueherkennungMaennerBefundDiverse(KbvPrAwKrebsfrueherkennungMaennerBefundDiverse converter) {
		// Five lines result. encodeKrebsfrueherkennungFrauenBefundDiverse uses the same
		// InhaltBefund, Befund, Aufnahmezeitpunkt order.
		StringBuilder sb = new StringBuilder();
		sb.append("InhaltBefund: ").append(converter.convertInhaltBefund()).append("\n");
		sb.append("Befund: ").append(converter.convertBefund()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020
	 */
	public static String encodeKrebsfrueherkennungFrauenHpvHrTestergebnis2020(KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020 converter) {
		// Six lines result. Three test lines come before the timestamp, each from its own
		// accessor.
		StringBuilder sb = new StringBuilder();
		sb.append("TestergebnisLiegtVorAus: ").append(converter.convertTestergebnisLiegtVorAus()).append("\n");
		sb.append("InterpretationTestergebnis: ").append(converter.convertInterpretationTestergebnis()).append("\n");
		sb.append("IstVirustyp1618Vorhanden: ").append(converter.convertIstVirustyp1618Vorhanden()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung
	 */
	public static String encodeKrebsfrueherkennungFrauenAnamneseHormonanwendung(KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung converter) {
		// Six lines result. IstSonstigeHormonanwendung sits between the Welche and Warum lines,
		// and each of the three comes from its own call.
		StringBuilder sb = new StringBuilder();
		sb.append("WelcheSonstigeHormonanwendung: ").append(converter.convertWelcheSonstigeHormonanwendung()).append("\n");
		sb.append("IstSonstigeHormonanwendung: ").append(converter.convertIstSonstigeHormonanwendung()).append("\n");
		sb.append("WarumGabEsDieSonstigeHormonanwendung: ").append(converter.convertWarumGabEsDieSonstigeHormonanwendung()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefund(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund converter) {
		// Three lines result, the same as the 2020 variant.
		StringBuilder sb = new StringBuilder();
		sb.append("ZytologischerBefundElemente: ").append(converter.convertZytologischerBefundElemente()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenBefundDiverse
	 */
	public static String encodeKrebsfrueherkennungFrauenBefundDiverse(KbvPrAwKrebsfrueherkennungFrauenBefundDiverse converter) {
		// Five lines result, in the same order as the Maenner counterpart.
		StringBuilder sb = new StringBuilder();
		sb.append("InhaltBefund: ").append(converter.convertInhaltBefund()).append("\n");
		sb.append("Befund: ").append(converter.convertBefund()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenAuftrag2020
	 */
	public static String encodeKrebsfrueherkennungFrauenAuftrag2020(KbvPrAwKrebsfrueherkennungFrauenAuftrag2020 converter) {
		// Ten lines result. The first seven content lines of
		// encodeKrebsfrueherkennungFrauenAuftrag come in the same order, then Alterskategorie
		// before PatientId.
		StringBuilder sb = new StringBuilder();
		sb.append("Eingangsdatum: ").append(converter.convertEingangsdatum()).append("\n");
		sb.append("Ausgangsdatum: ").append(converter.convertAusgangsdatum()).append("\n");
		sb.append("Untersuchungsnummer: ").append(converter.convertUntersuchungsnummer()).append("\n");
		sb.append("IstWiederholungsuntersuchung: ").append(converter.convertIstWiederholungsuntersuchung()).append("\n");
		sb.append("JahrDerLetztenUntersuchung: ").append(converter.convertJahrDerLetztenUntersuchung()).append("\n");
		sb.append("NummerLetzterZytologischerBefund: ").append(converter.convertNummerLetzterZytologischerBefund()).append("\n");
		sb.append("GruppeDesLetztenBefundes: ").append(converter.convertGruppeDesLetztenBefundes()).append("\n");
		sb.append("Alterskategorie: ").append(converter.convertAlterskategorie()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung(
			KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung converter) {
		// The label is InhaltDerKontrolle, the same one the Kontrolle encoders use, even though
		// the accessor belongs to this converter type.
		StringBuilder sb = new StringBuilder();
		sb.append("InhaltDerKontrolle: ").append(converter.convertInhaltDerKontrolle()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe
	 */
	public static String encodeKrebsfrueherkennungFrauenZytologischerBefundGruppe(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe converter) {
		// Four lines result: InhaltDerGruppe, Aufnahmezeitpunkt, PatientId and Id.
		StringBuilder sb = new StringBuilder();
		sb.append("InhaltDerGruppe: ").append(converter.convertInhaltDerGruppe()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrankenbefoerderung
	 */
	public static String encodeKrankenbefoerderung(KbvPrAwKrankenbefoerderung converter) {
		// Thirty-eight field lines result, several of them wrapped across two source lines.
		// Wrapping never adds output lines.
		StringBuilder sb = new StringBuilder();
		sb.append("Operationsdatum: ").append(converter.convertOperationsdatum()).append("\n");
		sb.append("Ausstellungsdatum: ").append(converter.convertAusstellungsdatum()).append("\n");
		sb.append("IstTragestuhlNotwendig: ").append(converter.convertIstTragestuhlNotwendig()).append("\n");
		sb.append("IstLiegend: ").append(converter.convertIstLiegend()).append("\n");
		sb.append("IstKrankenhausVollOderTeilstationaer: ").append(converter.convertIstKrankenhausVollOderTeilstationaer()).append("\n");
		sb.append("IstKrankenhausVorOderNachstationaer: ").append(converter.convertIstKrankenhausVorOderNachstationaer()).append("\n");
		// IstHinfahrt, Befoerderungsdatum and IstRueckfahrt appear in that order, so the date line
		// sits between the two trip values.
		sb.append("IstHinfahrt: ").append(converter.convertIstHinfahrt()).append("\n");
		sb.append("Befoerderungsdatum: ").append(converter.convertBefoerderungsdatum()).append("\n");
		sb.append("IstRueckfahrt: ").append(converter.convertIstRueckfahrt()).append("\n");
		sb.append("Wartezeit: ").append(converter.convertWartezeit()).append("\n");
		sb.append("AnzahlMitfahrer: ").append(converter.convertAnzahlMitfahrer()).append("\n");
		sb.append("IstMedizinischTechnischeAusstattungNotwendig: ").append(converter.convertIstMedizinischTechnischeAusstattungNotwendig())
				.append("\n");
		sb.append("IstNichtUmsetzbarAusRollstuhl: ").append(converter.convertIstNichtUmsetzbarAusRollstuhl()).append("\n");
		sb.append("MedizinischTechnischeAusstattungAndere: ").append(converter.convertMedizinischTechnischeAusstattungAndere()).append("\n");
		// IstMedizinischFachlicheBetreuungNotwendig is followed by its Beschreibung line. Both are
		// always written, even when the first is false and the second has nothing to say.
		sb.append("IstMedizinischFachlicheBetreuungNotwendig: ").append(converter.convertIstMedizinischFachlicheBetreuungNotwendig()).append("\n");
		sb.append("MedizinischFachlicheBetreuungBeschreibung: ").append(converter.convertMedizinischFachlicheBetreuungBeschreibung()).append("\n");
		// Startort and ZielOrt take one line each. An address object returned here prints through
		// its toString.
		sb.append("Startort: ").append(converter.convertStartort()).append("\n");
		sb.append("ZielOrt: ").append(converter.convertZielOrt()).append("\n");
		// The reason for the means of transport is given twice, as a Diagnose reference and as
		// free text, on consecutive lines.
		sb.append("BegruendungDesBefoerderungsmittelDiagnoseRef: ").append(converter.convertBegruendungDesBefoerderungsmittelDiagnoseRef())
				.append("\n");
		sb.append("BegruendungDesBefoerderungsmittelFreitext: ").append(converter.convertBegruendungDesBefoerderungsmittelFreitext()).append("\n");
		sb.append("KrankenhausVorOderNachstationaerBehandlungsdaten: ").append(converter.convertKrankenhausVorOderNachstationaerBehandlungsdaten())
				.append("\n");
		sb.append("IstAmbulanteOperationGemaess115B: ").append(converter.convertIstAmbulanteOperationGemaess115B()).append("\n");
		sb.append("IstAmbulanteOperationVorOderNachbehandlung: ").append(converter.convertIstAmbulanteOperationVorOderNachbehandlung()).append("\n");
		sb.append("AmbulanteBehandlungBeimVertragsarzt: ").append(converter.convertAmbulanteBehandlungBeimVertragsarzt()).append("\n");
		sb.append("IstAmbulanteBehandlungImKrankenhaus: ").append(converter.convertIstAmbulanteBehandlungImKrankenhaus()).append("\n");
		sb.append("IstAmbulanteBehandlungSonstige: ").append(converter.convertIstAmbulanteBehandlungSonstige()).append("\n");
		sb.append("AmbulanteBehandlungSonstigeText: ").append(converter.convertAmbulanteBehandlungSonstigeText()).append("\n");
		sb.append("AmbulanteOperationBehandlungsdaten: ").append(converter.convertAmbulanteOperationBehandlungsdaten()).append("\n");
		sb.append("IstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche: ").append(converter.convertIstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche())
				.append("\n");
		sb.append("IstVoraussichtlicheBehandlungsfrequenzAnzahlMonat: ").append(converter.convertIstVoraussichtlicheBehandlungsfrequenzAnzahlMonat())
				.append("\n");
		sb.append("AmbulanteBehandlungVoraussichtlicheBehandlungsdauer: ").append(converter.convertAmbulanteBehandlungVoraussichtlicheBehandlungsdauer())
				.append("\n");
		// This label is long enough that the statement puts it on its own source line. The output
		// is still one label, value and newline sequence.
		sb.append("IstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen: ")
				.append(converter.convertIstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen()).append("\n");
		sb.append("AmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige: ")
				.append(converter.convertAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige()).append("\n");
		sb.append("AmbulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall: ")
				.append(converter.convertAmbulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall()).append("\n");
		sb.append("IstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2: ")
				.append(converter.convertIstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2()).append("\n");
		// BegegnungId, PatientId and Id close the output, the same tail the observation encoders
		// use.
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrankenbefoerderung42019
	 */
	public static String encodeKrankenbefoerderung42019(KbvPrAwKrankenbefoerderung42019 converter) {
		// Eight lines result. BetriebstaetteId is spelled like its accessor and opens the output.
		StringBuilder sb = new StringBuilder();
		sb.append("BetriebstaetteId: ").append(converter.convertBetriebstaetteId()).append("\n");
		sb.append("Ausstellungsdatum: ").append(converter.convertAusstellungsdatum()).append("\n");
		sb.append("BehandlungstagVom: ").append(converter.convertBehandlungstagVom()).append("\n");
		sb.append("BehandlungstagBisVoraussichtlich: ").append(converter.convertBehandlungstagBisVoraussichtlich()).append("\n");
		// AnzahlProWoche is printed as returned, so a value of 3 reads AnzahlProWoche: 3.
		sb.append("AnzahlProWoche: ").append(converter.convertAnzahlProWoche()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwKrankenbefoerderungBefoerderungsmittel
	 */
	public static String encodeKrankenbefoerderungBefoerderungsmittel(KbvPrAwKrankenbefoerderungBefoerderungsmittel converter) {
		// Four lines result. SpezifizierungSonstigesBefoerderungsmittel is written whatever Typ
		// holds.
		StringBuilder sb = new StringBuilder();
		sb.append("Typ: ").append(converter.convertTyp()).append("\n");
		sb.append("SpezifizierungSonstigesBefoerderungsmittel: ").append(converter.convertSpezifizierungSonstigesBefoerderungsmittel()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwHilfsmittel
	 */
	public static String encodeHilfsmittel(KbvPrAwHilfsmittel converter) {
		// Five lines result: Produktname, Produktnummer, Hilfsmittelart, PatientId and Id.
		StringBuilder sb = new StringBuilder();
		sb.append("Produktname: ").append(converter.convertProduktname()).append("\n");
		sb.append("Produktnummer: ").append(converter.convertProduktnummer()).append("\n");
		sb.append("Hilfsmittelart: ").append(converter.convertHilfsmittelart()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwNotfall
	 */
	public static String encodeNotfall(KbvPrAwNotfall converter) {
		// Six lines result.
		StringBuilder sb = new StringBuilder();
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		// The Text label prints getUeberweisungAnFreitext, a get accessor. The same target appears
		// again as UeberweisungAnId and UeberweisungAnLanr from separate calls.
		sb.append("Text: ").append(converter.getUeberweisungAnFreitext()).append("\n");
		sb.append("UeberweisungAnId: ").append(converter.convertUeberweisungAnId()).append("\n");
		sb.append("UeberweisungAnLanr: ").append(converter.convertUeberweisungAnLanr()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwPatient
	 */
	public static String encodePatient(KbvPrAwPatient converter) {
		// Forty-one lines result, the longest output in the class. The default-sized builder grows
		// as needed while they are appended.
		StringBuilder sb = new StringBuilder();
		// VersichertennummerPkv, SystemId, VersichertenIdGkv, Reisepassnummer and
		// VersichertennummerKvK each get a line. Each line is written whether or not the patient
		// has that number.
		sb.append("VersichertennummerPkv: ").append(converter.convertVersichertennummerPkv()).append("\n");
		sb.append("Geburtsname: ").append(converter.convertGeburtsname()).append("\n");
		sb.append("Strassenanschrift: ").append(converter.convertStrassenanschrift()).append("\n");
		sb.append("Postfach: ").append(converter.convertPostfach()).append("\n");
		sb.append("Geschlecht: ").append(converter.convertGeschlecht()).append("\n");
		sb.append("Geburtsdatum: ").append(converter.convertGeburtsdatum()).append("\n");
		sb.append("SystemId: ").append(converter.convertSystemId()).append("\n");
		sb.append("VersichertenIdGkv: ").append(converter.convertVersichertenIdGkv()).append("\n");
		sb.append("PrivatversicherungName: ").append(converter.convertPrivatversicherungName()).append("\n");
		sb.append("PrivatversicherungIkNr: ").append(converter.convertPrivatversicherungIkNr()).append("\n");
		sb.append("PrivatversicherungId: ").append(converter.convertPrivatversicherungId()).append("\n");
		sb.append("Reisepassnummer: ").append(converter.convertReisepassnummer()).append("\n");
		sb.append("VersichertennummerKvK: ").append(converter.convertVersichertennummerKvK()).append("\n");
		sb.append("IstPatientAktiv: ").append(converter.convertIstPatientAktiv()).append("\n");
		// The name is printed twice, as StammdatenName and as VersichertendatenName. The three
		// Versichertendaten lines at the end print Geschlecht, Geburtsdatum and address again from
		// their own accessors, and nothing here reconciles the two sets.
		sb.append("StammdatenName: ").append(converter.convertStammdatenName()).append("\n");
		sb.append("VersichertendatenName: ").append(converter.convertVersichertendatenName()).append("\n");
		// Contact data is split into five fixed lines, then ZusaetzlicheKontaktdaten for anything
		// else.
		sb.append("TelefonZuhause: ").append(converter.convertTelefonZuhause()).append("\n");
		sb.append("TelefonMobil: ").append(converter.convertTelefonMobil()).append("\n");
		sb.append("TelefonArbeit: ").append(converter.convertTelefonArbeit()).append("\n");
		sb.append("Fax: ").append(converter.convertFax()).append("\n");
		sb.append("Email: ").append(converter.convertEmail()).append("\n");
		sb.append("ZusaetzlicheKontaktdaten: ").append(converter.convertZusaetzlicheKontaktdaten()).append("\n");
		sb.append("VerstorbenInfo: ").append(converter.convertVerstorbenInfo()).append("\n");
		sb.append("Familienstand: ").append(converter.convertFamilienstand()).append("\n");
		// The Foto label prints convertPhotoBase64 in full on one line; no truncation happens
		// here.
		sb.append("Foto: ").append(converter.convertPhotoBase64()).append("\n");
		sb.append("VertrauteInformation: ").append(converter.convertVertrauteInformation()).append("\n");
		sb.append("Rechnungsempfaenger: ").append(converter.convertRechnungsempfaenger()).append("\n");
		sb.append("Sprachfaehigkeiten: ").append(converter.convertSprachfaehigkeiten()).append("\n");
		// Hausarzt is printed three ways, as HausarztId, HausarztLanr and HausarztName, from three
		// calls.
		sb.append("HausarztId: ").append(converter.convertHausarztId()).append("\n");
		sb.append("HausarztLanr: ").append(converter.convertHausarztLanr()).append("\n");
		sb.append("HausarztName: ").append(converter.convertHausarztName()).append("\n");
		sb.append("KostenuebernahmeIgel: ").append(converter.convertKostenuebernahmeIgel()).append("\n");
		sb.append("AktuelleTaetigkeit: ").append(converter.convertAktuelleTaetigkeit()).append("\n");
		sb.append("Religionszugehoerigkeit: ").append(converter.convertReligionszugehoerigkeit()).append("\n");
		sb.append("Kommentarfeld: ").append(converter.convertKommentarfeld()).append("\n");
		sb.append("AktuellerArbeitgeber: ").append(converter.convertAktuellerArbeitgeber()).append("\n");
		sb.append("Staatsangehoerigkeit: ").append(converter.convertStaatsangehoerigkeit()).append("\n");
		sb.append("VersichertendatenGeschlecht: ").append(converter.convertVersichertendatenGeschlecht()).append("\n");
		sb.append("VersichertendatenGeburtsdatum: ").append(converter.convertVersichertendatenGeburtsdatum()).append("\n");
		sb.append("VersichertendatenAdresse: ").append(converter.convertVersichertendatenAdresse()).append("\n");
		// Id ends the output, and no PatientId line is written.
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwTermin
	 */
	public static String encodeTermin(KbvPrAwTermin converter) {
		// Nine lines result, and no PatientId line is written. All participants share the single
		// TerminTeilnehmer line.
		StringBuilder sb = new StringBuilder();
		sb.append("Start: ").append(converter.convertStart()).append("\n");
		sb.append("Ende: ").append(converter.convertEnde()).append("\n");
		sb.append("IstAbgesagt: ").append(converter.convertIstAbgesagt()).append("\n");
		sb.append("Terminkategorien: ").append(converter.convertTerminkategorien()).append("\n");
		sb.append("Kurzbeschreibung: ").append(converter.convertKurzbeschreibung()).append("\n");
		sb.append("Terminnotiz: ").append(converter.convertTerminnotiz()).append("\n");
		sb.append("TerminTeilnehmer: ").append(converter.convertTerminTeilnehmer()).append("\n");
		sb.append("Terminserien: ").append(converter.convertTerminserien()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwProvenienz
	 */
	public static String encodeProvenienz(KbvPrAwProvenienz converter) {
		// Nine lines result.
		StringBuilder sb = new StringBuilder();
		sb.append("Referenzen: ").append(converter.convertReferenzen()).append("\n");
		sb.append("Activity: ").append(converter.convertActivity()).append("\n");
		// The creator and the commissioning party each get a value line and a Ref line:
		// ErstelltVonArzt with ErstelltVonRef, and ImAuftragVonBetriebsstaette with
		// ImAuftragVonRef.
		sb.append("ErstelltVonArzt: ").append(converter.convertErstelltVonArzt()).append("\n");
		sb.append("ErstelltVonRef: ").append(converter.convertErstelltVonRef()).append("\n");
		sb.append("ImAuftragVonBetriebsstaette: ").append(converter.convertImAuftragVonBetriebsstaette()).append("\n");
		sb.append("ImAuftragVonRef: ").append(converter.convertImAuftragVonRef()).append("\n");
		sb.append("Unterschriften: ").append(converter.convertUnterschriften()).append("\n");
		sb.append("Zeitstempel: ").append(converter.convertZeitstempel()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwReportExport
	 */
	public static String encodeReportExport(KbvPrAwReportExport converter) {
		// Six lines result.
		StringBuilder sb = new StringBuilder();
		sb.append("Datenbereich: ").append(converter.convertDatenbereich()).append("\n");
		// The IstTestExport label prints convertExportZweck, so the value is whatever that
		// accessor yields, not necessarily true or false.
		sb.append("IstTestExport: ").append(converter.convertExportZweck()).append("\n");
		// The whole HerstellerSoftware value goes onto one line. encodeHerstellerSoftware prints
		// the fields of a KbvPrAwHerstellerSoftware converter separately.
		sb.append("HerstellerSoftware: ").append(converter.convertHerstellerSoftware()).append("\n");
		sb.append("NameBenutzer: ").append(converter.convertNameBenutzer()).append("\n");
		sb.append("Zeitstempel: ").append(converter.convertZeitstempel()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwHerstellerSoftware
	 */
	public static String encodeHerstellerSoftware(KbvPrAwHerstellerSoftware converter) {
		// Five lines result: name, maker, version, Kontaktdaten and Id.
		StringBuilder sb = new StringBuilder();
		sb.append("SoftwareName: ").append(converter.convertSoftwareName()).append("\n");
		sb.append("SoftwareHersteller: ").append(converter.convertSoftwareHersteller()).append("\n");
		sb.append("SoftwareVersion: ").append(converter.convertSoftwareVersion()).append("\n");
		sb.append("Kontaktdaten: ").append(converter.convertKontaktdaten()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwReportImport
	 */
	public static String encodeReportImport(KbvPrAwReportImport converter) {
		// Six lines result. The last four, HerstellerSoftware, NameBenutzer, Zeitstempel and Id,
		// match encodeReportExport in label and order.
		StringBuilder sb = new StringBuilder();
		sb.append("ReportExportFullUrl: ").append(converter.convertReportExportFullUrl()).append("\n");
		sb.append("NichtImportierbareInhalte: ").append(converter.convertNichtImportierbareInhalte()).append("\n");
		sb.append("HerstellerSoftware: ").append(converter.convertHerstellerSoftware()).append("\n");
		sb.append("NameBenutzer: ").append(converter.convertNameBenutzer()).append("\n");
		sb.append("Zeitstempel: ").append(converter.convertZeitstempel()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwBehandlungsbausteinVerordnung
	 */
	public static String encodeBehandlungsbausteinVerordnung(KbvPrAwBehandlungsbausteinVerordnung converter) {
		// Six lines result. None of the Behandlungsbaustein encoders prints PatientId, and all of
		// them print BehandelnderRef and Bezeichnung lines.
		StringBuilder sb = new StringBuilder();
		sb.append("Verordnung: ").append(converter.convertVerordnung()).append("\n");
		sb.append("MedikamentRef: ").append(converter.convertMedikamentRef()).append("\n");
		sb.append("Verordnungstyp: ").append(converter.convertVerordnungstyp()).append("\n");
		sb.append("BehandelnderRef: ").append(converter.convertBehandelnderRef()).append("\n");
		sb.append("Bezeichnung: ").append(converter.convertBezeichnung()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwBehandlungsbausteinSonstige
	 */
	public static String encodeBehandlungsbausteinSonstige(KbvPrAwBehandlungsbausteinSonstige converter) {
		StringBuilder sb = new StringBuilder();
		// Five lines result. BezeichnerOderKategory is spelled like its accessor and comes first.
		sb.append("BezeichnerOderKategory: ").append(converter.convertBezeichnerOderKategory()).append("\n");
		sb.append("BehandelnderRef: ").append(converter.convertBehandelnderRef()).append("\n");
		sb.append("Inhalt: ").append(converter.convertInhalt()).append("\n");
		sb.append("Bezeichnung: ").append(converter.convertBezeichnung()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwBehandlungsbausteinLeistungsziffern
	 */
	public static String encodeBehandlungsbausteinLeistungsziffern(KbvPrAwBehandlungsbausteinLeistungsziffern converter) {
		// Four lines result, with the Gebuehrenordnungsposition line first.
		StringBuilder sb = new StringBuilder();
		sb.append("Gebuehrenordnungsposition: ").append(converter.convertGebuehrenordnungsposition()).append("\n");
		sb.append("BehandelnderRef: ").append(converter.convertBehandelnderRef()).append("\n");
		sb.append("Bezeichnung: ").append(converter.convertBezeichnung()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwBehandlungsbausteinOmimCode
	 */
	public static String encodeBehandlungsbausteinOmimCode(KbvPrAwBehandlungsbausteinOmimCode converter) {
		// Four lines result. BehandelnderRef and Bezeichnung come before the code line here,
		// whereas the Leistungsziffern encoder puts its code first.
		StringBuilder sb = new StringBuilder();
		sb.append("BehandelnderRef: ").append(converter.convertBehandelnderRef()).append("\n");
		sb.append("Bezeichnung: ").append(converter.convertBezeichnung()).append("\n");
		sb.append("OmimGCode: ").append(converter.convertOmimGCode()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwBehandlungsbausteinTextvorlage
	 */
	public static String encodeBehandlungsbausteinTextvorlage(KbvPrAwBehandlungsbausteinTextvorlage converter) {
		// Five lines result. InterneVorlage and DokumentVorlage follow the two common lines.
		StringBuilder sb = new StringBuilder();
		sb.append("BehandelnderRef: ").append(converter.convertBehandelnderRef()).append("\n");
		sb.append("Bezeichnung: ").append(converter.convertBezeichnung()).append("\n");
		sb.append("InterneVorlage: ").append(converter.convertInterneVorlage()).append("\n");
		sb.append("DokumentVorlage: ").append(converter.convertDokumentVorlage()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwBehandlungsbausteinDiagnose
	 */
	public static String encodeBehandlungsbausteinDiagnose(KbvPrAwBehandlungsbausteinDiagnose converter) {
		// Five lines result.
		StringBuilder sb = new StringBuilder();
		// The singular label Seitenlokalisation prints convertSeitenlokalisationen, so several
		// sides share this one line.
		sb.append("Seitenlokalisation: ").append(converter.convertSeitenlokalisationen()).append("\n");
		sb.append("BehandelnderRef: ").append(converter.convertBehandelnderRef()).append("\n");
		sb.append("Bezeichnung: ").append(converter.convertBezeichnung()).append("\n");
		sb.append("IcdCode: ").append(converter.convertIcdCode()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwBehandlungsbausteinDefinition
	 */
	public static String encodeBehandlungsbausteinDefinition(KbvPrAwBehandlungsbausteinDefinition converter) {
		// Three lines result: the common BehandelnderRef and Bezeichnung plus Id, the smallest
		// Behandlungsbaustein output.
		StringBuilder sb = new StringBuilder();
		sb.append("BehandelnderRef: ").append(converter.convertBehandelnderRef()).append("\n");
		sb.append("Bezeichnung: ").append(converter.convertBezeichnung()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

// Observation div.

	/**
	 * @see ConvertEigeneObservationSpeziell
	 */
	public static String encodeEigeneObservationSpeziell(ConvertEigeneObservationSpeziell converter) {
		// Five lines result. ObservationKomponenten takes the place of the Value, Einheit and
		// Loinc lines of encodeEigeneObservation, and every component goes onto that one line.
		StringBuilder sb = new StringBuilder();
		sb.append("ObservationKomponenten: ").append(converter.convertObservationKomponenten()).append("\n");
		sb.append("Aufnahmezeitpunkt: ").append(converter.convertAufnahmezeitpunkt()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwLeistungsgenehmigungHeilmittel
	 */
	public static String encodeLeistungsgenehmigungHeilmittel(KbvPrAwLeistungsgenehmigungHeilmittel converter) {
		// Twelve lines result.
		StringBuilder sb = new StringBuilder();
		sb.append("IstStatusAktiv: ").append(converter.convertIstStatusAktiv()).append("\n");
		sb.append("KrankenversicherungsverhaeltnisId: ").append(converter.convertKrankenversicherungsverhaeltnisId()).append("\n");
		sb.append("VersichererId: ").append(converter.convertVersichererId()).append("\n");
		sb.append("VersichererIknr: ").append(converter.convertVersichererIknr()).append("\n");
		sb.append("VersichererName: ").append(converter.convertVersichererName()).append("\n");
		sb.append("Bewilligungsdatum: ").append(converter.convertBewilligungsdatum()).append("\n");
		sb.append("LeistungsanfrageId: ").append(converter.convertLeistungsanfrageId()).append("\n");
		// GueltigkeitAb, GueltigkeitBis and LeistungsgenehmigungItem are the three lines added
		// beyond encodeLeistungsgenehmigungPsychotherapie, which otherwise prints the same labels
		// in the same order.
		sb.append("GueltigkeitAb: ").append(converter.convertGueltigkeitAb()).append("\n");
		sb.append("GueltigkeitBis: ").append(converter.convertGueltigkeitBis()).append("\n");
		sb.append("LeistungsgenehmigungItem: ").append(converter.convertLeistungsgenehmigungItem()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwLeistungsgenehmigungPsychotherapie
	 */
	public static String encodeLeistungsgenehmigungPsychotherapie(KbvPrAwLeistungsgenehmigungPsychotherapie converter) {
		// Nine lines result.
		StringBuilder sb = new StringBuilder();
		sb.append("IstStatusAktiv: ").append(converter.convertIstStatusAktiv()).append("\n");
		sb.append("KrankenversicherungsverhaeltnisId: ").append(converter.convertKrankenversicherungsverhaeltnisId()).append("\n");
		sb.append("VersichererId: ").append(converter.convertVersichererId()).append("\n");
		sb.append("VersichererIknr: ").append(converter.convertVersichererIknr()).append("\n");
		sb.append("VersichererName: ").append(converter.convertVersichererName()).append("\n");
		sb.append("Bewilligungsdatum: ").append(converter.convertBewilligungsdatum()).append("\n");
		sb.append("LeistungsanfrageId: ").append(converter.convertLeistungsanfrageId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwLeistungsanfrageHeilmittel
	 */
	public static String encodeLeistungsanfrageHeilmittel(KbvPrAwLeistungsanfrageHeilmittel converter) {
		// Seven lines result. IstStatusAktiv comes first, a line that
		// encodeLeistungsanfragePsychotherapie does not print.
		StringBuilder sb = new StringBuilder();
		sb.append("IstStatusAktiv: ").append(converter.convertIstStatusAktiv()).append("\n");
		sb.append("VersichererId: ").append(converter.convertVersichererId()).append("\n");
		sb.append("VersichererIknr: ").append(converter.convertVersichererIknr()).append("\n");
		sb.append("VersichererName: ").append(converter.convertVersichererName()).append("\n");
		sb.append("Antragsdatum: ").append(converter.convertAntragsdatum()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwLeistungsanfragePsychotherapie
	 */
	public static String encodeLeistungsanfragePsychotherapie(KbvPrAwLeistungsanfragePsychotherapie converter) {
		// Seven lines result. Behandlungsart takes the slot after Antragsdatum.
		StringBuilder sb = new StringBuilder();
		sb.append("VersichererId: ").append(converter.convertVersichererId()).append("\n");
		sb.append("VersichererIknr: ").append(converter.convertVersichererIknr()).append("\n");
		sb.append("VersichererName: ").append(converter.convertVersichererName()).append("\n");
		sb.append("Antragsdatum: ").append(converter.convertAntragsdatum()).append("\n");
		sb.append("Behandlungsart: ").append(converter.convertBehandlungsart()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwVerordnungArbeitsunfaehigkeit
	 */
	public static String encodeVerordnungArbeitsunfaehigkeit(KbvPrAwVerordnungArbeitsunfaehigkeit converter) {
		// Eleven lines result.
		StringBuilder sb = new StringBuilder();
		sb.append("Start: ").append(converter.convertStart()).append("\n");
		// Icd10gm and Text are separate lines. Icd10gm is also the first line of
		// encodeVerordnungHeilmittel and encodeVerordnungHilfsmittel.
		sb.append("Icd10gm: ").append(converter.convertIcd10gm()).append("\n");
		sb.append("Ende: ").append(converter.convertEnde()).append("\n");
		sb.append("Text: ").append(converter.convertText()).append("\n");
		sb.append("Ausstellungsdatum: ").append(converter.convertAusstellungsdatum()).append("\n");
		sb.append("Grund: ").append(converter.convertGrund()).append("\n");
		sb.append("Art: ").append(converter.convertArt()).append("\n");
		sb.append("Feststelldatum: ").append(converter.convertFeststelldatum()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwVerordnungArzneimittel
	 */
	public static String encodeVerordnungArzneimittel(KbvPrAwVerordnungArzneimittel converter) {
		// Ten lines result.
		StringBuilder sb = new StringBuilder();
		sb.append("MedikamentId: ").append(converter.convertMedikamentId()).append("\n");
		sb.append("Gebrauchsanweisung: ").append(converter.convertGebrauchsanweisung()).append("\n");
		// The label BehandlenderId is spelled exactly like its accessor, while other labels spell
		// Behandelnder, so a consumer keyed on that spelling misses this line.
		sb.append("BehandlenderId: ").append(converter.convertBehandlenderId()).append("\n");
		sb.append("Abgabehinweis: ").append(converter.convertAbgabehinweis()).append("\n");
		sb.append("Dosieranweisung: ").append(converter.convertDosieranweisung()).append("\n");
		sb.append("AnzahlPackungen: ").append(converter.convertAnzahlPackungen()).append("\n");
		// IstAutIdem prints the accessor's result as text, so a true value reads IstAutIdem: true.
		sb.append("IstAutIdem: ").append(converter.convertIstAutIdem()).append("\n");
		sb.append("Ausstellungsdatum: ").append(converter.convertAusstellungsdatum()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwVerordnungHeilmittel
	 */
	public static String encodeVerordnungHeilmittel(KbvPrAwVerordnungHeilmittel converter) {
		// Nine lines result.
		StringBuilder sb = new StringBuilder();
		sb.append("Icd10gm: ").append(converter.convertIcd10gm()).append("\n");
		sb.append("Grund: ").append(converter.convertGrund()).append("\n");
		sb.append("Erlaeuterung: ").append(converter.convertErlaeuterung()).append("\n");
		sb.append("Bezeichnung: ").append(converter.convertBezeichnung()).append("\n");
		// AuthoredOn is an English label over convertAusstellungsdatum. The other Verordnung
		// encoders label that accessor Ausstellungsdatum.
		sb.append("AuthoredOn: ").append(converter.convertAusstellungsdatum()).append("\n");
		sb.append("DiagnoseRef: ").append(converter.convertDiagnoseRef()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwVerordnungHilfsmittel
	 */
	public static String encodeVerordnungHilfsmittel(KbvPrAwVerordnungHilfsmittel converter) {
		// Nine lines result.
		StringBuilder sb = new StringBuilder();
		sb.append("Icd10gm: ").append(converter.convertIcd10gm()).append("\n");
		sb.append("HilfsmittelId: ").append(converter.convertHilfsmittelId()).append("\n");
		sb.append("Ausstellungsdatum: ").append(converter.convertAusstellungsdatum()).append("\n");
		sb.append("DiagnoseId: ").append(converter.convertDiagnoseId()).append("\n");
		sb.append("Grund: ").append(converter.convertGrund()).append("\n");
		// The label Erlaeuterung is singular, while the accessor is convertErlaeuterungen, so all
		// explanations land on this one line.
		sb.append("Erlaeuterung: ").append(converter.convertErlaeuterungen()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwWeiterbehandlungDurch
	 */
	public static String encodeWeiterbehandlungDurch(KbvPrAwWeiterbehandlungDurch converter) {
		// Four lines result.
		StringBuilder sb = new StringBuilder();
		sb.append("AuthoredOn: ").append(converter.convertAusstellungsdatum()).append("\n");
		// Performer is an English label over convertWeiterbehandlungDurch.
		sb.append("Performer: ").append(converter.convertWeiterbehandlungDurch()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwUeberweisungKhEinweisung
	 */
	public static String encodeUeberweisungKhEinweisung(KbvPrAwUeberweisungKhEinweisung converter) {
		// Eighteen lines result.
		StringBuilder sb = new StringBuilder();
		sb.append("Operationsdatum: ").append(converter.convertOperationsdatum()).append("\n");
		sb.append("Ausstellungsdatum: ").append(converter.convertAusstellungsdatum()).append("\n");
		// Three labels here differ from their accessors: Erlaeuterung prints convertHinweise,
		// IstMuster6 prints convertMusterTyp, and UeberweisungAnFachrichtung prints
		// convertUeberweisungAnText. Interpret those lines by their accessors.
		sb.append("Erlaeuterung: ").append(converter.convertHinweise()).append("\n");
		sb.append("Leistungsart: ").append(converter.convertLeistungsart()).append("\n");
		sb.append("AuftragOderFragestellung: ").append(converter.convertAuftragOderFragestellung()).append("\n");
		sb.append("IstMuster6: ").append(converter.convertMusterTyp()).append("\n");
		sb.append("Auftragsart: ").append(converter.convertAuftragsart()).append("\n");
		sb.append("UeberweisungAnFachrichtung: ").append(converter.convertUeberweisungAnText()).append("\n");
		sb.append("DiagnoseFreitext: ").append(converter.convertDiagnoseFreitext()).append("\n");
		// Diagnosen, BefundeRef and BefundeText are one line each, and the Diagnose free text is
		// printed separately just above.
		sb.append("Diagnosen: ").append(converter.convertDiagnosen()).append("\n");
		sb.append("BefundeRef: ").append(converter.convertBefundeRef()).append("\n");
		sb.append("BefundeText: ").append(converter.convertBefundeText()).append("\n");
		sb.append("Untersuchungsergebnisse: ").append(converter.convertUntersuchungsergebnisse()).append("\n");
		sb.append("BisherigeMassnahmen: ").append(converter.convertBisherigeMassnahmen()).append("\n");
		sb.append("ArbeitsunfaehigBis: ").append(converter.convertArbeitsunfaehigBis()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwBehandlungImAuftragUeberweisung
	 */
	public static String encodeBehandlungImAuftragUeberweisung(KbvPrAwBehandlungImAuftragUeberweisung converter) {
		// Eighteen lines result, starting with IstAbrechnungsrelevant.
		StringBuilder sb = new StringBuilder();
		sb.append("IstAbrechnungsrelevant: ").append(converter.convertIstAbrechnungsrelevant()).append("\n");
		sb.append("Ausstellungsdatum: ").append(converter.convertAusstellungsdatum()).append("\n");
		sb.append("Leistungsart: ").append(converter.convertLeistungsart()).append("\n");
		// The Ueberweiser is printed as Id, Info and Lanr, with Auftragsbeschreibung between the
		// Id and the Info.
		sb.append("UeberweiserId: ").append(converter.convertUeberweiserId()).append("\n");
		sb.append("Auftragsbeschreibung: ").append(converter.convertAuftragsbeschreibung()).append("\n");
		sb.append("UeberweiserInfo: ").append(converter.convertUeberweiserInfo()).append("\n");
		sb.append("UeberweiserLanr: ").append(converter.convertUeberweiserLanr()).append("\n");
		sb.append("UeberweisungAnRef: ").append(converter.convertUeberweisungAnRef()).append("\n");
		sb.append("UeberweisungAnInfo: ").append(converter.convertUeberweisungAnInfo()).append("\n");
		sb.append("DiagnoseInTextform: ").append(converter.convertDiagnoseInTextform()).append("\n");
		// DiagnosenRef, BefundRef and MedikationRef each get their own line, followed by
		// BefundOderMedikation as a separate value.
		sb.append("DiagnosenRef: ").append(converter.convertDiagnosenRef()).append("\n");
		sb.append("BefundRef: ").append(converter.convertBefundRef()).append("\n");
		sb.append("MedikationRef: ").append(converter.convertMedikationRef()).append("\n");
		sb.append("BefundOderMedikation: ").append(converter.convertBefundOderMedikation()).append("\n");
		sb.append("Ausnahmekennziffern: ").append(converter.convertAusnahmekennziffern()).append("\n");
		sb.append("BegegnungId: ").append(converter.convertBegegnungId()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");
		return sb.toString();
	}

	/**
	 * @see KbvPrAwBezugsperson
	 */
	public static String encodeBezugsperson(KbvPrAwBezugsperson converter) {
		// Seven lines result.
		StringBuilder sb = new StringBuilder();
		sb.append("Name: ").append(converter.convertName()).append("\n");
		sb.append("Geschlecht: ").append(converter.convertGeschlecht()).append("\n");
		sb.append("Adresse: ").append(converter.convertAdresse()).append("\n");
		sb.append("Geburtsdatum: ").append(converter.convertGeburtsdatum()).append("\n");
		// The label Kondaktdaten is spelled exactly like its accessor, unlike the Kontaktdaten
		// labels of other encoders, so a consumer keyed on one spelling misses the other.
		sb.append("Kondaktdaten: ").append(converter.convertKondaktdaten()).append("\n");
		sb.append("PatientId: ").append(converter.convertPatientId()).append("\n");
		sb.append("Id: ").append(converter.getId()).append("\n");

		// The blank line above is only layout. The returned text still ends with the newline after
		// Id.
		return sb.toString();
	}
}
