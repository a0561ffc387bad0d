package util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Collection;
import java.util.Collections;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileUtil {

  static final Logger LOG = LoggerFactory.getLogger(FileUtil.class);

  private FileUtil() {}

  public static Collection<Path> findJavaFiles(final Path path) {
    try {
      final BiPredicate<Path, BasicFileAttributes> matcher =
          (p, attr) -> p.toString().endsWith(".java");
      // The depth of 999 makes the search effectively unlimited. The matcher checks only the name
      // suffix, so a directory ending in ".java" also matches.
      try (Stream<Path> found = Files.find(path, 999, matcher)) {
        return found.collect(Collectors.toList());
      }
    } catch (IOException e) {
      // Any IOException, such as a missing start path, is logged and turned into an empty result
      // instead of being thrown.
      LOG.warn("{} is no directory", path);
      e.printStackTrace();
      // Success returns a List and failure returns an empty Set, so callers may rely only on
      // Collection.
      return Collections.emptySet();
    }
  }

  public static Collection<Path> findXmlFiles(final Path path) {
    try {
      final BiPredicate<Path, BasicFileAttributes> matcher =
          (p, attr) -> p.toString().endsWith(".xml");
      try (Stream<Path> found = Files.find(path, 999, matcher)) {
        return found.collect(Collectors.toList());
      }
    } catch (IOException e) {
      LOG.warn("{} is no directory", path);
      e.printStackTrace();
      return Collections.emptySet();
    }
  }

  public static Collection<Path> findJsonFiles(final Path path) {
    try {
      final BiPredicate<Path, BasicFileAttributes> matcher =
          (p, attr) -> p.toString().endsWith(".json");
      try (Stream<Path> found = Files.find(path, 999, matcher)) {
        return found.collect(Collectors.toList());
      }
    } catch (IOException e) {
      LOG.warn("{} is no directory", path);
      e.printStackTrace();
      return Collections.emptySet();
    }
  }

  /**
   * Returns the files with the file-ending .xml in the given root folder
   *
   * @param rootFolder the folder to search in
   * @return the files matching the file-ending
   */
  public static Collection<File> findXmlFiles(final String rootFolder) {
    return findAllFilesWithASpecificExtension(rootFolder, "xml");
  }

  /**
   * Returns all files with the specified extension in the given root folder
   *
   * @param rootFolder the folder to search in
   * @param extension the extension to search for
   * @return all files in the root folder with the given extension
   */
  public static Collection<File> findAllFilesWithASpecificExtension(
      final String rootFolder, final String extension) {
    final File f = new File(rootFolder);
    // A missing path or a plain file gives an empty set with a warning, never an exception.
    if (f.isDirectory()) {
      // The extension is given without a leading dot, e.g. "xml". The true flag searches all
      // subfolders.
      return FileUtils.listFiles(f, new String[] {extension}, true);
    } else {
      LOG.warn("{} is no directory", rootFolder);
      return Collections.emptySet();
    }
  }

  public static Path createFolder(final Path path) {
    try {
      // Missing parent folders are created too, and an existing folder is not an error. A file at
      // the path fails and is rethrown unchecked.
      Files.createDirectories(path);
      return path;
    } catch (IOException e1) {
      LOG.error("Cannot create folder " + path);
      throw new RuntimeException(e1);
    }
  }

  public static String findMimeType(final byte[] byteArray) {
    // guessContentTypeFromStream needs mark support, which ByteArrayInputStream has. A null array
    // fails here.
    final InputStream is = new ByteArrayInputStream(byteArray);
    String mimeType = "";

    try {
      // This returns null when the bytes match no known type. "" remains only if reading fails.
      mimeType = URLConnection.guessContentTypeFromStream(is);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return mimeType;
  }

  public static Path mapUrlToPath(final URL url) {
    try {
      // The URL's scheme must have an installed file system, e.g. file: URLs.
      return Paths.get(url.toURI());
    } catch (URISyntaxException e) {
      e.printStackTrace();
      throw new RuntimeException("Cannot map " + url + " to Path");
    }
  }

  public static String readFile(final Path path) throws IOException {
    // The content is always decoded as UTF-8.
    return FileUtils.readFileToString(path.toFile(), "UTF-8");
  }

  /**
   * processes the file content with the passed function and error processing
   *
   * @param path the path of the file to process
   * @param processing the processing instruction for the file content (first exception -> error
   *     thrown in the processing function, second exception -> IO exception)
   * @param <T> the type of the processing result
   * @return the result of the processing
   * @throws Exception first exception -> error thrown in the processing function, second exception
   *     -> IO exception
   */
  public static <T> T processFile(
      final Path path, final Function<InputStreamReader, T> processing) throws Exception {
    // This check comes before opening, so a directory yields a plain IOException that is not
    // wrapped.
    if (Files.isDirectory(path)) {
      throw new IOException(path + " is a directory and not a file");
    }
    try (InputStream inputStream = Files.newInputStream(path)) {
      // No charset is given, so the reader uses the platform default charset, unlike readFile.
      try (InputStreamReader inputStreamReader = new InputStreamReader(inputStream)) {
        return processing.apply(inputStreamReader);
      } catch (Exception e) {
        // An error from processing is wrapped here and again by the outer catch, so the original
        // is the cause of the cause.
        throw new Exception(e);
      }
    } catch (Exception e) {
      // Failures while opening the file are wrapped once, with the IOException as the direct
      // cause.
      throw new Exception(e);
    }
  }
}
