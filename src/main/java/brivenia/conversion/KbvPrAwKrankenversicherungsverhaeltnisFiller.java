/*
 * Builds an R4 Coverage from a KbvPrAwKrankenversicherungsverhaeltnis. toFhir runs a fixed
 * sequence of steps, and each step reads getters of converter and writes into res, the Coverage
 * created in the constructor. The order matters because the subscriber identifier takes its system
 * from the identifier that addIdentifier has already placed in res. Several values are required:
 * the payor name (NullPointerException), the patient reference (BriveniaUtils.requireNonNull), and
 * at most one insured number (BriveniaException). A second toFhir call on the same instance adds
 * the identifier again, so with any number set it fails the one-identifier check.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.BriveniaNamingSystem;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrankenversicherungIDTyp;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRITAWOP;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVDMP;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVPERSONENGRUPPE;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVVERSICHERTENSTATUS;
import brivenia.constant.codesystem.valueset.VersicherungsartDeBasis;
import brivenia.container.extension.OnlinepruefungEgk;
import brivenia.container.extension.RuhenderLeistungsanspruch;
import brivenia.container.extension.Zuzahlungsstatus;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;
import fhir.type.util.CodeableConceptUtils;
import fhir.type.util.ExtensionUtils;
import fhir.type.wrapper.ExtensionWrapper;
import fhir.type.wrapper.PeriodWrapper;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.instance.model.api.IBaseHasExtensions;
import org.hl7.fhir.r4.model.Coverage;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Konvertiert ein {@link KbvPrAwKrankenversicherungsverhaeltnis} in einen {@link Coverage} des Profils {@code KBV_PR_AW_Krankenversicherungsverhältnis}
 */
public final class KbvPrAwKrankenversicherungsverhaeltnisFiller extends BriveniaResourceFiller<Coverage, KbvPrAwKrankenversicherungsverhaeltnis> {

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwKrankenversicherungsverhaeltnisFiller.class);

	public KbvPrAwKrankenversicherungsverhaeltnisFiller(final KbvPrAwKrankenversicherungsverhaeltnis converter) {
		// The empty Coverage becomes res; every add step below fills this one object.
		super(new Coverage(), converter);
	}

	/**
	 * Konvertiert {@link #converter} in einen {@link Coverage} und gibt diesen zurück
	 */
	public Coverage toFhir() {
		// addIdentifier must precede addSubscriber, since findIdSystem reads the identifier it
		// creates.
		addIdentifier();
		addStatus();
		addType();
		addSubscriber();
		addBeneficiary();
		addPeriod();
		addPayor();
		addExtension();
		return res;
	}

	/**
	 * Fügt die entsprechenden identifier hinzu.
	 */
	private void addIdentifier() {
		addKrankenversichertenID();
		addKvkVersichertennummer();
		addVersichertennummerPkv();
		addPseudoKrankenversichertennummer();

		// The check runs after adding, so at most one of the four numbers may be non-empty; two or
		// more throw BriveniaException.
		if (res.getIdentifier().size() > 1) {
			LOG.error("Zero or only one Identifier is allowed, but {} are found", res.getIdentifier().size());
			throw new BriveniaException("Zero or only one Identifier is allowed");
		}
	}

	private void addKrankenversichertenID() {
		// Null and empty strings are both skipped, so an empty ID adds no identifier and does not
		// count toward the one-identifier limit.
		String id = converter.getKrankenversichertenID();
		if (!isNullOrEmpty(id)) {
			final Identifier identifier = res.addIdentifier();
			identifier.setUse(Identifier.IdentifierUse.OFFICIAL);
			identifier.setType(
					CodeableConceptUtils.create("http://fhir.de/CodeSystem/identifier-type-de-basis", "GKV"));
			identifier.setSystem("http://fhir.de/NamingSystem/gkv/kvid-10");
			identifier.setValue(id);
		}
	}

	private void addKvkVersichertennummer() {
		String id = converter.getKvkVersichertennummer();
		if (!isNullOrEmpty(id)) {
			final Identifier identifier = res.addIdentifier();
			identifier.setType(CodeableConceptUtils
					.create("https://fhir.kbv.de/CodeSystem/KBV_CS_Base_identifier_type", "kvk"));
			identifier.setSystem("http://fhir.de/NamingSystem/gkv/kvk-versichertennummer");
			identifier.setValue(id);
		}
	}

	private void addVersichertennummerPkv() {
		String id = converter.getVersichertennummerPkv();
		if (!isNullOrEmpty(id)) {
			// A PKV number cannot be written without the payor name; a missing name throws
			// NullPointerException with this message before any identifier is added.
			String name = Objects.requireNonNull(converter.getKostentraegerName(), "Name der Privatkrankenversicherung wird benoetigt");
			String iknr = converter.getKostentraegerIknr();
			FhirReference2 reference = converter.getKostentraegerRef();
			Identifier identifier = res.addIdentifier();
			// getAssigner() switches the chain to the assigner Reference, and getIdentifier() then
			// to its identifier. The IK system and value therefore land on the assigner, and the
			// PKV identifier itself gets no system. The payor reference, name and IK are repeated
			// here as the issuer of the number.
			identifier
					.setUse(Identifier.IdentifierUse.SECONDARY)
					.setType(CodeableConceptUtils.create("http://fhir.de/CodeSystem/identifier-type-de-basis", "PKV"))
					.setValue(id)
					.getAssigner()
					.setReference(reference == null ? null : reference.getReferenceString())
					.setDisplay(name)
					.getIdentifier()
					.setSystem(BriveniaNamingSystem.IdentifierType.ARGEIKIKNR.getUniqueId())
					.setValue(iknr);
		}
	}

	private void addPseudoKrankenversichertennummer() {
		String id = converter.getPseudoKrankenversichertennummer();
		if (!isNullOrEmpty(id)) {
			final Identifier identifier = res.addIdentifier();
			// Unlike the other three identifiers, no use is set here.
			identifier.setType(KBVCSAWKrankenversicherungIDTyp.PSEUDOVERSICHERTENID.toCodeableConcept());
			identifier.setSystem("http://fhir.de/NamingSystem/gkv/pseudo-kvid");
			identifier.setValue(id);
		}
	}

	/**
	 * Fügt einen status hinzu
	 */
	private void addStatus() {
		// Being a primitive boolean, this never yields null, so a status is always written.
		boolean status = converter.getIstStatusAktiv();

		if (status) {
			res.setStatus(Coverage.CoverageStatus.ACTIVE);
		} else {
			res.setStatus(Coverage.CoverageStatus.CANCELLED);
		}
	}

	/**
	 * Fügt einen type hinzu
	 */
	private void addType() {
		VersicherungsartDeBasis art = converter.getVersicherungsart();
		if (art != null) {
			res.setType(art.toCodeableConcept());
		}
	}

	/**
	 * Fügt einen subscriber hinzu
	 */
	private void addSubscriber() {
		// The subscriber Reference is fetched once and passed to both helpers, so they fill the
		// same object.
		Reference ref = res.getSubscriber();
		addSubscriberReference(ref);
		addSubscriberIdentifierAndName(ref);
	}

	private void addSubscriberReference(Reference ref) {
		// TODO: vielleicht Validieren

		FhirReference2 fhirReference = converter.getHauptversicherterRef();
		ref.setReference(fhirReference.getReferenceString());
	}

	private void addSubscriberIdentifierAndName(Reference ref) {
		String name = converter.getHauptversicherterName();
		String versichertennummer = converter.getHauptversicherterVersicherennummer();
		// Name and number are written only together; if either is null or empty, the subscriber
		// keeps just its reference.
		if (!isNullOrEmpty(name) && !isNullOrEmpty(versichertennummer)) {
			Identifier identifier = new Identifier();
			identifier.setType(KBVCSAWKrankenversicherungIDTyp.HAUPTVERSICHERTENID.toCodeableConcept());
			// The system is copied from the insured's own identifier. For example, a
			// KrankenversichertenID gives its kvid-10 system. For a PKV number the system is null,
			// because that identifier carries its system only on its assigner.
			identifier.setSystem(findIdSystem());
			identifier.setValue(versichertennummer);

			ref.setIdentifier(identifier);
			ref.setDisplay(name);
		}
	}

	/**
	 * Fügt einen beneficiary hinzu
	 */
	private void addBeneficiary() {
		FhirReference2 id = converter.getPatientRef();
		// Fails before the beneficiary is touched; the reference comes from the inherited patient
		// getter.
		BriveniaUtils.requireNonNull(id, "Reference to Patient is required!");
		res.getBeneficiary().setReference(id.getReferenceString());
	}

	/**
	 * Fügt einen period hinzu
	 */
	private void addPeriod() {
		java.util.Date start = converter.getStart();
		java.util.Date end = converter.getEnd();
		// Start and end go in together; how null dates are handled is left to PeriodWrapper.
		res.setPeriod(PeriodWrapper.of(start, end).getPeriod());
	}

	/**
	 * Fügt einen payor hinzu
	 */
	private void addPayor() {
		final Reference ref = res.addPayor();
		String name = converter.getKostentraegerName();
		// The payor name is mandatory, even though the IK number and reference may be absent.
		Objects.requireNonNull(name, "Name der Versicherung wird benoetigt");
		ref.setDisplay(name);

		// The IK identifier is set before the reference, and the reference may end up null when no
		// payor reference exists.
		setPayorIknr(ref);
		FhirReference2 reference1 = converter.getKostentraegerRef();
		ref.setReference(reference1 == null ? null : reference1.getReferenceString());
	}

	private void setPayorIknr(Reference ref) {
		String iknr = converter.getKostentraegerIknr();
		String alternative = converter.getKostentraegerIknrAlternative();

		// The fixed value is used only when both IKs are empty. If only the alternative is set,
		// the main identifier keeps the empty or null iknr.
		final boolean hasNoPayorIknr = isNullOrEmpty(iknr) && isNullOrEmpty(alternative);
		if (hasNoPayorIknr) {
			iknr = "00000000";
		}

		// getIdentifier() creates the payor identifier on first use, so system, value and the type
		// coding "XX" are always written.
		final Identifier identifier = ref.getIdentifier()
				.setSystem("http://fhir.de/NamingSystem/arge-ik/iknr")
				.setValue(iknr);
		identifier.getType().getCodingFirstRep()
				.setSystem("http://terminology.hl7.org/CodeSystem/v2-0203")
				.setCode("XX");

		if (!isNullOrEmpty(alternative)) {
			// idTmp is the same payor identifier as identifier. The alternative is a copy of it
			// with a new value, so it keeps the same system and type. For example, iknr 123 and
			// alternative 456 give identifier 123 with an extension holding an identifier 456.
			final Identifier idTmp = ref.getIdentifier();
			final Identifier idAlt = identifier.copy().setValue(alternative);
			ExtensionUtils.addExtension(idTmp, BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.ALTERNATIVE_IK, idAlt);
		}
	}

	/**
	 * Fügt die passenden extensions hinzu.
	 */
	private void addExtension() {
		// Extensions are appended in this order, which sets their order in the resulting Coverage.
		convertEinlesedatumKarte();
		convertOnlinepruefung();
		convertVersionEgk();
		convertGenerationEgk();
		convertVersichertenart();
		convertKostenerstattung();
		convertWop();
		convertBesonderePersonengruppe();
		convertDmpKennzeichen();
		convertRuhenderLeistungsanspruch();
		convertZuzahlungsstatus();
		convertSktZusatzangabe();
	}

	private void convertEinlesedatumKarte() {
		Date date = converter.getEinlesedatumKarte();
		ExtensionUtils.addDateTimeExtension((IBaseHasExtensions) res, BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.EINLESEDATUMKARTE.getUrl(), date);

	}

	private void convertOnlinepruefung() {
		OnlinepruefungEgk onlinepruefung = converter.getOnlinepruefung();
		// Only a present value is converted; the object builds its own extension.
		if (onlinepruefung != null) {
			res.addExtension(onlinepruefung.toExtension());
		}
	}

	private void convertVersionEgk() {
		String version = converter.getVersionEgk();

		ExtensionUtils.addStringExtension((IBaseHasExtensions) res, BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.VERSIONEGK, version);
	}

	private void convertGenerationEgk() {
		String generation = converter.getGenerationEgk();

		ExtensionUtils.addStringExtension((IBaseHasExtensions) res, BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.GENERATIONEGK, generation);
	}

	private void convertVersichertenart() {
		KBVVSSFHIRKBVVERSICHERTENSTATUS status = converter.getVersichertenart();

		ExtensionUtils.addCodingExtension((IBaseHasExtensions) res, BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.VERSICHERTENART.getUrl(), status);
	}

	private void convertKostenerstattung() {
		// The Kostenerstattung extension is added unconditionally. Its four sub-extensions are
		// attached to it rather than to res, using the relative names below.
		final Extension ext = res.addExtension()
				.setUrl(BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.KOSTENERSTATTUNG.getUrl());

		convertAerztlicheVersorgnung(ext);
		convertZahnaerztlicheVersorgnung(ext);
		convertIstStationaererBereich(ext);
		convertIstVeranlassteLeistungen(ext);
	}

	private void convertAerztlicheVersorgnung(Extension ext) {
		Boolean bool = converter.getIstKostenerstattungAerztlicheVersorgnung();

		ExtensionUtils.addBooleanExtension(ext, "aerztlicheVersorgung", bool);
	}

	private void convertZahnaerztlicheVersorgnung(Extension ext) {
		Boolean bool = converter.getIstKostenerstattungZahnaerztlicheVersorgnung();

		ExtensionUtils.addBooleanExtension(ext, "zahnaerztlicheVersorgung", bool);
	}

	private void convertIstStationaererBereich(Extension ext) {
		Boolean bool = converter.getIstKostenerstattungStationaererBereich();

		ExtensionUtils.addBooleanExtension(ext, "stationaererBereich", bool);
	}

	private void convertIstVeranlassteLeistungen(Extension ext) {
		Boolean bool = converter.getIstKostenerstattungVeranlassteLeistungen();

		ExtensionUtils.addBooleanExtension(ext, "veranlassteLeistungen", bool);
	}

	private void convertWop() {
		KBVVSSFHIRITAWOP wop = converter.getWop();
		// Only a non-null value is wrapped as a coding extension and attached to res.
		if (wop != null) {
			ExtensionWrapper
					.forCoding(BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.WOP, wop)
					.addTo(res);
		}
	}

	private void convertBesonderePersonengruppe() {
		KBVVSSFHIRKBVPERSONENGRUPPE bpg = converter.getBesonderePersonengruppe();

		ExtensionUtils.addCodingExtension((IBaseHasExtensions) res, BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.BESONDEREPERSONENGRUPPE.getUrl(), bpg);
	}

	private void convertDmpKennzeichen() {
		KBVVSSFHIRKBVDMP dmp = converter.getDmp();

		ExtensionUtils.addCodingExtension((IBaseHasExtensions) res, BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.DMPKENNZEICHEN.getUrl(), dmp);
	}

	private void convertRuhenderLeistungsanspruch() {
		RuhenderLeistungsanspruch ruhenderLeistungsanspruch = converter.getRuhenderLeistungsanspruch();
		// Only a present value adds its own extension.
		if (ruhenderLeistungsanspruch != null) {
			res.addExtension(ruhenderLeistungsanspruch.toExtension());
		}
	}

	private void convertZuzahlungsstatus() {
		Zuzahlungsstatus zuzahlungsstatus = converter.getZuzahlungsstatus();
		// Only a present status adds its extension; the nested status value is built by
		// Zuzahlungsstatus itself.
		if (zuzahlungsstatus != null) {
			res.addExtension(zuzahlungsstatus.toExtension());
		}
	}

	private void convertSktZusatzangabe() {
		String string = converter.getSktZusatzangabe();

		ExtensionUtils.addStringExtension((IBaseHasExtensions) res, BriveniaExtensionUrls.AWKrankenversicherungsverhaeltnis.SKTZUSATZANGABE, string);
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		// Double dispatch: the visitor gets the source interface, not the built Coverage, to
		// produce the readable text.
		return visitor.visitKbvPrAwKrankenversicherungsverhaeltnis(converter);
	}

	/**
	 * Because addIdentifier allows at most one identifier, the first entry is the only one, and
	 * its system is used for the subscriber identifier.
	 */
	private String findIdSystem() {
		// Without any identifier the system stays unset.
		if (res.getIdentifier().isEmpty()) {
			return null;
		}
		return res.getIdentifier().get(0).getSystem();
	}
}
