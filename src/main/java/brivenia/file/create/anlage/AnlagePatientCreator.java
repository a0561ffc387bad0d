package brivenia.file.create.anlage;

import brivenia.conversion.KbvPrAwAnlage;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AnlagePatientCreator extends AnlageCreator {

	private final String firstLetterOfFamilyName;

	public AnlagePatientCreator(Path pathExport, KbvPrAwAnlage converter, File file, String firstLetterOfFamilyName) {
		super(pathExport, converter, file);
		this.firstLetterOfFamilyName = firstLetterOfFamilyName;
	}

	@Override
	protected Path obtainRelativePath() {
		return createRelativePath(this.firstLetterOfFamilyName, obtainFilename());
	}

	/**
	 * Static so callers can compute the same location without a creator; letter "M" and file
	 * "a.pdf" give Anlagen/Patient/M/a.pdf. The letter is used exactly as passed in.
	 */
	public static Path createRelativePath(String firstLetterOfFamilyName, String filename) {
		return Paths.get("Anlagen/Patient").resolve(firstLetterOfFamilyName).resolve(filename);
	}

}
