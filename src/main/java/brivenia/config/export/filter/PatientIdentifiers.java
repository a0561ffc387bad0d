package brivenia.config.export.filter;

import java.time.LocalDate;

/**
 * Schnittstelle zur Identifikation eines Patienten.
 *
 * @param <T> Klasse deren Instanzen einen Patienten identifizieren.
 */
public interface PatientIdentifiers<T> {

	/**
	 * Gibt den Vornamen des Patienten zurück.
	 * 
	 * @param t Instanz der Klasse
	 * @return Vorname des Patienten
	 */
	String getVorname(T t);

	/**
	 * Gibt den Nachnamen des Patienten zurück.
	 * 
	 * @param t Instanz der Klasse
	 * @return Nachname des Patienten
	 */
	String getNachname(T t);

	/**
	 * Gibt das Geburtsdatum des Patienten zurück.
	 * 
	 * @param t Instanz der Klasse
	 * @return Geburtsdatum des Patienten
	 */
	LocalDate getGeburtsdatum(T t);

	/**
	 * Gibt die Versichertennummer des Patienten zurück.
	 * 
	 * @param t Instanz der Klasse
	 * @return Versichertennummer des Patienten
	 */
	String getVersichertenId(T t);

}
