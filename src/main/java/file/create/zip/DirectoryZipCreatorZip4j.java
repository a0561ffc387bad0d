/*
 * Packs an existing directory into a ZIP file with zip4j, using DEFLATE at normal level. When a
 * password is given, the entries are encrypted with 256-bit AES. The constructor rejects null and
 * non-directory paths at once, so each createZip can assume a real directory. The two shorter
 * overloads place the archive beside the directory, at its path plus ".zip". All of them end in
 * createZip(Path, String), where a null password means no encryption. main runs the encrypted
 * variant on a fixed directory.
 */
package file.create.zip;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Objects;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

public class DirectoryZipCreatorZip4j {

    private final Path path;

    public DirectoryZipCreatorZip4j(final Path path) {
        this.path = Objects.requireNonNull(path);
        if (!Files.isDirectory(path)) {
            throw new RuntimeException(path + " is no directory");
        }
    }

    /**
     * Example: the directory /data/run gives the archive /data/run.zip.
     */
    public void createZip() throws IOException {
        String zipString = path.toString() + ".zip";
        // pass null as password since unprotected
        createZip(Paths.get(zipString), null);
    }

    public void createZip(final String password)  throws IOException {
        String zipString = path.toString() + ".zip";
        createZip(Paths.get(zipString), password);
    }

    /**
     * Both branches add the same folder with the same compression settings. Only the encryption
     * settings and how the ZipFile is built differ.
     */
    public void createZip(final Path zipPath, final String password) throws IOException {
        // set ZipParamaters
        ZipParameters zipParameters = new ZipParameters();
        zipParameters.setCompressionMethod(CompressionMethod.DEFLATE);
        zipParameters.setCompressionLevel(CompressionLevel.NORMAL);
        // if password not null, then encrypt zip file
        if (password != null) {
            zipParameters.setEncryptFiles(true);
            zipParameters.setEncryptionMethod(EncryptionMethod.AES);
            zipParameters.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_256);
            // The password reaches zip4j as a char array together with the target path.
            ZipFile zipFile = new ZipFile(zipPath.toString(), password.toCharArray());
            // add folder with its content using zipParameters
            zipFile.addFolder(path.toFile(), zipParameters);
            // if password is null, then do not encrypt!
        } else {
            ZipFile zipFile = new ZipFile(zipPath.toString());
            zipFile.addFolder(path.toFile(), zipParameters);
        }
    }

    public static void main(String[] args) {
        Path path = Paths.get("/Users/user/Documents/12345_sample/FHIRfromtomedo/20210512_140906_V_AW");
        DirectoryZipCreatorZip4j creator = new DirectoryZipCreatorZip4j(path);
        try {
            creator.createZip("<PASSWORD>");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
