package brivenia.config.export;

/**
 * Both defaults return true, so an implementation that overrides nothing validates each resource
 * and logs only errors.
 */
public interface AdditionalExportSettings {

  /**
   * If true each resource is validated.
   *
   * @return wether to validate.
   */
  public default boolean isValidation() {
    return true;
  }

  /**
   * If true, only errored are written in the validation logs. If false, also issues and warnings
   * are written as logs. This setting has no effect if the the validation is not enabled.
   *
   * @return wether to log only validation issues
   */
  public default boolean isLogOnlyValidationErrors() {
    return true;
  }
}
