/*
 * Checks that observation data built with the skeleton builders survives conversion to a FHIR
 * Observation and back through each profile's static from method. Each case builds a skeleton with
 * the shared patient and encounter references, then calls build and toFhir, reads the resource
 * back and compares the values. A value that is dropped or rescaled on either side therefore fails
 * the test. Some cases inspect the raw Observation instead: the code written into it, the number
 * of blood-pressure components, or which missing inputs make toFhir throw.
 */
package brivenia.conversion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import brivenia.constant.codesystem.valueset.KBVVSAWBefundart;
import brivenia.constant.codesystem.valueset.KBVVSAWRaucherstatus;
import brivenia.container.karteieintrag.BefundKomponente;
import brivenia.conversion.skeleton.KbvPrAwObservationAnamneseSkeleton;
import brivenia.conversion.skeleton.KbvPrAwObservationBauchumfangSkeleton;
import brivenia.conversion.skeleton.KbvPrAwObservationBefundSkeleton;
import brivenia.conversion.skeleton.KbvPrAwObservationBlutdruckSkeleton;
import brivenia.conversion.skeleton.KbvPrAwObservationBodyHeightSkeleton;
import brivenia.conversion.skeleton.KbvPrAwObservationBodyWeightSkeleton;
import brivenia.conversion.skeleton.KbvPrAwObservationHeadCircumferenceSkeleton;
import brivenia.conversion.skeleton.KbvPrAwObservationHueftumfangSkeleton;
import brivenia.conversion.skeleton.KbvPrAwObservationKoerpertemperaturSkeleton;
import brivenia.conversion.skeleton.KbvPrAwObservationPulsSkeleton;
import brivenia.conversion.skeleton.KbvPrAwObservationRaucherstatusSkeleton;
import brivenia.conversion.skeleton.KbvPrAwObservationSchwangerschaftSkeleton;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Set;

import org.hl7.fhir.r4.model.Observation;
import org.junit.jupiter.api.Test;

/**
 * Observation profiles: data built through the skeletons, turned into FHIR and read back.
 */
class ObservationRoundTripTest {

    /**
     * Patient and encounter references passed to every skeleton here; the abdominal girth case
     * checks that equal references come back from the resource.
     */
    private static final FhirReference2 PATIENT = FhirReference2.of("Patient/p1");
    private static final FhirReference2 BEGEGNUNG = FhirReference2.of("Encounter/e1");
    /**
     * Calendar months count from zero, so month 2 is the third month; 9:30 gives the value a time
     * of day, so a conversion that kept only the date would fail the check on the read-back
     * recording time.
     */
    private static final Date AM = new GregorianCalendar(2024, 2, 1, 9, 30).getTime();

    @Test
    void measurementsRoundTrip() {
        // Only this case sets a recording time, so it is the one that checks patient, encounter
        // and time come back besides the measured value.
        var bauch = KbvPrAwObservationBauchumfang.from(new KbvPrAwObservationBauchumfangSkeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG).aufnahmezeitpunkt(AM)
                .bauchumfangInCm(new BigDecimal("94.5")).build().toFhir());
        // BigDecimal.equals compares scale as well as value, so 94.5 must come back with exactly
        // one decimal place; 94.50 would fail.
        assertEquals(new BigDecimal("94.5"), bauch.getBauchumfangInCm());
        assertEquals(PATIENT, bauch.getPatientRef());
        assertEquals(BEGEGNUNG, bauch.getBegegnungRef());
        assertEquals(AM, bauch.getAufnahmezeitpunkt());

        assertEquals(new BigDecimal("172"), KbvPrAwObservationBodyHeight.from(new KbvPrAwObservationBodyHeightSkeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG).koerpergroesseInCm(new BigDecimal("172")).build().toFhir())
                .getKoerpergroesseInCm());
        // Reads the first coding of the Observation code directly, without going back through
        // from, to pin the code that the height profile writes.
        assertEquals("50373000", new KbvPrAwObservationBodyHeightSkeleton.Builder().patientRef(PATIENT).begegnungRef(BEGEGNUNG)
                .koerpergroesseInCm(BigDecimal.ONE).build().toFhir().getCode().getCodingFirstRep().getCode());
        assertEquals(new BigDecimal("35.5"), KbvPrAwObservationHeadCircumference.from(new KbvPrAwObservationHeadCircumferenceSkeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG).kopfumfangInCm(new BigDecimal("35.5")).build().toFhir())
                .getKopfumfangInCm());
        assertEquals(new BigDecimal("104"), KbvPrAwObservationHueftumfang.from(new KbvPrAwObservationHueftumfangSkeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG).hueftumfangInCm(new BigDecimal("104")).build().toFhir())
                .getHueftumfangInCm());
        assertEquals(new BigDecimal("37.2"), KbvPrAwObservationKoerpertemperatur.from(new KbvPrAwObservationKoerpertemperaturSkeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG).koerpertemperaturInGradCelsius(new BigDecimal("37.2")).build().toFhir())
                .getKoerpertemperaturInGradCelsius());
        assertEquals(new BigDecimal("68"), KbvPrAwObservationPuls.from(new KbvPrAwObservationPulsSkeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG).pulsschlaegeProMinute(new BigDecimal("68")).build().toFhir())
                .getPulsschlaegeProMinute());
        // A missing weight is written as 0 kg, not left out.
        assertEquals(BigDecimal.ZERO, KbvPrAwObservationBodyWeight.from(new KbvPrAwObservationBodyWeightSkeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG).build().toFhir()).getKoerpergewichtInKg());
        // Same direct check of the written code for the weight profile, made on a skeleton with no
        // weight set at all.
        assertEquals("27113001", new KbvPrAwObservationBodyWeightSkeleton.Builder().patientRef(PATIENT).begegnungRef(BEGEGNUNG).build()
                .toFhir().getCode().getCodingFirstRep().getCode());
    }

    @Test
    void textObservationsRoundTrip() {
        // Both the free text and the LOINC code are expected back unchanged from the Anamnese
        // resource.
        var anamnese = KbvPrAwObservationAnamnese.from(new KbvPrAwObservationAnamneseSkeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG).inhaltDerAnamnese("Kopfschmerz seit 3 Tagen")
                .loinc("10164-2").build().toFhir());
        assertEquals("Kopfschmerz seit 3 Tagen", anamnese.getInhaltDerAnamnese());
        assertEquals("10164-2", anamnese.getLoinc());

        // The single component carries the same LOINC code as the finding itself; Set.of with one
        // element means the iterator below can only return this component.
        var befund = KbvPrAwObservationBefund.from(new KbvPrAwObservationBefundSkeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG).befundart(KBVVSAWBefundart.LABORBEFUND)
                .freitextBefund("Leukozyten erhoeht").loinc("6690-2")
                .befundKomponenten(Set.of(BefundKomponente.forText("6690-2", "12,1"))).build().toFhir());
        assertEquals(KBVVSAWBefundart.LABORBEFUND, befund.getBefundart());
        assertEquals("Leukozyten erhoeht", befund.getFreitextBefund());
        assertEquals("6690-2", befund.getLoinc());
        var komponente = befund.getBefundKomponenten().iterator().next();
        assertEquals("6690-2", komponente.getLoinc());
        // The component value comes back as the text 12,1 with its comma, so it is kept as a
        // string rather than parsed as a number.
        assertEquals("12,1", komponente.getTypeAsString());

        // Without a Befundart the finding is written as an Eigenbefund.
        assertEquals(KBVVSAWBefundart.EIGENBEFUND, KbvPrAwObservationBefund.from(new KbvPrAwObservationBefundSkeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG).freitextBefund("o.B.").loinc("6690-2").build().toFhir())
                .getBefundart());
    }

    @Test
    void blutdruckWritesOneComponentPerReading() {
        // With both readings set the resource holds two components, and each value must be read
        // back to its own getter.
        Observation beide = new KbvPrAwObservationBlutdruckSkeleton.Builder().patientRef(PATIENT).begegnungRef(BEGEGNUNG)
                .systolischerBlutdruck(new BigDecimal("120")).diastolischerBlutdruck(new BigDecimal("80")).build().toFhir();
        assertEquals(2, beide.getComponent().size());
        var read = KbvPrAwObservationBlutdruck.from(beide);
        assertEquals(new BigDecimal("120"), read.getSystolischerBlutdruck());
        assertEquals(new BigDecimal("80"), read.getDiastolischerBlutdruck());

        // A diastolic value of zero counts as absent: no component is written for it, and the
        // reader returns null rather than zero.
        Observation nurSystolisch = new KbvPrAwObservationBlutdruckSkeleton.Builder().patientRef(PATIENT).begegnungRef(BEGEGNUNG)
                .systolischerBlutdruck(new BigDecimal("130")).diastolischerBlutdruck(BigDecimal.ZERO).build().toFhir();
        assertEquals(1, nurSystolisch.getComponent().size());
        assertNull(KbvPrAwObservationBlutdruck.from(nurSystolisch).getDiastolischerBlutdruck());

        // With neither reading set, build still succeeds; the check happens in toFhir, which
        // throws BriveniaException.
        var keiner = new KbvPrAwObservationBlutdruckSkeleton.Builder().patientRef(PATIENT).begegnungRef(BEGEGNUNG).build();
        assertThrows(BriveniaException.class, keiner::toFhir);
    }

    @Test
    void raucherstatusAndSchwangerschaftRoundTrip() {
        // Loops over every enum constant, so any status added to the value set must also convert
        // both ways for this test to pass.
        for (KBVVSAWRaucherstatus status : KBVVSAWRaucherstatus.values()) {
            assertEquals(status, KbvPrAwObservationRaucherstatus.from(new KbvPrAwObservationRaucherstatusSkeleton.Builder()
                    .patientRef(PATIENT).begegnungRef(BEGEGNUNG).raucherstatus(status).build().toFhir()).getRaucherstatus());
        }
        // A missing smoking status is not rejected by build; toFhir fails with
        // NullPointerException.
        assertThrows(NullPointerException.class, new KbvPrAwObservationRaucherstatusSkeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG).build()::toFhir);

        // The expected birth date is set and the first day of the last cycle left out; the unset
        // field must read back as null, not as some default date.
        var schwanger = KbvPrAwObservationSchwangerschaft.from(new KbvPrAwObservationSchwangerschaftSkeleton.Builder()
                .patientRef(PATIENT).begegnungRef(BEGEGNUNG).istSchwanger(true).anzahlDerSchwangerschaften(2)
                .erwarteterGeburtstermin(AM).build().toFhir());
        assertEquals(true, schwanger.getIstSchwanger());
        assertEquals(2, schwanger.getAnzahlDerSchwangerschaften());
        assertEquals(AM, schwanger.getErwarteterGeburtstermin());
        assertNull(schwanger.getErsterTagLetzterZyklus());
    }
}
