/*
 * Loads an import configuration from a JSON file or string and exposes it through ImportConfig by
 * delegating to the parsed object. Both paths share one lazily built Gson whose only custom
 * adapter sends ImportConfig to ImportConfigJsonDeserializer, so reading follows the
 * deserializer's rules rather than field reflection. File loading turns every failure into a
 * BriveniaException carrying the original message, while the string path lets parse errors
 * propagate unchanged.
 */
package brivenia.config.imprt.json;

import brivenia.BriveniaUtils;
import brivenia.config.imprt.AdditionalImportSettings;
import brivenia.config.imprt.ImportConfig;
import brivenia.config.imprt.ImportSettings;
import brivenia.exception.BriveniaException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImportConfigFromJson implements ImportConfig {

    private static final Logger LOG = LoggerFactory.getLogger(ImportConfigFromJson.class);

    private final ImportConfig config;

    private ImportConfigFromJson(ImportConfig config) {
        this.config = BriveniaUtils.requireNonNull(config, "config may not be null");
    }

    public static ImportConfigFromJson loadFromFile(Path path) {
        // A missing file is reported with its path before any stream is opened; a null path is
        // handled the same way.
        if (path == null || !Files.exists(path)) {
            throw new BriveniaException("Cannot find json-config-file: " + path);
        }
        // try-with-resources closes the stream whether parsing succeeds or throws.
        try (InputStream inputStream = Files.newInputStream(path)) {
            return processInputStream(inputStream);
        } catch (Exception e) {
            LOG.error(ExceptionUtils.getStackTrace(e));
            throw new BriveniaException("Fehler beim Laden der Konfiguration: " + e.getLocalizedMessage());
        }
    }

    private static ImportConfigFromJson processInputStream(InputStream inputStream) {
        // Bytes are decoded as UTF-8, independent of the platform default charset.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            // Gson hands the parsed tree to ImportConfigJsonDeserializer, which returns an
            // ImportConfigImpl or throws when a required key is absent.
            ImportConfig config = getGson().fromJson(reader, ImportConfig.class);
            return new ImportConfigFromJson(config);
        } catch (Exception e) {
            LOG.error(ExceptionUtils.getStackTrace(e));
            throw new BriveniaException("Fehler beim Laden der Konfiguration: " + e.getLocalizedMessage());
        }
    }

    /**
     * Unlike loadFromFile, this does not catch or log exceptions from Gson or the deserializer.
     */
    public static ImportConfigFromJson from(String jsonString) {
        ImportConfig config = getGson().fromJson(jsonString, ImportConfig.class);
        return new ImportConfigFromJson(config);
    }

    @Override
    public ImportSettings getSettings() {
        return config.getSettings();
    }
    
    @Override
    public AdditionalImportSettings getAdditionalSettings() {
        return config.getAdditionalSettings();
    }

    @Override
    public String toString() {
        return "BriveniaImportConfigFromJson [userSettings=" + config.getSettings() + 
            " additionalSettings=" + config.getAdditionalSettings() + "]";
    }
    
    /**
     * Holder class: the JVM initialises it on the first getGson call, so the Gson is built once,
     * lazily, without explicit locking.
     */
    private static class GsonHolder {
        static final Gson GSON = ImportConfigFromJson.create();
    }

    private static Gson getGson() {
        return GsonHolder.GSON;
    }

    private static Gson create() {
        return new GsonBuilder()
            .registerTypeAdapter(ImportConfig.class, new ImportConfigJsonDeserializer())
            .setPrettyPrinting()
            .create()
        ;
    }

}
