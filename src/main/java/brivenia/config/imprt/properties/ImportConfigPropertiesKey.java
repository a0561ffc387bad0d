/*
 * Lists the property keys that the import configuration reads, each constant holding its full
 * dotted key string.
 */
package brivenia.config.imprt.properties;

import brivenia.config.ConfigKey;

public enum ImportConfigPropertiesKey implements ConfigKey {

	//SETTINGS
	PATH("brivenia.settings.path"),
	IS_MERGE_PATIENTS("brivenia.settings.is_merge_patients"),
	USER_NAME("brivenia.settings.user_name"),

	//ADDITIONAL_SETTINGS
	IS_VALIDATION("brivenia.additional_settings.is_validation"),
	LOG_ONLY_VALIDATION_ERRORS("brivenia.additional_settings.is_log_only_validation_errors");

	private final String key;

	ImportConfigPropertiesKey(String key) {
		this.key = key;
	}

	/**
	 * Returns the raw key, the same as getKey, so a printed constant shows the property name.
	 */
	@Override
	public String toString() {
		return this.key;
	}

	@Override
	public String getKey() {
		return this.key;
	}

}
