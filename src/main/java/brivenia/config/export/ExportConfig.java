/*
 * Describes one export job as a set of data areas, a filter container, settings and extra
 * settings, and checks these parts in a fixed order. validate stops at the first missing part, so
 * the settings are only checked once the data areas and filter exist.
 */
package brivenia.config.export;

import brivenia.config.export.filter.FilterContainer;
import brivenia.constant.codesystem.valueset.KBVVSAWDatenbereich;
import brivenia.exception.BriveniaException;

import java.util.EnumSet;

public interface ExportConfig {

  public EnumSet<KBVVSAWDatenbereich> getDatenbereiche();

  public FilterContainer getFilter();

  public ExportSettings getSettings();

  public default AdditionalExportSettings getAdditionalSettings() {
    return AdditionalExportSettingsDefault.instance();
  }

  /**
   * Returns V when the set contains VOLLSTAENDIG, whatever else is in it, and E otherwise,
   * including for an empty set; a null set throws on contains.
   */
  public default String findScopeAbbreviation() {
    EnumSet<KBVVSAWDatenbereich> datenbereiche = getDatenbereiche();
    if (datenbereiche.contains(KBVVSAWDatenbereich.VOLLSTAENDIG))
      return "V";

    return "E";
  }

  public default void validate() throws Exception {
    final EnumSet<KBVVSAWDatenbereich> datenbereiche = getDatenbereiche();
    if (datenbereiche == null || datenbereiche.isEmpty()) {
      throw new BriveniaException("No Datenbereich specified. At least one is required");
    }

    final FilterContainer filters = getFilter();
    if (filters == null) {
      throw new BriveniaException("FilterContainer nicht gefunden!");
    }

    final ExportSettings settings = getSettings();
    if (settings == null) {
      throw new BriveniaException("No Setting specified, but settings are required");
    }

    // Any exception from settings.validate is rethrown as an BriveniaException that carries only its
    // message.
    try {
      settings.validate();
    } catch (Exception e) {
      throw new BriveniaException("Fehler in Settings: " + e.getLocalizedMessage());
    }

    // Can only be null when getAdditionalSettings is overridden, since the default returns the
    // shared instance.
    final AdditionalExportSettings additionalSettings = getAdditionalSettings();
    if (additionalSettings == null) {
      throw new BriveniaException("Die Additional-Settings fehlen!");
    }

  }

}
