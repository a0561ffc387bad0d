/*
 * Checks that the import configuration reads the same from JSON and from a properties file,
 * survives a write and re-read as JSON, and fails when a required setting is missing. The
 * properties keys use snake_case under brivenia.settings and brivenia.additional_settings for the
 * camelCase JSON fields.
 */
package brivenia.config.imprt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brivenia.config.imprt.json.ImportConfigFromJson;
import brivenia.config.imprt.json.ImportConfigToJson;
import brivenia.config.imprt.properties.ImportConfigFromProperties;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImportConfigTest {

	/**
	 * Sets isValidation to false and leaves the log-only flag out, so reading it back shows that
	 * flag's default.
	 */
	private static final String JSON = "{\"settings\": {\"path\": \"/daten/export\", \"isMergePatients\": true, "
			+ "\"userName\": \"Dr. Muster\"}, \"additionalSettings\": {\"is_validation\": false}}";

	private static final String PROPERTIES = "brivenia.settings.path=/daten/export\n"
			+ "brivenia.settings.is_merge_patients=true\n"
			+ "brivenia.settings.user_name=Dr. Muster\n"
			+ "brivenia.additional_settings.is_validation=false\n";

	/**
	 * JUnit supplies a fresh temporary directory for each test, so files written in one test are
	 * not seen by another.
	 */
	@TempDir
	Path folder;

	@Test
	void jsonAndPropertiesGiveTheSameConfig() throws Exception {
		Files.writeString(folder.resolve("import.properties"), PROPERTIES);
		ImportConfig fromJson = ImportConfigFromJson.from(JSON);
		ImportConfig fromProperties = ImportConfigFromProperties.loadFromFile(folder.resolve("import.properties"));

		assertSame(fromJson, fromProperties);
		assertEquals("/daten/export", fromJson.getSettings().getPath().toString());
		assertTrue(fromJson.getSettings().isMergePatients());
		assertFalse(fromJson.getAdditionalSettings().isValidation());
		// Neither source sets this flag, so true here is the value the readers fill in on their
		// own.
		assertTrue(fromJson.getAdditionalSettings().isLogOnlyValidationErrors());
	}

	@Test
	void writtenJsonReadsBackToTheSameConfig() {
		ImportConfig config = ImportConfigFromJson.from(JSON);
		// The sub directory does not exist yet, so toJsonFile has to create it for the re-read to
		// succeed.
		Path file = folder.resolve("sub/import.json");

		new ImportConfigToJson(config).toJsonFile(file);

		assertSame(config, ImportConfigFromJson.loadFromFile(file));
		ImportConfig withoutAdditional = ImportConfigFromJson.from(new ImportConfigToJson(config).withoutAdditionalSettingsToJson());
		assertEquals(config.getSettings(), withoutAdditional.getSettings());
		// With the additional settings left out, isValidation reads as true instead of the false
		// given in JSON.
		assertTrue(withoutAdditional.getAdditionalSettings().isValidation());
	}

	@Test
	void requiredSettingsMustBeThere() throws Exception {
		Properties properties = new Properties();
		// Removing the path line leaves the properties without a required setting; renaming the
		// JSON key to pfad below does the same for JSON.
		properties.load(new StringReader(PROPERTIES.replace("brivenia.settings.path=/daten/export\n", "")));

		assertThrows(RuntimeException.class, () -> ImportConfigFromProperties.from(properties));
		assertThrows(RuntimeException.class, () -> ImportConfigFromJson.from(JSON.replace("\"path\"", "\"pfad\"")));
	}

	/**
	 * Compares settings as whole objects but additional settings flag by flag, so the test does
	 * not depend on an equals for the additional settings.
	 */
	private static void assertSame(ImportConfig expected, ImportConfig actual) {
		assertEquals(expected.getSettings(), actual.getSettings());
		assertEquals(expected.getAdditionalSettings().isValidation(), actual.getAdditionalSettings().isValidation());
		assertEquals(expected.getAdditionalSettings().isLogOnlyValidationErrors(),
				actual.getAdditionalSettings().isLogOnlyValidationErrors());
	}
}
