package brivenia.config.export.filter;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Objects;
import java.util.StringJoiner;

/**
 * Klasse zur Beschreibung eines Patienten über seine Personendaten (Vorname,
 * Nachname, Geburtsdatum). Instanzen erhält man über {@code of}.
 *
 */
public final class PersonenDatenFilter {

	/**
	 * Vorname, {@code null} falls nicht gefiltert wird
	 */
	private final String givenName;

	/**
	 * Nachname, {@code null} falls nicht gefiltert wird
	 */
	private final String familyName;

	/**
	 * Geburtsdatum, {@code null} falls nicht gefiltert wird
	 */
	private final LocalDate birthday;

	private PersonenDatenFilter(String givenName, String familyName, LocalDate birthday) {
		this.givenName = givenName;
		this.familyName = familyName;
		this.birthday = birthday;
	}

	/**
	 * Erstellt einen {@code PersonenDatenFilter}. Jeder Wert darf {@code null}
	 * sein und schränkt dann nicht ein.
	 * 
	 * @param givenName  Vorname
	 * @param familyName Nachname
	 * @param birthday   Geburtsdatum
	 * @return PersonenDatenFilter mit den übergebenen Werten
	 */
	public static PersonenDatenFilter of(String givenName, String familyName, LocalDate birthday) {
		return new PersonenDatenFilter(givenName, familyName, birthday);
	}

	public String getGivenName() {
		return givenName;
	}

	public String getFamilyName() {
		return familyName;
	}

	public LocalDate getBirthday() {
		return birthday;
	}

	/**
	 * Prüft, ob die Personendaten eines Patienten diesem Filter entsprechen: jeder
	 * gesetzte Wert des Filters muss gleich sein.
	 * 
	 * @param vorname    Vorname des Patienten
	 * @param nachname   Nachname des Patienten
	 * @param geburtstag Geburtsdatum des Patienten
	 * @return {@code true} falls alle gesetzten Werte übereinstimmen
	 */
	public boolean isValid(String vorname, String nachname, LocalDate geburtstag) {
		return matches(givenName, vorname) && matches(familyName, nachname) && matches(birthday, geburtstag);
	}

	private static boolean matches(Object filterValue, Object value) {
		return filterValue == null || filterValue.equals(value);
	}

	/**
	 * Gibt den Filter in der Form der properties-Datei zurück, z.B.
	 * "[vorname:Max;nachname:Muster;geburtstag:1970-01-31]".
	 */
	@Override
	public String toString() {
		StringJoiner sj = new StringJoiner(";", "[", "]");
		if (givenName != null) {
			sj.add("vorname:" + givenName);
		}
		if (familyName != null) {
			sj.add("nachname:" + familyName);
		}
		if (birthday != null) {
			sj.add("geburtstag:" + birthday.format(DateTimeFormatter.ISO_LOCAL_DATE));
		}
		return sj.toString();
	}

	@Override
	public int hashCode() {
		return Objects.hash(birthday, familyName, givenName);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		PersonenDatenFilter other = (PersonenDatenFilter) obj;
		return Objects.equals(birthday, other.birthday) && Objects.equals(familyName, other.familyName)
				&& Objects.equals(givenName, other.givenName);
	}

}
