/*
 * Encrypted variant of the directory zipper: the ZipFile is opened with the password as a char
 * array, and every added entry is AES-encrypted with a 256-bit key and compressed with DEFLATE at
 * the normal level. The factories match the unencrypted variant, with samePath placing the archive
 * beside the folder as "<folder>.zip". The password is only checked for null, so an empty one is
 * not rejected here. main runs samePath on one fixed local directory with a literal password.
 */
package file.zip;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Objects;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

public final class PasswordProtectedDirectoryZipper extends DirectoryZipper {

    private final String password;

    private PasswordProtectedDirectoryZipper(Path folderToZipPath, Path targetPath, String password) {
        super(folderToZipPath, targetPath);
        this.password = Objects.requireNonNull(password, "password may not be null");
    }

    public static PasswordProtectedDirectoryZipper differentPath(Path folderToZipPath, Path targetPath,
                                                                 String password) {
        return new PasswordProtectedDirectoryZipper(folderToZipPath, targetPath, password);
    }

    public static PasswordProtectedDirectoryZipper samePath(Path folderToZipPath, String password) {
        return new PasswordProtectedDirectoryZipper(folderToZipPath, folderToZipPath, password);
    }

    @Override
    protected ZipFile createZipFile() {
        // The password given to the ZipFile is the key used for the entries that
        // createZipParameters marks for encryption.
        return new ZipFile(targetPath.toString(), password.toCharArray());
    }

    @Override
    protected ZipParameters createZipParameters() {
        ZipParameters zipParameters = new ZipParameters();
        zipParameters.setCompressionMethod(CompressionMethod.DEFLATE);
        zipParameters.setCompressionLevel(CompressionLevel.NORMAL);
        // zip4j encrypts entries only when setEncryptFiles is true; the following two settings
        // then choose AES with a 256-bit key.
        zipParameters.setEncryptFiles(true);
        zipParameters.setEncryptionMethod(EncryptionMethod.AES);
        zipParameters.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_256);
        return zipParameters;
    }

    public static void main(String[] args) throws IOException {
        Path path = Paths.get("/Users/user/Documents/Projekte/BRIVENIA/00000_example/20210713_182932_E_AW");
        PasswordProtectedDirectoryZipper zipper = PasswordProtectedDirectoryZipper.samePath(path, "test");
        zipper.createZip();
    }
}
