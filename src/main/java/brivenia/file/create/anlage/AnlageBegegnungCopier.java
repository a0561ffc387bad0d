/*
 * Copies an attachment to Anlagen/Begegnung/<yyyyMMdd>/ and keeps its file name. The static
 * createRelativePath lets callers compute the same location for any title without making a copier.
 */
package brivenia.file.create.anlage;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;

import util.mapper.TimeUtil;

public class AnlageBegegnungCopier extends AnlageCopier {

	private final Date date;
	
	public AnlageBegegnungCopier(Path pathToMainDirectory, Path currentFilePath, Date date) {
		super(pathToMainDirectory, currentFilePath);
		this.date = date;
	}
	
	@Override
	protected Path obtainRelativePath() {
		return createRelativePath(date, currentFilePath.getFileName().toString());
	}
	
	private static String createDateString(Date date) {
		return TimeUtil.encodeDate(date, "yyyyMMdd");
	}

	public static Path createRelativePath(Date date, String titel) {
		return Paths.get("Anlagen/Begegnung/" + createDateString(date) + "/" + titel);
	}
	
}
