/*
 * Checks the cancer screening types for women (the older and the 2020 variants) and for men. These
 * cover the compositions that collect references to their parts, coded and free-text observations,
 * cytology reports, orders and recommendations. Unlike the other round-trip tests, values are
 * compared field by field with assertEquals, so each test names exactly the fields it expects
 * back. Rejection cases build a value that passes build() and expect BriveniaException only from
 * toFhir, so these checks are made during conversion, not in the builders. Recommendations are
 * checked for three month counts: a number, zero and none.
 */
package brivenia.conversion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungBefundRektumKolon;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenAuftragAlterskategorie;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenBefundDiverse;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenHPVHR;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungMaennerBefundDiverse;
import brivenia.container.krebsfrueherkennung.ZytologischerBefund2020ErgebnisRef;
import brivenia.container.krebsfrueherkennung.ZytologischerBefundErgebnisRef;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungBefundRektumKolonSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauen2020Skeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverseSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020Skeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendungSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenAuftrag2020Skeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenAuftragSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30Skeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenBefundDiverseSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnoseSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperationSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020Skeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020Skeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020Skeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungenSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Skeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverseSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlungSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellenSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppeSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerungSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlungSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitextSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlungSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverseSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungMaennerAuftragSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungMaennerBefundDiverseSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrebsfrueherkennungMaennerSkeleton;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Set;

import org.hl7.fhir.r4.model.Composition;
import org.junit.jupiter.api.Test;

/**
 * Cancer screening profiles: data built through the skeletons, turned into FHIR and read back.
 */
class KrebsfrueherkennungRoundTripTest {

    /**
     * Every value in this file is tied to this patient; the rectum finding shows that from returns
     * an equal reference.
     */
    private static final FhirReference2 PATIENT = FhirReference2.of("Patient/p1");
    /**
     * Only the compositions take an encounter; frauenCompositionWritesOneSectionPerPart checks
     * that it comes back.
     */
    private static final FhirReference2 BEGEGNUNG = FhirReference2.of("Encounter/e1");
    /**
     * Includes hour and minute so the round trip shows that the time of day survives.
     * GregorianCalendar counts months from zero and sets seconds and milliseconds to zero, so the
     * Date read back must match exactly, down to the millisecond.
     */
    private static final Date AM = new GregorianCalendar(2024, 2, 1, 9, 30).getTime();

    /**
     * Shorthand for FhirReference2.of. The assertions compare freshly made references with the
     * ones read back, so they rely on FhirReference2 being equal by content, not by identity.
     */
    private static FhirReference2 ref(String reference) {
        return FhirReference2.of(reference);
    }

    @Test
    void frauenCompositionWritesOneSectionPerPart() {
        // Three single references plus two blood pressures. Each reference becomes its own
        // section, so 3 + 2 = 5 sections are expected, not four with both blood pressures in one.
        Composition composition = new KbvPrAwKrebsfrueherkennungFrauenSkeleton.Builder().patientRef(PATIENT)
                .begegnungRef(BEGEGNUNG).erstellzeitpunkt(AM).auftragRef(ref("ServiceRequest/a"))
                .schwangerschaftRef(ref("Observation/s")).befundDiverseAb30Ref(ref("Observation/ab30"))
                .blutdruckRefs(Set.of(ref("Observation/b1"), ref("Observation/b2"))).build().toFhir();
        // Counted on the FHIR composition itself, before reading back, so the check is on the
        // section layout that toFhir writes.
        assertEquals(5, composition.getSection().size());
        var frauen = KbvPrAwKrebsfrueherkennungFrauen.from(composition);
        assertEquals(ref("ServiceRequest/a"), frauen.getAuftragRef());
        assertEquals(ref("Observation/s"), frauen.getSchwangerschaftRef());
        assertEquals(ref("Observation/ab30"), frauen.getBefundDiverseAb30Ref());
        // Blood pressures come back as a set, so their order in the composition does not matter to
        // this check.
        assertEquals(Set.of(ref("Observation/b1"), ref("Observation/b2")), frauen.getBlutdruckRefs());
        // No cytology report was set, and the getter gives null rather than an empty reference.
        assertNull(frauen.getZytologischerBefundRef());
        // The creation time comes back equal to AM, including its hour and minute.
        assertEquals(AM, frauen.getErstellzeitpunkt());
        assertEquals(BEGEGNUNG, frauen.getBegegnungRef());

        // More than two blood pressures, or no part at all, are rejected.
        assertThrows(BriveniaException.class, new KbvPrAwKrebsfrueherkennungFrauenSkeleton.Builder().patientRef(PATIENT)
                .begegnungRef(BEGEGNUNG).erstellzeitpunkt(AM)
                .blutdruckRefs(Set.of(ref("Observation/b1"), ref("Observation/b2"), ref("Observation/b3"))).build()::toFhir);
        // The receiver of build()::toFhir is evaluated when the method reference is created, so
        // build() runs before assertThrows and would fail the test outright if it threw; only
        // toFhir is expected to throw here.
        assertThrows(BriveniaException.class, new KbvPrAwKrebsfrueherkennungFrauenSkeleton.Builder().patientRef(PATIENT)
                .begegnungRef(BEGEGNUNG).erstellzeitpunkt(AM).build()::toFhir);
    }

    @Test
    void frauen2020AndMaennerCompositionsRoundTrip() {
        // Four 2020 parts are set and the composition is read back in one expression; each part is
        // then checked through its own getter.
        var frauen2020 = KbvPrAwKrebsfrueherkennungFrauen2020.from(new KbvPrAwKrebsfrueherkennungFrauen2020Skeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG).erstellzeitpunkt(AM).hpvHrImpfungRef(ref("Observation/i"))
                .hpvHrTestergebnisRef(ref("Observation/t")).zytologischerBefundEmpfehlungRef(ref("ServiceRequest/e"))
                .zytologischerBefundRef(ref("DiagnosticReport/z")).build().toFhir());
        assertEquals(ref("Observation/i"), frauen2020.getHpvHrImpfungRef());
        assertEquals(ref("Observation/t"), frauen2020.getHpvHrTestergebnisRef());
        assertEquals(ref("ServiceRequest/e"), frauen2020.getZytologischerBefundEmpfehlungRef());
        assertEquals(ref("DiagnosticReport/z"), frauen2020.getZytologischerBefundRef());
        // The 2020 type still has an order getter; when nothing is set it reads back as null.
        assertNull(frauen2020.getAuftragRef());
        // An empty 2020 composition is rejected at toFhir, like the older variant.
        assertThrows(BriveniaException.class, new KbvPrAwKrebsfrueherkennungFrauen2020Skeleton.Builder().patientRef(PATIENT)
                .begegnungRef(BEGEGNUNG).erstellzeitpunkt(AM).build()::toFhir);

        // The men's composition takes an order reference and two sets of references, with two and
        // one entries.
        var maenner = KbvPrAwKrebsfrueherkennungMaenner.from(new KbvPrAwKrebsfrueherkennungMaennerSkeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG).erstellzeitpunkt(AM).auftragRef(ref("ServiceRequest/m"))
                .befundDiverseRefs(Set.of(ref("Observation/d1"), ref("Observation/d2")))
                .befundRektumKolonRefs(Set.of(ref("Observation/r"))).build().toFhir());
        assertEquals(ref("ServiceRequest/m"), maenner.getAuftragRef());
        // Compared as sets, so the order of the two diverse findings in the FHIR output does not
        // matter.
        assertEquals(Set.of(ref("Observation/d1"), ref("Observation/d2")), maenner.getBefundDiverseRefs());
        assertEquals(Set.of(ref("Observation/r")), maenner.getBefundRektumKolonRefs());
        // No blood pressures were set for men; the getter returns an empty set, not null.
        assertTrue(maenner.getBlutdruckRefs().isEmpty());
    }

    @Test
    void codedObservationsRoundTrip() {
        // Coded observations pair a constant from a value set enum with a value. The test reads
        // back the enum constant itself, so from must map the written code to the same constant.
        var rektum = KbvPrAwKrebsfrueherkennungBefundRektumKolon.from(new KbvPrAwKrebsfrueherkennungBefundRektumKolonSkeleton.Builder()
                .patientRef(PATIENT).aufnahmezeitpunkt(AM).beobachtung(KBVVSAWKrebsfrueherkennungBefundRektumKolon.STUHLTEST_POSITIV)
                .ergebnis(true).build().toFhir());
        assertEquals(KBVVSAWKrebsfrueherkennungBefundRektumKolon.STUHLTEST_POSITIV, rektum.getBeobachtung());
        // The result is a boolean here; true must come back as true, together with the recording
        // time and the patient.
        assertEquals(true, rektum.getErgebnis());
        assertEquals(AM, rektum.getAufnahmezeitpunkt());
        assertEquals(PATIENT, rektum.getPatientRef());

        var anamnese = KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse.from(new KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverseSkeleton.Builder()
                .patientRef(PATIENT).beobachtung(KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse.IUP).inhaltAnamnese(false).build().toFhir());
        assertEquals(KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse.IUP, anamnese.getBeobachtung());
        assertEquals(false, anamnese.getInhaltAnamnese());

        // A women's finding: a code plus a boolean content flag.
        var befund = KbvPrAwKrebsfrueherkennungFrauenBefundDiverse.from(new KbvPrAwKrebsfrueherkennungFrauenBefundDiverseSkeleton.Builder()
                .patientRef(PATIENT).befund(KBVVSAWKrebsfrueherkennungFrauenBefundDiverse.PORTIO_VAGINA_AUFFAELLIG).inhaltBefund(true).build().toFhir());
        assertEquals(KBVVSAWKrebsfrueherkennungFrauenBefundDiverse.PORTIO_VAGINA_AUFFAELLIG, befund.getBefund());
        assertEquals(true, befund.getInhaltBefund());

        // The finding for women from 30 uses its own value set and a getter named for the finding
        // type instead of befund.
        var ab30 = KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30.from(new KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30Skeleton.Builder()
                .patientRef(PATIENT).typDesBefundes(KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30.MAMMA_AUFFAELLIG).inhaltBefund(true).build().toFhir());
        assertEquals(KBVVSAWKrebsfrueherkennungFrauenBefundDiverseAb30.MAMMA_AUFFAELLIG, ab30.getTypDesBefundes());
        assertEquals(true, ab30.getInhaltBefund());

        // The men's anamnesis and finding mirror the women's ones, with their own value sets.
        var mAnamnese = KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse.from(new KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverseSkeleton.Builder()
                .patientRef(PATIENT).beobachtung(KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse.BESCHWERDEN_BEIM_WASSERLASSEN)
                .inhaltAnamnese(true).build().toFhir());
        assertEquals(KBVVSAWKrebsfrueherkennungMaennerAnamneseDiverse.BESCHWERDEN_BEIM_WASSERLASSEN, mAnamnese.getBeobachtung());
        assertEquals(true, mAnamnese.getInhaltAnamnese());

        var mBefund = KbvPrAwKrebsfrueherkennungMaennerBefundDiverse.from(new KbvPrAwKrebsfrueherkennungMaennerBefundDiverseSkeleton.Builder()
                .patientRef(PATIENT).befund(KBVVSAWKrebsfrueherkennungMaennerBefundDiverse.PROSTATA_AUFFAELLIG_TOTALE_VERHAERTUNG)
                .inhaltBefund(false).build().toFhir());
        assertEquals(KBVVSAWKrebsfrueherkennungMaennerBefundDiverse.PROSTATA_AUFFAELLIG_TOTALE_VERHAERTUNG, mBefund.getBefund());
        assertEquals(false, mBefund.getInhaltBefund());

        // This cytology finding carries its content as text, while the 2020 variant below carries
        // a boolean, so the same builder method name inhaltBefund takes different types.
        var diverse = KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse.from(new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverseSkeleton.Builder()
                .patientRef(PATIENT).zytologischerBefund(KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse.CANDIDA)
                .inhaltBefund("reichlich").aufnahmezeitpunkt(AM).build().toFhir());
        assertEquals(KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse.CANDIDA, diverse.getZytologischerBefund());
        assertEquals("reichlich", diverse.getInhaltBefund());
        assertEquals(AM, diverse.getAufnahmezeitpunkt());

        // The 2020 variant takes a boolean content and a recording time; assertTrue checks the
        // boolean directly.
        var diverse2020 = KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020.from(new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020Skeleton.Builder()
                .patientRef(PATIENT).zytologischerBefund(KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020.TRICHOMONADEN)
                .inhaltBefund(true).aufnahmezeitpunkt(AM).build().toFhir());
        assertEquals(KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundDiverse2020.TRICHOMONADEN, diverse2020.getZytologischerBefund());
        assertTrue(diverse2020.getInhaltBefund());
        assertEquals(AM, diverse2020.getAufnahmezeitpunkt());

        // Only the code is set on the vaccination observation, and only the code is compared after
        // reading back.
        assertEquals(KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung.UNVOLLSTAENDIG_2, KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020.from(
                new KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020Skeleton.Builder().patientRef(PATIENT)
                        .code(KBVVSAWKrebsfrueherkennungFrauenHPVHRImpfung.UNVOLLSTAENDIG_2).build().toFhir()).getCode());

        // Combines a coded interpretation, a boolean for the named virus types and a year given as
        // int; all three must come back unchanged.
        var hpv = KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020.from(new KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020Skeleton.Builder()
                .patientRef(PATIENT).interpretationTestergebnis(KBVVSAWKrebsfrueherkennungFrauenHPVHR.POS)
                .istVirustyp1618Vorhanden(true).testergebnisLiegtVorAus(2023).build().toFhir());
        assertEquals(KBVVSAWKrebsfrueherkennungFrauenHPVHR.POS, hpv.getInterpretationTestergebnis());
        assertEquals(true, hpv.getIstVirustyp1618Vorhanden());
        assertEquals(2023, hpv.getTestergebnisLiegtVorAus());
    }

    @Test
    void textObservationsRoundTrip() {
        // Free-text observations: a boolean flag with one or two texts, each of which must come
        // back as given.
        var hormon = KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung.from(new KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendungSkeleton.Builder()
                .patientRef(PATIENT).istSonstigeHormonanwendung(true).welcheSonstigeHormonanwendung("Gestagen")
                .warumGabEsDieSonstigeHormonanwendung("Zyklus").build().toFhir());
        assertEquals(true, hormon.getIstSonstigeHormonanwendung());
        assertEquals("Gestagen", hormon.getWelcheSonstigeHormonanwendung());
        assertEquals("Zyklus", hormon.getWarumGabEsDieSonstigeHormonanwendung());

        // The 2020 hormone observation has a general anamnesis flag and a single text.
        var hormon2020 = KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020.from(new KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020Skeleton.Builder()
                .patientRef(PATIENT).inhaltDerAnamnese(true).welcheSonstigeHormonanwendung("Oestrogen").build().toFhir());
        assertEquals(true, hormon2020.getInhaltDerAnamnese());
        assertEquals("Oestrogen", hormon2020.getWelcheSonstigeHormonanwendung());

        // A boolean for endocervical cells together with a proliferation grade given as text.
        var zellen = KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen.from(
                new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellenSkeleton.Builder().patientRef(PATIENT)
                        .istEndozervikaleZellenVorhanden(true).proliferationsgrad("II").build().toFhir());
        assertEquals(true, zellen.getIstEndozervikaleZellenVorhanden());
        assertEquals("II", zellen.getProliferationsgrad());

        // Each single-text observation from here on is built, converted and read back in one
        // expression, and only its one text field is compared.
        assertEquals("Bemerkung", KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen.from(
                new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungenSkeleton.Builder().patientRef(PATIENT)
                        .inhaltDerBemerkung("Bemerkung").build().toFhir()).getInhaltDerBemerkung());
        assertEquals("IIp", KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe.from(
                new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppeSkeleton.Builder().patientRef(PATIENT)
                        .inhaltDerGruppe("IIp").build().toFhir()).getInhaltDerGruppe());
        // Each control type below gets a different single letter as its content text.
        assertEquals("K", KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle.from(
                new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleSkeleton.Builder().patientRef(PATIENT)
                        .inhaltDerKontrolle("K").build().toFhir()).getInhaltDerKontrolle());
        assertEquals("E", KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung.from(
                new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlungSkeleton.Builder()
                        .patientRef(PATIENT).inhaltDerKontrolle("E").build().toFhir()).getInhaltDerKontrolle());
        assertEquals("F", KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext.from(
                new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitextSkeleton.Builder()
                        .patientRef(PATIENT).inhaltDerKontrolle("F").build().toFhir()).getInhaltDerKontrolle());
        assertEquals("O", KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung.from(
                new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlungSkeleton.Builder()
                        .patientRef(PATIENT).inhaltDerKontrolle("O").build().toFhir()).getInhaltDerKontrolle());
        assertEquals("H", KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung.from(
                new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerungSkeleton.Builder()
                        .patientRef(PATIENT).inhaltDerKontrolle("H").build().toFhir()).getInhaltDerKontrolle());

        // The diagnosis carries only its content text.
        assertEquals("Zervixkarzinom", KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose.from(
                new KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnoseSkeleton.Builder().patientRef(PATIENT)
                        .inhaltDiagnose("Zervixkarzinom").build().toFhir()).getInhaltDiagnose());
        // The operation date is a Date and must come back equal to AM, time included, next to its
        // text specification.
        var op = KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation.from(new KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperationSkeleton.Builder()
                .patientRef(PATIENT).operationsdatum(AM).spezifizierungDerOp("Konisation").build().toFhir());
        assertEquals(AM, op.getOperationsdatum());
        assertEquals("Konisation", op.getSpezifizierungDerOp());
    }

    @Test
    void zytologischeBefundeListTheirResults() {
        // A cytology report lists its result observations as wrapped references in a set. The set
        // read back must equal one holding a new wrapper around the same reference, so the wrapper
        // types must compare by content.
        var befund = KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund.from(new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundSkeleton.Builder()
                .patientRef(PATIENT).addToZytologischerBefundElemente(ZytologischerBefundErgebnisRef.of(ref("Observation/g"))).build().toFhir());
        assertEquals(Set.of(ZytologischerBefundErgebnisRef.of(ref("Observation/g"))), befund.getZytologischerBefundElemente());
        // The 2020 report uses its own wrapper type for its elements.
        var befund2020 = KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020.from(new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020Skeleton.Builder()
                .patientRef(PATIENT).addToZytologischerBefundElemente(ZytologischerBefund2020ErgebnisRef.of(ref("Observation/d"))).build().toFhir());
        assertEquals(Set.of(ZytologischerBefund2020ErgebnisRef.of(ref("Observation/d"))), befund2020.getZytologischerBefundElemente());
        // A report with no elements is rejected at toFhir, while build still accepts it.
        assertThrows(BriveniaException.class, new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundSkeleton.Builder()
                .patientRef(PATIENT).build()::toFhir);
    }

    @Test
    void auftraegeRoundTrip() {
        // The women's order: entry and exit dates, an examination number, a repeat flag, the year
        // of the last examination, and the number and group of the last cytology report.
        var auftrag = KbvPrAwKrebsfrueherkennungFrauenAuftrag.from(new KbvPrAwKrebsfrueherkennungFrauenAuftragSkeleton.Builder()
                .patientRef(PATIENT).eingangsdatum(AM).ausgangsdatum(AM).untersuchungsnummer("U1").istWiederholungsuntersuchung(true)
                .jahrDerLetztenUntersuchung(2022).nummerLetzterZytologischerBefund("Z9").gruppeDesLetztenBefundes("II").build().toFhir());
        assertEquals(AM, auftrag.getEingangsdatum());
        assertEquals("U1", auftrag.getUntersuchungsnummer());
        assertEquals(true, auftrag.getIstWiederholungsuntersuchung());
        assertEquals(2022, auftrag.getJahrDerLetztenUntersuchung());
        assertEquals("Z9", auftrag.getNummerLetzterZytologischerBefund());
        assertEquals("II", auftrag.getGruppeDesLetztenBefundes());

        // The 2020 order is given an age category and no repeat flag, and its exit date is checked
        // as well.
        var auftrag2020 = KbvPrAwKrebsfrueherkennungFrauenAuftrag2020.from(new KbvPrAwKrebsfrueherkennungFrauenAuftrag2020Skeleton.Builder()
                .patientRef(PATIENT).eingangsdatum(AM).ausgangsdatum(AM).untersuchungsnummer("U2").jahrDerLetztenUntersuchung(2021)
                .alterskategorie(KBVVSAWKrebsfrueherkennungFrauenAuftragAlterskategorie.AB_35_JAHRE_3).build().toFhir());
        assertEquals(KBVVSAWKrebsfrueherkennungFrauenAuftragAlterskategorie.AB_35_JAHRE_3, auftrag2020.getAlterskategorie());
        assertEquals("U2", auftrag2020.getUntersuchungsnummer());
        assertEquals(2021, auftrag2020.getJahrDerLetztenUntersuchung());
        assertEquals(AM, auftrag2020.getAusgangsdatum());

        // The men's order sets only the examination number and a repeat flag of false, which must
        // come back as false.
        var maenner = KbvPrAwKrebsfrueherkennungMaennerAuftrag.from(new KbvPrAwKrebsfrueherkennungMaennerAuftragSkeleton.Builder()
                .patientRef(PATIENT).untersuchungsnummer("U3").istWiederholungsuntersuchung(false).build().toFhir());
        assertEquals("U3", maenner.getUntersuchungsnummer());
        assertEquals(false, maenner.getIstWiederholungsuntersuchung());
    }

    @Test
    void empfehlungWritesSofortForZeroMonths() {
        // A count of six months must come back as the number 6.
        var inSechsMonaten = KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung.from(
                new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlungSkeleton.Builder().patientRef(PATIENT)
                        .empfehlung(KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020.HPV_TEST)
                        .anzahlDerMonateZurUmsetzungDerEmpfehlung(6).build().toFhir());
        assertEquals(KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020.HPV_TEST, inSechsMonaten.getEmpfehlung());
        assertEquals(6, inSechsMonaten.getAnzahlDerMonateZurUmsetzungDerEmpfehlung());

        // A count of zero is written not as a number but as a timing whose code text is sofort.
        var sofort = new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlungSkeleton.Builder().patientRef(PATIENT)
                .empfehlung(KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020.ZYTOLOGISCHE_KONTROLLE)
                .anzahlDerMonateZurUmsetzungDerEmpfehlung(0).build().toFhir();
        // getOccurrenceTiming reads the occurrence in its Timing form, which shows that the month
        // count is written as a timing.
        assertEquals("sofort", sofort.getOccurrenceTiming().getCode().getText());
        // When reading back, the text sofort is turned back into 0, so the zero case survives the
        // round trip.
        assertEquals(0, KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung.from(sofort)
                .getAnzahlDerMonateZurUmsetzungDerEmpfehlung());
    }

    @Test
    void empfehlungWithoutMonthsHasNoOccurrence() {
        // No month count is given, so the recommendation gets no occurrence at all.
        var ohneFrist = new KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlungSkeleton.Builder().patientRef(PATIENT)
                .empfehlung(KBVVSAWKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020.HPV_TEST).build().toFhir();
        assertNull(ohneFrist.getOccurrence());
        // The getter returns null, so the month count is a boxed value that uses null for "not
        // given", kept apart from 0, which means sofort.
        assertNull(KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung.from(ohneFrist)
                .getAnzahlDerMonateZurUmsetzungDerEmpfehlung());
    }
}
