/*
 * Builds an immutable ExportConfig from key/value properties that are loaded either from a file or
 * from a Properties object. Everything is parsed eagerly in the constructor in four steps: data
 * areas, filters, export settings and validation settings. After that the getters only return
 * stored fields. Comma-separated values become sets of strings, and patient personal data and time
 * ranges are parsed from small text formats. Parsing errors surface as exceptions from the
 * constructor, so a caller never receives a half-built instance.
 */
package brivenia.config.export.properties;

import static brivenia.config.export.properties.ExportConfigPropertiesKey.*;

import brivenia.BriveniaUtils;
import brivenia.config.PropertiesReader;
import brivenia.config.export.AdditionalExportSettings;
import brivenia.config.export.AdditionalExportSettingsDefault;
import brivenia.config.export.AdditionalExportSettingsImpl;
import brivenia.config.export.ExportConfig;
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

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Liest BRIVENIA-Filter aus einer properties-Datei und einem Properties-Objekt
 * aus.
 */
public class ExportConfigFromProperties implements ExportConfig {

	private final PropertiesReader propertiesReader;

	private final EnumSet<KBVVSAWDatenbereich> datenbereiche;

	private final FilterContainer filter;

	private final ExportSettings settings;

	private final AdditionalExportSettings additionalSettings;

	/**
	 * propertiesReader has to be assigned before the load calls, because each of them reads
	 * through it. The four loaders do not depend on one another's results.
	 */
	private ExportConfigFromProperties(final PropertiesReader propertiesReader) {
		this.propertiesReader = BriveniaUtils.requireNonNull(propertiesReader,
				"propertiesReader may not be null");
		datenbereiche = loadDatenbereiche();
		filter = loadFilter();
		settings = loadSettings();
		additionalSettings = loadAdditionalSettings();
	}

	/**
	 * Both factories differ only in how the PropertiesReader is created; all parsing happens in
	 * the shared constructor.
	 */
	public static ExportConfig loadFromFile(final Path path) {
		return new ExportConfigFromProperties(PropertiesReader.fromPath(path));
	}

	public static ExportConfig from(final Properties properties) {
		return new ExportConfigFromProperties(PropertiesReader.from(properties));
	}

	@Override
	public EnumSet<KBVVSAWDatenbereich> getDatenbereiche() {
		return datenbereiche;
	}

	@Override
	public FilterContainer getFilter() {
		return filter;
	}

	@Override
	public ExportSettings getSettings() {
		return settings;
	}

	@Override
	public AdditionalExportSettings getAdditionalSettings() {
		return additionalSettings;
	}

	private EnumSet<KBVVSAWDatenbereich> loadDatenbereiche() {
		final EnumSet<KBVVSAWDatenbereich> set = EnumSet.noneOf(KBVVSAWDatenbereich.class);
		final boolean isVollstaendig = propertiesReader
				.requireBooleanProperty(ExportConfigPropertiesKey.VOLLSTAENDIG);
		// A true VOLLSTAENDIG flag returns a set holding only that area, and the four per-area
		// flags are then never read. Otherwise the set contains exactly the areas whose flags are
		// true, and it can be empty.
		if (isVollstaendig) {
			set.add(KBVVSAWDatenbereich.VOLLSTAENDIG);
			return set;
		}
		addIsAdressbuch(set);
		addIsBehandlungsbaustein(set);
		addIsPatientenakte(set);
		addIsTermin(set);
		return set;
	}

	private void addIsAdressbuch(EnumSet<KBVVSAWDatenbereich> set) {
		final boolean isAdressbuch = propertiesReader
				.requireBooleanProperty(ExportConfigPropertiesKey.ADRESSBUCH_DATENBEREICH);
		if (isAdressbuch) {
			set.add(KBVVSAWDatenbereich.ADRESSBUCH);
		}
	}

	private void addIsBehandlungsbaustein(EnumSet<KBVVSAWDatenbereich> set) {
		final boolean isBehandlungsbaustein = propertiesReader
				.requireBooleanProperty(ExportConfigPropertiesKey.BEHANDLUNGSBAUSTEIN_DATENBEREICH);
		if (isBehandlungsbaustein) {
			set.add(KBVVSAWDatenbereich.BEHANDLUNGSBAUSTEIN);
		}
	}

	private void addIsPatientenakte(EnumSet<KBVVSAWDatenbereich> set) {
		final boolean isPatientenakte = propertiesReader
				.requireBooleanProperty(ExportConfigPropertiesKey.PATIENTENAKTE_DATENBEREICH);
		if (isPatientenakte) {
			set.add(KBVVSAWDatenbereich.PATIENTENAKTE);
		}
	}

	private void addIsTermin(EnumSet<KBVVSAWDatenbereich> set) {
		final boolean isTermin = propertiesReader
				.requireBooleanProperty(ExportConfigPropertiesKey.TERMIN_DATENBEREICH);
		if (isTermin) {
			set.add(KBVVSAWDatenbereich.TERMIN);
		}
	}

	/**
	 * The four filters are parsed one after another and combined into one FilterContainer; a
	 * failure in any of them aborts construction.
	 */
	private FilterContainer loadFilter() {
		final BehandelnderFilter bf = readBehandelnderFilter();
		final BetriebsstaetteFilter bsf = readBetriebsstaetteFilter();
		final PatientFilter pf = readPatientFilter();
		final ZeitraumFilter zf = readZeitraumFilter();
		return FilterContainer.of(bf, bsf, pf, zf);
	}

	private BehandelnderFilter readBehandelnderFilter() {
		final String lanrsString = propertiesReader
				.requireProperty(ExportConfigPropertiesKey.BEHANDELNDER_FILTER_LANR);
		final Set<String> lanrs = convertListingToSet(lanrsString);
		// LANRs go through requireProperty, whereas EFNs use readProperty, and a null result there
		// becomes an empty set in convertListingToSet.
		final Set<String> efns = convertListingToSet(propertiesReader.readProperty(BEHANDELNDER_FILTER_EFN));
		final BehandelnderFilter bf = BehandelnderFilter.of(lanrs, efns);
		return bf;
	}

	private BetriebsstaetteFilter readBetriebsstaetteFilter() {
		final String bsnrString = propertiesReader
				.requireProperty(ExportConfigPropertiesKey.BETRIEBSSTAETTE_FILTER_BSNR);
		final Set<String> bsnrs = convertListingToSet(bsnrString);
		final Set<String> iknrs = convertListingToSet(propertiesReader.readProperty(BETRIEBSSTAETTE_FILTER_IKNR));
		final BetriebsstaetteFilter bsf = BetriebsstaetteFilter.of(iknrs, bsnrs);
		return bsf;
	}

	private PatientFilter readPatientFilter() {
		final String idsString = propertiesReader
				.readProperty(PATIENT_FILTER_VERSICHERTEN_IDS);
		// Insured-person IDs take precedence. If they are present and non-empty, the personal-data
		// key is not read at all. If both keys are missing or empty, the result is
		// PatientFilter.empty().
		if (idsString != null && !idsString.isEmpty()) {
			final Set<String> ids = convertListingToSet(idsString);
			return PatientFilter.fromVersichertenIds(ids);
		}
		final String personaldatenString = propertiesReader
				.readProperty(PATIENT_FILTER_PERSONENDATEN);
		if (personaldatenString != null && !personaldatenString.isEmpty()) {
			final Set<PersonenDatenFilter> pdfs = readPersonendatenfilters(personaldatenString);
			return PatientFilter.fromPersonendaten(pdfs);
		}
		return PatientFilter.empty();
	}

	private Set<PersonenDatenFilter> readPersonendatenfilters(String personaldatenString) {
		final Set<PersonenDatenFilter> pdfs = new HashSet<>();
		if (!personaldatenString.contains(",")) {
			pdfs.add(findPersonenDatenFilter(personaldatenString));
		} else {
			// Entries are split on commas, so a single entry cannot contain a comma. Entries that
			// parse to equal filters collapse in the HashSet.
			final String[] parts = personaldatenString.split(",");
			for (String string : parts) {
				pdfs.add(findPersonenDatenFilter(string));
			}
		}
		return pdfs;
	}

	private PersonenDatenFilter findPersonenDatenFilter(final String asString) {
		// Drops the first and last character (the enclosing delimiters), then splits the rest on
		// ';'. For example, "[vorname:A;nachname:B]" gives the parts "vorname:A" and "nachname:B".
		// The substring offsets 8, 9 and 11 are the lengths of the prefixes "vorname:",
		// "nachname:" and "geburtstag:". Any field that is missing stays null.
		final String firstStep = asString.substring(1, asString.length() - 1);
		final String[] parts = firstStep.split(";");
		String vorname = null, nachname = null;
		LocalDate geburtstag = null;
		for (String string : parts) {
			if (string.startsWith("vorname:")) {
				vorname = string.substring(8);
			} else if (string.startsWith("nachname:")) {
				nachname = string.substring(9);
			} else if (string.startsWith("geburtstag:")) {
				final String beburtsdatumString = string.substring(11);
				geburtstag = LocalDate.parse(beburtsdatumString, DATE_FORMATTER);
			} else {
				// An unknown prefix aborts parsing of the whole configuration, and the offending
				// segment is included in the message.
				throw new RuntimeException("Do not understand: " + string);
			}
		}
		return PersonenDatenFilter.of(vorname, nachname, geburtstag);
	}

	private ZeitraumFilter readZeitraumFilter() {
		final String asString = propertiesReader.readProperty(ZEITRAUM_FILTER);
		if (asString != null && !asString.isEmpty()) {
			// With a comma, the first two parts are the begin and the end. Without one, the whole
			// value is a begin with no end. Both are parsed with DATE_TIME_FORMATTER, and a value
			// that does not match it throws from LocalDateTime.parse.
			if (asString.contains(",")) {
				final String[] parts = asString.split(",");
				final LocalDateTime begin = LocalDateTime.parse(parts[0], DATE_TIME_FORMATTER);
				final LocalDateTime end = LocalDateTime.parse(parts[1], DATE_TIME_FORMATTER);
				return ZeitraumFilter.beginAndEnd(begin, end);
			}
			final LocalDateTime begin = LocalDateTime.parse(asString, DATE_TIME_FORMATTER);
			return ZeitraumFilter.onlyBegin(begin);
		}
		return ZeitraumFilter.empty();
	}

	/**
	 * The path, the PDF flag, the three attachment flags and the interface version go through
	 * require*, while the export type and user name use readProperty. The builder receives the
	 * values in the order of the chain.
	 */
	private ExportSettings loadSettings() {
		return new ExportSettingsImpl.Builder().path(Paths.get(
				propertiesReader.requireProperty(ExportConfigPropertiesKey.PATH)))
				.creatPdf(propertiesReader
						.requireBooleanProperty(ExportConfigPropertiesKey.PDF))
				.exportNativeAttachments(propertiesReader
						.requireBooleanProperty(EXPORT_NATIVE_ATTACHMENTS))
				.exportExternalAttachments(propertiesReader
						.requireBooleanProperty(EXPORT_EXTERNAL_ATTACHMENTS))
				.exportArchiveComponents(propertiesReader
						.requireBooleanProperty(EXPORT_ARCHIVE_ATTACHMENTS))
				.schnittstellenversion(findSchnittstellenversion())
				.exportType(findExportType())
				.userName(propertiesReader.readProperty(USER_NAME))
				.build();
	}

	private BriveniaSchnittstellenversion findSchnittstellenversion() {
		final String schnittstellenversionString = propertiesReader
				.requireProperty(ExportConfigPropertiesKey.SCHNITTSTELLENVERSION);
		return BriveniaSchnittstellenversion.fromString(schnittstellenversionString).get();
	}

	private ExportType findExportType() {
		final String exportTypeString = propertiesReader.readProperty(EXPORT_TYPE);
		return ExportType.fromString(exportTypeString).get();
	}

	/** Reads {@link AdditionalExportSettings} from properties file or {@link Properties}. */
	private AdditionalExportSettings loadAdditionalSettings() {
		// Unlike the other settings, both validation flags are optional, and
		// AdditionalExportSettingsDefault supplies the value when a key is absent.
		final AdditionalExportSettings defaultSettings = AdditionalExportSettingsDefault.instance();
		final boolean isValidation = propertiesReader.readBooleanProperty(IS_VALIDATION,
				defaultSettings.isValidation());
		final boolean logOnlyErrors = propertiesReader.readBooleanProperty(LOG_ONLY_VALIDATION_ERRORS,
				defaultSettings.isLogOnlyValidationErrors());
		return AdditionalExportSettingsImpl.of(isValidation, logOnlyErrors);
	}

	/**
	 * Null or empty input gives an empty mutable set. Values are not trimmed, so "a, b" yields "a"
	 * and " b". Duplicates collapse, so "x,x" gives {x}. String.split drops trailing empty parts,
	 * so "a,," yields {a}, but a leading comma keeps an empty string.
	 */
	private Set<String> convertListingToSet(final String string) {
		final Set<String> set = new HashSet<>();
		if (string == null || string.isEmpty()) {
			return set;
		}

		if (!string.contains(",")) {
			set.add(string);
		} else {
			final String[] parts = string.split(",");
			set.addAll(Arrays.asList(parts));
		}

		return set;
	}

	@Override
	public String toString() {
		// Includes every parsed field along with the reader, which makes it useful for logging a
		// loaded configuration.
		return "BriveniaExportConfigProperties [propertiesReader=" + propertiesReader + ", datenbereiche="
				+ datenbereiche + ", filter=" + filter + ", settings=" + settings + ", additionalSettings="
				+ additionalSettings + "]";
	}
}
