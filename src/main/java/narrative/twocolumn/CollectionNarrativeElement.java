/*
 * Renders any collection as a single text cell by first turning it into one string and then
 * delegating to a TextNarrativeElement with the same key.
 */
package narrative.twocolumn;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.jdom2.Element;

final class CollectionNarrativeElement extends TwoColumnTableNarrativeElement {

	private final TextNarrativeElement textElement;

	protected CollectionNarrativeElement(String key, Collection<?> collection) {
		super(key);
		this.textElement = TextNarrativeElement.of(
				key,
				convertCollectionToListing(collection));
	}

	public static CollectionNarrativeElement of(String key, Collection<?> collection) {
		return new CollectionNarrativeElement(key, collection);
	}

	/**
	 * Null or empty input gives null, so no row is added. Null elements and elements whose
	 * toString is empty are dropped. A single survivor is shown as it is, so ["a"] gives a, while
	 * two survivors give the list form [a, b]. If nothing survives, the empty list still prints as
	 * [] and makes a row.
	 */
	private static String convertCollectionToListing(Collection<?> collection) {
		if (collection == null || collection.isEmpty()) {
			return null;
		}
		List<String> list = collection.stream()
				.filter(e -> e != null)
				.map(e -> e.toString())
				.filter(e -> !isNullOrEmpty(e))
				.collect(Collectors.toList());
		if (list.size() == 1) {
			return list.get(0);
		}
		return list.toString();
	}

	private static boolean isNullOrEmpty(String string) {
		return string == null || string.equals("") || string.isEmpty();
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
