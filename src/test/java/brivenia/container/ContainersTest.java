/*
 * Checks that the address, contact, name, code, attachment, service-information, payment and
 * language containers convert to their FHIR types and read back equal. Several tests also pin the
 * exact FHIR output, such as joined address lines, phone numbers reduced to digits and a shortened
 * title, because equality after reading back would not show how the data are written.
 */
package brivenia.container;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brivenia.container.abrechnung.Gebuehrenordnungsposition;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.adresse.BriveniaAdresszeilen;
import brivenia.container.anlage.AnlageAttachment;
import brivenia.container.diagnose.Icd10GmKodierung;
import brivenia.container.extension.KbvExAwPrivatrechnungZusatzinformationen;
import brivenia.container.personenname.PersonenName;
import brivenia.container.snomed.SnomedCtCode;

import container.KontaktDaten;
import container.name.Familienname;

import java.math.BigDecimal;
import java.util.List;

import org.hl7.fhir.r4.model.Address;
import org.hl7.fhir.r4.model.Address.AddressType;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.ContactPoint;
import org.hl7.fhir.r4.model.ContactPoint.ContactPointSystem;
import org.hl7.fhir.r4.model.ContactPoint.ContactPointUse;
import org.hl7.fhir.r4.model.CoverageEligibilityResponse;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.HumanName;
import org.hl7.fhir.r4.model.Money;
import org.hl7.fhir.r4.model.Patient.PatientCommunicationComponent;
import org.hl7.fhir.r4.model.StringType;
import org.junit.jupiter.api.Test;

/**
 * Round trips of the value containers through their FHIR types.
 */
class ContainersTest {

	@Test
	void addressWithStreetNumberAndPostBoxRoundTrips() {
		final BriveniaAdresse strasse = new BriveniaAdresse.Builder()
				.typ(BriveniaAdresse.AdressTyp.STRASSENANSCHRIFT)
				.adressZeilen(BriveniaAdresszeilen.forWohnanschrift("Hauptstr.", "5"))
				.postleitzahl("10115").stadt("Berlin").land("D")
				.build();
		final Address address = strasse.toFhir();
		// A street address is written with type BOTH, while the post box below gets type POSTAL.
		assertEquals(AddressType.BOTH, address.getType());
		// Street and house number are joined by one space into a single line, and the text then
		// adds postcode, city and country after commas.
		assertEquals("Hauptstr. 5", address.getLine().get(0).getValue());
		assertEquals("Hauptstr. 5, 10115 Berlin, D", address.getText());
		final BriveniaAdresse strasseBack = BriveniaAdresse.from(address);
		assertEquals(strasse, strasseBack);
		// Reading back splits the joined line again and recovers 5 as the house number.
		assertEquals("5", strasseBack.getAdressZeilen().getHausnummer());

		final BriveniaAdresse postfach = new BriveniaAdresse.Builder()
				.typ(BriveniaAdresse.AdressTyp.POSTFACH)
				.adressZeilen(BriveniaAdresszeilen.forPostfach("1234"))
				.postleitzahl("10116").stadt("Berlin")
				.build();
		// Built through toAddress instead of toFhir; the test expects the same equality after
		// reading back from this path.
		final Address postal = postfach.toAddress();
		assertEquals(AddressType.POSTAL, postal.getType());
		final BriveniaAdresse postfachBack = BriveniaAdresse.from(postal);
		assertEquals(postfach, postfachBack);
		assertEquals(BriveniaAdresse.AdressTyp.POSTFACH, postfachBack.getTyp());
		assertEquals("1234", postfachBack.getAdressZeilen().getPostfach());

		// An Address with no content reads back as an empty container.
		assertTrue(BriveniaAdresse.from(new Address()).isEmpty());
	}

	@Test
	void contactOfEachKindRoundTrips() {
		final ContactPoint phone = KontaktDaten.of(ContactPointSystem.PHONE, "+49 (30) 123-45", ContactPointUse.HOME)
				.toContactPoint();
		// The phone number is reduced to digits, so +49 (30) 123-45 becomes 493012345, and the
		// read-back value is compared with that reduced form.
		assertEquals("493012345", phone.getValue());
		assertEquals(KontaktDaten.of(ContactPointSystem.PHONE, "493012345", ContactPointUse.HOME),
				KontaktDaten.from(phone));

		for (final ContactPointSystem system : List.of(ContactPointSystem.EMAIL, ContactPointSystem.FAX,
				ContactPointSystem.URL)) {
			// The same text serves as the value for email, fax and URL, and each keeps its system,
			// rank 2 and empty period through the round trip.
			final KontaktDaten kontakt = KontaktDaten.of(system, "x@praxis.de", ContactPointUse.WORK, 2,
					Periode.createEmpty());
			final ContactPoint cp = kontakt.toContactPoint();
			assertEquals(system, cp.getSystem());
			assertEquals(2, cp.getRank());
			assertEquals(kontakt, KontaktDaten.from(cp));
		}

		// A contact with no value converts to an empty ContactPoint.
		assertTrue(KontaktDaten.of(ContactPointSystem.PHONE, null).toContactPoint().isEmpty());
	}

	@Test
	void personNameWithPrefixAndSuffixRoundTrips() {
		final PersonenName name = new PersonenName.Builder()
				.familienname(Familienname.from("Muster"))
				.vorname("Max").titel("Dr.").suffix("MdB")
				.build();
		final HumanName humanName = name.toHumanName(HumanName.NameUse.OFFICIAL);
		// The text places title, first name, family name and suffix in that order, joined by
		// spaces.
		assertEquals("Dr. Max Muster MdB", humanName.getText());
		// The title prefix carries the iso21090-EN-qualifier extension with the code AC.
		assertEquals("AC", ((org.hl7.fhir.r4.model.CodeType) humanName.getPrefix().get(0)
				.getExtensionByUrl("http://hl7.org/fhir/StructureDefinition/iso21090-EN-qualifier").getValue())
				.getValue());
		assertEquals("MdB", humanName.getSuffixAsSingleString());

		final PersonenName back = PersonenName.from(humanName);
		assertEquals("Dr.", back.getTitel());
		assertEquals("MdB", back.getSuffix());
		// The name read back carries use OFFICIAL from the HumanName, so the expected value must
		// set it through the builder as well.
		assertEquals(new PersonenName.Builder().use(HumanName.NameUse.OFFICIAL)
				.familienname(Familienname.from("Muster")).vorname("Max").titel("Dr.").suffix("MdB").build(), back);
	}

	@Test
	void titleLongerThanTwentyCharactersIsCutToTwenty() {
		final PersonenName name = new PersonenName.Builder().familienname(Familienname.from("Muster"))
				.titel("Prof. Dr. med. Dr. h.c.").build();
		// The 23-character title keeps its first 20 characters, which gives Prof. Dr. med. Dr. h.
		assertEquals("Prof. Dr. med. Dr. h",
				name.toHumanName(HumanName.NameUse.OFFICIAL).getPrefix().get(0).getValue());
	}

	@Test
	void icdCodeWithoutPrimaerCodeRoundTripsBesideAForeignExtension() {
		final Icd10GmKodierung icd = Icd10GmKodierung.builder("2021", "R05").build();
		final Coding coding = icd.toCoding();
		// No primary code is given, so the coding gets no primaercode extension.
		assertFalse(coding.hasExtension("http://fhir.de/StructureDefinition/icd-10-gm-primaercode"));
		// A foreign extension added after writing must not change what is read back.
		coding.addExtension("http://example.org/notiz", new StringType("x"));
		assertEquals(icd, Icd10GmKodierung.from(coding));
	}

	@Test
	void attachmentWithoutSizeRoundTrips() {
		// No size is set, and reading back must not add one.
		final AnlageAttachment anlage = new AnlageAttachment.Builder().titel("Brief").url("brief.pdf").build();
		assertEquals(anlage, AnlageAttachment.from(anlage.toAttachment()));
	}

	@Test
	void leistungsinformationWithoutPersonenbezugAndCountRoundTrips() {
		final PsychotherapieLeistungsinformation info = new PsychotherapieLeistungsinformation.Builder(
				Gebuehrenordnungsposition.forEbm("35405"), true).build();
		assertEquals(info, PsychotherapieLeistungsinformation.from(info.toItemComponent()));
	}

	@Test
	void leistungsinformationWithoutMarkerTextIsNotVor1417() {
		final CoverageEligibilityResponse.ItemsComponent item = new PsychotherapieLeistungsinformation.Builder(
				Gebuehrenordnungsposition.forEbm("35405"), true).build().toItemComponent();
		// Clearing the supporting text leaves the item without its marker text, and the reader
		// then reports isVor1417 as false.
		item.getAuthorizationSupportingFirstRep().setText(null);
		assertFalse(PsychotherapieLeistungsinformation.from(item).isVor1417());
	}

	@Test
	void amountWithCurrencyRoundTrips() {
		final KbvExAwPrivatrechnungZusatzinformationen zahlbetrag = KbvExAwPrivatrechnungZusatzinformationen
				.of(new BigDecimal("12.50"), null, List.of(new BigDecimal("3.00"), new BigDecimal("1.50")));
		final Extension ext = zahlbetrag.toExtension();
		// The Direktzahlung plus the two listed amounts make three sub-extensions, and the null
		// Nachlass adds none.
		assertEquals(3, ext.getExtension().size(), "no Nachlass written");
		// The first sub-extension is the Direktzahlung, written as Money in EUR; assertEquals on
		// BigDecimal also checks that the scale of 12.50 is kept.
		final Money direktzahlung = (Money) ext.getExtension().get(0).getValue();
		assertEquals("EUR", direktzahlung.getCurrency());
		assertEquals(new BigDecimal("12.50"), direktzahlung.getValue());

		final KbvExAwPrivatrechnungZusatzinformationen back = KbvExAwPrivatrechnungZusatzinformationen.from(ext);
		assertEquals(zahlbetrag, back);
		// The missing Nachlass reads back as null, not as zero.
		assertNull(back.getNachlassInEuro());
		// An empty container converts to an empty extension.
		assertTrue(KbvExAwPrivatrechnungZusatzinformationen.createEmpty().toExtension().isEmpty());
	}

	@Test
	void snomedCodeKeepsGermanNameAndUserSelected() {
		// The five-argument form adds a German display name and a userSelected flag, and from
		// restores both.
		final SnomedCtCode code = SnomedCtCode.of("v1", "169886007", "Birth length", "Koerpergroesse", false);
		final SnomedCtCode back = SnomedCtCode.from(code.toCoding());
		assertEquals(code, back);
		assertEquals("Koerpergroesse", back.getAnzeigenameDeutsch());

		// The three-argument form sets neither, so both read back as null.
		final SnomedCtCode plain = SnomedCtCode.from(SnomedCtCode.of("v1", "123", "x").toCoding());
		assertNull(plain.getAnzeigenameDeutsch());
		assertNull(plain.getUserSelected());
	}

	@Test
	void sprachfaehigkeitRoundTrips() {
		final PatientCommunicationComponent bevorzugt = Sprachfaehigkeit.of("de", true).toFhir();
		// Languages are coded in the BCP 47 system.
		assertEquals("urn:ietf:bcp:47", bevorzugt.getLanguage().getCodingFirstRep().getSystem());
		assertEquals(Sprachfaehigkeit.of("de", true), Sprachfaehigkeit.from(bevorzugt));

		final PatientCommunicationComponent ohne = Sprachfaehigkeit.of("en", null).toFhir();
		// A null preference writes no preferred element and reads back as null.
		assertFalse(ohne.hasPreferred());
		assertNull(Sprachfaehigkeit.from(ohne).getBevorzugt());
	}
}
