/*
 * Base class for narrative elements that render as one table row: the first cell holds the key and
 * the subclass fills the second. addToElement asks shouldAdd first and appends nothing when it is
 * false, so fillSecondColumn may assume its value is present.
 */
package narrative.twocolumn;

import java.util.Objects;

import narrative.NarrativeElement;

import org.jdom2.Element;

abstract class TwoColumnTableNarrativeElement implements NarrativeElement {

	protected final String key;

	protected TwoColumnTableNarrativeElement(String key) {
		// A key is required because it is the first-column text, the sort key in compareTo and the
		// basis of equals and hashCode.
		this.key = Objects.requireNonNull(key, "key may not be null");
	}
	
	@Override
	public String getKey() {
		return key;
	}

	abstract boolean shouldAdd();

	abstract void fillSecondColumn(Element tdElement);
	
	@Override
	public void addToElement(Element element) {
		if (shouldAdd()) {
			Element trElement = createNewTableRowElement();
			addFirstColumn(trElement);
			addSecondColumn(trElement);
			element.addContent(trElement);
		}
	}

	private void addFirstColumn(Element trElement) {
		Element firstTableDisplayElement = createNewTableDisplayElement();
		firstTableDisplayElement.setText(key);
		trElement.addContent(firstTableDisplayElement);
	}

	private void addSecondColumn(Element trElement) {
		Element secondTableDisplayElement = createNewTableDisplayElement();
		fillSecondColumn(secondTableDisplayElement);
		trElement.addContent(secondTableDisplayElement);
	}
	
        /**
         * Protected so that TextNarrativeElement can put a br between lines inside its cell.
         */
        protected Element createNewLineElement() {
		return new Element("br");
	}

	private Element createNewTableRowElement() {
		return new Element("tr");
	}

	private Element createNewTableDisplayElement() {
		return new Element("td");
	}

        @Override
	public String toString() {
		return  "key=" + key;
	}

	@Override
	public int hashCode() {
		return Objects.hash(key);
	}

	/**
	 * Two elements are equal only when they have the same concrete class and key. Subclasses add
	 * their own value on top of this check.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		TwoColumnTableNarrativeElement other = (TwoColumnTableNarrativeElement) obj;
		return Objects.equals(key, other.key);
	}

}
