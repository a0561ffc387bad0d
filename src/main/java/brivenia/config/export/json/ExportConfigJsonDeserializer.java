/*
 * Turns the top-level JSON object of an export configuration into an ExportConfigImpl by reading
 * four parts in turn: data areas, filters, settings and additional settings. Data areas, filter
 * and settings are required, and a missing key raises JsonParseException with a message that names
 * it. Inside the filter, each sub-filter that is absent becomes an empty filter, and additional
 * settings fall back to defaults, either as a whole or field by field. A key that is present with
 * the wrong JSON type, including JSON null, fails in Gson's getAs methods with
 * IllegalStateException or UnsupportedOperationException instead of a JsonParseException.
 */
package brivenia.config.export.json;

import brivenia.config.export.AdditionalExportSettings;
import brivenia.config.export.AdditionalExportSettingsDefault;
import brivenia.config.export.AdditionalExportSettingsImpl;
import brivenia.config.export.ExportConfig;
import brivenia.config.export.ExportConfigImpl;
import brivenia.config.export.ExportSettings;
import brivenia.config.export.ExportSettingsImpl;
import brivenia.config.export.filter.BehandelnderFilter;
import brivenia.config.export.filter.BetriebsstaetteFilter;
import brivenia.config.export.filter.FilterContainer;
import brivenia.config.export.filter.PatientFilter;
import brivenia.config.export.filter.PersonenDatenFilter;
import brivenia.config.export.filter.ZeitraumFilter;
import brivenia.constant.BriveniaSchnittstellenversion;
import brivenia.constant.ExportType;
import brivenia.constant.codesystem.valueset.KBVVSAWDatenbereich;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

import util.StringUtil;

//die zusätzlichen Optionen (additionalSettings) sind optional und haben hier defaults
class ExportConfigJsonDeserializer implements JsonDeserializer<ExportConfig> {

    /**
     * Returned as a whole when additionalSettings is absent, and also used field by field when
     * only some of its keys are given.
     */
    private static final AdditionalExportSettings DEFAULT_ADDITIONAL_SETTINGS = AdditionalExportSettingsDefault.instance();
    /**
     * kk is clock-hour 1 to 24. It reads "00:30" and the "24:30" that earlier versions wrote as the
     * same time, and both "00:00" and "24:00" as midnight at the start of the given day.
     */
    private static final DateTimeFormatter DATE_TIME_READER = DateTimeFormatter.ofPattern("yyyy-MM-dd kk:mm");

    @Override
    public ExportConfig deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            throws JsonParseException {
        // The root must be a JSON object; an array or primitive makes getAsJsonObject throw
        // IllegalStateException.
        final JsonObject configElement = json.getAsJsonObject();

        // The parts are read in this order, so when several are broken the error reported is the
        // one for the earliest part.
        final EnumSet<KBVVSAWDatenbereich> datenbereiche = getDatenbereiche(configElement);
        final FilterContainer filter = getFilter(configElement);
        final ExportSettings settings = getSettings(configElement);
        final AdditionalExportSettings additionSettings = getAdditionalSettings(configElement);

        return new ExportConfigImpl(datenbereiche, filter, settings, additionSettings);
    }

    private EnumSet<KBVVSAWDatenbereich> getDatenbereiche(JsonObject configElement) {
        // JsonObject.get returns null only when the key is absent; an explicit "datenbereiche":
        // null yields JsonNull, and getAsJsonArray then throws.
        final JsonElement datenbereichElement = configElement.get(ExportConfigJsonKey.DATENBEREICHE.getKey());
        if (datenbereichElement == null) {
            throw new JsonParseException("datenbereich element is missing");
        }
        final JsonArray jsonArray = datenbereichElement.getAsJsonArray();
        final EnumSet<KBVVSAWDatenbereich> bereiche = jsonArrayToDatenbereicheSet(jsonArray);
        // An empty array is rejected. Entries that differ only in case normalize to the same code,
        // and the EnumSet keeps that code once.
        if (bereiche.isEmpty()) {
            throw new JsonParseException("Keine Datenbbereiche spezifiziert");
        }
        return bereiche;
    }

    /**
     * Converts each entry to lower case and capitalizes the first letter before
     * looking up the code.
     */
    private EnumSet<KBVVSAWDatenbereich> jsonArrayToDatenbereicheSet(JsonArray jsonArray) {
        final EnumSet<KBVVSAWDatenbereich> bereiche = EnumSet.noneOf(KBVVSAWDatenbereich.class);
        for (JsonElement jsonElement : jsonArray) {
            final String asString = jsonElement.getAsString();
            // toLowerCase() without an argument uses the JVM's default locale, so the normalized
            // text can differ between locales for some letters.
            final String capitalize = StringUtil.capitalize(asString.toLowerCase());
            final KBVVSAWDatenbereich bereich = KBVVSAWDatenbereich.fromCode(capitalize);
            if (bereich == null) {
                // The message quotes the entry as written, not the normalized text that was looked
                // up.
                throw new JsonParseException("Unbekannter Datenbereich: " + asString);
            }
            bereiche.add(bereich);
        }
        return bereiche;
    }

    private FilterContainer getFilter(JsonObject configElement) {
        final JsonElement filterElement = configElement.get(ExportConfigJsonKey.FILTER.getKey());
        if (filterElement == null) {
            throw new JsonParseException("filter element is missing");
        }

        final JsonObject filterObject = filterElement.getAsJsonObject();

        // Each sub-filter is optional, and an absent one becomes its type's empty filter rather
        // than null.
        final BehandelnderFilter behandelnderFilter = getBehandelnderFilter(filterObject);
        final BetriebsstaetteFilter betriebsstaetteFilter = getBetriebsstaetteFilter(filterObject);

        final PatientFilter patientFilter = getPatientFilter(filterObject);
        final ZeitraumFilter zeitraumFilter = getZeitraumFilter(filterObject);

        return FilterContainer.of(behandelnderFilter, betriebsstaetteFilter, patientFilter, zeitraumFilter);
    }

    private BehandelnderFilter getBehandelnderFilter(final JsonObject filterObject) {
        final JsonElement behandelnderFilterElement = filterObject.get(ExportConfigJsonKey.BEHANDELNDER_FILTER.getKey());
        if (behandelnderFilterElement == null) {
            return BehandelnderFilter.empty();
        }
        final JsonObject behandelnderFilterObject = behandelnderFilterElement.getAsJsonObject();
        // An absent lanrs or efns array becomes an empty set, so a behandelnderFilter object with
        // neither key gives two empty sets.
        final Set<String> lanrs = jsonArrayToStringSet(behandelnderFilterObject, ExportConfigJsonKey.BEHANDELNDER_FILTER_LANR);
        final Set<String> efns = jsonArrayToStringSet(behandelnderFilterObject, ExportConfigJsonKey.BEHANDELNDER_FILTER_EFN);

        return BehandelnderFilter.of(lanrs, efns);
    }

    private BetriebsstaetteFilter getBetriebsstaetteFilter(final JsonObject filterObject) {
        final JsonElement filterElement = filterObject.get(ExportConfigJsonKey.BETRIEBSSTAETTE_FILTER.getKey());
        if (filterElement == null) {
            return BetriebsstaetteFilter.empty();
        }
        final JsonObject betriebsstaetteFilterObject = filterElement.getAsJsonObject();

        final Set<String> bsnrs = jsonArrayToStringSet(betriebsstaetteFilterObject, ExportConfigJsonKey.BETRIEBSSTAETTE_FILTER_BSNR);
        final Set<String> iknrs = jsonArrayToStringSet(betriebsstaetteFilterObject, ExportConfigJsonKey.BETRIEBSSTAETTE_FILTER_IKNR);
        // iknrs is passed before bsnrs, the reverse of the order in which they were read.
        return BetriebsstaetteFilter.of(iknrs, bsnrs);
    }

    private PatientFilter getPatientFilter(JsonObject filterObject) {
        final JsonElement filterElement = filterObject.get(ExportConfigJsonKey.PATIENT_FILTER.getKey());
        if (filterElement == null) {
            return PatientFilter.empty();
        }
        final JsonObject patientFilterObject = filterElement.getAsJsonObject();

        final Set<String> versichertenIds = jsonArrayToStringSet(patientFilterObject, ExportConfigJsonKey.PATIENT_FILTER_VERSICHERTEN_IDS);

        //VersichertenId Filter hat Vorrang gegenüber Name/Geburtsdatum, daher IF SET_IS_NOT_EMPTY
        if (!versichertenIds.isEmpty()) {
            // When at least one ID is given, the personenDaten array is not read at all, even if
            // present.
            return PatientFilter.fromVersichertenIds(versichertenIds);
        }

        // This point is reached when versichertenIds is absent or empty, and then personenDaten
        // must be present and be an array; without the key get returns null and the chained call
        // throws NullPointerException.
        final JsonArray patientenFilterArray = patientFilterObject.get(ExportConfigJsonKey.PATIENT_FILTER_PERSONENDATEN.getKey())
                .getAsJsonArray();

        // An empty personenDaten array produces an empty set, which is still passed to
        // fromPersonendaten.
        final Set<PersonenDatenFilter> personendaten = new HashSet<>();

        for (JsonElement jsonElement : patientenFilterArray) {
            PersonenDatenFilter personenDatenFilter = toPersonenDatenFilter(jsonElement);
            personendaten.add(personenDatenFilter);
        }// for
        return PatientFilter.fromPersonendaten(personendaten);
    }

    private PersonenDatenFilter toPersonenDatenFilter(final JsonElement jsonElement) {
        final JsonObject jsonObject = jsonElement.getAsJsonObject();
        // givenName, familyName and birthday are each optional and come through as null when
        // absent, so an empty object gives a filter with all three null.
        final String given = findName(jsonObject, ExportConfigJsonKey.PATIENT_FILTER_PERSONENDATEN_GIVEN);
        final String family = findName(jsonObject, ExportConfigJsonKey.PATIENT_FILTER_PERSONENDATEN_FAMILY);
        final LocalDate birthday = findBirthday(jsonObject);

        final PersonenDatenFilter pdf = PersonenDatenFilter.of(given, family, birthday);
        return pdf;
    }

    private String findName(final JsonObject jsonObject, final ExportConfigJsonKey key) {
        final JsonElement nameElement = jsonObject.get(key.getKey());
        if (nameElement == null) {
            // Only a missing key gives null; a key set to JSON null gives JsonNull, whose
            // getAsString throws UnsupportedOperationException.
            return null;
        }
        return nameElement.getAsString();
    }

    private LocalDate findBirthday(JsonObject jsonObject) {
        final JsonElement nameElement = jsonObject.get(ExportConfigJsonKey.PATIENT_FILTER_PERSONENDATEN_BIRTHDAY.getKey());
        if (nameElement == null) {
            return null;
        }
        final String asString = nameElement.getAsString();
        // DATE_FORMATTER uses the default SMART resolver, so a 29 February in a non-leap year is
        // read as 28 February, while a day of 32 or a wrong layout throws DateTimeParseException.
        return LocalDate.parse(asString, ExportConfigJsonKey.DATE_FORMATTER);
    }

    private ZeitraumFilter getZeitraumFilter(final JsonObject filterObject) {
        final JsonElement filterElement = filterObject.get(ExportConfigJsonKey.ZEITRAUM_FILTER.getKey());
        if (filterElement == null) {
            return ZeitraumFilter.empty();
        }
        final JsonObject zeitraumFilterObject = filterElement.getAsJsonObject();

        // Either bound may be missing, and its null is passed on to beginAndEnd unchanged.
        final LocalDateTime begin = readDateTime(zeitraumFilterObject, ExportConfigJsonKey.ZEITRAUM_FILTER_BEGIN);
        final LocalDateTime end = readDateTime(zeitraumFilterObject, ExportConfigJsonKey.ZEITRAUM_FILTER_END);

        return ZeitraumFilter.beginAndEnd(begin, end);
    }

    private LocalDateTime readDateTime(final JsonObject zeitraumFilterObject, final ExportConfigJsonKey key) {
        final JsonElement jsonElement = zeitraumFilterObject.get(key.getKey());
        if (jsonElement == null) {
            return null;
        }
        // The whole string must match the pattern, so a value with seconds or with a "T" between
        // date and time throws DateTimeParseException.
        final String dateTimeString = jsonElement.getAsString();
        // Both values use "yyyy-MM-dd HH:mm", a space between date and time and no seconds. See
        // DATE_TIME_READER for how 24:00 is read.
        return LocalDateTime.parse(dateTimeString, DATE_TIME_READER);
    }

    private ExportSettings getSettings(JsonObject configElement) {
        final JsonObject settings = getSettingsObject(configElement);
        final Path path = getPath(settings);
        // getAsBoolean on a string or number primitive uses Boolean.parseBoolean on its text, so
        // "TRUE" reads as true but "yes" or 1 read as false without any error.
        final boolean isCreatePdf = getBoolOrThrow(settings, ExportConfigJsonKey.PDF);
        final boolean isExportNativeAttachments = getBoolOrThrow(settings, ExportConfigJsonKey.EXPORT_NATIVE_ATTACHMENTS);
        final boolean isExportExternalAttachments = getBoolOrThrow(settings, ExportConfigJsonKey.EXPORT_EXTERNAL_ATTACHMENTS);
        final boolean isExportArchiveComponents = getBoolOrThrow(settings, ExportConfigJsonKey.EXPORT_ARCHIVE_ATTACHMENTS);
        // Unlike the four booleans, the version and export type also throw when their value is not
        // a known constant.
        final BriveniaSchnittstellenversion schnittstellenversion = getSchnittstellenversion(settings);
        final ExportType exportType = getExportType(settings);
        final String userName = getUserName(settings);

        //@formatter:off
        final ExportSettings exportSettings = new ExportSettingsImpl.Builder()
                .path(path)
                .creatPdf(isCreatePdf)
                .exportNativeAttachments(isExportNativeAttachments)
                .exportExternalAttachments(isExportExternalAttachments)
                .exportArchiveComponents(isExportArchiveComponents)
                .schnittstellenversion(schnittstellenversion)
                .exportType(exportType)
                .userName(userName)
                .build();
        //@formatter:on

        return exportSettings;
    }

    private JsonObject getSettingsObject(final JsonObject configElement) {
        final JsonElement settingsElement = configElement.get(ExportConfigJsonKey.SETTINGS.getKey());
        if (settingsElement == null) {
            throw new JsonParseException("settings element is missing");
        }
        final JsonObject settings = settingsElement.getAsJsonObject();
        return settings;
    }

    private Path getPath(final JsonObject settings) {
        final JsonElement pathElement = settings.get(ExportConfigJsonKey.PATH.getKey());
        if (pathElement == null) {
            throw new JsonParseException("path element in settings is missing");
        }
        final String pathString = pathElement.getAsString();
        final Path path = Paths.get(pathString);
        return path;
    }

    private boolean getBoolOrThrow(final JsonObject settings, final ExportConfigJsonKey key) {
        final JsonElement jsonElement = settings.get(key.getKey());
        if (jsonElement == null) {
            // The key's toString is its JSON name, so the message reads, for example, "createPdf
            // in settings is missing".
            throw new JsonParseException(key + " in settings is missing");
        }
        return jsonElement.getAsBoolean();
    }

    private BriveniaSchnittstellenversion getSchnittstellenversion(final JsonObject settings) {
        final JsonElement jsonElement = settings.get(ExportConfigJsonKey.SCHNITTSTELLENVERSION.getKey());
        if (jsonElement == null) {
            throw new JsonParseException("SCHNITTSTELLENVERSION in settings is missing");
        }
        final String asString = jsonElement.getAsString();
        // The text is passed to fromString as written, without the lower-casing applied to the
        // export type.
        final Optional<BriveniaSchnittstellenversion> optVersion = BriveniaSchnittstellenversion.fromString(asString);
        if (!optVersion.isPresent()) {
            throw new JsonParseException("Unbekannte SCHNITTSTELLENVERSION in settings: " + asString);
        }
        return optVersion.get();
    }

    private ExportType getExportType(final JsonObject settings) {
        final JsonElement jsonElement = settings.get(ExportConfigJsonKey.EXPORT_TYPE.getKey());
        if (jsonElement == null) {
            throw new JsonParseException("EXPORT_TYPE in settings is missing");
        }
        final String asString = jsonElement.getAsString();
        // The value is lower-cased before the lookup, so its case in the file does not matter as
        // long as fromString matches the lower-case form; the error message quotes the original
        // text.
        final Optional<ExportType> optExportType = ExportType.fromString(asString.toLowerCase());
        if (!optExportType.isPresent()) {
            throw new JsonParseException("Unbekannte EXPORT_TYPE in settings: " + asString);
        }
        return optExportType.get();
    }

    private String getUserName(JsonObject settings) {
        final JsonElement userIdentElement = settings.get(ExportConfigJsonKey.USER_NAME.getKey());
        if (userIdentElement == null) {
            // The message says userIdent although the key looked up is userName.
            throw new JsonParseException("userIdent element in settings is missing");
        }
        final String userName = userIdentElement.getAsString();
        return userName;
    }

    private AdditionalExportSettings getAdditionalSettings(JsonElement json) {
        // Unlike the other readers, this one takes a JsonElement and converts it to an object
        // itself; deserialize passes the already converted root.
        final JsonObject config = json.getAsJsonObject();

        final JsonElement additionalSettingsElement = config.get(ExportConfigJsonKey.ADDITIONAL_SETTINGS.getKey());
        if (additionalSettingsElement == null) {
            return DEFAULT_ADDITIONAL_SETTINGS;
        }
        final JsonObject additionalSettings = additionalSettingsElement.getAsJsonObject();

        // Each field falls back to the default on its own, so an empty additionalSettings object
        // gives the default values, held in a new object built by of.
        final boolean isValidation = getIsValidation(additionalSettings);

        final boolean isLogOnlyValidationErrors = getIsLogOnlyValidationErrors(additionalSettings);

        final AdditionalExportSettings additionalSettingsImpl = AdditionalExportSettingsImpl.of(isValidation, isLogOnlyValidationErrors);
        return additionalSettingsImpl;
    }

    private boolean getIsValidation(JsonObject additionalSettings) {
        final JsonElement isValidationElement = additionalSettings.get(ExportConfigJsonKey.IS_VALIDATION.getKey());
        if (isValidationElement != null) {
            return isValidationElement.getAsBoolean();
        }
        return DEFAULT_ADDITIONAL_SETTINGS.isValidation();
    }

    private boolean getIsLogOnlyValidationErrors(JsonObject additionalSettings) {
        final JsonElement isLogOnlyValidationErrorsElement = additionalSettings.get(ExportConfigJsonKey.LOG_ONLY_VALIDATION_ERRORS.getKey());
        if (isLogOnlyValidationErrorsElement != null) {
            return isLogOnlyValidationErrorsElement.getAsBoolean();
        }
        return DEFAULT_ADDITIONAL_SETTINGS.isLogOnlyValidationErrors();
    }

    /**
     * Despite the parameter name, this serves every filter array. Each element is read with
     * getAsString, so a number such as 123 becomes "123", and duplicate entries collapse in the
     * set.
     */
    private Set<String> jsonArrayToStringSet(final JsonObject betriebsstaetteFilterObject, ExportConfigJsonKey key) {
        final JsonElement jsonElement = betriebsstaetteFilterObject.get(key.getKey());
        if (jsonElement == null) {
            return Collections.emptySet();
        }
        final JsonArray jsonArray = jsonElement.getAsJsonArray();
        return jsonArrayToSet(jsonArray, s -> s);
    }

    /**
     * Elements are converted one at a time with the given function, and order is not kept because
     * the result is a HashSet; callers here only pass the identity function.
     */
    private <T> Set<T> jsonArrayToSet(JsonArray jsonArray, Function<String, T> function) {
        final Set<T> set = new HashSet<>();
        for (JsonElement jsonElement : jsonArray) {
            final String asString = jsonElement.getAsString();
            final T t = function.apply(asString);
            set.add(t);
        }
        return set;
    }

}// class
