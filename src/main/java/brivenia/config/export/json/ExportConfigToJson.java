package brivenia.config.export.json;

import brivenia.BriveniaUtils;
import brivenia.config.export.ExportConfig;
import brivenia.config.export.ExportConfigImpl;
import brivenia.exception.BriveniaException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.BufferedWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.FileUtil;

/**
 * Serialisiert {@link ExportConfig} zu JSON.
 */
public final class ExportConfigToJson {

  private static final Logger LOG = LoggerFactory.getLogger(ExportConfigToJson.class);

  private final ExportConfig config;

  /**
   * Constructor.
   * 
   * @param config
   */
  public ExportConfigToJson(ExportConfig config) {
    BriveniaUtils.requireNonNull(config, "config may not be null");
    // The config is wrapped in an ExportConfigImpl because the adapter is registered for the
    // ExportConfigImpl type hierarchy. A config of another class, such as
    // ExportConfigFromProperties, would otherwise bypass ExportConfigJsonSerializer.
    this.config = new ExportConfigImpl(config);
  }

  /**
   * Konvertiert die im Konstruktor mitgegeben {@link ExportConfig} in JSON.
   * Alle Inhalte (also beispielsweise auch {@link AdditionalExportSettings}) werden genutzt.
   * 
   * @return {@link String}
   */
  public String toJson() {
    return getGson().toJson(config);
  }

  /**
   * Return Json without {@link AdditionalExportSettings}.
   * 
   * @return {@link String}
   */
  public String withoutAdditionalSettingsToJson() {
    // Builds the full tree, then drops the ADDITIONAL_SETTINGS key before printing. All other keys
    // stay in their original order.
    final JsonObject jsonObject = getGson().toJsonTree(config).getAsJsonObject();
    jsonObject.remove(ExportConfigJsonKey.ADDITIONAL_SETTINGS.getKey());
    final String json = getGson().toJson(jsonObject);
    return json;
  }

  /**
   * Serialisiert das {@link ExportConfig} Objekt in eine Datei (als JSON) an
   * der mitgegebenen Location.
   * 
   * @param location {@link Path}
   */
  public void toJsonFile(Path location) {
    FileUtil.createFolder(location.toAbsolutePath().getParent());
    try (BufferedWriter writer = Files.newBufferedWriter(location)) {
      getGson().toJson(config, writer);
    } catch (Exception e) {
      // The stack trace is logged here because the BriveniaException carries only the target path.
      LOG.error(ExceptionUtils.getStackTrace(e));
      throw new BriveniaException("Could not write JSON to " + location);
    }
  }

  /**
   * Holder class: GSON is created once, on the first getGson call, by class initialisation.
   */
  private static class GsonHolder {
    static final Gson GSON = create();
  }

  private static Gson getGson() {
    return GsonHolder.GSON;
  }

  private static Gson create() {
    return new GsonBuilder()
        .registerTypeHierarchyAdapter(ExportConfigImpl.class, new ExportConfigJsonSerializer())
        .setPrettyPrinting()
        .create();
  }
}
