/*
 * Turns an ExportConfig into a Gson JSON tree. The single serializer entry point writes four
 * sections to a root object in a fixed order: data areas, filters, settings and additional
 * settings. Each helper creates its own child object, attaches it to its parent first and then
 * fills it in. Every list-valued setting goes through one shared mapper that turns a collection
 * into a JSON array of strings. Null dates are left out, while empty collections still appear as
 * empty arrays.
 */
package brivenia.config.export.json;

import static brivenia.config.export.json.ExportConfigJsonKey.*;

import brivenia.config.export.AdditionalExportSettings;
import brivenia.config.export.ExportConfig;
import brivenia.config.export.ExportSettings;
import brivenia.config.export.filter.BehandelnderFilter;
import brivenia.config.export.filter.BetriebsstaetteFilter;
import brivenia.config.export.filter.FilterContainer;
import brivenia.config.export.filter.PatientFilter;
import brivenia.config.export.filter.PersonenDatenFilter;
import brivenia.config.export.filter.ZeitraumFilter;
import brivenia.constant.codesystem.valueset.KBVVSAWDatenbereich;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Set;
import java.util.function.Function;

/**
 * Gson calls this through the adapter that ExportConfigToJson registers for the ExportConfigImpl
 * type hierarchy. It keeps no state, so one instance can be shared by every conversion.
 */
class ExportConfigJsonSerializer implements JsonSerializer<ExportConfig> {

	/**
	 * The root keys are written in call order (datenbereiche, filter, settings, additional
	 * settings), and pretty-printed output follows that order. The type and context arguments are
	 * not used because every nested value is built by hand.
	 */
	@Override
	public JsonElement serialize(ExportConfig src, Type typeOfSrc,
			JsonSerializationContext context) {

		JsonObject rootElement = new JsonObject();

		final EnumSet<KBVVSAWDatenbereich> datenbereiche = src.getDatenbereiche();
		addDatenbereiche(rootElement, datenbereiche);

		final FilterContainer filter = src.getFilter();
		addFilter(rootElement, filter);

		final ExportSettings settings = src.getSettings();
		addSettings(rootElement, settings);

		final AdditionalExportSettings additionalSettings = src.getAdditionalSettings();
		addAdditionalSettings(rootElement, additionalSettings);

		return rootElement;
	}

	private void addDatenbereiche(JsonObject rootElement, EnumSet<KBVVSAWDatenbereich> datenbereiche) {
		// Each data area is written as its code in upper case. EnumSet iterates in enum
		// declaration order, so the array order does not depend on the order the areas were added
		// in.
		final JsonArray jsonArray = collectionToJsonArray(datenbereiche, d -> d.getCode().toUpperCase());
		rootElement.add(DATENBEREICHE.getKey(), jsonArray);
	}

	private void addFilter(JsonObject rootElement, final FilterContainer filter) {
		final JsonObject filterElement = new JsonObject();
		// The filter object is attached before its four sub-filters are added. This works because
		// JsonObject holds the child by reference, so later additions show up in the root.
		rootElement.add(FILTER.getKey(), filterElement);
		addBehandelnderFilter(filter, filterElement);
		addBetriebsstaetteFilter(filter, filterElement);
		addPatientFilter(filter, filterElement);
		addZeitraumFilter(filter, filterElement);
	}

	private void addBehandelnderFilter(final FilterContainer filter, final JsonObject filterElement) {
		final JsonObject behandelnderFilterElement = new JsonObject();
		filterElement.add(BEHANDELNDER_FILTER.getKey(), behandelnderFilterElement);
		final BehandelnderFilter behandelnderFilter = filter.getBehandelnderFilter();
		// Only LANRs are upper-cased; EFNs and the other identifier lists below are copied
		// unchanged through the identity mapper f -> f.
		final JsonArray lanrArray = collectionToJsonArray(behandelnderFilter.getLanrs(), String::toUpperCase);
		behandelnderFilterElement.add(BEHANDELNDER_FILTER_LANR.getKey(), lanrArray);
		final JsonArray efnArray = collectionToJsonArray(behandelnderFilter.getEfns(), f -> f);
		behandelnderFilterElement.add(BEHANDELNDER_FILTER_EFN.getKey(), efnArray);
	}

	private BetriebsstaetteFilter addBetriebsstaetteFilter(final FilterContainer filter,
			final JsonObject filterElement) {
		final JsonObject betriebsstaetteFilterElement = new JsonObject();
		filterElement.add(BETRIEBSSTAETTE_FILTER.getKey(), betriebsstaetteFilterElement);
		final BetriebsstaetteFilter betriebsstaetteFilter = filter.getBetriebsstaetteFilter();
		// The BSNR and IKNR arrays are both written even when empty, so readers always find both
		// keys.
		final JsonArray bsnrArray = collectionToJsonArray(betriebsstaetteFilter.getBsnrs(), f -> f);
		betriebsstaetteFilterElement.add(BETRIEBSSTAETTE_FILTER_BSNR.getKey(), bsnrArray);
		final JsonArray iknrArray = collectionToJsonArray(betriebsstaetteFilter.getIknrs(), f -> f);
		betriebsstaetteFilterElement.add(BETRIEBSSTAETTE_FILTER_IKNR.getKey(), iknrArray);
		return betriebsstaetteFilter;
	}

	private void addPatientFilter(final FilterContainer filter, final JsonObject filterElement) {
		final JsonObject patientFilterElement = new JsonObject();
		filterElement.add(PATIENT_FILTER.getKey(), patientFilterElement);
		final PatientFilter patientFilter = filter.getPatientFilter();
		final JsonArray versichertenIdArray = collectionToJsonArray(patientFilter.getVersichertenIds(), f -> f);
		patientFilterElement.add(PATIENT_FILTER_VERSICHERTEN_IDS.getKey(), versichertenIdArray);
		// The patient filter is read a second time from the container here; it is the same source
		// as patientFilter above.
		final Set<PersonenDatenFilter> personenDaten = filter.getPatientFilter().getPersonenDaten();
		addPersonenDaten(personenDaten, patientFilterElement);
	}

	private void addPersonenDaten(final Set<PersonenDatenFilter> personenDaten, final JsonObject patientFilterElement) {
		final JsonArray personenDatenElement = new JsonArray();
		patientFilterElement.add(PATIENT_FILTER_PERSONENDATEN.getKey(), personenDatenElement);
		// Each PersonenDatenFilter becomes one object in the array. The given and family names are
		// added unconditionally, but the birthday key appears only when a date is set. The element
		// order follows the iteration order of the set.
		for (PersonenDatenFilter pdf : personenDaten) {
			final JsonObject jsonObject = new JsonObject();
			personenDatenElement.add(jsonObject);
			jsonObject.addProperty(PATIENT_FILTER_PERSONENDATEN_GIVEN.getKey(), pdf.getGivenName());
			jsonObject.addProperty(PATIENT_FILTER_PERSONENDATEN_FAMILY.getKey(), pdf.getFamilyName());
			final LocalDate birthday = pdf.getBirthday();
			if (birthday != null) {
				jsonObject.addProperty(PATIENT_FILTER_PERSONENDATEN_BIRTHDAY.getKey(),
						birthday.format(DATE_FORMATTER));
			}
		}
	}

	/**
	 * Begin and end are written independently, so a filter with only a begin produces an object
	 * holding just the begin key. An empty filter produces an empty object.
	 */
	private void addZeitraumFilter(final FilterContainer filter, final JsonObject filterElement) {
		final JsonObject zeitraumFilterElement = new JsonObject();
		filterElement.add(ZEITRAUM_FILTER.getKey(), zeitraumFilterElement);
		final ZeitraumFilter zeitraumFilter = filter.getZeitraumFilter();
		addZeitraumBegin(zeitraumFilterElement, zeitraumFilter);
		addZeitraumEnd(zeitraumFilterElement, zeitraumFilter);
	}

	/**
	 * Formats with DATE_TIME_FORMATTER from the JSON key enum, which fixes the text layout that
	 * consumers of this JSON must parse.
	 */
	private void addZeitraumBegin(final JsonObject zeitraumFilterElement, final ZeitraumFilter zeitraumFilter) {
		final LocalDateTime begin = zeitraumFilter.getBegin();
		if (begin != null) {
			zeitraumFilterElement.addProperty(ZEITRAUM_FILTER_BEGIN.getKey(),
					begin.format(DATE_TIME_FORMATTER));
		}
	}

	private void addZeitraumEnd(final JsonObject zeitraumFilterElement, final ZeitraumFilter zeitraumFilter) {
		final LocalDateTime end = zeitraumFilter.getEnd();
		if (end != null) {
			zeitraumFilterElement.addProperty(ZEITRAUM_FILTER_END.getKey(),
					end.format(DATE_TIME_FORMATTER));
		}
	}

	/**
	 * The path and the interface version are written through toString(), and the export type is
	 * upper-cased. The three attachment flags and the PDF flag become JSON booleans.
	 */
	private void addSettings(JsonObject rootElement, final ExportSettings settings) {
		final JsonObject settingsElement = new JsonObject();
		rootElement.add(ExportConfigJsonKey.SETTINGS.getKey(), settingsElement);
		settingsElement.addProperty(PATH.getKey(), settings.getPath().toString());
		settingsElement.addProperty(PDF.getKey(), settings.isCreatePDFs());
		settingsElement.addProperty(EXPORT_NATIVE_ATTACHMENTS.getKey(),
				settings.isExportNativeAttachments());
		settingsElement.addProperty(EXPORT_EXTERNAL_ATTACHMENTS.getKey(),
				settings.isExportExternalAttachments());
		settingsElement.addProperty(EXPORT_ARCHIVE_ATTACHMENTS.getKey(),
				settings.isExportArchiveComponents());
		settingsElement.addProperty(SCHNITTSTELLENVERSION.getKey(),
				settings.getSchnittstellenversion().toString());
		settingsElement.addProperty(EXPORT_TYPE.getKey(),
				settings.getExportType().toString().toUpperCase());
		settingsElement.addProperty(USER_NAME.getKey(), settings.getUserName());
	}

	/**
	 * Holds only the two validation flags. ExportConfigToJson can strip this whole object by its
	 * key.
	 */
	private void addAdditionalSettings(JsonObject rootElement,
			final AdditionalExportSettings additionalSettings) {
		final JsonObject additionalSettingsElement = new JsonObject();
		rootElement.add(ExportConfigJsonKey.ADDITIONAL_SETTINGS.getKey(), additionalSettingsElement);
		additionalSettingsElement.addProperty(IS_VALIDATION.getKey(),
				additionalSettings.isValidation());
		additionalSettingsElement.addProperty(LOG_ONLY_VALIDATION_ERRORS.getKey(),
				additionalSettings.isLogOnlyValidationErrors());
	}

	/**
	 * Maps each element to a string and appends it, keeping the collection's iteration order, so a
	 * HashSet gives an unspecified order. An empty collection yields an empty array rather than
	 * leaving the key out.
	 */
	private <T> JsonArray collectionToJsonArray(final Collection<T> collection,
			final Function<T, String> function) {
		final JsonArray jsonArray = new JsonArray();
		for (T t : collection) {
			final String string = function.apply(t);
			jsonArray.add(string);
		}
		return jsonArray;
	}
}
