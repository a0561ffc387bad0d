/*
 * Plain holder that pairs required import settings with optional additional settings; a null
 * second part is replaced by the interface default on read.
 */
package brivenia.config.imprt;

import brivenia.BriveniaUtils;

public class ImportConfigImpl implements ImportConfig {
    
    private final ImportSettings settings;
    
    private final AdditionalImportSettings additionalSettings;
    
    public ImportConfigImpl(ImportSettings settings, AdditionalImportSettings additionalSettings) {
        this.settings = BriveniaUtils.requireNonNull(settings, "settings may not be null");
        // May be null; in that case getAdditionalSettings falls back to the default instead of
        // storing it.
        this.additionalSettings = additionalSettings;
    }
    
    /**
     * Copy constructor: takes the references the source returns, so a source using the interface
     * default stores the shared default instance.
     */
    public ImportConfigImpl(ImportConfig config) {
        this.settings = BriveniaUtils.requireNonNull(config.getSettings(), "settings may not be null");
        this.additionalSettings = config.getAdditionalSettings();
    }
    
    public ImportConfigImpl(ImportSettings settings) {
        this(settings, null);
    }
    
    @Override
    public ImportSettings getSettings() {
        return settings;
    }
    
    @Override
    public AdditionalImportSettings getAdditionalSettings() {
        // The null check means callers never receive null; ImportConfig.super calls the
        // interface's default method.
        if (additionalSettings != null)
            return additionalSettings;
        return ImportConfig.super.getAdditionalSettings();
    }

    @Override
    public String toString() {
        return "[settings=" + settings + ", additionalSettings=" + additionalSettings +"]";
    }
}
