/*
 * Unencrypted variant: the ZipFile is opened at the target path without a password, and entries
 * are compressed with DEFLATE at the normal level. main runs samePath on one fixed local
 * directory.
 */
package file.zip;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;

public final class PasswordFreeDirectoryZipper extends DirectoryZipper {

    private PasswordFreeDirectoryZipper(Path folderToZipPath, Path targetPath) {
        super(folderToZipPath, targetPath);
    }

    public static PasswordFreeDirectoryZipper differentPath(Path folderToZipPath, Path targetPath) {
        return new PasswordFreeDirectoryZipper(folderToZipPath, targetPath);
    }

    /**
     * Passing the folder as its own target makes the base class put the archive beside the folder,
     * for example /data/run becoming /data/run.zip, and not inside the folder.
     */
    public static PasswordFreeDirectoryZipper samePath(Path folderToZipPath) {
        return new PasswordFreeDirectoryZipper(folderToZipPath, folderToZipPath);
    }

    @Override
    protected ZipFile createZipFile() {
        return new ZipFile(targetPath.toString());
    }

    @Override
    protected ZipParameters createZipParameters() {
        ZipParameters zipParameters = new ZipParameters();
        zipParameters.setCompressionMethod(CompressionMethod.DEFLATE);
        zipParameters.setCompressionLevel(CompressionLevel.NORMAL);
        return zipParameters;
    }

    public static void main(String[] args) throws IOException {
        Path path = Paths.get("/Users/user/Documents/Projekte/BRIVENIA/00000_example/20210713_182932_E_AW");
        PasswordFreeDirectoryZipper zipper = PasswordFreeDirectoryZipper.samePath(path);
        zipper.createZip();
    }
}
