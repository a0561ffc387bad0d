/*
 * Holds a fixed pair of validation flags chosen at construction. The pair is either given directly
 * through of or copied out of any other settings object through from, and objects compare by both
 * flags.
 */
package brivenia.config.export;

import java.util.Objects;

public final class AdditionalExportSettingsImpl implements AdditionalExportSettings {

  private final boolean isValidation;
  private final boolean isLogOnlyValidationErrors;

  private AdditionalExportSettingsImpl(boolean isValidation, boolean isLogOnlyValidationErrors) {
    super();
    this.isValidation = isValidation;
    this.isLogOnlyValidationErrors = isLogOnlyValidationErrors;
  }

  public static AdditionalExportSettingsImpl of(boolean isValidation,
      boolean isLogOnlyValidationErrors) {
    return new AdditionalExportSettingsImpl(isValidation, isLogOnlyValidationErrors);
  }

  /**
   * Reads both flags once, so later changes behind the given object do not reach the copy; a null
   * argument throws NullPointerException on the first call.
   */
  public static AdditionalExportSettingsImpl from(AdditionalExportSettings settings) {
    boolean isValidation = settings.isValidation();
    boolean isLogOnlyValidationErrors = settings.isLogOnlyValidationErrors();

    return new AdditionalExportSettingsImpl(isValidation, isLogOnlyValidationErrors);
  }

  @Override
  public boolean isValidation() {
    return isValidation;
  }

  @Override
  public boolean isLogOnlyValidationErrors() {
    return isLogOnlyValidationErrors;
  }

  @Override
  public String toString() {
    return "BriveniaAdditionalExportSettingsImpl [isValidation=" + isValidation
        + ", isLogOnlyValidationErrors=" + isLogOnlyValidationErrors + "]";
  }

  @Override
  public int hashCode() {
    return Objects.hash(isLogOnlyValidationErrors, isValidation);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Needs an exact class match, so another implementation of the interface, even the shared
    // default instance with the same flags, is never equal; hashCode uses the same two flags to
    // stay consistent.
    if (getClass() != obj.getClass())
      return false;
    AdditionalExportSettingsImpl other = (AdditionalExportSettingsImpl) obj;
    return isLogOnlyValidationErrors == other.isLogOnlyValidationErrors
        && isValidation == other.isValidation;
  }



}
