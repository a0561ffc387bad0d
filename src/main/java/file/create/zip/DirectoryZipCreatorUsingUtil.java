package file.create.zip;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zips the regular files of a directory tree with java.util.zip.
 */
public class DirectoryZipCreatorUsingUtil {

    private final Path path;

    /**
     * Null paths and paths that are not directories are rejected at construction, so createZip can
     * rely on a directory.
     */
    public DirectoryZipCreatorUsingUtil(final Path path) {
        this.path = Objects.requireNonNull(path);
        if (!Files.isDirectory(path)) {
            throw new RuntimeException(path + " is no directory");
        }
    }

    /**
     * The archive is placed next to the directory, e.g. "/a/b" becomes "/a/b.zip".
     */
    public void createZip() throws IOException {
        String zipString = path.toString() + ".zip";
        createZip(Paths.get(zipString));
    }

    /**
     * Any existing file at zipPath is overwritten. Only files produce entries, so empty
     * directories do not appear in the archive.
     */
    public void createZip(final Path zipPath) throws IOException {
        // try with resources --> closes ZipOutputStream zos automatically
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipPath.toString()))) {
            Files.walkFileTree(path, new SimpleFileVisitor<Path>() {
                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attributes)
                        throws IOException {
                    // if visited path is symbolic link continue
                    if (attributes.isSymbolicLink()) {
                        return FileVisitResult.CONTINUE;
                    }
                    // try with resources --> closes FileInputStream fis automatically
                    try (FileInputStream fis = new FileInputStream(file.toFile())) {
                        // relativize file path to the zipped directory
                        Path targetFile = path.relativize(file);
                        // create zip entry and add it to ZipOutputStream
                        zos.putNextEntry(new ZipEntry(targetFile.toString()));
                        // set buffer and read file into buffer, then write buffer into zip
                        byte[] buffer = new byte[1024];
                        // number of bytes read, end of file reached when not positive
                        int len;
                        // read returns -1 at end of file; 0 does not occur with a non-empty
                        // buffer.
                        while ((len = fis.read(buffer)) > 0) {
                            zos.write(buffer, 0, len);
                        }
                        // define where current file ends and new file begins
                        zos.closeEntry();
                    } catch (IOException e) {
                        // A failure on one file ends the walk and is passed on to the caller.
                        throw e;
                    }
                    return FileVisitResult.CONTINUE;
                }
                @Override
                public FileVisitResult visitFileFailed(Path file, IOException exc) {
                    // Files that cannot be visited are skipped instead of aborting the whole walk.
                    return FileVisitResult.CONTINUE;
                }
            });
        }
    }

    public static void main(String[] args) {
        Path path = Paths.get("/Users/user/Documents/12345_sample/FHIRfromtomedo/20210512_140906_V_AW");
        DirectoryZipCreatorUsingUtil creator = new DirectoryZipCreatorUsingUtil(path);
        try {
            creator.createZip();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
