/*
 * Writes a treatment-module XML string to
 * Behandlungsbausteine/Behandlungsbaustein_<timestamp>_AW.xml below the given path; the target is
 * fixed in the constructor and written by create.
 */
package brivenia.file.create.bundle;

import brivenia.file.create.BriveniaFileCreator;

import file.create.xml.XmlFileCreator;

import java.nio.file.Path;
import java.nio.file.Paths;

public class CreateBehandlungsbausteinFile {

	private static final String FOLDER_NAME = "Behandlungsbausteine";

	private final XmlFileCreator creator;

	public CreateBehandlungsbausteinFile(Path path, String xmlString) {
		this.creator = new XmlFileCreator(path.resolve(getRelativePath()), xmlString);
	}

	/**
	 * Each call takes a fresh timestamp, so the result can differ from the writer's target.
	 */
	public Path getRelativePath() {
		return Paths.get(FOLDER_NAME)
				.resolve("Behandlungsbaustein" + "_" + BriveniaFileCreator.createTimestampString() + "_AW.xml");
	}

	public void create() {
		this.creator.createXmlFile();
	}

}
