/*
 * Builds an import configuration from properties, taken either from a file path or from an
 * in-memory Properties object, both wrapped in a PropertiesReader. The constructor reads every
 * value eagerly, so a bad or incomplete source shows up when the object is created rather than on
 * first use. After that the getters only return the stored settings. The required settings are
 * read through the reader's require methods, while the optional flags are read with values from
 * AdditionalImportSettingsDefault as fallbacks.
 */
package brivenia.config.imprt.properties;

import brivenia.config.PropertiesReader;
import brivenia.config.RootFolderPath;
import brivenia.config.imprt.AdditionalImportSettings;
import brivenia.config.imprt.AdditionalImportSettingsDefault;
import brivenia.config.imprt.AdditionalImportSettingsImpl;
import brivenia.config.imprt.ImportConfig;
import brivenia.config.imprt.ImportSettings;
import brivenia.config.imprt.ImportSettingsImpl;

import java.nio.file.Path;
import java.util.Objects;
import java.util.Properties;

public class ImportConfigFromProperties implements ImportConfig {

	private final PropertiesReader propertiesReader;

	private final ImportSettings settings;

	private final AdditionalImportSettings additionalSettings;

	private ImportConfigFromProperties(PropertiesReader propertiesReader) {
		this.propertiesReader = Objects.requireNonNull(
				propertiesReader,
				"propertiesReader may not be null"
		);
		// This has to run after propertiesReader is assigned, because both load methods read
		// through that field.
		this.settings = this.loadSettings();
		this.additionalSettings = this.loadAdditionalSettings();
	}

	public static ImportConfigFromProperties loadFromFile(Path path) {
		final var reader = PropertiesReader.fromPath(path);
		return new ImportConfigFromProperties(reader);
	}

	public static ImportConfigFromProperties from(Properties properties) {
		final var reader = PropertiesReader.from(properties);
		return new ImportConfigFromProperties(reader);
	}

	@Override
	public ImportSettings getSettings() {
		return this.settings;
	}

	@Override
	public AdditionalImportSettings getAdditionalSettings() {
		return this.additionalSettings;
	}

	/**
	 * All three values are read through require calls, not read calls with fallbacks. The path
	 * string is wrapped in RootFolderPath before ImportSettingsImpl is built.
	 */
	private ImportSettings loadSettings() {

		final String path = this.propertiesReader.requireProperty(
				ImportConfigPropertiesKey.PATH
		);

		final boolean isMergePatients = this.propertiesReader.requireBooleanProperty(
				ImportConfigPropertiesKey.IS_MERGE_PATIENTS
		);

		final String userName = this.propertiesReader.requireProperty(
				ImportConfigPropertiesKey.USER_NAME
		);

		return ImportSettingsImpl.of(
				RootFolderPath.of(path),
				isMergePatients,
				userName
		);
	}

	private AdditionalImportSettings loadAdditionalSettings() {

		final AdditionalImportSettings defaultAdditionalSettings =
				AdditionalImportSettingsDefault.instance();

		// The default instance's values are passed to readBooleanProperty as fallbacks, so these
		// flags never need to appear in the properties.
		final boolean isValidation = this.propertiesReader.readBooleanProperty(
				ImportConfigPropertiesKey.IS_VALIDATION,
				defaultAdditionalSettings.isValidation()
		);

		final boolean isLogOnlyValidationErrors =
				this.propertiesReader.readBooleanProperty(
						ImportConfigPropertiesKey.LOG_ONLY_VALIDATION_ERRORS,
						defaultAdditionalSettings.isLogOnlyValidationErrors()
				);

		return AdditionalImportSettingsImpl.of(isValidation, isLogOnlyValidationErrors);
	}

}
