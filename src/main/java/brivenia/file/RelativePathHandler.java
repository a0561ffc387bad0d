package brivenia.file;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RelativePathHandler {

	private static final Logger LOG = LoggerFactory.getLogger(RelativePathHandler.class);

	public Path extractRelativePath(Path fullPath) {
		String pathString = fullPath.toString();
		// Yields -1 when the marker is absent, and the substring below then throws
		// StringIndexOutOfBoundsException.
		final int index = pathString.indexOf("_AW/Anlage");
		// Keeps the 18 characters before the marker plus everything after it.
		String relativeUrl = "file://" + pathString.substring(index - 18);
		return Paths.get(relativeUrl);
	}

	/**
	 * Creates the full path from the given relative path string
	 * 
	 * @param relativePath starting with file:/
	 * @return the full path, or null if the relative path is unknown or points
	 *         outside of home
	 */
	public Path createFullPath(Path home, Path relativePath) {
		String pathString = relativePath.toString();
		if (!pathString.startsWith("file:/")) {
			LOG.error("Unknown relative path {}", relativePath.toString());
			return null;
		}
		
		// Drops the first 27 characters of the string form and turns each %20 back into a space
		// before resolving.
		Path newRelativePath = Paths.get(pathString.substring(27).replace("%20", " "));
		Path fullPath = home.resolve(newRelativePath);
		Path normalizedHome = home.toAbsolutePath().normalize();
		// Both sides are made absolute and normalized so ".." segments cannot climb out of home;
		// the returned path itself stays unnormalized.
		if (!fullPath.toAbsolutePath().normalize().startsWith(normalizedHome)) {
			LOG.error("Relative path {} points outside of {}", relativePath.toString(), home.toString());
			return null;
		}
		return fullPath;
	}
	
	public Path createFullPath(Path home, String relativePath) {
		return createFullPath(home, Paths.get(relativePath));
	}


	public static void main(String[] args) {
		RelativePathHandler handler = new RelativePathHandler();
		Path fullPath = Paths.get(
				"/Users/user/Documents/12345_muster/FHIRfromtomedo/20210422_164534_V_AW/Anlage/Begegnung/19970715/urn:uuid:e58bde92-079d-4bd7-892b-b62ef79b8b11.LDT");
		LOG.info(handler.extractRelativePath(fullPath).toString());

		Path relativePath = Paths.get(
				"file://20210422_171050_V_AW/Anlage/Begegnung/20020327/urn:uuid:0fc50446-402e-4530-af35-8495b9e1e452.LDT");
		Path homePath = Paths.get("/Users/user/Documents/12345_muster/FHIRfromtomedo/20210422_171050_V_AW");
		LOG.info(handler.createFullPath(homePath, relativePath).toString());
	}

}
