/*
 * Writes a patient record XML string to Patientenakten/<first letter of family name>/<family
 * name>_<given name>_<id>_AW.xml below the given path, computing the target once in the
 * constructor.
 */
package brivenia.file.create.bundle;

import file.create.xml.XmlFileCreator;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Objects;

public class CreatePatientenakteFile {

	private static final String FOLDER_NAME = "Patientenakten";

	private final String nachname;
	private final String vorname;
	private final String id;

	private final XmlFileCreator creator;

	
	private static final String DEFAULT_VORNAME = "Vorname";


	public CreatePatientenakteFile(Path path, String xmlString, String id, String vorname, String nachname) {

		this.id = Objects.requireNonNull(id);
		this.nachname = Objects.requireNonNull(nachname);
		// A null or empty given name becomes "Vorname"; family name "Muster" with id "42" then
		// gives Patientenakten/M/Muster_Vorname_42_AW.xml.
		this.vorname = isNullOrEmpty(vorname) ? DEFAULT_VORNAME : vorname;

		// Must follow the field assignments because getRelativePath reads them; an empty family
		// name makes its substring throw here.
		this.creator = new XmlFileCreator(path.resolve(getRelativePath()), xmlString);
	}

	public Path getRelativePath() {
		return Paths.get(FOLDER_NAME).resolve(this.nachname.substring(0, 1))
				.resolve(this.nachname + "_" + this.vorname + "_" + this.id + "_AW.xml");
	}

	public void create() {
		this.creator.createXmlFile();
	}
	
	
	private boolean isNullOrEmpty(String string) {
		return string == null || string.isEmpty() || string.equals(""); 			
	}

}
