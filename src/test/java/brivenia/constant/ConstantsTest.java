/*
 * Checks the code system and value set constants, the URL registers, the extension enums, the
 * LOINC mapper and the gender mapping against their FHIR forms. Several tests turn a constant into
 * a Coding, CodeableConcept or gender element and back again. They then expect the very same enum
 * instance, so the lookups must return the shared constants and not new objects.
 */
package brivenia.constant;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import annotation.FhirUrl;

import brivenia.BriveniaRegister;
import brivenia.constant.codesystem.CodeSystemLoincMapper;
import brivenia.constant.codesystem.codesystem.CodeSystemRegister;
import brivenia.constant.codesystem.codesystem.KBVCSAWKoerperkenngroessen;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.constant.codesystem.valueset.ConditionVerificationStatus;
import brivenia.constant.codesystem.valueset.KBVVSAWBehandlungsbausteinVerordnungTyp;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;
import brivenia.constant.codesystem.valueset.ValueSetRegister;
import brivenia.constant.extension.KbvExAwBehandlungsbausteinVerordnungTyp;
import brivenia.constant.extension.Seitenlokalisation;

import fhir.base.FhirRegister;

import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;
import org.junit.jupiter.api.Test;

class ConstantsTest {

	@Test
	void codeSystemFindsEachConstantByCodeAndByCodeableConcept() {
		for (final KBVCSAWRessourcentyp typ : KBVCSAWRessourcentyp.values()) {
			// assertSame needs identical instances, so each lookup must hand back the enum
			// constant itself.
			assertSame(typ, KBVCSAWRessourcentyp.fromCode(typ.getCode()));
			assertSame(typ, KBVCSAWRessourcentyp.fromCodeableConcept(typ.toCodeableConcept()));
		}
		final Coding coding = KBVCSAWRessourcentyp.BEFUND.toCoding();
		assertEquals("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp", coding.getSystem());
		// A Coding carries both the canonical URL and the code system version.
		assertEquals("1.2.0", coding.getVersion());
		// An unknown code gives null, not an exception.
		assertNull(KBVCSAWRessourcentyp.fromCode("Unbekannt"));

		// The null third argument leaves the display empty, so the lookup is shown to work from
		// system and code alone.
		final CodeableConcept confirmed = new CodeableConcept().addCoding(
				new Coding("http://terminology.hl7.org/CodeSystem/condition-ver-status", "confirmed", null));
		assertSame(ConditionVerificationStatus.CONFIRMED, ConditionVerificationStatus.fromCodeableConcept(confirmed));
	}

	@Test
	void registersFindTheClassOfAUrl() {
		final BriveniaRegister register = new BriveniaRegister();
		assertSame(KBVCSAWRessourcentyp.class,
				register.getJavaClass("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp"));
		// The register is keyed by the plain URL, so the same canonical with a version suffix is
		// not found.
		assertFalse(register.contains("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp|1.2.0"));
		assertSame(KBVCSAWRessourcentyp.class,
				CodeSystemRegister._0.getJavaClass("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp"));
		assertNull(ValueSetRegister._0.getJavaClass("https://fhir.kbv.de/ValueSet/unbekannt"));
	}

	/**
	 * Each class that a register gives for a URL names the same URL in its @FhirUrl.
	 */
	@Test
	void registeredClassesCarryTheirUrl() {
		final Stream<FhirRegister> registers = Stream.of(new BriveniaRegister(), CodeSystemRegister._0, ValueSetRegister._0);
		// assertAll runs every generated check and reports all failures together instead of
		// stopping at the first.
		assertAll(registers.flatMap(r -> r.getUrls().stream().map(url -> () -> {
			final FhirUrl fhirUrl = r.getJavaClass(url).getAnnotation(FhirUrl.class);
			// Classes without the annotation are skipped, and the class name is passed as the
			// failure message so that a mismatch names its class.
			if (fhirUrl != null) {
				assertEquals(url, fhirUrl.value(), r.getJavaClass(url).getName());
			}
		})));
	}

	@Test
	void extensionEnumMakesItsExtension() {
		final Extension seite = Seitenlokalisation.from(KBVVSSFHIRICDSEITENLOKALISATION.L).getExtension();
		assertEquals(Seitenlokalisation.URL, seite.getUrl());
		// This extension holds its value directly as a Coding with the code and a German display.
		final Coding coding = (Coding) seite.getValue();
		assertEquals("L", coding.getCode());
		assertEquals("links", coding.getDisplay());

		final Extension typ = KbvExAwBehandlungsbausteinVerordnungTyp.from(KBVVSAWBehandlungsbausteinVerordnungTyp.MEDIKAMENT)
				.getExtension();
		// Unlike Seitenlokalisation, this extension wraps its Coding in a CodeableConcept and
		// writes no display.
		final Coding typCoding = ((CodeableConcept) typ.getValue()).getCodingFirstRep();
		assertEquals("Medikament", typCoding.getCode());
		assertNull(typCoding.getDisplay());
	}

	@Test
	void loincMapperMapsBothWaysAndGivesNullWithoutMapping() {
		assertSame(KBVCSAWKoerperkenngroessen.SCHWANGERSCHAFT, CodeSystemLoincMapper.loincToCodeSystem("11449-6"));
		assertEquals("11449-6", CodeSystemLoincMapper.codeSystemToLoinc(KBVCSAWKoerperkenngroessen.SCHWANGERSCHAFT));
		// A LOINC code without an entry and a constant without a LOINC code both map to null.
		assertNull(CodeSystemLoincMapper.loincToCodeSystem("8302-2"));
		assertNull(CodeSystemLoincMapper.codeSystemToLoinc(KBVCSAWRessourcentyp.BEFUND));
	}

	/**
	 * DIVERS and UNBESTIMMT share the FHIR gender other and differ only in the gender-amtlich-de
	 * extension.
	 */
	@Test
	void geschlechtSurvivesTheGenderElement() {
		for (final Geschlecht geschlecht : Geschlecht.values()) {
			assertSame(geschlecht, Geschlecht.fromGenderElement(geschlecht.toFhirGenderElement()));
		}
		// The Kartendaten extension carries the code D for DIVERS.
		assertEquals("D", ((Coding) Geschlecht.DIVERS.toKartendatenExtension().getValue()).getCode());
	}
}
