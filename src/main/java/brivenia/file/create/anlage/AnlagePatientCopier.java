/*
 * Copies an attachment to Anlagen/Patient/<letter>/ and keeps its file name. The letter, the first
 * letter of the family name, is checked to be a single letter character.
 */
package brivenia.file.create.anlage;

import brivenia.exception.BriveniaException;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Objects;

public class AnlagePatientCopier extends AnlageCopier {

	private final String firstLetterOfFamilyName;
	
	public AnlagePatientCopier(Path pathToMainDirectory, Path currentFilePath, String firstLetterOfFamilyName) {
		super(pathToMainDirectory, currentFilePath);
		this.firstLetterOfFamilyName = sanityCheckFirstLetterOfFamilyName(firstLetterOfFamilyName);
	}

	private String sanityCheckFirstLetterOfFamilyName(String firstLetterOfFamilyName) {
		Objects.requireNonNull(firstLetterOfFamilyName, "firstLetterOfFamilyName may not be null");
		// An empty string passes this length check and then makes charAt(0) throw
		// StringIndexOutOfBoundsException rather than BriveniaException.
		if (firstLetterOfFamilyName.length()>1) {
			throw new BriveniaException(firstLetterOfFamilyName+" has a length longer 1, which is not allowed");
		}
		// Character.isLetter accepts any Unicode letter, such as "Ä", but rejects digits and
		// symbols. Case is kept as given.
		if (!Character.isLetter(firstLetterOfFamilyName.charAt(0))) {
			throw new BriveniaException(firstLetterOfFamilyName+" is not letter, but a letter is mandatory");
		}
		return firstLetterOfFamilyName;
	}
	
	@Override
	protected Path obtainRelativePath() {
		return createRelativePath(firstLetterOfFamilyName, currentFilePath.getFileName().toString());
	}
	
	/**
	 * Letter and title become nested folder and file, e.g. "A" and "x.pdf" give
	 * Anlagen/Patient/A/x.pdf.
	 */
	public static Path createRelativePath(String firstLetterOfFamilyName, String titel) {
		
		return Paths.get("Anlagen/Patient").resolve(firstLetterOfFamilyName).resolve(titel);
	}

}
