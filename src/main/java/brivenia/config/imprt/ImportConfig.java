/*
 * Import configuration: required settings plus optional additional settings that fall back to the
 * shared default instance.
 */
package brivenia.config.imprt;

public interface ImportConfig {

    ImportSettings getSettings();
    
    default AdditionalImportSettings getAdditionalSettings() {
        return AdditionalImportSettingsDefault.instance();
    }
    
}
