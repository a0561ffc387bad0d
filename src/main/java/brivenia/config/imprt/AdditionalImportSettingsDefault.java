/*
 * Holds one shared instance that keeps both interface defaults, used where no additional settings
 * were given.
 */
package brivenia.config.imprt;

public class AdditionalImportSettingsDefault implements AdditionalImportSettings {
    
    private static final AdditionalImportSettings INSTANCE = new AdditionalImportSettingsDefault();
    
    /**
     * Private, so instance() is the only way to get one.
     */
    private AdditionalImportSettingsDefault () {};
                                      
    public static AdditionalImportSettings instance() {
        return INSTANCE;
    } 
    
    @Override
    public String toString() {
        return "[isValidation=" + isValidation() + ", isLogOnlyValidationErrors=" + isLogOnlyValidationErrors() +"]";
    }
}
