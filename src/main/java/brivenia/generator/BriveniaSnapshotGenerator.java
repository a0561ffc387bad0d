/*
 * Has SnapshotsGenerator build snapshots for the StructureDefinitions in the KBV-Profile folder,
 * with the whole dependencies folder as second input, and logs a warning for each returned
 * definition still lacking a snapshot.
 */
package brivenia.generator;

import generator.SnapshotsGenerator;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.hl7.fhir.r4.model.StructureDefinition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BriveniaSnapshotGenerator {

	private static final Logger LOG = LoggerFactory.getLogger(BriveniaSnapshotGenerator.class);
	private static final Path PATH_TO_PROFILES = Paths.get("src/main/resources/awsstdependencies/KBV-Profile/");
	private static final Path PATH_TO_ALL_DEPENDENCIES = Paths.get("src/main/resources/awsstdependencies");

	public static void main(String[] args) {
		List<StructureDefinition> sds = SnapshotsGenerator.forAllInFolder(PATH_TO_PROFILES, PATH_TO_ALL_DEPENDENCIES)
				.generate();
		for (StructureDefinition sd : sds) {
			// Missing snapshots are only logged; the run still completes normally.
			if (!sd.hasSnapshot()) {
				LOG.warn("Did not generate snapshot for " + sd.getUrl());
			}
		}
	}
}
