/*
 * Supplies one shared settings object that keeps both interface defaults, validation on and
 * logging of errors only, and prints these flags through the defaults.
 */
package brivenia.config.export;

public class AdditionalExportSettingsDefault implements AdditionalExportSettings {

  private static final AdditionalExportSettings INSTANCE =
      new AdditionalExportSettingsDefault();

  private AdditionalExportSettingsDefault() {}

  public static AdditionalExportSettings instance() {
    return INSTANCE;
  }

  @Override
  public String toString() {
    return "[isValidation=" + isValidation() + ", isLogOnlyValidationErrors="
        + isLogOnlyValidationErrors() + "]";
  }



}
