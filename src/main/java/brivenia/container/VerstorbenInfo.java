/*
 * Models a deceased flag with an optional date and maps it to and from a FHIR Type. There are
 * three states. A null Type means not deceased, and a DateTimeType holding the sentinel date means
 * deceased with no date. Any other DateTimeType means deceased at that time. The two dateless
 * states are shared instances.
 */
package brivenia.container;

import brivenia.exception.BriveniaException;

import java.time.LocalDateTime;
import java.util.Date;

import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Type;

import util.mapper.TimeUtil;

public class VerstorbenInfo extends BriveniaContainer {

	/**
	 * toFhir writes this for a death with no date, and from recognizes it by an exact string
	 * match.
	 */
	public static final String DUMMY_TODESDATUM = "0001-01-01";
	private final boolean isVerstorben;
	private final LocalDateTime todesdatum;
	private static final VerstorbenInfo LEBENDIG = new VerstorbenInfo(false, null);
	private static final VerstorbenInfo VERSTORBEN = new VerstorbenInfo(true, null);
	
	private VerstorbenInfo(boolean isVerstorben, LocalDateTime todesdatum) {
		this.isVerstorben = isVerstorben;
		this.todesdatum = todesdatum;
	}
	
	public static VerstorbenInfo lebendig() {
		return LEBENDIG;
	}
	
	public static VerstorbenInfo verstorben() {
		return VERSTORBEN;
	}
	
	public static VerstorbenInfo verstorbenAm(Date date) {
		return new VerstorbenInfo(true, TimeUtil.mapDatetoLocalDateTime(date));
	}

	/**
	 * A null argument gives a deceased instance with no date, equal to verstorben().
	 */
	public static VerstorbenInfo verstorbenAm(LocalDateTime localDateTime) {
		return new VerstorbenInfo(true, localDateTime);
	}
	
	public static VerstorbenInfo from(Type type) {
		if(type == null) {
			return LEBENDIG;
		} else if(type instanceof DateTimeType) {
			DateTimeType dtt = (DateTimeType) type;
			LocalDateTime ldt = TimeUtil.mapDatetoLocalDateTime(dtt.getValue());
			// Das Dummy-Datum steht fuer "verstorben, Datum unbekannt"
			if(dtt.getValueAsString().equals(DUMMY_TODESDATUM)) {
				return VERSTORBEN;
			} else {
				return verstorbenAm(ldt);
			}
		} else {
			// Any Type other than DateTimeType is rejected with this exception.
			throw new BriveniaException("at the moment has to be DateTimeType");
		}
	}

	public boolean isVerstorben() {
		return isVerstorben;
	}

	public LocalDateTime getTodesdatum() {
		return todesdatum;
	}

	public Date getTodesdatumAsDate() {
		return TimeUtil.mapLocalDateTimeToDate(todesdatum);
	}
	
	public Type toFhir() {
		if(!isVerstorben) {
			// Null stands for not deceased, which from maps back to the shared alive instance.
			return null;
		} else if(todesdatum != null) {
			return new DateTimeType(TimeUtil.mapLocalDateTimeToDate(todesdatum));			
		} else {
			return new DateTimeType(DUMMY_TODESDATUM);
		}
	}
	

	@Override
	public boolean isEmpty() {
		// Always false, so even the alive state counts as data.
		return false;
	}

	@Override
	public String toString() {
		return "VerstorbenInfo [isVerstorben=" + isVerstorben + ", todesdatum=" + todesdatum + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (isVerstorben ? 1231 : 1237);
		result = prime * result + ((todesdatum == null) ? 0 : todesdatum.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		VerstorbenInfo other = (VerstorbenInfo) obj;
		if (isVerstorben != other.isVerstorben)
			return false;
		if (todesdatum == null) {
			if (other.todesdatum != null)
				return false;
		} else if (!todesdatum.equals(other.todesdatum))
			return false;
		return true;
	}
}
