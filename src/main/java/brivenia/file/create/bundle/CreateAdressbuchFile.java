/*
 * Writes an address XML string to Adressen/Adresse_<timestamp>_AW.xml below the given path; the
 * target is fixed in the constructor and written by create.
 */
package brivenia.file.create.bundle;

import brivenia.file.create.BriveniaFileCreator;

import file.create.xml.XmlFileCreator;

import java.nio.file.Path;
import java.nio.file.Paths;

public class CreateAdressbuchFile {

	private static final String FOLDER_NAME = "Adressen";

	private final XmlFileCreator creator;

	public CreateAdressbuchFile(Path path, String xmlString) {
		this.creator = new XmlFileCreator(path.resolve(getRelativePath()), xmlString);
	}

	/**
	 * Each call takes a fresh timestamp, so the result can differ from the writer's target.
	 */
	public Path getRelativePath() {
		return Paths.get(FOLDER_NAME)
				.resolve("Adresse" + "_" + BriveniaFileCreator.createTimestampString() + "_AW.xml");
	}

	public void create() {
		this.creator.createXmlFile();
	}

}
