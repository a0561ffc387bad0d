/*
 * Checks that patient-record resources, built through the skeleton builders or through anonymous
 * implementations of the profile types, convert to FHIR and read back with the same values. Most
 * tests build an object, call toFhir, pass the result to the profile's static from method, and
 * hand the built and the read object to assertSameValues together with the profile type. Other
 * tests look inside the generated resource at choices the conversion makes: the identifier types a
 * patient gets for each kind of insurance, the condition statuses set by diagnosis certainty, zero
 * durations when none is stored, and the bundle's type and entry order. A few check which missing
 * inputs make toFhir throw, and one runs a built bundle through the Patientenakte validator.
 */
package brivenia.conversion;

import static brivenia.conversion.RoundTripAssert.assertSameValues;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Einschreibestatus;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.constant.codesystem.valueset.ConditionClinicalStatusCodes;
import brivenia.constant.codesystem.valueset.ConditionVerificationStatus;
import brivenia.constant.codesystem.valueset.KBVVSAWBefundart;
import brivenia.constant.codesystem.valueset.KBVVSAWDiagnoseart;
import brivenia.constant.codesystem.valueset.KBVVSAWGebuehrenordnung;
import brivenia.constant.codesystem.valueset.KBVVSAWGesundheitspassTyp;
import brivenia.constant.codesystem.valueset.KBVVSAWHilfsmittelHilfsmittelart;
import brivenia.constant.codesystem.valueset.KBVVSAWPsychotherapieBehandlungsart;
import brivenia.constant.codesystem.valueset.KBVVSAWPsychotherapiePersonenbezug;
import brivenia.constant.codesystem.valueset.KBVVSAWRingversuchszertifikatpnSDUU;
import brivenia.constant.codesystem.valueset.KBVVSAWRingversuchzertifikatRVZertifikat;
import brivenia.constant.codesystem.valueset.KBVVSAWVerordnungKurKurart;
import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationEntryType;
import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationImmunizationOriginCodes;
import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationTargetDisease;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRHMDIAGNOSEGRUPPE;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDDIAGNOSESICHERHEIT;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVDARREICHUNGSFORM;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVVERSICHERTENSTATUS;
import brivenia.constant.codesystem.valueset.VersicherungsartDeBasis;
import brivenia.container.OrganisationReferenz;
import brivenia.container.PsychotherapieLeistungsinformation;
import brivenia.container.abrechnung.Gebuehrenordnungsposition;
import brivenia.container.abrechnung.LeistungsgenehmigungItem;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.anlage.AnlageAttachment;
import brivenia.container.adresse.BriveniaAdresszeilen;
import brivenia.container.diagnose.Icd10GmKodierung;
import brivenia.container.extension.OnlinepruefungEgk;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.skeleton.KbvPrAwAllergieSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBegegnungSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBundlePatientenakteSkeleton;
import brivenia.conversion.skeleton.KbvPrAwDauermedikationSkeleton;
import brivenia.conversion.skeleton.KbvPrAwDiagnoseSkeleton;
import brivenia.conversion.skeleton.KbvPrAwGesundheitspassSkeleton;
import brivenia.conversion.skeleton.KbvPrAwHausbesuchOrtSkeleton;
import brivenia.conversion.skeleton.KbvPrAwHausbesuchSkeleton;
import brivenia.conversion.skeleton.KbvPrAwHilfsmittelSkeleton;
import brivenia.conversion.skeleton.KbvPrAwImpfungSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrankenversicherungsverhaeltnisSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKurAntragSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKurKurgenehmigungSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKurKurverlaengerungSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKurSkeleton;
import brivenia.conversion.skeleton.KbvPrAwLeistungsanfrageHeilmittelSkeleton;
import brivenia.conversion.skeleton.KbvPrAwLeistungsanfragePsychotherapieSkeleton;
import brivenia.conversion.skeleton.KbvPrAwLeistungsgenehmigungHeilmittelSkeleton;
import brivenia.conversion.skeleton.KbvPrAwNotfallbenachrichtigterSkeleton;
import brivenia.conversion.skeleton.KbvPrAwOrganisationSkeleton;
import brivenia.conversion.skeleton.KbvPrAwPatientSkeleton;
import brivenia.conversion.skeleton.KbvPrAwPatientenverfuegungSkeleton;
import brivenia.conversion.skeleton.KbvPrAwRingversuchszertifikatSkeleton;
import brivenia.conversion.skeleton.KbvPrAwSelektivvertragSkeleton;
import brivenia.conversion.skeleton.KbvPrAwStationaereBehandlungSkeleton;
import brivenia.conversion.skeleton.KbvPrAwTherapieSkeleton;
import brivenia.conversion.skeleton.KbvPrAwUnfallOrtSkeleton;
import brivenia.conversion.skeleton.KbvPrAwUnfallSkeleton;
import brivenia.conversion.skeleton.KbvPrAwUntersuchungSkeleton;
import brivenia.conversion.skeleton.KbvPrAwVorsorgevollmachtSkeleton;
import brivenia.validation.ValidatorFactory;

import container.name.Familienname;

import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Condition;
import org.hl7.fhir.r4.model.Coverage;
import org.hl7.fhir.r4.model.CoverageEligibilityResponse;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.HumanName;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.MedicationStatement;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.StringType;
import org.hl7.fhir.r4.model.codesystems.AllergyintoleranceVerification;
import org.junit.jupiter.api.Test;

/**
 * Patient-record profiles: data built through the skeletons, turned into FHIR and read back, plus
 * the branches the fillers decide on and the patient bundle.
 */
class PatientenakteRoundTripTest {

	/**
	 * Both dates fall at local midnight and LATER comes after DAY, so LATER serves as the end
	 * wherever a period needs its start before its end; calendar months count from zero.
	 */
	private static final Date DAY = new GregorianCalendar(2021, 2, 4).getTime();
	private static final Date LATER = new GregorianCalendar(2021, 5, 30).getTime();
	/**
	 * References shared across tests; where a resource with the same id is built, such as the
	 * organisation with id o1 in the validator test, the ids line up with these references.
	 */
	private static final FhirReference2 PATIENT = FhirReference2.of("Patient/p1");
	private static final FhirReference2 BEGEGNUNG = FhirReference2.of("Encounter/e1");
	private static final FhirReference2 ORGANISATION = FhirReference2.of("Organization/o1");
	private static final FhirReference2 ANLAGE = FhirReference2.of("DocumentReference/a1");
	private static final FhirReference2 COVERAGE = FhirReference2.of("Coverage/c1");
	private static final FhirReference2 PERSON = FhirReference2.of("RelatedPerson/r1");
	/**
	 * The name has only a family name and a given name; the patient round trip compares only the
	 * given name taken from it.
	 */
	private static final PersonenName NAME = new PersonenName.Builder().use(HumanName.NameUse.USUAL)
			.familienname(Familienname.of(null, null, "Muster")).vorname("Erika").build();
	/**
	 * One street address reused by the patient, the home-visit location and the accident location.
	 */
	private static final BriveniaAdresse ADRESSE = new BriveniaAdresse.Builder()
			.typ(BriveniaAdresse.AdressTyp.STRASSENANSCHRIFT)
			.adressZeilen(BriveniaAdresszeilen.forWohnanschrift("Hauptstr.", "1")).stadt("Berlin")
			.postleitzahl("10115").land("D").build();

	/**
	 * Returns a new builder on each call, preset with id, one system id, name, sex and birth date;
	 * tests add insurance data on top without settings leaking from one test into another.
	 */
	private static KbvPrAwPatientSkeleton.Builder patient() {
		return new KbvPrAwPatientSkeleton.Builder().id("p1").addToSystemId("4711").stammdatenName(NAME)
				.geschlecht(Geschlecht.WEIBLICH).geburtsdatum(DAY);
	}

	/**
	 * Collects the code of the first type coding of each identifier; the TreeSet drops repeated
	 * codes, and comparing it with Set.of checks content only, not order or set class.
	 */
	private static Set<String> identifierTypes(final Patient patient) {
		final Set<String> types = new java.util.TreeSet<>();
		for (final Identifier identifier : patient.getIdentifier()) {
			types.add(identifier.getType().getCodingFirstRep().getCode());
		}
		return types;
	}

	@Test
	void patientRoundTripAndIdentifiersByInsuranceType() throws Exception {
		// GKV patient with nearly every optional field set, so the getter loop below covers all of
		// them in a single round trip.
		final KbvPrAwPatient gkv = patient().versichertenIdGkv("A123456789").istPatientAktiv(true)
				.addToStrassenanschriften(ADRESSE).kommentarfeld("Kommentar").kostenuebernahmeIgel(true)
				.aktuelleTaetigkeit("Lehrerin").aktuellerArbeitgeber("Schule").aktuellerArbeitgeberRef(ORGANISATION)
				.addToStaatsangehoerigkeiten("000").addToReligionszugehoerigkeit("evangelisch")
				.versichertendatenGeschlecht(Geschlecht.DIVERS).versichertendatenGeburtsdatum(DAY)
				.hausarztRef(FhirReference2.of("Practitioner/h1")).hausarztLanr("123456789").hausarztName("Dr. Haus")
				.build();
		final Patient gkvResource = gkv.toFhir();
		// Without a private insurance the insurer name is not needed.
		assertEquals(Set.of("GKV", "MR"), identifierTypes(gkvResource));
		final KbvPrAwPatient read = KbvPrAwPatient.from(gkvResource);
		// Each getter is applied to the built and the read patient and the two results compared
		// with equals; the name is compared only through its given name, so other name parts are
		// not checked here.
		for (final Function<KbvPrAwPatient, Object> getter : List.<Function<KbvPrAwPatient, Object>>of(
				KbvPrAwPatient::getSystemId, KbvPrAwPatient::getVersichertenIdGkv, KbvPrAwPatient::getIstPatientAktiv,
				p -> p.getStammdatenName().getVorname(), KbvPrAwPatient::getGeschlecht, KbvPrAwPatient::getGeburtsdatum,
				KbvPrAwPatient::getStrassenanschriften, KbvPrAwPatient::getKommentarfeld,
				KbvPrAwPatient::getKostenuebernahmeIgel, KbvPrAwPatient::getAktuelleTaetigkeit,
				KbvPrAwPatient::getAktuellerArbeitgeber, KbvPrAwPatient::getAktuellerArbeitgeberRef,
				KbvPrAwPatient::getStaatsangehoerigkeiten, KbvPrAwPatient::getReligionszugehoerigkeit,
				KbvPrAwPatient::getVersichertendatenGeschlecht, KbvPrAwPatient::getVersichertendatenGeburtsdatum,
				KbvPrAwPatient::getHausarztRef, KbvPrAwPatient::getHausarztLanr, KbvPrAwPatient::getHausarztName)) {
			assertEquals(getter.apply(gkv), getter.apply(read));
		}

		// Private patient: the PKV number, insurer name, IK number and insurer reference must all
		// come back, and the GKV id must read back as null.
		final KbvPrAwPatient pkv = patient().versichertennummerPkv("P-1").privatversicherungName("Private AG")
				.privatversicherungIkNr("168141347").privatversicherungId(ORGANISATION).build();
		final KbvPrAwPatient pkvRead = KbvPrAwPatient.from(pkv.toFhir());
		assertEquals("P-1", pkvRead.getVersichertennummerPkv());
		assertEquals("Private AG", pkvRead.getPrivatversicherungName());
		assertEquals("168141347", pkvRead.getPrivatversicherungIkNr());
		assertEquals(ORGANISATION, pkvRead.getPrivatversicherungId());
		assertNull(pkvRead.getVersichertenIdGkv());
		// With a PKV number and insurer reference but neither insurer name nor IK number, toFhir
		// throws NullPointerException, so a PKV number cannot be converted without them.
		assertThrows(NullPointerException.class,
				() -> patient().versichertennummerPkv("P-1").privatversicherungId(ORGANISATION).build().toFhir());

		// A KvK number plus a passport number yields the three type codes MR, PPN and kvk; the
		// lower-case kvk is the code exactly as written.
		final Patient kvk = patient().versichertennummerKvK("K-1").addToReisepassnummern("C01X00T47").build().toFhir();
		assertEquals(Set.of("MR", "PPN", "kvk"), identifierTypes(kvk));
		assertEquals("K-1", KbvPrAwPatient.from(kvk).getVersichertennummerKvK());
		// A patient needs at least one identifier.
		assertThrows(RuntimeException.class, () -> patient().systemId(List.of()).build().toFhir());
	}

	@Test
	void begegnungParticipantAndRoundTrip() throws Exception {
		// The builder is kept in a variable so the failure case at the end can reuse it with only
		// the practitioner role cleared.
		final KbvPrAwBegegnungSkeleton.Builder builder = new KbvPrAwBegegnungSkeleton.Builder().id("e1")
				.patientRef(PATIENT).beginn(DAY).ende(LATER).betriebsstaetteRef(ORGANISATION)
				.behandelnderFunktionRef(FhirReference2.of("PractitionerRole/f1")).behandelnderLanr("123456789")
				.ueberweisungRef(FhirReference2.of("ServiceRequest/ue1")).uebergeordneteBegegnungRef(FhirReference2.of("Encounter/e0"));
		final KbvPrAwBegegnung begegnung = builder.build();
		final var encounter = begegnung.toFhir();
		// Practitioner role and LANR end up in one single participant, whose individual identifier
		// carries the LANR value.
		assertEquals(1, encounter.getParticipant().size());
		assertEquals("123456789", encounter.getParticipantFirstRep().getIndividual().getIdentifier().getValue());
		assertSameValues(KbvPrAwBegegnung.class, begegnung, KbvPrAwBegegnung.from(encounter));
		// The participant is required.
		assertThrows(RuntimeException.class, () -> builder.behandelnderFunktionRef(null).build().toFhir());
	}

	@Test
	void begegnungJustAfterMidnightKeepsItsTime() throws Exception {
		// Starts half an hour after midnight, with no end and no LANR set.
		final var encounter = new KbvPrAwBegegnungSkeleton.Builder().id("e1").patientRef(PATIENT)
				.beginn(new GregorianCalendar(2021, 2, 4, 0, 30).getTime()).betriebsstaetteRef(ORGANISATION)
				.behandelnderFunktionRef(FhirReference2.of("PractitionerRole/f1")).build().toFhir();
		// Month index 2 shows as 03 in the text; matching the leading characters requires the time
		// 00:30 to be kept rather than the value cut down to a date.
		assertTrue(encounter.getPeriod().getStartElement().getValueAsString().startsWith("2021-03-04T00:30"));
	}

	@Test
	void diagnoseVerificationStatusFollowsDiagnoseSicherheit() throws Exception {
		// Builds the same diagnosis each time with only the certainty varied, so each assertion
		// below sees the effect of that one input.
		final Function<KBVVSSFHIRICDDIAGNOSESICHERHEIT, KbvPrAwDiagnose> diagnose = sicherheit -> new KbvPrAwDiagnoseSkeleton.Builder()
				.id("d1").patientRef(PATIENT).begegnungRef(BEGEGNUNG).diagnoseart(KBVVSAWDiagnoseart.BEHANDLUNGSDIAGNOSE)
				.freitextbeschreibung("Husten").dokumentationsdatum(DAY).istAbrechnungsrelevant(true)
				.addToKodierungen(Icd10GmKodierung.builder("2021", "R05").withDiagnoseSicherheit(sicherheit).build())
				.build();
		// Certainty G gives verification status CONFIRMED and clinical status ACTIVE.
		final Condition gesichert = diagnose.apply(KBVVSSFHIRICDDIAGNOSESICHERHEIT.G).toFhir();
		assertEquals(ConditionVerificationStatus.CONFIRMED, ConditionVerificationStatus.fromCodeableConcept(gesichert.getVerificationStatus()));
		assertEquals(ConditionClinicalStatusCodes.ACTIVE, ConditionClinicalStatusCodes.fromCodeableConcept(gesichert.getClinicalStatus()));
		// Certainty A gives verification status REFUTED and no clinical status at all.
		final Condition ausgeschlossen = diagnose.apply(KBVVSSFHIRICDDIAGNOSESICHERHEIT.A).toFhir();
		assertEquals(ConditionVerificationStatus.REFUTED, ConditionVerificationStatus.fromCodeableConcept(ausgeschlossen.getVerificationStatus()));
		assertFalse(ausgeschlossen.hasClinicalStatus());
		// Certainty V gives PROVISIONAL; its clinical status is not checked here.
		final Condition verdacht = diagnose.apply(KBVVSSFHIRICDDIAGNOSESICHERHEIT.V).toFhir();
		assertEquals(ConditionVerificationStatus.PROVISIONAL, ConditionVerificationStatus.fromCodeableConcept(verdacht.getVerificationStatus()));
		// Certainty Z gives clinical status RESOLVED; its verification status is not checked here.
		final Condition zustand = diagnose.apply(KBVVSSFHIRICDDIAGNOSESICHERHEIT.Z).toFhir();
		assertEquals(ConditionClinicalStatusCodes.RESOLVED, ConditionClinicalStatusCodes.fromCodeableConcept(zustand.getClinicalStatus()));

		// The full round trip through from is checked for certainty G only.
		final KbvPrAwDiagnose original = diagnose.apply(KBVVSSFHIRICDDIAGNOSESICHERHEIT.G);
		assertSameValues(KbvPrAwDiagnose.class, original, KbvPrAwDiagnose.from(original.toFhir()));
	}

	@Test
	void medicationRoundTrips() throws Exception {
		// Allergy with confirmed status, capture type, date, one reaction and the causing
		// substance as PZN and name; all of these must survive the round trip.
		final var allergie = new KbvPrAwAllergieSkeleton.Builder().id("al1").patientRef(PATIENT).begegnungRef(BEGEGNUNG)
				.verificationStatus(AllergyintoleranceVerification.CONFIRMED).befundErfassungsart(KBVVSAWBefundart.EIGENBEFUND)
				.festgestelltAm(DAY).addToReaktionen("Ausschlag").verantwortlicheSubstanzPzn("01234567")
				.verantwortlicheSubstanzName("Penicillin").build();
		assertSameValues(KbvPrAwAllergie.class, allergie, KbvPrAwAllergie.from(allergie.toFhir()));

		// Long-term medication with both start and end set, plus issue date, further notes and
		// description.
		final var dauermedikation = new KbvPrAwDauermedikationSkeleton.Builder().id("dm1").patientRef(PATIENT)
				.istAktiv(true).medikamentRef(FhirReference2.of("Medication/m1")).dauermedikationSeit(DAY)
				.dauermedikationBis(LATER).ausgestelltAm(DAY).weitereAngaben("morgens").beschreibung("1-0-0").build();
		assertSameValues(KbvPrAwDauermedikation.class, dauermedikation,
				KbvPrAwDauermedikation.from(dauermedikation.toFhir()));

		// Anonymous implementation that supplies only getters; toFhir and from come from the
		// KbvPrAwMedikament type itself, so the conversion is tested without a skeleton builder.
		final KbvPrAwMedikament medikament = new KbvPrAwMedikament() {
			public String getId() { return "m1"; }
			public String getAbbildung() { return "Ibuprofen 400"; }
			public String getPznCode() { return "01234567"; }
			public KBVVSSFHIRKBVDARREICHUNGSFORM getDarreichungsform() { return KBVVSSFHIRKBVDARREICHUNGSFORM.AMP; }
			public BigDecimal getAnzahlOderMenge() { return new BigDecimal("20"); }
			public String getAnzahlOderMengeEinheit() { return "Stueck"; }
			public String getPackungseinheit() { return "1"; }
		};
		assertSameValues(KbvPrAwMedikament.class, medikament, KbvPrAwMedikament.from(medikament.toFhir()));

		// Vaccination with the optional manufacturer, batch and dose number all set; the next but
		// one test leaves them out.
		final var impfung = new KbvPrAwImpfungSkeleton.Builder().id("i1").patientRef(PATIENT).name("Comirnaty")
				.verabreichungsdatum(DAY).herkunftInformation(KBVVSMIOVaccinationImmunizationOriginCodes.RECORD)
				.typDesImpfeintrags(KBVVSMIOVaccinationEntryType.END)
				.addToImpfungGegen(KBVVSMIOVaccinationTargetDisease.SMALLPOX_DISORDER_67924001).hersteller("Hersteller").chargenbezeichnung("C-1")
				.nummerDerImpfung("1").build();
		assertSameValues(KbvPrAwImpfung.class, impfung, KbvPrAwImpfung.from(impfung.toFhir()));
	}

	@Test
	void dauermedikationBeschreibungIsReadByItsUrl() throws Exception {
		final MedicationStatement statement = new KbvPrAwDauermedikationSkeleton.Builder().id("dm1").patientRef(PATIENT)
				.medikamentRef(FhirReference2.of("Medication/m1")).dauermedikationSeit(DAY).beschreibung("1-0-0").build().toFhir();
		// An unrelated extension is inserted before all others, so the reader cannot take the
		// first extension; the description must still be found among them and come back as 1-0-0.
		statement.getExtension().add(0, new Extension("https://example.org/other", new StringType("x")));
		assertEquals("1-0-0", KbvPrAwDauermedikation.from(statement).getBeschreibung());
	}

	@Test
	void impfungWithoutNummerRoundTrips() throws Exception {
		// Same vaccination without manufacturer, batch and dose number; the fields left out must
		// read back as equally absent.
		final var impfung = new KbvPrAwImpfungSkeleton.Builder().id("i2").patientRef(PATIENT).name("Comirnaty")
				.verabreichungsdatum(DAY).herkunftInformation(KBVVSMIOVaccinationImmunizationOriginCodes.RECORD)
				.typDesImpfeintrags(KBVVSMIOVaccinationEntryType.END)
				.addToImpfungGegen(KBVVSMIOVaccinationTargetDisease.SMALLPOX_DISORDER_67924001).build();
		assertSameValues(KbvPrAwImpfung.class, impfung, KbvPrAwImpfung.from(impfung.toFhir()));
	}

	@Test
	void consentAndDocumentRoundTrips() throws Exception {
		// Emergency-contact consent with one related person and one attachment reference.
		final var notfall = new KbvPrAwNotfallbenachrichtigterSkeleton.Builder().id("nb1").patientRef(PATIENT)
				.anlageRef(ANLAGE).addToNotfallbenachrichtigeRefs(PERSON).build();
		assertSameValues(KbvPrAwNotfallbenachrichtigter.class, notfall,
				KbvPrAwNotfallbenachrichtigter.from(notfall.toFhir()));

		final var verfuegung = new KbvPrAwPatientenverfuegungSkeleton.Builder().id("pv1").patientRef(PATIENT)
				.anlageRef(ANLAGE).build();
		final var consent = verfuegung.toFhir();
		// The first meta profile of the Consent must be the Patientenverfuegung profile; this is
		// the only consent whose profile is checked directly here.
		assertEquals(BriveniaProfile.PATIENTENVERFUEGUNG.getProfile(), consent.getMeta().getProfile().get(0).getValue());
		assertSameValues(KbvPrAwPatientenverfuegung.class, verfuegung, KbvPrAwPatientenverfuegung.from(consent));

		final var vollmacht = new KbvPrAwVorsorgevollmachtSkeleton.Builder().id("vv1").patientRef(PATIENT)
				.anlageRef(ANLAGE).betreuerRef(PERSON).aufbewahrtVonRef(FhirReference2.of("RelatedPerson/r2")).build();
		assertSameValues(KbvPrAwVorsorgevollmacht.class, vollmacht, KbvPrAwVorsorgevollmacht.from(vollmacht.toFhir()));

		// Health pass with an embedded attachment whose MIME type, URL, title, size and creation
		// date must all come back.
		final var pass = new KbvPrAwGesundheitspassSkeleton.Builder().id("gp1").patientRef(PATIENT)
				.gesundheitspassTyp(KBVVSAWGesundheitspassTyp.ALLERGIEPASS).erstellungsdatum(DAY).kommentar("gelb")
				.attachment(new AnlageAttachment.Builder().mimeType("application/pdf").url("pass.pdf").titel("Pass")
						.dateiGroesse(1024).erstelldatum(DAY).build())
				.build();
		assertSameValues(KbvPrAwGesundheitspass.class, pass, KbvPrAwGesundheitspass.from(pass.toFhir()));
	}

	@Test
	void kurRoundTrips() throws Exception {
		// One insurer given as reference, IK number and name, shared by the application, the
		// approval and the extension below.
		final OrganisationReferenz kasse = OrganisationReferenz.of(ORGANISATION, "104212505", "AOK");
		// Start, end and cancellation date are all set, and the two prevention flags differ, one
		// true and one false, so swapping them in either direction would fail the comparison.
		final var kur = new KbvPrAwKurSkeleton.Builder().id("k1").patientRef(PATIENT).begegnungRef(BEGEGNUNG).start(DAY)
				.ende(LATER).datumKurabruch(LATER).istVerhaltenspraeventitiveMassnahmenAngeregt(true)
				.istVerhaltenspraeventitiveMassnahmenDurchgefuehrt(false).antragRef(FhirReference2.of("CoverageEligibilityRequest/ka1"))
				.istAbrechnungsrelevant(true).build();
		assertSameValues(KbvPrAwKur.class, kur, KbvPrAwKur.from(kur.toFhir()));

		// Cure application with active status and the compact-cure flags set to different values
		// for the same reason.
		final var antrag = new KbvPrAwKurAntragSkeleton.Builder().id("ka1").patientRef(PATIENT)
				.status(org.hl7.fhir.r4.model.CoverageEligibilityRequest.EligibilityRequestStatus.ACTIVE)
				.versicherer(kasse).ausstellungsdatum(DAY)
				.kurArt(KBVVSAWVerordnungKurKurart.AMBULANTE_VORSORGELEISTUNG_FUER_KINDER).istKompaktur(true)
				.kompakturNichtMoeglich(false).build();
		assertSameValues(KbvPrAwKurAntrag.class, antrag, KbvPrAwKurAntrag.from(antrag.toFhir()));

		// Approval of three weeks, active, tied to the application and the coverage.
		final var genehmigung = new KbvPrAwKurKurgenehmigungSkeleton.Builder().id("kg1").patientRef(PATIENT)
				.istStatusAktiv(true).bewilligungsdatum(DAY).kurAntragRef(FhirReference2.of("CoverageEligibilityRequest/ka1"))
				.versicherer(kasse).krankenversicherungsverhaeltnisRef(COVERAGE).genehmigteDauerInWochen(3).build();
		assertSameValues(KbvPrAwKurKurgenehmigung.class, genehmigung, KbvPrAwKurKurgenehmigung.from(genehmigung.toFhir()));

		// Extension of two weeks with inactive status, so both states of the status flag are
		// covered across the two resources.
		final var verlaengerung = new KbvPrAwKurKurverlaengerungSkeleton.Builder().id("kv1").patientRef(PATIENT)
				.istStatusAktiv(false).bewilligungsdatum(LATER).kurAntragRef(FhirReference2.of("CoverageEligibilityRequest/ka1"))
				.versicherer(kasse).krankenversicherungsverhaeltnisRef(COVERAGE).verlaengerungInWochen(2).build();
		assertSameValues(KbvPrAwKurKurverlaengerung.class, verlaengerung,
				KbvPrAwKurKurverlaengerung.from(verlaengerung.toFhir()));
	}

	@Test
	void kurgenehmigungWithoutDauerReadsBack() {
		// A bare response with only an insurer and no duration stored; both readers accept the
		// same resource and report 0 weeks instead of failing.
		final var genehmigung = new CoverageEligibilityResponse().setInsurer(OrganisationReferenz.of("104212505", "AOK").toReference());
		assertEquals(0, KbvPrAwKurKurgenehmigung.from(genehmigung).getGenehmigteDauerInWochen());
		assertEquals(0, KbvPrAwKurKurverlaengerung.from(genehmigung).getVerlaengerungInWochen());
	}

	@Test
	void leistungsanfrageAndGenehmigungRoundTrips() throws Exception {
		// Heilmittel request marked inactive, with the insurer given as separate reference, IK
		// number and name rather than as an OrganisationReferenz.
		final var heilmittel = new KbvPrAwLeistungsanfrageHeilmittelSkeleton.Builder().id("lh1").patientRef(PATIENT)
				.istStatusAktiv(false).antragsdatum(DAY).versichererRef(ORGANISATION).versichererIknr("104212505")
				.versichererName("AOK").build();
		assertSameValues(KbvPrAwLeistungsanfrageHeilmittel.class, heilmittel,
				KbvPrAwLeistungsanfrageHeilmittel.from(heilmittel.toFhir()));

		// Psychotherapy request with the application date set through antragsdatum4247 and the
		// treatment kind single therapy only.
		final var psychotherapie = new KbvPrAwLeistungsanfragePsychotherapieSkeleton.Builder().id("lp1")
				.patientRef(PATIENT).antragsdatum4247(DAY)
				.behandlungsart(KBVVSAWPsychotherapieBehandlungsart.AUSSCHLIESSLICH_EINZELTHERAPIE)
				.versichererRef(ORGANISATION).versichererIknr("104212505").versichererName("AOK").build();
		assertSameValues(KbvPrAwLeistungsanfragePsychotherapie.class, psychotherapie,
				KbvPrAwLeistungsanfragePsychotherapie.from(psychotherapie.toFhir()));

		// Approval with validity period, explanation and one item built from diagnosis group, code
		// and text.
		final var genehmigungHeilmittel = new KbvPrAwLeistungsgenehmigungHeilmittelSkeleton.Builder().id("gh1")
				.patientRef(PATIENT).istStatusAktiv(true).bewilligungsdatum(DAY)
				.leistungsanfrageRef(FhirReference2.of("CoverageEligibilityRequest/lh1")).erlaeuterung("genehmigt")
				.versichererRef(ORGANISATION).versichererIknr("104212505").versichererName("AOK")
				.krankenversicherungsverhaeltnisRef(COVERAGE).gueltigkeitAb(DAY).gueltigkeitBis(LATER)
				.addToLeistungsgenehmigungItems(LeistungsgenehmigungItem.of(KBVVSSFHIRHMDIAGNOSEGRUPPE.EX, "KG", "Krankengymnastik"))
				.build();
		assertSameValues(KbvPrAwLeistungsgenehmigungHeilmittel.class, genehmigungHeilmittel,
				KbvPrAwLeistungsgenehmigungHeilmittel.from(genehmigungHeilmittel.toFhir()));

		// Anonymous implementation of the approval; its information getter builds a new
		// one-element set on each call, holding one EBM position with twelve approved services for
		// the insured person.
		final KbvPrAwLeistungsgenehmigungPsychotherapie genehmigungPsychotherapie = new KbvPrAwLeistungsgenehmigungPsychotherapie() {
			public String getId() { return "gp1"; }
			public FhirReference2 getPatientRef() { return PATIENT; }
			public boolean getIstStatusAktiv() { return true; }
			public Date getBewilligungsdatum4235() { return DAY; }
			public FhirReference2 getLeistungsanfrageRef() { return FhirReference2.of("CoverageEligibilityRequest/lp1"); }
			public FhirReference2 getVersichererRef() { return ORGANISATION; }
			public String getVersichererName() { return "AOK"; }
			public String getVersichererIknr() { return "104212505"; }
			public FhirReference2 getKrankenversicherungsverhaeltnisRef() { return COVERAGE; }
			public Set<PsychotherapieLeistungsinformation> getLeistungsinformationen() {
				return Set.of(new PsychotherapieLeistungsinformation.Builder(Gebuehrenordnungsposition.forEbm("35405"), false)
						.personenbezug(KBVVSAWPsychotherapiePersonenbezug.LEISTUNGEN_FUER_VERSICHERTEN)
						.anzahlBewilligterLeistungen(12).build());
			}
		};
		assertSameValues(KbvPrAwLeistungsgenehmigungPsychotherapie.class, genehmigungPsychotherapie,
				KbvPrAwLeistungsgenehmigungPsychotherapie.from(genehmigungPsychotherapie.toFhir()));
	}

	@Test
	void encounterAndProcedureRoundTrips() throws Exception {
		// Therapy that is ongoing and long-term, so both flags take different values.
		final var therapie = new KbvPrAwTherapieSkeleton.Builder().id("t1").patientRef(PATIENT).begegnungRef(BEGEGNUNG)
				.therapiebeschreibung("Physiotherapie").istAbgeschlossen(false).istDauertherapie(true).build();
		assertSameValues(KbvPrAwTherapie.class, therapie, KbvPrAwTherapie.from(therapie.toFhir()));

		final var untersuchung = new KbvPrAwUntersuchungSkeleton.Builder().id("u1").patientRef(PATIENT)
				.begegnungRef(BEGEGNUNG).beschreibungDerUntersuchung("Abhoeren").build();
		assertSameValues(KbvPrAwUntersuchung.class, untersuchung, KbvPrAwUntersuchung.from(untersuchung.toFhir()));

		// Inpatient treatment with period, treating role, organisation and parent encounter.
		final var stationaer = new KbvPrAwStationaereBehandlungSkeleton.Builder().id("s1").patientRef(PATIENT)
				.beschreibung("Blinddarm").behandelnderRef(FhirReference2.of("PractitionerRole/f1")).beginn(DAY).ende(LATER)
				.organisationRef(ORGANISATION).uebergeordneteBegegnungRef(BEGEGNUNG).build();
		assertSameValues(KbvPrAwStationaereBehandlung.class, stationaer,
				KbvPrAwStationaereBehandlung.from(stationaer.toFhir()));

		// Anonymous emergency whose referral target is given as reference, LANR and free text
		// together.
		final KbvPrAwNotfall notfall = new KbvPrAwNotfall() {
			public String getId() { return "n1"; }
			public FhirReference2 getPatientRef() { return PATIENT; }
			public FhirReference2 getBegegnungRef() { return BEGEGNUNG; }
			public FhirReference2 getUeberweisungAnRef() { return FhirReference2.of("PractitionerRole/f2"); }
			public String getUeberweisungAnLanr() { return "987654321"; }
			public String getUeberweisungAnFreitext() { return "Chirurgie"; }
		};
		assertSameValues(KbvPrAwNotfall.class, notfall, KbvPrAwNotfall.from(notfall.toFhir()));

		// The location reference names Location/l1, the id of the location built just below; the
		// two are still converted and compared separately.
		final var hausbesuch = new KbvPrAwHausbesuchSkeleton.Builder().id("hb1").patientRef(PATIENT)
				.begegnungRef(BEGEGNUNG).ortRef(FhirReference2.of("Location/l1")).grund5019("Fieber").build();
		assertSameValues(KbvPrAwHausbesuch.class, hausbesuch, KbvPrAwHausbesuch.from(hausbesuch.toFhir()));

		final var ort = new KbvPrAwHausbesuchOrtSkeleton.Builder().id("l1").besuchsort("Pflegeheim").adresse(ADRESSE)
				.build();
		assertSameValues(KbvPrAwHausbesuchOrt.class, ort, KbvPrAwHausbesuchOrt.from(ort.toFhir()));
	}

	@Test
	void unfallRoundTrip() throws Exception {
		// Accident with every field set, including one reference and one name for other doctors
		// and several boolean flags, all false.
		final var unfall = new KbvPrAwUnfallSkeleton.Builder().id("uf1").patientRef(PATIENT).begegnungRef(BEGEGNUNG)
				.klinischerStatus(ConditionClinicalStatusCodes.ACTIVE).verificationStatus(ConditionVerificationStatus.CONFIRMED)
				.zeitstempel(DAY).erstmaligBehandeltAm(DAY).erstmaligBehandeltVonRef(FhirReference2.of("Practitioner/h1"))
				.erstmaligBehandeltVonName("Dr. Haus").text(List.of("Sturz")).unfallbetriebRef(ORGANISATION)
				.unfallortRef(FhirReference2.of("Location/uo1")).unfallortName("Baustelle").beginnDerArbeitszeit(DAY)
				.endeDerArbeitszeit(LATER).unfallhergang("Leiter").verhaltenNachDemUnfall("weitergearbeitet")
				.vorherigeBehandlung("keine").istBesondereBehandlung(false).istStationaer(false)
				.weiterbehandlungDurchRef(FhirReference2.of("Practitioner/h2")).weiterbehandlungDurchName("Dr. Weiter")
				.beurteilungDerArbeitsfaehigkeit("arbeitsunfaehig").sindZweifelAmArbeitsunfall(false)
				.listeWeitererAerzteRefs(List.of(FhirReference2.of("Practitioner/h3"))).listeWeitererAerzteNamen(List.of("Dr. Drei"))
				.build();
		assertSameValues(KbvPrAwUnfall.class, unfall, KbvPrAwUnfall.from(unfall.toFhir()));

		final var unfallort = new KbvPrAwUnfallOrtSkeleton.Builder().id("uo1").nameDesOrtes("Baustelle").adresse(ADRESSE)
				.build();
		assertSameValues(KbvPrAwUnfallOrt.class, unfallort, KbvPrAwUnfallOrt.from(unfallort.toFhir()));
	}

	@Test
	void vertragZertifikatHilfsmittelAndVersicherungRoundTrips() throws Exception {
		// Selective contract with start, end, cost bearer, fee schedule and the patient as bill
		// recipient.
		final var vertrag = new KbvPrAwSelektivvertragSkeleton.Builder().id("sv1").patientRef(PATIENT)
				.vertragskennzeichen("HZV-1").einschreibestatus(Einschreibestatus.EINGESCHRIEBEN).datumAntragstellung(DAY)
				.startdatum(DAY).enddatum(LATER).kostentraegerRef(ORGANISATION).kostentraegerName("AOK")
				.gebuehrenordnung(KBVVSAWGebuehrenordnung.EBM).addToRechnungsempfaengerRefs(PATIENT).build();
		assertSameValues(KbvPrAwSelektivvertrag.class, vertrag, KbvPrAwSelektivvertrag.from(vertrag.toFhir()));

		// Proficiency-test certificate, converted without any patient reference.
		final var zertifikat = new KbvPrAwRingversuchszertifikatSkeleton.Builder().id("rv1").nameHersteller("Labor AG")
				.beginnGueltigkeit(DAY).endeGueltigkeit(LATER).geraetetyp("Analysator")
				.pnSdUu(KBVVSAWRingversuchszertifikatpnSDUU.KEIN_PNSD_UU)
				.ringversuchszertifikatKennung(KBVVSAWRingversuchzertifikatRVZertifikat.VORHANDEN)
				.ringversuchszertifikatAnalytId("A-1").build();
		assertSameValues(KbvPrAwRingversuchszertifikat.class, zertifikat,
				KbvPrAwRingversuchszertifikat.from(zertifikat.toFhir()));

		// Aid with product name, number and kind, again with no patient reference.
		final var hilfsmittel = new KbvPrAwHilfsmittelSkeleton.Builder().id("hm1").produktname("Brille")
				.produktnummer("25.21.01").hilfsmittelart(KBVVSAWHilfsmittelHilfsmittelart.SEHHILFE).build();
		assertSameValues(KbvPrAwHilfsmittel.class, hilfsmittel, KbvPrAwHilfsmittel.from(hilfsmittel.toFhir()));

		// Coverage with every field set, including an alternative IK number, card read date, card
		// version and generation.
		final var versicherung = new KbvPrAwKrankenversicherungsverhaeltnisSkeleton.Builder().id("c1")
				.patientRef(PATIENT).krankenversichertenID("A123456789").istStatusAktiv(true)
				.versicherungsart(VersicherungsartDeBasis.GKV).hauptversicherterRef(PATIENT).hauptversicherterName("Erika Muster")
				.hauptversicherterVersicherennummer("A123456789").start(DAY).end(LATER).kostentraegerRef(ORGANISATION)
				.kostentraegerIknr("104212505").kostentraegerIknrAlternative("104212506").kostentraegerName("AOK")
				.einlesedatumKarte(DAY).versionEgk("5.2.0").generationEgk("G2")
				.versichertenart(KBVVSSFHIRKBVVERSICHERTENSTATUS.MITGLIEDER_1).istKostenerstattungAerztlicheVersorgnung(true)
				.sktZusatzangabe("SKT").build();
		assertSameValues(KbvPrAwKrankenversicherungsverhaeltnis.class, versicherung,
				KbvPrAwKrankenversicherungsverhaeltnis.from(versicherung.toFhir()));
	}

	@Test
	void onlinepruefungEgkPassesTheValidatorAndReadsBack() throws Exception {
		// Coverage carrying an online check built from a date and two codes.
		final Coverage versicherung = new KbvPrAwKrankenversicherungsverhaeltnisSkeleton.Builder().id("c1").patientRef(PATIENT)
				.krankenversichertenID("A123456789").istStatusAktiv(true).versicherungsart(VersicherungsartDeBasis.GKV)
				.hauptversicherterRef(PATIENT).kostentraegerRef(ORGANISATION).kostentraegerIknr("104212505").kostentraegerName("AOK")
				.onlinepruefung(OnlinepruefungEgk.of(DAY, "1", "0")).build().toFhir();
		// The coverage is validated inside a Patientenakte bundle together with a patient and the
		// organisation o1 its cost bearer points to; the result of validate is not inspected, so
		// only an exception from it fails this step.
		new ValidatorFactory(true, true).createPatientenakteValidator().validate(new KbvPrAwBundlePatientenakteSkeleton.Builder()
				.zeitstempel(DAY).addToResources(patient().build().toFhir()).addToResources(versicherung)
				.addToResources(new KbvPrAwOrganisationSkeleton.Builder().id("o1").name("AOK").build().toFhir()).build().toFhir());
		// The first code given to OnlinepruefungEgk.of comes back as the result of the online
		// check.
		assertEquals("1", KbvPrAwKrankenversicherungsverhaeltnis.from(versicherung).getOnlinepruefung().getErgebnis());
	}

	@Test
	void mainInsuredWithoutCoverageIdentifierReadsBack() throws Exception {
		// No insured id is set on this coverage; the main insured's reference, name and number
		// must still read back unchanged.
		final var versicherung = new KbvPrAwKrankenversicherungsverhaeltnisSkeleton.Builder().id("c1").patientRef(PATIENT)
				.istStatusAktiv(true).versicherungsart(VersicherungsartDeBasis.GKV).hauptversicherterRef(PATIENT)
				.hauptversicherterName("Erika Muster").hauptversicherterVersicherennummer("A123456789")
				.kostentraegerRef(ORGANISATION).kostentraegerIknr("104212505").kostentraegerName("AOK").build();
		assertSameValues(KbvPrAwKrankenversicherungsverhaeltnis.class, versicherung,
				KbvPrAwKrankenversicherungsverhaeltnis.from(versicherung.toFhir()));
	}

	@Test
	void bundlePatientenakteHoldsThePatientsResources() throws Exception {
		// Patient first and encounter second; this order is what the URL list and the get(0) below
		// rely on.
		final Patient patient = patient().versichertenIdGkv("A123456789").build().toFhir();
		final var begegnung = new KbvPrAwBegegnungSkeleton.Builder().id("e1").patientRef(PATIENT).beginn(DAY)
				.betriebsstaetteRef(ORGANISATION).behandelnderFunktionRef(FhirReference2.of("PractitionerRole/f1")).build()
				.toFhir();
		final var bundle = new KbvPrAwBundlePatientenakteSkeleton.Builder().id("b1").zeitstempel(DAY)
				.addToResources(patient).addToResources(begegnung).build();
		final Bundle fhir = bundle.toFhir();
		assertEquals(BriveniaProfile.BUNDLE_PATIENTENAKTE.getProfile(), fhir.getMeta().getProfile().get(0).getValue());
		// The bundle is of type HISTORY, and each entry carries a request URL made of resource
		// type and id, in the order the resources were added.
		assertEquals(Bundle.BundleType.HISTORY, fhir.getType());
		assertEquals(List.of("Patient/p1", "Encounter/e1"),
				fhir.getEntry().stream().map(e -> e.getRequest().getUrl()).toList());

		// Reading back keeps the timestamp and the resource order, so index 0 is the patient and
		// can be cast to Patient; its GKV id must survive the trip through the bundle.
		final KbvPrAwBundlePatientenakte read = KbvPrAwBundlePatientenakte.from(fhir);
		assertEquals(DAY, read.getZeitstempel());
		assertEquals("A123456789", KbvPrAwPatient.from((Patient) read.getResources().get(0)).getVersichertenIdGkv());
	}
}
