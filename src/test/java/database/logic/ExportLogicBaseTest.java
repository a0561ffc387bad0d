/*
 * Subclasses ExportLogicBase with a minimal Termin export and checks what the base class puts into
 * a bundle and how it gathers several bundles. createAndFillBundle is expected to take the id from
 * getBundleName and the profile from getBundleProfile, set the type to HISTORY, and add a
 * bundle-type extension coded from getBundleType before fillBundle adds entries.
 * createAndFillAllBundles is expected to return the bundles that fillAllBundles puts into the map.
 */
package database.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Map;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Patient;
import org.junit.jupiter.api.Test;

class ExportLogicBaseTest {

	/** A caller's export logic: one bundle per patient key. */
	static final class TerminExport extends ExportLogicBase {
		protected String getBundleName() {
			return "Termine";
		}
		protected String getBundleProfile() {
			return "https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Bundle_Termin|1.2.0";
		}
		protected String getBundleType() {
			return "Termin";
		}
		/**
		 * One empty Patient, so the single bundle must hold exactly one entry.
		 */
		protected void fillBundle(Bundle bundle) {
			bundle.addEntry().setResource(new Patient());
		}
		/**
		 * Keys 1, 2, 1: computeIfAbsent creates a bundle only for the first 1 and for 2, so key 1
		 * collects two patients and key 2 collects one, giving the expected sizes [2, 1].
		 */
		protected void fillAllBundles(Map<Integer, Bundle> bundleMap) {
			for (long key : new long[] { 1, 2, 1 }) {
				// The map is keyed by Integer while getCurrentBundle takes a long, hence the cast.
				bundleMap.computeIfAbsent((int) key, k -> createBundle());
				getCurrentBundle(key, bundleMap).addEntry().setResource(new Patient());
			}
		}
	}

	@Test
	void aSubclassGetsBundlesWithIdProfileAndType() {
		Bundle bundle = new TerminExport().createAndFillBundle();

		assertEquals("Termine", bundle.getIdElement().getIdPart());
		assertEquals("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Bundle_Termin|1.2.0", bundle.getMeta().getProfile().get(0).getValue());
		assertEquals(Bundle.BundleType.HISTORY, bundle.getType());
		CodeableConcept type = (CodeableConcept) bundle.getTypeElement()
				.getExtensionByUrl("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Bundle_Type").getValue();
		assertEquals("Termin", type.getCodingFirstRep().getCode());
		assertEquals(1, bundle.getEntry().size());

		List<Bundle> all = new TerminExport().createAndFillAllBundles();
		assertEquals(List.of(2, 1), all.stream().map(b -> b.getEntry().size()).toList());
		// A key with no bundle in the map is expected to throw a RuntimeException.
		assertThrows(RuntimeException.class, () -> new TerminExport().getCurrentBundle(3L, Map.of(1, bundle)));
	}
}
