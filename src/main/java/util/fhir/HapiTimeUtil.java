package util.fhir;

import static util.NullOrEmptyUtil.isNullOrEmpty;
import static util.NullOrEmptyUtil.isNullOrZero;

import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.BaseDateTimeType;
import org.hl7.fhir.r4.model.Timing;
import org.hl7.fhir.r4.model.Timing.DayOfWeek;
import org.hl7.fhir.r4.model.Timing.EventTiming;
import org.hl7.fhir.r4.model.Timing.TimingRepeatComponent;
import org.hl7.fhir.r4.model.Timing.UnitsOfTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

/**
 * Utility class for HAPI time functions.
 * 
 *
 */
public class HapiTimeUtil {

	private static final Logger LOG = LoggerFactory.getLogger(HapiTimeUtil.class);

	private HapiTimeUtil() {
	}

	/**
	 * Find the day of the week for a string (English short, English long or German long).
	 * 
	 * @param day English three letter, long English, or German long version of a
	 *            day of the week (latter only Montag,...).
	 * @return The day of the week for the input.
	 */
	public static DayOfWeek findDayOfWeek(String day) {

		// Matching is exact and case-sensitive: English forms must be lowercase and German forms
		// capitalised, so "Mon" or "MONDAY" fall through to the exception. A null day throws
		// NullPointerException before any comparison.
		if (day.contentEquals("mon") || day.contentEquals("Montag") || day.contentEquals("monday")) {

			return DayOfWeek.MON;

		} else if (day.contentEquals("tue") || day.contentEquals("Dienstag") || day.contentEquals("tuesday")) {

			return DayOfWeek.TUE;

		} else if (day.contentEquals("wed") || day.contentEquals("Mittwoch") || day.contentEquals("wednesday")) {

			return DayOfWeek.WED;

		} else if (day.contentEquals("thu") || day.contentEquals("Donnerstag") || day.contentEquals("thursday")) {

			return DayOfWeek.THU;

		} else if (day.contentEquals("fri") || day.contentEquals("Freitag") || day.contentEquals("friday")) {

			return DayOfWeek.FRI;

		} else if (day.contentEquals("sat") || day.contentEquals("Samstag") || day.contentEquals("saturday")) {

			return DayOfWeek.SAT;

		} else if (day.contentEquals("sun") || day.contentEquals("Sonntag") || day.contentEquals("sunday")) {

			return DayOfWeek.SUN;

		} else {

			// Any unmatched string, including an empty one, is logged and then raises a
			// RuntimeException with no message; prepareTiming does not catch it.
			LOG.error("Unknown day of week: {}", day);
			throw new RuntimeException();

		}
	}

	/**
	 * Find time units for a string.
	 * 
	 * @param unitString FHIR unit code, long English, or German long version
	 *                   of time units.
	 * @return The unit of time from the input.
	 */
	public static UnitsOfTime findUnitsOfTime(String unitString) {

		// Accepts the FHIR unit codes "s", "min", "h", "d", "wk", "mo" and "a", plus English
		// (lowercase) and German (capitalised) words; matching is exact and case-sensitive.
		if (unitString.contentEquals("s") || unitString.contentEquals("Sekunde") || unitString.contentEquals("second")) {

			return UnitsOfTime.S;

		} else if (unitString.contentEquals("min") || unitString.contentEquals("Minute") || unitString.contentEquals("minute")) {

			return UnitsOfTime.MIN;

		} else if (unitString.contentEquals("h") || unitString.contentEquals("Stunde") || unitString.contentEquals("hour")) {

			return UnitsOfTime.H;

		} else if (unitString.contentEquals("d") || unitString.contentEquals("Tag") || unitString.contentEquals("day")) {

			return UnitsOfTime.D;

		} else if (unitString.contentEquals("wk") || unitString.contentEquals("Woche") || unitString.contentEquals("week")) {

			return UnitsOfTime.WK;

		} else if (unitString.contentEquals("mo") || unitString.contentEquals("Monat") || unitString.contentEquals("month")) {

			return UnitsOfTime.MO;

		} else if (unitString.contentEquals("a") || unitString.contentEquals("Jahr") || unitString.contentEquals("year")) {

			return UnitsOfTime.A;

		} else {

			LOG.error("Unknown unit of time: {}", unitString);
			throw new RuntimeException();

		}

	}

	/**
	 * Prepare a <code>Timing</code> from primitive datatypes.
	 * 
	 * @param start          Start in <code>Date</code> format.
	 * @param count          Number of events
	 * @param countMax       Maximal count
	 * @param duration       Duration
	 * @param durationMax    Maximal Duration
	 * @param durationUnit   Unit for duration
	 * @param frequency      Number of repetitions
	 * @param frequencyMax   Maximal frequency
	 * @param period         Length of interval
	 * @param periodMax      Maximal length of interval
	 * @param periodUnit     Unit for period length
	 * @param dayOfWeek      List of days of week
	 * @param timeOfDay      List of time of day
	 * @param when           Names of times of day
	 * @param offset         Offset
	 * @return A FHIR time object constructed of these data items
	 */
	public static Timing prepareTiming(Date start, Integer count, Integer countMax, Double duration, Double durationMax, String durationUnit,
			Integer frequency, Integer frequencyMax, Double period, Double periodMax, String periodUnit, List<String> dayOfWeek, List<String> timeOfDay,
			List<String> when, Integer offset) {

		// Each optional argument is written only when its isNullOrZero or isNullOrEmpty check lets
		// it through; the others stay absent from the Timing.
		Timing timing = new Timing();

		// Start or null
		if (!isNullOrEmpty(start)) {

			// The start date becomes a single event on the Timing, not a bound of the repeat
			// element.
			timing.addEvent(start);

		}

		// Create repeat element
		TimingRepeatComponent trc = new TimingRepeatComponent();

		// Counts
		if (!isNullOrZero(count)) {

			trc.setCount(count);

		}
		if (!isNullOrZero(countMax)) {

			trc.setCountMax(countMax);

		}

		// Duration
		if (!isNullOrZero(duration)) {

			trc.setDuration(duration);

		}
		if (!isNullOrZero(durationMax)) {

			trc.setDurationMax(durationMax);

		}
		if (!isNullOrEmpty(durationUnit)) {

			// An unrecognised unit string throws here, so no Timing is returned at all.
			UnitsOfTime uft = findUnitsOfTime(durationUnit);
			trc.setDurationUnit(uft);

		}

		// Frequency
		if (!isNullOrZero(frequency)) {

			trc.setFrequency(frequency);

		}
		if (!isNullOrZero(frequencyMax)) {

			trc.setFrequencyMax(frequencyMax);

		}

		// Period
		if (!isNullOrZero(period)) {

			trc.setPeriod(period);

		}
		if (!isNullOrZero(periodMax)) {

			trc.setPeriodMax(periodMax);

		}
		if (!isNullOrEmpty(periodUnit)) {

			UnitsOfTime uft = findUnitsOfTime(periodUnit);
			trc.setPeriodUnit(uft);

		}

		// Day of week
		if (!isNullOrEmpty(dayOfWeek)) {

			// Days are added in list order and are not de-duplicated. One unknown entry aborts the
			// whole call.
			for (String string : dayOfWeek) {

				DayOfWeek dow = findDayOfWeek(string);
				trc.addDayOfWeek(dow);

			}

		}

		// time of day
		if (!isNullOrEmpty(timeOfDay)) {

			for (String string : timeOfDay) {

				// Time-of-day strings are passed through without any format check.
				trc.addTimeOfDay(string);

			}

		}

		// When
		if (!isNullOrEmpty(when)) {

			for (String string : when) {

				// Each entry must be an EventTiming code; HAPI rejects other codes with an
				// exception.
				EventTiming et = EventTiming.fromCode(string);
				trc.addWhen(et);

			}

		}

		// Offset
		if (!isNullOrZero(offset)) {

			trc.setOffset(offset);

		}

		// The repeat element is attached even when nothing was set on it.
		timing.setRepeat(trc);

		return timing;

	}

	
	/**
	 * Retrieve year from <code>BaseDateTimeType</code>
	 * 
	 * @param time FHIR time specification.
	 * @return The year found in the time specification.
	 */
	@Nullable
    public static Integer retrieveYearFromBaseDateTime(BaseDateTimeType time) {

		if (!NullOrEmptyUtil.isNullOrEmpty(time)) {

			return time.getYear();

		}

		return null;

	}

	
	/**
	 * Retrieve month from <code>BaseDateTimeType</code> (integer starting with 1)
	 * 
	 * @param time FHIR time specification.
	 * @return The month found in the time specification (1-12).
	 */
	@Nullable
    public static Integer retrieveMonthFromBaseDateTime(BaseDateTimeType time) {

		if (!NullOrEmptyUtil.isNullOrEmpty(time)) {

			// HAPI's getMonth is zero-based, following Calendar: January gives 0, so this returns
			// 1.
			return time.getMonth() + 1;

		}

		return null;

	}

	
	/**
	 * Retrieve day from <code>BaseDateTimeType</code>
	 * 
	 * @param time FHIR time specification.
	 * @return The day found in the time specification.
	 */
	@Nullable
    public static Integer retrieveDayFromBaseDateTime(BaseDateTimeType time) {

		if (!NullOrEmptyUtil.isNullOrEmpty(time)) {

			// getDay is the day of the month and is already 1-based, so unlike the month no
			// adjustment is made.
			return time.getDay();

		}

		return null;

	}

}
