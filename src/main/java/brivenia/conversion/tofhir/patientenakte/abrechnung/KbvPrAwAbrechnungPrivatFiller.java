/*
 * Converts a KbvPrAwAbrechnungPrivat model into a FHIR Claim for the private billing profile.
 * convertSpecific calls the shared base steps and the private-specific ones in a fixed order, all
 * writing into the inherited claim. Beyond the common fields it sets the billing service as
 * insurer with customer-number extensions, the treating person as provider, bank details as payee
 * and an optional tariff entry. It also appends three item groups and extensions for payment
 * amounts, reminders and the self-paying invoice recipient. Missing required values stop the
 * conversion with a NullPointerException or, for the recipient, a BriveniaException.
 */
package brivenia.conversion.tofhir.patientenakte.abrechnung;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungIdentifiertyp;
import brivenia.constant.codesystem.valueset.KBVVSAWAbrechnungArtPrivat;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.container.abrechnung.Kontoverbindung;
import brivenia.container.abrechnung.Mahnung;
import brivenia.container.abrechnung.Zahlbetrag;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwAbrechnungPrivat;
import brivenia.exception.BriveniaException;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.codesystems.Payeetype;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import fhir.type.util.CodeableConceptUtils;
import fhir.type.util.ExtensionUtils;

/**
 * {@link BriveniaAbrechnungFiller}-Klasse für die Konvertierung zu {@link KbvPrAwAbrechnungPrivat}-Profil.
 *
 */
public class KbvPrAwAbrechnungPrivatFiller extends BriveniaAbrechnungFiller {

	private KbvPrAwAbrechnungPrivat converter;
	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwAbrechnungPrivatFiller.class);

	/**
	 * Erzeugt eine neue {@link KbvPrAwAbrechnungPrivatFiller} Klasse, für die Konvertierung ab der übergebenen model-Klasse.
	 * @param converter Konvertierpunkt (Model-Klasse)
	 */
	public KbvPrAwAbrechnungPrivatFiller(KbvPrAwAbrechnungPrivat converter) {
		super(converter);
		this.converter = converter;
	}

	/**
	 * The order fixes list order in the result: items are compensation, expenses, other fees, and
	 * extensions are payment amounts, then reminders, then the recipient.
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
		addPayee();
		addReferral();
		addSupportingInfo();
		addInsurance();
		addItem();
		addExtension();
		return claim;
	}

	private void addIdentifier() {
		String rechnungnummer = Objects.requireNonNull(converter.convertRechnungsnummer(), "Rechnungnummer is missing");
		Identifier idf = claim.addIdentifier();
		idf.setType(KBVCSAWAbrechnungIdentifiertyp.RECHNUNGSNUMMER.toCodeableConcept());
		idf.setValue(rechnungnummer);
	}

	private void addSubType() {
		KBVVSAWAbrechnungArtPrivat privateAbrechnungsart = Objects.requireNonNull(converter.convertPrivaterAbrechnungstyp(), "Privater abrechnungstyp is required!");
		claim.setSubType(CodeableConceptUtils.create(privateAbrechnungsart));
	}

	private void addCreated() {
		Date date = Objects.requireNonNull(converter.convertRechnungsdatum(), "Rechnungsdatum is required");
		claim.setCreated(date);
	}

	private void addInsurer() {
		String orgId = converter.convertAbrechnungsdienstId();
		String orgIknr = converter.convertAbrechnungsdienstIknr();
		List<String> kundennrList = converter.convertKundennummerAbrechnungsdienst();
		// Customer numbers become string extensions on the insurer reference itself, one per
		// entry, not on the claim.
		Reference insurerRef = BriveniaReference.fromId(BriveniaProfile.ORGANISATION, orgId).obtainReferenceIknr(orgIknr);
		for (String kundennummer : kundennrList) {
			ExtensionUtils.addStringExtension(insurerRef, BriveniaExtensionUrls.AWAbrechnungprivat.KUNDENNUMMER_ABRECHNUNGSDIENST, kundennummer);
		}
		claim.setInsurer(insurerRef);
	}

	private void addProvider() {
		// The provider is the treating person and carries no IKNR, unlike the BG and HZV fillers.
		String behandelnderId = Objects.requireNonNull(converter.convertBehandelnderFunktionId(), "Reference to Behandelnder is required");
		claim.setProvider(BriveniaReference.fromId(BriveniaProfile.BEHANDELNDERFUNKTION, behandelnderId).obtainReference());
	}

	private void addPayee() {
		List<Kontoverbindung> kontoverbindung = converter.convertKontoverbindung();
		// Without bank details no payee is set at all; if entries exist but all are null or empty,
		// a payee with the provider type and no extensions is still set.
		if (kontoverbindung == null || kontoverbindung.isEmpty()) {
			return;
		}
		Claim.PayeeComponent pc = new Claim.PayeeComponent();
		Payeetype provider = Payeetype.PROVIDER;
		pc.setType(CodeableConceptUtils.create(provider.getSystem(), provider.toCode()));
		pc.setExtension(kontoverbindung.stream().filter(kv -> kv != null && !kv.isEmpty()).map(Kontoverbindung::toExtension).collect(Collectors.toList()));
		claim.setPayee(pc);
	}

	private void addSupportingInfo() {
		String zusaetzlicharPrivattarif = converter.convertZusaetzlicherPrivattarif();
		if (NullOrEmptyUtil.isNullOrEmpty(zusaetzlicharPrivattarif)){
			return;
		}
		// This profile adds just this one supporting entry, so its sequence is fixed at 1 instead
		// of coming from the base counter; a null or empty tariff adds none.
		Claim.SupportingInformationComponent sic = claim.addSupportingInfo();
		sic.setSequence(1);
		sic.setCategory(CodeableConceptUtils.create("Privattarif_Sonstige"));
		Coding code = new Coding();
		code.setCode(zusaetzlicharPrivattarif);
		code.setDisplay("Tarif (FaktorMed, FaktorTech, FaktorLab)");
		sic.setCode(new CodeableConcept(code));
	}

	private void addItem() {
		addItem(converter.convertEntschaedigung());
		addItem(converter.convertAuslagen());
		addItem(converter.convertSonstigesHonorar());
	}

	private void addExtension() {
		addZahlbetraege();
		addMahnung();
		addRechnungsempfaengerSelbstzahler();
	}

	private void addZahlbetraege() {
		List<Zahlbetrag> zahlbetraege = converter.convertZahlbetraege();
		// addAll appends, so extensions already on the claim stay; null or empty amounts are
		// dropped before mapping.
		claim.getExtension().addAll(zahlbetraege.stream().filter(zb -> zb != null && !zb.isEmpty()).map(Zahlbetrag::toExtension).collect(Collectors.toList()));
	}

	private void addMahnung() {
		List<Mahnung> mahnungen = converter.convertMahnungen();
		// A null reminder list adds nothing; otherwise each reminder is appended after the payment
		// amounts.
		if (mahnungen != null) {
			mahnungen.forEach(mahnung -> { claim.addExtension(mahnung.toExtension()); });
		}
	}

	private void addRechnungsempfaengerSelbstzahler() {
		// The patient is preferred as recipient; only when its id is null or empty is the related
		// person's id used, together with its profile. Example: an empty patient id and a present
		// related-person id give a BEZUGSPERSON reference.
		String patientId = converter.convertRechnungsempfaengerPatientId();
		BriveniaProfile profile = BriveniaProfile.PATIENT;
		if (NullOrEmptyUtil.isNullOrEmpty(patientId)) {
			patientId = converter.convertRechnungsempfaengerBezugspersonId();
			profile = BriveniaProfile.BEZUGSPERSON;
		}
		// With neither id present the error is logged and the conversion aborts, so the claim
		// never lacks this extension.
		if (NullOrEmptyUtil.isNullOrEmpty(patientId)) {
			LOG.error("Referenz zu Selbstzahler is required here");
			throw new BriveniaException();
		}
		claim.addExtension()
			.setUrl(BriveniaExtensionUrls.AWAbrechnungprivat.RECHNUNGSEMPFAENGER_SELBSTZAHLER.getUrl())
			.setValue(BriveniaReference.fromId(profile, patientId).obtainReference());
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainAbrechnungPrivat(converter);
	}

}
