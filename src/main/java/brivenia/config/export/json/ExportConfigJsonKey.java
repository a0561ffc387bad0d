/*
 * Lists the exact JSON key names of the export configuration. Each constant holds its literal key,
 * which getKey and toString both return, so constants can be used as lookup keys and concatenated
 * into error messages. Lookups through JsonObject.get are case-sensitive, so a key in the file
 * must match these strings exactly. The enum also holds shared date formatters and separator
 * strings.
 */
package brivenia.config.export.json;

import brivenia.config.ConfigKey;

import java.time.format.DateTimeFormatter;

/**
 * Schlüssel der Exportkonfiguration in JSON
 */
public enum ExportConfigJsonKey implements ConfigKey {

    /**
     * Required top-level array of data-area codes; the deserializer rejects an empty array.
     */
    DATENBEREICHE("datenbereiche"),    
    
    // filter    
    FILTER("filter"),
    
    /**
     * The filter section and its sub-filter keys are optional; an absent sub-filter becomes an
     * empty filter.
     */
    BEHANDELNDER_FILTER("behandelnderFilter"),
    BEHANDELNDER_FILTER_LANR("lanrs"),
    BEHANDELNDER_FILTER_EFN("efns"),
    
    BETRIEBSSTAETTE_FILTER("betriebsstaetteFilter"),
    BETRIEBSSTAETTE_FILTER_BSNR("bsnrs"),
    BETRIEBSSTAETTE_FILTER_IKNR("iknrs"),

    PATIENT_FILTER("patientFilter"),
    /**
     * A non-empty versichertenIds array takes precedence, and personenDaten is then ignored.
     */
    PATIENT_FILTER_VERSICHERTEN_IDS("versichertenIds"),
    PATIENT_FILTER_PERSONENDATEN("personenDaten"),
    PATIENT_FILTER_PERSONENDATEN_GIVEN("givenName"),
    PATIENT_FILTER_PERSONENDATEN_FAMILY("familyName"),
    PATIENT_FILTER_PERSONENDATEN_BIRTHDAY("birthday"),

    ZEITRAUM_FILTER("zeitraumFilter"),
    ZEITRAUM_FILTER_BEGIN("begin"),
    ZEITRAUM_FILTER_END("end"),
    
    // settings
    SETTINGS("settings"),
    /**
     * All settings keys from path to userName are required.
     */
    PATH("path"),
    PDF("createPdf"),
    EXPORT_NATIVE_ATTACHMENTS("exportNativeAttachments"),
    EXPORT_EXTERNAL_ATTACHMENTS("exportExternalAttachments"),
    EXPORT_ARCHIVE_ATTACHMENTS("exportArchiveComponents"),
    SCHNITTSTELLENVERSION("schnittstellenversion"),
    EXPORT_TYPE("exportType"),
    USER_NAME("userName"),
    
    // additional settings (optional)
    ADDITIONAL_SETTINGS("additionalSettings"),
    /**
     * These two keys use snake_case, unlike the camelCase keys above, and must be written that way
     * in the file.
     */
    IS_VALIDATION("is_validation"),
    LOG_ONLY_VALIDATION_ERRORS("is_log_only_validation_errors");

    private final String key;

    public static final String SEPARATOR = ",";
    public static final String PERSONENDATEN_SEPARATOR = ";";
    /**
     * HH is hour 0 to 23, so half past midnight is written as "00:30".
     */
    public static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /**
     * findBirthday parses birthday values with this formatter.
     */
    public static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private ExportConfigJsonKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        // Returning the key instead of the constant name keeps the JSON spelling in messages built
        // by concatenation.
        return key;
    }

    @Override
    public String getKey() {
        return key;
    }    
    
}// class
