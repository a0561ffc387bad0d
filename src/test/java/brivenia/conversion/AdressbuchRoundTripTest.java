/*
 * Checks round trips for the address book profiles, split into person types and organisation
 * types, and for the address book bundle. Each value is built with its skeleton, converted with
 * toFhir, read back with from and compared with assertSameValues. The shared name, phone, address
 * and organisation reference are reused across types, so each type's conversion of these parts is
 * checked against the same values. The bundle test also inspects the FHIR bundle directly,
 * checking its type, profile and entry URLs, before reading it back.
 */
package brivenia.conversion;

import static brivenia.conversion.RoundTripAssert.assertSameValues;
import static org.junit.jupiter.api.Assertions.assertEquals;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.constant.codesystem.valueset.KBVVSAWBetriebsstaettenHierarchie;
import brivenia.container.BezugspersonVerhaeltnis;
import brivenia.container.Fachrichtung;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.adresse.BriveniaAdresszeilen;
import brivenia.container.extension.KbvExAwAdressbuchzuordnung;
import brivenia.container.personenname.Geburtsname;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.skeleton.KbvPrAwBehandelnderFunktionSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBehandelnderSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBetriebsstaetteOrtSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBetriebsstaetteSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBezugspersonSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBundleAdressbuchSkeleton;
import brivenia.conversion.skeleton.KbvPrAwOrganisationSkeleton;
import brivenia.conversion.skeleton.KbvPrAwPersonSkeleton;

import container.KontaktDaten;
import container.name.Familienname;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Set;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.ContactPoint.ContactPointSystem;
import org.hl7.fhir.r4.model.HumanName;
import org.hl7.fhir.r4.model.Identifier;
import org.junit.jupiter.api.Test;

/**
 * Adressbuch profiles and bundle: data built through the skeletons, turned into FHIR and read back.
 */
class AdressbuchRoundTripTest {

	/**
	 * Used as a birth date. GregorianCalendar counts months from zero and sets the time to
	 * midnight, so the round trip only has to keep the day.
	 */
	private static final Date DAY = new GregorianCalendar(1970, 4, 1).getTime();
	/**
	 * The family name is given only by its third argument, with the other two left null; the same
	 * name object goes into several types, so each of them converts an identical name.
	 */
	private static final PersonenName NAME = new PersonenName.Builder()
			.use(HumanName.NameUse.OFFICIAL).familienname(Familienname.of(null, null, "Muster")).vorname("Erika").build();
	private static final KontaktDaten TELEFON = KontaktDaten.of(ContactPointSystem.PHONE, "030123456");
	/**
	 * A street address whose lines are built from street and house number; it is shared by every
	 * type below that takes an address.
	 */
	private static final BriveniaAdresse ADRESSE = new BriveniaAdresse.Builder()
			.typ(BriveniaAdresse.AdressTyp.STRASSENANSCHRIFT)
			.adressZeilen(BriveniaAdresszeilen.forWohnanschrift("Hauptstr.", "1")).stadt("Berlin")
			.postleitzahl("10115").land("D").build();
	/**
	 * Its id o1 matches the id given to the site in organisationenRoundTrip, and the person, the
	 * role and the location all point at it.
	 */
	private static final FhirReference2 ORGANISATION = FhirReference2.of("Organization/o1");

	@Test
	void personenRoundTrip() throws Exception {
		// Sets every builder field, including the organisation reference and the address book
		// assignment to role r1, so the comparison covers the whole person.
		var person = new KbvPrAwPersonSkeleton.Builder().id("p1").name(NAME).addToKontaktDaten(TELEFON)
				.geschlecht(Geschlecht.WEIBLICH).geburtsdatum(DAY).adresse(ADRESSE)
				.organisationszugehoerigkeitRef(ORGANISATION).anrede("Sehr geehrte Frau Muster")
				.schlusssatz("Mit freundlichen Gruessen")
				.adressbuchzuordnung(KbvExAwAdressbuchzuordnung.of(FhirReference2.of("PractitionerRole/r1")))
				.build();
		assertSameValues(KbvPrAwPerson.class, person, KbvPrAwPerson.from(person.toFhir()));

		// Implemented as an anonymous subtype rather than through a skeleton, overriding only
		// these six getters; toFhir is inherited, so the FHIR output is built from what these
		// getters and the type's other members return.
		var mitarbeiter = new KbvPrAwMitarbeiter() {
			public String getId() { return "m1"; }
			public String getIdentifier() { return "MA-7"; }
			public PersonenName getName() { return NAME; }
			public Set<KontaktDaten> getKontaktDaten() { return Set.of(TELEFON); }
			public BriveniaAdresse getAdresse() { return ADRESSE; }
			public Geschlecht getGeschlecht() { return Geschlecht.WEIBLICH; }
		};
		// The comparison uses the same interface type for both sides, so the anonymous value and
		// the one read back through from are compared by their getters.
		assertSameValues(KbvPrAwMitarbeiter.class, mitarbeiter, KbvPrAwMitarbeiter.from(mitarbeiter.toFhir()));

		// The LANR and EFN are passed as strings, so their digit counts and leading characters
		// stay as written; the birth name is a second name kept next to NAME.
		var behandelnder = new KbvPrAwBehandelnderSkeleton.Builder().id("b1").lanr("123456789").efn("123456789012345")
				.istBehandelnderAktiv(true).name(NAME).geburtsname(Geburtsname.of(Familienname.from("Beispiel")))
				.addToKontaktdaten(TELEFON).strassenanschrift(ADRESSE).geschlecht(Geschlecht.WEIBLICH)
				.addToFachrichtungen(Fachrichtung.withText("Allgemeinmedizin")).ergaenzendeAngaben("Hausaerztin")
				.build();
		assertSameValues(KbvPrAwBehandelnder.class, behandelnder, KbvPrAwBehandelnder.from(behandelnder.toFhir()));

		// Names, contacts and addresses are lists, added one at a time. The relationship is a pair
		// of code system and code, and the builder method name addToKondaktdaten is used as it
		// stands.
		var bezugsperson = new KbvPrAwBezugspersonSkeleton.Builder().id("bp1").patientRef(FhirReference2.of("Patient/p1"))
				.addToNamen(NAME).addToKondaktdaten(TELEFON).geschlecht(Geschlecht.WEIBLICH).geburtsdatum(DAY)
				.addToAdressen(ADRESSE)
				.bezugspersonVerhaeltnis(BezugspersonVerhaeltnis.of("http://terminology.hl7.org/CodeSystem/v3-RoleCode", "MTH"))
				.build();
		assertSameValues(KbvPrAwBezugsperson.class, bezugsperson, KbvPrAwBezugsperson.from(bezugsperson.toFhir()));
	}

	@Test
	void organisationenRoundTrip() throws Exception {
		// The role only holds references, to practitioner b1 and organisation o1, plus a team
		// number given as text.
		var funktion = new KbvPrAwBehandelnderFunktionSkeleton.Builder().id("r1")
				.behandelnderRef(FhirReference2.of("Practitioner/b1")).organisationRef(ORGANISATION)
				.asvTeamnummer("123456789").build();
		assertSameValues(KbvPrAwBehandelnderFunktion.class, funktion,
				KbvPrAwBehandelnderFunktion.from(funktion.toFhir()));

		// Carries both site identifiers, a name, a contact, an address and a hierarchy code.
		var betriebsstaette = new KbvPrAwBetriebsstaetteSkeleton.Builder().id("o1").institutionskennzeichen("260326822")
				.betriebsstaettennummer("721234500").name("Praxis Muster").addToKontaktdaten(TELEFON)
				.strassenanschrift(ADRESSE).betriebsstaettenHierarchie(KBVVSAWBetriebsstaettenHierarchie.BSNR).build();
		assertSameValues(KbvPrAwBetriebsstaette.class, betriebsstaette,
				KbvPrAwBetriebsstaette.from(betriebsstaette.toFhir()));

		// The Institutionskennzeichen is optional; without it the filler writes an identifier
		// with no type.
		var ohneIk = new KbvPrAwBetriebsstaetteSkeleton.Builder().id("o3").betriebsstaettennummer("721234500")
				.strassenanschrift(ADRESSE).betriebsstaettenHierarchie(KBVVSAWBetriebsstaettenHierarchie.BSNR).build();
		// Besides the missing IK, this site also has no name and no contact, so those fields must
		// read back as absent too.
		assertSameValues(KbvPrAwBetriebsstaette.class, ohneIk, KbvPrAwBetriebsstaette.from(ohneIk.toFhir()));

		// The location points at the site through the shared organisation reference.
		var ort = new KbvPrAwBetriebsstaetteOrtSkeleton.Builder().id("l1").bezeichnungOrt("Praxisraum 1")
				.betriebsstaetteRef(ORGANISATION).build();
		assertSameValues(KbvPrAwBetriebsstaetteOrt.class, ort, KbvPrAwBetriebsstaetteOrt.from(ort.toFhir()));

		// The identifier lists take one value each here, while the zanr takes a single value.
		var organisation = new KbvPrAwOrganisationSkeleton.Builder().id("o2").name("Klinikum")
				.addToInstitutionskennzeichen("260326822").addToBetriebsstaettennummern("721234500").addToVknr("72101")
				.zanr("1234").addToKontaktdaten(TELEFON).strassenanschrift(ADRESSE)
				.adressbuchzuordnung(KbvExAwAdressbuchzuordnung.of(FhirReference2.of("PractitionerRole/r1")))
				.build();
		assertSameValues(KbvPrAwOrganisation.class, organisation, KbvPrAwOrganisation.from(organisation.toFhir()));
	}

	@Test
	void bundleRoundTrip() throws Exception {
		// The person is converted to FHIR first, because the bundle builder takes FHIR resources
		// rather than skeleton values.
		var person = new KbvPrAwPersonSkeleton.Builder().id("p1").name(NAME).adresse(ADRESSE).build().toFhir();
		var bundle = new KbvPrAwBundleAdressbuchSkeleton.Builder().id("bundle1")
				.identifier(new Identifier().setSystem("urn:ietf:rfc:3986").setValue("urn:uuid:1")).zeitstempel(DAY)
				.addToResources(person).build();
		Bundle fhir = bundle.toFhir();
		// A history bundle, whose entries carry a request; this is why the entry is checked for a
		// request URL below.
		assertEquals(Bundle.BundleType.HISTORY, fhir.getType());
		// The first meta profile must be the bundle's own profile URL, taken from the shared
		// profile constant.
		assertEquals(BriveniaProfile.BUNDLE_ADRESSBUCH.getProfile(), fhir.getMeta().getProfile().get(0).getValue());
		// The request URL is the resource type and id of the person built above, Person/p1; the
		// fullUrl checked next puts a fixed server base in front of the same path.
		assertEquals("Person/p1", fhir.getEntryFirstRep().getRequest().getUrl());
		assertEquals("http://fhir-server.example/fhir/Person/p1", fhir.getEntryFirstRep().getFullUrl());
		// Read back only after the raw FHIR checks, so a failure above points at the writing side.
		assertSameValues(KbvPrAwBundleAdressbuch.class, bundle, KbvPrAwBundleAdressbuch.from(fhir));
	}
}
