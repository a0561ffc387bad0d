/*
 * Turns the values exposed by a KbvPrAwPatient converter into a FHIR R4 Patient. convertSpecific
 * fills the patient field step by step. Each add method pulls one or more convert values and
 * writes elements, or nested extensions, onto that same object. Identifier and name are collected
 * first and validated as a whole. The remaining fields are optional or fall back to defaults. The
 * structured narrative comes from the converter through BriveniaNarrativeHelper, not from the
 * built Patient.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.constant.codesystem.valueset.MaritalStatusCodes;
import container.KontaktDaten;
import container.KontaktdatenUtils;
import brivenia.container.Sprachfaehigkeit;
import brivenia.container.VerstorbenInfo;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.container.patientenkontakt.Patientenkontakt;
import brivenia.container.personenname.Geburtsname;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwPatient;
import brivenia.conversion.tofhir.FillResource;
import brivenia.exception.BriveniaException;

import util.FileUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Attachment;
import org.hl7.fhir.r4.model.ContactPoint;
import org.hl7.fhir.r4.model.DateType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.HumanName;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import fhir.type.util.CodeableConceptUtils;
import fhir.type.util.ExtensionUtils;
import util.fhir.IdentifierUtil;
import util.fhir.UnknownUtil;

import fhir.type.wrapper.IdentifierWrapper;

public class KbvPrAwPatientFiller extends FillResource<Patient> {

	/**
	 * One Patient is created per filler and filled in place. Every add method appends, so a second
	 * convertSpecific call would add identifiers, names, contacts and extensions again.
	 */
	private Patient patient = new Patient();
	/**
	 * The concrete converter type is kept here because the convert getters are specific to
	 * KbvPrAwPatient. The superclass receives the same object.
	 */
	private KbvPrAwPatient converter;
	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwPatientFiller.class);

	public KbvPrAwPatientFiller(final KbvPrAwPatient converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public Patient convertSpecific() {

		// addIdentifier and addName throw BriveniaException when they find nothing, so a patient
		// without an identifier or a name is rejected before any later field is read.
		addIdentifier();
		addActive();
		addName();
		addTelecom();
		addGender();
		addBirthDate();
		addDeceased();
		addAddress();
		addMaritalStatus();
		addPhoto();
		addContact();
		addCommunication();
		addGeneralPractitioner();
		addExtension();

		return patient;
	}

	private void addIdentifier() {
		// All five helpers run before the check, so every identifier kind that is present is
		// added. The booleans only decide whether to fail. For example, a patient with only a
		// passport number passes, because reisepass is true.
		boolean pid = addPid();
		boolean gkv = addVersichertenIdGkv();
		boolean pkv = addVersichertennummerPkv();
		boolean reisepass = addReisepassnummer();
		boolean kvk = addVersichertennummerKvK();

		if (!pid && !gkv && !pkv && !reisepass && !kvk) {
			LOG.error("At least one identifier is required for every patient");
			throw new BriveniaException("At least one identifier is required for every patient");
		}
	}

	private boolean addPid() {
		// Each system id becomes its own USUAL identifier with type MR and the fixed system URL. A
		// null or empty list adds nothing and returns false.
		List<String> idList = converter.convertSystemId();
		if (!NullOrEmptyUtil.isNullOrEmpty(idList)) {
			for (String id : idList) {
				Identifier identifier = patient.addIdentifier();
				identifier.setUse(Identifier.IdentifierUse.USUAL);
				identifier.setType(CodeableConceptUtils.create("http://terminology.hl7.org/CodeSystem/v2-0203", "MR"));
				identifier.setSystem("http://localhost:8080/medeye/Patient");
				identifier.setValue(id);
			}
			return true;
		}
		return false;
	}

	private boolean addVersichertenIdGkv() {
		String id = converter.convertVersichertenIdGkv();
		if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
			this.patient.addIdentifier(IdentifierWrapper.versichertentenIdGkv(id));
			return true;
		}
		return false;
	}

	private boolean addVersichertennummerPkv() {
		String id = converter.convertVersichertennummerPkv();
		String name = converter.convertPrivatversicherungName();
		String iknr = converter.convertPrivatversicherungIkNr();
		String reference = converter.convertPrivatversicherungId();

		// The payer details matter only when a PKV number exists. A missing payer name is replaced
		// by a generated placeholder. The IK number and the organisation id are passed on
		// unchecked.
		if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
			Identifier identifier = IdentifierWrapper.versichertentennummerPkv(id);

			if (NullOrEmptyUtil.isNullOrEmpty(name)) {
				name = UnknownUtil.generateUnknownPrivatversicherungName();
			}

			Reference ref = new Reference();

			ref.setDisplay(name);
			ref.setReference(BriveniaReference.fromId(BriveniaProfile.ORGANISATION, reference).getRef());
			ref.setIdentifier(IdentifierUtil.prepare("http://fhir.de/NamingSystem/arge-ik/iknr", iknr));

			identifier.setAssigner(ref);

			this.patient.addIdentifier(identifier);
			return true;
		}
		return false;
	}

	private boolean addReisepassnummer() {
		String id = converter.convertReisepassnummer();
		if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
			// The passport identifier gets only a PPN type and a value. It has no system and no
			// use.
			Identifier identifier = patient.addIdentifier();
			identifier.setType(CodeableConceptUtils.create("http://terminology.hl7.org/CodeSystem/v2-0203", "PPN"));
			identifier.setValue(id);
			return true;
		}
		return false;
	}

	private boolean addVersichertennummerKvK() {
		String id = converter.convertVersichertennummerKvK();

		if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
			this.patient.addIdentifier(IdentifierWrapper.versichertentennummerKvk(id));
			return true;
		}
		return false;
	}

	private void addActive() {
		Boolean bool = converter.convertIstPatientAktiv();
		// Active is set only when the converter returns a value. Otherwise the element stays
		// absent.
		if (!NullOrEmptyUtil.isNullOrEmpty(bool)) {
			this.patient.setActive(bool);
		}
	}

	private void addName() {
		// Up to three names are added in this order: the insurance-card name as OFFICIAL, then the
		// birth name, then the master-data name as USUAL. Each one is skipped when null.
		PersonenName versicherung = converter.convertVersichertendatenName();
		if (versicherung != null) {
			this.patient.addName(versicherung.toHumanName(HumanName.NameUse.OFFICIAL));
		}

		Geburtsname geburt = converter.convertGeburtsname();
		if (geburt != null) {
			this.patient.addName(geburt.toHumanName());
		}

		PersonenName stammdaten = converter.convertStammdatenName();
		if (stammdaten != null) {
			this.patient.addName(stammdaten.toHumanName(HumanName.NameUse.USUAL));
		}

		// The check looks at the patient's name list after all three steps, so any single name is
		// enough.
		if (this.patient.getName().isEmpty()) {
			LOG.error("At least one name is required for every patient");
			throw new BriveniaException();
		}
	}

	private void addTelecom() {
		List<KontaktDaten> contactPointList = converter.convertZusaetzlicheKontaktdaten();

		// When the converter's list is non-empty, it is appended to directly. Otherwise a fresh
		// list takes its place.
		if (NullOrEmptyUtil.isNullOrEmpty(contactPointList)) {
			contactPointList = new ArrayList<>();
		}

		String telefon1 = converter.convertTelefonZuhause();
		// Only null is filtered, so an empty phone string is still added. The final order is:
		// additional contacts, home, mobile, work phone, then email and fax.
		if (telefon1 != null) {
			contactPointList
					.add(KontaktDaten.of(ContactPoint.ContactPointSystem.PHONE, telefon1, ContactPoint.ContactPointUse.HOME));
		}

		String telefon2 = converter.convertTelefonMobil();
		if (telefon2 != null) {
			contactPointList
					.add(KontaktDaten.of(ContactPoint.ContactPointSystem.PHONE, telefon2, ContactPoint.ContactPointUse.MOBILE));
		}

		String telefon3 = converter.convertTelefonArbeit();
		if (telefon3 != null) {
			contactPointList
					.add(KontaktDaten.of(ContactPoint.ContactPointSystem.PHONE, telefon3, ContactPoint.ContactPointUse.WORK));
		}

		String email = converter.convertEmail();
		if (email != null) {
			contactPointList.add(KontaktDaten.of(ContactPoint.ContactPointSystem.EMAIL, email));
		}

		String fax = converter.convertFax();
		if (fax != null) {
			contactPointList.add(KontaktDaten.of(ContactPoint.ContactPointSystem.FAX, fax));
		}

		this.patient.setTelecom(KontaktdatenUtils.mapToContactPoints(contactPointList));
	}

	private void addGender() {
		Geschlecht geschlecht = converter.convertGeschlecht();
		// A missing gender falls back to UNBEKANNT, so gender is always set.
		if (NullOrEmptyUtil.isNullOrEmpty(geschlecht)) geschlecht = Geschlecht.UNBEKANNT;

		this.patient.setGenderElement(geschlecht.toFhirGenderElement());
	}

	private void addBirthDate() {
		Date birthday = converter.convertGeburtsdatum();
		// With no birth date, the element stays without a value and instead carries the
		// data-absent-reason extension with the given code.
		if(birthday == null) {
			// missing birth date is marked with a data-absent-reason extension
			DateType dateType = this.patient.getBirthDateElement();
			dateType.addExtension(ExtensionUtils.obtainCodeExtension("http://hl7.org/fhir/StructureDefinition/data-absent-reason", "0001"));
		} else {
			this.patient.setBirthDate(birthday);
		}
	}

	private void addDeceased() {
		VerstorbenInfo info = converter.convertVerstorbenInfo();
		if (info != null) {
			this.patient.setDeceased(info.toFhir());
		}
	}

	private void addAddress() {
		// The street address is added before the postbox address, so it comes first in the address
		// list.
		addStrassenanschrift();
		addPostfach();
	}

	private void addStrassenanschrift() {
		BriveniaAdresse adresse = converter.convertStrassenanschrift();
		this.patient.addAddress(adresse != null ? adresse.toFhir() : null);
	}

	private void addPostfach() {
		BriveniaAdresse adresse = converter.convertPostfach();
		this.patient.addAddress(adresse != null ? adresse.toFhir() : null);
	}

	private void addMaritalStatus() {
		MaritalStatusCodes maritalStatus = converter.convertFamilienstand();
		this.patient.setMaritalStatus(CodeableConceptUtils.create(maritalStatus));
	}

	private void addPhoto() {
		byte[] photo = converter.convertPhotoBase64();
		// The MIME type is detected from the bytes themselves by FileUtil.findMimeType. The same
		// bytes go into the attachment data.
		if (!NullOrEmptyUtil.isNullOrEmpty(photo)) {
			Attachment att = new Attachment();
			String mimeType = FileUtil.findMimeType(photo);
			att.setContentType(mimeType);
			att.setData(photo);
			this.patient.addPhoto(att);
		}
	}

	private void addContact() {
		// Confidants are added before invoice recipients. Both lists skip a null list and null
		// entries.
		addVertrauter();
		addRechnungsempfaenger();
	}

	private void addVertrauter() {
		List<Patientenkontakt> kontaktList = converter.convertVertrauteInformation();
		if (kontaktList != null) {
			for (Patientenkontakt pk : kontaktList) {
				if (pk != null) {
					// Confidants get the relationship code "CP", while invoice recipients below
					// get "BP".
					this.patient.addContact(pk.toContactComponent("CP"));
				}
			}
		}
	}

	private void addRechnungsempfaenger() {
		List<Patientenkontakt> kontaktList = converter.convertRechnungsempfaenger();
		if (kontaktList != null) {
			for (Patientenkontakt pk : kontaktList) {
				if (pk != null) {
					this.patient.addContact(pk.toContactComponent("BP"));
				}
			}
		}
	}

	private void addCommunication() {
		List<Sprachfaehigkeit> sfs = converter.convertSprachfaehigkeiten();

		this.patient.setCommunication(Sprachfaehigkeit.mapSprachfaehigkeiten(sfs));
	}

	private void addGeneralPractitioner() {
		String id = converter.convertHausarztId();
		String lanr = converter.convertHausarztLanr();
		String name = converter.convertHausarztName();

		// One general-practitioner reference is added when any of id, LANR or name is present. For
		// example, only a LANR still produces a reference built from a null id.
		if (!NullOrEmptyUtil.isNullOrEmpty(id) || !NullOrEmptyUtil.isNullOrEmpty(lanr)
				|| !NullOrEmptyUtil.isNullOrEmpty(name)) {
			this.patient.addGeneralPractitioner(
					BriveniaReference.fromId(BriveniaProfile.BEHANDELNDERFUNKTION, id).obtainReferenceLanr(lanr, name));
		}
	}

	private void addExtension() {
		addKostenuebernahmeIgel();
		addAktuelleTaetigkeit();
		addZusatzinformation();
		addStaatsangehoerigkeit();
		addVersichertendatenZusatzinformation();
		addKommentar();
	}

	private void addKostenuebernahmeIgel() {
		Boolean igel = converter.convertKostenuebernahmeIgel();

		// The IGeL flag is handed to ExtensionUtils even when it is null.
		ExtensionUtils.addBooleanExtension(patient,
				"https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_KostenuebernahmeIgeL", igel);
	}

	private void addAktuelleTaetigkeit() {
		// The parent extension is added before the sub-values are read. The occupation and
		// employer sub-extensions are attached to it, not to the patient.
		Extension ext = ExtensionUtils.addExtensionExtension(patient,
				"https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_Aktuelle_Taetigkeit");

		String taetigkeit = converter.convertAktuelleTaetigkeit();
		ExtensionUtils.addStringExtension(ext, "aktuelle_Taetigkeit", taetigkeit);

		String arbeitgeber = converter.convertAktuellerArbeitgeber();
		ExtensionUtils.addReferenceExtension(ext, "arbeitgeber",
				BriveniaReference.fromId(BriveniaProfile.ORGANISATION, arbeitgeber).obtainReference());
	}

	private void addZusatzinformation() {
		Extension ext = ExtensionUtils.addExtensionExtension(patient,
				"https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_Zusatzinformationen");

		String religion = converter.convertReligionszugehoerigkeit();
		ExtensionUtils.addStringExtension(ext, "religionszugehoerigkeit", religion);
	}

	private void addStaatsangehoerigkeit() {
		Extension ext = ExtensionUtils.addExtensionExtension(patient,
				"http://hl7.org/fhir/StructureDefinition/patient-citizenship");
		// Each nationality becomes its own "code" sub-extension under the one citizenship
		// extension. With no nationalities, the parent stays without sub-extensions.
		List<String> staatsangehoerigkeit = converter.convertStaatsangehoerigkeit();
		if (!NullOrEmptyUtil.isNullOrEmpty(staatsangehoerigkeit)) {
			for (String string : staatsangehoerigkeit) {
				ExtensionUtils.addCodeableConceptExtension(ext, "code",
						"http://fhir.de/CodeSystem/deuev/anlage-8-laenderkennzeichen", string, null);
			}
		}
	}

	private void addVersichertendatenZusatzinformation() {
		// This groups gender, birth date and address from the insurance-card data under one
		// extension. They are kept separate from the patient's own gender, birthDate and address.
		Extension ext = ExtensionUtils.addExtensionExtension(patient,
				"https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_Vsdm_Zusatzinformationen");
		addVersichertendatenGeschlecht(ext);
		addVersichertendatenGeburtsdatum(ext);
		addVersichertendatenAdresse(ext);
	}

	private void addVersichertendatenGeschlecht(Extension ext) {
		Geschlecht geschlecht = converter.convertVersichertendatenGeschlecht();
		// Unlike addGender, a missing card gender is left out rather than defaulted to UNBEKANNT.
		if (geschlecht != null) {
			ext.addExtension(geschlecht.toKartendatenExtension());
		}
	}

	private void addVersichertendatenGeburtsdatum(Extension ext) {
		Date date = converter.convertVersichertendatenGeburtsdatum();
		ExtensionUtils.addDateExtension(ext, "geburtsdatum", date);
	}

	private void addVersichertendatenAdresse(Extension ext) {
		BriveniaAdresse adresse = converter.convertVersichertendatenAdresse();
		if (adresse != null) {
			// The card address is attached only when present, as an "adresse" sub-extension.
			ext.addExtension("adresse", adresse.toFhir());
		}
	}

	private void addKommentar() {
		String kommentar = converter.convertKommentarfeld();
		// The comment extension is added only for non-empty text, and it goes directly on the
		// patient.
		if (!NullOrEmptyUtil.isNullOrEmpty(kommentar)) {
			ExtensionUtils.addStringExtension(patient,
					"https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Additional_Comment", kommentar);
		}
	}

	@Override
	public List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainPatient(converter);
	}
}
