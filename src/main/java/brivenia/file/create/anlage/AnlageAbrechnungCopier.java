/*
 * Copies an attachment to Anlagen/Abrechnung/<year><quarter>/ under the main directory and keeps
 * its file name. The quarter comes from the date given at construction.
 */
package brivenia.file.create.anlage;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class AnlageAbrechnungCopier extends AnlageCopier {

	private final Date date;
	
	public AnlageAbrechnungCopier(Path pathToMainDirectory, Path currentFilePath, Date date) {
		super(pathToMainDirectory, currentFilePath);
		this.date = Objects.requireNonNull(date, "date may not be null");
	}

	@Override
	protected Path obtainRelativePath() {
		return Paths.get("Anlagen/Abrechnung/"+createQuartalString(date)+"/"+currentFilePath.getFileName().toString());
	}
	
	/**
	 * Calendar months start at zero, so month/3+1 gives quarters 1 to 4. August is month 7, and
	 * 7/3+1 = 3, so the folder is the year followed by "3". The default time zone decides the
	 * month.
	 */
	private String createQuartalString(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int month = c.get(Calendar.MONTH);
		int year = c.get(Calendar.YEAR);
		
		return String.valueOf(year)+String.valueOf((month/3)+1);
	}
}
