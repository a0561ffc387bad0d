/*
 * Immutable value holding the two additional import switches. It is built by of from explicit
 * flags or by from, which snapshots another implementation's current answers. Equality and hash
 * cover both flags.
 */
package brivenia.config.imprt;

import java.util.Objects;

public final class AdditionalImportSettingsImpl implements AdditionalImportSettings {

    private final boolean isValidation;
    
    private final boolean isLogOnlyValidationErrors;
    
    private AdditionalImportSettingsImpl(boolean isValidation, boolean isLogOnlyValidationErrors) {
        this.isValidation = isValidation;
        this.isLogOnlyValidationErrors = isLogOnlyValidationErrors;
    }
    
    public static AdditionalImportSettingsImpl of(boolean isValidation, boolean isLogOnlyValidationErrors) {
        return new AdditionalImportSettingsImpl(isValidation, isLogOnlyValidationErrors);
    }
    
    /**
     * Reads both flags once, so later changes to the source object do not reach the copy; a null
     * source fails on the first call.
     */
    public static AdditionalImportSettingsImpl from(AdditionalImportSettings settings) {
        boolean isValidation = settings.isValidation();
        boolean isLogOnlyValidationErrors = settings.isLogOnlyValidationErrors();
        return new AdditionalImportSettingsImpl(
            isValidation,
            isLogOnlyValidationErrors
        );
    }
    
    @Override
    public boolean isValidation() {
        return this.isValidation;
    }
    
    @Override
    public boolean isLogOnlyValidationErrors() {
        return this.isLogOnlyValidationErrors;
    }

    @Override
    public String toString() {
        return "BriveniaAdditionalImportSettingsImpl [isValidation=" + isValidation + ", isLogOnlyValidationErrors="
                + isLogOnlyValidationErrors + "]";
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal objects get equal hashes.
        return Objects.hash(isLogOnlyValidationErrors, isValidation);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class match, so an instance never equals AdditionalImportSettingsDefault or any
        // other implementation, even when both flags agree.
        if (getClass() != obj.getClass())
            return false;
        AdditionalImportSettingsImpl other = (AdditionalImportSettingsImpl) obj;
        return isLogOnlyValidationErrors == other.isLogOnlyValidationErrors && isValidation == other.isValidation;
    }

}
