/*
 * Checks that form profile data survives conversion to FHIR and back. Each test fills a skeleton
 * through its Builder, calls build() and then toFhir(), passes that result to the matching profile
 * class's static from, and compares the getters with the values that went in. PATIENT, BEGEGNUNG
 * and day() supply the shared references and dates, and no test changes state that another one
 * reads. Beyond the round trips, one case expects a BriveniaException from a transport with no
 * start place, and one checks that a transport reason keeps its category when it goes through a
 * CodeableConcept.
 */
package brivenia.conversion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrankenbefoerderungHauptleistung;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrankenbefoerderungKategorie42019;
import brivenia.constant.codesystem.codesystem.KBVCSAWUeberweisungKHEinweisungTyp;
import brivenia.constant.codesystem.valueset.KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach;
import brivenia.constant.codesystem.valueset.KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp;
import brivenia.constant.codesystem.valueset.KBVVSAWLeistungsart;
import brivenia.constant.codesystem.valueset.KBVVSAWUeberweisungAuftragsart;
import brivenia.constant.codesystem.valueset.KBVVSAWVerordnungArbeitsunfaehigkeitAUArt;
import brivenia.container.BefundOderMedikation;
import brivenia.container.GrundKrankenbefoerderung;
import brivenia.conversion.skeleton.KbvPrAwBehandlungImAuftragUeberweisungSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrankenbefoerderung42019Skeleton;
import brivenia.conversion.skeleton.KbvPrAwKrankenbefoerderungBefoerderungsmittelSkeleton;
import brivenia.conversion.skeleton.KbvPrAwKrankenbefoerderungSkeleton;
import brivenia.conversion.skeleton.KbvPrAwUeberweisungKhEinweisungSkeleton;
import brivenia.conversion.skeleton.KbvPrAwVerordnungArbeitsunfaehigkeitSkeleton;
import brivenia.conversion.skeleton.KbvPrAwVerordnungArzneimittelSkeleton;
import brivenia.conversion.skeleton.KbvPrAwVerordnungHeilmittelSkeleton;
import brivenia.conversion.skeleton.KbvPrAwVerordnungHilfsmittelSkeleton;
import brivenia.conversion.skeleton.KbvPrAwWeiterbehandlungDurchSkeleton;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * Form profiles: data built through the skeletons, turned into FHIR and read back.
 */
class MusterRoundTripTest {

    /**
     * Patient reference given to every builder except the transport-means one, which takes no
     * patient.
     */
    private static final FhirReference2 PATIENT = FhirReference2.of("Patient/p1");
    /**
     * Encounter reference given to most builders; the prescription for medicines and the
     * referral-to-organization builder leave it out.
     */
    private static final FhirReference2 BEGEGNUNG = FhirReference2.of("Encounter/e1");

    /**
     * Builds a Date at local midnight from a calendar-style month. GregorianCalendar counts months
     * from zero, so day(2024, 3, 1) passes month index 2, which Calendar reads as March. Two calls
     * with the same arguments give equal Dates, and the assertEquals checks on dates depend on
     * that.
     */
    private static Date day(int year, int month, int dayOfMonth) {
        return new GregorianCalendar(year, month - 1, dayOfMonth).getTime();
    }

    /**
     * Covers five prescription and referral profiles in one method, so the first failing assertion
     * skips the checks on the profiles after it.
     */
    @Test
    void verordnungenRoundTrip() {
        // Sets both ausstellungsdatum and start, but only ende and feststelldatum are read back
        // below.
        var au = KbvPrAwVerordnungArbeitsunfaehigkeit.from(new KbvPrAwVerordnungArbeitsunfaehigkeitSkeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG).ausstellungsdatum(day(2024, 3, 1))
                .art(KBVVSAWVerordnungArbeitsunfaehigkeitAUArt.AU_BESCHEINIGUNG)
                .start(day(2024, 3, 1)).ende(day(2024, 3, 8)).feststelldatum(day(2024, 2, 29))
                .addToIcd10gm("J06.9").grund("Infekt").addToText("Bettruhe").build().toFhir());
        assertEquals(KBVVSAWVerordnungArbeitsunfaehigkeitAUArt.AU_BESCHEINIGUNG, au.getArt());
        assertEquals(day(2024, 3, 8), au.getEnde());
        assertEquals(day(2024, 2, 29), au.getFeststelldatum());
        // ICD codes come back as a Set, while free texts come back as a List. Set.of makes the
        // check ignore order, and List.of makes it depend on order.
        assertEquals(Set.of("J06.9"), au.getIcd10gm());
        assertEquals("Infekt", au.getGrund());
        assertEquals(List.of("Bettruhe"), au.getText());
        // The encounter reference has to come back unchanged, not only the form fields.
        assertEquals(BEGEGNUNG, au.getBegegnungRef());

        // Has no encounter; it carries medication and prescriber references instead.
        var arznei = KbvPrAwVerordnungArzneimittel.from(new KbvPrAwVerordnungArzneimittelSkeleton.Builder()
                .patientRef(PATIENT).medikamentRef(FhirReference2.of("Medication/m1"))
                .behandlenderRef(FhirReference2.of("PractitionerRole/r1")).ausstellungsdatum(day(2024, 3, 1))
                .anzahlPackungen(2).istAutIdem(true).dosieranweisung("1-0-1").build().toFhir());
        assertEquals(FhirReference2.of("Medication/m1"), arznei.getMedikamentRef());
        assertEquals(2, arznei.getAnzahlPackungen());
        assertEquals(Boolean.TRUE, arznei.getIstAutIdem());
        assertEquals("1-0-1", arznei.getDosieranweisung());

        // Also sets Erlaeuterungen ("6x"), which none of the assertions below read.
        var heil = KbvPrAwVerordnungHeilmittel.from(new KbvPrAwVerordnungHeilmittelSkeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG).bezeichnung("Krankengymnastik")
                .addToIcd10gm("M54.5").addToGruende("Rueckenschmerz").addToErlaeuterungen("6x")
                .diagnoseRef(FhirReference2.of("Condition/d1")).build().toFhir());
        assertEquals("Krankengymnastik", heil.getBezeichnung());
        assertEquals(Set.of("M54.5"), heil.getIcd10gm());
        assertEquals(List.of("Rueckenschmerz"), heil.getGruende());
        assertEquals(FhirReference2.of("Condition/d1"), heil.getDiagnoseRef());

        // Checks the device reference together with the diagnosis codes and reasons.
        var hilf = KbvPrAwVerordnungHilfsmittel.from(new KbvPrAwVerordnungHilfsmittelSkeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG).hilfsmittelRef(FhirReference2.of("Device/h1"))
                .addToIcd10gm("S82.0").addToGruende("Fraktur").build().toFhir());
        assertEquals(FhirReference2.of("Device/h1"), hilf.getHilfsmittelRef());
        assertEquals(Set.of("S82.0"), hilf.getIcd10gm());
        assertEquals(List.of("Fraktur"), hilf.getGruende());

        // Needs only the patient, the target organization and the referral date.
        var weiter = KbvPrAwWeiterbehandlungDurch.from(new KbvPrAwWeiterbehandlungDurchSkeleton.Builder()
                .patientRef(PATIENT).verwiesenAn(FhirReference2.of("Organization/o1")).verweisdatum(day(2024, 3, 2))
                .build().toFhir());
        assertEquals(FhirReference2.of("Organization/o1"), weiter.getVerwiesenAn());
        assertEquals(day(2024, 3, 2), weiter.getVerweisdatum());
    }

    @Test
    void heilmittelReadsEveryIcdCode() {
        // Two codes go in, so the check fails if the reader keeps only the first ICD code it
        // finds. Because Set.of is compared, the order the codes come back in does not matter.
        var heil = KbvPrAwVerordnungHeilmittel.from(new KbvPrAwVerordnungHeilmittelSkeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG).bezeichnung("Krankengymnastik")
                .addToIcd10gm("M54.5").addToIcd10gm("M51.2").build().toFhir());
        assertEquals(Set.of("M54.5", "M51.2"), heil.getIcd10gm());
    }

    @Test
    void ueberweisungenRoundTrip() {
        // Fills most of the hospital admission fields. Hinweise is set but not asserted.
        var kh = KbvPrAwUeberweisungKhEinweisung.from(new KbvPrAwUeberweisungKhEinweisungSkeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG)
                .musterTyp(KBVCSAWUeberweisungKHEinweisungTyp.KH_EINWEISUNG_MUSTER_2)
                .leistungsart(KBVVSAWLeistungsart.KURATIV_1).auftragsart(KBVVSAWUeberweisungAuftragsart.AUFTRAGSLEISTUNG)
                .addToAuftragOderFragestellung("Abklaerung").addToBefundeRefs(FhirReference2.of("Observation/b1"))
                .addToBefundeText("Roentgen").addToUntersuchungsergebnisse("Labor").addToHinweise("nuechtern")
                .addToDiagnosenRefs(FhirReference2.of("Condition/d1")).arbeitsunfaehigBis(day(2024, 4, 1))
                .build().toFhir());
        assertEquals(KBVCSAWUeberweisungKHEinweisungTyp.KH_EINWEISUNG_MUSTER_2, kh.getMusterTyp());
        assertEquals(KBVVSAWLeistungsart.KURATIV_1, kh.getLeistungsart());
        assertEquals(KBVVSAWUeberweisungAuftragsart.AUFTRAGSLEISTUNG, kh.getAuftragsart());
        assertEquals(List.of("Abklaerung"), kh.getAuftragOderFragestellung());
        assertEquals(List.of(FhirReference2.of("Observation/b1")), kh.getBefundeRefs());
        assertEquals(List.of("Roentgen"), kh.getBefundeText());
        assertEquals(List.of("Labor"), kh.getUntersuchungsergebnisse());
        // Diagnosis references come back as a Set, while finding references come back as a List.
        assertEquals(Set.of(FhirReference2.of("Condition/d1")), kh.getDiagnosenRefs());
        assertEquals(day(2024, 4, 1), kh.getArbeitsunfaehigBis());
        // operationsdatum was never set on the builder, so it must read back as null and not as a
        // default date.
        assertNull(kh.getOperationsdatum());

        // Referral for treatment on behalf of another practice, with one finding given only as
        // text through BefundOderMedikation.withText.
        var auftrag = KbvPrAwBehandlungImAuftragUeberweisung.from(
                new KbvPrAwBehandlungImAuftragUeberweisungSkeleton.Builder()
                        .patientRef(PATIENT).begegnungRef(BEGEGNUNG).auftragsbeschreibung("Mitbehandlung")
                        .leistungsart(KBVVSAWLeistungsart.KURATIV_1).istAbrechnungsrelevant(true)
                        .addToAusnahmekennziffern("32006").ueberweiserLanr("123456601")
                        .addToBefundOderMedikation(BefundOderMedikation.withText("EKG")).build().toFhir());
        assertEquals("Mitbehandlung", auftrag.getAuftragsbeschreibung());
        assertEquals(KBVVSAWLeistungsart.KURATIV_1, auftrag.getLeistungsart());
        assertEquals(Boolean.TRUE, auftrag.getIstAbrechnungsrelevant());
        assertEquals(Set.of("32006"), auftrag.getAusnahmekennziffern());
        // Exactly one entry was added, so the first element from the iterator is that entry, and
        // its display must equal the text it was built from.
        assertEquals("EKG", auftrag.getBefundOderMedikation().iterator().next().getDisplay());
        assertEquals("123456601", auftrag.getUeberweiserLanr());
    }

    @Test
    void krankenbefoerderungRoundTripAndReasons() {
        // Sets the outbound, lying-down transport flags plus three of the reason groups, each with
        // its own detail text or number. The voll- or teilstationär and §115b reasons are left
        // unset.
        var fahrt = KbvPrAwKrankenbefoerderung.from(new KbvPrAwKrankenbefoerderungSkeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG).befoerderungsdatum(day(2024, 5, 6))
                .befoerderungsmittelRef(FhirReference2.of("Device/t1"))
                .addToStartort(KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach.WOHNUNG)
                .addToZielOrt(KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach.KRANKENHAUS)
                .istHinfahrt(true).istLiegend(true).addToBegruendungDesBefoerderungsmittelFreitext("gehunfaehig")
                .istKrankenhausVorOderNachstationaer(true).krankenhausVorOderNachstationaerBehandlungsdaten("6.5.")
                .istAmbulanteOperationVorOderNachbehandlung(true).ambulanteOperationBehandlungsdaten("OP-Nachsorge")
                .operationsdatum(day(2024, 5, 3))
                .istAmbulanteBehandlungSonstige(true).ambulanteBehandlungSonstigeText("Bestrahlung")
                .istVoraussichtlicheBehandlungsfrequenzAnzahlProWoche(2)
                .istVoraussichtlicheBehandlungsfrequenzAnzahlMonat(3).build().toFhir());
        assertEquals(FhirReference2.of("Device/t1"), fahrt.getBefoerderungsmittelRef());
        assertEquals(Set.of(KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach.WOHNUNG), fahrt.getStartort());
        assertEquals(Set.of(KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach.KRANKENHAUS), fahrt.getZielOrt());
        // istRueckfahrt was never set. It must read as false and not as null, because negating a
        // null Boolean would throw here.
        assertTrue(fahrt.getIstHinfahrt() && fahrt.getIstLiegend() && !fahrt.getIstRueckfahrt());
        assertEquals(List.of("gehunfaehig"), fahrt.getBegruendungDesBefoerderungsmittelFreitext());
        // Only the reasons that were set come back, each with its own text and extras.
        assertNull(fahrt.getIstKrankenhausVollOderTeilstationaer());
        assertNull(fahrt.getIstAmbulanteOperationGemaess115B());
        assertEquals(Boolean.TRUE, fahrt.getIstKrankenhausVorOderNachstationaer());
        assertEquals("6.5.", fahrt.getKrankenhausVorOderNachstationaerBehandlungsdaten());
        assertEquals(Boolean.TRUE, fahrt.getIstAmbulanteOperationVorOderNachbehandlung());
        assertEquals("OP-Nachsorge", fahrt.getAmbulanteOperationBehandlungsdaten());
        assertEquals(day(2024, 5, 3), fahrt.getOperationsdatum());
        assertEquals(Boolean.TRUE, fahrt.getIstAmbulanteBehandlungSonstige());
        assertEquals("Bestrahlung", fahrt.getAmbulanteBehandlungSonstigeText());
        // Weekly and monthly frequency counts, 2 and 3, that were stored through the builder
        // methods whose names start with "ist".
        assertEquals(2, fahrt.getIstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche());
        assertEquals(3, fahrt.getIstVoraussichtlicheBehandlungsfrequenzAnzahlMonat());

        // A transport needs at least one start place.
        assertThrows(BriveniaException.class, () -> new KbvPrAwKrankenbefoerderungSkeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG).befoerderungsmittelRef(FhirReference2.of("Device/t1"))
                .addToZielOrt(KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach.KRANKENHAUS).build().toFhir());

        // The 42019 form keeps the cause apart from the reasons, which share reasonCode with it.
        var grund = GrundKrankenbefoerderung.dueToVerleichbarerAusnahmefall("Chemotherapie", Set.of("C50.9"));
        // Fills the 42019 transport form with an accident cause and one reason built from free
        // text and an ICD code. behandlungstagVom is set but not asserted.
        var fahrt42019 = KbvPrAwKrankenbefoerderung42019.from(new KbvPrAwKrankenbefoerderung42019Skeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG).befoerderungsmittelRef(FhirReference2.of("Device/t1"))
                .ursache(KBVCSAWKrankenbefoerderungKategorie42019.UNFALL_UNFALLFOLGE).addToGruendeKrankenbefoerderung(grund)
                .behandlungstagVom(day(2024, 5, 6)).behandlungstagBisVoraussichtlich(day(2024, 6, 28))
                .anzahlProWoche(2).sonstiges("Rollstuhl").build().toFhir());
        assertEquals(KBVCSAWKrankenbefoerderungKategorie42019.UNFALL_UNFALLFOLGE, fahrt42019.getUrsache());
        // The reason object read back must equal the one built above, so its text and code set
        // have to survive the conversion.
        assertEquals(Set.of(grund), fahrt42019.getGruendeKrankenbefoerderung());
        assertEquals(day(2024, 6, 28), fahrt42019.getBehandlungstagBisVoraussichtlich());
        assertEquals(2, fahrt42019.getAnzahlProWoche());
        assertEquals("Rollstuhl", fahrt42019.getSonstiges());

        // The transport-means profile has no patient or encounter. The type SONSTIGE comes with a
        // free-text specification, and that text must come back.
        var mittel = KbvPrAwKrankenbefoerderungBefoerderungsmittel.from(
                new KbvPrAwKrankenbefoerderungBefoerderungsmittelSkeleton.Builder()
                        .typ(KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp.SONSTIGE)
                        .spezifizierungSonstigesBefoerderungsmittel("Tragetuch").build().toFhir());
        assertEquals(KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp.SONSTIGE, mittel.getTyp());
        assertEquals("Tragetuch", mittel.getSpezifizierungSonstigesBefoerderungsmittel());
    }

    @Test
    void mobilitaetseinschraenkungIsCodedAsSuch() {
        // Turns the reason into a CodeableConcept directly, without a skeleton.
        // GrundKrankenbefoerderung.from must then map it back to the mobility-restriction category
        // and not to another Hauptleistung constant.
        var cc = GrundKrankenbefoerderung.dueToVerleichbareMobilitaetseinschraenkung("Rollstuhl", Set.of("G82.2")).toCodeableConcept();
        assertEquals(KBVCSAWKrankenbefoerderungHauptleistung.AMBULANTE_BEHANDLUNG_DAUERHAFTE_MOBILITAETSEINSCHRAENKUNG_SONSTIGE,
                GrundKrankenbefoerderung.from(cc).getKategorie());
    }
}
