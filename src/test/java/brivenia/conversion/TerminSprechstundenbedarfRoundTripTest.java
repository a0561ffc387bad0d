/*
 * Builds a Termin and an Anforderung Sprechstundenbedarf through their skeleton builders, converts
 * each to FHIR with toFhir() and reads it back with the profile's from(). RoundTripAssert then
 * compares every getter of the profile interface on the built object and on the object read back.
 */
package brivenia.conversion;

import static brivenia.conversion.RoundTripAssert.assertSameValues;

import brivenia.constant.codesystem.valueset.KBVVSAWArzneimittelart;
import brivenia.container.termin.TerminTeilnehmer;
import brivenia.conversion.skeleton.KbvPrAwAnforderungSprechstundenbedarfSkeleton;
import brivenia.conversion.skeleton.KbvPrAwTerminSkeleton;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.GregorianCalendar;

import org.hl7.fhir.r4.model.Timing;
import org.junit.jupiter.api.Test;

/**
 * Termin and Sprechstundenbedarf: data built through the skeletons, turned into FHIR and read back.
 */
class TerminSprechstundenbedarfRoundTripTest {

	/**
	 * The date is 1 March 2024 at the given hour, because GregorianCalendar counts months from 0.
	 * Fixed dates keep start, end and the series event independent of the clock.
	 */
	private static Date at(int hour) {
		return new GregorianCalendar(2024, 2, 1, hour, 0).getTime();
	}

	@Test
	void terminRoundTrip() throws Exception {
		var termin = new KbvPrAwTerminSkeleton.Builder().id("t1").istAbgesagt(true).addToTerminkategorien("Vorsorge")
				.kurzbeschreibung("Check-up").start(at(9)).ende(at(10)).terminnotiz("nuechtern kommen")
				.addToTerminTeilnehmer(TerminTeilnehmer.forPatient(FhirReference2.of("Patient/p1")))
				.addToTerminserien(new Timing().addEvent(at(9))).build();
		// The comparison uses KbvPrAwTermin.class, so only the getters that interface declares are
		// checked, and a nested profile value is compared getter by getter.
		assertSameValues(KbvPrAwTermin.class, termin, KbvPrAwTermin.from(termin.toFhir()));
	}

	@Test
	void anforderungSprechstundenbedarfRoundTrip() throws Exception {
		var anforderung = new KbvPrAwAnforderungSprechstundenbedarfSkeleton.Builder().id("s1")
				.arzneimittelart(KBVVSAWArzneimittelart.IMPFSTOFFE).medikamentReferenz(FhirReference2.of("Medication/m1"))
				.anforderungsdatum(at(8)).behandelnderRef(FhirReference2.of("PractitionerRole/r1"))
				.behandelnderName("Dr. Muster").build();
		assertSameValues(KbvPrAwAnforderungSprechstundenbedarf.class, anforderung,
				KbvPrAwAnforderungSprechstundenbedarf.from(anforderung.toFhir()));
	}
}
