/*
 * Builds a FHIR Condition describing an accident from the KbvPrAwUnfall converter.
 * convertSpecific, reached through the FillResource base, fills the condition field created with
 * the filler: status values, a fixed code, references, dates, recorder and notes. Last, it adds
 * one parent extension that holds the accident details as named sub-extensions. References are
 * built by BriveniaReference.fromId from a profile and an id string. obtainStructuredNarrative
 * takes its narrative elements from the converter rather than from the Condition.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.valueset.ConditionClinicalStatusCodes;
import brivenia.constant.codesystem.valueset.ConditionVerificationStatus;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwUnfall;
import brivenia.conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.Condition;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import fhir.type.util.CodeableConceptUtils;
import fhir.type.util.ExtensionUtils;
import util.group.IterableUtil;

public class KbvPrAwUnfallFiller extends FillResource<Condition> {
	private Condition condition = new Condition();
	/**
	 * Kept as the concrete KbvPrAwUnfall type, next to the instance passed to super, so that the
	 * accident-specific convert methods can be called.
	 */
	private KbvPrAwUnfall converter;

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwUnfallFiller.class);

	public KbvPrAwUnfallFiller(KbvPrAwUnfall converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public Condition convertSpecific() {
		addClinicalStatus();
		addVerificationStatus();
		addCode();
		addSubject();
		addEncounter();
		addOnset();
		addRecordedDate();
		addRecorder();
		addNote();

		addExtension();

		LOG.debug("Everything unfall related converted!");
		return condition;
	}

	private void addClinicalStatus() {
		ConditionClinicalStatusCodes status = converter.convertKlinischerStatus();
		condition.setClinicalStatus(CodeableConceptUtils.create(status));
	}

	private void addVerificationStatus() {
		ConditionVerificationStatus status = converter.convertVerificationStatus();
		condition.setVerificationStatus(CodeableConceptUtils.create(status));
	}

	private void addCode() {
		// The code is the fixed accident entry of the KBV resource-type code system, not a
		// diagnosis, so every accident Condition gets the same code.
		condition.setCode(CodeableConceptUtils.create(KBVCSAWRessourcentyp.UNFALL));
	}

	private void addSubject() {
		// The patient and encounter ids pass through requireNonNull; the recorder and
		// accident-company ids further down are used without such a check.
		String id = BriveniaUtils.requireNonNull(converter.convertPatientId(), "Referenz zu Patient wird benötigt");
		condition.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
	}

	private void addEncounter() {
		String begegnung = BriveniaUtils.requireNonNull(converter.convertBegegnungId(),
				"Referenz zu Begegnung wird benötigt");
		condition.setEncounter(BriveniaReference.fromId(BriveniaProfile.BEGEGNUNG, begegnung).obtainReference());
	}

	private void addOnset() {
		Date date = converter.convertZeitstempel();
		condition.setOnset(new DateTimeType(date));
	}

	private void addRecordedDate() {
		// The first treatment date becomes the recorded date, while the onset comes from the
		// converter's timestamp.
		Date date = converter.convertErstmaligBehandeltAm();
		condition.setRecordedDate(date);
	}
	
	private void addRecorder() {
		String asserterId = converter.convertErstmaligBehandeltVonId();
		String asserterName = converter.convertErstmaligBehandeltVonName();
		// Display and reference are set on one Reference: the name of the first treating person
		// and the reference string from fromId with the BEHANDELNDER profile. This uses getRef
		// here rather than obtainReference.
		condition.getRecorder().setDisplay(asserterName).setReference(BriveniaReference.fromId(BriveniaProfile.BEHANDELNDER, asserterId).getRef());
	}

	private void addNote() {
		List<String> noteList = converter.convertText();
		// Each string becomes its own Annotation on the Condition.
		IterableUtil.doForEachElement(noteList, string -> condition.addNote(new Annotation().setText(string)));
	}

	private void addExtension() {
		// All accident details hang below this single parent extension on the Condition, each as a
		// sub-extension named by its slice name; the helper calls below add them to ext, not to
		// the Condition.
		Extension ext = ExtensionUtils.addExtensionExtension(condition,
				"https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Unfall_Zusatzinfo");

		String unfallbetrieb = converter.convertUnfallbetriebRef();
		ExtensionUtils.addReferenceExtension(ext, "unfallbetrieb",
				BriveniaReference.fromId(BriveniaProfile.ORGANISATION, unfallbetrieb).obtainReference());
		String unfallort = converter.convertUnfallort();
		ExtensionUtils.addReferenceDisplayExtension(ext, "unfallort", unfallort);
		Date beginnDerArbeitszeit = converter.convertBeginnDerArbeitszeit();
		ExtensionUtils.addDateTimeExtension(ext, "beginn_der_Arbeitszeit", beginnDerArbeitszeit);
		Date endeDerArbeitszeit = converter.convertEndeDerArbeitszeit();
		ExtensionUtils.addDateTimeExtension(ext, "ende_der_Arbeitszeit", endeDerArbeitszeit);
		String unfallhergang = converter.convertUnfallhergang();
		ExtensionUtils.addStringExtension(ext, "angaben_zum_Unfallhergang_und_zur_Taetigkeit", unfallhergang);
		String verhaltenNachDemUnfall = converter.convertVerhaltenNachDemUnfall();
		ExtensionUtils.addStringExtension(ext, "verhalten_der_versicherten_Person_nach_dem_Unfall", verhaltenNachDemUnfall);
		String vorherigeBehandlung = converter.convertVorherigeBehandlung();
		ExtensionUtils.addStringExtension(ext, "art_der_ersten_nicht_zu_der_Fachgruppe_des_behandelnden_Arztes_spezifizierte_Versorgung", vorherigeBehandlung);
		Boolean istBesondereBehandlung = converter.convertIstBesondereBehandlung();
		ExtensionUtils.addBooleanExtension(ext, "allgemeine_besondere_Behandlung", istBesondereBehandlung);
		Boolean istStationaer = converter.convertIstStationaer();
		// The stationary flag is stored under the slice for the outpatient/inpatient choice.
		ExtensionUtils.addBooleanExtension(ext, "ambulant_stationaer", istStationaer);
		String weiterbehandlungDurch = converter.convertWeiterbehandlungDurch();
		ExtensionUtils.addReferenceDisplayExtension(ext, "weiterbehandlung_erfolgt_durch", weiterbehandlungDurch);
		String berteilung = converter.convertBeurteilungDerArbeitsfaehigkeit();
		ExtensionUtils.addStringExtension(ext, "beurteilung_der_arbeitsfaehigkeit", berteilung);
		Boolean zweifel = converter.convertSindZweifelAmArbeitsunfall();
		ExtensionUtils.addBooleanExtension(ext, "ergeben_sich_Zweifel_an_einem_Arbeitsunfall_aus_Hergang_und_Befund", zweifel);
		List<String> aerzteList = converter.convertListeWeitererAerzte();
		// Each further doctor adds a separate sub-extension under the same name, so this slice
		// repeats once per list entry.
		IterableUtil.doForEachElement(aerzteList, string -> ExtensionUtils.addReferenceDisplayExtension(ext, "folgende_Aerzte_sind_zur_Klaerung_der_Diagnose_oder_Weiterbehandlung_notwendig", string));
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainUnfall(converter);
	}

}
