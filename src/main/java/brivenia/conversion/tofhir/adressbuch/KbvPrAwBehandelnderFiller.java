/*
 * Fills a FHIR Practitioner for a treating physician (Behandelnder) from the KbvPrAwBehandelnder
 * converter. convertSpecific writes into the practitioner field in a fixed order: identifiers,
 * active flag, names, telecom, addresses, gender, qualifications and the additional-comment
 * extension. Qualifications come from the first source that has data: explicit Fachgruppe codes,
 * then free texts, then the tail of the LANR. A missing name throws a NullPointerException, and
 * any Fachgruppe code that is not exactly two characters long aborts the whole conversion.
 */
package brivenia.conversion.tofhir.adressbuch;

import brivenia.constant.BriveniaNamingSystem;
import brivenia.constant.codesystem.own.Geschlecht;
import container.KontaktDaten;
import container.KontaktdatenUtils;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.personenname.Geburtsname;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.adressbuch.KbvPrAwBehandelnder;
import brivenia.conversion.tofhir.FillResource;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.hl7.fhir.r4.model.HumanName;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Practitioner;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import fhir.type.util.CodeableConceptUtils;
import fhir.type.util.ExtensionUtils;
import util.fhir.IdentifierUtil;

import fhir.type.wrapper.IdentifierWrapper;

public class KbvPrAwBehandelnderFiller extends FillResource<Practitioner> {

	/**
	 * Created in the constructor and returned by convertSpecific; every step appends to this
	 * instance.
	 */
	private Practitioner practitioner;
	private KbvPrAwBehandelnder converter;

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwBehandelnderFiller.class);
	/**
	 * Code system for Fachgruppe codes, used both for explicit codes and for the code derived from
	 * the LANR.
	 */
	private static final String FACHGRUPPE = "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE";

	public KbvPrAwBehandelnderFiller(KbvPrAwBehandelnder converter) {
		super(converter);
		this.practitioner = new Practitioner();
		this.converter = converter;
	}

	@Override
	public Practitioner convertSpecific() {
		convertIdentifier();
		convertActive();
		convertName();
		convertTelecom();
		convertAddress();
		convertGender();
		convertQualification();
		convertExtension();

		LOG.debug("Practitioner finished");
		return practitioner;
	}

	private void convertIdentifier() {
		practitioner.addIdentifier(IdentifierWrapper.lanr(converter.convertLanr()));

		// The LANR identifier is added before the EFN identifier, so it comes first in the list.
		practitioner.addIdentifier(IdentifierWrapper.efn(converter.convertEfn()));

		// if no identifier is present, an unknown LANR is added
		if (practitioner.getIdentifier().isEmpty()) {
			addUnknownIdentifier();
		}
	}

	/**
	 * The placeholder has type LANR from the HL7 v2-0203 code system, the KBV base ANR system, the
	 * value UNBEKANNT and official use.
	 */
	private void addUnknownIdentifier() {
		Identifier identifier = IdentifierUtil.prepare(
				CodeableConceptUtils.create("http://terminology.hl7.org/CodeSystem/v2-0203", "LANR"),
				BriveniaNamingSystem.IdentifierType.KBV_NS_BASE_ANR.getUniqueId(), "UNBEKANNT",
				Identifier.IdentifierUse.OFFICIAL);
		practitioner.addIdentifier(identifier);
	}

	private void convertActive() {
		final Boolean active = converter.convertIstBehandelnderAktiv();
		// A null flag leaves active unset rather than defaulting it to true or false.
		if (active != null) {
			practitioner.setActive(active);
		}
	}

	private void convertName() {
		PersonenName name = converter.convertName();
		// The main name is marked official. A null PersonenName throws a NullPointerException
		// here. The birth name, when present, becomes a second name entry.
		practitioner.addName(name.toHumanName(HumanName.NameUse.OFFICIAL));

		Geburtsname geburtsname = converter.convertGeburtsname();
		if (geburtsname != null) {
			practitioner.addName(geburtsname.toHumanName());
		}
	}

	private void convertTelecom() {
		Set<KontaktDaten> set = converter.convertKontaktdaten();
		// setTelecom replaces the whole telecom list rather than appending to it.
		practitioner.setTelecom(KontaktdatenUtils.mapToContactPoints(set));
	}

	private void convertAddress() {
		BriveniaAdresse strassenAnschrift = converter.convertStrassenanschrift();
		if (strassenAnschrift != null) {
			// The street address is added before the post box, so it is always the first address
			// when both exist.
			practitioner.addAddress(strassenAnschrift.toFhir());
		}

		BriveniaAdresse postfach = converter.convertPostfach();
		if (postfach != null) {
			practitioner.addAddress(postfach.toFhir());
		}
	}

	private void convertGender() {
		Geschlecht gender = converter.convertGeschlecht();
		if (gender != null) {
			practitioner.setGenderElement(gender.toFhirGenderElement());
		}
	}

	private void convertQualification() {
		List<String> fachrichtungText = converter.convertFachrichtungenText();
		List<String> fachrichtungCode = converter.convertFachrichtungenCode();

		// The code list wins whenever it has any entry; the text list is used only when codes are
		// null or empty. If both are null or empty, the code is derived from the LANR.
		if (fachrichtungCode != null && !fachrichtungCode.isEmpty()) {
			fachrichtungCode.stream()
					.filter(Objects::nonNull)
					.filter(this::sanityCheckQualificationCode)
					.forEach(code ->
							practitioner.addQualification()
									.setCode(CodeableConceptUtils.create(FACHGRUPPE, code)));
		} else if (fachrichtungText != null && !fachrichtungText.isEmpty()) {
			fachrichtungText.stream()
					.filter(Objects::nonNull)
					.forEach(text ->
							practitioner.addQualification()
									.setCode(CodeableConceptUtils.create(text)));
		} else {
			String lanr = converter.convertLanr();
			// the digits after the seventh position of the LANR are used as Fachgruppe code
			if (lanr != null && lanr.length() > 7) {
				String code = lanr.substring(7);
				practitioner.addQualification().setCode(CodeableConceptUtils.create(FACHGRUPPE, code));
			}
		}
	}

	private boolean sanityCheckQualificationCode(String fachrichtung) {
		// A null value cannot reach this check because the nonNull filter runs before it.
		if (fachrichtung.length() != 2) {
			throw new RuntimeException("Fachrichtung-Code muss zweistellig sein!!! " + fachrichtung + "gefunden");
		} else {
			return true;
		}
	}

	private void convertExtension() {
		String erganzendeAngaben = converter.convertErgaenzendeAngaben();
		String url =
				"https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Additional_Comment";
		// The comment text is stored as a string extension under the KBV additional-comment URL.
		ExtensionUtils.addStringExtension(practitioner, url, erganzendeAngaben);
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		// The narrative is built from the converter, independent of the Practitioner built above.
		return BriveniaNarrativeHelper.obtainBehandelnder(converter);
	}
}
