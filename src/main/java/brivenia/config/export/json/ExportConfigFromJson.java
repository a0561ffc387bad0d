/*
 * Loads an export configuration from a JSON file or string and exposes it as an ExportConfig by
 * passing every getter on to the object the parser built. Both entry points parse with one shared
 * Gson instance whose ExportConfig adapter is ExportConfigJsonDeserializer, so all checks on the
 * JSON's content happen there, and the wrapper only rejects a null result. loadFromFile opens the
 * file and hands the stream to processInputStream, and failures on that path are logged and
 * rethrown as BriveniaException. from(String) has no catch, so parse errors reach its caller
 * unchanged.
 */
package brivenia.config.export.json;

import brivenia.BriveniaUtils;
import brivenia.config.export.AdditionalExportSettings;
import brivenia.config.export.ExportConfig;
import brivenia.config.export.ExportSettings;
import brivenia.config.export.filter.FilterContainer;
import brivenia.constant.codesystem.valueset.KBVVSAWDatenbereich;
import brivenia.exception.BriveniaException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumSet;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Exportkonfiguration, die aus einer Json-Datei oder einem Json-String erstellt
 * wird.
 *
 */
public class ExportConfigFromJson implements ExportConfig {

    private static final Logger LOG = LoggerFactory.getLogger(ExportConfigFromJson.class);

    private final ExportConfig config;

    /**
     * Gson returns null for an empty document or a bare JSON null, and this null check rejects
     * that result instead of keeping a wrapper with nothing inside.
     */
    private ExportConfigFromJson(ExportConfig config) {
        this.config = BriveniaUtils.requireNonNull(config, "config may not be null");
    }

    /**
     * Erzeugt eine ExportConfigFromJson aus einer Json-Datei .
     *
     * @param path Pfad zur Json-Datei
     * @return ExportConfigFromJson
     * @throws BriveniaException wenn ein Fehler auftritt.
     */
    public static ExportConfigFromJson loadFromFile(Path path) {
        // A null path and a path that does not exist both fall through to the "Cannot find"
        // exception; for null the message ends in "null".
        if (path != null && Files.exists(path)) {
            // Any failure, from opening the file as well as from parsing, is logged with its stack
            // trace and rethrown as BriveniaException.
            try (InputStream inputStream = Files.newInputStream(path)) {
                // processInputStream already logs and wraps its own failures, so such an error is
                // caught here a second time, logged again and wrapped once more with the same
                // prefix.
                return processInputStream(inputStream);
            } catch (Exception e) {
                LOG.error(ExceptionUtils.getStackTrace(e));
                throw new BriveniaException("Fehler beim Laden der Konfiguration: " + e.getLocalizedMessage());
            }
        }
        throw new BriveniaException("Cannot find json-config-file: " + path);
    }

    private static ExportConfigFromJson processInputStream(InputStream inputStream) {
        // Bytes are decoded as UTF-8, independent of the platform default charset.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            // The registered adapter sends this call to ExportConfigJsonDeserializer, whose
            // JsonParseException is caught below together with any I/O or parse error.
            ExportConfig config = getGson().fromJson(reader, ExportConfig.class);
            return new ExportConfigFromJson(config);
        } catch (Exception e) {
            LOG.error(ExceptionUtils.getStackTrace(e));
            throw new BriveniaException("Fehler beim Laden der Konfiguration: " + e.getLocalizedMessage());
        }
    }

    /**
     * Erzeugt eine ExportConfigFromJson aus einem String.
     *
     * @param jsonString Jsonstring
     * @return ExportConfigFromJson
     */
    public static ExportConfigFromJson from(String jsonString) {
        // Without a try block, a JsonParseException or a Gson syntax error is thrown straight to
        // the caller, not turned into BriveniaException.
        ExportConfig config = getGson().fromJson(jsonString, ExportConfig.class);
        return new ExportConfigFromJson(config);
    }

    @Override
    public EnumSet<KBVVSAWDatenbereich> getDatenbereiche() {
        // Each getter returns the delegate's value as it is, so changes to a returned object are
        // seen by later callers.
        return config.getDatenbereiche();
    }

    @Override
    public FilterContainer getFilter() {
        return config.getFilter();
    }

    @Override
    public ExportSettings getSettings() {
        return config.getSettings();
    }

    @Override
    public AdditionalExportSettings getAdditionalSettings() {
        return config.getAdditionalSettings();
    }

    /**
     * The JVM initializes this holder class only on the first getGson call and only once, so the
     * Gson instance is built lazily and shared between threads without explicit locking.
     */
    private static class GsonHolder {

        static final Gson GSON = create();
    }

    private static Gson getGson() {
        return GsonHolder.GSON;
    }

    private static Gson create() {
        // Pretty printing only changes how Gson writes JSON; it has no effect on the parsing done
        // here.
        return new GsonBuilder()
                .registerTypeAdapter(ExportConfig.class, new ExportConfigJsonDeserializer())
                .setPrettyPrinting()
                .create();
    }
}
