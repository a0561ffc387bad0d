/*
 * Converts between java.util.Date and java.time types, formats and parses dates with string
 * patterns, and does small year and minute arithmetic. Every Date/java.time conversion goes
 * through the private map helper, which returns null for null input, and uses a zone fixed once at
 * class load. Formatting and parsing build a fresh German-locale SimpleDateFormat per call, so no
 * formatter is shared between threads. Most methods return null for null or empty input, while
 * createTimestampString throws instead.
 */
package util.mapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.function.Function;

import javax.annotation.Nullable;

import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

public class TimeUtil {


	/**
	 * Read once at class initialisation, so a later change of the JVM default zone does not affect
	 * these conversions.
	 */
	private static final ZoneId DEFAULT_ZONE_ID = ZoneId.systemDefault(); 

	
	private static final Logger LOG = LoggerFactory.getLogger(TimeUtil.class);

	
    private TimeUtil() {
        // Util-Klasse, nicht instanziierbar
    }


    //------------------------------------------------------------------------------------------------------------------//
    //								-----------Konvertierungsmethoden---------------								//
    //------------------------------------------------------------------------------------------------------------------//

    public static LocalDate mapDateToLocalDate(Date date) {
        return map(date, e -> e.toInstant().atZone(DEFAULT_ZONE_ID).toLocalDate());
    }


    public static Date mapLocalDateToDate(LocalDate localDate) {
        return map(localDate, e -> Date.from(e.atStartOfDay(DEFAULT_ZONE_ID).toInstant()));
    }


    public static LocalDateTime mapDatetoLocalDateTime(Date date) {
        return map(date, e -> e.toInstant().atZone(DEFAULT_ZONE_ID).toLocalDateTime());
    }


    public static Date mapLocalDateTimeToDate(LocalDateTime ldt) {
        return map(ldt, e -> Date.from(e.atZone(DEFAULT_ZONE_ID).toInstant()));
    }


    public static Instant mapDateToInstant(Date date) {
        return map(date, Date::toInstant);
    }


	public static Date mapInstantToDate(Instant instant) {
		return map(instant, Date::from);
	}


    //-----------------------------------------------------------------------------------------------------------------//
	//                                                  -----------private-----------                                 //
    //-----------------------------------------------------------------------------------------------------------------//

    private static <T, R> R map(T t, Function<T, R> function) {
        // The function runs only on non-null values, so the lambdas above need no null checks of
        // their own.
        if (t == null) return null;
        return function.apply(t);
    }


	/**
	 * Kodiert das {@link Date}-Objekt in einen String, basierend auf einem Format.
	 */
	@Nullable
	public static String encodeDate(Date date, String format) {
		if(date==null || NullOrEmptyUtil.isNullOrEmpty(format)) return null;
		// Locale.GERMAN decides month and weekday names, so pattern MMMM prints German month
		// names; an invalid pattern throws IllegalArgumentException here.
		SimpleDateFormat formatter   = new SimpleDateFormat(format, Locale.GERMAN);
		String      	 stringDate  = formatter .format(date);

		return stringDate;
	}



	/**
	 * Verwendet ein default-Format, um es per {@link #encodeDate(Date, String)} in einen String zu transformieren.
	 */
	public static String encodeDateDefault(Date date) {
		// HH counts hours 0 to 23, so five past midnight prints as 00:05:00.
		return encodeDate(date, "yyyy-MM-dd HH:mm:ss");
	}



	@Nullable
	public static Date parseDate(String stringDate, String format){
		if(NullOrEmptyUtil.isNullOrEmpty(stringDate) || NullOrEmptyUtil.isNullOrEmpty(format)) return null;
		SimpleDateFormat formatter  = new SimpleDateFormat(format, Locale.GERMAN);

		try{
			// The formatter is lenient by default, so out-of-range fields roll over (month 13
			// becomes January of the next year), and text after the matched pattern is ignored.
			Date date = formatter.parse(stringDate);
			return date;
		}catch(ParseException e){
			LOG.error("Could not convert string '{}' to actual date datatype when using the format {}!!!", stringDate, format);
			e.printStackTrace();
			// A parse failure is logged and ends as null, the same result that empty input gives.
			return null;
		}

	}


	@Nullable
	public static String encodeInstantDefault(Instant instant) {
		if(instant!=null) {
			// Differs from encodeDateDefault: a comma follows the date.
			final String format   = "yyyy-MM-dd, HH:mm:ss";
			return encodeDate(Date.from(instant), format);
		} else {
			return null;
		}
	}
	
	
	public static String createTimestampString(String format) {
		if(NullOrEmptyUtil.isNullOrEmpty(format)) {
			LOG.error("No format specified. Cannot created timestamp. Implementation error");
			throw new RuntimeException();
		}

		// Unlike encodeDate, this uses DateTimeFormatter with the default locale and the current
		// time in the system zone, so the pattern follows java.time rules.
		String timestamp	 = LocalDateTime.now().format(DateTimeFormatter.ofPattern(format));		
		return timestamp;
		
	}

	
	@Nullable
	public static Date createDateFromYear(Integer year) {
		
		if(!NullOrEmptyUtil.isNullOrZero(year)) {
			// Any accepted value below 100, negatives included, gets 2000 added: 5 becomes 2005
			// and -5 becomes 1995.
			if(year < 100) year +=2000;
			
			// Month 0 is January, so the result is midnight on the first day of the year in the
			// default zone.
			return new GregorianCalendar(year, 0, 1).getTime();
		}else{
			return null;
		}
	}



	@Nullable
	public static Integer obtainYearFromDate(Date date){
		if(date==null) return null;
		LocalDate localDate = TimeUtil.mapDateToLocalDate(date);
		return localDate.getYear();
	}


	/**
	 * @param date		Datum, das erhöhtwerden soll.
	 * @param minutes	Anzahl der Minuten, die erhöht werden.
	 * @return			Das erhöhte Datum, oder <tt>date</tt> unverändert, wenn einer der Parameter <tt>null</tt> ist.
	 */
	public static Date addMinutes(Date date, Integer minutes){

		if(minutes==null || date==null){
			return date;
		}else{
			// A negative count moves the date back; DateUtils returns a new Date and leaves the
			// argument unchanged.
			return DateUtils.addMinutes(date, minutes);
		}

	}


	/**
	 * @param start		Start der Intervallzeit.
	 * @param end		Ende der Intervallzeit.
	 * @return			Die Differenz zwischen zwei Intervallzeiten in der Einheit Minute.
	 */
	public static Integer calculateIntervalInMinutes(Date start, Date end){

		if(start==null || end==null) return null;
		long differenceInMilliseconds = end.getTime() - start.getTime();
		// Rounds to the nearest minute with halves going up: 90000 ms is 1.5 and gives 2, while
		// -90000 ms gives -1, and an end before the start yields a negative result.
		long differenceInMinutes = Math.round(((differenceInMilliseconds/1000d)/60d));
		return (int) differenceInMinutes;
	}


}
