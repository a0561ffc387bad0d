package brivenia.config.export.filter;

import java.time.LocalDate;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Klasse zur Beschreibung von Patient-Akteure-Filtern. Instanzen erhält man am
 * einfachsten über die statischen {@code from..}-Methoden.
 *
 */
public final class PatientFilter implements BriveniaFilter {

	/**
	 * Set der Versicherten-IDs
	 */
	private final Set<String> versichertenIds;

	/**
	 * Set der Personendaten
	 */
	private final Set<PersonenDatenFilter> personenDaten;

	/**
	 * Leere Instanz eines PatientFilter
	 */
	private static final PatientFilter EMPTY = new PatientFilter(null, null);

	/**
	 * Erstellt eine Instanz von PatientFilter mit den übergebenen Werten
	 * 
	 * @param versichertenIds Collection an Versicherten-IDs
	 * @param personenDaten   Collection an PersonenDatenFiltern
	 */
	private PatientFilter(Collection<String> versichertenIds, Collection<PersonenDatenFilter> personenDaten) {
		// Null becomes an immutable empty set; anything else is copied into a new HashSet, so
		// later changes to the caller's collection don't reach the filter and duplicates collapse.
		this.versichertenIds = versichertenIds != null ? new HashSet<>(versichertenIds) : Collections.emptySet();
		this.personenDaten = personenDaten != null ? new HashSet<>(personenDaten) : Collections.emptySet();
	}

	/**
	 * Erstellt einen {@code PatientFilter} über Versicherten-IDs. Die übergebenen
	 * IDs werden für die Erstellung kopiert.
	 * 
	 * @param versichertenIds Collection an Versicherten-IDs
	 * @return PatientFilter mit den übergebenen VersichertenIDs
	 */
	public static PatientFilter fromVersichertenIds(Collection<String> versichertenIds) {
		return new PatientFilter(versichertenIds, Collections.emptySet());
	}

	/**
	 * Erstellt einen {@code PatientFilter} über Personendaten.
	 * 
	 * @param pdfs Collection an PersonenDatenFiltern
	 * @return PatientFilter mit den übergebenen PersonenDaten
	 */
	public static PatientFilter fromPersonendaten(Collection<PersonenDatenFilter> pdfs) {
		return new PatientFilter(Collections.emptySet(), pdfs);
	}

	/**
	 * Gibt eine leere PatientFilter-Instanz zurück
	 * 
	 * @return leere PatientFilter-Instanz
	 */
	public static PatientFilter empty() {
		// One shared instance is enough because the fields are final and leave the class only as
		// copies.
		return EMPTY;
	}

	/**
	 * Gibt die Versicherten-IDs des Filters zurück
	 * 
	 * @return Set der Versicherten-IDs des Filters
	 */
	public Set<String> getVersichertenIds() {
		// Hands out a fresh copy, so callers can modify the result without changing the filter.
		return new HashSet<>(versichertenIds);
	}

	/**
	 * Gibt die PersonenDaten des Filters zurück
	 * 
	 * @return Set der PersonenDaten des Filters
	 */
	public Set<PersonenDatenFilter> getPersonenDaten() {
		return new HashSet<>(personenDaten);
	}

	/**
	 * Prüft, ob der über {@code patient} aus {@code t} ermittelte Patient diesem
	 * Filter entspricht. Sind Versicherten-IDs gesetzt, wird nur die
	 * Versicherten-ID geprüft, da diese den Versicherten eindeutig identifiziert.
	 * Andernfalls genügt die Übereinstimmung mit einem der PersonenDatenFilter.
	 * Ein leerer Filter lässt jeden Patienten zu.
	 * 
	 * @param t       Objekt, das den Patienten beschreibt
	 * @param patient Zugriff auf die Patientendaten von {@code t}
	 * @return {@code true} falls der Patient gültig im Filter ist, sonst
	 *         {@code false}; bei {@code patient == null} immer {@code false}
	 */
	public <T> boolean isValid(T t, PatientIdentifiers<T> patient) {
		if (patient == null) {
			return false;
		}
		// The null check on patient comes first, so even an empty filter rejects a missing
		// accessor.
		if (isEmpty()) {
			return true;
		}
		// Once any ID is set, the PersonenDatenFilter set is ignored completely, even if it is not
		// empty.
		if (!versichertenIds.isEmpty()) {
			String versichertenId = patient.getVersichertenId(t);
			return versichertenIds.contains(versichertenId);
		}
		// Person data matching is an OR: one matching PersonenDatenFilter is enough.
		for (PersonenDatenFilter pdf : personenDaten) {
			if (isPersonenDatenValide(t, patient, pdf)) {
				return true;
			}
		}
		return false;
	}


	/**
	 * Hilfsmethode für den Vergleich auf der Übereinstimmung von Personenparametern und den im PDF gespeicherten
	 */
	private <T> boolean isPersonenDatenValide (T t, PatientIdentifiers<T> patient, PersonenDatenFilter pdf) {
		// The three accessors are called again for every PersonenDatenFilter tried.
		String vorname = patient.getVorname(t);
		String nachname = patient.getNachname(t);
		LocalDate geburtstag = patient.getGeburtsdatum(t);
		return pdf.isValid(vorname, nachname, geburtstag);
	}

	@Override
	public boolean isEmpty() {
		// Empty only when both sets are empty, so fromVersichertenIds(null) equals empty().
		if (versichertenIds.isEmpty() && personenDaten.isEmpty()) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		if (!isEmpty()) {
			FilterStringBuilder sb = new FilterStringBuilder("Patienten");
			sb.add("VersichertenIDs", versichertenIds);
			sb.add("Personendaten", personenDaten);
			return sb.toString();
		}
		// An empty filter prints as an empty string.
		return "";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((personenDaten == null) ? 0 : personenDaten.hashCode());
		result = prime * result + ((versichertenIds == null) ? 0 : versichertenIds.hashCode());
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
		PatientFilter other = (PatientFilter) obj;
		if (personenDaten == null) {
			if (other.personenDaten != null)
				return false;
		} else if (!personenDaten.equals(other.personenDaten))
			return false;
		if (versichertenIds == null) {
			if (other.versichertenIds != null)
				return false;
		} else if (!versichertenIds.equals(other.versichertenIds))
			return false;
		return true;
	}

}
