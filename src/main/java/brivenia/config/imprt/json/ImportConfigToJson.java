/*
 * Turns an import configuration into JSON text, with or without the additional-settings block, or
 * writes it to a file. The constructor copies the input into an ImportConfigImpl, which the
 * hierarchy adapter on the shared Gson matches, so ImportConfigJsonSerializer produces all output.
 */
package brivenia.config.imprt.json;

import brivenia.BriveniaUtils;
import brivenia.config.imprt.ImportConfig;
import brivenia.config.imprt.ImportConfigImpl;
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

public final class ImportConfigToJson {

    private static final Logger LOG = LoggerFactory.getLogger(ImportConfigToJson.class);

    private final ImportConfig config;

    public ImportConfigToJson(ImportConfig config) {
        BriveniaUtils.requireNonNull(config,"config may not be null");
        // Copying guarantees the runtime type the adapter is registered for, whatever
        // implementation the caller passed.
        this.config = new ImportConfigImpl(config);
    }

    public String toJson() {
        return getGson().toJson(config);
    }
    
    public String withoutAdditionalSettingsToJson() {
        // Builds the tree through the serializer, drops the additional-settings member, then
        // prints the remaining object.
        JsonObject jsonObject = getGson().toJsonTree(config).getAsJsonObject();
        jsonObject.remove(ImportConfigJsonKey.ADDITIONAL_SETTINGS.getKey());
        String json = getGson().toJson(jsonObject);
        return json;
    }

    public void toJsonFile(Path location) {
        // The parent folder is created first because newBufferedWriter does not create
        // directories; the writer uses UTF-8.
        FileUtil.createFolder(location.toAbsolutePath().getParent());
        try (BufferedWriter writer = Files.newBufferedWriter(location)) {
            getGson().toJson(config, writer);
        } catch (Exception e) {
            // The original cause is logged with its stack trace; the thrown exception names only
            // the target path.
            LOG.error(ExceptionUtils.getStackTrace(e));
            throw new BriveniaException("Could not write JSON to " + location);
        }
    }
    
    private static class GsonHolder {
        static final Gson GSON = ImportConfigToJson.create();
    }

    private static Gson getGson() {
        return GsonHolder.GSON;
    }

    private static Gson create() {
        return new GsonBuilder()
            .registerTypeHierarchyAdapter(ImportConfigImpl.class, new ImportConfigJsonSerializer())
            .setPrettyPrinting()
            .create()
        ;
    }
}
