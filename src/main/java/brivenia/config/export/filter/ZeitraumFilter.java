package brivenia.config.export.filter;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

/**
 * Klasse zur Beschreibung von Zeitraumfiltern. Instanzen erhält man über die
 * statischen Methoden {@code onlyBegin}, {@code beginAndEnd} und
 * {@code empty}.
 *
 */
public final class ZeitraumFilter implements BriveniaFilter {

	/**
	 * Beginn-Zeitstempel
	 */
	private final LocalDateTime begin;

	/**
	 * Ende-Zeitstempel
	 */
	private final LocalDateTime end;

	/**
	 * Leere Instanz eines ZeitraumFilter
	 */
	private static final ZeitraumFilter EMPTY = new ZeitraumFilter(null, null);

	/**
	 * Erstellt eine Instanz von ZeitraumFilter mit den übergebenen Werten
	 */
	private ZeitraumFilter(LocalDateTime begin, LocalDateTime end) {
		this.begin = begin;
		// An end without a begin is dropped, so beginAndEnd(null, end) gives an empty filter and
		// isEmpty only has to depend on begin.
		this.end = begin != null ? end : null; // kein Ende ohne Begin
	}

	/**
	 * Erstellt einen {@code ZeitraumFilter} der nur einen Beginn hat. Der Filter
	 * prüft deshalb, ob ein LocalDateTime-Objekt, dem Übergebenen zeitlich
	 * nachfolgt.
	 * 
	 * @param begin LocalDateTime-Objekt, welches als Beginn des Zeitfiltern dient
	 * @return ZeitraumFilter mit dem übergebenen Begin
	 */
	public static ZeitraumFilter onlyBegin(LocalDateTime begin) {
		// onlyBegin(null) yields an empty filter that accepts every non-null value.
		return new ZeitraumFilter(begin, null);
	}

	/**
	 * Erstellt einen {@code ZeitraumFilter} mit Beginn und Ende.
	 * 
	 * @param begin LocalDateTime-Objekt, welches als Beginn des Zeitfiltern dient
	 * @param end LocalDateTime-Objekt, welches als Ende des Zeitfiltern dient
	 * @return ZeitraumFilter mit dem übergebenen Begin und Ende
	 */
	public static ZeitraumFilter beginAndEnd(LocalDateTime begin, LocalDateTime end) {
		// Begin and end are not compared. If begin is not before end, no value lies strictly
		// between them and every value fails.
		return new ZeitraumFilter(begin, end);
	}

	/**
	 * Gibt eine leere ZeitraumFilter-Instanz zurück
	 * 
	 * @return leere ZeitraumFilter-Instanz
	 */
	public static ZeitraumFilter empty() {
		return EMPTY;
	}

	/**
	 * Gibt das LocalDateTime-Objekt des Begins des Zeitraumfilters zurück
	 * 
	 * @return LocalDateTime-Objekt des Begins des Zeitraumfilters
	 */
	public LocalDateTime getBegin() {
		return begin;
	}

	/**
	 * Gibt das LocalDateTime-Objekt des Endes des Zeitraumfilters zurück. Es kann
	 * {@code null} sein, wenn nur ein Beginn gesetzt ist.
	 * 
	 * @return LocalDateTime-Objekt des Endes des Zeitraumfilters oder {@code null}
	 */
	public LocalDateTime getEnd() {
		return end;
	}

	/**
	 * Prüft ob das übergebene LocalDateTime-Objekt innerhalb des im Filter
	 * angegebenen Zeitraums liegt, oder nicht. Wenn das Ende null ist, so muss
	 * übergebene Objekte nach dem Begin liegen. Der Beginn ist exklusiv, also ist
	 * Objekt == Beginn nicht Valide. Das Ende ist ebenfalls exklusiv, also ist
	 * Objekt == Ende nicht Valide.
	 * 
	 * @return {@code true} falls das LocalDateTime-Objekt innerhalb des
	 *         Zeitfilters liegt, ansonsten {@code false}
	 */
	public boolean isValid(LocalDateTime ldt) {
		// Null fails even for an empty filter, since this check runs first.
		if (ldt == null) {
			return false;
		}
		if (isEmpty()) {
			return true;
		}
		// Both bounds are exclusive. With begin 10:00 and end 12:00, 10:00 and 12:00 fail and
		// 11:59 passes. Without an end, only strictly later values pass.
		if (ldt.isAfter(begin)) {
			if (end != null && !ldt.isBefore(end)) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Prüft ob das übergebene Date-Object innerhalb des im Filter angegebenen
	 * Zeitraums liegt, oder nicht.
	 * 
	 * @return {@code true} falls das Date-Object innerhalb des Zeitfilters liegt,
	 *         ansonsten {@code false}
	 */
	public boolean isValid(Date date) {
		if (date == null) {
			return false;
		}
		// Reads the instant in the JVM default zone, so an instant of 09:30 UTC becomes 10:30 in a
		// UTC+1 zone and the result can differ between machines.
		return isValid(LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault()));
	}

	@Override
	public boolean isEmpty() {
		// Since end is null whenever begin is, this is true exactly when begin is null.
		if (begin == null && end == null) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		if (!isEmpty()) {
			FilterStringBuilder sb = new FilterStringBuilder("Zeitraum");
			sb.add("Beginn", begin);
			sb.add("Ende", end);
			return sb.toString();
		}
		return "";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((begin == null) ? 0 : begin.hashCode());
		result = prime * result + ((end == null) ? 0 : end.hashCode());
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
		ZeitraumFilter other = (ZeitraumFilter) obj;
		if (begin == null) {
			if (other.begin != null)
				return false;
		} else if (!begin.equals(other.begin))
			return false;
		if (end == null) {
			if (other.end != null)
				return false;
		} else if (!end.equals(other.end))
			return false;
		return true;
	}

}
