package brivenia.config;

/**
 * A key of a configuration: the name that its value is stored under in the JSON or properties
 * file.
 */
public interface ConfigKey {

	String getKey();

}
