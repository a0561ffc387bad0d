/*
 * Checks the treatment building block types: each kind of building block is built with its
 * skeleton, converted with toFhir, read back with from and compared through assertSameValues. The
 * grouping definition, which lists its parts, is checked the same way. Every value shares one
 * contributor, so the contributor conversion runs once per type. One test shows that a missing
 * OMIM G code is not rejected by the builder and instead makes toFhir throw.
 */
package brivenia.conversion;

import static brivenia.conversion.RoundTripAssert.assertSameValues;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import brivenia.constant.codesystem.valueset.KBVVSAWBehandlungsbausteinVerordnungTyp;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;
import brivenia.container.abrechnung.Gebuehrenordnungsposition;
import brivenia.container.anlage.AnlageAttachment;
import brivenia.container.behandlungsbaustein.Behandlungsbaustein;
import brivenia.container.extension.KbvExAwBehandlungsbausteinContributor;
import brivenia.conversion.skeleton.KbvPrAwBehandlungsbausteinDefinitionSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBehandlungsbausteinDiagnoseSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBehandlungsbausteinLeistungsziffernSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBehandlungsbausteinOmimCodeSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBehandlungsbausteinSonstigeSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBehandlungsbausteinTextvorlageSkeleton;
import brivenia.conversion.skeleton.KbvPrAwBehandlungsbausteinVerordnungSkeleton;

import fhir.base.FhirReference2;

import org.junit.jupiter.api.Test;

/**
 * Behandlungsbaustein profiles and bundle: data built through the skeletons, turned into FHIR and
 * read back.
 */
class BehandlungsbausteinRoundTripTest {

	/**
	 * One contributor, made of a role reference and a nine-digit number given as text, shared by
	 * every value in this file.
	 */
	private static final KbvExAwBehandlungsbausteinContributor CONTRIBUTOR = KbvExAwBehandlungsbausteinContributor
			.of(FhirReference2.of("PractitionerRole/r1"), "123456789");

	@Test
	void activityDefinitionsRoundTrip() throws Exception {
		// A diagnosis with a single side localisation; localisations form a collection filled
		// through addTo calls.
		var diagnose = new KbvPrAwBehandlungsbausteinDiagnoseSkeleton.Builder().id("d1").bezeichnung("Asthma")
				.behandelnderRef(CONTRIBUTOR).icdCode("J45.0")
				.addToSeitenlokalisationen(KBVVSSFHIRICDSEITENLOKALISATION.L).build();
		assertSameValues(KbvPrAwBehandlungsbausteinDiagnose.class, diagnose,
				KbvPrAwBehandlungsbausteinDiagnose.from(diagnose.toFhir()));

		// The fee position is created for a single code through the forEbm factory.
		var ziffern = new KbvPrAwBehandlungsbausteinLeistungsziffernSkeleton.Builder().id("l1").bezeichnung("Pauschale")
				.behandelnderRef(CONTRIBUTOR).gebuehrenordnungsposition(Gebuehrenordnungsposition.forEbm("03000"))
				.build();
		assertSameValues(KbvPrAwBehandlungsbausteinLeistungsziffern.class, ziffern,
				KbvPrAwBehandlungsbausteinLeistungsziffern.from(ziffern.toFhir()));

		// Carries both the OMIM G code and its label; missingOmimCodeStopsConversion below shows
		// what happens when the code is left out.
		var omim = new KbvPrAwBehandlungsbausteinOmimCodeSkeleton.Builder().id("o1").bezeichnung("Gen")
				.behandelnderRef(CONTRIBUTOR).omimGCode("123456").omimGCodeBezeichner("BRCA1").build();
		assertSameValues(KbvPrAwBehandlungsbausteinOmimCode.class, omim,
				KbvPrAwBehandlungsbausteinOmimCode.from(omim.toFhir()));

		// A free text and a label or category, both plain strings.
		var sonstige = new KbvPrAwBehandlungsbausteinSonstigeSkeleton.Builder().id("s1").bezeichnung("Hinweis")
				.behandelnderRef(CONTRIBUTOR).inhalt("Viel trinken").bezeichnerOderKategory("Rat").build();
		assertSameValues(KbvPrAwBehandlungsbausteinSonstige.class, sonstige,
				KbvPrAwBehandlungsbausteinSonstige.from(sonstige.toFhir()));

		// The document template is an attachment built with its own builder, holding a MIME type,
		// a relative URL, a title and an int size.
		var textvorlage = new KbvPrAwBehandlungsbausteinTextvorlageSkeleton.Builder().id("t1").bezeichnung("Brief")
				.behandelnderRef(CONTRIBUTOR).interneVorlage("Arztbrief")
				.dokumentVorlage(new AnlageAttachment.Builder().mimeType("application/pdf").url("brief.pdf")
						.titel("Brief").dateiGroesse(1024).build())
				.build();
		assertSameValues(KbvPrAwBehandlungsbausteinTextvorlage.class, textvorlage,
				KbvPrAwBehandlungsbausteinTextvorlage.from(textvorlage.toFhir()));

		// Carries a prescription text, a medication reference and a type code together, so all
		// three must survive the round trip.
		var verordnung = new KbvPrAwBehandlungsbausteinVerordnungSkeleton.Builder().id("v1").bezeichnung("Salbutamol")
				.behandelnderRef(CONTRIBUTOR).verordnung("Salbutamol Spray")
				.medikamentRef(FhirReference2.of("Medication/m1"))
				.verordnungstyp(KBVVSAWBehandlungsbausteinVerordnungTyp.MEDIKAMENT).build();
		assertSameValues(KbvPrAwBehandlungsbausteinVerordnung.class, verordnung,
				KbvPrAwBehandlungsbausteinVerordnung.from(verordnung.toFhir()));
	}

	@Test
	void definitionRoundTrip() throws Exception {
		// The definition lists its parts as Behandlungsbaustein values; here it holds one
		// diagnosis part, with null as the second argument and the part's canonical URL as the
		// third.
		var definition = new KbvPrAwBehandlungsbausteinDefinitionSkeleton.Builder().id("def1").bezeichnung("Asthma")
				.behandelnderRef(CONTRIBUTOR)
				.addToBehandlungsbausteine(Behandlungsbaustein.forDiagnose("d1", null,
						"https://example.org/ActivityDefinition/d1"))
				.build();
		assertSameValues(KbvPrAwBehandlungsbausteinDefinition.class, definition,
				KbvPrAwBehandlungsbausteinDefinition.from(definition.toFhir()));
	}

	@Test
	void missingOmimCodeStopsConversion() {
		// Neither an id nor an OMIM code is set, yet build succeeds; the missing code only shows
		// up when the value is converted.
		var omim = new KbvPrAwBehandlungsbausteinOmimCodeSkeleton.Builder().bezeichnung("Gen")
				.behandelnderRef(CONTRIBUTOR).build();
		// The receiver of omim::toFhir is already built, so only the conversion runs inside
		// assertThrows. The message is the German text the converter gives for a missing OMIM G
		// code, and the exception is a NullPointerException rather than a library exception.
		var e = assertThrows(NullPointerException.class, omim::toFhir);
		assertEquals("Es fehlt der OMIM G Code", e.getMessage());
	}
}
