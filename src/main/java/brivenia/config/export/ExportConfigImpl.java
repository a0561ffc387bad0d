/*
 * Keeps an export job's parts in final fields and hands out a fresh copy of the data area set on
 * each read, so callers cannot change it through the getter. Missing extra settings are stored as
 * null and replaced by the shared default on read.
 */
package brivenia.config.export;

import brivenia.BriveniaUtils;
import brivenia.config.export.filter.FilterContainer;
import brivenia.constant.codesystem.valueset.KBVVSAWDatenbereich;

import java.util.EnumSet;

public class ExportConfigImpl implements ExportConfig {

  private final EnumSet<KBVVSAWDatenbereich> datenbereiche;
  private final FilterContainer filter;
  private final ExportSettings settings;
  private final AdditionalExportSettings additionalSettings;

  public ExportConfigImpl(EnumSet<KBVVSAWDatenbereich> datenbereiche, FilterContainer filter,
      ExportSettings settings, AdditionalExportSettings additionalSettings) {
    // Stores a copy, so later changes to the caller's set are not seen here; an empty EnumSet is
    // copied as empty.
    this.datenbereiche = EnumSet.copyOf(BriveniaUtils.requireNonNull(datenbereiche, "nbereiche may not be null"));
    this.filter = BriveniaUtils.requireNonNull(filter, "filter may not be null");
    this.settings = BriveniaUtils.requireNonNull(settings, "settings may not be null");
    this.additionalSettings = additionalSettings;
  }

  public ExportConfigImpl(EnumSet<KBVVSAWDatenbereich> datenbereiche, FilterContainer filter,
      ExportSettings settings) {
    // Unlike the four-argument constructor, this keeps the caller's set itself, so changes the
    // caller makes later show up here.
    this.datenbereiche = BriveniaUtils.requireNonNull(datenbereiche, "nbereiche may not be null");
    this.filter = BriveniaUtils.requireNonNull(filter, "filter may not be null");
    this.settings = BriveniaUtils.requireNonNull(settings, "settings may not be null");
    additionalSettings = null;
  }

  /**
   * Only settings are checked for null; the data areas and filter are taken just as the source
   * returns them.
   */
  public ExportConfigImpl(ExportConfig config) {
    this.datenbereiche = config.getDatenbereiche();
    this.filter = config.getFilter();
    this.settings = BriveniaUtils.requireNonNull(config.getSettings(), "settings may not be null");
    this.additionalSettings = config.getAdditionalSettings();
  }

  @Override
  public EnumSet<KBVVSAWDatenbereich> getDatenbereiche() {
    return EnumSet.copyOf(datenbereiche);
  }

  @Override
  public FilterContainer getFilter() {
    return filter;
  }

  @Override
  public ExportSettings getSettings() {
    return settings;
  }

  @Override
  public AdditionalExportSettings getAdditionalSettings() {
    if (additionalSettings != null) {
      return additionalSettings;
    }

    // Falls back to the shared default instance, whose two flags are both true.
    return ExportConfig.super.getAdditionalSettings();
  }

  @Override
  public String toString() {
    // Prints the stored field, so missing extra settings show as null rather than as the default.
    return "ExportConfigImpl [datenbereiche=" + datenbereiche + ", filter=" + filter + ", settings="
        + settings + ", additionalSettings=" + additionalSettings + "]";
  }


}
