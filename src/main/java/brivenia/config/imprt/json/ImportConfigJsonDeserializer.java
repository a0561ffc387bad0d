/*
 * Custom Gson deserializer that turns the JSON tree into an ImportConfigImpl. It reads a required
 * settings object with three required members (path, merge flag and user name) and an optional
 * additional-settings object whose two flags each default to the shared default instance. A
 * required gap raises JsonParseException with a message naming the absent member; wrong JSON types
 * surface as Gson's own exceptions from the getAs calls.
 */
package brivenia.config.imprt.json;

import brivenia.config.RootFolderPath;
import brivenia.config.imprt.AdditionalImportSettings;
import brivenia.config.imprt.AdditionalImportSettingsDefault;
import brivenia.config.imprt.AdditionalImportSettingsImpl;
import brivenia.config.imprt.ImportConfig;
import brivenia.config.imprt.ImportConfigImpl;
import brivenia.config.imprt.ImportSettings;
import brivenia.config.imprt.ImportSettingsImpl;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

class ImportConfigJsonDeserializer implements JsonDeserializer<ImportConfig> {

    /**
     * Single source of fallback values, both for the whole additional block and for each absent
     * flag inside it.
     */
    private static final AdditionalImportSettings DEFAULT_ADDITIONAL_SETTINGS = 
        AdditionalImportSettingsDefault.instance();
    
    @Override
    public ImportConfig deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        
        // Settings are read first, so a config lacking both blocks fails on the settings block.
        ImportSettings settings = getSettings(json);
        AdditionalImportSettings additionSettings = getAdditionalSettings(json);
        
        return new ImportConfigImpl(
            settings, 
            additionSettings
        );
    }

    private ImportSettings getSettings(JsonElement json) {
        JsonObject settings = getSettingsObject(json);
        // All three members are looked up under ImportConfigJsonKey constants, so renaming a key
        // there changes the accepted JSON format.
        RootFolderPath path = getPath(settings);
        boolean isMergeElement = getIsMergePatients(settings);
        String userName = getUserName(settings);
        
        // An empty or whitespace user name is accepted here; only ImportSettings.validate rejects
        // it.
        ImportSettings settingsDefault = ImportSettingsImpl.of(
            path,
            isMergeElement,
            userName
            );
        
        return settingsDefault;
    }

    private JsonObject getSettingsObject(JsonElement json) {
        JsonObject config = json.getAsJsonObject();
        
        JsonElement settingsElement = config.get(ImportConfigJsonKey.SETTINGS.getKey());
        if (settingsElement == null) {
            throw new JsonParseException("settings element is missing");
        }
        // getAsJsonObject throws IllegalStateException if the member is not a JSON object, for
        // example a string or an array.
        JsonObject settings = settingsElement.getAsJsonObject();
        
        return settings;
    }

    private RootFolderPath getPath(JsonObject settings) {
        JsonElement pathElement = settings.get(ImportConfigJsonKey.PATH.getKey());
        if (pathElement == null) {
            throw new JsonParseException("path element in settings is missing");
        }
        // getAsString also accepts a number or boolean primitive and returns its text form.
        String pathString = pathElement.getAsString();
        RootFolderPath path = RootFolderPath.of(pathString);
        return path;
    }

    private boolean getIsMergePatients(JsonObject settings) {
        JsonElement isMergePatientsElement = settings.get(ImportConfigJsonKey.IS_MERGE_PATIENTS.getKey());
        if (isMergePatientsElement == null) {
            throw new JsonParseException("isMergePatients element in settings is missing");
        }
        // getAsBoolean on a string primitive parses it, so "true" in quotes reads as true and any
        // other text reads as false.
        boolean isMergeElement = isMergePatientsElement.getAsBoolean();
        return isMergeElement;
    }

    private String getUserName(JsonObject settings) {
        JsonElement userIdentElement = settings.get(ImportConfigJsonKey.USER_NAME.getKey());
        if (userIdentElement == null) {
            throw new JsonParseException("userName element in settings is missing");
        }
        String userName = userIdentElement.getAsString();
        return userName;
    }
    
    private AdditionalImportSettings getAdditionalSettings(JsonElement json) {
        JsonObject config = json.getAsJsonObject();
        
        JsonElement additionalSettingsElement = config.get(ImportConfigJsonKey.ADDITIONAL_SETTINGS.getKey());
        // When the block is absent, both flags come from the default, so both read true.
        if (additionalSettingsElement == null) {
            return DEFAULT_ADDITIONAL_SETTINGS;
        }
        JsonObject additionalSettings = additionalSettingsElement.getAsJsonObject();
        
        boolean isValidation = getIsValidation(additionalSettings);
        boolean isLogOnlyValidationErrors = getIsLogOnlyValidationErrors(additionalSettings);
        
        AdditionalImportSettings additionalSettingsImpl = AdditionalImportSettingsImpl.of(
            isValidation,
            isLogOnlyValidationErrors
        );
        
        return additionalSettingsImpl;
    }

    private boolean getIsValidation(JsonObject additionalSettings) {
        JsonElement isValidationElement = additionalSettings.get(ImportConfigJsonKey.IS_VALIDATION.getKey());
        // Each flag is optional on its own; for example, a block holding only the validation flag
        // set to false yields validation false and log-only true.
        if (isValidationElement != null) {
            return isValidationElement.getAsBoolean();
        }
        return DEFAULT_ADDITIONAL_SETTINGS.isValidation();
    }
    
    private boolean getIsLogOnlyValidationErrors(JsonObject additionalSettings) {
        JsonElement isLogOnlyValidationErrorsElement = 
            additionalSettings.get(ImportConfigJsonKey.LOG_ONLY_VALIDATION_ERRORS.getKey());
        if (isLogOnlyValidationErrorsElement != null) {
            return isLogOnlyValidationErrorsElement.getAsBoolean();
        }
        return DEFAULT_ADDITIONAL_SETTINGS.isLogOnlyValidationErrors();
    }

}
