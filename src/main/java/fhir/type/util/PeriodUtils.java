package fhir.type.util;

import ca.uhn.fhir.model.api.TemporalPrecisionEnum;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.Period;

public class PeriodUtils {

	private PeriodUtils() {
	}

	/**
	 * @param start may be null
	 * @param end may be null
	 * @return a new {@link Period} with {@code start} and {@code end} set.
	 */
	public static Period createPeriod(@Nullable Date start, @Nullable Date end) {
		Period period = new Period();
		// One calendar is reused for start and end. Its default time zone decides the hour tested
		// below.
		Calendar calendar = GregorianCalendar.getInstance();
		if (start != null) {
			calendar.setTime(start);
			// Only exact midnight gets DAY precision; any other time of day is written in full.
			if (isMidnight(calendar)) {
				period.setStart(start, TemporalPrecisionEnum.DAY);
			} else {
				period.setStart(start);
			}
		}
		if (end != null) {
			calendar.setTime(end);
			if (isMidnight(calendar)) {
				period.setEnd(end, TemporalPrecisionEnum.DAY);
			} else {
				period.setEnd(end);
			}
		}

		return period;
	}

	private static boolean isMidnight(Calendar calendar) {
		return calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0
				&& calendar.get(Calendar.SECOND) == 0 && calendar.get(Calendar.MILLISECOND) == 0;
	}

}
