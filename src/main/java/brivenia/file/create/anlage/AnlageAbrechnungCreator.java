package brivenia.file.create.anlage;

import brivenia.conversion.KbvPrAwAnlage;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;

public class AnlageAbrechnungCreator extends AnlageCreator {

	public AnlageAbrechnungCreator(Path pathExport, KbvPrAwAnlage converter, File file) {
		super(pathExport, converter, file);
	}

	@Override
	protected Path obtainRelativePath() {

		return Paths.get("Anlagen/Abrechnung/" + createQuartalString(this.converter.getAktuellesDatum()) + "/"
				+ obtainFilename());
	}

	/**
	 * Calendar.getInstance uses the default time zone and locale.
	 */
	private String createQuartalString(Date date) {
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		calendar.setTime(date);
		int month = calendar.get(java.util.Calendar.MONTH);
		int year = calendar.get(java.util.Calendar.YEAR);

		// Calendar months count from 0, so an August 2021 date gives 7/3+1 = 3 and the string
		// "20213".
		return String.valueOf(year) + String.valueOf(((month / 3) + 1));
	}

}
