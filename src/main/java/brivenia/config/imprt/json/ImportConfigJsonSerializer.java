/*
 * Writes an ImportConfig as a JSON object with two blocks: a settings block holding path, merge
 * flag and user name, and an additional-settings block holding both flags. It uses the same
 * ImportConfigJsonKey names the deserializer reads, so the output can be read back.
 */
package brivenia.config.imprt.json;

import brivenia.config.imprt.AdditionalImportSettings;
import brivenia.config.imprt.ImportConfig;
import brivenia.config.imprt.ImportSettings;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class ImportConfigJsonSerializer implements JsonSerializer<ImportConfig> {

    @Override
    public JsonElement serialize(ImportConfig src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject rootElement = new JsonObject();
        ImportSettings settings = src.getSettings();
        // Blocks are added in this order, which fixes their order in the written JSON.
        addSettings(rootElement, settings);
        // When src is an ImportConfigImpl this is non-null, because an absent value falls back to
        // the default, so both flags are always written.
        AdditionalImportSettings additionalSettings = src.getAdditionalSettings();
        addAdditionalSettings(rootElement, additionalSettings);
        return rootElement;
    }

    private void addSettings(JsonObject rootElement, ImportSettings settings) {
        JsonObject settingsElement = new JsonObject();
        rootElement.add(ImportConfigJsonKey.SETTINGS.getKey(), settingsElement);

        // The path is stored as its toString text; reading it back goes through RootFolderPath.of,
        // so the two must stay compatible.
        settingsElement.addProperty(
            ImportConfigJsonKey.PATH.getKey(), 
            settings.getPath().toString()
        );
        settingsElement.addProperty(
            ImportConfigJsonKey.IS_MERGE_PATIENTS.getKey(), 
            settings.isMergePatients()
        );
        settingsElement.addProperty(
            ImportConfigJsonKey.USER_NAME.getKey(), 
            settings.getUserName()
        );
    }
    
    private void addAdditionalSettings(JsonObject rootElement, AdditionalImportSettings additionalSettings) {
        JsonObject additionalSettingsElement = new JsonObject();
        rootElement.add(ImportConfigJsonKey.ADDITIONAL_SETTINGS.getKey(), additionalSettingsElement);

        additionalSettingsElement.addProperty(
            ImportConfigJsonKey.IS_VALIDATION.getKey(), 
            additionalSettings.isValidation()
        );
        additionalSettingsElement.addProperty(
            ImportConfigJsonKey.LOG_ONLY_VALIDATION_ERRORS.getKey(), 
            additionalSettings.isLogOnlyValidationErrors()
        );
    }
}
