package narrative;

import org.jdom2.Element;

/**
 * Ein Element für den Narrative Text einer FHIR-Ressource.
 *
 */
public interface NarrativeElement extends Comparable<NarrativeElement> {
	
	/**
	 * Hinzufügen des Elementes zum übergebenen {@code Element}.
	 * 
	 * @param element der Basis {@code Element}, an den angehängt werden soll.
	 */
	public void addToElement(Element element);
	
	/**
	 * Gibt den Identifier für dieses Element zurück.
	 * 
	 * @return Identifier für dieses Element.
	 */
	public String getKey();
	
	/**
	 * Prüfung zweier {@link NarrativeElement}s auf Ordnung.
	 * 
	 */
	@Override
	public default int compareTo(NarrativeElement o) {
		// Keys equal to "id" in any case sort first. All other keys sort in case-sensitive String
		// order, so "ID", "Name", "alter" stays in that order.
		if (getKey().toLowerCase().equals("id")) {
			return -1;
		}
		if (o.getKey().toLowerCase().equals("id")) {
			return 1;
		}
		return getKey().compareTo(o.getKey());
	}

}
