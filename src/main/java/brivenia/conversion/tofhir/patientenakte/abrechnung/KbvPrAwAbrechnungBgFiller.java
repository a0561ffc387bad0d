/*
 * Builds a FHIR Claim for the BG billing profile from a KbvPrAwAbrechnungBg model. convertSpecific
 * runs a fixed sequence of steps that each write into the claim inherited from
 * BriveniaAbrechnungFiller. It mixes the shared base steps (status, type, patient, priority,
 * related claim, referral, insurance) with the BG-specific ones defined here. A missing invoice
 * number, invoice date or invoice recipient id stops the conversion with a NullPointerException
 * from Objects.requireNonNull, while the provider check raises a BriveniaException. Items from
 * expenses and special costs are appended, and extensions for reminders and the accident company
 * come last.
 */
package brivenia.conversion.tofhir.patientenakte.abrechnung;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungArt;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungIdentifiertyp;
import container.KontaktDaten;
import brivenia.container.abrechnung.Mahnung;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwAbrechnungBg;
import brivenia.exception.BriveniaException;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Identifier;

import fhir.type.util.CodeableConceptUtils;
import fhir.type.util.ExtensionUtils;
import util.group.IterableUtil;

/**
 * Klasse zur Konvertierung des {@link KbvPrAwAbrechnungBg} Containers zu einer {@link Claim}.
 * (Enthält alle Elemente des BriveniaAbrechnung Profil, sowie des Bg-BriveniaAbrechnung-Profils)
 *
 */
public class KbvPrAwAbrechnungBgFiller extends BriveniaAbrechnungFiller {

	/**
	 * Kept with its concrete type so the BG-only getters are reachable; the base class holds the
	 * same object typed as BriveniaAbrechnung.
	 */
	private KbvPrAwAbrechnungBg converter;

	/**
	 * Erzeugt eine neue {@link KbvPrAwAbrechnungBgFiller} Klasse, für die Konvertierung ab der übergebenen model-Klasse.
	 * @param converter Konvertierpunkt (Model-Klasse)
	 */
	public KbvPrAwAbrechnungBgFiller(KbvPrAwAbrechnungBg converter) {
		super(converter);
		this.converter = converter;
	}

	/**
	 * The call order decides the order of entries in the claim's lists: expenses come before
	 * special costs in claim.item, and every reminder extension comes before the accident-company
	 * extension.
	 */
	@Override
	public Claim convertSpecific() {
		addIdentifier();
		addStatus();
		addType();
		addSubType();
		addUse();
		addPatient();
		addCreated();
		addInsurer();
		addProvider();
		addPriority();
		addRelated();
		addReferral();
		addInsurance();
		addItem();
		addExtension();
		return claim;
	}

	private void addIdentifier() {
		// requireNonNull returns its argument, so the check and the read happen in one step; a
		// null invoice number aborts before any identifier is added.
		String rechnungnr = Objects.requireNonNull(converter.convertRechnungsnummer(), "Rechnungsnummer may not be null");
		Identifier idf = claim.addIdentifier();
		idf.setType(KBVCSAWAbrechnungIdentifiertyp.RECHNUNGSNUMMER.toCodeableConcept());
		idf.setValue(rechnungnr);
	}

	private void addSubType() {
		claim.setSubType(CodeableConceptUtils.create(KBVCSAWAbrechnungArt.BG));
	}

	private void addCreated() {
		Date date = Objects.requireNonNull(converter.convertRechnungsdatum(), "Rechnungsdatum is required");
		claim.setCreated(date);
	}

	private void addInsurer() {
		// The recipient id is required, while the IKNR may be null and is handed on as it is.
		String insurerId = Objects.requireNonNull(converter.convertRechnungsempfaengerId(), "Rechnungsempfänger is required");
		String insurerIknr = converter.convertRechnungsempfaengerIknr();
		claim.setInsurer(BriveniaReference.fromId(BriveniaProfile.ORGANISATION, insurerId).obtainReferenceIknr(insurerIknr));
	}

	private void addProvider() {
		String providerId = converter.convertBetriebsstaetteRechnungserstellerId();
		String providerIknr = converter.convertBetriebsstaetteRechnungserstellerIknr();
		// Only both values missing is rejected; an id alone or an IKNR alone is passed on to build
		// the facility reference.
		if (providerId == null && providerIknr == null) {
			throw new BriveniaException("Either organisation id or iknr may not be null");
		}
		claim.setProvider(BriveniaReference.fromId(BriveniaProfile.BETRIEBSSTAETTE, providerId).obtainReferenceIknr(providerIknr));
	}

	/**
	 * Expenses are appended before special costs, so claim.item lists them in that order.
	 */
	private void addItem() {
		addItem(converter.convertAuslagen());
		addItem(converter.convertBesondereKosten());
	}

	private void addExtension() {
		addMahnung();
		addUnfallbetrieb();
	}

	private void addMahnung() {
		// Each reminder becomes its own extension directly on the claim.
		List<Mahnung> mahnungList = converter.convertMahnungen();
		IterableUtil.doForEachElement(mahnungList, mahnung -> { claim.addExtension(mahnung.toExtension()); });
	}

	private void addUnfallbetrieb() {
		// Builds one complex extension whose sub-extensions are, in order, the company reference,
		// one kontaktdaten entry per contact and the place.
		Extension ext = ExtensionUtils.addExtensionExtension(claim, "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_BG_Unfallbetrieb");
		String organizationRef = converter.convertReferenzZumUnfallbetrieb();
		ExtensionUtils.addReferenceExtension(ext, "reference", BriveniaReference.fromId(BriveniaProfile.ORGANISATION, organizationRef).obtainReference());
		List<KontaktDaten> kontaktDatenList = converter.convertUnfallKontakte();
		IterableUtil.doForEachElement(kontaktDatenList, kd -> {
			Extension kontaktExt = ext.addExtension();
			kontaktExt.setUrl("kontaktdaten");
			kontaktExt.setValue(kd.toContactPoint());
		});
		String ort = converter.convertUnfallOrt();
		ExtensionUtils.addStringExtension(ext, "ort", ort);
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainAbrechnungBg(converter);
	}
}
