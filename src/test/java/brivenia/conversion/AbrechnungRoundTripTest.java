/*
 * Builds billing claims, operation procedures, a genetic examination and a material record through
 * their skeleton builders. Each is converted to FHIR and read back with the matching from method.
 * One test also assembles a Patientenakte bundle holding the resources the two claims point at,
 * then runs it through the Patientenakte validator before reading the claims back. Shared
 * references for patient, encounter and preliminary bill tie the resources together, and dates
 * come from a helper that works in the default time zone.
 */
package brivenia.conversion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungMahnung;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.constant.codesystem.valueset.KBVVSAWAbrechnungArtPrivat;
import brivenia.constant.codesystem.valueset.KBVVSAWAbrechnungAuslagenart;
import brivenia.constant.codesystem.valueset.KBVVSAWEntschaedigungsart;
import brivenia.constant.codesystem.valueset.KBVVSAWKostentraegerAbrechnungsbereich;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVABRECHNUNGSGEBIET;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVSCHEINART;
import brivenia.container.abrechnung.Gebuehrenordnungsposition;
import brivenia.container.abrechnung.HzvVersicherungsverhaeltnis;
import brivenia.container.abrechnung.sonstigekosten.Auslage;
import brivenia.container.abrechnung.sonstigekosten.AuslageBg;
import brivenia.container.abrechnung.sonstigekosten.BesondereKosten;
import brivenia.container.abrechnung.sonstigekosten.Entschaedigung;
import brivenia.container.abrechnung.sonstigekosten.SonstigesHonorar;
import brivenia.container.extension.KbvExAwAbrechnungMahnung;
import brivenia.container.extension.KbvExAwPrivatrechnungZusatzinformationen;
import brivenia.container.omim.OmimCode;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.skeleton.KbvPrAwAbrechnungBgSkeleton;
import brivenia.conversion.skeleton.KbvPrAwAbrechnungHzvBesondereVersorgungSelektivSkeleton;
import brivenia.conversion.skeleton.KbvPrAwAbrechnungPrivatSkeleton;
import brivenia.conversion.skeleton.KbvPrAwAbrechnungVertragsaerztlichSkeleton;
import brivenia.conversion.skeleton.KbvPrAwAbrechnungVorlaeufigSkeleton;
import brivenia.conversion.skeleton.KbvPrAwAmbulanteOperationGeneralSkeleton;
import brivenia.conversion.skeleton.KbvPrAwAmbulanteOperationSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBehandelnderFunktionSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBehandelnderSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBundlePatientenakteSkeleton;
import brivenia.conversion.skeleton.KbvPrAwGenetischeUntersuchungSkeleton;
import brivenia.conversion.skeleton.KbvPrAwOrganisationSkeleton;
import brivenia.conversion.skeleton.KbvPrAwPatientSkeleton;
import brivenia.validation.ValidatorFactory;

import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;
import org.junit.jupiter.api.Test;

/**
 * Billing profiles and the operation records they point at: data built through the skeletons,
 * turned into FHIR and read back.
 */
class AbrechnungRoundTripTest {

    /**
     * References take the form type/id; the Patientenakte bundle below holds resources with the
     * ids p1 and v1 that match them.
     */
    private static final FhirReference2 PATIENT = FhirReference2.of("Patient/p1");
    private static final FhirReference2 BEGEGNUNG = FhirReference2.of("Encounter/e1");
    private static final FhirReference2 VORLAEUFIG = FhirReference2.of("Claim/v1");

    private static Date day(int year, int month, int dayOfMonth) {
        // GregorianCalendar counts months from zero, hence month minus one; day(2024, 1, 31) gives
        // 31 January 2024 at local midnight.
        return new GregorianCalendar(year, month - 1, dayOfMonth).getTime();
    }

    @Test
    void privateBillKeepsItsPositionsAndSums() {
        // The travel compensation and the fee below belong to two different position categories,
        // which the reader has to tell apart again.
        var reise = new Entschaedigung.Builder(1, new BigDecimal("2"), BEGEGNUNG, KBVVSAWEntschaedigungsart.REISEKOSTEN)
                .einzelPreis(new BigDecimal("10.50")).build();
        var gutachten = new SonstigesHonorar.Builder(2, BigDecimal.ONE, BEGEGNUNG, "Gutachten")
                .factor(new BigDecimal("2.3")).build();
        // The Zahlbetraege extension holds a payment of 100.00, a Nachlass of 5.00 and one further
        // amount of 2.50.
        var summen = KbvExAwPrivatrechnungZusatzinformationen.of(new BigDecimal("100.00"), new BigDecimal("5.00"),
                List.of(new BigDecimal("2.50")));

        Claim claim = new KbvPrAwAbrechnungPrivatSkeleton.Builder()
                .patientRef(PATIENT).abrechnungVorlaeufigRef(VORLAEUFIG).rechnungsnummer("R-1")
                .privaterAbrechnungstyp(KBVVSAWAbrechnungArtPrivat.PRIVAT).rechnungsdatum(day(2024, 1, 31))
                .behandelnderFunktionRef(FhirReference2.of("PractitionerRole/r1")).istAbgerechnet(true)
                .addToKundennummernAbrechnungsdienst("K-7").zusaetzlicherPrivattarif("2,3/1,8/1,15")
                .addToEntschaedigungen(reise).addToSonstigeHonorare(gutachten)
                .addToZahlbetraege(summen).build().toFhir();
        // Each position becomes one Claim item, and the reader sorts them back by category.
        assertEquals(2, claim.getItem().size());

        // from sorts the two Claim items back into Entschaedigungen and SonstigeHonorare, so the
        // Auslagen list stays empty.
        var privat = KbvPrAwAbrechnungPrivat.from(claim);
        // Comparing whole lists checks that exactly the one travel compensation comes back, with
        // its single price of 10.50.
        assertEquals(List.of(reise), privat.getEntschaedigungen());
        assertTrue(privat.getAuslagen().isEmpty());
        assertEquals("Gutachten", privat.getSonstigeHonorare().get(0).getBeschreibung());
        assertEquals(List.of(summen), privat.getZahlbetraege());
        // Invoice number, private billing type and the customer numbers of the billing service are
        // plain fields read back unchanged.
        assertEquals("R-1", privat.getRechnungsnummer());
        assertEquals(KBVVSAWAbrechnungArtPrivat.PRIVAT, privat.getPrivaterAbrechnungstyp());
        assertEquals(List.of("K-7"), privat.getKundennummernAbrechnungsdienst());
        // The additional private tariff is kept as the exact string, with its commas and slashes.
        assertEquals("2,3/1,8/1,15", privat.getZusaetzlicherPrivattarif());
        // istAbgerechnet was set to true in the builder, and the reader must restore it.
        assertTrue(privat.getIstAbgerechnet());
        // The preliminary bill reference comes back equal to the FhirReference2 it was built from.
        assertEquals(VORLAEUFIG, privat.getAbrechnungVorlaeufigRef());
    }

    @Test
    void mahnungenAndAuslagenPassTheValidatorAndReadBack() throws Exception {
        // Two reminders, and only the second has a payment date, so both a set and an unset
        // zahlDatum are checked.
        var mahnungen = List.of(
                new KbvExAwAbrechnungMahnung.Builder(day(2024, 3, 1), KBVCSAWAbrechnungMahnung.ERSTE_MAHNUNG_1, BigDecimal.ONE).build(),
                new KbvExAwAbrechnungMahnung.Builder(day(2024, 4, 1), KBVCSAWAbrechnungMahnung.ZWEITE_MAHNUNG_2, BigDecimal.TEN)
                        .zahlDatum(day(2024, 4, 9)).build());
        // Auslagen feed the private bill and AuslageBg the BG bill; the BG variant takes an extra
        // text, here Verband and Porto.
        var auslagen = List.of(new Auslage.Builder(1, BigDecimal.ONE, BEGEGNUNG, KBVVSAWAbrechnungAuslagenart.MATERIAL).build(),
                new Auslage.Builder(2, BigDecimal.ONE, BEGEGNUNG, KBVVSAWAbrechnungAuslagenart.VERSAND_PORTO).build());
        var auslagenBg = List.of(new AuslageBg.Builder(1, BigDecimal.ONE, BEGEGNUNG, "Verband", KBVVSAWAbrechnungAuslagenart.MATERIAL).build(),
                new AuslageBg.Builder(2, BigDecimal.ONE, BEGEGNUNG, "Porto", KBVVSAWAbrechnungAuslagenart.VERSAND_PORTO).build());
        // One organization serves as invoice recipient, billing site and accident company of the
        // BG bill, so the bundle needs only one Organization.
        FhirReference2 praxis = FhirReference2.of("Organization/praxis");
        // The claim gets an id because it becomes an entry of the bundle below.
        Claim privat = new KbvPrAwAbrechnungPrivatSkeleton.Builder().id("privat").patientRef(PATIENT)
                .abrechnungVorlaeufigRef(VORLAEUFIG).rechnungsnummer("R-2").privaterAbrechnungstyp(KBVVSAWAbrechnungArtPrivat.PRIVAT)
                .rechnungsdatum(day(2024, 2, 1)).behandelnderFunktionRef(FhirReference2.of("PractitionerRole/r1"))
                .auslagen(auslagen).mahnungen(mahnungen).build().toFhir();
        Claim bg = new KbvPrAwAbrechnungBgSkeleton.Builder().id("bg").patientRef(PATIENT).abrechnungVorlaeufigRef(VORLAEUFIG)
                .rechnungsnummer("BG-2").rechnungsdatum(day(2024, 2, 1)).rechnungsempfaengerRef(praxis)
                .betriebsstaetteRechnungserstellerRef(praxis).unfallbetriebRef(praxis)
                .auslagen(auslagenBg).mahnungen(mahnungen).build().toFhir();
        // The narratives link every reference, so the Patientenakte holds each resource referred to.
        Bundle akte = new KbvPrAwBundlePatientenakteSkeleton.Builder().zeitstempel(day(2024, 5, 1))
                .addToResources(new KbvPrAwPatientSkeleton.Builder().id("p1").addToSystemId("p1").geschlecht(Geschlecht.DIVERS)
                        .geburtsdatum(day(1970, 5, 3)).stammdatenName(new PersonenName.Builder().kompletterName("Erika Muster").build()).build().toFhir())
                .addToResources(new KbvPrAwOrganisationSkeleton.Builder().id("praxis").name("Praxis").build().toFhir())
                .addToResources(new KbvPrAwBehandelnderSkeleton.Builder().id("b1").lanr("123456789")
                        .name(new PersonenName.Builder().kompletterName("Dr. Beispiel").build()).build().toFhir())
                .addToResources(new KbvPrAwBehandelnderFunktionSkeleton.Builder().id("r1")
                        .behandelnderRef(FhirReference2.of("Practitioner/b1")).organisationRef(praxis).build().toFhir())
                .addToResources(new KbvPrAwAbrechnungVorlaeufigSkeleton.Builder().id("v1").patientRef(PATIENT).versorgerRef(praxis)
                        .abrechnungsstatus(KbvPrAwAbrechnungVorlaeufig.Status.ACTIVE).erstellungsdatum(day(2024, 1, 2)).build().toFhir())
                .addToResources(privat).addToResources(bg).build().toFhir();
        // Any exception from validate fails the test, and the read-back assertions run only after
        // validation.
        new ValidatorFactory(true, true).createPatientenakteValidator().validate(akte);

        var readPrivat = KbvPrAwAbrechnungPrivat.from(privat);
        var readBg = KbvPrAwAbrechnungBg.from(bg);
        // Both bill types carry the same reminder list, and each must read it back equal.
        assertEquals(mahnungen, readPrivat.getMahnungen());
        assertEquals(mahnungen, readBg.getMahnungen());
        assertEquals(auslagen, readPrivat.getAuslagen());
        // The BG Auslagen compare equal with their texts, so those texts are written and read as
        // well.
        assertEquals(auslagenBg, readBg.getAuslagen());
    }

    @Test
    void vertragsaerztlicherBillWritesItsQuarterAsStartMonth() {
        var bill = vertragsaerztlich(3, 2023);
        // Quarter 3 starts in month 3 × (3 − 1) + 1 = 7, so the period start for 2023 is written
        // with month precision as 2023-07.
        assertEquals("2023-07", bill.getBillablePeriod().getStartElement().getValueAsString());
        var read = KbvPrAwAbrechnungVertragsaerztlich.from(bill);
        // Reading back turns month 7 of 2023 into quarter 3 and year 2023 again.
        assertEquals(3, read.getQuartal());
        assertEquals(2023, read.getJahr());
        assertEquals(KBVVSSFHIRKBVSCHEINART.UEBERWEISUNG_0102, read.getScheinuntergruppe());
        // Ringversuchszertifikat references come back as a list in the order they were added.
        assertEquals(List.of(FhirReference2.of("Basic/rv1")), read.getRingversuchszertifikatRefs());
        assertTrue(read.getIstUnfallfolge4202());

        // An unknown quarter falls back to the fourth; no quarter writes no period.
        assertEquals(4, KbvPrAwAbrechnungVertragsaerztlich.from(vertragsaerztlich(7, 2023)).getQuartal());
        // The quarter is an Integer, so null can be passed to build a bill with no quarter.
        var ohne = vertragsaerztlich(null, 2023);
        // With a null quarter the builder writes no billablePeriod at all, and the reader then
        // reports null rather than a default quarter.
        assertFalse(ohne.hasBillablePeriod());
        assertNull(KbvPrAwAbrechnungVertragsaerztlich.from(ohne).getQuartal());
    }

    @Test
    void vertragsaerztlicherBillReadsItsZusatzinformationenByUrl() {
        var bill = vertragsaerztlich(3, 2023);
        // Inserting a foreign extension at index 0 shifts the bill's own extensions, so the reader
        // must pick them by URL and not by position.
        bill.getExtension().add(0, new Extension("https://example.org/other", new StringType("x")));
        assertEquals(KBVVSSFHIRKBVSCHEINART.UEBERWEISUNG_0102, KbvPrAwAbrechnungVertragsaerztlich.from(bill).getScheinuntergruppe());
    }

    /**
     * Both parameters are Integer so that tests can pass null; every other field is fixed, with
     * the invoice date 5 October 2023.
     */
    private static Claim vertragsaerztlich(Integer quartal, Integer jahr) {
        return new KbvPrAwAbrechnungVertragsaerztlichSkeleton.Builder()
                .patientRef(PATIENT).abrechnungVorlaeufigRef(VORLAEUFIG).rechnungsdatum(day(2023, 10, 5))
                .behandelnderFunktionRef(FhirReference2.of("PractitionerRole/r1")).quartal(quartal).jahr(jahr)
                .kostentraegerAbrechnung(KBVVSAWKostentraegerAbrechnungsbereich.PRIMAERABRECHNUNG_00)
                .abrechnungsgebiet(KBVVSSFHIRKBVABRECHNUNGSGEBIET.KEIN_BESONDERES_ABRECHNUNGSGEBIET_DEFAULTWERT_00)
                .scheinuntergruppe(KBVVSSFHIRKBVSCHEINART.UEBERWEISUNG_0102).istUnfallfolge4202(true)
                .addToRingversuchszertifikatRefs(FhirReference2.of("Basic/rv1")).build().toFhir();
    }

    @Test
    void bgBillWithoutUnfallbetriebRoundTrips() {
        // Built with the IKNR of the billing site but with no Unfallbetrieb reference and no
        // recipient IKNR.
        var bg = KbvPrAwAbrechnungBg.from(new KbvPrAwAbrechnungBgSkeleton.Builder()
                .patientRef(PATIENT).abrechnungVorlaeufigRef(VORLAEUFIG).rechnungsnummer("BG-3")
                .rechnungsdatum(day(2024, 2, 1)).rechnungsempfaengerRef(FhirReference2.of("Organization/bg"))
                .betriebsstaetteRechnungserstellerIknr("260100001").unfallOrt("Werkhalle").build().toFhir());
        // No Unfallbetrieb reference was set, so none reads back, while the accident place still
        // does.
        assertNull(bg.getUnfallbetriebRef());
        assertEquals("Werkhalle", bg.getUnfallOrt());
    }

    @Test
    void otherBillsRoundTrip() {
        var kosten = new BesondereKosten.Builder(1, BigDecimal.ONE, BEGEGNUNG, "Bericht").build();
        var bg = KbvPrAwAbrechnungBg.from(new KbvPrAwAbrechnungBgSkeleton.Builder()
                .patientRef(PATIENT).abrechnungVorlaeufigRef(VORLAEUFIG).rechnungsnummer("BG-1")
                .rechnungsdatum(day(2024, 2, 1)).rechnungsempfaengerRef(FhirReference2.of("Organization/bg"))
                .rechnungsempfaengerIknr("120390001").betriebsstaetteRechnungserstellerIknr("260100001")
                .unfallbetriebRef(FhirReference2.of("Organization/u1")).unfallOrt("Werkhalle")
                .addToBesondereKosten(kosten).build().toFhir());
        // The BG bill keeps its number, both IKNRs, the accident company reference and place, and
        // its list of special costs.
        assertEquals("BG-1", bg.getRechnungsnummer());
        assertEquals("120390001", bg.getRechnungsempfaengerIknr());
        assertEquals("260100001", bg.getBetriebsstaetteRechnungserstellerIknr());
        assertEquals(FhirReference2.of("Organization/u1"), bg.getUnfallbetriebRef());
        assertEquals("Werkhalle", bg.getUnfallOrt());
        assertEquals(List.of(kosten), bg.getBesondereKosten());

        // The HZV bill carries the contract mark HZV-1 both in the bill-level list and in its
        // insurance relation.
        var hzv = KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv.from(
                new KbvPrAwAbrechnungHzvBesondereVersorgungSelektivSkeleton.Builder()
                        .patientRef(PATIENT).abrechnungVorlaeufigRef(VORLAEUFIG).rechnungsdatum(day(2024, 2, 1))
                        .betriebsstaetteRef(FhirReference2.of("Organization/b1")).rechnungsinformation("Q1")
                        .korrekturzaehler(BigDecimal.ONE).addToVertragskennzeichen("HZV-1")
                        .addToHzvVersicherungsverhaeltnisse(
                                HzvVersicherungsverhaeltnis.of(FhirReference2.of("Coverage/c1"), "HZV-1"))
                        .build().toFhir());
        assertEquals("Q1", hzv.getRechnungsinformation());
        // compareTo ignores scale, so 1 and 1.0 count as equal here, which BigDecimal.equals would
        // not allow.
        assertEquals(0, BigDecimal.ONE.compareTo(hzv.getKorrekturzaehler()));
        assertEquals(List.of("HZV-1"), hzv.getVertragskennzeichen());
        // The insurance relation keeps its own contract mark beside the bill-level list.
        assertEquals("HZV-1", hzv.getHzvVersicherungsverhaeltnisse().get(0).getVertragskennzeichen());

        // Built like the preliminary bill in the Patientenakte test, but with the status CANCELLED
        // instead of ACTIVE.
        var vorlaeufig = KbvPrAwAbrechnungVorlaeufig.from(new KbvPrAwAbrechnungVorlaeufigSkeleton.Builder()
                .patientRef(PATIENT).versorgerRef(FhirReference2.of("Organization/b1"))
                .abrechnungsstatus(KbvPrAwAbrechnungVorlaeufig.Status.CANCELLED).erstellungsdatum(day(2024, 1, 2))
                .build().toFhir());
        // The status enum and the provider reference both survive the conversion.
        assertEquals(KbvPrAwAbrechnungVorlaeufig.Status.CANCELLED, vorlaeufig.getAbrechnungsstatus());
        assertEquals(FhirReference2.of("Organization/b1"), vorlaeufig.getVersorgerRef());
    }

    @Test
    void operationsUntersuchungAndMaterialRoundTrip() {
        var gop = Gebuehrenordnungsposition.forEbm("31101");
        // The general operation reads back its OPS code, body sides and fee positions, with the
        // incision-to-suture time as a BigDecimal.
        var general = KbvPrAwAmbulanteOperationGeneral.from(new KbvPrAwAmbulanteOperationGeneralSkeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG).opsCode("5-530.00").datum(day(2024, 3, 4))
                .addToKoerperseiten(KBVVSSFHIRICDSEITENLOKALISATION.L).addToGebuehrenordnungspositionen(gop)
                .beschreibungDerOp("komplikationslos").schnittNahtZeitInMinuten(new BigDecimal("45")).build().toFhir());
        assertEquals("5-530.00", general.getOpsCode());
        // Body sides and fee positions come back as sets, so their order does not count.
        assertEquals(Set.of(KBVVSSFHIRICDSEITENLOKALISATION.L), general.getKoerperseiten());
        assertEquals(Set.of(gop), general.getGebuehrenordnungspositionen());
        assertEquals("komplikationslos", general.getBeschreibungDerOp());
        // new BigDecimal("45") has scale 0, and assertEquals uses equals, so the scale must
        // survive the round trip.
        assertEquals(new BigDecimal("45"), general.getSchnittNahtZeitInMinuten());

        // The single operation points to its parent general operation through a Procedure
        // reference.
        var op = KbvPrAwAmbulanteOperation.from(new KbvPrAwAmbulanteOperationSkeleton.Builder()
                .patientRef(PATIENT).uebergeordneteAmbulanteOperationRef(FhirReference2.of("Procedure/g1"))
                .opsCode("5-530.00").beschreibungOpsCode("Hernie").addToKomplikationen("Blutung").build().toFhir());
        assertEquals(FhirReference2.of("Procedure/g1"), op.getUebergeordneteAmbulanteOperationRef());
        assertEquals("Hernie", op.getBeschreibungOpsCode());
        assertEquals(Set.of("Blutung"), op.getKomplikationen());

        // The OMIM G code is given with its text, and only its code is compared after reading.
        var genetisch = KbvPrAwGenetischeUntersuchung.from(new KbvPrAwGenetischeUntersuchungSkeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG).omimCode(OmimCode.forG("113705", "BRCA1"))
                .addToOmimPCodesErkrankung("604370").build().toFhir());
        // getOmimCode returns an object whose code must still be 113705.
        assertEquals("113705", genetisch.getOmimCode().getCode());
        // The OMIM P codes of the disease come back as a set of strings.
        assertEquals(Set.of("604370"), genetisch.getOmimPCodesErkrankung());

        // KbvPrAwMaterialSache is implemented inline with fixed getters only, so toFhir comes from
        // the type itself, and from reads its output back.
        var sache = KbvPrAwMaterialSache.from(new KbvPrAwMaterialSache() {
            public String getId() { return "m1"; }
            public String getNameDesHerstellers() { return "Hersteller AG"; }
            public String getMaterialOderSachName() { return "Knieschiene"; }
            public String getArtikelnummer() { return "A-42"; }
            public String getAufbewahrungsOrt() { return "Lager 2"; }
        }.toFhir());
        // Each getter of the read-back object must reproduce the value the inline instance
        // returned.
        assertEquals("m1", sache.getId());
        assertEquals("Hersteller AG", sache.getNameDesHerstellers());
        assertEquals("Knieschiene", sache.getMaterialOderSachName());
        assertEquals("A-42", sache.getArtikelnummer());
        assertEquals("Lager 2", sache.getAufbewahrungsOrt());
    }
}
