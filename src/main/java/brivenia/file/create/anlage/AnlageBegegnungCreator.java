package brivenia.file.create.anlage;

import brivenia.conversion.KbvPrAwAnlage;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;

import util.mapper.TimeUtil;

public class AnlageBegegnungCreator extends AnlageCreator {
	
	private final Date date;

	public AnlageBegegnungCreator(Path pathExport, KbvPrAwAnlage converter, File file, Date date) {
		super(pathExport, converter, file);
		this.date = date;
	}

	@Override
	protected Path obtainRelativePath() {
		return createRelativePath(this.date, obtainFilename());
	}

	private static String createDateString(Date date) {
		return TimeUtil.encodeDate(date, "yyyyMMdd");
	}

	/**
	 * Static so the same layout can be built from a date and a title without a creator; 15 July
	 * 1997 gives Anlagen/Begegnung/19970715/<titel>.
	 */
	public static Path createRelativePath(Date date, String titel) {
		return Paths.get("Anlagen/Begegnung/" + createDateString(date) + "/" + titel);
	}
}
