/*
 * Zips a whole directory with zip4j. The constructor requires the source to be an existing
 * directory and appends ".zip" to the target path when it is missing. createZip asks the subclass
 * for the ZipFile and the ZipParameters and then adds the folder with them. Subclasses choose
 * encryption and compression only through those two abstract methods.
 */
package file.zip;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Objects;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class DirectoryZipper {
    private static final Logger LOG = LoggerFactory.getLogger(DirectoryZipper.class);

    final Path folderToZipPath;
    final Path targetPath;

    DirectoryZipper(Path folderToZipPath, Path targetPath) {
        Objects.requireNonNull(folderToZipPath, "folderToZipPath may not be null");
        if (!Files.isDirectory(folderToZipPath)) {
            throw new RuntimeException(folderToZipPath + " is no directory");
        }
        this.folderToZipPath = folderToZipPath;

        Objects.requireNonNull(targetPath, "targetPath may not be null");
        this.targetPath = addZipExtensionIfNecessary(targetPath);
    }

    /**
     * Must point the returned ZipFile at targetPath, because createZip only reports that path and
     * never passes it on.
     */
    abstract ZipFile createZipFile();

    abstract ZipParameters createZipParameters();

    public void createZip() throws IOException {
        LOG.info("Starting creating zip");
        ZipFile zipFile = createZipFile();
        ZipParameters zipParameters = createZipParameters();
        zipFile.addFolder(folderToZipPath.toFile(), zipParameters);
        LOG.info("Successfully created a zip file under " + targetPath);
    }

    /**
     * The check is case-sensitive: "/out/data" becomes "/out/data.zip", and "/out/data.ZIP"
     * becomes "/out/data.ZIP.zip".
     */
    private static Path addZipExtensionIfNecessary(Path path) {
        if (!path.toString().endsWith(".zip")) {
            return Paths.get(path.toString() + ".zip");
        } else {
            return path;
        }
    }
}
