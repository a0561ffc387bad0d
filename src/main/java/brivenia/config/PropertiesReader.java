package brivenia.config;

import brivenia.BriveniaUtils;
import brivenia.exception.BriveniaException;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Reads the values of a configuration from {@link Properties}, looked up by {@link ConfigKey}.
 */
public final class PropertiesReader {

	private final Properties properties;

	private PropertiesReader(Properties properties) {
		this.properties = BriveniaUtils.requireNonNull(properties, "properties may not be null");
	}

	public static PropertiesReader from(Properties properties) {
		return new PropertiesReader(properties);
	}

	/**
	 * Loads the properties file (UTF-8) at path.
	 */
	public static PropertiesReader fromPath(Path path) {
		if (path == null || !Files.isRegularFile(path)) {
			throw new BriveniaException("Cannot find properties-config-file: " + path);
		}
		Properties properties = new Properties();
		try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
			properties.load(reader);
		} catch (IOException e) {
			throw new BriveniaException("Fehler beim Laden der Konfiguration " + path + ": " + e.getLocalizedMessage());
		}
		return new PropertiesReader(properties);
	}

	/**
	 * @return the value, or null if the key is missing.
	 */
	public String readProperty(ConfigKey key) {
		return properties.getProperty(key.getKey());
	}

	/**
	 * @return the value; an empty value is returned as it is.
	 * @throws BriveniaException if the key is missing.
	 */
	public String requireProperty(ConfigKey key) {
		String value = readProperty(key);
		if (value == null) {
			throw new BriveniaException("Property " + key.getKey() + " fehlt");
		}
		return value;
	}

	/**
	 * @return true if the value is "true" (ignoring case), the default value if the key is missing
	 *         or empty.
	 */
	public boolean readBooleanProperty(ConfigKey key, boolean defaultValue) {
		String value = readProperty(key);
		if (value == null || value.trim().isEmpty()) {
			return defaultValue;
		}
		return Boolean.parseBoolean(value.trim());
	}

	/**
	 * @return true if the value is "true" (ignoring case).
	 * @throws BriveniaException if the key is missing.
	 */
	public boolean requireBooleanProperty(ConfigKey key) {
		return Boolean.parseBoolean(requireProperty(key).trim());
	}

	@Override
	public String toString() {
		return "PropertiesReader [properties=" + properties + "]";
	}

}
