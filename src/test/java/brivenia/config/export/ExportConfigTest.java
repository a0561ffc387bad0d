/*
 * Checks that the JSON and properties forms of an export config load to equal configs, that a
 * config written as JSON reads back unchanged, that a begin time just after midnight keeps hour
 * 00, and that a missing key or file throws. Each test gets a fresh temp folder from JUnit, and
 * the local assertSame helper compares the parts of two configs one by one.
 */
package brivenia.config.export;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brivenia.config.export.filter.PersonenDatenFilter;
import brivenia.config.export.json.ExportConfigFromJson;
import brivenia.config.export.json.ExportConfigToJson;
import brivenia.config.export.properties.ExportConfigFromProperties;
import brivenia.constant.codesystem.valueset.KBVVSAWDatenbereich;
import brivenia.exception.BriveniaException;

import com.google.gson.JsonParseException;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.EnumSet;
import java.util.Properties;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ExportConfigTest {

	/**
	 * Holds the same config as PROPERTIES. The data areas are given once in upper case and once in
	 * lower case, and the first test expects both to map to the enum. The text PATH is replaced by
	 * the temp folder before loading.
	 */
	public static final String JSON = "{\"datenbereiche\": [\"PATIENTENAKTE\", \"termin\"],"
			+ " \"filter\": {\"behandelnderFilter\": {\"lanrs\": [\"123456789\"], \"efns\": [\"E1\"]},"
			+ " \"betriebsstaetteFilter\": {\"bsnrs\": [\"987654321\"], \"iknrs\": [\"I1\"]},"
			+ " \"patientFilter\": {\"personenDaten\": [{\"givenName\": \"Erika\", \"familyName\": \"Muster\", \"birthday\": \"1970-05-03\"}]},"
			+ " \"zeitraumFilter\": {\"begin\": \"2021-01-01 10:00\", \"end\": \"2021-12-31 18:00\"}},"
			+ " \"settings\": {\"path\": \"PATH\", \"createPdf\": true, \"exportNativeAttachments\": true,"
			+ " \"exportExternalAttachments\": false, \"exportArchiveComponents\": false, \"schnittstellenversion\": \"1.2.0\","
			+ " \"exportType\": \"WECHSEL\", \"userName\": \"Dr. Muster\"},"
			+ " \"additionalSettings\": {\"is_validation\": false}}";

	/**
	 * Each data area has its own boolean key, and only those set to true end up in the set. The
	 * person filter is a bracketed list of key:value pairs split by semicolons, and the period
	 * filter is begin and end split by a comma.
	 */
	private static final String PROPERTIES = "brivenia.datenbereich.vollstaendig=false\n"
			+ "brivenia.datenbereich.adressbuch=false\n"
			+ "brivenia.datenbereich.behandlungsbaustein=false\n"
			+ "brivenia.datenbereich.patientenakte=true\n"
			+ "brivenia.datenbereich.termin=true\n"
			+ "brivenia.filter.behandelnderfilter_lanr=123456789\n"
			+ "brivenia.filter.behandelnderfilter_efn=E1\n"
			+ "brivenia.filter.betriebsstaettefilter_bsnr=987654321\n"
			+ "brivenia.filter.betriebsstaettefilter_iknr=I1\n"
			+ "brivenia.filter.patientfilter_personendaten=[vorname:Erika;nachname:Muster;geburtstag:1970-05-03]\n"
			+ "brivenia.filter.zeitraumfilter=2021-01-01 10:00,2021-12-31 18:00\n"
			+ "brivenia.settings.path=PATH\n"
			+ "brivenia.settings.pdf=true\n"
			+ "brivenia.settings.export_native_attachemnts=true\n"
			+ "brivenia.settings.export_external_attachemnts=false\n"
			+ "brivenia.settings.export_archive_attachemnts=false\n"
			+ "brivenia.settings.sst_version=1.2.0\n"
			+ "brivenia.settings.export_type=wechsel\n"
			+ "brivenia.settings.user_name=Dr. Muster\n"
			+ "brivenia.additional_settings.is_validation=false\n";

	@TempDir
	Path folder;

	@Test
	void jsonAndPropertiesGiveTheSameConfig() throws Exception {
		// Both files get the same temp folder as their path, so the two settings can be compared
		// as equal.
		Files.writeString(folder.resolve("export.json"), JSON.replace("PATH", folder.toString()));
		Files.writeString(folder.resolve("export.properties"), PROPERTIES.replace("PATH", folder.toString()));
		ExportConfig fromJson = ExportConfigFromJson.loadFromFile(folder.resolve("export.json"));
		ExportConfig fromProperties = ExportConfigFromProperties.loadFromFile(folder.resolve("export.properties"));

		// This is the helper at the end of the class, not JUnit's identity check.
		assertSame(fromJson, fromProperties);
		assertEquals(EnumSet.of(KBVVSAWDatenbereich.PATIENTENAKTE, KBVVSAWDatenbereich.TERMIN), fromJson.getDatenbereiche());
		assertEquals(Set.of("E1"), fromProperties.getFilter().getBehandelnderFilter().getEfns());
		assertEquals(Set.of(PersonenDatenFilter.of("Erika", "Muster", LocalDate.of(1970, 5, 3))),
				fromProperties.getFilter().getPatientFilter().getPersonenDaten());
		assertFalse(fromJson.getAdditionalSettings().isValidation());
		assertEquals("E", fromJson.findScopeAbbreviation());
		assertDoesNotThrow(fromProperties::validate);
	}

	@Test
	void writtenJsonReadsBackToTheSameConfig() throws Exception {
		ExportConfig config = ExportConfigFromProperties.from(properties(PROPERTIES));
		// The folder sub does not exist yet, so toJsonFile has to create the missing parent
		// folders for this test to pass.
		Path file = folder.resolve("sub/export.json");

		new ExportConfigToJson(config).toJsonFile(file);

		assertSame(config, ExportConfigFromJson.loadFromFile(file));
		// The JSON written without additional settings reads back with isValidation true, although
		// the config had false, so the flag takes its default. The filter is unaffected.
		ExportConfig withoutAdditional = ExportConfigFromJson.from(new ExportConfigToJson(config).withoutAdditionalSettingsToJson());
		assertEquals(config.getFilter(), withoutAdditional.getFilter());
		assertTrue(withoutAdditional.getAdditionalSettings().isValidation());
	}

	@Test
	void aTimeInTheHourAfterMidnightIsWrittenAsZeroHour() throws Exception {
		// Only the begin time changes, from 2021-01-01 10:00 to 00:30; the end at 18:00 stays. The
		// JSON must hold hour 00, and the filter must survive a round trip.
		ExportConfig config = ExportConfigFromProperties.from(properties(PROPERTIES.replace("10:00", "00:30")));
		String json = new ExportConfigToJson(config).toJson();

		assertTrue(json.contains("2021-01-01 00:30"), json);
		assertEquals(config.getFilter(), ExportConfigFromJson.from(json).getFilter());
	}

	@Test
	void aMissingKeyIsReported() throws Exception {
		// Removing a single data area key is enough to make the properties reader throw.
		assertThrows(BriveniaException.class,
				() -> ExportConfigFromProperties.from(properties(PROPERTIES.replace("brivenia.datenbereich.termin=true\n", ""))));
		// Renaming the settings key makes the JSON reader throw Gson's parse exception rather than
		// BriveniaException.
		assertThrows(JsonParseException.class, () -> ExportConfigFromJson.from(JSON.replace("\"settings\"", "\"einstellungen\"")));
		assertThrows(BriveniaException.class, () -> ExportConfigFromJson.loadFromFile(folder.resolve("fehlt.json")));
	}

	/**
	 * Properties.load reads the string line by line as key=value pairs, just as it would read a
	 * file.
	 */
	private static Properties properties(String content) throws Exception {
		Properties properties = new Properties();
		properties.load(new StringReader(content));
		return properties;
	}

	/**
	 * The additional settings are compared by their two flags, and the user name is checked on its
	 * own as well as inside the settings.
	 */
	private static void assertSame(ExportConfig expected, ExportConfig actual) {
		assertEquals(expected.getDatenbereiche(), actual.getDatenbereiche());
		assertEquals(expected.getFilter(), actual.getFilter());
		assertEquals(expected.getSettings(), actual.getSettings());
		assertEquals(expected.getSettings().getUserName(), actual.getSettings().getUserName());
		assertEquals(expected.getAdditionalSettings().isValidation(), actual.getAdditionalSettings().isValidation());
		assertEquals(expected.getAdditionalSettings().isLogOnlyValidationErrors(),
				actual.getAdditionalSettings().isLogOnlyValidationErrors());
	}
}
