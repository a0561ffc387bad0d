/*
 * Maps each export setting to its dotted property-key string and makes that string the enum's
 * text, so a constant can be passed wherever a key is read or printed. It also holds shared
 * separators and date patterns.
 */
package brivenia.config.export.properties;

import brivenia.config.ConfigKey;

import java.time.format.DateTimeFormatter;

public enum ExportConfigPropertiesKey implements ConfigKey {
	VOLLSTAENDIG("brivenia.datenbereich.vollstaendig"),
	ADRESSBUCH_DATENBEREICH("brivenia.datenbereich.adressbuch"),
	BEHANDLUNGSBAUSTEIN_DATENBEREICH("brivenia.datenbereich.behandlungsbaustein"),
	PATIENTENAKTE_DATENBEREICH("brivenia.datenbereich.patientenakte"),
	TERMIN_DATENBEREICH("brivenia.datenbereich.termin"),
	BEHANDELNDER_FILTER_LANR("brivenia.filter.behandelnderfilter_lanr"),
	BEHANDELNDER_FILTER_EFN("brivenia.filter.behandelnderfilter_efn"),
	BETRIEBSSTAETTE_FILTER_BSNR("brivenia.filter.betriebsstaettefilter_bsnr"),
	BETRIEBSSTAETTE_FILTER_IKNR("brivenia.filter.betriebsstaettefilter_iknr"),
	PATIENT_FILTER_VERSICHERTEN_IDS("brivenia.filter.patientfilter_ids"),
	PATIENT_FILTER_PERSONENDATEN("brivenia.filter.patientfilter_personendaten"),
	ZEITRAUM_FILTER("brivenia.filter.zeitraumfilter"),
	PATH("brivenia.settings.path"),
	PDF("brivenia.settings.pdf"),
	EXPORT_NATIVE_ATTACHMENTS("brivenia.settings.export_native_attachemnts"),
	EXPORT_EXTERNAL_ATTACHMENTS("brivenia.settings.export_external_attachemnts"),
	EXPORT_ARCHIVE_ATTACHMENTS("brivenia.settings.export_archive_attachemnts"),
	SCHNITTSTELLENVERSION("brivenia.settings.sst_version"),
	EXPORT_TYPE("brivenia.settings.export_type"),
	USER_NAME("brivenia.settings.user_name"),
	
	IS_VALIDATION("brivenia.additional_settings.is_validation"),
	LOG_ONLY_VALIDATION_ERRORS("brivenia.additional_settings.is_log_only_validation_errors")
	;

	/**
	 * The property name given at declaration; each constant has exactly one, and it never changes.
	 */
	private final String key;
	/**
	 * Delimiter constants: a comma and, named for person data, a semicolon.
	 */
	public static final String SEPARATOR = ",";
	public static final String PERSONENDATEN_SEPARATOR = ";";

	/**
	 * Patterns for date-time values with minutes and for plain dates; DateTimeFormatter is
	 * immutable, so one static instance can serve every thread.
	 */
	public static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd kk:mm");
	public static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd");

	private ExportConfigPropertiesKey(String key) {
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
