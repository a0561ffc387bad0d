/*
 * Maps a KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv model onto a FHIR Claim for the
 * HZV/selective-care billing profile. Unlike the BG and private fillers, the invoice number and
 * the invoice recipient are optional here, while the facility reference and the invoice
 * information are required. Supporting information is added through the base fillSupportingInfo,
 * whose shared counter numbers the entries in the order the add methods run. Insurance is
 * overridden to emit one non-focal component per insurance relationship, numbered by this class's
 * own counter, and the reminders become the claim's extensions.
 */
package brivenia.conversion.tofhir.patientenakte.abrechnung;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungArt;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungIdentifiertyp;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungInformationKategorie;
import brivenia.container.abrechnung.HzvVersicherungsverhaeltnis;
import brivenia.container.abrechnung.Mahnung;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import fhir.type.util.CodeableConceptUtils;
import fhir.type.util.QuantityUtils;

/**
 * Claim Mapper für {@link KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv}
 *
 */
public class KbvPrAwAbrechnungHzvBesondereVersorgungSelektivFiller extends BriveniaAbrechnungFiller {

	private KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv converter;
	/**
	 * Next sequence number for insurance components, starting at 1 and independent of the base
	 * class's supportingInfoCounter; it is never reset, so a second convertSpecific call on the
	 * same instance would continue numbering where the first stopped.
	 */
	private int counter = 1;
	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwAbrechnungHzvBesondereVersorgungSelektivFiller.class);

	/**
	 * Erzeugt eine neue {@link KbvPrAwAbrechnungHzvBesondereVersorgungSelektivFiller} Klasse, für die Konvertierung ab der übergebenen model-Klasse.
	 * @param converter Konvertierpunkt (Model-Klasse)
	 */
	public KbvPrAwAbrechnungHzvBesondereVersorgungSelektivFiller(KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv converter) {
		super(converter);
		this.converter = converter;
	}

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
		// Supporting information is filled before insurance, but the two use separate counters, so
		// their sequence numbers do not affect each other.
		addSupportingInfo();
		addInsurance();
		addExtension();
		LOG.debug("Everything Abrechnung bg related converted!");
		return claim;
	}


	/**
	 * Optional here: a null invoice number leaves claim.identifier empty instead of failing.
	 */
	private void addIdentifier() {
		String ref = converter.convertRechnungsnummer();
		if (ref != null) {
			Identifier id = claim.addIdentifier();
			id.setType(KBVCSAWAbrechnungIdentifiertyp.RECHNUNGSNUMMER.toCodeableConcept());
			id.setValue(ref);
		}
	}

	private void addSubType() {
		claim.setSubType(CodeableConceptUtils.create(KBVCSAWAbrechnungArt.HZV_BESONDEREVERSORGUNG_SELEKTIV));
	}

	private void addCreated() {
		Date created = Objects.requireNonNull(converter.convertRechnungsdatum(), "Rechnungsdatum is requried");
		claim.setCreated(created);
	}

	/**
	 * A null or empty recipient id leaves claim.insurer unset; the IKNR is only read once an id
	 * exists.
	 */
	private void addInsurer() {
		String insurerId = converter.convertRechnungsempfaengerId();
		if (NullOrEmptyUtil.isNullOrEmpty(insurerId)){
			return;
		}
		String insurerIknr = converter.convertRechnungsempfaengerIknr();
		claim.setInsurer(BriveniaReference.fromId(BriveniaProfile.ORGANISATION, insurerId).obtainReferenceIknr(insurerIknr));
	}

	private void addProvider() {
		// The facility id is required, the IKNR may be null and is passed on unchanged.
		String providerId = Objects.requireNonNull(converter.convertBetriebsstaetteId(), "Referenz zu Betriebsstaette wird benoetigt hier");
		String providerIknr = converter.convertBetriebsstaetteIknr();
		claim.setProvider(BriveniaReference.fromId(BriveniaProfile.BETRIEBSSTAETTE, providerId).obtainReferenceIknr(providerIknr));
	}

	/**
	 * Sequence numbers come from the shared base counter in this call order. Example: with a
	 * correction counter, invoice information and two ring-trial certificates the entries get 1,
	 * 2, 3 and 4; without the correction counter the invoice information starts at 1. Null content
	 * creates no component, so it takes no number.
	 */
	private void addSupportingInfo() {
		addKorrekturzaehler();
		addRechnungsinformation();
		addRingversuchezertifikate();
		addLeistungsgenehmigungenPsychotherapie();
		addHeilmittel();
		addVertragskennzeichen();
	}

	private void addKorrekturzaehler() {
		BigDecimal korrektur = converter.convertKorrekturzaehler();
		fillSupportingInfo(korrektur, KBVCSAWAbrechnungInformationKategorie.KORREKTURZAEHLER,
			za -> QuantityUtils.create(za, "1", "1"));
	}

	/**
	 * requireNonNull both enforces the required field and makes sure fillSupportingInfo adds the
	 * entry, since that method skips null content.
	 */
	private void addRechnungsinformation() {
		String rechnungsInfo = Objects.requireNonNull(converter.convertRechnungsinformation(), "Rechnungsinformation is required");
		fillSupportingInfo(rechnungsInfo, KBVCSAWAbrechnungInformationKategorie.RECHNUNGSINFORMATIONEN,
			in -> new StringType(rechnungsInfo));
	}

	private void addRingversuchezertifikate() {
		List<String> ringversuche = converter.convertRingversuchszertifikat();
		fillSupportingInformation(ringversuche, KBVCSAWAbrechnungInformationKategorie.RINGVERSUCHSZERTIFIKAT, ref -> {
			return BriveniaReference.fromId(BriveniaProfile.RINGVERSUCHSZERTIFIKAT, ref).obtainReference();
		});
	}

	/**
	 * Psychotherapy and remedy approvals share the LEISTUNGSGENEHMIGUNG category and differ only
	 * in the profile of their references.
	 */
	private void addLeistungsgenehmigungenPsychotherapie() {
		List<String> psyhoList = converter.convertLeistungsgenehmigungPsychotherapie();
		fillSupportingInformation(psyhoList, KBVCSAWAbrechnungInformationKategorie.LEISTUNGSGENEHMIGUNG, ref -> {
			return BriveniaReference.fromId(BriveniaProfile.LEISTUNGSGENEHMIGUNG_PSYCHOTHERAPIE, ref).obtainReference();
		});
	}

	private void addHeilmittel() {
		List<String> heilmittel = converter.convertLeistungsgenehmigungHeilmittel();
		fillSupportingInformation(heilmittel, KBVCSAWAbrechnungInformationKategorie.LEISTUNGSGENEHMIGUNG, ref -> {
			return BriveniaReference.fromId(BriveniaProfile.LEISTUNGSGENEHMIGUNG_HEILMITTEL, ref).obtainReference();
		});
	}

	private void addVertragskennzeichen() {
		List<String> vertragskennzeichen = converter.convertVertragskennzeichen();
		for (String string : vertragskennzeichen) {
			fillSupportingInfo(string, KBVCSAWAbrechnungInformationKategorie.VERTRAGSKENNZEICHEN,
				str -> new StringType(str));
		}
	}

	/**
	 * Replaces the base behaviour, which adds one focal component with a placeholder coverage when
	 * no id exists; here a null list adds no insurance at all. Example: three relationships yield
	 * sequences 1, 2 and 3, all with focal false.
	 */
	@Override
	protected void addInsurance() {
		List<HzvVersicherungsverhaeltnis> verhaeltnisse = converter.convertHzvVersicherungsverhaeltnisse();
		if (verhaeltnisse == null) {
			return;
		}
		for (HzvVersicherungsverhaeltnis versicherungsverhaeltnis : verhaeltnisse) {
			addInsuranceComponent(versicherungsverhaeltnis);
		}
	}

	private Claim.InsuranceComponent addInsuranceComponent(HzvVersicherungsverhaeltnis verhaeltnis) {
		Claim.InsuranceComponent ic = claim.addInsurance();
		// Post-increment hands out 1 for the first component, then 2, and so on.
		ic.setSequence(counter++);
		ic.setFocal(false); // immer false
		ic.setCoverage(verhaeltnis.obtainReference());
		return ic;
	}

	/**
	 * setExtension replaces the whole extension list; none of the earlier steps in convertSpecific
	 * adds extensions to the claim, so only the reminders end up there.
	 */
	private void addExtension() {
		List<Mahnung> mahnungen = converter.convertMahnungen();
		claim.setExtension(mahnungen.stream().map(mahnung -> mahnung.toExtension()).collect(Collectors.toList()));
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainAbrechnungHzvBesondereVersorgungSelektiv(converter);
	}

}
