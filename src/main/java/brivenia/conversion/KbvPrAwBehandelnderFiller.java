/*
 * Builds a new FHIR R4 Practitioner from any KbvPrAwBehandelnder by calling its getters in a fixed
 * order inside toFhir. The results are added to the base filler's res, which is then returned.
 * Identifiers come first, and the build stops with a BriveniaException when none was added. At
 * most one address is written, with the street address taking precedence over the postbox. An
 * address whose type does not match its slot throws. getHumanReadable hands narrative generation
 * to the visitor.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.container.Fachrichtung;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.personenname.Geburtsname;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import container.KontaktDaten;
import container.KontaktdatenUtils;

import fhir.type.util.ExtensionUtils;
import fhir.type.util.IdentifierUtils;

import java.util.List;
import java.util.Set;

import org.hl7.fhir.instance.model.api.IBaseHasExtensions;
import org.hl7.fhir.r4.model.Address;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.ContactPoint;
import org.hl7.fhir.r4.model.HumanName;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Practitioner;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwBehandelnderFiller extends BriveniaResourceFiller<Practitioner, KbvPrAwBehandelnder> {

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwBehandelnderFiller.class);

	public KbvPrAwBehandelnderFiller(KbvPrAwBehandelnder converter) {
		super(new Practitioner(), converter);
	}

	/**
	 * res is the Practitioner created in the constructor. Calling toFhir again on the same filler
	 * appends identifiers, names, addresses and qualifications to it a second time.
	 */
	public Practitioner toFhir() {
		addIdentifier();
		addActive();
		addName();
		addTelecom();
		addAddress();
		addGender();
		addQualification();
		addExtension();
		
		LOG.debug("Practitioner finished");
		return res;
	}

	private void addIdentifier() {
		addLanr();
		addEfn();

		// HAPI's addIdentifier ignores a null argument. The list therefore stays empty only when
		// neither IdentifierUtils call produced an identifier.
		if (res.getIdentifier().isEmpty()) {
			throw new BriveniaException("Kein Identifier");
		}
	}

	private void addLanr() {
		String lanr = converter.getLanr();
		Identifier lanrIdentifier = IdentifierUtils.lanr(lanr);
		res.addIdentifier(lanrIdentifier);
	}

	private void addEfn() {
		String efn = converter.getEfn();
		Identifier efnIdentifier = IdentifierUtils.efn(efn);
		res.addIdentifier(efnIdentifier);
	}

	private void addActive() {
		Boolean active = converter.getIstBehandelnderAktiv();
		// A null flag leaves active unset instead of writing false.
		if (active != null) {
			res.setActive(active);
		}
	}

	private void addName() {
		PersonenName name = converter.getName();
		// getName must not return null, since toHumanName is called on it directly. It is written
		// with use OFFICIAL, which the reader maps back to getName, while the birth name goes
		// through its own toHumanName.
		res.addName(name.toHumanName(HumanName.NameUse.OFFICIAL));
		Geburtsname geburtsname = converter.getGeburtsname();
		if (geburtsname != null) {
			res.addName(geburtsname.toHumanName());
		}
	}

	private void addTelecom() {
		Set<KontaktDaten> set = converter.getKontaktdaten();
		List<ContactPoint> contactPoints = KontaktdatenUtils.mapToContactPoints(set);
		// setTelecom replaces the whole telecom list with what KontaktdatenUtils maps from the
		// set.
		res.setTelecom(contactPoints);
	}

	private void addAddress() {
		BriveniaAdresse adresse = converter.getStrassenanschrift();
		// If a non-empty street address is present, the postbox is never written, even when one is
		// set. An empty street address counts as absent and falls through to the postbox.
		if (adresse == null || adresse.isEmpty()) {
			addPostfach();
		} else {
			addStrassenanschrift(adresse);
		}
	}

	private void addStrassenanschrift(BriveniaAdresse adresse) {
		// A wrong type throws a plain RuntimeException, not a BriveniaException.
		if (adresse.getTyp() != BriveniaAdresse.AdressTyp.STRASSENANSCHRIFT) {
			throw new RuntimeException("AdressTyp stimmt nicht: " + adresse.getTyp());
		}

		Address address = adresse.toAddress();
		res.addAddress(address);
	}

	private void addPostfach() {
		BriveniaAdresse postfach = converter.getPostfach();
		// A null or empty postbox adds no address, so the Practitioner can end up without any
		// address.
		if (postfach != null && !postfach.isEmpty()) {
			if (postfach.getTyp() != BriveniaAdresse.AdressTyp.POSTFACH) {
				throw new RuntimeException("AdressTyp stimmt nicht: " + postfach.getTyp());
			}

			Address address = postfach.toAddress();
			res.addAddress(address);
		}
	}

	private void addGender() {
		Geschlecht geschlecht = converter.getGeschlecht();
		if (geschlecht != null) {
			res.setGenderElement(geschlecht.toFhirGenderElement());
		}
	}

	private void addQualification() {
		List<Fachrichtung> fachrichtungen = converter.getFachrichtungen();

		// getFachrichtungen must not return null. Each entry becomes one qualification, in list
		// order.
		for (Fachrichtung behandelnderQualifikation : fachrichtungen) {
			CodeableConcept cc = behandelnderQualifikation.toCodeableConcept();
			res.addQualification().setCode(cc);
		}
	}
	
	private void addExtension() {
		String text = converter.getErgaenzendeAngaben();
		// The reader uses the same extension URL with readStringExtension, so this text
		// round-trips.
		ExtensionUtils.addStringExtension((IBaseHasExtensions) res,
				"https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Additional_Comment", text);
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwBehandelnder(converter);
	}

}
