/*
 * Each constant names a key of the JSON import configuration and hands back its key string through
 * getKey. toString returns the same key, so string concatenation prints the JSON name.
 */
package brivenia.config.imprt.json;

import brivenia.config.ConfigKey;

/**
 * Schlüssel der Importkonfiguration in JSON
 */
public enum ImportConfigJsonKey implements ConfigKey {

    // settings
    SETTINGS("settings"),
    PATH("path"),
    IS_MERGE_PATIENTS("isMergePatients"),
    USER_NAME("userName"),

    // additional settings (optional)
    ADDITIONAL_SETTINGS("additionalSettings"),
    /**
     * Unlike the camelCase settings, these two keys use underscores and an is_ prefix; lookups
     * need the exact string.
     */
    IS_VALIDATION("is_validation"),
    LOG_ONLY_VALIDATION_ERRORS("is_log_only_validation_errors");

    private final String key;

    private ImportConfigJsonKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }

    @Override
    public String getKey() {
        return key;
    }

}
