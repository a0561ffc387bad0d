/*
 * Formats a Date as text and delegates to a TextNarrativeElement. A date at midnight shows only
 * the day; any other date also shows the time.
 */
package narrative.twocolumn;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.jdom2.Element;

final class DateNarrativeElement extends TwoColumnTableNarrativeElement {

	private static final SimpleDateFormat DATE_TIME_FORMATTER =
			new SimpleDateFormat("yyyy-MM-dd, HH:mm:ss", Locale.GERMAN);
	private static final SimpleDateFormat DATE_FORMATTER =
			new SimpleDateFormat("yyyy-MM-dd", Locale.GERMAN);
	/**
	 * The two formatters and this calendar are shared by all instances and are not thread-safe.
	 * That is why convertDateToString is synchronized, and hasTime must only be called from inside
	 * it.
	 */
	private static final Calendar CALENDAR = GregorianCalendar.getInstance();

	private final TextNarrativeElement textElement;

	private DateNarrativeElement(String key, Date date) {
		super(key);
		this.textElement = TextNarrativeElement.of(key, convertDateToString(date));
	}

	public static DateNarrativeElement of(String key, Date date) {
		return new DateNarrativeElement(key, date);
	}

	private static synchronized String convertDateToString(Date date) {
		if (date != null) {
			if (hasTime(date)) {
				return DATE_TIME_FORMATTER.format(date);
			}
			return DATE_FORMATTER.format(date);
		}
		return null;
	}

	/**
	 * Only hours, minutes and seconds are checked, in the calendar's default time zone. So
	 * 00:00:00.750 counts as having no time and prints yyyy-MM-dd, while 14:30:05 prints
	 * yyyy-MM-dd, 14:30:05.
	 */
	private static boolean hasTime(Date date) {
		CALENDAR.setTime(date);
		if (CALENDAR.get(Calendar.HOUR_OF_DAY) == 0 &&
				CALENDAR.get(Calendar.MINUTE) == 0 &&
				CALENDAR.get(Calendar.SECOND) == 0) {
			return false;
		}
		return true;
	}

	@Override
	boolean shouldAdd() {
		return textElement.shouldAdd();
	}

	@Override
	void fillSecondColumn(Element tdElement) {
		textElement.fillSecondColumn(tdElement);
	}

}
