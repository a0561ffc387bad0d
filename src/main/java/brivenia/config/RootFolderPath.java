package brivenia.config;

import brivenia.BriveniaUtils;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Objects;

/**
 * The root folder of an export, the folder that an import reads from.
 */
public final class RootFolderPath {

	private final Path path;

	private RootFolderPath(Path path) {
		this.path = BriveniaUtils.requireNonNull(path, "path may not be null");
	}

	/**
	 * @param path the path as written in a configuration; toString gives it back.
	 */
	public static RootFolderPath of(String path) {
		BriveniaUtils.requireNonNull(path, "path may not be null");
		return new RootFolderPath(Paths.get(path));
	}

	/**
	 * @param other path relative to the root folder, e.g. "_System/Report".
	 * @return the path below the root folder.
	 */
	public Path resolve(String other) {
		return path.resolve(other);
	}

	@Override
	public String toString() {
		return path.toString();
	}

	@Override
	public int hashCode() {
		return Objects.hash(path);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		RootFolderPath other = (RootFolderPath) obj;
		return Objects.equals(path, other.path);
	}

}
