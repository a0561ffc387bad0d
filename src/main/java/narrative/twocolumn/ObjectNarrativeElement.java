package narrative.twocolumn;

import org.jdom2.Element;

/**
 * Hilfsklasse, die alles mit seiner {@code toString()}-Methode ausgibt, wenn
 * es nicht in eine andere Klasse fällt.
 *
 */
class ObjectNarrativeElement extends TwoColumnTableNarrativeElement {
	
	private final TextNarrativeElement textElement;

	/**
	 * The text is the value's toString. A null value gives null text and therefore no row.
	 */
	protected ObjectNarrativeElement(String key, Object value) {
		super(key);
		this.textElement = TextNarrativeElement.of(
				key,
				(value == null ? null : value.toString()));
	}

	public static ObjectNarrativeElement of(String key, Object value) {
		return new ObjectNarrativeElement(key, (value == null ? null : value.toString()));
	}

	@Override
	boolean shouldAdd() {
		return textElement.shouldAdd();
	}

	@Override
	void fillSecondColumn(Element tdElement) {
		textElement.fillSecondColumn(tdElement);
	}

}
