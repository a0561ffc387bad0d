package brivenia.config.export.filter;

import java.util.Date;

/**
 * Schnittstelle zur Identifikation eines Zeitpunkts.
 *
 * @param <T> Klasse deren Instanzen den Zeitraum identifizieren
 */
public interface ZeitraumIdentifiers<T> {

	/**
	 * Gibt den Zeitpunkt des Objekts zurück.
	 * 
	 * @param t Instanz der Klasse
	 * @return Zeitpunkt des Objekts
	 */
	Date getZeitpunkt(T t);

}
